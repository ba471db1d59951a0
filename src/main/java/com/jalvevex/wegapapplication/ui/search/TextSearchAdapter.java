package com.jalvevex.wegapapplication.ui.search;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.ui.search2.BaseAdapter;

import java.util.List;

public class TextSearchAdapter extends BaseAdapter<Item>{

    public TextSearchAdapter(List<Item> items) {
        super(items);
    }

    @Override
    public int a(int position) {
        return R.layout.item_search;
    }

    /**
     * The first list is adopted by reference, not copied. After that, a null or empty list leaves
     * the current items in place: [a, b] plus an empty list stays [a, b]. Clearing therefore goes
     * through clearItems.
     */
    public void setItems(List<Item> items) {
        if(this.items == null){
            this.items = items;
        }else if (items != null && !items.isEmpty()){
            this.items.clear();
            this.items.addAll(items);
        }
        this.c();
    }

    public void clearItems(){
        // Does nothing while no list has been set yet.
        if(items != null) {
            items.clear();
            c();
        }
    }
}

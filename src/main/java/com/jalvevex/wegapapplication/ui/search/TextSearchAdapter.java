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
    public int getItemLayoutId(int position) {
        return R.layout.item_search;
    }

    /**
     * The first list is adopted by reference, not copied. After that, each non-null list replaces
     * the current items, so an empty result leaves no rows; a null list keeps them.
     */
    public void setItems(List<Item> items) {
        if(this.items == null){
            this.items = items;
        }else if (items != null){
            this.items.clear();
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    public void clearItems(){
        // Does nothing while no list has been set yet.
        if(items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }
}

package com.jalvevex.wegapapplication.ui.weather;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Recommendation;
import com.jalvevex.wegapapplication.ui.search2.BaseAdapter;

import java.util.List;

public class RecommendationAdapter extends BaseAdapter<Recommendation> {
    public RecommendationAdapter(List<Recommendation> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_recommendation;
    }

    /**
     * The first list is adopted by reference. After that only the contents are replaced, and null
     * input keeps the current items. notifyDataSetChanged runs in every case.
     */
    public void setItems(List<Recommendation> recommendations) {
        if(items == null) {
            items = recommendations;
        } else {
            if(recommendations != null) {
                items.clear();
                items.addAll(recommendations);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Empties the same list instance instead of replacing it. Does nothing when no list was ever
     * set.
     */
    public void clear(){
        if(items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }
}

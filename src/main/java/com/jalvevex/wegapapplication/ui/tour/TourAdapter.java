/*
 * Shows a list of Guide items by handing them to BaseAdapter and giving every row the same
 * item_tour layout, whatever its position.
 */
package com.jalvevex.wegapapplication.ui.tour;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Guide;
import com.jalvevex.wegapapplication.ui.search2.BaseAdapter;

import java.util.List;

public class TourAdapter extends BaseAdapter<Guide> {

    public TourAdapter(List<Guide> listItems) {
        super(listItems);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_tour;    }
}

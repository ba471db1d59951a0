/*
 * Behaves like TextSearchAdapter, including setItems and clearItems, but inflates each row from
 * the image search item layout.
 */
package com.jalvevex.wegapapplication.ui.search;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Item;

import java.util.List;

public class ImageSearchAdapter extends TextSearchAdapter{

    public ImageSearchAdapter(List<Item> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_image_search;
    }
}

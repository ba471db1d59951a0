/*
 * Click handler bound to one reader item; a tap passes the item's link to the path callback.
 * ViewBinder attaches it only to image items and only when the callback is non-null.
 */
package com.jalvevex.wegapapplication.share;

import android.view.View;

import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.ui.reader.page.PathCallback;

final class ReaderItemClickListener implements View.OnClickListener {
    private final PathCallback reader;
    private final Item item;

    private ReaderItemClickListener(PathCallback reader, Item item) {
        this.reader = reader;
        this.item = item;
    }

    public static View.OnClickListener create(PathCallback callback, Item item) {
        return new ReaderItemClickListener(callback, item);
    }

    @Override
    public void onClick(View v) {
        reader.onPath(item.getLink());
    }
}

/*
 * Long-press handler bound to one layout. It shares the scroll content around that layout through
 * ShareUtils and returns true, consuming the event.
 */
package com.jalvevex.wegapapplication.share;

import android.view.View;
import android.widget.LinearLayout;

final class LayoutLongClickListener implements View.OnLongClickListener {
    private final LinearLayout layout;

    private LayoutLongClickListener(LinearLayout layout) {
        this.layout = layout;
    }

    public static View.OnLongClickListener create(LinearLayout layout) {
        return new LayoutLongClickListener(layout);
    }

    @Override
    public boolean onLongClick(View v) {
        ShareUtils.shareScrollView(layout.getContext(), layout);
        return true;
    }
}

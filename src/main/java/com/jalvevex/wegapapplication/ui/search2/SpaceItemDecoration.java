/*
 * Adds a fixed gap in pixels to the left, right and bottom of every RecyclerView item.
 */
package com.jalvevex.wegapapplication.ui.search2;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        // Top is never set here, so the gap between two rows comes only from the upper row's
        // bottom offset; for example, a space of 16 gives 16.
        outRect.bottom = space;
    }
}

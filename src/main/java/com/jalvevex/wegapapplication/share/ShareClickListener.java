package com.jalvevex.wegapapplication.share;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Tapping the share icon shares the scroll view around the layout. The clicked view is
 * not used.
 */
final class ShareClickListener implements View.OnClickListener {
    private final LinearLayout layout;

    private ShareClickListener(LinearLayout layout) {
        this.layout = layout;
    }

    public static View.OnClickListener create(LinearLayout layout) {
        return new ShareClickListener(layout);
    }

    @Override
    public void onClick(View v) {
        ShareUtils.shareScrollView(layout.getContext(), layout);
    }
}

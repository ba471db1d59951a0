/*
 * Click listener that passes the fragment's context and image URL to ShareUtils.shareImageFromUrl.
 */
package com.jalvevex.wegapapplication.ui.reader.page;

import android.view.View;

import com.jalvevex.wegapapplication.share.ShareUtils;

final class SaveImageClickListener implements View.OnClickListener {
    private final PhotoViewerFragment fragment;

    private SaveImageClickListener(PhotoViewerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PhotoViewerFragment fragment) {
        return new SaveImageClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // Reads imageUrl when the click happens, not when the listener is built, so it sees the
        // value set in onCreate.
        ShareUtils.shareImageFromUrl(fragment.getContext(), fragment.imageUrl);
    }
}

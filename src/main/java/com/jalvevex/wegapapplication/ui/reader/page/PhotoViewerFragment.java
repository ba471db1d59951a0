package com.jalvevex.wegapapplication.ui.reader.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.b.q;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.databinding.PhotoViewerLayoutBinding;
import com.jalvevex.wegapapplication.share.DisplayUtils;

/**
 * Shows one image from a URL, with a share button, in a window sized to the whole screen.
 */
public class PhotoViewerFragment extends q {
    private PhotoViewerLayoutBinding binding;
    /**
     * Package-private so SaveImageClickListener can read it when clicked.
     */
    String imageUrl;

    public static PhotoViewerFragment newInstance(String data){
        Bundle args = new Bundle();
        // Same key that a(Bundle) reads back.
        args.putString("key_url_img", data);
        PhotoViewerFragment f = new PhotoViewerFragment();
        f.g(args);
        return f;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the inflated root is not attached to container here, only returned.
        binding = android.a.e_2.a(inflater, R.layout.photo_viewer_layout, container, false);
        return binding.e();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Read before a(View, Bundle) binds it to the layout.
        imageUrl = l().getString("key_url_img");
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        binding.setData(imageUrl);
        binding.btnShare.setOnClickListener(SaveImageClickListener.create(this));
    }

    @Override
    public void h() {
        super.h();
        // Uses the full screen width and height from DisplayUtils, not the layout's own size.
        e().getWindow().setLayout(DisplayUtils.getScreenWidth(m()), DisplayUtils.getScreenHeight(m()));

        // make transparent
        e().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

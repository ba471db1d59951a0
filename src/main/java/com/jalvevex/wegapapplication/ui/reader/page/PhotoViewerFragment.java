/*
 * Shows one image, given as a URL string, in a full-screen dialog with a transparent window
 * background. newInstance puts the URL in the arguments, and onCreate reads it into imageUrl.
 * onViewCreated binds it to the inflated layout and wires the share button, and onStart sizes the
 * dialog window to the screen.
 */
package com.jalvevex.wegapapplication.ui.reader.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.databinding.PhotoViewerLayoutBinding;
import com.jalvevex.wegapapplication.share.DisplayUtils;

public class PhotoViewerFragment extends DialogFragment {
    private PhotoViewerLayoutBinding binding;
    /**
     * Package-private so SaveImageClickListener can read it when the share button is tapped. It
     * stays null until onCreate runs.
     */
    String imageUrl;

    public static PhotoViewerFragment newInstance(String data){
        Bundle args = new Bundle();
        // Same key that onCreate reads back.
        args.putString("key_url_img", data);
        PhotoViewerFragment f = new PhotoViewerFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.photo_viewer_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before onViewCreated binds it to the layout.
        imageUrl = getArguments().getString("key_url_img");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setData(imageUrl);
        binding.btnShare.setOnClickListener(SaveImageClickListener.create(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because DialogFragment has created its dialog by then. Setting the
        // window to the screen's width and height makes the dialog fill the display.
        getDialog().getWindow().setLayout(DisplayUtils.getScreenWidth(getContext()), DisplayUtils.getScreenHeight(getContext()));

        // make transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

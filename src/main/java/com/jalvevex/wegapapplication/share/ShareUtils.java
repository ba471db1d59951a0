/*
 * Holds static helpers for sharing screen content and remote images as JPEGs, plus drawable
 * tinting and dp-to-pixel conversion. shareScrollView walks up from a page view to its scroll
 * container and renders the container's child with captureView. It then stores the bitmap in
 * MediaStore and opens a send chooser. shareImageFromUrl does the same for a bitmap loaded by
 * Glide. Both share paths add a new image to the device's shared image collection on every call.
 */
package com.jalvevex.wegapapplication.share;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalvevex.wegapapplication.R;

import java.io.ByteArrayOutputStream;

public final class ShareUtils {
    /**
     * Uses the system display density rather than a Context's. For example, at density 1.5, 10.3dp
     * gives 15.45, which rounds to 15 px.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Note the parameter order is height, then width, while createBitmap takes width first. The
     * background is painted before the view, and white is used when the view has none, so
     * transparent areas come out white rather than clear.
     */
    public static Bitmap captureView(View v, int h, int w) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return bitmap;
    }

    /**
     * page must sit inside a ScrollView with id R.id.pageScroll, or the casts fail. The content of
     * the nearest one around it is captured, so the page pressed is shared, not the first in the
     * window.
     */
    public static void shareScrollView(Context context, View page) {
        View v = page;
        while (v.getId() != R.id.pageScroll) {
            v = (View) v.getParent();
        }

        ScrollView scrollView = (ScrollView) v;
        // The child is drawn at its full size, so content scrolled out of sight is captured too,
        // and the scroll view's scroll bar is not. Before layout the child measures 0 and
        // createBitmap throws.
        Bitmap bitmap = ShareUtils.captureView(scrollView.getChildAt(0), scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());

        // insertImage writes a copy into the shared image collection and returns its content URI
        // as a string, so repeated shares leave repeated images behind.
        String pathofBmp = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, "share_page.jpeg", "drawing");
        Uri bmpUri = Uri.parse(pathofBmp);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        // Lets the receiving app read the content URI without holding storage permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    /**
     * mutate() detaches this drawable's state so the tint does not spread to other drawables
     * loaded from the same resource. SRC_ATOP keeps the drawable's own alpha shape and recolours
     * only its opaque pixels.
     */
    public static void tintWithDarkGray(Context context, Drawable drawable) {
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(android.support.v4.content.ContextCompat.getColor(context, R.color.dark_gray), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Glide loads the image asynchronously and calls onResourceReady later. The share sheet
     * therefore opens after this method has returned. With DiskCacheStrategy.ALL, both the source
     * and the decoded result are cached, so sharing the same URL again can skip the download.
     */
    public static void shareImageFromUrl(Context context, String url) {
        Glide.with(context).load(url)
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((new SimpleTarget<Bitmap>() {
                                 @Override
                                 public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                                     ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                     bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                     // The bitmap itself is handed to insertImage, which encodes
                                     // and stores it under the title "share.jpeg".
                                     String pathofBmp = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share.jpeg", "drawing");
                                     Uri bmpUri = Uri.parse(pathofBmp);
                                     Intent shareIntent = new Intent();
                                     shareIntent.setAction(Intent.ACTION_SEND);
                                     shareIntent.setType("image/*");
                                     shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                                     shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                     context.startActivity(Intent.createChooser(shareIntent, "Share Image"));

                                 }
                             }
                ));
    }

    
    /**
     * Takes a colour value rather than a resource id, unlike tintWithDarkGray, and mutates first
     * for the same reason.
     */
    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

}

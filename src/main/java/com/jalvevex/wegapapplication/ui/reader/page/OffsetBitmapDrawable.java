/*
 * Draws a bitmap shifted vertically. Each draw moves the canvas by the bitmap's height plus a
 * fixed offset, minus half the canvas height, then restores the canvas.
 */
package com.jalvevex.wegapapplication.ui.reader.page;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

/**
 * Draw Bitmap with an offset
 */
public class OffsetBitmapDrawable extends BitmapDrawable {
    private int offset;
    private String tag = getClass().getSimpleName();

	public OffsetBitmapDrawable(Resources res, Bitmap bitmap, int offset) {
        super(res, bitmap);
        this.offset = offset;
        Log.d(tag, "offset: " + offset);
    }

    @Override
    public void draw(Canvas canvas) {
        int minHeight = canvas.getHeight()/2;
        int height = getIntrinsicHeight();
        canvas.save();
        
        // With a 1000-pixel canvas, a 300-pixel bitmap and offset 50, the shift is -500 + 300 + 50
        // = -150, so the image moves up 150 pixels.
        canvas.translate(0, -minHeight + height + offset);
        
        super.draw(canvas);
        canvas.restore();
    }
}

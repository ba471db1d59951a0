// Stand-in for Google Maps' BitmapDescriptor (MapView.java says why).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The image it was made from (the stand-in's own reader).
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}

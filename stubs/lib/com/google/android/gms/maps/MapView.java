// Stand-in for Google Maps' MapView. The served play-services-maps 17.0.0 draws only through the
// Google Play services app, which this host lacks, and is AndroidX based (this app uses the support
// library). It draws its map's ground overlay images over a plain background, the view showing
// the overlays' area.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.GroundOverlayOptions;

public class MapView extends FrameLayout {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(this);
    }

    /**
     * Hands over the map made in onCreate at once.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back at once, with null before onCreate; the real view calls back later, once the
        // map is ready.
        callback.onMapReady(map);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(205, 225, 200));
        if (map == null) return;
        for (GroundOverlayOptions overlay : map.getGroundOverlays()) {
            canvas.drawBitmap(overlay.getImage().getBitmap(), null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
    }
}

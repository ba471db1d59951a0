// Stand-in for Google Maps' GoogleMap (MapView.java says why).
// It keeps the ground overlays put on it, for its MapView to draw.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final MapView view;
    private final List<GroundOverlayOptions> groundOverlays = new ArrayList<>();

    GoogleMap(MapView view) {
        this.view = view;
    }

    /**
     * No check here; the real map throws IllegalArgumentException when the image or position is
     * unset.
     */
    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        groundOverlays.add(options);
        view.invalidate();
        return new GroundOverlay();
    }

    /**
     * Removes everything put on the map.
     */
    public void clear() {
        groundOverlays.clear();
        view.invalidate();
    }

    /**
     * The ground overlays on the map, oldest first (the stand-in's own reader).
     */
    public List<GroundOverlayOptions> getGroundOverlays() {
        return groundOverlays;
    }
}

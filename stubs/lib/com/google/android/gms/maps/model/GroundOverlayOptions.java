// Stand-in for Google Maps' GroundOverlayOptions (MapView.java says why).
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    private BitmapDescriptor image;

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    /**
     * Bounds ignored; MapView stretches images over the whole view.
     */
    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        return this;
    }

    public BitmapDescriptor getImage() {
        return image;
    }
}

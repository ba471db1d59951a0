// Stand-in for Google Maps' GroundOverlay (MapView.java says why): what addGroundOverlay returns.
package com.google.android.gms.maps.model;

/**
 * No methods; the real overlay can be removed or changed.
 */
public final class GroundOverlay {
}

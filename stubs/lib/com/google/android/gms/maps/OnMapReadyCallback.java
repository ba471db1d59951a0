// Stand-in for Google Maps' OnMapReadyCallback (MapView.java says why).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

/** Stand-in for Google Maps' OnMapReadyCallback: told when the map stand-in is ready. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

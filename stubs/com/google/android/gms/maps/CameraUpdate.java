/** Stand-in for Google Maps' CameraUpdate: the bounds box to fit, or none for a move to a camera position. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLngBounds bounds;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    /** The bounds to fit, or null when this update moves to a camera position. */
    public LatLngBounds getBounds() {
        return bounds;
    }
}

/** Stand-in for Google Maps' CameraUpdate: holds either a bounds box (with view size and padding) or a camera position. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;
    private final CameraPosition cameraPosition;

    CameraUpdate(LatLngBounds bounds, int width, int height, int padding, CameraPosition cameraPosition) {
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.cameraPosition = cameraPosition;
    }

    /** The bounds to fit, or null when this update moves to a camera position. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

}

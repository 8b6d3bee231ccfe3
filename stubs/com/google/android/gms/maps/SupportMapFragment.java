/** Stand-in for Google Maps' SupportMapFragment (a renderer): an empty view holding one GoogleMap stand-in. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty frame, where the real fragment shows the rendered map.
        return new FrameLayout(inflater.getContext());
    }

    /** As the real map does, the callback runs later on the main thread, once the map is ready. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }
}

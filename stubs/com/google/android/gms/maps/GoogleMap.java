// Stand-in for the Google Maps API's GoogleMap: draws nothing and logs its marker and camera.
package com.google.android.gms.maps;

import android.util.Log;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    public Marker addMarker(MarkerOptions options) {
        Log.i("GoogleMap", "marker at " + options.position);
        return new Marker();
    }

    public UiSettings getUiSettings() {
        return new UiSettings();
    }

    public void moveCamera(CameraUpdate update) {
        Log.i("GoogleMap", "camera at " + update.target + " zoom " + update.zoom);
    }
}

// Stand-in for the Google Maps API: the stand-in map needs no start-up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static void initialize(Context context) {
    }
}

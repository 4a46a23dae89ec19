// Stand-in for the Google Maps API's Marker: the stand-in map keeps no markers.
package com.google.android.gms.maps.model;

public final class Marker {
}

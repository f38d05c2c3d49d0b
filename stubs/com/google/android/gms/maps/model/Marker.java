// Stand-in for com.google.android.gms.maps.model.Marker (Google Play services maps): a marker on the
// in-memory map; the app keeps a goal id in its snippet.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getSnippet() { return snippet; }
    public String getTitle() { return title; }
    public LatLng getPosition() { return position; }
}

// Stand-in for com.google.android.gms.maps.model.Circle (Google Play services maps): a circle drawn on the
// in-memory map; remove() takes it off the map that drew it.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Circle {
    private final GoogleMap map;
    private final LatLng center;
    private final double radius;
    private final int fillColor;

    public Circle(GoogleMap map, CircleOptions options) {
        this.map = map;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.fillColor = options.getFillColor();
    }

    public double getRadius() { return radius; }
    public LatLng getCenter() { return center; }
    public int getFillColor() { return fillColor; }
    public void remove() {
        map.removeCircle(this);
    }
}

// Stand-in for com.google.android.gms.location.LocationRequest (Google Play services location): how often
// and how precisely updates are wanted, with the real class's default interval. The in-memory provider
// sends fixes only when a test delivers them, so only the interval is kept, for the tests to read back.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("invalid interval: " + millis);
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("invalid interval: " + millis);
        return this;
    }

    public long getInterval() {
        return interval;
    }
}

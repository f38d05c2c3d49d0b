// Stand-in for com.google.android.gms.common.api.Status (Google Play services base): a status code. Only
// Status(code) is made here, which has no resolution.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public PendingIntent getResolution() {
        return null;
    }

    public boolean hasResolution() {
        return getResolution() != null;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=null}";
    }
}

// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services base): the outcome of a
// connection attempt. Only the error codes someone uses are here; it keeps the code it is given, and its
// message names that code.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    public static final int SERVICE_INVALID = 9;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return "ConnectionResult{statusCode=" + errorCode + "}";
    }
}

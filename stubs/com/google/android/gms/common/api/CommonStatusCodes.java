// Stand-in for com.google.android.gms.common.api.CommonStatusCodes (Google Play services base).
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int NETWORK_ERROR = 7;
}

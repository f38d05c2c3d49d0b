// Stand-in for com.google.android.gms.common.api.ResolvableApiException (Google Play services base): an
// ApiException whose Status carries a resolution the user can run.
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}

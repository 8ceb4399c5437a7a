// Stands in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms.ads): a request with
// no targeting, and the NO_FILL error code the app's delegates tell apart.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

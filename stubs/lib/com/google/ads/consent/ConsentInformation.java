// Stands in for the Consent SDK's ConsentInformation (com.google.ads.consent): keeps the user's
// ad consent status in the app's shared preferences.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void setConsentStatus(ConsentStatus status) {
        context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE)
                .edit().putString("consent_status", status.name()).apply();
    }
}

// Stands in for the Consent SDK's ConsentStatus (com.google.ads.consent): the status the app sets.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED
}

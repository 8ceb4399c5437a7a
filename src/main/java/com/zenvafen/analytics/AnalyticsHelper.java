package com.zenvafen.analytics;

import android.app.Application;

/**
 * Holds the application that analytics events are reported for.
 */
public final class AnalyticsHelper {

    private static Application application;

    private AnalyticsHelper() {
    }

    public static void init(Application application) {
        AnalyticsHelper.application = application;
    }
}

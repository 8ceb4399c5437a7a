package com.zenvafen.helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Rating prompt settings: the days and launches after the first start before the user may be
 * asked to rate the app. init keeps them and records the first start once.
 */
public final class AppRating {

    private static final String PREFERENCES_NAME = "app_rating";
    private static final String FIRST_LAUNCH_TIME_KEY = "FIRST_LAUNCH_TIME";

    private static int daysUntilPrompt;
    private static int launchesUntilPrompt;

    private AppRating() {
    }

    public static void init(Application application, int daysUntilPrompt, int launchesUntilPrompt) {
        AppRating.daysUntilPrompt = daysUntilPrompt;
        AppRating.launchesUntilPrompt = launchesUntilPrompt;
        SharedPreferences preferences =
                application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (!preferences.contains(FIRST_LAUNCH_TIME_KEY)) {
            preferences.edit().putLong(FIRST_LAUNCH_TIME_KEY, System.currentTimeMillis()).apply();
        }
    }
}

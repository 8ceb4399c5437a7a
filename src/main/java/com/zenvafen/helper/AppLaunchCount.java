package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Launch counters kept in SharedPreferences, so they persist across starts. A launch day is a
 * calendar day on which the app was launched: canUpdateAdvertisement is true on the first launch
 * of each such day, and increaseLaunchDay counts that day and marks it done. First init and
 * can-show-panel start true; a panel shown with setCanShowPanelKey(false) stays hidden for the
 * rest of that launch day, and the next launch day allows one again.
 */
public final class AppLaunchCount {

    static final String PREFERENCES_NAME = "app_launch_count";
    static final String LAUNCH_COUNT_KEY = "LAUNCH_COUNT";
    static final String LAUNCH_DAYS_KEY = "LAUNCH_DAYS";
    static final String LAST_LAUNCH_DAY_KEY = "LAST_LAUNCH_DAY";
    static final String FIRST_INIT_KEY = "FIRST_INIT";
    static final String CAN_SHOW_PANEL_KEY = "CAN_SHOW_PANEL";

    private static AppLaunchCount instance;

    private final SharedPreferences preferences;

    private AppLaunchCount(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppLaunchCount(context.getApplicationContext());
    }

    /**
     * Null until init has run.
     */
    public static AppLaunchCount getInstance() {
        return instance;
    }

    public void increaseLaunchCount() {
        preferences.edit().putInt(LAUNCH_COUNT_KEY, preferences.getInt(LAUNCH_COUNT_KEY, 0) + 1).apply();
    }

    /**
     * True while today's launch day has not been counted yet.
     */
    public boolean canUpdateAdvertisement() {
        return !today().equals(preferences.getString(LAST_LAUNCH_DAY_KEY, null));
    }

    /**
     * Counts today as a launch day, marks it counted and allows a panel again.
     */
    public void increaseLaunchDay() {
        preferences.edit()
                .putInt(LAUNCH_DAYS_KEY, getLaunchDaysCount() + 1)
                .putString(LAST_LAUNCH_DAY_KEY, today())
                .putBoolean(CAN_SHOW_PANEL_KEY, true)
                .apply();
    }

    public int getLaunchDaysCount() {
        return preferences.getInt(LAUNCH_DAYS_KEY, 0);
    }

    /**
     * Starts the launch-day count over: the next launch day is day 1.
     */
    public void resetLaunchDays() {
        preferences.edit().putInt(LAUNCH_DAYS_KEY, 0).apply();
    }

    public boolean isFirstInit() {
        return preferences.getBoolean(FIRST_INIT_KEY, true);
    }

    public void setIsFirstInitKey(boolean isFirstInit) {
        preferences.edit().putBoolean(FIRST_INIT_KEY, isFirstInit).apply();
    }

    public boolean canShowPanel() {
        return preferences.getBoolean(CAN_SHOW_PANEL_KEY, true);
    }

    public void setCanShowPanelKey(boolean canShowPanel) {
        preferences.edit().putBoolean(CAN_SHOW_PANEL_KEY, canShowPanel).apply();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}

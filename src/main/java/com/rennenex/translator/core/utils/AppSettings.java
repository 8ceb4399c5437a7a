package com.rennenex.translator.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rennenex.translator.core.config.AppConfig;

/**
 * Holds the downloaded app config. It is kept as its JSON in SharedPreferences, so a config
 * downloaded once is ready again after a restart (init reads it back).
 */
public final class AppSettings {

    private static final String PREFERENCES_NAME = "app_settings";
    private static final String APP_CONFIG_KEY = "APP_CONFIG";

    private static SharedPreferences preferences;
    private static AppConfig appConfig;

    private AppSettings() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String json = preferences.getString(APP_CONFIG_KEY, null);
        appConfig = json == null ? null : new Gson().fromJson(json, AppConfig.class);
    }

    public static boolean isAppConfigReady() {
        return appConfig != null;
    }

    /**
     * Null until a config has been downloaded.
     */
    public static AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Stores a config read from json, the text it was read from.
     */
    public static void setAppConfig(AppConfig config, String json) {
        preferences.edit().putString(APP_CONFIG_KEY, json).apply();
        appConfig = config;
    }
}

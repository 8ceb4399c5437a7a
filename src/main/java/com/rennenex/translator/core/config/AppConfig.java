package com.rennenex.translator.core.config;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The app config as the config server sends it: the services' API keys by name ("talkao_client",
 * "microsoft", "google", "naver") and the longest text a non-premium user may translate.
 */
public class AppConfig {

    @SerializedName("apis_keys")
    private Map<String, String> apisKeys;

    @SerializedName("translation_limit_characters")
    private int translationLimitCharacters;

    public Map<String, String> getApisKeys(Context context) {
        return apisKeys;
    }

    public int getTranslationLimitCharacters() {
        return translationLimitCharacters;
    }
}

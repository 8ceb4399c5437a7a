package com.zenvafen.helper.translate;

import android.content.Context;

import com.zenvafen.helper.R;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The languages the app offers, by code: names and flags from the resources, and the speech voice
 * of each language that has one.
 */
public class LanguageHelper {
    private final Map<String, ExtendedLocale> locales = new LinkedHashMap<>();

    public LanguageHelper(Context context) {
        add(context, "ar", R.string.language_arabic, R.drawable.flag_ar, "ar-EG-SalmaNeural");
        add(context, "zh-CN", R.string.language_chinese, R.drawable.flag_zh, "zh-CN-XiaoxiaoNeural");
    }

    private void add(Context context, String code, int nameId, int flagId, String voice) {
        locales.put(code, new ExtendedLocale(code, context.getString(nameId), flagId, voice));
    }

    /**
     * A code the app does not offer gets its name from Locale, no flag and no voice.
     */
    public ExtendedLocale getExtendedLocale(String code) {
        ExtendedLocale extendedLocale = locales.get(code);
        if (extendedLocale == null) {
            String name = Locale.forLanguageTag(code).getDisplayLanguage();
            extendedLocale = new ExtendedLocale(code, name.isEmpty() ? code : name, 0, null);
        }
        return extendedLocale;
    }

    public int getFlagId(String code) {
        return getExtendedLocale(code).getFlagId();
    }

    public boolean isTTSLanguage(String code) {
        return getExtendedLocale(code).getVoice() != null;
    }

    /** The device's locale when the app offers its language, English otherwise. */
    public Locale getDefaultLocale() {
        Locale device = Locale.getDefault();
        for (ExtendedLocale extendedLocale : locales.values()) {
            if (extendedLocale.getLocale().getLanguage().equals(device.getLanguage())) {
                return device;
            }
        }
        return Locale.ENGLISH;
    }
}

package com.zenvafen.helper.translate;

import java.util.Locale;

/**
 * A language the app offers: its code as the translation services take it, its display name,
 * its flag and, when the speech service has one, the voice that reads it.
 */
public class ExtendedLocale {
    static final String AUTO = "auto";

    private final String languageCode;
    private final String displayLanguage;
    private final int flagId;
    private final String voice;

    ExtendedLocale(String languageCode, String displayLanguage, int flagId, String voice) {
        this.languageCode = languageCode;
        this.displayLanguage = displayLanguage;
        this.flagId = flagId;
        this.voice = voice;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getDisplayLanguage() {
        return displayLanguage;
    }

    public int getFlagId() {
        return flagId;
    }

    /** The speech voice name (for example "ar-EG-SalmaNeural"), or null when there is none. */
    public String getVoice() {
        return voice;
    }

    public boolean isAuto() {
        return AUTO.equals(languageCode);
    }

    public Locale getLocale() {
        return Locale.forLanguageTag(languageCode);
    }
}

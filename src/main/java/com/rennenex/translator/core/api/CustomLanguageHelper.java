package com.rennenex.translator.core.api;

import android.content.Context;

import com.rennenex.translator.core.R;

/**
 * The language pair of this build (res/values/languages.xml): the spinner starts from the primary
 * language, shown with the primary flag, into the secondary language.
 */
public class CustomLanguageHelper {
    private final Context context;

    public CustomLanguageHelper(Context context) {
        this.context = context;
    }

    public String getPrimaryLanguage() {
        return context.getString(R.string.custom_primary_language);
    }

    public String getPrimaryFlag() {
        return context.getString(R.string.custom_primary_flag);
    }

    public String getSecondaryLanguage() {
        return context.getString(R.string.custom_secondary_language);
    }
}

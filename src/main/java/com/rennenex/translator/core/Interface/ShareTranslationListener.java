package com.rennenex.translator.core.Interface;

import android.view.View;

import com.rennenex.translator.core.Database.ToResult;

/**
 * Speech, sharing and copying of a translation, implemented by the host activity and called from
 * the translator page and the history rows.
 */
public interface ShareTranslationListener {
    void onSpeak(ToResult toResult, SpeakCallback speakCallback);

    void onStopSpeak(SpeakCallback speakCallback);

    void onShareTranslation(ToResult toResult, View anchorView);

    void onCopyText(String text);

    /**
     * Lets the caller switch its speaker and stop icons: onStart when playback begins, onDone when
     * it ends, fails or is stopped.
     */
    interface SpeakCallback {
        void onStart();

        void onDone();
    }
}

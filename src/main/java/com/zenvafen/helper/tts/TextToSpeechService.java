package com.zenvafen.helper.tts;

import android.content.Context;

import java.io.File;
import java.util.Map;

/**
 * Makes sound files of texts through the cloud speech service.
 */
public interface TextToSpeechService {
    void init(Context context, InitCallback callback);

    /**
     * Writes the speech of text in the language to fileName plus the audio's extension, in the
     * app's external files folder; the callback runs on the main thread.
     */
    void speech(Map<String, String> apiKeys, String text, String languageCode, String folder, String fileName,
                SpeechCallback callback);

    void shutdown();

    interface InitCallback {
        void onInit(boolean initSuccessful);
    }

    interface SpeechCallback {
        void onSuccess(File file);

        void onError(Throwable error);
    }
}

/*
 * Turns a text into a cached MP3 file. speech looks up the language's voice through
 * LanguageHelper, names the file with FilesUtil and runs the Microsoft speech call on an io
 * thread, answering on the main thread. init must run first, because it sets the context that
 * speech uses to place the file. shutdown drops the pending requests so that their callbacks no
 * longer run.
 */
package com.zenvafen.helper.tts;

import android.content.Context;

import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import java.io.File;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Speech through the Microsoft speech service with the "microsoft" key, in the voice LanguageHelper
 * gives the language.
 */
public class TextToSpeechServiceImpl implements TextToSpeechService {
    /** The speech service answers MP3; the file name given to speech() comes without extension. */
    private static final String EXTENSION = ".mp3";

    private final LanguageHelper languageHelper;
    private final MicrosoftTranslatorServiceV3 microsoftTranslatorService;
    /**
     * Holds each speech subscription so shutdown can dispose of them; clear leaves the container
     * usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Context context;

    public TextToSpeechServiceImpl(LanguageHelper languageHelper, MicrosoftTranslatorServiceV3 microsoftTranslatorService) {
        this.languageHelper = languageHelper;
        this.microsoftTranslatorService = microsoftTranslatorService;
    }

    /** Succeeds when the external files storage, where the sounds are written, is available. */
    @Override
    public void init(Context context, InitCallback callback) {
        this.context = context.getApplicationContext();
        callback.onInit(this.context.getExternalFilesDir(null) != null);
    }

    @Override
    public void speech(Map<String, String> apiKeys, String text, String languageCode, String folder, String fileName,
                       SpeechCallback callback) {
        String voice = languageHelper.getExtendedLocale(languageCode).getVoice();
        // For a fileName of "12_ar", as FilesUtil.getFileName gives with baseNameOnly true, this
        // writes "12_ar.mp3", the name the cache lookup expects.
        File file = FilesUtil.getFile(context, folder, fileName + EXTENSION);
        // A language without a voice is reported through onError, not thrown, so the caller hears
        // of it the same way as a failed request.
        Single<File> speech = voice == null
                ? Single.error(new IllegalArgumentException("No voice for " + languageCode))
                : microsoftTranslatorService.speech(apiKeys.get("microsoft"), voice, text, file);
        disposables.add(speech
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError));
    }

    @Override
    public void shutdown() {
        disposables.clear();
    }
}

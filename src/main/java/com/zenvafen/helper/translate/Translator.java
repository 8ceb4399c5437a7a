package com.zenvafen.helper.translate;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.TalkaoApiClient;

import java.util.Map;
import java.util.NoSuchElementException;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Translates through the maker's Talkao API, or through Microsoft, Google and Naver in that order,
 * each one tried only when the one before failed and only when the keys hold its key.
 */
public class Translator {
    public static final String KEY_MICROSOFT = "microsoft";
    public static final String KEY_GOOGLE = "google";
    public static final String KEY_NAVER = "naver";
    public static final String KEY_NAVER_SECRET = "naver_secret";

    private final MicrosoftTranslatorServiceV3 microsoftTranslatorService;
    private final GoogleTranslateService googleTranslateService;
    private final NaverTranslateService naverTranslateService;
    private final TalkaoApiClient talkaoApiClient;

    public Translator(Context context, LanguageHelper languageHelper,
                      MicrosoftTranslatorServiceV3 microsoftTranslatorService,
                      GoogleTranslateService googleTranslateService,
                      NaverTranslateService naverTranslateService,
                      TalkaoApiClient talkaoApiClient) {
        this.microsoftTranslatorService = microsoftTranslatorService;
        this.googleTranslateService = googleTranslateService;
        this.naverTranslateService = naverTranslateService;
        this.talkaoApiClient = talkaoApiClient;
    }

    /**
     * With autoDetect the source language is left to the service. Runs on the subscriber's thread.
     */
    public Single<Translation> translateWithTalkao(String talkaoKey, String microsoftKey, boolean autoDetect,
                                                   String from, String to, String text) {
        return talkaoApiClient.translate(talkaoKey, microsoftKey, autoDetect ? null : from, to, text)
                .map(Translation::new);
    }

    /**
     * Answers the listener once, on an io thread. With autoDetect the source language is left to
     * the service (Naver is skipped: Papago needs a source); html marks the text as HTML.
     */
    public void translate(Map<String, String> keys, boolean autoDetect, boolean html,
                          String from, String to, String text, TranslatorListener listener) {
        String source = autoDetect ? null : from;
        Single<String> translation = Single.error(new NoSuchElementException("No translation service key"));
        if (keys.get(KEY_MICROSOFT) != null) {
            translation = translation.onErrorResumeNext(
                    microsoftTranslatorService.translate(keys.get(KEY_MICROSOFT), source, to, text, html));
        }
        if (keys.get(KEY_GOOGLE) != null) {
            translation = translation.onErrorResumeNext(
                    googleTranslateService.translate(keys.get(KEY_GOOGLE), source, to, text, html));
        }
        if (!autoDetect && keys.get(KEY_NAVER) != null && keys.get(KEY_NAVER_SECRET) != null) {
            translation = translation.onErrorResumeNext(
                    naverTranslateService.translate(keys.get(KEY_NAVER), keys.get(KEY_NAVER_SECRET), from, to, text));
        }
        translation.subscribeOn(Schedulers.io())
                .subscribe(toText -> listener.onSuccess(new Translation(toText)), error -> listener.onFailure());
    }

    public interface TranslatorListener {
        void onSuccess(@NonNull Translation translation);

        void onFailure();
    }
}

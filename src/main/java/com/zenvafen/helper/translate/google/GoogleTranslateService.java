/*
 * Builds a Retrofit client for the Cloud Translation v2 GET call, with a Gson converter and an
 * RxJava2 adapter. It then reduces the nested JSON answer to the first translated text.
 */
package com.zenvafen.helper.translate.google;

import java.util.List;

import io.reactivex.Single;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of Google Cloud Translation v2 (GET language/translate/v2?key=&q=&source=&target=).
 */
public class GoogleTranslateService {
    private final Api api;

    public GoogleTranslateService(String baseUrl) {
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * A null from lets the service detect the source language. Emits the translated text.
     */
    public Single<String> translate(String key, String from, String to, String text, boolean html) {
        // A null source is left out of the query by Retrofit, which lets the service detect the
        // language. Since only one q is sent, get(0) takes its translation; an empty list makes
        // the Single fail.
        return api.translate(key, text, from, to, html ? "html" : "text")
                .map(response -> response.data.translations.get(0).translatedText);
    }

    interface Api {
        @GET("language/translate/v2")
        Single<TranslateResponse> translate(@Query("key") String key, @Query("q") String text,
                                            @Query("source") String source, @Query("target") String target,
                                            @Query("format") String format);
    }

    /**
     * These field names match the JSON keys data.translations[].translatedText, which Gson fills
     * by name.
     */
    static class TranslateResponse {
        Data data;
    }

    static class Data {
        List<TranslationItem> translations;
    }

    static class TranslationItem {
        String translatedText;
    }
}

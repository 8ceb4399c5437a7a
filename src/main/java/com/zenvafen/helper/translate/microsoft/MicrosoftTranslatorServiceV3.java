package com.zenvafen.helper.translate.microsoft;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Client of Microsoft Translator v3 (POST translate?api-version=3.0) and of the Azure speech
 * service's text-to-speech REST call (POST cognitiveservices/v1 with SSML, answering MP3 audio).
 * Both authenticate with the Ocp-Apim-Subscription-Key header.
 */
public class MicrosoftTranslatorServiceV3 {
    private static final MediaType SSML = MediaType.parse("application/ssml+xml");

    private final Api api;
    private final String userAgent;

    public MicrosoftTranslatorServiceV3(Context context, String baseUrl) {
        // The speech service requires a User-Agent naming the application.
        userAgent = context.getPackageName();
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
        return api.translate(key, code(from), code(to), html ? "html" : "plain",
                Collections.singletonList(new TextItem(text)))
                .map(results -> results.get(0).translations.get(0).text);
    }

    /**
     * Reads text aloud with the voice (for example "ar-EG-SalmaNeural") and writes the MP3 audio
     * to file; a failed write leaves no file behind.
     */
    public Single<File> speech(String key, String voice, String text, File file) {
        String language = voice.substring(0, voice.lastIndexOf('-'));
        String ssml = "<speak version='1.0' xml:lang='" + language + "'><voice xml:lang='" + language
                + "' name='" + voice + "'>" + TextUtils.htmlEncode(text) + "</voice></speak>";
        return api.speech(key, userAgent, RequestBody.create(SSML, ssml))
                .map(body -> {
                    try (ResponseBody audio = body; BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(audio.source());
                    }
                    return file;
                })
                .doOnError(error -> file.delete());
    }

    /** The service names Simplified Chinese zh-Hans. */
    private static String code(String languageCode) {
        return "zh-CN".equals(languageCode) ? "zh-Hans" : languageCode;
    }

    interface Api {
        @POST("translate?api-version=3.0")
        Single<List<TranslateResult>> translate(@Header("Ocp-Apim-Subscription-Key") String key,
                                                @Query("from") String from, @Query("to") String to,
                                                @Query("textType") String textType, @Body List<TextItem> body);

        @Headers("X-Microsoft-OutputFormat: audio-24khz-48kbitrate-mono-mp3")
        @POST("cognitiveservices/v1")
        Single<ResponseBody> speech(@Header("Ocp-Apim-Subscription-Key") String key,
                                    @Header("User-Agent") String userAgent, @Body RequestBody ssml);
    }

    static class TextItem {
        @SerializedName("Text")
        final String text;

        TextItem(String text) {
            this.text = text;
        }
    }

    static class TranslateResult {
        List<TranslationItem> translations;
    }

    static class TranslationItem {
        String text;
    }
}

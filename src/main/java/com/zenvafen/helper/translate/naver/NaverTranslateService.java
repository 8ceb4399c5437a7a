/*
 * Posts a form-encoded request to Papago through a Retrofit interface built with the caller's Gson
 * instance and an RxJava2 adapter. It then takes message.result.translatedText out of the JSON
 * answer and emits it as a plain string.
 */
package com.zenvafen.helper.translate.naver;

import com.google.gson.Gson;

import io.reactivex.Single;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Client of Naver Papago NMT (POST v1/papago/n2mt, form source/target/text, authenticated by the
 * X-Naver-Client-Id and X-Naver-Client-Secret headers).
 */
public class NaverTranslateService {
    private final Api api;

    public NaverTranslateService(Gson gson, String baseUrl) {
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /** Emits the translated text. */
    public Single<String> translate(String clientId, String clientSecret, String from, String to, String text) {
        // The from code goes into the source field as given, with no detection here; Translator
        // calls this only when autoDetect is off.
        return api.translate(clientId, clientSecret, from, to, text)
                .map(response -> response.message.result.translatedText);
    }

    interface Api {
        @FormUrlEncoded
        @POST("v1/papago/n2mt")
        Single<TranslateResponse> translate(@Header("X-Naver-Client-Id") String clientId,
                                            @Header("X-Naver-Client-Secret") String clientSecret,
                                            @Field("source") String source, @Field("target") String target,
                                            @Field("text") String text);
    }

    /**
     * These classes mirror the JSON path message.result.translatedText. A missing level leaves a
     * field null, and the map step then throws, which fails the Single.
     */
    static class TranslateResponse {
        Message message;
    }

    static class Message {
        Result result;
    }

    static class Result {
        String translatedText;
    }
}

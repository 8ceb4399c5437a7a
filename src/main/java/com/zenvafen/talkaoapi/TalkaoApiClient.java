package com.zenvafen.talkaoapi;

import com.google.gson.annotations.SerializedName;
import com.zenvafen.talkaoapi.entities.SynonymResult;

import io.reactivex.Single;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Client of the Talkao API. Translation: POST v1/translate with the client key in the
 * X-Talkao-Client header and a JSON body {"from", "to", "text", "microsoft_key"} (no "from":
 * detect the source), answering {"from", "to", "translation"}. Synonyms: GET
 * v1/synonyms?language=&text=, answering {"language", "synonym": [...]}, or 404 when the text has
 * none. Errors answer {"error": {"code", "message"}} with the HTTP status.
 */
public class TalkaoApiClient {
    private final Api api;

    public TalkaoApiClient(String baseUrl) {
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /** Emits the translated text. */
    public Single<String> translate(String clientKey, String microsoftKey, String from, String to, String text) {
        return api.translate(clientKey, new TranslateRequest(from, to, text, microsoftKey))
                .map(response -> response.translation);
    }

    public Single<SynonymResult> getSynonyms(String languageCode, String text) {
        return api.getSynonyms(languageCode, text);
    }

    interface Api {
        @POST("v1/translate")
        Single<TranslateResponse> translate(@Header("X-Talkao-Client") String clientKey, @Body TranslateRequest request);

        @GET("v1/synonyms")
        Single<SynonymResult> getSynonyms(@Query("language") String languageCode, @Query("text") String text);
    }

    static class TranslateRequest {
        final String from;
        final String to;
        final String text;
        @SerializedName("microsoft_key")
        final String microsoftKey;

        TranslateRequest(String from, String to, String text, String microsoftKey) {
            this.from = from;
            this.to = to;
            this.text = text;
            this.microsoftKey = microsoftKey;
        }
    }

    static class TranslateResponse {
        String translation;
    }
}

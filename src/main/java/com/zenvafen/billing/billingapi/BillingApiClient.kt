package com.zenvafen.billing.billingapi

import com.zenvafen.billing.googleaccountapi.GoogleCredentials
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Client of the maker's billing API: GET subscriptions/{packageName}/{productId}/tokens/{token}
 * answers the subscription bought with that purchase token as {"expiryTimeMillis", ...}; an unknown
 * token answers {"error": {"code", "message"}} with the HTTP status, which ends the Single with
 * retrofit2.HttpException. Requests run on the io scheduler.
 */
class BillingApiClient(googleCredentials: GoogleCredentials, baseUrl: String) {

    private val api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(Api::class.java)

    fun getSubscription(packageName: String, productId: String, purchaseToken: String): Single<SubscriptionPurchase> =
        api.getSubscription(packageName, productId, purchaseToken)

    private interface Api {
        @GET("subscriptions/{packageName}/{productId}/tokens/{token}")
        fun getSubscription(
            @Path("packageName") packageName: String,
            @Path("productId") productId: String,
            @Path("token") token: String
        ): Single<SubscriptionPurchase>
    }
}

package com.zenvafen.configurationClient

import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Client of the maker's configuration server. getConfiguration(name) fetches the configuration
 * named name under baseUrl (which ends in "/") as JSON text; an answer other than 2xx ends the
 * Single with WebException(code, description).
 */
class ConfigurationClient(private val baseUrl: String) {

    private val client = OkHttpClient()

    fun getConfiguration(name: String): Single<String> = Single.fromCallable {
        val request = Request.Builder().url(baseUrl + name).get().build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw WebException(response.code(), response.message())
            }
            response.body()!!.string()
        }
    }
}

/*
 * Retrofit call that fetches the current policy version from the server.
 */
package com.rennenex.translator.core.policy.remote;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface PolicyVersionService {

    @GET("version")
    Observable<PolicyVersionResponse> getCurrentPolicyVersion();

}

/*
 * Contract for reading the bundled policy, checking stored and remote policy versions, and
 * recording agreement; version checks report back through PolicyListener.
 */
package com.rennenex.translator.core.policy.repository;

import com.rennenex.translator.core.policy.remote.PolicyVersionResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface PolicyRepository {

    interface PolicyListener {
        /**
         * Receives whether the user has agreed to the policy version now stored.
         */
        void onAgreementUpdated(boolean hasAgreedToCurrentPolicyVersion);
    }

    Observable<String> getDefaultPolicy(String defaultPolicyPath);

    void updatePolicyVersion(String defaultPolicyPath, PolicyListener policyListener);

    Completable agree();

    Observable<Boolean> updateRemotePolicy(PolicyVersionResponse policy);
}

package com.rennenex.translator.core.policy.remote;

import com.google.gson.annotations.SerializedName;

/**
 * The policy server's answer to GET version, also stored as the current version: {"number": 3}.
 * A higher number is a newer policy.
 */
public class PolicyVersionResponse {

    @SerializedName("number")
    private int number;

    public int getNumber() {
        return number;
    }
}

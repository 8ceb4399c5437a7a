// Stands in for the Google Mobile Ads SDK's AdListener (com.google.android.gms.ads): the ad events
// the app's delegates override. The stand-in's AdView and InterstitialAd call them.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

// Stands in for the Google Mobile Ads SDK's InterstitialAd (com.google.android.gms.ads). loadAd is
// filled asynchronously on the main looper with a plain placeholder ad; show() puts it up full
// screen in a dialog (one showing per load) whose dismissal tells the AdListener onAdClosed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private PlaceholderAd loadedAd;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loadedAd = new PlaceholderAd(adUnitId);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loadedAd != null;
    }

    public void show() {
        if (loadedAd == null) return;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(loadedAd.asInterstitial(context, dialog::dismiss));
        dialog.setOnDismissListener(d -> {
            if (adListener != null) adListener.onAdClosed();
        });
        loadedAd = null;
        dialog.show();
    }
}

// Stands in for the Google Mobile Ads SDK's AdLoader (com.google.android.gms.ads) for unified
// native ads: each loadAd is filled asynchronously on the main looper with a plain placeholder
// ad handed to the loaded listener; isLoading is true until then. The stand-in never fails a
// request and its ads carry no video, so the AdListener and the NativeAdOptions change nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {

    private final Context context;
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loading;

    private AdLoader(Context context, String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading++;
        handler.post(() -> {
            loading--;
            if (listener != null) listener.onUnifiedNativeAdLoaded(new PlaceholderAd(adUnitId).asNativeAd(context));
        });
    }

    public boolean isLoading() {
        return loading > 0;
    }

    public static final class Builder {

        private final Context context;
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, adUnitId, listener);
        }
    }
}

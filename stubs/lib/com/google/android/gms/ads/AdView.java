// Stands in for the Google Mobile Ads SDK's banner view (com.google.android.gms.ads.AdView),
// usable from a layout (no attributes of its own) or from code. Each loadAd is filled
// asynchronously on the main looper, like the SDK, with a plain placeholder banner of the set size
// (320x50 dp when none is set), then the AdListener hears onAdLoaded. A fill due while paused
// waits for resume; destroy drops it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fill = this::fill;
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean paused;
    private boolean fillPending;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) return;
        handler.removeCallbacks(fill);
        handler.post(fill);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (fillPending) {
            fillPending = false;
            handler.post(fill);
        }
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacks(fill);
        removeAllViews();
    }

    private void fill() {
        if (paused) {
            fillPending = true;
            return;
        }
        AdSize size = adSize != null ? adSize : AdSize.BANNER;
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(new PlaceholderAd(adUnitId).asBanner(getContext()),
                new LayoutParams((int) (size.width * density), (int) (size.height * density)));
        if (adListener != null) adListener.onAdLoaded();
    }
}

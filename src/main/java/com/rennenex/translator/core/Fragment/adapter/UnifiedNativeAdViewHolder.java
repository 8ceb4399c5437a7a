package com.rennenex.translator.core.Fragment.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdRenderer;

/**
 * The history list's ad row. Its layout (search_result_native_ad_advance_layout) is a
 * UnifiedNativeAdView with the ad views the default AdMob renderers fill.
 */
public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    private final UnifiedNativeAdView adView;

    public UnifiedNativeAdViewHolder(View view) {
        super(view);
        adView = (UnifiedNativeAdView) view;
    }

    public void bind(UnifiedNativeAd nativeAd) {
        AdMobDefaultNativeAdRenderer.populate(adView, nativeAd);
    }
}

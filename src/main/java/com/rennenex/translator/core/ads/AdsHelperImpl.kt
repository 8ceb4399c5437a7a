/*
 * Builds AdMob delegates for banner, interstitial and native ad slots, each with a fresh default
 * AdRequest created on every call. A native delegate either uses a renderer the caller supplies or
 * gets a default one chosen from NativeAdType and drawn into the given parent. Video options that
 * start muted are applied only when the caller asks for them, and both banner methods use the
 * standard AdSize.BANNER size.
 */
package com.rennenex.translator.core.ads

import android.content.Context
import android.view.ViewGroup

import com.sellevex.mediacion.admob.AdMobBannerAdDelegate
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.admob.AdMobNativeAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobBannerAdDefaultDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBannerRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBigRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallRenderer
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdsHelperImpl : AdsHelper<UnifiedNativeAd> {

    override fun setUserConsentForCustomAds(context: Context, consentGranted: Boolean) {}

    /**
     * Uses default native options with no video settings, so the caller's renderer decides how the
     * ad is shown.
     */
    override fun getNativeAdDelegate(nativeAdRenderer: NativeAdRenderer<UnifiedNativeAd>, adUnit: String): NativeAdDelegate {
        val nativeAdOptions = NativeAdOptions.Builder().build()
        val adRequest = AdRequest.Builder().build()

        return AdMobNativeAdDelegate(nativeAdRenderer = nativeAdRenderer,
            adUnit = adUnit,
            nativeAdOptions = nativeAdOptions,
            adRequest = adRequest)
    }

    /**
     * With videoConfigurationEnabled true the options come from videoConfiguration, so video
     * starts muted; with false this matches the other overload's defaults.
     */
    override fun getNativeAdDelegate(parent: ViewGroup, nativeAdType: NativeAdType, adUnit: String, videoConfigurationEnabled: Boolean): NativeAdDelegate {
        val nativeAdRenderer = selectDefaultRenderer(parent, nativeAdType)
        val nativeAdOptions = if (videoConfigurationEnabled) videoConfiguration() else NativeAdOptions.Builder().build()
        val adRequest = AdRequest.Builder().build()

        return AdMobNativeAdDelegate(nativeAdRenderer = nativeAdRenderer,
            adUnit = adUnit,
            nativeAdOptions = nativeAdOptions,
            adRequest = adRequest)
    }

    /**
     * Returns a delegate with no container, while the overload below binds the banner to parent
     * through the default delegate.
     */
    override fun getBannerDelegate(adUnit: String): BannerAdDelegate {
        val adSize = AdSize.BANNER
        val adRequest = AdRequest.Builder().build()
        return AdMobBannerAdDelegate(adUnit = adUnit, size = adSize, adRequest = adRequest)
    }

    override fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate {
        val adSize = AdSize.BANNER
        val adRequest = AdRequest.Builder().build()
        return AdMobBannerAdDefaultDelegate(container = parent, adUnit = adUnit, bannerSize = adSize, request = adRequest)
    }

    /**
     * A new empty request is built for every interstitial delegate.
     */
    override fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate {
        val adRequest = AdRequest.Builder().build()
        return AdMobInterstitialAdDelegate(adUnit = adUnit, adRequest = adRequest)
    }

    /**
     * SMALL maps to the app-install renderer and MEDIUM to the big one, while BANNER reaches the
     * else branch and gets the banner renderer.
     */
    private fun selectDefaultRenderer(parent: ViewGroup, nativeAdType: NativeAdType): NativeAdRenderer<UnifiedNativeAd> {
        return when (nativeAdType) {
            NativeAdType.SMALL -> AdMobDefaultNativeAdAppInstallRenderer(viewGroup = parent)
            NativeAdType.MEDIUM -> AdMobDefaultNativeAdAppInstallBigRenderer(viewGroup = parent)
            else -> AdMobDefaultNativeAdAppInstallBannerRenderer(viewGroup = parent)
        }
    }

    /**
     * Start-muted is the only video option set; every other native and video option keeps its
     * default.
     */
    private fun videoConfiguration(): NativeAdOptions = NativeAdOptions.Builder()
        .setVideoOptions(VideoOptions.Builder()
            .setStartMuted(true)
            .build())
        .build()
}

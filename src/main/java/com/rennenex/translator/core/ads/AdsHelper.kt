package com.rennenex.translator.core.ads

import android.content.Context
import android.view.ViewGroup

import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer

/**
 * Supplies ad delegates. T is the native ad type that renderers draw.
 */
interface AdsHelper<T> {

    /**
     * Implementations may ignore the flag; AdsHelperImpl does nothing with it.
     */
    fun setUserConsentForCustomAds(context: Context, consentGranted: Boolean)

    /**
     * @param nativeAdRenderer the renderer associated with the delegate
     * @param adUnit the native custom adunit id
     * @return return a NativeAdDelegate associated the given adUnit and renderer.
     */
    fun getNativeAdDelegate(nativeAdRenderer: NativeAdRenderer<T>, adUnit: String): NativeAdDelegate

    /**
     * @param parent the view group of the layout
     * @param nativeAdType the layout type to be created
     * @param adUnit the adunit to be displayed
     * @param videoConfigurationEnabled true to apply the video configuration.
     * @return return a NativeAdDelegate associated the given adUnit and nativeAdType.
     */
    fun getNativeAdDelegate(parent: ViewGroup, nativeAdType: NativeAdType, adUnit: String, videoConfigurationEnabled: Boolean): NativeAdDelegate

    /**
     * @param adUnit the banner id
     * @return bannerAdDelegate
     */
    fun getBannerDelegate(adUnit: String): BannerAdDelegate

    /**
     * @param adUnit the banner id
     * @return bannerAdDelegate
     */
    fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate

    /**
     * @param adUnit the interstitial id
     * @return interstitialAdDelegate
     */
    fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate
}

/*
 * Loads AdMob unified native ads through an AdLoader and hands each accepted ad to the injected
 * renderer. onCreate builds the loader with this object as both the native-ad listener and the
 * general listener, so success arrives in onUnifiedNativeAdLoaded and failure arrives in
 * onAdFailedToLoad. loadAd stores the caller's listener and starts the request. onDestroy drops
 * the loader, so later loadAd calls do nothing and ads that arrive later are ignored.
 */
package com.sellevex.mediacion.admob

import android.content.Context
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import timber.log.Timber

class AdMobNativeAdDelegate(
    private val nativeAdRenderer: NativeAdRenderer<UnifiedNativeAd>,
    private val adUnit: String,
    private val nativeAdOptions: NativeAdOptions,
    private val adRequest: AdRequest = AdRequest.Builder().build()
) : AdListener(), NativeAdDelegate, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private var adLoader: AdLoader? = null

    private var loadingListener: LoadingAdListener<NativeAdDelegate>? = null

    override fun onCreate(context: Context) {
        adLoader = AdLoader.Builder(context, adUnit)
            .forUnifiedNativeAd(this)
            .withAdListener(this)
            .withNativeAdOptions(nativeAdOptions)
            .build()
    }

    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) {
        loadingListener = listener
        adLoader?.loadAd(adRequest)
    }

    override fun onDestroy() {
        adLoader = null
    }

    override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd) {
        // Ignore the ad if the delegate was destroyed or the loader is still busy
        val loader = adLoader ?: return
        if (loader.isLoading) return

        Timber.d("NativeAd cargado correctamente por AdMob")
        // Rendering happens before the listener call, so the listener is told only after the
        // renderer has the ad.
        nativeAdRenderer.renderNativeAd(nativeAd)
        loadingListener?.onAdLoaded(this)
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        Timber.e("Error al cargar el NativeAd desde AdMob: $errorCode")
        // No fill maps to NO_FILL, and any other code maps to OTHER.
        if (errorCode == AdRequest.ERROR_CODE_NO_FILL)
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)
        else
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.OTHER)
    }
}

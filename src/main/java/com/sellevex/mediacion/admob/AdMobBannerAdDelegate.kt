/*
 * Wraps an AdMob AdView as a BannerAdDelegate. onCreate builds the view with the unit, the size
 * and this object as its listener, and loadAd stores the caller's listener and sends the request.
 * AdMob's load callbacks are passed on to that listener, with errors reduced to NO_FILL or OTHER.
 * onCreate must run before loadAd, and onDestroy detaches and releases the view.
 */
package com.sellevex.mediacion.admob

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewGroup
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import timber.log.Timber

open class AdMobBannerAdDelegate(private val adUnit: String, private val size: AdSize, private val adRequest: AdRequest = AdRequest.Builder().build()) : AdListener(),
    BannerAdDelegate {

    companion object {
        // Converts the given (or full display) width in pixels to dp for the adaptive banner size
        fun getAdaptiveAdSize(
            context: Context,
            display: Display,
            adWidthAsPixel: Int? = null
        ): AdSize {
            val outMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            display.getMetrics(outMetrics)
            // Example: a 1080 px wide display at density 2.75 gives 1080 / 2.75 = 392.7, truncated
            // to 392 dp. Passing adWidthAsPixel replaces the display width, but the display's
            // density is still used.
            val adWidthInDp = ((adWidthAsPixel ?: outMetrics.widthPixels).toFloat() / outMetrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthInDp)
        }
    }

    private var adView: AdView? = null

    private var loadingListener: LoadingAdListener<BannerAdDelegate>? = null

    fun getAdView(): AdView? {
        return adView
    }

    override fun onCreate(context: Context) {
        adView = AdView(context).apply {
            adUnitId = adUnit
            adSize = size
            adListener = this@AdMobBannerAdDelegate
        }
    }

    final override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?) {
        loadingListener = listener
        // Without a prior onCreate the view is null, so no request is sent and the listener is
        // never called.
        adView?.loadAd(adRequest)
    }

    final override fun onDestroy() {
        adView?.run {
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        adView = null
    }

    final override fun onAdLoaded() {
        Timber.d("Banner cargado correctamente por AdMob")
        loadingListener?.onAdLoaded(this)
    }

    final override fun onAdFailedToLoad(errorCode: Int) {
        Timber.e("Error al cargar el Banner desde AdMob: $errorCode")
        // Only AdMob's no-fill code maps to NO_FILL; every other code becomes OTHER.
        if (errorCode == AdRequest.ERROR_CODE_NO_FILL)
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)
        else
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.OTHER)
    }
}

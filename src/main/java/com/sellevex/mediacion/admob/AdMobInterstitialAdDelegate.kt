/*
 * Wraps an AdMob InterstitialAd: onCreate creates it with this object as its listener, prepareAd
 * starts a load, and showAd displays the ad once it has loaded. The loadingAd flag, shared by
 * prepareAd, showAd and both load callbacks, keeps at most one request in flight and blocks
 * showing while one is pending. Load results go to the listener from the latest prepareAd, and the
 * close event goes to the listener from the latest showAd that returned true.
 */
package com.sellevex.mediacion.admob

import android.app.Activity
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.ShowedAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class AdMobInterstitialAdDelegate(private val adUnit: String, private val adRequest: AdRequest = AdRequest.Builder().build()) : AdListener(), InterstitialAdDelegate {

    /**
     * True while a load request is in flight. It is set by prepareAd and cleared by either load
     * callback, or by onDestroy, which drops the ad that was loading.
     */
    private val loadingAd = AtomicBoolean(false)

    private var interstitialAd: InterstitialAd? = null

    private var showListener: ShowedAdListener? = null
    private var loadListener: LoadingAdListener<InterstitialAdDelegate>? = null

    override fun onCreate(activity: Activity) {
        interstitialAd = InterstitialAd(activity).apply {
            adUnitId = adUnit
            adListener = this@AdMobInterstitialAdDelegate
        }
    }

    override fun onDestroy() {
        interstitialAd = null
        loadingAd.set(false)
    }

    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?) {
        // The listener is replaced even when a request is already pending, so the result of that
        // pending request reaches the newest caller.
        loadListener = listener
        interstitialAd?.run {
            if (loadingAd.compareAndSet(false, true)) loadAd(adRequest)
        }
    }

    override fun showAd(listener: ShowedAdListener?): Boolean {
        val ad = interstitialAd
        // Returns false when onCreate was not called, after onDestroy, during a load, or before
        // AdMob reports the ad as loaded; in those cases the show listener is left unchanged.
        if (ad != null && !loadingAd.get() && ad.isLoaded) {
            showListener = listener
            ad.show()
            return true
        }
        return false
    }

    override fun onAdLoaded() {
        loadingAd.set(false)
        loadListener?.onAdLoaded(this)
    }

    override fun onAdClosed() {
        showListener?.onAdClosed()
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        loadingAd.set(false)
        Timber.e("Error cargando el anuncio interstitial de AdMob: $errorCode")
        if (errorCode == AdRequest.ERROR_CODE_NO_FILL)
            loadListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)
        else
            loadListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.OTHER)
    }
}

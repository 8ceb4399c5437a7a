package com.sellevex.mediacion.admob.defaultrenderers

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.sellevex.mediacion.admob.AdMobBannerAdDelegate

/**
 * Banner delegate that shows its AdView in the given container, in place of what the container
 * held. onDestroy takes the view out again, so a mediation switching back re-adds a new one.
 */
class AdMobBannerAdDefaultDelegate(private val container: ViewGroup, adUnit: String, bannerSize: AdSize, request: AdRequest) :
    AdMobBannerAdDelegate(adUnit, bannerSize, request) {

    override fun onCreate(context: Context) {
        super.onCreate(context)
        container.removeAllViews()
        container.addView(getAdView())
    }
}

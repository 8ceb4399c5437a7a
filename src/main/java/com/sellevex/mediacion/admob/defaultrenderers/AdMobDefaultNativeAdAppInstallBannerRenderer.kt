package com.sellevex.mediacion.admob.defaultrenderers

import android.view.ViewGroup
import com.sellevex.mediacion.admob.R

/**
 * Banner-high layout: icon, headline and call to action in a row.
 */
class AdMobDefaultNativeAdAppInstallBannerRenderer(viewGroup: ViewGroup) : AdMobDefaultNativeAdRenderer(viewGroup, R.layout.admob_native_ad_app_install_banner)

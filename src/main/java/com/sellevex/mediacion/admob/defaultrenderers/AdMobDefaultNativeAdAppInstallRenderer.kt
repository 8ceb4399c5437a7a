package com.sellevex.mediacion.admob.defaultrenderers

import android.view.ViewGroup
import com.sellevex.mediacion.admob.R

/**
 * Small layout: icon, headline, body and call to action in a row.
 */
class AdMobDefaultNativeAdAppInstallRenderer(viewGroup: ViewGroup) : AdMobDefaultNativeAdRenderer(viewGroup, R.layout.admob_native_ad_app_install)

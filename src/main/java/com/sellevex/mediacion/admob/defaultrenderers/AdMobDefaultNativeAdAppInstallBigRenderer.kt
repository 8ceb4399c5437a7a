package com.sellevex.mediacion.admob.defaultrenderers

import android.view.ViewGroup
import com.sellevex.mediacion.admob.R

/**
 * Medium layout: icon and headline, body, a large image and the call to action.
 */
class AdMobDefaultNativeAdAppInstallBigRenderer(viewGroup: ViewGroup) : AdMobDefaultNativeAdRenderer(viewGroup, R.layout.admob_native_ad_app_install_big)

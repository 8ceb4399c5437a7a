/*
 * Contract a banner ad source fulfils: create, load with listener, destroy.
 */
package com.sellevex.mediacion.core

import android.content.Context

interface BannerAdDelegate {

    fun onCreate(context: Context)

    fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?)

    fun onDestroy()

}

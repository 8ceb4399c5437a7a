/*
 * Contract for a native ad source: create, load with listener, destroy.
 */
package com.sellevex.mediacion.core

import android.content.Context

interface NativeAdDelegate {

    fun onCreate(context: Context)

    fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?)

    fun onDestroy()

}

package com.sellevex.mediacion.core

/**
 * Draws a loaded native ad of the network's type T. Native delegates call it before telling their
 * loading listener.
 */
interface NativeAdRenderer<T> {

    fun renderNativeAd(nativeAd: T)

}

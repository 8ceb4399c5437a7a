/*
 * Load result callback; NO_FILL failures get retry settings separate from OTHER.
 */
package com.sellevex.mediacion.core

interface LoadingAdListener<in T> {

    fun onAdLoaded(delegate: T)
    fun onAdLoadFailed(delegate: T, error: AdLoadError)

    enum class AdLoadError {
        NO_FILL, OTHER
    }

}

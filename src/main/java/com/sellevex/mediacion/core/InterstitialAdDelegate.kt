/*
 * Contract for an interstitial source: create with an activity, prepare, show (reporting success),
 * and destroy.
 */
package com.sellevex.mediacion.core

import android.app.Activity

interface InterstitialAdDelegate {

    fun onCreate(activity: Activity)

    fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?)

    fun showAd(listener: ShowedAdListener?): Boolean

    fun onDestroy()

}

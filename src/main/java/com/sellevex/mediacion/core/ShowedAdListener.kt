package com.sellevex.mediacion.core

/**
 * Told when a shown ad (an interstitial) is closed by the user.
 */
interface ShowedAdListener {

    fun onAdClosed()

}

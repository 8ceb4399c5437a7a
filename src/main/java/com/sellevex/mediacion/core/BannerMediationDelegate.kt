/*
 * Chains several banner ad sources so that one loads at a time and the chain falls over to the
 * next after repeated failures. It is itself a BannerAdDelegate, so callers drive it like a single
 * source. onCreate stores the context and selects the first source, loadAd hands off to the shared
 * retry logic in BaseMediationDelegate, and onDestroy tears down the active source. Banners have
 * no show step.
 */
package com.sellevex.mediacion.core

import android.content.Context

class BannerMediationDelegate(delegates: List<DelegateOption<BannerAdDelegate>>, loop: Boolean = true) :
        BaseMediationDelegate<BannerAdDelegate>(delegates, loop), BannerAdDelegate {

    private var context: Context? = null

    override fun initializeDelegate(delegate: BannerAdDelegate) {
        // Throws if onCreate has not stored a context. Every source selection goes through here,
        // including the fall-over in onAdLoadFailed.
        context?.let {
            delegate.onCreate(it)
        } ?: throw IllegalStateException("No se puede inicializar un delegado sin haber pasado por el método onCreate (compruebe que no esté llamando a este método después del destroy())")
    }

    override fun destroyDelegate(delegate: BannerAdDelegate) {
        delegate.onDestroy()
    }

    override fun prepareAdFromDelegate(delegate: BannerAdDelegate, listener: LoadingAdListener<BannerAdDelegate>) {
        delegate.loadAd(listener)
    }

    override fun showAdFromDelegate(delegate: BannerAdDelegate, listener: ShowedAdListener) = false

    override fun onCreate(context: Context) {
        this.context = context
        initialize()
    }

    override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?) {
        basePrepareAd(listener)
    }

    override fun onDestroy() {
        destroy()
        context = null
    }

    /**
     * Sources are tried in the order they are added, and the first one becomes active in onCreate.
     */
    class Builder(private val loop: Boolean = true) {

        private val delegates = mutableListOf<DelegateOption<BannerAdDelegate>>()

        fun addDelegate(delegate: BannerAdDelegate, retriesOnError: Int, delayOnError: Long, retriesOnNoFill: Int,
                        delayOnNoFill: Long): Builder {
            delegates.add(DelegateOption(delegate, retriesOnError, delayOnError, retriesOnNoFill, delayOnNoFill))
            return this
        }

        fun build() = BannerMediationDelegate(delegates, loop)

    }

}

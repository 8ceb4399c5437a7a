/*
 * Chains several native ad sources behind one NativeAdDelegate, so that only one loads at a time
 * and the chain falls over to the next after repeated failures. onCreate stores the context and
 * selects the first source, loadAd hands off to the shared retry logic in BaseMediationDelegate,
 * and onDestroy tears down the active source before dropping the context. Native ads have no show
 * step.
 */
package com.sellevex.mediacion.core

import android.content.Context

class NativeAdMediationDelegate(delegates: List<DelegateOption<NativeAdDelegate>>, loop: Boolean = true) :
        BaseMediationDelegate<NativeAdDelegate>(delegates, loop), NativeAdDelegate {

    private var context: Context? = null

    override fun destroyDelegate(delegate: NativeAdDelegate) {
        delegate.onDestroy()
    }

    override fun prepareAdFromDelegate(delegate: NativeAdDelegate, listener: LoadingAdListener<NativeAdDelegate>) {
        delegate.loadAd(listener)
    }

    override fun showAdFromDelegate(delegate: NativeAdDelegate, listener: ShowedAdListener): Boolean {
        return false
    }

    override fun onCreate(context: Context) {
        this.context = context
        initialize()
    }

    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) {
        basePrepareAd(listener)
    }

    override fun onDestroy() {
        destroy()
        // Cleared after destroy(), which only destroys sources and never needs the context.
        context = null
    }

    /**
     * Throws if onCreate has not stored a context. Every source selection, including fall-over
     * after exhausted retries, goes through here.
     */
    override fun initializeDelegate(delegate: NativeAdDelegate) {
        context?.let {
            delegate.onCreate(it)
        } ?: throw IllegalStateException("No se puede inicializar un delegado sin haber pasado por el método onCreate (compruebe que no esté llamando a este método después del destroy())")
    }

    /**
     * Sources are tried in the order they are added.
     */
    class Builder(private val loop: Boolean = true) {

        private val delegates = mutableListOf<DelegateOption<NativeAdDelegate>>()

        fun addDelegate(delegate: NativeAdDelegate, retriesOnError: Int,
                        delayOnError: Long, retriesOnNoFill: Int, delayOnNoFill: Long): Builder {
            delegates.add(DelegateOption(delegate, retriesOnError, delayOnError, retriesOnNoFill, delayOnNoFill))
            return this
        }

        /**
         * Hands over this same mutable list rather than a copy, so the built instance sees later
         * addDelegate calls.
         */
        fun build() = NativeAdMediationDelegate(delegates, loop)

    }

}

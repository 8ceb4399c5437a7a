/*
 * Presents an ordered set of interstitial ad sources as a single InterstitialAdDelegate. prepareAd
 * loads through the shared retry and fall-over logic, and showAd asks the active source to show
 * and returns its answer. onCreate must come first, since it stores the activity and selects the
 * first source. The activity is held only weakly.
 */
package com.sellevex.mediacion.core

import android.app.Activity
import java.lang.ref.WeakReference

class InterstitialMediationDelegate(delegates: List<DelegateOption<InterstitialAdDelegate>>, loop: Boolean = true) :
        BaseMediationDelegate<InterstitialAdDelegate>(delegates, loop), InterstitialAdDelegate {

    private lateinit var wrActivity: WeakReference<Activity>


    override fun onCreate(activity: Activity) {
        wrActivity = WeakReference(activity)
        initialize()
    }

    /**
     * If the activity has been collected by the time a source is selected, that source's onCreate
     * is skipped silently instead of throwing.
     */
    override fun initializeDelegate(delegate: InterstitialAdDelegate) {
        wrActivity.get()?.let {
            delegate.onCreate(it)
        }
    }

    /**
     * There is no stored context to clear here; the weak reference is left as it is.
     */
    override fun onDestroy() {
        destroy()
    }

    override fun destroyDelegate(delegate: InterstitialAdDelegate) {
        delegate.onDestroy()
    }

    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?) {
        basePrepareAd(listener)
    }

    override fun prepareAdFromDelegate(delegate: InterstitialAdDelegate, listener: LoadingAdListener<InterstitialAdDelegate>) {
        delegate.prepareAd(listener)
    }

    /**
     * Returns false when destroyed or when no source is selected; otherwise returns whatever the
     * active source's showAd reports.
     */
    override fun showAd(listener: ShowedAdListener?): Boolean {
        return baseShowAd(listener)
    }

    override fun showAdFromDelegate(delegate: InterstitialAdDelegate, listener: ShowedAdListener): Boolean {
        return delegate.showAd(listener)
    }

    /**
     * Sources are tried in the order they are added.
     */
    class Builder(private val loop: Boolean = true) {

        private val delegates = mutableListOf<DelegateOption<InterstitialAdDelegate>>()

        fun addDelegate(delegate: InterstitialAdDelegate, retriesOnError: Int,
                        delayOnError: Long, retriesOnNoFill: Int, delayOnNoFill: Long): Builder {
            delegates.add(DelegateOption(delegate, retriesOnError, delayOnError, retriesOnNoFill, delayOnNoFill))
            return this
        }

        fun build() = InterstitialMediationDelegate(delegates, loop)

    }

}

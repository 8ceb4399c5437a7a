/*
 * Rotates through an ordered list of ad sources, keeping at most one active and retrying or
 * advancing when it reports a failure. Subclasses supply how a source is created, destroyed,
 * loaded and shown. This class passes itself as the listener to the active source, so its
 * onAdLoaded and onAdLoadFailed see every result before the caller's listener does. The index and
 * the two retry counters are shared state that is reset whenever a source is selected.
 * initialize() must run before any load or destroy(), and after destroy() the instance stays
 * inert.
 */
package com.sellevex.mediacion.core

import android.os.Handler
import timber.log.Timber

abstract class BaseMediationDelegate<T>(private val delegates: List<DelegateOption<T>>, private val loop: Boolean = true) :
        LoadingAdListener<T>, ShowedAdListener {

    /**
     * -1 means no source is selected: before initialize(), with an empty list, or after the last
     * source is exhausted without looping.
     */
    private var currentDelegateIndex = -1
    private var errorRetries = 0
    private var noFillRetries = 0

    /**
     * Never reset once set, so after destroy() no source is selected, loaded or shown again.
     */
    @Volatile
    private var destroyed = false

    /**
     * Created in initialize(). Calling destroy() before initialize() would throw, since this is
     * lateinit.
     */
    private lateinit var handlerAds: Handler

    /**
     * The caller's listeners, kept so that results and delayed retries can be passed on to them.
     */
    private var loadingListener: LoadingAdListener<T>? = null
    private var showingListener: ShowedAdListener? = null

    protected abstract fun initializeDelegate(delegate: T)

    protected abstract fun destroyDelegate(delegate: T)

    protected abstract fun prepareAdFromDelegate(delegate: T, listener: LoadingAdListener<T>)

    protected abstract fun showAdFromDelegate(delegate: T, listener: ShowedAdListener): Boolean

    protected fun initialize() {
        // Handler() binds to the calling thread's Looper, so delayed retries run on that thread.
        handlerAds = Handler()
        if (delegates.isNotEmpty()) {
            setCurrentDelegate(0)
        }
    }

    protected fun destroy() {
        destroyed = true
        // Drops any pending delayed retry so that it cannot start a load after destruction.
        handlerAds.removeCallbacksAndMessages(null)
        delegates.getOrNull(currentDelegateIndex)?.let {
            destroyDelegate(it.delegate)
        }
    }

    protected fun setCurrentDelegate(index: Int) {
        if (!destroyed) {
            val currentDelegate = delegates.getOrNull(index)
            // An out-of-range index such as -1 initializes nothing, but it still becomes the
            // current index below.
            currentDelegate?.delegate?.let {
                initializeDelegate(it)
            }

            // The newly selected source starts with its full retry budget for both kinds of error.
            errorRetries = 0
            noFillRetries = 0
            currentDelegateIndex = index
            Timber.d("Seleccionado el delegado: %s", currentDelegate?.delegate)
        }
    }

    protected fun basePrepareAd(listener: LoadingAdListener<T>?) {
        // Stored even when destroyed. This is the listener that retries in onAdLoadFailed reuse.
        loadingListener = listener
        if (!destroyed) {
            delegates.getOrNull(currentDelegateIndex)?.let {
                // Passes this, not the caller's listener, so the failure handling below runs
                // first.
                prepareAdFromDelegate(it.delegate, this)
            }
        }
    }

    protected fun baseShowAd(listener: ShowedAdListener?): Boolean {
        showingListener = listener
        return if (!destroyed) {
            delegates.getOrNull(currentDelegateIndex)?.let {
                showAdFromDelegate(it.delegate, this)
            } ?: false
        } else false
    }

    override fun onAdClosed() {
        showingListener?.onAdClosed()
    }

    /**
     * A success refills both retry budgets of the current source. The delegate passed on is the
     * inner source that loaded.
     */
    override fun onAdLoaded(delegate: T) {
        errorRetries = 0
        noFillRetries = 0
        loadingListener?.onAdLoaded(delegate)
    }

    override fun onAdLoadFailed(delegate: T, error: LoadingAdListener.AdLoadError) {
        // The failing source is looked up by currentDelegateIndex, not by the delegate argument.
        // With no source selected, nothing happens.
        delegates.getOrNull(currentDelegateIndex)?.let { currentDelegateOption ->
            if (!consumeRetry(currentDelegateOption, error)) {
                // Retries are exhausted, so the source is destroyed and the next is selected. With
                // two sources, a failure at index 1 gives 2 >= 2: looping selects 0, otherwise -1
                // leaves nothing to load. A single looping source is destroyed and then
                // re-initialized.
                destroyDelegate(currentDelegateOption.delegate)
                val newDelegateIndex = currentDelegateIndex + 1

                if (newDelegateIndex >= delegates.size) {
                    if (loop && delegates.isNotEmpty()) {
                        setCurrentDelegate(0)
                    } else {
                        setCurrentDelegate(-1)
                    }
                } else {
                    setCurrentDelegate(newDelegateIndex)
                }
            }

            // The delay comes from the option that just failed, even if a new source was just
            // selected. For example, A failing NO_FILL with retryDelayOnNoFill 5000 makes B start
            // loading after 5000 ms.
            val retryDelay = if (error == LoadingAdListener.AdLoadError.NO_FILL) {
                currentDelegateOption.retryDelayOnNoFill
            } else {
                currentDelegateOption.retryDelayOnError
            }

            // A zero or negative delay reloads at once, still inside this callback.
            if (retryDelay > 0) {
                handlerAds.postDelayed({
                    basePrepareAd(loadingListener)
                }, retryDelay)
            } else {
                basePrepareAd(loadingListener)
            }
        }
    }

    /**
     * Returns true and spends one retry while budget remains; NO_FILL and other errors count
     * separately. With maxRetriesOnError 2, the first two OTHER failures reload the same source,
     * and the third returns false.
     */
    private fun consumeRetry(delegateOption: DelegateOption<T>, error: LoadingAdListener.AdLoadError): Boolean {
        if (error == LoadingAdListener.AdLoadError.NO_FILL) {
            return if (noFillRetries >= delegateOption.maxRetriesOnNoFill) {
                false
            } else {
                noFillRetries++
                true
            }
        } else {
            return if (errorRetries >= delegateOption.maxRetriesOnError) {
                false
            } else {
                errorRetries++
                true
            }
        }
    }

}

/*
 * Connects an activity to the Checkout billing library for subscription purchases.
 * initializeActivityCheckout stops any previous checkout and starts a new one. It registers a
 * purchase flow whose results go to processPurchase or processPurchaseError, and it loads all
 * purchases plus the subscription SKUs from getProductsId. If updateProductsInfo returns false,
 * that checkout is stopped and the next onResume builds a fresh one. openPurchase does nothing
 * until a subclass has called initializeActivityCheckout; onActivityResult hands matching results
 * to the checkout, and onDestroy stops it.
 */
package com.rennenex.premium

import android.content.Intent
import com.sellevex.premium.visual.DefaultPortraitPanelActivity
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase

abstract class PremiumPanelActivity : DefaultPortraitPanelActivity() {
    private var mActivityCheckout: ActivityCheckout? = null
    /**
     * Set only when loading products failed; onResume clears it and retries initialization once
     * per resume.
     */
    private var mReloadSkus = false

    override fun onResume() {
        super.onResume()

        if (mReloadSkus) {
            mReloadSkus = false
            initializeActivityCheckout()
        }
    }

    override fun onDestroy() {
        mActivityCheckout?.stop()
        super.onDestroy()
    }

    protected fun openPurchase(productId: String): Boolean {
        val activityCheckout = mActivityCheckout
        // The purchase is deferred until the checkout is connected, so it may start after this
        // method has returned.
        activityCheckout?.whenReady(object : Checkout.EmptyListener() {
            override fun onReady(requests: BillingRequests) {
                requests.purchase(ProductTypes.SUBSCRIPTION, productId, null,
                        activityCheckout.getPurchaseFlow(checkoutRequestCode()))
            }
        })

        // True only means a checkout existed to queue the request on, not that the purchase
        // started or succeeded.
        return activityCheckout != null
    }

    protected fun initializeActivityCheckout() {
        // Stopping the previous checkout first means repeated calls leave only one started
        // checkout.
        mActivityCheckout?.stop()
        val checkout = Checkout.forActivity(this, getCheckoutBilling())
        checkout.start()
        checkout.createPurchaseFlow(checkoutRequestCode(), object : EmptyRequestListener<Purchase>() {
            override fun onSuccess(result: Purchase) {
                super.onSuccess(result)
                processPurchase(result)
            }

            override fun onError(response: Int, e: Exception) {
                super.onError(response, e)
                processPurchaseError(response, e)
            }
        })

        val inventory = checkout.makeInventory()
        inventory.load(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus(ProductTypes.SUBSCRIPTION, getProductsId()),
                object : Inventory.Callback {
                    override fun onLoaded(products: Inventory.Products) {
                        if (!updateProductsInfo(products[ProductTypes.SUBSCRIPTION])) {
                            // if products are not loaded -> reload skus
                            checkout.stop()
                            mReloadSkus = true
                        }
                    }
                })

        mActivityCheckout = checkout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The purchase flow, the purchase launch and this routing all call checkoutRequestCode, so
        // the three always agree; other request codes go to the superclass.
        if (requestCode == checkoutRequestCode()) {
            mActivityCheckout?.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    open fun checkoutRequestCode(): Int = 101

    abstract fun updateProductsInfo(product: Inventory.Product): Boolean

    abstract fun getCheckoutBilling(): Billing

    abstract fun getProductsId(): MutableList<String>

    abstract fun processPurchase(result: Purchase)

    abstract fun processPurchaseError(response: Int, e: Exception)
}

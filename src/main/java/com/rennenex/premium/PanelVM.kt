package com.rennenex.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumOptionBinding
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase

/**
 * Shared part of the panel view models: the options a panel offers, filled from the store's
 * products, and the purchase the user asks for.
 */
abstract class PanelVM(
    private val premiumHelper: PremiumHelper,
    val billing: Billing,
    private val detailedConstants: DetailedConstants
) : ViewModel() {

    /**
     * Product id of the option last tapped, until the panel takes it to start the purchase.
     */
    val purchaseRequest = MutableLiveData<String?>()

    protected abstract val options: List<PremiumOptionBinding>

    protected fun newOption(subscription: SubscriptionInfo) =
        PremiumOptionBinding(subscription.productId) { purchaseRequest.value = it }

    fun getProductsId(): MutableList<String> = options.mapTo(mutableListOf()) { it.productId }

    /**
     * Fills every option whose product the store returned. True only when all of them were.
     */
    fun updateProductsInfo(product: Inventory.Product): Boolean =
        options.map { it.update(product.getSku(it.productId), detailedConstants) }.all { it }

    fun processPurchase(purchase: Purchase) {
        premiumHelper.processPurchase(purchase)
    }
}

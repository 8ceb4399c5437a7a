package com.rennenex.premium

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.rennenex.premium.databinding.LibPremiumRennenexLayoutDetailsBinding
import com.sellevex.premium.visual.SizeAwareTextView
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import timber.log.Timber

/**
 * Shared part of the two panels: the view model that holds their options, the purchase of a tapped
 * option, and the three details shown at one text size.
 */
abstract class PanelVMActivity<VM : PanelVM>(private val viewModelClass: Class<VM>) : PremiumPanelActivity() {

    protected lateinit var viewModel: VM

    /**
     * Creates the view model and starts the purchase of each option the user taps.
     */
    protected fun initViewModel(factory: PanelVMFactory) {
        viewModel = ViewModelProvider(this, factory).get(viewModelClass)
        viewModel.purchaseRequest.observe(this, Observer { productId ->
            if (productId != null) {
                viewModel.purchaseRequest.value = null
                openPurchase(productId)
            }
        })
    }

    protected fun bindDetailsTextSize(details: LibPremiumRennenexLayoutDetailsBinding) {
        SizeAwareTextView.Binder()
            .add(details.sizeAwareTextSizeDetail1)
            .add(details.sizeAwareTextSizeDetail2)
            .add(details.sizeAwareTextSizeDetail3)
            .bind()
    }

    override fun updateProductsInfo(product: Inventory.Product): Boolean = viewModel.updateProductsInfo(product)

    override fun getCheckoutBilling(): Billing = viewModel.billing

    override fun getProductsId(): MutableList<String> = viewModel.getProductsId()

    override fun processPurchase(result: Purchase) {
        viewModel.processPurchase(result)
        setResult(RESULT_OK)
        finish()
    }

    override fun processPurchaseError(response: Int, e: Exception) {
        Timber.e(e, "OnError response %s", response)
    }
}

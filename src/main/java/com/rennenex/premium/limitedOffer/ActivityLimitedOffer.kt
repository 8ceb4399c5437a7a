package com.rennenex.premium.limitedOffer

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.rennenex.premium.PanelActivityBuilder
import com.rennenex.premium.PanelVMFactory
import com.rennenex.premium.PremiumPanelActivity
import com.rennenex.premium.R
import com.rennenex.premium.databinding.LibPremiumRennenexLimitedOfferPanelBinding
import com.rennenex.premium.di.PremiumRennenexDI
import com.rennenex.premium.di.PremiumRennenexModule
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import com.sellevex.premium.visual.SizeAwareTextView
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * The limited-offer (free trial) panel: the details, the trial message and price of the
 * limited-offer subscription and a button that starts its purchase.
 */
class ActivityLimitedOffer : PremiumPanelActivity() {

    @Inject
    lateinit var panelVMFactory: PanelVMFactory

    @Inject
    lateinit var detailedConstants: DetailedConstants

    @Inject
    @field:Named(PremiumRennenexModule.LIMITED_OFFER_DETAILS)
    lateinit var premiumDetails: PremiumDetails

    private lateinit var viewModel: LimitedOfferVM

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as PremiumRennenexDI.Provider).getPremiumRennenexDI().premiumRennenexComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, panelVMFactory).get(LimitedOfferVM::class.java)

        val binding: LibPremiumRennenexLimitedOfferPanelBinding =
            DataBindingUtil.setContentView(this, R.layout.lib_premium_rennenex_limited_offer_panel)
        binding.appCompatImageViewLogo.setImageResource(intent.getIntExtra(PanelActivityBuilder.EXTRA_APP_ICON, 0))
        intent.getStringExtra(EXTRA_PRIMARY_DESCRIPTION)?.let { binding.textViewTryFreeTrial.text = it }
        binding.detail1 = premiumDetails.details[0]
        binding.detail2 = premiumDetails.details[1]
        binding.detail3 = premiumDetails.details[2]
        binding.option = viewModel.option
        binding.appCompatImageViewClose.setOnClickListener { finish() }
        SizeAwareTextView.Binder()
            .add(binding.layoutDetails.sizeAwareTextSizeDetail1)
            .add(binding.layoutDetails.sizeAwareTextSizeDetail2)
            .add(binding.layoutDetails.sizeAwareTextSizeDetail3)
            .bind()

        viewModel.purchaseRequest.observe(this, Observer { productId ->
            if (productId != null) {
                viewModel.purchaseRequest.value = null
                openPurchase(productId)
            }
        })
        initializeActivityCheckout()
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

    /**
     * What [LimitedOfferPanelLauncher] fills; launching it opens this panel.
     */
    class Builder private constructor(context: Context?, fragment: Fragment?, activity: AppCompatActivity?) :
        PanelActivityBuilder<Builder>(ActivityLimitedOffer::class.java, context, fragment, activity) {

        constructor(context: Context) : this(context, null, null)
        constructor(fragment: Fragment) : this(null, fragment, null)
        constructor(activity: AppCompatActivity) : this(null, null, activity)

        fun primaryDescription(primaryDescription: String) = apply {
            extras.putString(EXTRA_PRIMARY_DESCRIPTION, primaryDescription)
        }

        fun flags(flags: Int) = apply {
            this.flags = flags
        }
    }

    companion object {
        const val EXTRA_PRIMARY_DESCRIPTION = "primaryDescription"
    }
}

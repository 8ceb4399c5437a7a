/*
 * Shows the limited-offer purchase panel. It injects its dependencies from the application's
 * component and creates its view model through the injected factory. It then inflates the panel
 * layout and fills it from intent extras, the injected details and the view model's single option.
 * The nested Builder collects the extras that drive this screen: the app icon, an optional
 * description override and intent flags. The order in onCreate is fixed as injection,
 * super.onCreate, initViewModel, binding, then checkout setup.
 */
package com.rennenex.premium.limitedOffer

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.rennenex.premium.PanelActivityBuilder
import com.rennenex.premium.PanelVMActivity
import com.rennenex.premium.PanelVMFactory
import com.rennenex.premium.R
import com.rennenex.premium.databinding.LibPremiumRennenexLimitedOfferPanelBinding
import com.rennenex.premium.di.PremiumRennenexDI
import com.rennenex.premium.di.PremiumRennenexModule
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import javax.inject.Inject
import javax.inject.Named

/**
 * The limited-offer (free trial) panel: the details, the trial message and price of the
 * limited-offer subscription and a button that starts its purchase.
 */
class ActivityLimitedOffer : PanelVMActivity<LimitedOfferVM>(LimitedOfferVM::class.java) {

    @Inject
    lateinit var panelVMFactory: PanelVMFactory

    @Inject
    lateinit var detailedConstants: DetailedConstants

    @Inject
    @field:Named(PremiumRennenexModule.LIMITED_OFFER_DETAILS)
    lateinit var premiumDetails: PremiumDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as PremiumRennenexDI.Provider).getPremiumRennenexDI().premiumRennenexComponent.inject(this)
        super.onCreate(savedInstanceState)
        initViewModel(panelVMFactory)

        val binding: LibPremiumRennenexLimitedOfferPanelBinding =
            DataBindingUtil.setContentView(this, R.layout.lib_premium_rennenex_limited_offer_panel)
        // getIntExtra returns 0 when the icon extra is absent, and that 0 is passed on as the
        // resource id.
        binding.appCompatImageViewLogo.setImageResource(intent.getIntExtra(PanelActivityBuilder.EXTRA_APP_ICON, 0))
        // The text is replaced only for a non-null extra; without one, the layout's own text
        // stays.
        intent.getStringExtra(EXTRA_PRIMARY_DESCRIPTION)?.let { binding.textViewTryFreeTrial.text = it }
        // The details list needs at least three entries, or this indexing throws.
        binding.detail1 = premiumDetails.details[0]
        binding.detail2 = premiumDetails.details[1]
        binding.detail3 = premiumDetails.details[2]
        binding.option = viewModel.option
        binding.appCompatImageViewClose.setOnClickListener { finish() }
        bindDetailsTextSize(binding.layoutDetails)
        initializeActivityCheckout()
    }

    /**
     * What [LimitedOfferPanelLauncher] fills; launching it opens this panel.
     */
    class Builder private constructor(context: Context?, fragment: Fragment?, activity: AppCompatActivity?) :
        PanelActivityBuilder<Builder>(ActivityLimitedOffer::class.java, context, fragment, activity) {

        constructor(context: Context) : this(context, null, null)
        constructor(fragment: Fragment) : this(null, fragment, null)
        constructor(activity: AppCompatActivity) : this(null, null, activity)

        /**
         * The string travels as an intent extra and replaces the trial text in onCreate.
         */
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

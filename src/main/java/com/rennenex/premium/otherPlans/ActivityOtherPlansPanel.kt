/*
 * Shows the other-plans purchase panel, using the same onCreate order as the limited-offer panel:
 * inject from the application component, call super.onCreate, create the view model through the
 * injected factory, then inflate and bind. Its layout nests the header in a sub-binding. The logo,
 * close button and details text size are reached through that content binding, while the three
 * details and the four plan options are set on the outer binding. The nested Builder only chooses
 * whether a context, a fragment or an activity launches the panel.
 */
package com.rennenex.premium.otherPlans

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.rennenex.premium.PanelActivityBuilder
import com.rennenex.premium.PanelVMActivity
import com.rennenex.premium.PanelVMFactory
import com.rennenex.premium.R
import com.rennenex.premium.databinding.LibPremiumRennenexOtherPlansPanelBinding
import com.rennenex.premium.di.PremiumRennenexDI
import com.rennenex.premium.di.PremiumRennenexModule
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import javax.inject.Inject
import javax.inject.Named

/**
 * The other-plans panel: the details and the yearly trial above, the weekly, monthly and yearly
 * plans in the bottom sheet. Tapping any of them starts its purchase.
 */
class ActivityOtherPlansPanel : PanelVMActivity<OtherPlansPanelVM>(OtherPlansPanelVM::class.java) {

    @Inject
    lateinit var panelVMFactory: PanelVMFactory

    @Inject
    lateinit var detailedConstants: DetailedConstants

    @Inject
    @field:Named(PremiumRennenexModule.OTHER_PLANS_DETAILS)
    lateinit var premiumDetails: PremiumDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as PremiumRennenexDI.Provider).getPremiumRennenexDI().premiumRennenexComponent.inject(this)
        super.onCreate(savedInstanceState)
        initViewModel(panelVMFactory)

        val binding: LibPremiumRennenexOtherPlansPanelBinding =
            DataBindingUtil.setContentView(this, R.layout.lib_premium_rennenex_other_plans_panel)
        val content = binding.layoutConversationPanelContent
        // getIntExtra returns 0 when the icon extra is absent, and that 0 is passed on as the
        // resource id.
        content.appCompatImageViewLogo.setImageResource(intent.getIntExtra(PanelActivityBuilder.EXTRA_APP_ICON, 0))
        // Reads indices 0 to 2, so the OTHER_PLANS_DETAILS list must hold at least three entries.
        binding.detail1 = premiumDetails.details[0]
        binding.detail2 = premiumDetails.details[1]
        binding.detail3 = premiumDetails.details[2]
        binding.optionWeek = viewModel.optionWeek
        binding.optionMonth = viewModel.optionMonth
        binding.optionYear = viewModel.optionYear
        binding.optionYearTrial = viewModel.optionYearTrial
        content.appCompatImageViewClose.setOnClickListener { finish() }
        bindDetailsTextSize(content.layoutDetails)
        initializeActivityCheckout()
    }

    /**
     * What [OtherPlansPanelLauncher] fills; launching it opens this panel.
     */
    class Builder private constructor(context: Context?, fragment: Fragment?, activity: AppCompatActivity?) :
        PanelActivityBuilder<Builder>(ActivityOtherPlansPanel::class.java, context, fragment, activity) {

        constructor(context: Context) : this(context, null, null)
        constructor(fragment: Fragment) : this(null, fragment, null)
        constructor(activity: AppCompatActivity) : this(null, null, activity)
    }
}

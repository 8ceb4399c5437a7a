package com.rennenex.premium.otherPlans

import com.rennenex.premium.PanelVM
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import org.solovyev.android.checkout.Billing

/**
 * Offers the weekly, monthly, yearly and yearly-with-trial subscriptions. The details are shown by
 * the activity from its own injected copy.
 */
class OtherPlansPanelVM(
    premiumHelper: PremiumHelper,
    billing: Billing,
    detailedConstants: DetailedConstants,
    @Suppress("UNUSED_PARAMETER") premiumDetails: PremiumDetails
) : PanelVM(premiumHelper, billing, detailedConstants) {

    val optionWeek = newOption(premiumHelper.getSubscriptionWeekly())
    val optionMonth = newOption(premiumHelper.getSubscriptionMonthly())
    val optionYear = newOption(premiumHelper.getSubscriptionYearly())
    val optionYearTrial = newOption(premiumHelper.getSubscriptionYearlyTrial())

    override val options = listOf(optionWeek, optionMonth, optionYear, optionYearTrial)
}

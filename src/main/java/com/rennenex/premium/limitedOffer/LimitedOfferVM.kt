package com.rennenex.premium.limitedOffer

import com.rennenex.premium.PanelVM
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import org.solovyev.android.checkout.Billing

/**
 * Offers the one limited-offer subscription. The details are shown by the activity from its own
 * injected copy.
 */
class LimitedOfferVM(
    premiumHelper: PremiumHelper,
    billing: Billing,
    detailedConstants: DetailedConstants,
    @Suppress("UNUSED_PARAMETER") premiumDetails: PremiumDetails
) : PanelVM(premiumHelper, billing, detailedConstants) {

    val option = newOption(premiumHelper.getSubscriptionLimitedOffer())

    override val options = listOf(option)
}

/*
 * Builds the Dagger component once per instance by wrapping the four given dependencies in a
 * module, so injection hands out exactly those objects. Code that needs the component reaches this
 * holder through the nested Provider interface.
 */
package com.rennenex.premium.di

import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import com.rennenex.premium.PanelVMFactory

class PremiumRennenexDI(
    panelVMFactory: PanelVMFactory,
    detailedConstants: DetailedConstants,
    limitedOfferDetails: PremiumDetails,
    otherPlansDetails: PremiumDetails
) {

    val premiumRennenexComponent: PremiumRennenexComponent =
        DaggerPremiumRennenexComponent.builder()
            .premiumRennenexModule(
                PremiumRennenexModule(
                    panelVMFactory, detailedConstants,
                    limitedOfferDetails, otherPlansDetails
                )
            )
            .build()

    interface Provider {
        fun getPremiumRennenexDI(): PremiumRennenexDI
    }
}

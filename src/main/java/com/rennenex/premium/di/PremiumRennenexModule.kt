/*
 * Hands the constructor-supplied objects to the Dagger graph unchanged: each provider returns the
 * instance it was given. The scope annotation therefore adds no caching beyond what the caller
 * already passed in.
 */
package com.rennenex.premium.di

import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import com.rennenex.premium.PanelVMFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PremiumRennenexModule(
    private val panelVMFactory: PanelVMFactory,
    private val detailedConstants: DetailedConstants,
    private val limitedOfferDetails: PremiumDetails,
    private val otherPlansDetails: PremiumDetails
) {

    @Provides
    @Scopes.PremiumRennenex
    fun provideConversationPanelVMFactory(): PanelVMFactory {
        return panelVMFactory
    }

    @Provides
    @Scopes.PremiumRennenex
    fun provideDetailedConstants(): DetailedConstants {
        return detailedConstants
    }

    /**
     * Both details share the PremiumDetails type, so these Named qualifiers are what let Dagger
     * tell limited-offer details from other-plans details. Injection sites must carry the same
     * constant or the binding will not match.
     */
    @Provides
    @Scopes.PremiumRennenex
    @Named(LIMITED_OFFER_DETAILS)
    fun provideLimitedOfferDetails(): PremiumDetails {
        return limitedOfferDetails
    }

    @Provides
    @Scopes.PremiumRennenex
    @Named(OTHER_PLANS_DETAILS)
    fun provideOtherPlansDetails(): PremiumDetails {
        return otherPlansDetails
    }

    /**
     * Declared as const values so they can be used inside the Named annotations, which accept only
     * compile-time constants.
     */
    companion object {
        const val LIMITED_OFFER_DETAILS = "LIMITED_OFFER_DETAILS"
        const val OTHER_PLANS_DETAILS = "OTHER_PLANS_DETAILS"
    }
}

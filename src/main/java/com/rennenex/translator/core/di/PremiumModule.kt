/*
 * Dagger module that wires the premium helper, the reminder repository, the detail constants and
 * one shared feature list into a single PanelVMFactory. The module keeps its own Context for
 * building the helper. The reminder repository instead receives a Context injected from the graph.
 * Two qualified bindings expose the same PremiumDetails instance, and the factory takes them as
 * separate parameters.
 */
package com.rennenex.translator.core.di

import android.content.Context
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.DetailedConstantsImpl
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.rennenex.premium.PanelVMFactory
import com.rennenex.translator.core.R
import com.rennenex.translator.core.premium.PremiumHelperImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import org.solovyev.android.checkout.Billing

@Module
class PremiumModule(private val context: Context) {

    @Provides
    @Singleton
    fun providesPremiumHelper(): PremiumHelper {
        return PremiumHelperImpl(context)
    }

    @Provides
    @Singleton
    fun providesSubscriptionsReminder(context: Context) = SubscriptionReminderRepository(context)

    @Provides
    @Singleton
    fun providesDetailedConstants(): DetailedConstants {
        return DetailedConstantsImpl()
    }

    /**
     * Built once for each module instance and returned by both named providers, so both panels get
     * the same three text-and-icon rows.
     */
    private val details = PremiumDetails(listOf(
            PremiumDetailBinding(
                    R.string.lib_premium_rennenex_premium_panel_details_1,
                    R.drawable.lib_premium_rennenex_ic_premium_panel_free_trial_convert),
            PremiumDetailBinding(
                    R.string.lib_premium_rennenex_premium_panel_details_2,
                    R.drawable.lib_premium_rennenex_ic_premium_panel_free_trial_premium),
            PremiumDetailBinding(
                    R.string.lib_premium_rennenex_premium_panel_details_3,
                    R.drawable.lib_premium_rennenex_ic_premium_panel_free_trial_ads))
    )

    @Provides
    @Singleton
    @Named("LIMITED_OFFER_DETAILS")
    fun provideLimitedOfferDetails(): PremiumDetails {
        return details
    }

    @Provides
    @Singleton
    @Named("OTHER_PLANS_DETAILS")
    fun provideOtherPlansDetails(): PremiumDetails {
        return details
    }

    /**
     * Billing is not provided here and must come from another module in the component.
     */
    @Provides
    @Singleton
    fun provideConversationPanelVMFactory(
            premiumHelper: PremiumHelper,
            billing: Billing,
            detailedConstants: DetailedConstants,
            @Named("LIMITED_OFFER_DETAILS") limitedOfferDetails: PremiumDetails,
            @Named("OTHER_PLANS_DETAILS") conversationPanelDetails: PremiumDetails
    ): PanelVMFactory {
        return PanelVMFactory(premiumHelper, billing, detailedConstants, limitedOfferDetails, conversationPanelDetails)
    }

}

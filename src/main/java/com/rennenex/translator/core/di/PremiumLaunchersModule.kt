/*
 * Dagger module that builds two premium panel launchers once per component. Both get the same
 * icon, app name and analytics prefix. Only the limited-offer launcher also sets a primary
 * description, which it reads from string resources through a Context taken from the graph.
 */
package com.rennenex.translator.core.di

import android.content.Context
import com.rennenex.premium.limitedOffer.LimitedOfferPanelLauncher
import com.rennenex.premium.otherPlans.OtherPlansPanelLauncher
import com.rennenex.translator.core.R
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PremiumLaunchersModule {

    @Provides
    @Singleton
    fun provideConverstionPanelLauncherBuilder(): OtherPlansPanelLauncher {
        return OtherPlansPanelLauncher()
            .appIcon(R.drawable.ic_toolbar_settings)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
    }

    @Provides
    @Singleton
    fun provideLimitedOfferLauncherBuilder(context: Context): LimitedOfferPanelLauncher {
        return LimitedOfferPanelLauncher()
            .appIcon(R.drawable.ic_toolbar_settings)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
            .primaryDescription(context.getString(R.string.limited_offer_panel_free_trial))
    }


    companion object {
        /**
         * Both launchers share this prefix, so changing it changes the analytics for both panels.
         */
        private const val APP_PREFIX_ANALYTICS = "tv"
    }

}

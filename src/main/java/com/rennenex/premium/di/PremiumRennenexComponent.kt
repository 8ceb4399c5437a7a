/*
 * Declares the Dagger component in the PremiumRennenex scope that injects the limited-offer and
 * other-plans activities from the module's values.
 */
package com.rennenex.premium.di

import com.rennenex.premium.limitedOffer.ActivityLimitedOffer
import com.rennenex.premium.otherPlans.ActivityOtherPlansPanel

import dagger.Component

@Scopes.PremiumRennenex
@Component(modules = [PremiumRennenexModule::class])
interface PremiumRennenexComponent {
    fun inject(activity: ActivityLimitedOffer)
    fun inject(activity: ActivityOtherPlansPanel)
}

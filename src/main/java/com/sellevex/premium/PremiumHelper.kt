package com.sellevex.premium

import com.sellevex.premium.launcher.PremiumActivityLauncher
import org.solovyev.android.checkout.Purchase

/**
 * What the app knows of the user's premium state and of its subscriptions.
 */
interface PremiumHelper {

    fun isUserPremium(): Boolean

    fun setUserPremium(premium: Boolean)

    /**
     * A purchase of one of getAllSubscriptions() makes the user premium; any other changes nothing.
     */
    fun processPurchase(purchase: Purchase)

    fun openPremiumActivity(launcher: PremiumActivityLauncher)

    fun getAllSubscriptions(): List<SubscriptionInfo>

    fun getSubscriptionLimitedOffer(): SubscriptionInfo

    fun getSubscriptionMonthly(): SubscriptionInfo

    fun getSubscriptionWeekly(): SubscriptionInfo

    fun getSubscriptionYearly(): SubscriptionInfo

    fun getSubscriptionYearlyTrial(): SubscriptionInfo
}

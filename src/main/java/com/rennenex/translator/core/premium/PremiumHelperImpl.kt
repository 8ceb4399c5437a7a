/*
 * Declares the subscription products the premium base class works with. Each product pairs an
 * identifier with a number of days that depends on its billing period. Two identifiers come from
 * string resources, which is why the class needs a Context. The rest are fixed literals returned
 * by the overridden getters.
 */
package com.rennenex.translator.core.premium

import android.content.Context
import com.sellevex.premium.PremiumHelperBase
import com.sellevex.premium.SubscriptionInfo
import com.rennenex.translator.core.R

class PremiumHelperImpl(
    private val context: Context
) : PremiumHelperBase() {
    /**
     * Day counts matched to each period, e.g. 2 for weekly, 7 for monthly and 30 for yearly
     * products.
     */
    private companion object {
        const val DAYS_PRE_EXPIRATION_WEEK = 2
        const val DAYS_PRE_EXPIRATION_MONTH = 7
        const val DAYS_PRE_EXPIRATION_YEAR = 30
    }

    /**
     * Returns seven entries in total. The first two take their identifiers from resources, and the
     * rest reuse the getters below, so changing a getter also changes this list.
     */
    override fun getAllSubscriptions(): List<SubscriptionInfo> {
        return arrayListOf(
            SubscriptionInfo(context.getString(R.string.premium_1_month_v9), DAYS_PRE_EXPIRATION_MONTH),
            SubscriptionInfo(context.getString(R.string.premium_1_year_v9), DAYS_PRE_EXPIRATION_YEAR),
            getSubscriptionLimitedOffer(),
            getSubscriptionMonthly(),
            getSubscriptionWeekly(),
            getSubscriptionYearly(),
            getSubscriptionYearlyTrial()
        )
    }

    /**
     * Uses the yearly day count, the same as the other yearly products, while keeping its own
     * identifier.
     */
    override fun getSubscriptionLimitedOffer(): SubscriptionInfo {
        return SubscriptionInfo("premium_one_year_3trial_v20", DAYS_PRE_EXPIRATION_YEAR)
    }

    override fun getSubscriptionMonthly(): SubscriptionInfo {
        return SubscriptionInfo("premium_one_month_v20", DAYS_PRE_EXPIRATION_MONTH)
    }

    override fun getSubscriptionWeekly(): SubscriptionInfo {
        return SubscriptionInfo("premium_one_week_v20", DAYS_PRE_EXPIRATION_WEEK)
    }

    override fun getSubscriptionYearly(): SubscriptionInfo {
        return SubscriptionInfo("premium_one_year_v20", DAYS_PRE_EXPIRATION_YEAR)
    }

    override fun getSubscriptionYearlyTrial(): SubscriptionInfo {
        return SubscriptionInfo("premium_one_year_3trial_30_v20", DAYS_PRE_EXPIRATION_YEAR)
    }

}

/*
 * Maps a store period's unit letter to string resources; a letter other than D, W or M falls
 * through to year in both methods.
 */
package com.sellevex.premium.visual

import com.sellevex.premium.R

class DetailedConstantsImpl : DetailedConstants {

    override fun getPromotionalTimeUnit(unit: Char, duration: Int): Int {
        // Only a duration of exactly 1 takes the singular. Period.of passes 0 when there is no
        // trial, so 0 gets the plural, as does 2 or more.
        val one = duration == 1
        return when (unit) {
            'D' -> if (one) R.string.lib_premium_period_day else R.string.lib_premium_period_days
            'W' -> if (one) R.string.lib_premium_period_week else R.string.lib_premium_period_weeks
            'M' -> if (one) R.string.lib_premium_period_month else R.string.lib_premium_period_months
            else -> if (one) R.string.lib_premium_period_year else R.string.lib_premium_period_years
        }
    }

    override fun getRegularTimeUnit(unit: Char): Int {
        return when (unit) {
            'D' -> R.string.lib_premium_period_per_day
            'W' -> R.string.lib_premium_period_per_week
            'M' -> R.string.lib_premium_period_per_month
            else -> R.string.lib_premium_period_per_year
        }
    }
}

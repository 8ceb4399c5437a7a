package com.sellevex.premium.visual

import androidx.databinding.ObservableInt
import org.solovyev.android.checkout.Sku

/**
 * A subscription's free trial (promotional) length and the unit its regular price is charged per.
 * The time units hold string resource ids.
 */
class Period(
    val promotionalDuration: Int,
    val promotionalTimeUnit: ObservableInt,
    val regularTimeUnit: ObservableInt
) {
    companion object {
        private val ISO_PERIOD = Regex("P(\\d+)([DWMY])")

        /**
         * The period of [sku], or null when its subscription period is not a store period such as
         * P1W. Without a free trial the promotional duration is 0.
         */
        fun of(sku: Sku, constants: DetailedConstants): Period? {
            val regular = ISO_PERIOD.matchEntire(sku.subscriptionPeriod) ?: return null
            val regularUnit = regular.groupValues[2][0]
            val trial = ISO_PERIOD.matchEntire(sku.freeTrialPeriod)
            val trialDuration = trial?.groupValues?.get(1)?.toInt() ?: 0
            val trialUnit = trial?.groupValues?.get(2)?.get(0) ?: regularUnit
            return Period(
                trialDuration,
                ObservableInt(constants.getPromotionalTimeUnit(trialUnit, trialDuration)),
                ObservableInt(constants.getRegularTimeUnit(regularUnit))
            )
        }
    }
}

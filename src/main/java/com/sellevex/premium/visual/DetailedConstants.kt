package com.sellevex.premium.visual

import androidx.annotation.StringRes

/**
 * String resources for the time units of a store subscription period, chosen by the ISO 8601 unit
 * letter the store gives (D, W, M or Y).
 */
interface DetailedConstants {

    /**
     * Unit of a free trial lasting [duration] units, e.g. "days" for P3D.
     */
    @StringRes
    fun getPromotionalTimeUnit(unit: Char, duration: Int): Int

    /**
     * Unit the regular price is charged per, e.g. "per year" for P1Y.
     */
    @StringRes
    fun getRegularTimeUnit(unit: Char): Int
}

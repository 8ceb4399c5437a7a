package com.sellevex.premium.visual

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import org.solovyev.android.checkout.Sku

/**
 * One subscription a panel offers. It stays disabled (hidden) until the store's details of
 * [productId] have been loaded; a click hands [productId] to [onSelected].
 */
class PremiumOptionBinding(val productId: String, private val onSelected: (String) -> Unit) {
    @JvmField
    val enabled = ObservableBoolean(false)

    @JvmField
    val detailedPeriod = ObservableField<Period>()

    @JvmField
    val detailedPrice = ObservableField<Price>()

    /**
     * Fills the option from the store's [sku] and enables it. Returns false, leaving the option
     * as it was, when there is no sku or its period cannot be read.
     */
    fun update(sku: Sku?, constants: DetailedConstants): Boolean {
        val period = sku?.let { Period.of(it, constants) } ?: return false
        detailedPeriod.set(period)
        detailedPrice.set(Price(sku.price))
        enabled.set(true)
        return true
    }

    fun onClick(view: View) {
        onSelected(productId)
    }
}

/*
 * Data binding adapters that fill a TextView with premium offer text built from a Period and a
 * Price, hiding the view while either value is missing.
 */
package com.rennenex.premium

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.sellevex.premium.visual.Period
import com.sellevex.premium.visual.Price

@BindingAdapter("bind:period", "bind:price")
fun setPremiumPanelMessage(
    textView: TextView,
    period: Period?,
    price: Price?
) {

    // INVISIBLE keeps the view's space in the layout, and clearing the text removes any stale
    // message.
    if (period == null || price == null) {
        textView.visibility = View.INVISIBLE
        textView.text = ""
        return
    }

    // The time units are string resource ids read through get() and resolved to words in the
    // view's context.
    val promotionalTU = textView.context.getString(period.promotionalTimeUnit.get())
    val regularTU = textView.context.getString(period.regularTimeUnit.get())

    val message = textView.context.getString(R.string.lib_premium_rennenex_premium_message,
        period.promotionalDuration, promotionalTU, price.regular, regularTU)

    textView.visibility = View.VISIBLE
    textView.text = message
}


@BindingAdapter("bind:regularPeriod", "bind:regularPrice")
fun setButtonPrice(
    textView: TextView,
    period: Period?,
    price: Price?
) {

    if (period == null || price == null) {
        textView.visibility = View.INVISIBLE
        textView.text = ""
        return
    }

    val timeUnit = textView.context.getString(period.regularTimeUnit.get())

    // The result is the regular price, a space, then the regular time unit word.
    val message = price.regular + " " + timeUnit

    textView.visibility = View.VISIBLE
    textView.text = message
}

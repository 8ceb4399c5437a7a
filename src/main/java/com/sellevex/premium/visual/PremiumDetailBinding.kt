package com.sellevex.premium.visual

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableInt

/**
 * One detail row: a description string resource and an icon drawable resource.
 */
class PremiumDetailBinding(@StringRes descriptionRes: Int, @get:DrawableRes val icon: Int) {
    val description = ObservableInt(descriptionRes)
}

/*
 * Lets a layout's srcCompat binding set an ImageView's drawable from a resource id.
 */
package com.sellevex.premium.visual

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

@BindingAdapter("srcCompat")
fun setSrcCompat(imageView: ImageView, @DrawableRes resId: Int) {
    imageView.setImageResource(resId)
}

package com.sellevex.mediacion.admob.defaultrenderers

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.sellevex.mediacion.admob.R
import com.sellevex.mediacion.core.NativeAdRenderer

/**
 * Inflates its layout (a UnifiedNativeAdView) into the given parent, in place of the ad shown
 * before, and fills it from the ad.
 */
abstract class AdMobDefaultNativeAdRenderer(private val viewGroup: ViewGroup, private val layout: Int) :
    NativeAdRenderer<UnifiedNativeAd> {

    override fun renderNativeAd(nativeAd: UnifiedNativeAd) {
        val adView = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false) as UnifiedNativeAdView
        populate(adView, nativeAd)
        viewGroup.removeAllViews()
        viewGroup.addView(adView)
    }

    companion object {

        /**
         * Fills the ad_* views the layout has (headline, call to action, body, icon, image) and hands
         * the ad to the view. Image views of assets the ad lacks are hidden.
         */
        @JvmStatic
        fun populate(adView: UnifiedNativeAdView, nativeAd: UnifiedNativeAd) {
            adView.findViewById<TextView>(R.id.ad_headline)?.let {
                it.text = nativeAd.headline
                adView.setHeadlineView(it)
            }
            adView.findViewById<TextView>(R.id.ad_call_to_action)?.let {
                it.text = nativeAd.callToAction
                adView.setCallToActionView(it)
            }
            adView.findViewById<TextView>(R.id.ad_body)?.let {
                it.text = nativeAd.body
                adView.setBodyView(it)
            }
            adView.findViewById<ImageView>(R.id.ad_icon)?.let {
                show(it, nativeAd.icon?.drawable)
                adView.setIconView(it)
            }
            adView.findViewById<ImageView>(R.id.ad_image)?.let {
                show(it, nativeAd.images?.firstOrNull()?.drawable)
                adView.setImageView(it)
            }
            adView.setNativeAd(nativeAd)
        }

        private fun show(imageView: ImageView, drawable: Drawable?) {
            imageView.setImageDrawable(drawable)
            imageView.visibility = if (drawable != null) View.VISIBLE else View.GONE
        }
    }
}

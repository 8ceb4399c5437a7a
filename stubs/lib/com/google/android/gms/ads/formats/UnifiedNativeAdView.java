// Stands in for the Google Mobile Ads SDK's UnifiedNativeAdView (com.google.android.gms.ads.formats):
// the frame a native ad is shown in, usable from a layout. The SDK is told which views hold the
// ad's assets and which ad they show so it can count impressions and clicks; the stand-in counts
// none, so those calls keep nothing.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setImageView(View view) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}

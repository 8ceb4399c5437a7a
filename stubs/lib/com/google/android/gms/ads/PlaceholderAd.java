// Part of the Google Mobile Ads stand-in (com.google.android.gms.ads): the plain placeholder ad
// every request is filled with (headline, body and call to action as text, a plain image made in
// code), numbered so that each fill is a new ad, and the views the banner and interstitial show.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds every ad locally, unlike the Google Mobile Ads SDK, which fetches ads over the network:
 * each new instance takes the next number from one static counter shared by banners, interstitials
 * and native ads, so headlines run 1, 2, 3 across all of them, and its banner row, full-screen
 * page and native-ad assets are plain widgets and flat drawables made in code.
 */
final class PlaceholderAd {

    private static final AtomicInteger served = new AtomicInteger();

    final String headline;
    final String body;
    final String callToAction = "Open";

    PlaceholderAd(String adUnitId) {
        headline = "Placeholder ad " + served.incrementAndGet();
        body = "Served by the ad stand-in for unit " + adUnitId;
    }

    static Drawable image(Context context, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.rgb(0x26, 0xA6, 0x9A));
        drawable.setSize((int) (widthDp * density), (int) (heightDp * density));
        return drawable;
    }

    UnifiedNativeAd asNativeAd(Context context) {
        NativeAd.Image icon = imageAsset(image(context, 40, 40));
        List<NativeAd.Image> images = Collections.singletonList(imageAsset(image(context, 320, 160)));
        return new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return headline;
            }

            @Override
            public String getBody() {
                return body;
            }

            @Override
            public String getCallToAction() {
                return callToAction;
            }

            @Override
            public NativeAd.Image getIcon() {
                return icon;
            }

            @Override
            public List<NativeAd.Image> getImages() {
                return images;
            }
        };
    }

    /** A row: icon, headline, call to action. */
    View asBanner(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(image(context, 40, 40));
        row.addView(icon);
        row.addView(text(context, headline), new LinearLayout.LayoutParams(0, -2, 1f));
        row.addView(button(context, callToAction));
        return row;
    }

    /** Full screen: image, headline, body, call to action and a close button running onClose. */
    View asInterstitial(Context context, Runnable onClose) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        ImageView image = new ImageView(context);
        image.setImageDrawable(image(context, 320, 160));
        page.addView(image);
        page.addView(text(context, headline));
        page.addView(text(context, body));
        page.addView(button(context, callToAction));
        Button close = button(context, "Close");
        close.setOnClickListener(v -> onClose.run());
        page.addView(close);
        return page;
    }

    private static NativeAd.Image imageAsset(Drawable drawable) {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    private static TextView text(Context context, String value) {
        TextView text = new TextView(context);
        text.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        text.setText(value);
        return text;
    }

    private static Button button(Context context, String label) {
        Button button = new Button(context);
        button.setText(label);
        return button;
    }
}

/*
 * Holds an AdsHelper typed for UnifiedNativeAd, exposed as adsHelper.
 */
package com.rennenex.translator.core.ads

import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdsHelperBase(val adsHelper: AdsHelper<UnifiedNativeAd>)

/*
 * Chooses which default native renderer AdsHelperImpl builds for a slot.
 */
package com.rennenex.translator.core.ads

enum class NativeAdType {
    SMALL, MEDIUM, BANNER
}

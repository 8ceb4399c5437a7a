package com.sellevex.premium.launcher

/**
 * Opens a premium activity as it was built.
 */
interface PremiumActivityLauncher {
    fun launch()
}

package com.sellevex.premium.launcher

/**
 * A builder of a premium panel's activity, launching what it built.
 */
interface PremiumPanelBuilder : PremiumActivityLauncher

package com.sellevex.premium.visual

/**
 * The detail rows a panel shows, in order.
 */
class PremiumDetails(val details: List<PremiumDetailBinding>)

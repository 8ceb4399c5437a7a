package com.sellevex.premium

/**
 * A subscription product of the app; its expiration reminder is due daysPreExpiration days before
 * it expires.
 */
class SubscriptionInfo(val productId: String, val daysPreExpiration: Int)

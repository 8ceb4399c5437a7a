package com.zenvafen.billing.billingapi

/**
 * A subscription's details as the billing API gives them: when its current period ends, in
 * milliseconds since the epoch.
 */
class SubscriptionPurchase(val expiryTimeMillis: Long)

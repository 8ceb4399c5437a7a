package com.sellevex.premium.visual

/**
 * The regular price as the store formats it, currency included.
 */
class Price(val regular: String)

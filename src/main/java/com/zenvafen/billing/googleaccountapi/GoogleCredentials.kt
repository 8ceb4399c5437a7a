package com.zenvafen.billing.googleaccountapi

/**
 * The maker's Google account credentials that the billing API client is built with. This build
 * carries none (no key is made), so its requests go to the billing API without them.
 */
class GoogleCredentials

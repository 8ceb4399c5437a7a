package com.sellevex.premium

import com.sellevex.premium.launcher.PremiumActivityLauncher
import org.solovyev.android.checkout.Purchase

/**
 * Keeps the premium flag; the app names its subscriptions. The flag lives as long as the process:
 * the splash sets it again on every start from the store's purchases.
 */
abstract class PremiumHelperBase : PremiumHelper {

    /** Set on the splash's io thread and read on the main thread. */
    @Volatile
    private var userPremium = false

    override fun isUserPremium(): Boolean = userPremium

    override fun setUserPremium(premium: Boolean) {
        userPremium = premium
    }

    override fun processPurchase(purchase: Purchase) {
        if (getAllSubscriptions().any { it.productId == purchase.sku }) {
            setUserPremium(true)
        }
    }

    override fun openPremiumActivity(launcher: PremiumActivityLauncher) {
        launcher.launch()
    }
}

package com.sellevex.premium

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.billing.billingapi.SubscriptionPurchase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase
import java.util.concurrent.TimeUnit

/**
 * A purchase with the subscription details the billing API gives for it.
 */
typealias PurchaseDetails = Pair<Purchase, SubscriptionPurchase>

/**
 * Starts the checkout (on the main thread, as Checkout requires) and emits the store's purchases of
 * the app's subscriptions that are in the purchased state. The store lists a subscription only
 * until it expires.
 */
fun getNonExpiredPurchases(premiumHelper: PremiumHelper, checkout: ActivityCheckout): Single<List<Purchase>> =
    Single.create<List<Purchase>> { emitter ->
        checkout.start()
        checkout.loadInventory(Inventory.Request.create().loadPurchases(ProductTypes.SUBSCRIPTION), Inventory.Callback { products ->
            val productIds = premiumHelper.getAllSubscriptions().map { it.productId }
            emitter.onSuccess(products[ProductTypes.SUBSCRIPTION].purchases
                .filter { it.sku in productIds && it.state == Purchase.State.PURCHASED })
        })
    }.subscribeOn(AndroidSchedulers.mainThread())

/**
 * Asks the billing API for each purchase's subscription details, in order; an error for any
 * purchase (an unknown token, say) ends the Single with it.
 */
fun subscriptionDetailsTransformer(billingApiClient: BillingApiClient): SingleTransformer<List<Purchase>, List<PurchaseDetails>> =
    SingleTransformer { purchases ->
        purchases.flatMap { list ->
            Observable.fromIterable(list)
                .concatMapSingle { purchase ->
                    billingApiClient.getSubscription(purchase.packageName, purchase.sku, purchase.token)
                        .map { purchase to it }
                }
                .toList()
        }
    }

/**
 * Writes down each subscription's expiry, for the reminder once it has expired; with replace, the
 * ones written before and no longer among them are dropped.
 */
fun writeDownSubscriptionsToExpiredReminder(repository: SubscriptionReminderRepository, replace: Boolean): SingleTransformer<List<PurchaseDetails>, List<PurchaseDetails>> =
    SingleTransformer { details ->
        details.doOnSuccess { list ->
            repository.writeDownSubscriptions(list.associate { (purchase, subscription) -> purchase.sku to subscription.expiryTimeMillis }, replace)
        }
    }

/**
 * Schedules for each written-down subscription of the app a reminder daysPreExpiration days before
 * it expires.
 */
fun scheduleExpirationReminders(premiumHelper: PremiumHelper, repository: SubscriptionReminderRepository): SingleTransformer<List<PurchaseDetails>, List<PurchaseDetails>> =
    SingleTransformer { details ->
        details.doOnSuccess {
            val subscriptions = premiumHelper.getAllSubscriptions()
            repository.scheduleReminders(repository.getSubscriptions().mapNotNull { (productId, expiry) ->
                subscriptions.firstOrNull { it.productId == productId }
                    ?.let { productId to expiry - TimeUnit.DAYS.toMillis(it.daysPreExpiration.toLong()) }
            }.toMap())
        }
    }

/**
 * The user is premium when one of the subscriptions left has not expired yet.
 */
fun checkIfUserIsPremium(premiumHelper: PremiumHelper): SingleTransformer<List<PurchaseDetails>, List<PurchaseDetails>> =
    SingleTransformer { details ->
        details.doOnSuccess { list ->
            val now = System.currentTimeMillis()
            premiumHelper.setUserPremium(list.any { (_, subscription) -> subscription.expiryTimeMillis > now })
        }
    }

package com.sellevex.premium.data.reminder

import android.content.Context

/**
 * Keeps, across restarts, the user's subscriptions written down for the expired reminder (product
 * id -> expiry time) and the expiration reminders scheduled for them (product id -> reminder time),
 * both in milliseconds since the epoch.
 */
class SubscriptionReminderRepository(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * With replace, the subscriptions written before and missing from expiries are dropped;
     * otherwise they are kept and expiries is added to them.
     */
    fun writeDownSubscriptions(expiries: Map<String, Long>, replace: Boolean) {
        val editor = preferences.edit()
        if (replace) {
            getSubscriptions().keys.forEach { editor.remove(SUBSCRIPTION_PREFIX + it) }
        }
        expiries.forEach { (productId, expiry) -> editor.putLong(SUBSCRIPTION_PREFIX + productId, expiry) }
        editor.apply()
    }

    fun getSubscriptions(): Map<String, Long> = read(SUBSCRIPTION_PREFIX)

    /**
     * Replaces the scheduled reminders with these.
     */
    fun scheduleReminders(reminders: Map<String, Long>) {
        val editor = preferences.edit()
        getReminders().keys.forEach { editor.remove(REMINDER_PREFIX + it) }
        reminders.forEach { (productId, time) -> editor.putLong(REMINDER_PREFIX + productId, time) }
        editor.apply()
    }

    fun getReminders(): Map<String, Long> = read(REMINDER_PREFIX)

    private fun read(prefix: String): Map<String, Long> = preferences.all
        .filterKeys { it.startsWith(prefix) }
        .map { (key, value) -> key.removePrefix(prefix) to value as Long }
        .toMap()

    private companion object {
        const val PREFERENCES_NAME = "subscription_reminders"
        const val SUBSCRIPTION_PREFIX = "subscription_"
        const val REMINDER_PREFIX = "reminder_"
    }
}

package com.sellevex.premium.data.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Keeps, across restarts, the user's subscriptions written down for the expired reminder (product
 * id -> expiry time) and the expiration reminders scheduled for them (product id -> reminder time),
 * both in milliseconds since the epoch, and sets the alarms that bring SubscriptionReminderReceiver
 * at those times.
 */
class SubscriptionReminderRepository(private val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * With replace, the subscriptions written before and missing from expiries are dropped;
     * otherwise they are kept and expiries is added to them.
     */
    fun writeDownSubscriptions(expiries: Map<String, Long>, replace: Boolean) {
        val editor = preferences.edit()
        if (replace) {
            getSubscriptions().keys.forEach {
                editor.remove(SUBSCRIPTION_PREFIX + it)
                if (it !in expiries) alarmManager.cancel(alarm(SubscriptionReminderReceiver.ACTION_ENDED, it))
            }
        }
        expiries.forEach { (productId, expiry) -> editor.putLong(SUBSCRIPTION_PREFIX + productId, expiry) }
        editor.apply()
    }

    fun getSubscriptions(): Map<String, Long> = read(SUBSCRIPTION_PREFIX)

    /**
     * Replaces the scheduled reminders with these, and their alarms; sets again the expired
     * reminder of each written-down subscription.
     */
    fun scheduleReminders(reminders: Map<String, Long>) {
        val editor = preferences.edit()
        getReminders().keys.forEach {
            editor.remove(REMINDER_PREFIX + it)
            if (it !in reminders) alarmManager.cancel(alarm(SubscriptionReminderReceiver.ACTION_ENDS_SOON, it))
        }
        reminders.forEach { (productId, time) ->
            editor.putLong(REMINDER_PREFIX + productId, time)
            setAlarm(SubscriptionReminderReceiver.ACTION_ENDS_SOON, productId, time)
        }
        editor.apply()
        getSubscriptions().forEach { (productId, expiry) -> setAlarm(SubscriptionReminderReceiver.ACTION_ENDED, productId, expiry) }
    }

    fun getReminders(): Map<String, Long> = read(REMINDER_PREFIX)

    /** A time already past gets no alarm, and loses the one it had. */
    private fun setAlarm(action: String, productId: String, time: Long) {
        val alarm = alarm(action, productId)
        if (time > System.currentTimeMillis()) alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarm) else alarmManager.cancel(alarm)
    }

    /** One alarm for each kind of reminder and product. */
    private fun alarm(action: String, productId: String): PendingIntent =
        PendingIntent.getBroadcast(context, 0, Intent(context, SubscriptionReminderReceiver::class.java)
            .setAction(action).setData(Uri.fromParts(SubscriptionReminderReceiver.SCHEME, productId, null)), PendingIntent.FLAG_IMMUTABLE)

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

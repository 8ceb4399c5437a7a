/*
 * Each alarm broadcast posts one notification. It ensures the channel exists, then picks the text
 * from the intent's action and builds a notification that opens the app's launch activity. The
 * notification is posted under the product id carried in the intent's data and a fixed id, so a
 * later broadcast for the same product replaces the earlier notification: an ended notice takes
 * the place of the ends-soon one.
 */
package com.sellevex.premium.data.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.sellevex.premium.R

/**
 * Woken by the alarms of SubscriptionReminderRepository: tells the user that premium ends soon, or
 * that it has ended, in one notification a subscription that opens the app when tapped.
 */
class SubscriptionReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Creating the channel again on every broadcast leaves
        // an existing channel's settings as the user set them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.subscription_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Any action other than ACTION_ENDED, ACTION_ENDS_SOON included, gets the ends-soon text.
        val text = if (intent.action == ACTION_ENDED) R.string.subscription_reminder_ended else R.string.subscription_reminder_ends_soon
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(context.getString(text))
            .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
        // The tag is the product id from a subscription:productId data URI, so each product keeps
        // at most one notification.
        manager.notify(intent.data?.schemeSpecificPart, NOTIFICATION_ID, notification)
    }

    companion object {
        const val ACTION_ENDS_SOON = "com.sellevex.premium.action.SUBSCRIPTION_ENDS_SOON"
        const val ACTION_ENDED = "com.sellevex.premium.action.SUBSCRIPTION_ENDED"
        const val SCHEME = "subscription"
        private const val CHANNEL_ID = "subscription_reminders"
        private const val NOTIFICATION_ID = 1
    }
}

/*
 * Abstracts creating a notification channel and showing a notification for a PendingIntent.
 */
package app.notification

import android.app.PendingIntent

interface NotificationHelper {
    fun createChannel(channelId: String, channelName: String)
    fun showNotification(pendingIntent: PendingIntent, uniqueId: Int)
}

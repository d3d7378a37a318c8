/*
 * Posts notifications through the system NotificationManager. Before each build it fills a shared
 * NotificationBuilder with a request code and a PendingIntent.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Color
import android.os.Build
import sendButtonParent.NotificationBuilder

@Suppress("DEPRECATION")
class AndroidNotificationHelper(
    private val notificationManager: NotificationManager,
    private val notificationBuilder: NotificationBuilder
) : NotificationHelper {

    override fun createChannel(channelId: String, channelName: String) {
        // Channels exist from API 26, the first level above N_MR1; on older devices nothing is
        // created. The channel uses lights, a badge and private lock-screen visibility.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(channelId, channelName, importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    override fun showNotification(pendingIntent: PendingIntent, uniqueId: Int) {
        notificationBuilder.requestCode = uniqueId
        notificationBuilder.pendingIntent = pendingIntent
        // The notification id is fixed at 1, so each call replaces the notification shown before
        // it; uniqueId only becomes the builder's request code.
        notificationManager.notify(1, notificationBuilder.build())
    }
}

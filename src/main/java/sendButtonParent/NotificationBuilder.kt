package sendButtonParent

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.torrinex.blue.expense.R

/**
 * Builds the notification shown for an incoming push message: posted on the inbound e-mail channel,
 * with a fixed title and text, opening [pendingIntent] when tapped and closing itself then.
 * [requestCode] is the request code the caller made [pendingIntent] with.
 */
class NotificationBuilder(private val context: Context) {

    var pendingIntent: PendingIntent? = null

    var requestCode: Int = 0

    fun build(): Notification =
        NotificationCompat.Builder(context, context.getString(R.string.com_torrinex_app_notification_channel_id))
            .setSmallIcon(R.drawable.blue_ic_notification)
            .setContentTitle(context.getString(R.string.blue_notification_document_received_title))
            .setContentText(context.getString(R.string.blue_notification_document_received_text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
}

package com.torrinex.blue.fcm

import android.app.PendingIntent
import android.content.Intent
import app.devices.DeviceRegistration
import app.notification.NotificationHelper
import app.push.GeneratedFcmService
import com.google.firebase.messaging.RemoteMessage
import com.torrinex.blue.launcher.BlueMainActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Push service: registers every new push token with the backend and shows a notification for each
 * incoming message. Its fields are set by [GeneratedFcmService.onCreate] before anything else runs.
 */
class BlueFcmListenerService : GeneratedFcmService() {

    @Inject lateinit var deviceRegistration: DeviceRegistration
    @Inject lateinit var notificationHelper: NotificationHelper

    /**
     * The backend pushes to the token it knows, so a new token is registered at once. The request
     * outlives the service, which stops as soon as this returns; a failed registration is dropped
     * and the token is registered again on the next app start.
     */
    override fun onNewToken(token: String) {
        deviceRegistration.registerDevice(token)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    /**
     * A tap on the notification opens the app from its launcher activity. The request code is new
     * for each message, so the pending intents of earlier notifications stay valid.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val uniqueId = System.currentTimeMillis().toInt()
        val intent = Intent(this, BlueMainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(
            this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationHelper.showNotification(pendingIntent, uniqueId)
    }
}

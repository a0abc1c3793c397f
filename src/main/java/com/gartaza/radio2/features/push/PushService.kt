/*
 * Turns Firebase data messages into a system notification. onMessageReceived reads the title,
 * detail, link and image from the data map, downloads the image synchronously with Glide when one
 * is given, and hands everything to showNotification, which builds the notification and posts it
 * on channel "channel2". A tap opens the link when one is present and restarts MainActivity
 * otherwise. On each token refresh the device subscribes to topic "9".
 */
package com.gartaza.radio2.features.push

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.gartaza.radio2.MainActivity
import com.gartaza.radio2.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PushService : FirebaseMessagingService() {
    companion object {
        const val DEFAULT_ID = 0
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun showNotification(title: String?, detailNotification: String?, bitmapNotification: Bitmap?, linkNotification: String?) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.O) {
            // On Android O and later a channel must exist before posting; creating one with an
            // existing id keeps that channel rather than duplicating it.
            val channel = NotificationChannel("channel2", "channel2", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "channel2"
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // A null or empty link opens MainActivity in a fresh task, clearing any existing one; any
        // other string becomes the data of an ACTION_VIEW intent.
        val intent = if (linkNotification == null || linkNotification.isEmpty()) {
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(linkNotification)
            }
        }

        // FLAG_IMMUTABLE exists from API 23, and older versions pass no flags; request code 0 is
        // shared by every notification.
        val pendingIntent = if (sdk >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(this, DEFAULT_ID, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, DEFAULT_ID, intent, 0)
        }


        val notification = NotificationCompat.Builder(this, "channel2")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(detailNotification)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(detailNotification))
            .setAutoCancel(true)

        // A builder keeps only one style, so a loaded image replaces the big-text style set above.
        if (bitmapNotification != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.bigPicture(bitmapNotification)
            notification.setStyle(bigPictureStyle)
        }
        with(NotificationManagerCompat.from(this)) {
            // The fixed id 32145 makes each new push replace the previous notification instead of
            // stacking.
            notify(32145, notification.build())
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("TOPIC", remoteMessage.data.toString())
        val titleNotification = remoteMessage.data["title"]
        val detailNotification = remoteMessage.data["detail"]
        val extendedDetail = remoteMessage.data["longDetail"]
        val linkNotification = remoteMessage.data["link"]
        val imageNotification = remoteMessage.data["image"]
        val formatoType = remoteMessage.data["type"]

        try {
            if (imageNotification != null && imageNotification.isNotEmpty()) {
                // get() blocks until Glide finishes. If the download fails it throws, the empty
                // catch drops the message, and no notification is posted.
                val bitmap = Glide.with(this).asBitmap()
                    .load(imageNotification)
                    .error(null)
                    .submit()
                    .get()
                showNotification(titleNotification, detailNotification, bitmap, linkNotification) //DESCRIPCION DE LA NOTIFICACION
            } else
                showNotification(titleNotification, detailNotification, null, linkNotification)
        } catch (e: Exception) {
        }
    }

    override fun onNewToken(token: String) {
        Log.e("onNewToken", "Refreshed token: $token")
        // The subscription to topic 9 is repeated on every token refresh, and its completion
        // result is ignored.
        FirebaseMessaging.getInstance()
            .subscribeToTopic("9")
            .addOnCompleteListener { }
    }
}

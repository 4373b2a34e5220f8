/*
 * Runs a foreground service whose notification reopens VideoCallActivity. Callers start and stop
 * it through the companion's startService and stopService, which also keep the isRunning flag.
 * endCall first runs the registered onTaskRemovedCompletionHandler and then stops the service. The
 * service calls endCall itself when the user removes the app's task.
 */
package com.prilaren.videoCall.callService

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.prilaren.R
import com.prilaren.videoCall.VideoCallActivity

class VideoChatService : Service() {

   private val CHANNEL_ID = "video chat service"

    /**
     * Start-only service, so binding returns no binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * The notification text is the "inputExtra" set by startService. A null intent, as on a sticky
     * restart, leaves the text empty.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val input = intent?.getStringExtra("inputExtra")
        // The channel must exist before the notification is posted. Re-creating it on every start
        // has no effect beyond updating its name.
        createNotificationChannel()
        val notificationIntent = Intent(this, VideoCallActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
        )
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Mutual")
            .setContentText(input)
            .setSmallIcon(R.drawable.ic_current_logo)
            .setContentIntent(pendingIntent)
            .build()
        // After startForegroundService, this call must come promptly or the system stops the app.
        // The value 1 is the notification id.
        startForeground(1, notification)
         // START_STICKY asks the system to restart the service if it is killed.
         return START_STICKY
    }

    /**
     * Swiping the app away ends the call through the same path as an explicit hang-up.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        endCall(applicationContext)
    }

    private fun createNotificationChannel() {
        val serviceChannel = NotificationChannel(
            CHANNEL_ID,
            "Foreground Service Channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(serviceChannel)
    }

    companion object {

        /**
         * Only these companion helpers set it, so it reflects the last start or stop request, not
         * whether the service is actually running.
         */
        var isRunning = false

        var onTaskRemovedCompletionHandler: (() -> Unit)? = null

        fun startService(context: Context, message: String) {

            isRunning = true
            val startIntent = Intent(context, VideoChatService::class.java)
            startIntent.putExtra("inputExtra", message)
            ContextCompat.startForegroundService(context, startIntent)

        }

        fun stopService(context: Context) {
            isRunning = false
            val stopIntent = Intent(context, VideoChatService::class.java)
            context.stopService(stopIntent)
        }

        /**
         * The handler runs before the stop. If none is registered, only the stop happens.
         */
        fun endCall(context: Context) {
            onTaskRemovedCompletionHandler?.invoke()
            stopService(context)
        }
    }
}

// Stand-in for com.leanplum.LeanplumFirebaseServiceHandler of the Leanplum FCM SDK (the served
// leanplum-fcm 5.4.0 does not have it; no registry serves the version that does). Leanplum's
// marketing push service can't be had here: the handler takes the app's FCM calls and drops
// them, so every push goes on to the app's own handling.
package com.leanplum

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

class LeanplumFirebaseServiceHandler {
    fun onCreate(context: Context) {}

    fun onNewToken(token: String, context: Context) {}

    fun onMessageReceived(remoteMessage: RemoteMessage, context: Context) {}
}

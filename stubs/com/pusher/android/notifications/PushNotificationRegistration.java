/*
 * Stand-in for the Pusher Android push library's device registration
 * (com.pusher:pusher-websocket-android, served by no registry): the app's graph provides one
 * (PusherModule.providePusherNative) and the older chat screen holds it; no member of it is called.
 */
package com.pusher.android.notifications;

public class PushNotificationRegistration {
}

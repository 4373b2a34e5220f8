/*
 * Stand-in for the Pusher Android push library's interest subscription callback
 * (com.pusher:pusher-websocket-android, served by no registry): the two calls the app's listener
 * implements, told whether a change of the device's push interests went through.
 */
package com.pusher.android.notifications.interests;

public interface InterestSubscriptionChangeListener {
    void onSubscriptionChangeSucceeded();

    void onSubscriptionChangeFailed(int statusCode, String response);
}

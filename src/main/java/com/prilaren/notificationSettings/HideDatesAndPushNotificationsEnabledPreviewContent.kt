/*
 * Composable content that renders the fragment's Screen with the list built by
 * constructToolsListList(false, true).
 */
package com.prilaren.notificationSettings

import androidx.compose.runtime.Composable

class HideDatesAndPushNotificationsEnabledPreviewContent(private val fragment: NotificationSettingsFragment):
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        fragment.Screen(fragment.constructToolsListList(false, true))
    }
}

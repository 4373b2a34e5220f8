/*
 * Composable content that renders the fragment's Screen with the list built by
 * constructToolsListList(true, true).
 */
package com.prilaren.notificationSettings

import androidx.compose.runtime.Composable

class ShowDatesAndPushNotificationsEnabledPreviewContent(private val fragment: NotificationSettingsFragment):
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        fragment.Screen(fragment.constructToolsListList(true, true))
    }
}

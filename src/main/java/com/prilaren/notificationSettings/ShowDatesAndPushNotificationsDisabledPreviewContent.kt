/*
 * Composable content that renders the fragment's Screen with the list built by
 * constructToolsListList(true, false).
 */
package com.prilaren.notificationSettings

import androidx.compose.runtime.Composable

class ShowDatesAndPushNotificationsDisabledPreviewContent(private val fragment: NotificationSettingsFragment):
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        fragment.Screen(fragment.constructToolsListList(true, false))
    }
}

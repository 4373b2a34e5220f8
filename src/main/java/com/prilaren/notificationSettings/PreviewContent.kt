/*
 * Observes the view model's LiveData list as Compose state and renders the fragment's Screen only
 * when both nested values are non-null.
 */
package com.prilaren.notificationSettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

class PreviewContent(private val fragment: NotificationSettingsFragment):
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        val list = fragment.notificationSettingsViewModel.getList().observeAsState()
        list?.value?.value?.let { fragment.Screen(it) }
    }
}

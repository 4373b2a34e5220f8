/*
 * Shows the view-all-prompts screen as a navigation destination. It observes the view model's
 * replacing LiveData and passes that state to ViewAllPromptsScreen with the title shown.
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry

internal class ViewAllPromptsDestination(
    private val fragment: AboutYouFragment,
    private val list: List<AboutYouItem>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val replacing = fragment.aboutYouViewModel.isReplacing().observeAsState()
        // isReplacing stays false until the LiveData holds an item whose own value is not null.
        fragment.ViewAllPromptsScreen(
            list = list,
            isReplacing = replacing.value?.value ?: false,
            shouldShowTitle = true
        )
    }
}

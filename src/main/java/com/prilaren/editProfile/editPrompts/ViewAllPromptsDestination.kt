/*
 * Shows the view-all-prompts screen, with prompts grouped into lists under string keys, as a
 * navigation destination, and passes on the view model's replacing flag.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry

@Composable
internal fun EditPromptsFragment.ViewAllPromptsDestination(
    allPrompts: Map<String, List<AboutYouItem>>,

    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {

    val isReplacing = editPromptsViewModel.isReplacing().observeAsState()
    ViewAllPromptsScreen(
        allPrompts = allPrompts,
        isReplacing = isReplacing.value?.value ?: false,
        true
    )
}

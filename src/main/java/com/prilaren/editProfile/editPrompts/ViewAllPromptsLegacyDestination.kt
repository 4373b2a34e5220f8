/*
 * Shows the legacy view-all-prompts screen from one flat prompt list as a navigation destination,
 * and passes on the view model's replacing flag.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry

@Composable
internal fun EditPromptsFragment.ViewAllPromptsLegacyDestination(
    allPrompts: List<AboutYouItem>,

    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {

    val isReplacing = editPromptsViewModel.isReplacing().observeAsState()
    ViewAllPromptsLegacyScreen(
        allPrompts = allPrompts,
        isReplacing = isReplacing.value?.value ?: false,
        true
    )
}

/*
 * Navigates to the view-all-prompts route and does nothing when no controller is set.
 */
package com.prilaren.editProfile.editPrompts

internal suspend fun EditPromptsFragment.navigateToViewAllPrompts() {
    animatedNavController?.navigate("view_all_prompts")
}

/*
 * Navigates to the answer-prompt route and does nothing when no controller is set.
 */
package com.prilaren.editProfile.editPrompts

internal suspend fun EditPromptsFragment.navigateToAnswerPrompt() {
    animatedNavController?.navigate("answer_prompt")
}

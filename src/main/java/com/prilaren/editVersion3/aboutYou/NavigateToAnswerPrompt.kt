/*
 * Sends the fragment's nav controller to answer_prompt, skipping when it is null.
 */
package com.prilaren.editVersion3.aboutYou

class NavigateToAnswerPrompt(private val fragment: AboutYouFragment) {

    suspend operator fun invoke() = fragment.run {
        animatedNavController?.navigate("answer_prompt")
    }
}

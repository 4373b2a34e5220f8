/*
 * Embeds the answer-prompt fragment's layout in Compose through view binding for the legacy graph,
 * then links that fragment back to the enclosing EditPromptsFragment as its interactor.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.prilaren.composables.FragmentContainer
import com.prilaren.editProfile.editPrompts.EditPromptsFragment.Destination
import com.prilaren.editProfile.editPrompts.answerPrompt.AnswerPromptFragment

@Composable
internal fun EditPromptsFragment.AnswerPromptLegacyDestination(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {

    // This version's answer screen is added to the sheet (the shared compose_fragment_answer_prompt
    // layout names editVersion3's answer fragment), with this screen as its interactor.
    FragmentContainer(
        commit = { id ->
            add(id, AnswerPromptFragment().also {
                answerPromptFragment = it
                it.interactor = this@AnswerPromptLegacyDestination
            }, Destination.answerPrompt)
        },
        setFragCompletion = {}
    )
}

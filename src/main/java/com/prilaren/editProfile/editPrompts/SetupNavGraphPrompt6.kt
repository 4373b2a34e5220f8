/*
 * Embeds the answer-prompt fragment's layout in Compose through view binding, then links that
 * fragment back to the enclosing EditPromptsFragment as its interactor.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavBackStackEntry

import com.prilaren.databinding.ComposeFragmentAnswerPromptBinding
import com.prilaren.editProfile.editPrompts.answerPrompt.AnswerPromptFragment

@Composable
internal fun EditPromptsFragment.SetupNavGraphPrompt6(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {

    // The update block runs after inflation and again on recomposition, so the lookup and
    // setInteractor repeat; a null fragment leaves answerPromptFragment null and skips
    // setInteractor.
    AndroidViewBinding(factory = ComposeFragmentAnswerPromptBinding::inflate, update = {

        answerPromptFragment = answerPrompt.getFragment<AnswerPromptFragment?>()
        answerPromptFragment?.interactor = this@SetupNavGraphPrompt6
    })
}

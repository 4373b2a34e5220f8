/*
 * Shows the answer-prompt screen as a navigation destination by inflating a view binding inside
 * Compose. It then passes the hosted AnswerPromptFragment back to AboutYouFragment and makes
 * AboutYouFragment its interactor.
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavBackStackEntry

import com.prilaren.databinding.ComposeFragmentAnswerPromptBinding
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragment

internal class AnswerPromptDestination(private val fragment: AboutYouFragment) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // The update block runs after inflation and again on recomposition, so both links are set
        // again each time.
        AndroidViewBinding(ComposeFragmentAnswerPromptBinding::inflate) {
            fragment.answerPromptFragment = answerPrompt.getFragment<AnswerPromptFragment>()
            fragment.answerPromptFragment?.interactor = fragment
        }
    }
}

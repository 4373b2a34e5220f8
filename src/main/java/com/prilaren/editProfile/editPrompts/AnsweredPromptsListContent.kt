/*
 * Fills a lazy list with one answered-prompt item per entry, in list order; an empty list adds
 * nothing.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.foundation.lazy.LazyListScope

internal class AnsweredPromptsListContent(private val answeredPromptList: List<AboutYouItem>) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        for (item in answeredPromptList) {
            // The whole list is passed along so each item can work out its own number.
            LazyColumn.AnsweredPrompts(item, answeredPromptList)
        }
    }
}

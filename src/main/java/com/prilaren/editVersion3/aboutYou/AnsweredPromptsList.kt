/*
 * Adds one lazy-list item per answered prompt, each numbered against the whole list.
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.foundation.lazy.LazyListScope

class AnsweredPromptsList(private val answeredPromptList: List<AboutYouItem>) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        answeredPromptList.forEach { item ->
            this.item {
                // Equal entries share the first match's number.
                AnsweredPromptItem(item, answeredPromptList)(this)
            }
        }
    }
}

package com.prilaren.editVersion3.aboutYou

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AnsweredPromptItem(private val item: AboutYouItem, private val answeredPromptList: List<AboutYouItem>) {

    // Prompt cells are numbered from 1 by their position in the answered list
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        // indexOf finds the first equal item, so duplicates share a number and a missing item gets
        // 0.
        AboutYouAnsweredPromptCell(item, answeredPromptList.indexOf(item) + 1)

    }

}

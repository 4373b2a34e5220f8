/*
 * Emits one lazy-list item that shows an answered prompt cell with its position counted from 1.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListScope.AnsweredPrompts(
    item: AboutYouItem,
    answeredPromptList: List<AboutYouItem>
) {
    // indexOf finds the first equal entry, so an item at index 2 is shown as 3.
    item {
        // Positions shown to the user start at 1
        AboutYouAnsweredPromptCell(
            item,
            answeredPromptList.indexOf(item) + 1,
        )
    }
}

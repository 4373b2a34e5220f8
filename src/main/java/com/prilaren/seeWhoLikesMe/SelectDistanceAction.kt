/*
 * Saves DISTANCE as the selected sort option and marks only the first of three option states as
 * selected.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.runtime.MutableState

internal class SelectDistanceAction(
    private val fragment: SeeWhoLikesMeFragment,
    private val firstOptionSelected: MutableState<Boolean>,
    private val secondOptionSelected: MutableState<Boolean>,
    private val thirdOptionSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val editor = fragment.pref.edit()
        // If edit() returned null, this throws IllegalStateException before anything is written.
        checkNotNull(editor)

        editor.putString("selected_sort_option", "DISTANCE")
        // apply() changes the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply()

        firstOptionSelected.value = true
        secondOptionSelected.value = false
        thirdOptionSelected.value = false
    }
}

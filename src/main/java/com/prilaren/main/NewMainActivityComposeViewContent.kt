/*
 * Shows or hides the free note reveal coach mark on the activity's view as the admirers view
 * model's flag changes, treating a missing value as hidden.
 */
package com.prilaren.main

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState

private class NewMainActivityComposeViewContent(private val activity: NewMainActivity) {

    @Composable
    operator fun invoke() {

        val coachMarkIsVisibleObservable = activity.admirersViewModel.freeNoteRevealCoachMarkIsVisible
        val freeNoteRevealCoachMarkIsVisible = coachMarkIsVisibleObservable
            .observeAsState().value?.value ?: false

        // Keyed on the flag, so it runs once per change; a null binding skips the hide.
        LaunchedEffect(freeNoteRevealCoachMarkIsVisible) {
            if (freeNoteRevealCoachMarkIsVisible) {
                activity.showFreeRevealAvailable()
            } else {
                activity.binding?.freeNoteReveal?.visibility = View.GONE
            }
        }
    }
}

/** The free-note-reveal coach mark's content that the activity's compose view draws. */
@Composable
internal fun SetupComposeViewContent(activity: NewMainActivity) = NewMainActivityComposeViewContent(activity).invoke()

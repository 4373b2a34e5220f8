/*
 * Builds the edit-prompts composable on top of EditPromptsFragment. It stores a coroutine scope
 * and a bottom-sheet state on the fragment, reruns an effect on each change of the sheet's value
 * to keep the view model in step, and observes six LiveData values from the view model. A
 * preference flag then picks Screen or ScreenLegacy, and both get the same defaults for values
 * that are absent.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.prilaren.R
import com.prilaren.helper.abTests.getNewPromptsAvailable

internal class PreviewContent(private val fragment: EditPromptsFragment) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        val scope = rememberCoroutineScope()
        // Stored on the fragment so its code can launch coroutines in this composition's scope,
        // which is cancelled when the composable leaves.
        fragment.coroutineScope = scope

        // Starts hidden, and skipHalfExpanded together with NotHalfExpandedPredicate keeps the
        // sheet from resting half-open.
        fragment.modalSheetState =
            rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                confirmValueChange = NotHalfExpandedPredicate,
                skipHalfExpanded = true,
            )
        // Keyed on currentValue, so the check reruns each time the sheet settles at a new value;
        // settling at Hidden sets the view model's sheet flag to false.
        LaunchedEffect(fragment.modalSheetState.currentValue) {
            fragment.hideBottomSheetIfHidden()
        }
        // observeAsState gives null until a LiveData emits, which is why each value below has a
        // fallback.
        val unansweredPromptsState by fragment.editPromptsViewModel.unansweredPrompts.observeAsState()
        val unansweredPromptsLegacyState by fragment.editPromptsViewModel.unansweredPromptsLegacy.observeAsState()
        val answeredPromptListState by fragment.editPromptsViewModel.answeredPromptList.observeAsState()
        val showBottomSheetState by fragment.editPromptsViewModel.showBottomSheet.observeAsState()
        val currentDestinationState by fragment.editPromptsViewModel.currentDestination.observeAsState()
        val descriptionState by fragment.editPromptsViewModel.description.observeAsState()

        if (getNewPromptsAvailable(fragment.presenter.pref)) {
            val unansweredPrompts = unansweredPromptsState
            val showBottomSheet = showBottomSheetState
            // With no destination yet, the view-all route is used, the same route
            // navigateToViewAllPrompts goes to.
            val destinationParams =
                currentDestinationState?.value
                    ?: "view_all_prompts"
            val answeredPrompts = answeredPromptListState?.value
                    ?: emptyList<AboutYouItem>()
            val description =
                descriptionState?.value
                    ?: stringResource(R.string.about_you_desc)
            fragment.Screen(
                unansweredPrompts,
                answeredPrompts,
                showBottomSheet?.value
                    ?: false,
                destinationParams,
                description,
            )
        } else {
            // Only this branch reads the legacy unanswered list, which falls back to an empty
            // list.
            val unansweredPromptsLegacy =
                unansweredPromptsLegacyState?.value
                    ?: emptyList<AboutYouItem>()
            val showBottomSheet = showBottomSheetState
            val destinationParams =
                currentDestinationState?.value
                    ?: "view_all_prompts"
            val answeredPrompts = answeredPromptListState?.value
                    ?: emptyList<AboutYouItem>()
            val description =
                descriptionState?.value
                    ?: stringResource(R.string.about_you_desc)
            fragment.ScreenLegacy(
                unansweredPromptsLegacy,
                answeredPrompts,
                showBottomSheet?.value
                    ?: false,
                destinationParams,
                description,
            )
        }
    }
}

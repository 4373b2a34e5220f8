/*
 * Builds the fragment's screen: it stores a coroutine scope and a sheet state that starts hidden
 * on the fragment, updates the view model whenever the sheet value changes, and feeds the screen
 * from five observed view-model values with defaults.
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import com.prilaren.R

@OptIn(ExperimentalMaterialApi::class)
class PreviewContent(private val fragment: AboutYouFragment) {

    @Composable
    operator fun invoke() = fragment.run {
        // remember keeps the same scope and sheet state across recompositions, so these fragment
        // fields stay stable.
        coroutineScope = rememberCoroutineScope()
        modalSheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            confirmValueChange = remember { NotHalfExpanded() },
            skipHalfExpanded = true
        )

        // Reruns on every change of the sheet's current value, so hiding the sheet clears the view
        // model's show flag.
        LaunchedEffect(modalSheetState.currentValue) {
            PreviewHiddenSheetEffect(this@run)()
        }

        val aboutYouItemList by aboutYouViewModel.getList().observeAsState()
        val answeredPromptList by aboutYouViewModel.getAnsweredPromptList().observeAsState()
        val showBottomSheet by aboutYouViewModel.getShowBottomSheet().observeAsState()
        val currentDestination by aboutYouViewModel.getCurrentDestination().observeAsState()
        val description by aboutYouViewModel.getDescription().observeAsState()

        // Null values fall back to empty lists, a hidden sheet, the view_all_prompts route and the
        // default description string.
        Screen(
            aboutYouItemList?.value ?: emptyList(),
            answeredPromptList?.value ?: emptyList(),
            showBottomSheet?.value ?: false,
            currentDestination?.value ?: "view_all_prompts",
            description?.value ?: stringResource(R.string.about_you_desc)
        )
    }
}

/*
 * Draws the locked grid screen's body by showing exactly one state, checked in priority order:
 * loading, out of profiles, error, then the list. Each flag is a State wrapping a nullable
 * MutableState, so either a null holder or false counts as hidden. Button clicks are handed to
 * PreviewAction objects built on the fragment, and the list is drawn by the fragment's
 * SWLMFreeList with the shared grid state.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.prilaren.R
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.LottieLoader
import com.prilaren.seeWhoLikesMe.SWLMError
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SWLMOutOfProfiles
import com.prilaren.seeWhoLikesMe.SWLMSkeletonLoader

internal class PreviewLockedGridContent(
    private val loaderIsVisibleObj: State<MutableState<Boolean>?>,
    private val outOfProfilesIsVisibleObj: State<MutableState<Boolean>?>,
    private val fragment: SeeWhoLikesMeLockedGridFragment,
    private val errorIsVisibleObj: State<MutableState<Boolean>?>,
    private val listObj: State<MutableState<List<SWLMListState>>?>,
    private val listState: LazyGridState,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The loader wins over every other flag: if the loader and error flags are both true,
            // only the loader is shown.
            if (loaderIsVisibleObj.value?.value == true) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The Box stacks its children, so the skeleton is drawn first and the Lottie
                    // loader sits on top of it, both anchored top-start.
                    SWLMSkeletonLoader()
                    LottieLoader()
                }
            } else if (outOfProfilesIsVisibleObj.value?.value == true) {
                // Reached only when the loader is hidden; the filled primary button uses the
                // invite label and the bordered button uses the upgrade label.
                SWLMOutOfProfiles(
                    highButton = ButtonItem(
                        R.string.admirers_empty_invite,
                        onClick = PreviewAction2(fragment),
                        type = ButtonTypes.PRIMARY
                    ),
                    lowButton = ButtonItem(
                        R.string.actions_upgrade,
                        onClick = PreviewAction3(fragment),
                        type = ButtonTypes.PRIMARY_BORDER
                    )
                )
            } else if (errorIsVisibleObj.value?.value == true) {
                // Shown only when both loading and out-of-profiles flags are off, even if list
                // data is present.
                SWLMError(
                    highButton = ButtonItem(
                        R.string.actions_refresh,
                        onClick = PreviewAction4(fragment),
                        type = ButtonTypes.PRIMARY_BORDER
                    ),
                    lowButton = ButtonItem(
                        R.string.support_contact_support,
                        onClick = PreviewAction5(fragment),
                        type = ButtonTypes.GREY_TEXT
                    )
                )
            } else {
                // When every flag is off but the list holder is null, the column stays empty; an
                // empty list is still passed on to SWLMFreeList.
                listObj.value?.value?.let {
                    fragment.SWLMFreeList(
                        it, listState
                    )
                }
            }
        }
    }
}

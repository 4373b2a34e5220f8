/*
 * Builds the profile header, choosing its content by whether the fragment has a speedDatingUser.
 * With one, it shows only the selected speed-dating user's status, read from
 * speedDatingListViewModel. Without one, it shows pills built from viewProfileViewModel's
 * shared-trait count, shared-tag count and online status. Every value is read through
 * observeAsState, so a LiveData emission recomposes the header.
 */
package com.prilaren.viewProfile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prilaren.composables.MutualFlowRow
import com.prilaren.composables.ProfilePills
import com.prilaren.composables.Status

@Composable
fun ProfileHeaderContent(fragment: ViewProfileFragment) {
    if (fragment.speedDatingUser != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            MutualFlowRow(
                horizontalGap = 8.dp,
                verticalGap = 8.dp,
                horizontalArrangement = Alignment.Start
            ) {
                // The chain yields null until the LiveData emits and its wrapper holds a user, so
                // the row stays empty until then.
                val user = fragment.speedDatingListViewModel.getSelectedUserLiveData().observeAsState()
                    .value?.value
                val status = user?.status
                if (status != null) {
                    Status(status)
                }
            }
        }
    } else {
        // These counts are null before their first emission, and the fallbacks below show them as
        // 0.
        val sharedTraitsCount by fragment.viewProfileViewModel.getSharedTraitsCount().observeAsState()
        val sharedInterestsCount by fragment.viewProfileViewModel.getSharedTagsCount().observeAsState()
        val status = fragment.viewProfileViewModel.getOnlineStatus().observeAsState().value?.value

        ProfilePills(
            sharedTraitsCount?.value ?: 0,
            sharedInterestsCount?.value ?: 0,
            onlineStatus = status
        )
    }
}

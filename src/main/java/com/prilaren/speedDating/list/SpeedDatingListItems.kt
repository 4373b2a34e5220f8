/*
 * Builds the speed dating list's lazy column content: one tappable card per visible user, then a
 * refresh card when some loaded profiles are still hidden. Instances are passed as a
 * (LazyListScope) -> Unit, so the column calls invoke with its scope, and the two State holders
 * supply the current user list and hidden count. Taps write selection and request flags onto the
 * fragment and its ViewModel before navigating to the profile screen, while refresh hands control
 * to the ViewModel's updateList.
 */
package com.prilaren.speedDating.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.Card
import com.prilaren.composables.SpeedDatingListItem
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

/**
 * LazyList DSL block: renders one [SpeedDatingListItem] per visible user plus the
 * "more people have joined – refresh" card when [hiddenProfilesCount] > 0. Tapping a
 * card opens the profile; tapping refresh triggers [SpeedDatingListViewModel.updateList].
 */
class SpeedDatingListItems(
    private val hiddenProfilesCount: State<MutableState<Int>?>,
    private val visibleUsersDelegate: State<SnapshotStateList<SpeedDatingUser>?>,
    private val fragment: SpeedDatingListFragment,
) : (LazyListScope) -> Unit {
    /**
     * Users are added with one item call each and no keys, so rows are tracked by position; a null
     * list adds no user rows, but the refresh card can still appear.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        /**
         * Render one item per visible user, if the list is available
         */
        visibleUsersDelegate.value?.let { userList ->
            userList.forEach { user ->
                lazyColumn.item {
                    // The click handler writes state in a fixed order before navigating: exit flag
                    // off, selected user stored, declined chat cleared with null, request sending
                    // allowed. These writes happen even when userId is null, and in that case no
                    // navigation follows.
                    SpeedDatingListItem(
                        user = user,
                        onClick = {
                            Analytics.track("speed_dating_profile_tap", AnalyticsTrackerSelector.FIREBASE)
                            fragment.shouldExitSpeedDating = false
                            fragment.vm.selectedUser = user
                            fragment.vm.addDeclinedChat(null)
                            fragment.vm.shouldBeAbleToSendRequest = true
                            user.userId?.let { userId ->
                                navigateSafe(
                                    fragment.navController,
                                    MobileNavigationDirections.actionGlobalNavigationViewProfile(
                                        userId,
                                        false,
                                        false,
                                        false,
                                        "SpeedDatingListFragment",
                                        speedDatingUser = user,
                                    ),
                                )
                            }
                        },
                    )
                }
            }
        }

        /**
         * Check if there is any profiles loaded that aren't visible yet
         */
        if ((hiddenProfilesCount.value?.value ?: 0) > 0) {
            // Both the outer State and its inner MutableState may be null, and either case counts
            // as 0, so the card appears only for a positive count: 3 shows it, while 0 or null
            // hides it.
            lazyColumn.item {
                Card {
                    Column(
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(
                            text = stringResource(R.string.speed_dating_more_people_have_joined),
                            style = AppTheme.typography.h8,
                            color = AppTheme.colors.textPrimary,
                            modifier = Modifier.padding(top = AppTheme.spaces.xxL),
                        )

                        // The count is read again for the format argument with the same null-to-0
                        // fallback, so with 3 hidden profiles the string receives 3.
                        Text(
                            text = stringResource(R.string.speed_dating_refresh_to_see_more, hiddenProfilesCount.value?.value ?: 0),
                            style = AppTheme.typography.body4,
                            color = AppTheme.colors.textPrimary,
                            modifier = Modifier.padding(top = AppTheme.spaces.medium),
                        )
                    }

                    // The button is placed after the text Column inside the Card. Tapping it only
                    // calls the ViewModel's updateList, and this block then renders from whatever
                    // the two observed states hold.
                    ButtonBasedOnType(
                        item = ButtonItem(
                            titleId = R.string.actions_refresh,
                            onClick = {
                                fragment.vm.updateList()
                            },
                            buttonType = ButtonTypes.PRIMARY,
                        ),
                        modifier = Modifier
                            .padding(
                                top = AppTheme.spaces.medium,
                                bottom = AppTheme.spaces.large,
                            ),
                    )
                }
            }
        }
    }
}

/*
 * Shows the reveal-notes tab. It displays a loader until the reveal view model reports loading is
 * done, then either an empty view or a note list wrapped with a fading premium upgrade button.
 * Every value comes from a view model as LiveData holding a MutableState, and each is unwrapped
 * with a fallback for when nothing has been posted yet. Two effects run beside the UI: one once on
 * entry with the premium flag, and one on every lifecycle change with the admirer count.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.currentStateAsState
import com.prilaren.composables.AppPreview
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.composables.navGraphs.SWLMNavGraph
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.seeWhoLikesMe.AdmirersViewModel
import com.prilaren.seeWhoLikesMe.ListWithFadePremiumUpgradeButton
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

/**
 * Most callbacks pass straight through to the list content, and onOpenPaywall also drives the
 * upgrade button.
 */
@SWLMNavGraph
@Composable
fun RevealNotesScreen(
    vm: RevealNotesViewModel,
    admirersViewModel: AdmirersViewModel,
    onExpandProfile: (String, Boolean) -> Unit,
    onDislike: (profileId: String, noteId: String) -> Unit,
    onOpenPaywall: () -> Unit,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    pref: SharedPreferences
) {
    AppPreview {
        Box(modifier = Modifier) {
            // The view models expose their values as LiveData of MutableState
            val premiumEnabled = seeWhoLikesMeViewModel.premiumEnabled.observeAsState().value?.value ?: false
            // Falls back to true, so the loader stays up until the view model posts a value.
            val loaderIsVisible = vm.loaderIsVisible.observeAsState().value?.value ?: true

            // Keyed on Unit, so this runs once on first composition with the premium value read
            // then, and a later change of premiumEnabled does not restart it.
            LaunchedEffect(Unit) { premiumEffect(premiumEnabled) }

            if (loaderIsVisible) {
                LottieLoader(AppTheme.colors.background)
            } else {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val activeGoldNotes = admirersViewModel.activeGoldNotes.observeAsState().value?.value ?: emptyList()
                    val freeRevealString = admirersViewModel.freeRevealString.observeAsState().value?.value ?: ""
                    val freeRevealNotes = admirersViewModel.notes.observeAsState().value?.value ?: emptyList()
                    // Left nullable with no fallback because a null here means no revealed
                    // standard note, which feeds the empty check below.
                    val revealNote = vm.revealedStandardNote.observeAsState().value?.value

                    // The empty view appears only when gold notes, free notes and the revealed
                    // note are all absent, so any one of them is enough to show the list.
                    if (activeGoldNotes.isEmpty() && freeRevealNotes.isEmpty() && revealNote == null) {
                        RevealNotesEmptyView { vm.refresh() }
                    } else {
                        val listState = rememberLazyListState()
                        // Remembered per list state so derivedStateOf recomposes only when the
                        // boolean flips, not on every scroll offset change.
                        val buttonVisible by remember(listState) {
                            derivedStateOf { listState.upgradeButtonIsVisible() }
                        }
                        // totalCount leaves out the revealed standard note, so 2 gold and 3 free
                        // notes give 5 even with revealNote set. The button is hidden for premium
                        // users whatever the scroll position.
                        ListWithFadePremiumUpgradeButton(
                            onUpgradeNow = { onOpenPaywall() },
                            totalCount = activeGoldNotes.size + freeRevealNotes.size,
                            upgradeButtonIsVisible = buttonVisible && !premiumEnabled
                        ) {
                            noteListContent(
                                viewModel = vm,
                                premiumEnabled = premiumEnabled,
                                freeRevealNotes = freeRevealNotes,
                                activeGoldNotes = activeGoldNotes,
                                freeRevealString = freeRevealString,
                                revealNote = revealNote,
                                pref = pref,
                                listState = listState,
                                onOpenPaywall = onOpenPaywall,
                                onExpandProfile = onExpandProfile,
                                admirersViewModel = admirersViewModel,
                                onDislike = onDislike
                            )
                        }
                    }
                }
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        val lifecycleState by lifecycleOwner.lifecycle.currentStateAsState()
        val admirerCount = seeWhoLikesMeViewModel.admirerCount.observeAsState().value?.value
        // Keyed on lifecycleState, so this restarts on each lifecycle transition, such as
        // returning to RESUMED, and passes the admirer count observed at that recomposition, which
        // can still be null.
        LaunchedEffect(lifecycleState) { revealCountEffect(admirerCount, lifecycleState, vm) }
    }
}

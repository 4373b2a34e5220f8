/*
 * Shows the reveal-notes tab. It displays a loader until the reveal view model reports loading is
 * done, then either an empty view or a note list wrapped with a fading premium upgrade button.
 * Every value comes from a view model as LiveData holding a MutableState, and each is unwrapped
 * with a fallback for when nothing has been posted yet. Two effects run beside the UI: one once on
 * entry with the premium flag, and one on every lifecycle change with the admirer count.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prilaren.R
import com.prilaren.composables.AdjustableBottomPaddingLazyColumn
import com.prilaren.composables.AnimateComposeTransition
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Card
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.primaryButton
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.composables.navGraphs.SWLMNavGraph
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.GoldNote
import com.prilaren.dataobjects.Note
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.seeWhoLikesMe.AdmirersViewModel
import com.prilaren.seeWhoLikesMe.ListWithFadePremiumUpgradeButton
import com.prilaren.seeWhoLikesMe.upgradeButtonIsVisible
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
            LaunchedEffect(Unit) { FreeNotesViewTracker(premiumEnabled)() }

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
                        RevealNotesEmptyView(NavigateHomeAction(vm))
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
                            NoteListContent(
                                vm = vm,
                                isPremium = premiumEnabled,
                                listOfStandardNotes = freeRevealNotes,
                                listOfProNotes = activeGoldNotes,
                                timerString = freeRevealString,
                                revealedStandardNote = revealNote,
                                pref = pref,
                                state = listState,
                                onOpenPaywall = onOpenPaywall,
                                onExpandProfile = onExpandProfile,
                                admirersViewModel = admirersViewModel,
                                onDislike = onDislike
                            )(it)
                        }
                    }
                }
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        val lifecycleState = lifecycleOwner.lifecycle.currentStateAsState()
        val admirerCount = seeWhoLikesMeViewModel.admirerCount.observeAsState().value
        // Keyed on lifecycleState, so this restarts on each lifecycle transition, such as
        // returning to RESUMED, and passes the admirer count observed at that recomposition, which
        // can still be null.
        LaunchedEffect(lifecycleState.value) { PersistentBadgeUpdater(admirerCount, lifecycleState, vm)() }
    }
}

/*
 * Renders the notes screen as one lazy column with a gold-notes section followed by a
 * standard-notes section, each opened by a header that can carry a dismissible tip. NoteList reads
 * the two tip-seen flags from SharedPreferences, keeps them in remembered state and hands each to
 * noteListHeaderAndTipItem together with a close callback. Closing a tip updates the state so the
 * screen recomposes, then saves the flag. Between the standard header and the standard notes, an
 * A/B-test flag and the premium status decide whether the free-reveal item is inserted.
 */
@Composable
internal fun NoteList(
    proNotes: List<GoldNote>,
    standardNotes: List<Note>,
    timerString: String,
    revealedStandardNote: Note?,
    nextInLineIsVisible: Boolean,
    hasFreeNoteReveal: Boolean,
    isPremium: Boolean,
    preferences: SharedPreferences,
    model: AbTestViewModel = viewModel(),
    state: LazyListState,
    revealStandardNote: (Note) -> Unit,
    openPaywall: () -> Unit,
    onExpandProfile: (userId: String, expand: Boolean) -> Unit,
    bottomPadding: Dp,
    onDislike: (userId: String, noteId: String, isLiked: Boolean) -> Unit
) {
    // Whether the user already dismissed the tip of each section, persisted in preferences
    val (hasSeenGoldNotesTip, setHasSeenGoldNotesTip) = remember { mutableStateOf(preferences.getBoolean("has_seen_gold_notes_tip", false)) }
    // Because remember has no key, these preferences are read only on first composition; later
    // writes by other code are not picked up until this composable leaves and re-enters the
    // composition.
    val (hasSeenStandardNotesTip, setHasSeenStandardNotesTip) = remember { mutableStateOf(preferences.getBoolean("has_seen_standard_notes_tip", false)) }
    // Extra bottom padding is added only for non-premium users.
    AdjustableBottomPaddingLazyColumn(
        state = state,
        addBottomPadding = !isPremium,
        bottomPadding = bottomPadding,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        // The gold section passes false for the free-reveal flag whatever the caller's
        // hasFreeNoteReveal value is.
        noteListHeaderAndTipItem(
            hasSeenTip = hasSeenGoldNotesTip,
            hasFreeNoteReveal = false,
            timerString = "",
            listSize = proNotes.size,
            isGoldNote = true,
            isPremium = isPremium,
            onClose = {
                setHasSeenGoldNotesTip(true)
                preferences.edit().putBoolean("has_seen_gold_notes_tip", true).apply()
            },
            titleId = R.string.paid_notes_section_title
        )

        // Gold notes are added without keys, so their items are identified only by position in the
        // list.
        proNotes.forEach { item ->
            item {
                GoldNoteItem(
                    goldNote = item,
                    isPremium = isPremium,
                    onExpandProfile = onExpandProfile,
                    onDislike = onDislike
                ).Content(this)
            }
        }
        // The state setter in onClose runs before the preference write, so the tip is gone on the
        // next recomposition even though apply saves the flag asynchronously.
        noteListHeaderAndTipItem(
            hasSeenTip = hasSeenStandardNotesTip,
            hasFreeNoteReveal = hasFreeNoteReveal,
            timerString = timerString,
            listSize = standardNotes.size,
            isGoldNote = false,
            isPremium = isPremium,
            onClose = {
                setHasSeenStandardNotesTip(true)
                preferences.edit().putBoolean("has_seen_standard_notes_tip", true).apply()
            },
            titleId = R.string.standard_notes_name
        )
        // Requires both the flag from the A/B test model and a non-premium user; for premium users
        // both the free-reveal item and the next-in-line item are skipped.
        if (model.getFreeNoteRevealedEnabled() && !isPremium)
        {
            item {
                FreeNoteRevealItem(
                    hasFreeNoteReveal = hasFreeNoteReveal,
                    revealedStandardNote = revealedStandardNote,
                    onExpandProfile = onExpandProfile,
                    onDislike = onDislike,
                    openPaywall = openPaywall,
                    revealStandardNote = revealStandardNote,
                    standardNotes = standardNotes
                ).Content(this)
            }
        // This check is nested inside the free-reveal block, so NextInLineNote appears only when
        // nextInLineIsVisible is true and the outer condition also holds.
        if (nextInLineIsVisible)
        {
        item {
            NextInLineNote()
        }
            }
        }
        // Each standard note is keyed by its id, which keeps item state with the note when the
        // list changes; ids must be unique, since LazyColumn rejects duplicate keys.
        standardNotes.forEachIndexed { _, standardNote ->
            item(key = "standardNote${standardNote.id}") {
                NoteItemContent(
                    note = standardNote,
                    isPremium = isPremium,
                    openPaywall = openPaywall,
                    onExpandProfile = onExpandProfile,
                    onDislike = onDislike
                )(this)
            }
        }

    }
}

/**
 * Adds at most one item, a column holding the header and, until dismissed, the tip. For example,
 * with the tip already seen and listSize 0, nothing is added and the section disappears.
 */
private fun LazyListScope.noteListHeaderAndTipItem(
    hasSeenTip: Boolean,
    hasFreeNoteReveal: Boolean,
    timerString: String,
    listSize: Int,
    isGoldNote: Boolean,
    isPremium: Boolean,
    titleId: Int,
    onClose: () -> Unit
) {
    // The section header is shown while the tip is pending or the section has notes
    if (!hasSeenTip || listSize > 0) {
        item {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NoteListHeader(
                    titleId = titleId,
                    timerString = timerString,
                    count = listSize,
                    hasFreeNoteReveal = hasFreeNoteReveal,
                    isGoldNote = isGoldNote,
                    isPremium = isPremium,
                )
               // Once hasSeenTip is true, the column holds only the header, and it is shown only
               // while the section has notes.
               if (!hasSeenTip)
               {
                   NoteTip(
                       isGoldNote = isGoldNote,
                       isPremium = isPremium,
                       onClose = { onClose() }
                   )
               }
            }
        }
    }
}

/*
 * Draws the header row for a list of notes: a title, a bordered pill holding the count and, behind
 * an A/B flag, a free-reveal label pushed to the far right. The gold flag gives the pill the
 * accent color instead of the primary one and, like premium, hides the free-reveal area. When a
 * free reveal is available, the label shows alone; otherwise it is dimmed and stacked above the
 * caller's timer text.
 */
/**
 * abTestViewModel defaults to viewModel(), so the flag comes from the view model of the current
 * owner. isPremium defaults to false, so callers that leave it out still get the free-reveal area.
 */
@Composable
private fun NoteListHeader(
    titleId: Int,
    timerString: String,
    count: Int,
    hasFreeNoteReveal: Boolean,
    isGoldNote: Boolean,
    isPremium: Boolean = false,
    abTestViewModel: AbTestViewModel = viewModel()
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(top = AppTheme.spaces.s)
    ) {
        Text(
            text = stringResource(titleId),
            style = AppTheme.typography.h5,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.padding(end = AppTheme.spaces.xS)
        )
        val pillButtonBorder = AppTheme.shapes.pillButton
        // One color drives both the pill border and the count digits, so the two always match. For
        // example, a gold note gets an accent border and accent digits.
        val color = if (isGoldNote) AppTheme.colors.accent else AppTheme.colors.primary
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .border(BorderStroke(1.dp, color), pillButtonBorder)
                .background(AppTheme.colors.background, pillButtonBorder)
                .padding(horizontal = 12.dp, vertical = 0.dp)
        ) {
            // The count is shown as-is, with no formatting or cap, so larger numbers make the pill
            // wider.
            Text(
                text = "$count",
                color = color,
                style = AppTheme.typography.h5,
            )
        }
        // All three conditions must hold. For example, a gold note with the flag on shows nothing
        // here.
        if (abTestViewModel.getFreeNoteRevealedEnabled() && !isGoldNote && !isPremium) {
            // The weighted spacer takes up the row's leftover width, which pushes the following
            // text to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            if (hasFreeNoteReveal) {
                Text(
                    text = stringResource(R.string.notes_free_reveal),
                    style = AppTheme.typography.h6,
                    color = AppTheme.colors.textSecondary,
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier
                ) {
                    Text(
                        text = stringResource(R.string.notes_free_reveal),
                        style = AppTheme.typography.h6,
                        color = AppTheme.colors.textTertiary,
                    )

                    // The timer string is shown verbatim. End alignment keeps it flush with the
                    // label above, inside a Column that also aligns to the end.
                    Text(
                        text = timerString,
                        style = AppTheme.typography.h6,
                        color = AppTheme.colors.textTertiary,
                        textAlign = TextAlign.End,
                    )
                }

            }
        }
    }
}

/*
 * Renders a note tip card: an icon, a title and a description chosen from whether the note is gold
 * and whether the user is premium, with a link row only for gold notes. A separate full-width row
 * carries a close button that only reports taps through onClose. The card keeps no state of its
 * own.
 */
// Tip card with a title, a description, an optional divider and link for paid notes,
// and a close button.
@Composable
private fun NoteTip(
    isGoldNote: Boolean,
    isPremium: Boolean,
    onClose: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(top = AppTheme.spaces.s)
            .fillMaxWidth(),
        backgroundColor = AppTheme.colors.grey100
    ) {
        // With TopStart alignment, both Rows start at the same top-left origin, so the
        // close-button row overlaps the content row instead of sitting below it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .padding(AppTheme.spaces.m),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The title depends only on isGoldNote; isPremium has no effect on it.
                val title = if (isGoldNote) R.string.paid_notes_section_title else R.string.standard_notes_section_title
                // isGoldNote takes precedence over isPremium. For example, gold=true with
                // premium=false gives the paid description, and gold=false with premium=true gives
                // the premium standard description.
                val description = if (isGoldNote) R.string.paid_notes_tip_description else if (isPremium) R.string.standard_notes_tip_description_premium else R.string.standard_notes_tip_description_free

                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = if (isGoldNote) R.drawable.ic_note_gold else R.drawable.ic_note_standard),
                    contentDescription = null
                )

                Column(
                    modifier = Modifier.padding(start = AppTheme.spaces.base),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = title),
                        style = AppTheme.typography.h5,
                        color = AppTheme.colors.cGrey900
                    )
                    Text(
                        text = stringResource(id = description),
                        style = AppTheme.typography.bodyBase,
                        color = AppTheme.colors.textTertiary
                    )

                    // The context is read here in composable scope because the clickable lambda
                    // runs outside composition and cannot read CompositionLocals. It is captured
                    // for noteTipClick.
                    val context = LocalContext.current
                    // Standard notes end after the description; only gold notes get the divider
                    // and the tappable link text.
                    if (isGoldNote) {
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(
                                    vertical = AppTheme.spaces.base
                                )
                        )
                        Text(
                            modifier = Modifier.clickable { OpenNotesFaq(context)() },
                            text = stringResource(R.string.paid_notes_tip_button),
                            style = AppTheme.typography.h5,
                            color = AppTheme.colors.primary
                        )
                    }

                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer fills whatever width remains, pushing the button to the end
                // edge; this relies on fillMaxWidth on the row.
                Spacer(modifier = Modifier.weight(1f))
                // Tapping close only calls onClose, so the caller must remove the card itself.
                ActionButtonLarge(
                    modifier = Modifier.background(AppTheme.colors.grey200),
                    onClick = onClose,
                    imageSize = 15.dp,
                    iconId = R.drawable.ic_close
                )
            }
        }
    }
}

/*
 * Picks one of three mutually exclusive panels from two inputs, a revealed note and a free-reveal
 * flag, with each panel wrapped in its own AnimateComposeTransition.
 */
// Shows the revealed note if there is one, otherwise the free-reveal offer or the premium prompt.
@Composable
internal fun FreeReveal(
    hasFreeNoteReveal: Boolean,
    revealedStandardNote: Note?,
    onExpandProfile: (clickedPosition: String, isOwnProfile: Boolean) -> Unit,
    onDislike: (userUid: String, reportedUid: String, standardLike: Boolean) -> Unit,
    onRevealNote: () -> Unit,
    onGetPremium: () -> Unit,
) {

    // All three transitions sit in one Box, so any panels shown at the same moment stack at the
    // top start.
    Box(contentAlignment = Alignment.TopStart) {
        // A non-null revealedStandardNote wins whatever hasFreeNoteReveal is, so a revealed note
        // with a free reveal still shows only the note.
        AnimateComposeTransition(
            revealedStandardNote != null,
        ) {
            // The let re-checks for null because the content lambda gets no smart cast from the
            // visibility condition.
            revealedStandardNote?.let {

                // A null fromBoost is passed on as standardLike false.
                Note(
                    isFreeReveal = true,
                    isGoldNote = false,
                    isFromBoost = it.fromBoost ?: false,
                    note = it,
                    isPremium = false,
                    onExpandProfile = onExpandProfile,
                    onDislike = onDislike,
                )

            }
        }
        AnimateComposeTransition(
            revealedStandardNote == null && !hasFreeNoteReveal,
        ) {
            FreeRevealUnAvailable(onClick = onGetPremium)

        }
        AnimateComposeTransition(
            revealedStandardNote == null && hasFreeNoteReveal,
        ) {
            FreeRevealAvailable(onClick = onRevealNote)

        }

    }
}

/*
 * Builds the card shown on the notes reveal screen: a full-width grey card with a centred title
 * above one primary button. Two wrappers pick the title and button strings for the case where a
 * free reveal is available and the case where it is not, and both pass the click handler straight
 * through. A preview renders a sample note.
 */
/**
 * Both wrappers share this layout and differ only in their string resources. With the default
 * onClick, the button does nothing when pressed.
 */
@Composable
private fun FreeRevealHelperCard(
    @StringRes titleId: Int,
    @StringRes buttonTitleId: Int,
    onClick: () -> Unit = {},
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = AppTheme.colors.grey100,
        contentColor = AppTheme.colors.background,
    ) {
        // The 60dp vertical padding sets the card's height around its content.
        Column(modifier = Modifier.padding(vertical = 60.dp), Arrangement.Top, Alignment.Start) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 11.dp),
                text = stringResource(id = titleId),
                style = AppTheme.typography.h6,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.textSecondary
            )

            // Copies primaryButton and replaces only its title and click handler, so it keeps the
            // shared primary styling.
            ButtonBasedOnType(
                item = primaryButton.copy(
                    titleId = buttonTitleId,
                    onClick = onClick),
                modifier = Modifier.padding(
                    horizontal = 20.dp
                )
            )
        }
    }
}

/**
 * Shown when a free reveal is available; its button leads to the next profile.
 */
@Composable
private fun FreeRevealAvailable(onClick: () -> Unit = {}) {
    FreeRevealHelperCard(
        R.string.notes_reveal_available_title,
        R.string.notes_reveal_next_profile,
        onClick
    )
}

/**
 * Shown when no free reveal is left; its button offers an upgrade.
 */
@Composable
private fun FreeRevealUnAvailable(onClick: () -> Unit = {}) {
    FreeRevealHelperCard(
        R.string.notes_reveal_unavailable_title,
        R.string.notes_upgrade_button_title,
        onClick
    )
}

@Composable
@Preview(showBackground = true)
private fun NotePreview() {
    // Placeholder data only; the empty strings and nulls fill the constructor so that the preview
    // can render.
    var comment = Comment("", "", "", "", "", "", "Hi this the comment", "", null, "", null, null)
    var note = Note("", java.util.Date(0), "HI this is the note", "", "Anna", null, true, "HI this is the note", comment)
    // The delete and reply callbacks do nothing, so the preview has no side effects.
    Note(
        isGoldNote = false,
        isFromBoost = false,
        note = note,
        isPremium = true,
        onExpandProfile = { id, position -> },
        onDislike = { id, text, position -> })

}

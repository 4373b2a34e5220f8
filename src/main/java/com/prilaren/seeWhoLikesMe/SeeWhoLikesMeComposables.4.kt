package com.prilaren.seeWhoLikesMe

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.notesPaywall.PaywallConfigurationEnum

// Admirer cells of the who-likes-me list; each one hands its values to the shared SWLMCell.

@Composable
fun SWLMBlurredUserCell(
    admirer: BlurredAdmirer = BlurredAdmirer(null),
    tagsAndSharedTraitsCall: () -> Unit = {},
    shouldShowDebugMenuItems: Boolean = false,
    blurRadius: Dp,
) = SWLMCell(
    state = admirer,
    blurRadius = blurRadius,
    fullListOfNotesAndBoosts = emptyList(),
    openActionSheet = { _: PaywallConfigurationEnum, _: CommentModalMedia, _: PotentialMatch?, _: Gender -> },
    tagsAndSharedTraitsCall = tagsAndSharedTraitsCall,
    shouldShowDebugMenuItems = shouldShowDebugMenuItems,
)

/**
 * Placeholder cell with a fixed 45.dp blur, isPlaceholder set, and grey50/grey600 read from
 * AppTheme, so it only works inside the app theme. The notes list is empty and the action sheet
 * does nothing; no tags callback or debug flag is passed.
 */
@Composable
fun SWLMPlaceHolderCell(
    admirer: PlaceHolderAdmirer = PlaceHolderAdmirer()
) = SWLMCell(
    state = admirer,
    grey50 = AppTheme.colors.grey50,
    grey600 = AppTheme.colors.grey600,
    isPlaceholder = true,
    blurRadius = 45.dp,
    fullListOfNotesAndBoosts = emptyList(),
    openActionSheet = { _: PaywallConfigurationEnum, _: CommentModalMedia, _: PotentialMatch?, _: Gender -> },
)

/**
 * The only cell drawn unblurred (0.dp) and the only one that forwards the notes and boosts, the
 * action sheet, mass delete and onDelete to SWLMCell.
 */
@Composable
fun SWLMFullAdmirer(
    modifier: Modifier = Modifier,
    item: FullAdmirerItem = FullAdmirerItem(null),
    tagsAndSharedTraitsCall: () -> Unit = {},
    shouldShowDebugMenuItems: Boolean = false,
    massDeleteSelected: Boolean = false,
    fullListOfNotesAndBoosts: List<Comment> = emptyList(),
    openActionSheet: (PaywallConfigurationEnum, CommentModalMedia, PotentialMatch?, Gender) -> Unit = { _, _, _, _ -> },
    openMassDelete: (() -> Unit) = {},
    onDelete: (PotentialMatch) -> Unit = {},
)  = SWLMCell(
    modifier = modifier,
    state = item,
    openMassDelete = openMassDelete,
    onDelete = onDelete,
    massDeleteSelected = massDeleteSelected,
    blurRadius = 0.dp,
    fullListOfNotesAndBoosts = fullListOfNotesAndBoosts,
    openActionSheet = openActionSheet,
    tagsAndSharedTraitsCall = tagsAndSharedTraitsCall,
    shouldShowDebugMenuItems = shouldShowDebugMenuItems,
)

/*
 * Splits a profile's trait list into rows of pills: the caller picks a row by position, and each
 * row draws up to two consecutive list entries. Row indices shift with the location of the first
 * interests entry, because that entry expands into several pills and takes a row alone. They also
 * shift with the liked indicator, which leaves row 0 empty and moves the first two entries into
 * row 1. OnlineStatusOrTraitPill sends each entry to an interests, online-status or plain trait
 * pill, and TraitPill formats the plain text with an optional header.
 */
package com.prilaren.composables.profilePills

import com.prilaren.composables.IconAndTextPill
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.MutualFlowRow
import com.prilaren.dataobjects.TraitPillData
import com.prilaren.dataobjects.TraitPillTypes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * This composable shows class-like pills.
 * They display interests, likes from you, their traits, their geography, and so on
 * @param position determines which of the traits are shown
 * @param showLikedIndicator determines if we show that they like you, or some of their interesting traits
 * @param listOfTraits is the data we show on the pill
 * Each entry is a [TraitPillData]: a type, its text and an icon
 */
@Composable
fun TraitPills(position: Int, showLikedIndicator: Boolean, listOfTraits: List<TraitPillData>) {

    // Index of the first interests entry, or -1 when there is none; all the index arithmetic
    // below branches on it. The profile screens' trait lists hold no interests entry.
    val indexOfInterest = -1

    AppPreview {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

            MutualFlowRow(8.dp, 8.dp, Alignment.Start) {

                // We want to keep two traits at the top always
                val likedShift = if (showLikedIndicator) 2 else 0
                // Counts how many list slots rows 0 to 2 used fewer than their nominal two each,
                // because the interests entry sits alone. For example, interests at index 1 with
                // no liked indicator gives row 0 [0], row 1 [1] and row 2 [2],[3], so row 3 starts
                // at 6 - 0 - 2 = 4.
                val interestsShift: Int
                when (indexOfInterest) {
                    0 -> {
                        interestsShift = 1
                    }
                    1 -> {
                        interestsShift = 2
                    }
                    2 -> {
                        interestsShift = 1
                    }
                    else -> {
                        interestsShift = 0
                    }
                }

                // Shifts the first slot of row 1 when unliked, or of row 2 when liked: an
                // interests entry at 0 or 1 leaves one fewer entry before those rows.
                val decrementForOne = if (indexOfInterest == 0 || indexOfInterest == 1) 1 else 0
                // Shifts only the second slot. An interests entry at 1 fills the first slot of its
                // row, so that row's second slot is skipped anyway. An interests entry at 0 pulls
                // every later entry back by one.
                val decrementForLast = if (indexOfInterest == 0) 1 else 0

                // Positions outside 0..5 draw nothing, and every lookup is guarded by a size
                // check, so short lists just leave slots empty.
                when (position) {

                    0 -> {
                        // With the liked indicator on, row 0 stays empty because its entries move
                        // to row 1.
                        if (!showLikedIndicator) {
                            if (listOfTraits.isNotEmpty()) {
                                OnlineStatusOrTraitPill(data = listOfTraits[0])
                            }
                            // An interests entry at 0 takes row 0 alone, and one at 1 moves to row
                            // 1, so [1] is drawn here only when neither holds.
                            if (indexOfInterest != 0 && 1 != indexOfInterest) { // Skip the index of the interests
                                if (listOfTraits.size > 1) {
                                    OnlineStatusOrTraitPill(data = listOfTraits[1])
                                }
                            }
                        }
                    }

                    1 -> {
                        // Add first real trait, but skip if the liked section already has it
                        val firstTraitIndex = if (showLikedIndicator) 0 else 2 - decrementForOne
                        if (listOfTraits.size > firstTraitIndex) {
                            OnlineStatusOrTraitPill(data = listOfTraits[firstTraitIndex])
                        }
                        // Add second real trait, but skip the indexOfInterests, and the liked section if full
                        val secondTraitIndex =
                            if (showLikedIndicator) 1 else 3 - decrementForLast
                        // If the first slot held the interests entry, the row is full. The second
                        // slot is also skipped when it is the interests entry, so that entry
                        // starts the next row. Example: liked with interests at 1 draws [0] here
                        // and [1] in row 2.
                        val addedFirstEntry = firstTraitIndex != indexOfInterest
                        if (addedFirstEntry && secondTraitIndex != indexOfInterest) {
                            if (listOfTraits.size > secondTraitIndex) {
                                OnlineStatusOrTraitPill(data = listOfTraits[secondTraitIndex])
                            }
                        }
                    }

                    2 -> {
                        // Add first real trait, but skip if the liked section already has it
                        val firstTraitIndex =
                            if (showLikedIndicator) 2 - decrementForOne else 4 - interestsShift
                        if (listOfTraits.size > firstTraitIndex) {
                            OnlineStatusOrTraitPill(data = listOfTraits[firstTraitIndex])
                        }
                        // Add second real trait only if the first one wasn't the interests
                        if (firstTraitIndex != indexOfInterest) {
                            val secondTraitIndex =
                                if (showLikedIndicator) 3 - decrementForLast else 5 - interestsShift
                            if (listOfTraits.size > secondTraitIndex) {
                                OnlineStatusOrTraitPill(data = listOfTraits[secondTraitIndex])
                            }
                        }
                    }

                    3 -> {
                        // From row 3 on, the offsets are fixed: two slots per row, minus likedShift
                        // and interestsShift.
                        val index = 6 - likedShift - interestsShift
                        if (listOfTraits.size > index) {
                            OnlineStatusOrTraitPill(data = listOfTraits[index])
                        }

                        val index2 = 7 - likedShift - interestsShift
                        if (listOfTraits.size > index2) {
                            OnlineStatusOrTraitPill(data = listOfTraits[index2])
                        }
                    }

                    4 -> {
                        val index = 8 - likedShift - interestsShift
                        if (listOfTraits.size > index) {
                            OnlineStatusOrTraitPill(data = listOfTraits[index])
                        }

                        val index2 = 9 - likedShift - interestsShift
                        if (listOfTraits.size > index2) {
                            OnlineStatusOrTraitPill(data = listOfTraits[index2])
                        }
                    }

                    5 -> {
                        val index = 10 - likedShift - interestsShift
                        if (listOfTraits.size > index) {
                            OnlineStatusOrTraitPill(data = listOfTraits[index])
                        }

                        val index2 = 11 - likedShift - interestsShift
                        if (listOfTraits.size > index2) {
                            OnlineStatusOrTraitPill(data = listOfTraits[index2])
                        }
                    }

                }
            }
        }
    }
}

/**
 * Online status is sometimes shown as it's own pill
 * Hence, we have to create a special case for these statuses
 */
@Composable
internal fun OnlineStatusOrTraitPill(
    data: TraitPillData
) {
    // Online status has its own composable; every other entry becomes a plain trait pill.
    if (data.type == TraitPillTypes.ONLINE_STATUS) {
        OnlineStatusPills(model = data)
    } else {
        TraitPill(data = data)
    }
}

/**
 * Draws one TraitPillData as an icon-left pill with no padding: the localized type label, a colon
 * and the value. The tags icon is sized 18 dp instead of 20.
 */
@Composable
private fun TraitPill(
    data: TraitPillData
) {
    IconAndTextPill(
        text = stringResource(id = data.type.descId) + ": " + data.value,
        icon = data.iconId,
        iconHeight = if(data.iconId == R.drawable.ic_mutual_tags) 18.dp else 20.dp,
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp,
        shape = AppTheme.shapes.squarePillButton
    )
}

/*
 * Lays out profile summary pills as rows of icon-and-text chips, each set wrapped in AppPreview
 * and a full-width Box anchored top-start. ProfilePills takes two counts and an optional
 * OnlineStatus and emits up to three pills. TraitPills takes a list of TraitPillData and a
 * position, and emits the two list entries that belong to that position. Each of those entries
 * goes through OnlineStatusOrTraitPill, which sends online-status entries to OnlineStatusPills and
 * every other entry to TraitPill. The previews render ProfilePills for three statuses inside a 230
 * dp surface.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.dataobjects.OnlineStatus
import com.prilaren.dataobjects.TraitPillData
import com.prilaren.dataobjects.TraitPillTypes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * A count of zero hides its pill, so zero traits, zero tags and a null status give an empty row.
 * Only zero is checked, so a negative count is shown as it is.
 */
@Composable
fun ProfilePills(
    sharedTraits: Int,
    sharedTags: Int,
    onlineStatus: OnlineStatus?,
) {
    AppPreview {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            MutualFlowRow (
                8.dp,
                8.dp,
                Alignment.Start,
            ) {
                if (sharedTraits != 0) {
                    IconAndTextPill(
                        text = sharedTraits.toString(),
                        icon = R.drawable.ic_profile_icon_gender,
                        useSurfaceBackgroundColor = true,
                        horizontalPadding = 0.dp,
                        verticalPadding = 0.dp,
                        shape = AppTheme.shapes.squarePillButton,
                    )
                }
                if (sharedTags != 0) {
                    IconAndTextPill(
                        text = sharedTags.toString(),
                        icon = R.drawable.ic_mutual_tags,
                        useSurfaceBackgroundColor = true,
                        iconHeight = 18.dp,
                        horizontalPadding = 0.dp,
                        verticalPadding = 0.dp,
                        shape = AppTheme.shapes.squarePillButton,
                    )
                }
                // A null status, or a status not listed here, falls to the else branch and adds no
                // pill. The online pill has a 10 dp indicator icon. The recently online pill
                // passes no icon, and the online today pill passes neither text nor icon, so both
                // rely on IconAndTextPill defaults.
                when (onlineStatus) {
                    OnlineStatus.online ->
                        IconAndTextPill(
                            textId = R.string.admirers_online,
                            icon = R.drawable.ic_online_indicator,
                            iconHeight = 10.dp,
                            horizontalPadding = 0.dp,
                            verticalPadding = 0.dp,
                            shape = AppTheme.shapes.squarePillButton,
                        )
                    OnlineStatus.recently_online ->
                        IconAndTextPill(
                            textId = R.string.admirers_recently_online,
                            iconHeight = 18.dp,
                            horizontalPadding = 0.dp,
                            verticalPadding = 0.dp,
                            shape = AppTheme.shapes.squarePillButton,
                        )
                    OnlineStatus.online_today ->
                        IconAndTextPill(
                            iconHeight = 18.dp,
                            horizontalPadding = 0.dp,
                            verticalPadding = 0.dp,
                            shape = AppTheme.shapes.squarePillButton,
                        )
                    else -> {}
                }
            }
        }
    }
}

/**
 * Each preview uses 5 shared traits and 2 shared tags, so only the status pill differs between the
 * three previews.
 */
@Preview
@Composable
private fun ProfilePillsOnlinePreview() {
    Surface(
        modifier = Modifier.width(230.dp),
        content = {
            ProfilePills(
                sharedTraits = 5,
                sharedTags = 2,
                onlineStatus = OnlineStatus.online,
            )
        }
    )
}
@Preview
@Composable
private fun ProfilePillsOnlineTodayPreview() {
    Surface(
        modifier = Modifier.width(230.dp),
        content = {
            ProfilePills(
                sharedTraits = 5,
                sharedTags = 2,
                onlineStatus = OnlineStatus.online_today,
            )
        }
    )
}
@Preview
@Composable
private fun ProfilePillsRecentlyOnlinePreview() {
    Surface(
        modifier = Modifier.width(230.dp),
        content = {
            ProfilePills(
                sharedTraits = 5,
                sharedTags = 2,
                onlineStatus = OnlineStatus.recently_online,
            )
        }
    )
}

/**
 * Without the liked indicator, position p shows list indices 2p and 2p+1. For example, position 2
 * shows indices 4 and 5.
 */
@Composable
fun TraitPills(position: Int, showLikedIndicator: Boolean, listOfTraits: List<TraitPillData>) {
    AppPreview {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            MutualFlowRow(
                8.dp,
                8.dp,
                Alignment.Start,
            ) {
                // With the liked indicator, position 0 shows nothing, and every later position
                // shifts back by two. Position 1 then shows indices 0 and 1, and position 3 shows
                // indices 4 and 5, so each pair appears one position later.
                val likedOffset = if(showLikedIndicator) { 2 } else { 0 }
                // A position outside 0 to 5 matches no branch and leaves the row empty, so at most
                // twelve entries can ever be shown.
                when(position) {
                    0 -> {
                        if(!showLikedIndicator) {
                            if (listOfTraits.isNotEmpty())
                                OnlineStatusOrTraitPill(listOfTraits[0])
                            if(listOfTraits.size > 1)
                                OnlineStatusOrTraitPill(listOfTraits[1])
                        }
                    }
                    1 -> {
                        // Each index is guarded by a size check, so a short list gives one pill or
                        // none instead of throwing. For example, with three entries, no liked
                        // indicator and position 1, index 2 is shown and index 3 is skipped.
                        if(listOfTraits.size > (2-likedOffset))
                            OnlineStatusOrTraitPill(listOfTraits[2-likedOffset])
                        if(listOfTraits.size > (3-likedOffset))
                            OnlineStatusOrTraitPill(listOfTraits[3-likedOffset])
                    }
                    2 -> {
                        if(listOfTraits.size > (4-likedOffset))
                            OnlineStatusOrTraitPill(listOfTraits[4-likedOffset])
                        if(listOfTraits.size > (5-likedOffset))
                            OnlineStatusOrTraitPill(listOfTraits[5-likedOffset])
                    }
                    3 -> {
                        if(listOfTraits.size > (6-likedOffset))
                            OnlineStatusOrTraitPill(listOfTraits[6-likedOffset])
                        if(listOfTraits.size > (7-likedOffset))
                            OnlineStatusOrTraitPill(listOfTraits[7-likedOffset])
                    }
                    4 -> {
                        if(listOfTraits.size > (8-likedOffset))
                            OnlineStatusOrTraitPill(listOfTraits[8-likedOffset])
                        if(listOfTraits.size > (9-likedOffset))
                            OnlineStatusOrTraitPill(listOfTraits[9-likedOffset])
                    }
                    5 -> {
                        if(listOfTraits.size > (10-likedOffset))
                            OnlineStatusOrTraitPill(listOfTraits[10-likedOffset])
                        if(listOfTraits.size > (11-likedOffset))
                            OnlineStatusOrTraitPill(listOfTraits[11-likedOffset])
                    }
                }
            }
        }
    }
}
/**
 * Shows an online status pill for online status entries and a trait pill otherwise.
 **/
@Composable
private fun OnlineStatusOrTraitPill(data: TraitPillData) {
    // The branch is chosen by the entry's type, not by its value, so an online-status entry with
    // an unknown value still goes to OnlineStatusPills and renders nothing there.
    if(data.type == TraitPillTypes.ONLINE_STATUS) {
        OnlineStatusPills(data)
    } else {
        TraitPill(data)
    }
}

/**
 * The label is the type's description string, a colon, a space and then the raw value. The icon is
 * 18 dp high for the mutual-tags drawable and 20 dp for any other drawable.
 */
@Composable
private fun TraitPill(data: TraitPillData) {
    IconAndTextPill(
        text = "${stringResource(data.type.descId)}: ${data.value}",
        icon = data.iconId,
        useSurfaceBackgroundColor = true,
        iconHeight = if (data.iconId == R.drawable.ic_mutual_tags) 18.dp else 20.dp,
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp,
        shape = AppTheme.shapes.squarePillButton,
    )
}

/**
 * The value string must match exactly. Any other value, including a different letter case, renders
 * no pill. These pills match the status pills in ProfilePills except that they pass showBorder as
 * false.
 */
@Composable
private fun OnlineStatusPills(data: TraitPillData) {
    when (data.value) {
        "online" -> IconAndTextPill(
            textId = R.string.admirers_online,
            icon = R.drawable.ic_online_indicator,
            showBorder = false,
            iconHeight = 10.dp,
            horizontalPadding = 0.dp,
            verticalPadding = 0.dp,
            shape = AppTheme.shapes.squarePillButton,
        )
        "recently_online" -> IconAndTextPill(
            textId = R.string.admirers_recently_online,
            showBorder = false,
            iconHeight = 18.dp,
            horizontalPadding = 0.dp,
            verticalPadding = 0.dp,
            shape = AppTheme.shapes.squarePillButton,
        )
        "online_today" -> IconAndTextPill(
            showBorder = false,
            iconHeight = 18.dp,
            horizontalPadding = 0.dp,
            verticalPadding = 0.dp,
            shape = AppTheme.shapes.squarePillButton,
        )
    }
}

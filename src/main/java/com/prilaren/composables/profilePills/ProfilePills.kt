/*
 * Renders a wrapping row of compact pills showing what the viewer shares with a profile and how
 * recently that profile was online. ProfilePills takes two counts and a nullable status. Each
 * count adds a pill only when it is nonzero, and the status picks at most one more pill. The three
 * private composables call it with the same counts inside a 230 dp surface and differ only in
 * status, so each status branch can be viewed on its own. Every pill uses the same square pill
 * shape and zero top and bottom padding.
 */
package com.prilaren.composables.profilePills

import com.prilaren.composables.IconAndTextPill
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.MutualFlowRow
import com.prilaren.dataobjects.OnlineStatus
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

private
@Composable
fun ProfilePillsOnlineTodayPreview() {
    // Fixing the width at 230 dp gives every preview the same space, so any visible difference
    // comes only from the status branch.
    Surface(Modifier.width(230.dp)) {
        ProfilePills(
            sharedTraits = 12,
            sharedTags = 34,
            onlineStatus = OnlineStatus.online_today
        )
    }
}

private
@Composable
fun ProfilePillsOnlinePreview() {
    Surface(Modifier.width(230.dp)) {
        ProfilePills(
            sharedTraits = 12,
            sharedTags = 34,
            onlineStatus = OnlineStatus.online
        )
    }
}

private
@Composable
fun ProfilePillsRecentlyOnlinePreview() {
    Surface(Modifier.width(230.dp)) {
        ProfilePills(
            sharedTraits = 12,
            sharedTags = 34,
            onlineStatus = OnlineStatus.recently_online
        )
    }
}

/**
 * Only zero is tested, so a zero count hides its pill while a negative count is still shown; with
 * both counts zero and no matching status the row is empty.
 */
@Composable
fun ProfilePills(
    sharedTraits: Int,
    sharedTags: Int,
    onlineStatus: OnlineStatus?,
) {
    AppPreview {
        Box(
            Modifier
                .fillMaxWidth()
        ) {
            // Pills are separated by 8 dp gaps both across and between lines, and are aligned to
            // the start.
            MutualFlowRow(
                horizontalGap = 8.dp,
                verticalGap = 8.dp,
                horizontalArrangement = Alignment.Start,
            ) {
                // The count is shown as plain digits, so 12 becomes the text "12". Only the two
                // count pills pass tint = true.
                if (sharedTraits != 0) {
                    IconAndTextPill(
                        text = "$sharedTraits",
                        icon = R.drawable.ic_profile_icon_gender,
                        useSurfaceBackgroundColor = true,
                        verticalPadding = 0.dp,
                        shape = AppTheme.shapes.squarePillButton,
                    )
                }

                if (sharedTags != 0) {
                    // This pill sets an 18 dp left padding, while the traits pill leaves
                    // leftPadding at its default.
                    IconAndTextPill(
                        text = "$sharedTags",
                        icon = R.drawable.ic_mutual_tags,
                        useSurfaceBackgroundColor = true,
                        horizontalPadding = 18.dp,
                        verticalPadding = 0.dp,
                        shape = AppTheme.shapes.squarePillButton
                    )
                }

                // Exactly one branch runs, so at most one status pill follows the count pills.
                when (onlineStatus) {
                    OnlineStatus.online -> {
                        // Only the online pill uses a 10 dp left padding; the other two status
                        // pills use 18 dp.
                        IconAndTextPill(
                            textId = R.string.admirers_online,
                            icon = R.drawable.ic_online_indicator,
                            horizontalPadding = 10.dp,
                            verticalPadding = 0.dp,
                            shape = AppTheme.shapes.squarePillButton
                        )
                    }

                    OnlineStatus.online_today -> {
                        IconAndTextPill(
                            horizontalPadding = 18.dp,
                            verticalPadding = 0.dp,
                            shape = AppTheme.shapes.squarePillButton
                        )
                    }

                    OnlineStatus.recently_online -> {
                        IconAndTextPill(
                            textId = R.string.admirers_recently_online,
                            horizontalPadding = 18.dp,
                            verticalPadding = 0.dp,
                            shape = AppTheme.shapes.squarePillButton
                        )
                    }

                    // No status pill for unknown or missing status
                    else -> {}
                }
            }
        }
    }
}

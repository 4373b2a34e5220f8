package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prilaren.R
import com.prilaren.composables.FadeVisibility
import com.prilaren.composables.IconAndTextPill
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.OnlineStatus
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.getCapitalizedFirstName
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.latoBold
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.libreCalsonBold
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.notesPaywall.PaywallConfigurationEnum

// Lays out an admirer's online status, name, age and location, shared traits and tags,
// and the note or boost rows.
@Composable
private fun AdmirerData(
    modifier: Modifier = Modifier,
    item: AdmirerItem = FullAdmirerItem(),
    shouldHaveFirstName: Boolean = true,
    tagsAndSharedTraitsCall: () -> Unit = {},
    shouldShowDebugMenuItems: Boolean = false,
    openActionSheet: (PaywallConfigurationEnum, CommentModalMedia, PotentialMatch, Gender) -> Unit = { _, _, _, _ ->
    },
    fullListOfNotesAndBoosts: List<Comment> = emptyList()
) {
    // In preview mode every derived value below is replaced by fixed sample data, so the layout
    // renders without a real item.
    val inspectionMode = LocalInspectionMode.current

    val hasOnlineStatus =
        if (inspectionMode) OnlineStatus.recently_online else item.admirer?.onlineStatus
    // Only the admirer's first comment is checked, and the badge shows only when that comment's
    // type is "deliver". Non-admirers never get the badge outside preview.
    val showNote = if (inspectionMode) {
        item !is BlurredAdmirer
    } else {
        if (item.isAdmirer()) {
            if (!item.admirer?.comments.isNullOrEmpty()) {
                item.admirer?.comments?.firstOrNull()?.type == "deliver"
            } else {
                false
            }
        } else {
            false
        }
    }

    // Only the first comment in the full list whose commenteeId matches this profile decides.
    // Because sentNote and sentBoost read that same comment, at most one of them is true outside
    // preview.
    val sentNote = if (inspectionMode) {
        item !is BlurredAdmirer
    } else {
        if (item.isAdmirer()) {
            false
        } else {
            fullListOfNotesAndBoosts.firstOrNull { comment ->
                comment.commenteeId == item.admirer?.id
            }?.type == "deliver"
        }
    }
    val sentBoost = if (inspectionMode) {
        item !is BlurredAdmirer
    } else {
        if (item.isAdmirer()) {
            false
        } else {
            fullListOfNotesAndBoosts.firstOrNull { comment ->
                comment.commenteeId == item.admirer?.id
            }?.type == "boost"
        }
    }

    // A sharedTraitsCount of -1 means the counts are not available. In that case
    // tagsAndSharedTraitsCall runs instead of drawing chips.
    val showTagsOrSharedTraits = if (inspectionMode) {
        true
    } else {
        item.sharedTraitsCount != -1
    }

    val showTags = if (inspectionMode) {
        true
    } else {
        if (item.isAdmirer()) {
            // The tag count is the size of the list in tags.first.
            item.tags.first.size > 0
        } else {
            false
        }
    }

    val showSharedTraits = if (inspectionMode) {
        true
    } else {
        if (item.isAdmirer()) {
            item.sharedTraitsCount > 0
        } else {
            false
        }
    }

    // In preview, both chips show the sample count 12.
    val sharedTraits = if (inspectionMode) 12 else item.sharedTraitsCount
    val tags = if (inspectionMode) 12 else item.tags.first.size

    // The text is uppercased, and it becomes an empty string when the admirer or ageLocation is
    // null.
    val ageLocation =
        if (inspectionMode) "30 - Richmond, IN" else item.admirer?.ageLocation?.uppercase()
            ?: ""
    val firstName = if (inspectionMode) "Anna" else getCapitalizedFirstName(item.admirer)

    val isVerified =
        if (inspectionMode) true else item.admirer?.profileStatus == User.ProfileStatus.VERIFIED.status

    // The debug user id is never shown in preview, even when debug items are enabled.
    val showUserId = if (inspectionMode) false else shouldShowDebugMenuItems

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Any other status, including null, draws no pill. The name block then starts right after
        // the spacer.
        when (hasOnlineStatus) {
            OnlineStatus.online -> {
                IconAndTextPill(
                    drawableResLeft = R.drawable.ic_online_indicator,
                    stringRes = R.string.admirers_online,
                    topMargin = 10.dp
                )
            }

            OnlineStatus.online_today -> {
                IconAndTextPill(topMargin = 18.dp)
            }

            OnlineStatus.recently_online -> {
                IconAndTextPill(stringRes = R.string.admirers_recently_online, topMargin = 18.dp)
            }

            else -> {
            }
        }

        // The weight pushes the id, name and location rows to the bottom of the column. This needs
        // the parent to give the column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        if (showUserId) {
            Text(
                modifier = Modifier.padding(start = 14.dp, bottom = 4.dp),
                text = "User Id: ${item.admirer?.id}",
                color = Color.White,
                fontFamily = latoBold,
                fontSize = 16.sp
            )
        }

        if (shouldHaveFirstName) {
            Text(
                modifier = Modifier.padding(start = 14.dp, end = 4.dp, bottom = 4.dp),
                text = firstName,
                color = Color.White,
                fontFamily = libreCalsonBold,
                fontSize = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        Row(
            modifier = Modifier.padding(start = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weight is not filled, so the text takes only the width it needs. It shrinks and
            // ellipsizes rather than pushing the verified badge out of the row.
            Text(
                modifier = Modifier
                    .weight(1f, false)
                    .padding(end = if (isVerified) 0.dp else AppTheme.spaces.small),
                text = ageLocation,
                color = Color.White,
                style = AppTheme.typography.overLine2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The badge carries its own start padding, which is why the text above drops its end
            // padding when verified.
            if (isVerified) {
                Image(
                    modifier = Modifier
                        .width(25.dp)
                        .padding(
                            start = AppTheme.spaces.small,
                            end = AppTheme.spaces.medium
                        ),
                    painter = painterResource(id = R.drawable.verified), contentDescription = null
                )
            }
        }

        if (item.isAdmirer()) {
            Row(
                modifier = Modifier.padding(
                    top = AppTheme.spaces.medium, bottom = if (showNote) {
                        // Bottom spacing depends on the note badge and the attribute chips below
                        if (showSharedTraits || showTags) AppTheme.spaces.medium else 0.dp
                    } else {
                        // With no note badge and no chips, a 7.dp gap still separates this row
                        // from the content below.
                        if (showSharedTraits || showTags) 14.dp else 7.dp
                    }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (showTagsOrSharedTraits) {
                    if (showSharedTraits) {
                        SharedAttribute(sharedTraits)
                    }

                    if (showTags) {
                        SharedAttribute(tags, R.drawable.ic_mutual_tags)
                    }
                } else {
                    // This is called during composition, so it runs again on each recomposition
                    // while the count stays -1.
                    tagsAndSharedTraitsCall()
                }
            }
        } else {
            // Non-admirers never show chips, but they still trigger the call when counts are
            // unavailable.
            if (!showTagsOrSharedTraits) {
                tagsAndSharedTraitsCall()
            }
        }

        if (showNote) {
            Row(
                modifier = Modifier
                    .padding(start = 4.dp, bottom = 4.dp)
                    .clip(AppTheme.shapes.button)
                    .background(AppTheme.colors.accent),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    modifier = Modifier.padding(start = 12.dp, top = AppTheme.spaces.medium),
                    painter = painterResource(id = R.drawable.ic_note_star),
                    contentDescription = ""
                )
                Text(
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.small,
                        top = 6.dp,
                        end = 12.dp,
                        bottom = 6.dp
                    ),
                    text = stringResource(R.string.comment_modal_note),
                    style = AppTheme.typography.subtitle5,
                    color = Color.White
                )
            }
        }

        if (!item.isAdmirer()) {
            // The three rows are stacked in one Box so that switching state crossfades in place.
            // Outside preview, exactly one of them is visible.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                FadeVisibility(visible = sentNote) {
                    YouLikedNoteBoostRow(
                        sentNote,
                        sentBoost,
                        item,
                        openActionSheet,
                        barText = { stringResource(id = R.string.sent_note_modal_title) }
                    )
                }

                FadeVisibility(visible = sentBoost) {
                    YouLikedNoteBoostRow(
                        sentNote,
                        sentBoost,
                        item,
                        openActionSheet,
                        barText = { stringResource(id = R.string.sent_boost_modal_title) }
                    )
                }

                // This is the fallback when the matching comment is neither a note nor a boost, or
                // when no comment matches.
                FadeVisibility(visible = !sentNote && !sentBoost) {
                    YouLikedNoteBoostRow(
                        sentNote,
                        sentBoost,
                        item,
                        openActionSheet,
                        barText = { stringResource(id = R.string.like_sent_modal_title) }
                    )
                }
            }
        }
    }
}

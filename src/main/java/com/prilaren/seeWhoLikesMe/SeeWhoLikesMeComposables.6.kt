package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.transparent_white_30_percent
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.notesPaywall.PaywallConfigurationEnum

@Composable
private fun YouLikedNoteBoostRow(
    sentNote: Boolean,
    sentBoost: Boolean,
    item: AdmirerItem,
    openActionSheet: (PaywallConfigurationEnum?, CommentModalMedia, PotentialMatch?, Gender) -> Unit,
    content: @Composable RowScope.() -> Unit
) {

    Row(
        modifier = Modifier.padding(
            start = 14.dp, top = 4.dp, bottom = 14.dp
        ).clickable {
            // A sent note takes precedence over a boost when both flags are true; with neither,
            // the sheet opens with a null paywall configuration.
            val paywallConfigurationEnum = if (sentNote) PaywallConfigurationEnum.NOTES
            else if (sentBoost) PaywallConfigurationEnum.BOOSTS
            else null

            // The single main photo wins over the first entry of the photo list.
            val mainPhoto = item.admirer?.photo
                ?: item.admirer?.photos?.firstOrNull()

            // Falls back to the smallest URL when no best URL exists, and to an empty string when
            // there is no photo at all.
            val bestPhotoUrl: String = mainPhoto?.let { photo ->
                getBestUrl(photo) ?: getSmallestUrl(photo)
            } ?: ""

            // Empty when there is no photo, matching the empty URL above.
            val photoId: String = mainPhoto?.id ?: ""

            val photoMedia = PhotoMedia(bestPhotoUrl, photoId)

            val gender = item.admirer?.gender
            // Only the exact lowercase string "male" maps to MALE; a null admirer, a missing
            // gender or any other value, including "Male", falls back to FEMALE.
            val genderEnum = if (gender == "male") Gender.MALE else Gender.FEMALE

            openActionSheet(paywallConfigurationEnum, photoMedia,item.admirer, genderEnum)
        }, horizontalArrangement = Arrangement.spacedBy(
            AppTheme.spaces.small
        ), verticalAlignment = Alignment.Top
    ) {
        content()
    }
}


@Composable
fun TransparentWhiteBackgroundWithIcon(iconId: Int) {
    Row(
        modifier = Modifier
            .clip(AppTheme.shapes.medium)
            .height(25.dp)
            .background(transparent_white_30_percent)
            .padding(start = AppTheme.spaces.medium, end = AppTheme.spaces.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description leaves the icon unannounced by accessibility services.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null
        )
    }
}

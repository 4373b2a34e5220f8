/*
 * Jetpack Compose pieces for an account screen: a red warning row for missing push permission, a
 * header with avatar, name, location and an optional upgrade button, a dismissible marketing
 * banner, an entry card for paid notes with an optional count badge, and a row of social icons.
 * None of them hold state. Each is drawn from its parameters and reports taps through callbacks,
 * so navigation, dismissal and permission requests stay with the caller. Only MarketingBanner acts
 * on its own: it logs an analytics event and may open a link itself instead of calling back.
 */
package com.prilaren.account

import android.net.Uri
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.chat.chatList.CustomChatAvatar
import com.prilaren.composables.Card
import com.prilaren.composables.buttons.UpgradeButton
import com.prilaren.dataobjects.CleverTapBanner
import com.prilaren.dataobjects.SocialMediaLinks
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.goldmanSansBold
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun PushNotificationWarning(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = AppTheme.spaces.m)
    ) {
        // clip and background come before padding, so the red fill and rounded corners cover the
        // vertical padding band too. The whole row, not just the icon, triggers onClick.
        Row(
            modifier = Modifier
                .clip(AppTheme.shapes.radiusMedium)
                .background(AppTheme.colors.error)
                .padding(vertical = AppTheme.spaces.m)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_warning_white),
                contentDescription = "missing push notifications permission",
                modifier = Modifier.padding(start = AppTheme.spaces.xL)
            )
            Text(
                text = stringResource(R.string.account_notifications_disabled_description),
                modifier = Modifier.padding(start = AppTheme.spaces.s, end = AppTheme.spaces.xL),
                color = AppTheme.colors.cWhite,
                style = AppTheme.typography.bodyBase
            )
        }
    }
}

/**
 * Only the avatar is clickable for openProfile; the name and location texts are not. Passing null
 * for openPaywall omits the UpgradeButton entirely, so callers hide the upsell by nulling the
 * callback rather than with a separate flag.
 */
@Composable
fun PersonalInfo(
    name: String,
    location: String,
    imageUrl: String,
    openProfile: () -> Unit,
    openPaywall: (() -> Unit)?
) {
    Row(verticalAlignment = Alignment.Top) {
        CustomChatAvatar(
            onlineStatus = null,
            modifier = Modifier.clickable(onClick = openProfile),
            imageUrl = imageUrl,
            isNameExist = false,
            large = false,
            custom = 40.dp,
            withAddIcon = false
        )
        Column(modifier = Modifier.padding(start = AppTheme.spaces.m)) {
            Text(
                text = name,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading9
            )
            Text(
                text = location,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h6
            )
        }
        // The weighted spacer takes all leftover width, which pushes the upgrade button to the
        // trailing edge. When the button is absent, the spacer just fills the space.
        Spacer(Modifier.weight(1f))
        if (openPaywall != null) {
            UpgradeButton(onClick = openPaywall)
        }
    }
}


/**
 * Tapping the banner always logs one event to three trackers before routing. An external link wins
 * over a deeplink when both are set. A deeplink is not passed as is: only the value of its
 * "deeplink" query parameter reaches onDeepLink.
 */
@Composable
fun MarketingBanner(
    horizontalPadding: Dp,
    banner: CleverTapBanner,
    onDeepLink: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // clickable is first in the chain, so the horizontal padding strips at the sides also count as
    // banner taps. The box is a fixed 125dp high and fills the width.
    Box(
        modifier = Modifier
            .clickable {
                Analytics.track(
                    "acct_marketing_banner_tap",
                    listOf(
                        AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP
                    )
                )
                // If both links are null or empty, the tap is logged but nothing opens.
                if (banner.externalLink.isNotNullOrEmpty()) {
                    context.openUrl(banner.externalLink, null)
                } else if (banner.deeplink.isNotNullOrEmpty()) {
                    val deepLink = Uri.parse(banner.deeplink)
                    deepLink.getQueryParameter("deeplink")?.let { onDeepLink(it) }
                }
            }
            .padding(horizontal = horizontalPadding)
            .height(125.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopEnd
    ) {
        // While the image loads, a grey box of the same size holds its place, so the banner keeps
        // its 125dp height before the image arrives.
        GlideImage(
            imageModel = { banner.bannerImage },
            modifier = Modifier
                .clip(AppTheme.shapes.radiusMedium)
                .fillMaxSize(),
            loading = {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(AppTheme.colors.grey100)
                )
            },
            success = { imageState ->
                imageState.imageBitmap?.let {
                    Image(
                        bitmap = it,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        )

        // The close button is declared after the image, so it draws on top, placed at the top end
        // by the parent's TopEnd alignment. Its own clickable takes the tap, so dismissing does
        // not also fire the banner's tap handler or its analytics event.
        Box(
            modifier = Modifier
                .padding(AppTheme.spaces.s)
                .clickable(onClick = onDismiss)
                .clip(CircleShape)
                .background(AppTheme.colors.cGrey400.copy(alpha = 0.4f)),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.close),
                contentDescription = "close",
                modifier = Modifier
                    .padding(AppTheme.spaces.s),
                colorFilter = ColorFilter.tint(AppTheme.colors.cWhite)
            )
        }
    }
}

/**
 * noteCount arrives already formatted as text and is shown only when noteCountIsVisible is true. A
 * tap anywhere on the card calls onClick.
 */
@Composable
fun ProNotePaywallEntrance(
    noteCountIsVisible: Boolean,
    noteCount: String,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(vertical = AppTheme.spaces.m)
            .clickable(onClick = onClick),
        borderColor = AppTheme.colors.grey100,
        backgroundColor = AppTheme.colors.background,
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.spaces.base),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.TopEnd) {
                Image(
                    painter = painterResource(R.drawable.ic_mutualup_note_50),
                    contentDescription = "gold notes"
                )
                if (noteCountIsVisible) {
                    // The badge is offset 10dp right and 5dp up from the icon's top-end corner, so
                    // it overhangs the icon. Its 1.5dp border uses the background colour, which
                    // makes the badge look cut out from the icon behind it.
                    Text(
                        text = noteCount,
                        modifier = Modifier
                            .offset(x = 10.dp, y = (-5).dp)
                            .border(
                                BorderStroke(1.5.dp, AppTheme.colors.background),
                                CircleShape
                            )
                            .clip(CircleShape)
                            .background(AppTheme.colors.accent)
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                        color = AppTheme.colors.cWhite,
                        style = TextStyle(
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = goldmanSansBold
                        )
                    )
                }
            }
            Column(modifier = Modifier.padding(start = AppTheme.spaces.base)) {
                Text(
                    text = stringResource(R.string.paid_notes_name),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.h5
                )
                // The description is a format string that takes the paid-notes name as its
                // argument, so the product name is set in one resource and reused in both texts.
                Text(
                    text = stringResource(
                        R.string.account_main_note_desc_new_plural,
                        stringResource(R.string.paid_notes_name)
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyS
                )
            }
        }
    }
}

/**
 * Inside this function, SocialMediaLinks refers to the imported enum, not to the function itself.
 * One icon is drawn per constant, in declaration order, with spacing of 8dp. A tap passes that
 * constant to onClick, so adding a constant adds an icon without changes here.
 */
@Composable
fun SocialMediaLinks(
    onClick: (social: SocialMediaLinks) -> Unit,
) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        for (social in SocialMediaLinks.values()) {
            Image(
                painter = painterResource(social.iconId),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = { onClick(social) })
            )
        }
    }
}

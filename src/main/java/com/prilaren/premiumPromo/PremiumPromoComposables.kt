/*
 * Builds the Compose UI for the premium promotion: a confirmation screen shown once premium is
 * granted, and two banners that invite the user to share the app. SparkleCard puts caller content
 * inside a PremiumCard with two tinted sparkle images behind it, and PremiumPromoGrantedScreen
 * places that card over a celebration animation with a button below. ShareAppBanner is one private
 * layout used by PremiumShareBanner and FreeShareBanner, which differ only in strings, icon and
 * the modifier given to the icon. Nothing here holds state; clicks go back to the caller through
 * the completion and onClick callbacks.
 */
package com.prilaren.premiumPromo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.PremiumCard
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.primaryButton
import com.prilaren.composables.lottieAnim.Celebrate
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.mutualAccent

/**
 * Box children draw in order, so both sparkles sit behind the card. The outer 36dp padding plus
 * the card's own 30dp puts the card 66dp from each edge, while the sparkles stay at 36dp and show
 * beside it. The first sparkle is pushed 60dp down from the top-left, and the second is pulled
 * 70dp up from the bottom-right.
 */
@Composable
fun SparkleCard(isMutual: Boolean, content: @Composable RowScope.() -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 36.dp, end = 36.dp)) {
        Image(
            painter = painterResource(id = R.drawable.ic_sparkle_count_two),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.supporting),
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(y = 60.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_sparkle_count_one),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.supporting),
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(y = -70.dp)
        )

        PremiumCard(
            modifier = Modifier.padding(start = 30.dp, end = 30.dp),
            onClick = null,
            content = content
        )
    }
}

@Composable
fun PremiumPromoGrantedScreen(
    modifier: Modifier = Modifier,
    isMutual: Boolean = true,
    duration: Int? = null,
    buttonCompletion: ()->Unit = {},
) {
    // Celebrate comes first so the Column draws on top of it, and it covers only the top 80% of
    // the height.
    Box(modifier = modifier.fillMaxSize()) {
        Celebrate(
            modifier = Modifier
                .fillMaxHeight(fraction = 0.8f)
                .fillMaxWidth(),
            isMutual = isMutual
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weights 1, 1 and 0.25 split the free height in 2.25 parts. With 450dp free,
            // 200dp goes above the card, 200dp between card and button, and 50dp below the button.
            Spacer(modifier = Modifier.weight(1f))
            SparkleCard(isMutual = isMutual) {
                Column (horizontalAlignment = Alignment.CenterHorizontally){
                    Image(painter = painterResource(id = R.drawable.emoji_celebrate), contentDescription = "emoji celebrate", modifier = Modifier.padding(top = AppTheme.spaces.xL))
                    Text(text = stringResource(id = R.string.login_premium_promo_confirmation_title), modifier = Modifier.padding(top = AppTheme.spaces.m), color = AppTheme.colors.primary, style = AppTheme.typography.h1)
                    // The duration shown comes from the argument when given. Otherwise it is 7 if
                    // isMutual and 30 if not, so null with isMutual false gives "30" and 14 gives
                    // "14".
                    Text(text = stringResource(id = R.string.login_premium_promo_confirmation_desc, duration?.toString() ?: if (isMutual) "7" else 30.toString()), modifier = Modifier.padding(start = 28.dp, end = 28.dp, bottom = 20.dp, top = AppTheme.spaces.s), color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyL, textAlign = TextAlign.Center)
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // copy keeps the primary button's styling and only swaps its title and completion.
            ButtonBasedOnType(
                item = primaryButton.copy(titleId = R.string.login_premium_promo_confirmation_button_title, onClick = buttonCompletion)
            )
            Spacer(modifier = Modifier.weight(0.25f))
        }
    }
}

/**
 * The modifier argument is applied only to the icon image, not to the Row. The text column takes
 * 60% of the width and the icon 40%.
 */
@Composable
private fun ShareAppBanner(
    modifier: Modifier,
    title: String,
    desc: String,
    buttonTitle: String,
    iconId: Int,
    onClick: () -> Unit
) {
    // Height IntrinsicSize.Min makes the row as tall as its content needs, so an icon given
    // fillMaxHeight matches the text column. Clip comes before border and background so the
    // gradient stays inside the rounded shape. The six evenly spaced stops are three white then
    // three bannerColor, so the colors blend only between 40% and 60% of a diagonal running from
    // the top-left corner to the bottom-right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(AppTheme.shapes.radiusLarge)
            .border(
                width = 2.dp,
                color = mutualAccent,
                shape = AppTheme.shapes.radiusLarge
            )
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        AppTheme.colors.cWhite,
                        AppTheme.colors.cWhite,
                        AppTheme.colors.cWhite,
                        AppTheme.colors.bannerColor,
                        AppTheme.colors.bannerColor,
                        AppTheme.colors.bannerColor,
                    ),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(0.6f)
                .padding(start = AppTheme.spaces.m, top = AppTheme.spaces.m, end = AppTheme.spaces.xS, bottom = AppTheme.spaces.m),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.s),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = AppTheme.colors.brandColorPrimary,
                style = AppTheme.typography.h7
            )
            Text(
                text = desc,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h6
            )
            Button(
                onClick = { onClick() },
                modifier = Modifier.wrapContentHeight(),
                colors = ButtonColors(
                    containerColor = AppTheme.colors.brandColorPrimary,
                    contentColor = AppTheme.colors.cWhite,
                    disabledContainerColor = AppTheme.colors.textDisabled,
                    disabledContentColor = AppTheme.colors.textTertiary
                )
            ) {
                // Size comes before padding, so the end padding is taken from inside the 20dp box
                // and the drawn icon is narrower than 20dp.
                Image(
                    painter = painterResource(R.drawable.ic_share_2),
                    contentDescription = "share app",
                    modifier = Modifier
                        .size(20.dp)
                        .padding(end = AppTheme.spaces.xS),
                    colorFilter = ColorFilter.tint(AppTheme.colors.cWhite)
                )
                Text(
                    text = buttonTitle,
                    style = AppTheme.typography.h6,
                )
            }
        }
        // FillHeight scales the icon to the row's height, letting its width follow its aspect
        // ratio within the 40% slot.
        Image(
            painter = painterResource(iconId),
            contentDescription = title,
            modifier = modifier.weight(0.4f),
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * fillMaxHeight on the icon lets it stretch to the height that the text column sets.
 */
@Composable
fun PremiumShareBanner(onClick: () -> Unit = {}) {
    ShareAppBanner(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(R.string.promo_share_app_premium_title),
        desc = stringResource(R.string.promo_share_app_premium_desc),
        buttonTitle = stringResource(id = R.string.admirers_empty_invite),
        iconId = R.drawable.premium_share_app,
        onClick = onClick
    )
}

/**
 * Here the icon has a fixed 95dp height with end padding instead, and duration, defaulting to 1,
 * is put into the description text.
 */
@Composable
fun FreeShareBanner(duration: Int = 1, onClick: () -> Unit = {}) {
    ShareAppBanner(
        modifier = Modifier
            .height(95.dp)
            .padding(end = AppTheme.spaces.m),
        title = stringResource(R.string.promo_share_app_free_title),
        desc = stringResource(R.string.promo_share_app_free_desc, duration.toString()),
        buttonTitle = stringResource(id = R.string.account_share_app),
        iconId = R.drawable.ic_premium_logo_sparkles,
        onClick = onClick
    )
}

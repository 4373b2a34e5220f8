/*
 * Compose building blocks for a paywall: selectable price cards, one per subscription level, and a
 * slide that presents one premium feature. PaywallCardListItem draws a bordered card whose colors
 * follow isSelected and sends its level back through onClick, so the caller owns which card is
 * selected. PremiumSlide shows either the feature's icon or, when a photo URL is given, a blurred
 * circular photo with a count drawn over it, then a title and an optional description. SWLMPreview
 * is used only by PremiumSlide.
 */
package com.prilaren.ui.paywall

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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prilaren.chat.chatList.TopCropCircularImage
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The card is stateless: it highlights only when the caller passes isSelected, and a click only
 * reports the level, so the caller must update its selection and recompose. Every parameter has a
 * default, so the card can be called with no arguments.
 */
@Composable
fun PaywallCardListItem(
    level: PaywallActivity.Level = PaywallActivity.Level.SIX,
    price: String = "",
    isSelected: Boolean = false,
    onClick: (PaywallActivity.Level) -> Unit = {
    }
) {
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.spaces.l)
            .border(
                width = Dp(2f),
                color = if (isSelected) AppTheme.colors.primary else AppTheme.colors.grey100,
                shape = AppTheme.shapes.button
            )
            .background(
                color = if (isSelected) AppTheme.colors.transparentPrimary else AppTheme.colors.background,
                shape = AppTheme.shapes.button
            )
            .clickable {
                onClick(level)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(Modifier.padding(start = AppTheme.spaces.m, end = AppTheme.spaces.m, top = AppTheme.spaces.m)) {
            Text(
                text = stringResource(level.titleId),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h4
            )
            // The weighted Spacer takes all the free width in the row, which pushes the optional
            // right-hand text to the card's end edge.
            Spacer(Modifier.weight(1f))
            // Only level SIX shows its descId text, in the primary color. Other levels leave the
            // right side of the title row empty.
            if (level == PaywallActivity.Level.SIX) {
                Text(
                    text = stringResource(level.descId),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.h5
                )
            }
        }
        Row(Modifier.padding(start = AppTheme.spaces.m, end = AppTheme.spaces.m, bottom = AppTheme.spaces.m)) {
            Text(
                text = price,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyBase
            )
            Spacer(Modifier.weight(1f))
            // A saveId of -1 marks a level with no savings text, so the resource lookup is skipped
            // and the price sits alone in its row.
            if (level.saveId != -1) {
                Text(
                    text = stringResource(level.saveId),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyBase
                )
            }
        }

    }
}


@Composable
fun PremiumSlide(
    feature: PaywallActivity.PremiumFeature,
    admirerCount: Int,
    descriptionString: String? = null,
    photoUrl: String? = null,
    abTestViewModel: AbTestViewModel = viewModel()
) {
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.spaces.m)
            .heightIn(130.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.s),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val imageSize = 50.dp

        val context = LocalContext.current
        // A non-null photoUrl swaps the feature icon for the blurred photo with admirerCount on
        // top. Both branches use the same 50.dp size.
        if (photoUrl != null) {
            SWLMPreview(imageSize, photoUrl, admirerCount)
        } else
            Image(
                painter = painterResource(feature.imageId),
                modifier = Modifier.size(imageSize),
                contentDescription = feature.getTitle(context)
            )
        val title = feature.getTitle(context)
        // A descriptionId of -1 means the feature has no description resource, so it becomes an
        // empty string without a lookup.
        val description =
            if (feature.descriptionId == -1) ""
            else stringResource(feature.descriptionId)
        Text(
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textSecondary,
            text = title,
            style = AppTheme.typography.h4
        )
        // The description shows when a resource exists or an explicit string is passed, and
        // descriptionString takes priority. Example: descriptionId -1 and descriptionString null
        // shows no text, while a valid descriptionId with descriptionString "x" shows "x".
        if (feature.descriptionId != -1 || descriptionString != null) Text(
            modifier = Modifier.padding(horizontal = AppTheme.spaces.s),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
            text = descriptionString ?: description,
            style = AppTheme.typography.bodyBase
        )
    }
}

@Composable
private fun SWLMPreview(
    imageSize: Dp,
    imageUrl: String,
    count: Int
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .clip(AppTheme.shapes.circle)
                .size(imageSize),
            contentAlignment = Alignment.Center
        ) {
            // A progress value fixed at 1f draws a full ring that acts as a colored border. The
            // photo is 8.dp smaller, so with imageSize 50.dp it is 42.dp and 4.dp of ring shows on
            // each side.
            CircularProgressIndicator(
                progress = { 1f },
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.primary
            )
            // A blur radius of 10 obscures the photo. DiskCacheStrategy.ALL keeps both the source
            // and the blurred result in Glide's disk cache.
            TopCropCircularImage(
                null,
                imageUrl,
                false,
                imageSize - 8.dp,
                RequestOptions()
                    .transform(BlurTransformation(10))
                    .diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
            )
        }
        // The count is declared after the inner Box, so it is drawn on top of the blurred photo,
        // centered and in white.
        Text(
            textAlign = TextAlign.Center,
            color = AppTheme.colors.cWhite,
            text = count.toString(),
            style = AppTheme.typography.h3
        )
    }
}

/*
 * Draws the comment modal's media area by stacking the fragment's modal content, a close button at
 * the top end and an optional loading overlay in one Box. A private holder bundles the close
 * button's sizes, icon and style. Which values it holds depends on whether the view model reports
 * that the media has a photo. Nothing is drawn when media is null.
 */
package com.prilaren.commentModal.sendCommnet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun ColumnScope.MediaContent(
    media: CommentModalMedia?,
    fragment: ComposeCommentModalDialogFragment,
    setCoachMarkIsVisible: (b: Boolean)-> Unit,
    loaderIsVisible: Boolean,
) {
    // A Box stacks its children, so the button row and the loader draw over the content.
    if (media != null) Box(
        Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        fragment.CommentModalContent(media, setCoachMarkIsVisible, )

        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The weighted spacer takes all the free width and pushes the button to the end.
            Spacer(Modifier.weight(1f))
            // Photo media gets a 50 dp button with a 50 dp opaque hovering icon and isCloseIcon
            // false. Otherwise it gets a 45 dp button with a 20 dp close icon.
            val (buttonSize, iconSize, icon, isCloseIcon) = if (fragment.vm.mediaHasPhoto(media))
                CloseIconStuff(50.dp, 50.dp, com.prilaren.R.drawable.ic_hovering_close_opaque, false) else
                CloseIconStuff(45.dp, 20.dp, com.prilaren.R.drawable.ic_close, true)
            ActionButtonLarge(
                Modifier.padding(
                    top = AppTheme.spaces.xxL/ 2,
                    end = 10.dp
                ),
                onClick = { fragment.close(true) },
                iconId = icon,
                shouldHaveTint = isCloseIcon,
                imageSize = iconSize,
                width = buttonSize,
                height = buttonSize
            )
        }
        // While loading, a half-transparent background clipped to the card shape covers the whole
        // Box.
        if (loaderIsVisible) com.prilaren.composables.lottieAnim.LottieLoader(
            AppTheme.colors.background.copy(.5f),
            Modifier
                .matchParentSize()
                .clip(AppTheme.shapes.card)
        )

    }
}

private data class CloseIconStuff(
    val buttonSize: Dp,
    val iconSize: Dp,
    @DrawableRes
    val icon: Int,
    val isCloseIcon : Boolean,
)

/*
 * Draws the answer prompt card's background. In previews it is a plain primary-colored shape, and
 * at runtime it is the state's photo loaded through Glide, center-aligned and cropped to fill.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun ColumnScope.AnswerPromptCardContent(state: AnswerPromptPresenter.State?) {
    // LocalInspectionMode is true in Android Studio previews, where network image loading can't
    // run, so an empty row with the card shape and primary color is drawn instead.
    if (LocalInspectionMode.current)
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clip(AppTheme.shapes.card)
                .background(AppTheme.colors.primary),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {}
    else
        GlideImage(
            imageModel = { state?.photoUrl },
            modifier = Modifier.fillMaxSize().clip(AppTheme.shapes.card),
            imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Crop)
        )
}

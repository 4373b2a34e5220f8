/*
 * Renders the centred text label for a dislike button, coloured by the colour passed in at
 * construction and styled with the theme's h6 typography.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Dislike button label composable.
 * */
internal class DislikeButtonLabel(
    private val firstButtonTextColor: Color,
) {
    /**
     * The RowScope context means Content can only be called inside a Row, such as a button's
     * content lambda.
     */
    @Composable
    fun RowScope.Content() {
        // fillMaxWidth together with TextAlign.Center keeps the text centred across whatever width
        // the row gives it.
        Text(
            stringResource(R.string.actions_dislike_profile),
            modifier = Modifier.fillMaxWidth(),
            color = firstButtonTextColor,
            style = AppTheme.typography.h6,
            textAlign = TextAlign.Center,
        )
    }
}

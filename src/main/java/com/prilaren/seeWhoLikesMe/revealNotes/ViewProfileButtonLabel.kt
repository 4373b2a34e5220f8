/*
 * Renders the centred view-profile button label, choosing its text colour according to whether the
 * note is a gold note.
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
 * Button label composable for view profile actions.
 * */
internal class ViewProfileButtonLabel(
    private val isGoldNote: Boolean,
    private val secondButtonTextColor: Color,
) {
    /**
     * The RowScope context limits calls to inside a Row, typically a button's content.
     */
    @Composable
    fun RowScope.Content() {
        // Gold notes always use the theme's black and ignore secondButtonTextColor. For example,
        // isGoldNote = true with a white secondButtonTextColor still renders black text.
        val color = if (isGoldNote) AppTheme.colors.cBlack else secondButtonTextColor

        Text(
            stringResource(R.string.view_profile),
            modifier = Modifier.fillMaxWidth(),
            color = color,
            style = AppTheme.typography.h6,
            textAlign = TextAlign.Center,
        )
    }
}

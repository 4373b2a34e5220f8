/*
 * Builds a Compose column that lists AboutYouItem prompts for selection, with an optional header
 * on top. When shouldShowTitle is true, the header shows a title row with a close button, then a
 * description and a divider. Otherwise only the list appears. The fragment is used only to build
 * the close button's CloseViewAllPrompts click handler, and isReplacing is passed unchanged to
 * AboutYouSelectionList.
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Holds no mutable state, since every value is a private val set in the constructor, so changing
 * what Content shows takes a new instance.
 */
internal class AboutYouViewAllPromptsContent(
    private val shouldShowTitle: Boolean,
    private val list: List<AboutYouItem>,
    private val isReplacing: Boolean,
    private val fragment: AboutYouFragment,
) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (shouldShowTitle) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.spaces.large),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier.padding(
                            start = AppTheme.spaces.xxL,
                            top = 15.dp
                        ),
                        text = stringResource(R.string.about_you_choose_prompt),
                        style = AppTheme.typography.h8,
                        color = AppTheme.colors.textPrimary,
                    )
                    // The weighted spacer takes up the leftover row width, which pushes the close
                    // button to the end while the title stays at the start.
                    Spacer(modifier = Modifier.weight(1f))
                    ActionButtonLarge(
                        modifier = Modifier
                            .padding(end = AppTheme.spaces.xxL),
                        onClick = CloseViewAllPrompts(
                            fragment = fragment,
                        ),
                        iconId = R.drawable.ic_close,
                    )
                }
                Text(
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL
                    ),
                    text = stringResource(R.string.about_you_view_all_desc),
                    style = AppTheme.typography.body4,
                    color = AppTheme.colors.textPrimary,
                )
                // The divider uses the same xxL side padding as the description so the two line
                // up, and its large top and bottom padding separate the header from the list.
                Divider(
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.xxL,
                        end = AppTheme.spaces.xxL,
                        top = AppTheme.spaces.large,
                        bottom = AppTheme.spaces.large,
                    ),
                    color = AppTheme.colors.grey100,
                )
            }
            // The selection list is always drawn, as the last child of the column, whether or not
            // the header is shown.
            AboutYouSelectionList(
                list = list,
                isReplacing = isReplacing,
            )
        }
    }

}

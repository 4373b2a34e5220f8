/*
 * Renders the prompt-picking screen as a full-size column. When shouldShowTitle is set, a header
 * row shows an icon, the choose-prompt heading and a close button tied to the hosting
 * EditPromptsFragment. Below it, the prompt list is always drawn from map and isReplacing. The
 * class keeps its inputs as fields and, through its invoke operator, is called like a function
 * from a composable scope.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.prilaren.R.drawable
import com.prilaren.R.string
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

internal class ViewAllPromptsScreenContent(
    private val shouldShowTitle: Boolean,
    private val map: Map<String, List<AboutYouItem>>,
    private val isReplacing: Boolean,
    private val fragment: EditPromptsFragment
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
            // With shouldShowTitle false the header row is skipped, and the list starts at the top
            // of the column.
            if (shouldShowTitle) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spaces.large),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null content description marks the icon as decorative, so accessibility
                    // services do not announce it.
                    Image(
                        modifier = Modifier.padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.s),
                        contentDescription = null,
                        painter = painterResource(
                            id = drawable.ic_profile_icon_about_you,
                        ),
                    )
                    val chooseText = stringResource(string.about_you_choose_prompt)
                Text(
                    text = chooseText,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.heading8,
                )
                    // The weighted spacer takes all the width left after the icon and text, which
                    // pushes the close button to the row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    ActionButtonLarge(
                        modifier = Modifier.padding(end = AppTheme.spaces.xxL),
                        iconId = drawable.ic_close,
                        onClick = ViewAllPromptsScreenCloseAction(
                            fragment

                        ),

                    )
                }
            }
            // This sits outside the title check, so the list is drawn whether or not the header
            // is.
            AboutYouSelectionList(
                map = map,
                isReplacing = isReplacing
            )
        }
    }


}

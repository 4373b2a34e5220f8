/*
 * Renders the full-screen state for when there are no chats. It is a centered column holding an
 * illustration, a title, a description and a bordered primary button that hands control to the
 * fragment to start swiping. The class keeps only the fragment reference, and only the button's
 * click uses it. All text and images come from resources and theme values.
 */
package com.prilaren.chat.chatList

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

internal class EmptyChatContent (
    private val fragment: ChatListFragment
) {
    @Composable
    operator fun invoke() {
        // The extra 100 dp of bottom padding lifts the vertically centered group above the true
        // center of the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 100.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_new_no_messages),
                contentDescription = "empty chat"
            )
            Text(
                text = stringResource(id = R.string.chat_with_matches_here_title),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.h6
            )
            // xxL horizontal padding keeps the description narrower than the title so it wraps
            // inside the margins. The small and medium spacing separate it from the title above
            // and the button below.
            Text(
                modifier = Modifier.padding(
                    start = AppTheme.spaces.xxL,
                    top = AppTheme.spaces.small,
                    end = AppTheme.spaces.xxL,
                    bottom = AppTheme.spaces.medium
                ),
                text = stringResource(id = R.string.chat_with_matches_here_desc),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body4,
                )

            ButtonBasedOnType(
                item = ButtonItem(
                    titleId = R.string.actions_start_swiping,
                    onClick = {fragment.startSwiping()},
                    buttonType = ButtonTypes.PRIMARY_BORDER,
                )
            )
        }
    }
}

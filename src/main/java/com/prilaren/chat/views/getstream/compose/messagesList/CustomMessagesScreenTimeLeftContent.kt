/*
 * Composable content whose layout is chosen by a flag fixed when the object is built. In
 * speed-dating mode it shows a single fixed instruction line. Otherwise it shows a localized
 * expiry notice followed by the timeLeft text. Both branches use the same full-size column with
 * top padding and horizontal centering, and differ only in their text, color and style.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

internal class CustomMessagesScreenTimeLeftContent(private val isInSpeedDating: Boolean, private val timeLeft: String) {

    @Composable
    operator fun invoke() {
        // The flag is a constructor value, so the branch taken stays the same for this instance
        // and changes only when a new instance is built.
        if (isInSpeedDating) {
            Column(
                modifier = Modifier.fillMaxSize().padding(top = AppTheme.spaces.xxL),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In this branch timeLeft is never read, and the instruction text is a fixed
                // literal.
                Text(
                    text = "Chat for 5 minutes, then decide if you want to continue talking (match) or not (pass).",
                    color = AppTheme.colors.textTertiary,
                    style = AppTheme.typography.body5,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize().padding(top = AppTheme.spaces.xxL),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.chat_individual_match_will_expire),
                    color = AppTheme.colors.grey600,
                    style = AppTheme.typography.subtitle4,
                    textAlign = TextAlign.Center
                )

                // timeLeft is shown exactly as given, so the caller must format it beforehand, for
                // example as minutes and seconds.
                Text(
                    text = timeLeft,
                    color = AppTheme.colors.grey600,
                    style = AppTheme.typography.subtitle1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

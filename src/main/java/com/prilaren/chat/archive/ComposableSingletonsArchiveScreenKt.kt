/*
 * Renders the archive's empty state: a full-size column, centred on both axes, that stacks an
 * illustration, a title and a longer message, with colours, type styles and spacing taken from
 * AppTheme. The lambda takes no parameters and reads its text only from string resources, so it
 * shows the same content wherever it is placed.
 */
package com.prilaren.chat.archive

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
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
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

object ComposableSingletonsArchiveScreenKt {
    internal val emptyArchiveContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 200.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.no_messages),
                contentDescription = "empty chat"
            )
            // The -14.dp offset moves the drawn text up without changing layout; both texts share
            // it, so only their gap to the image shrinks.
            Text(
                text = stringResource(R.string.archive_empty_list_title),
                modifier = Modifier.offset(y = (-14).dp),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.h7
            )
            Text(
                text = stringResource(R.string.archive_empty_list_message),
                modifier = Modifier
                    .padding(
                        start = AppTheme.spaces.xxL,
                        top = AppTheme.spaces.small,
                        end = AppTheme.spaces.xxL,
                        bottom = AppTheme.spaces.medium
                    )
                    .offset(y = (-14).dp),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body3
            )
        }
    }
}

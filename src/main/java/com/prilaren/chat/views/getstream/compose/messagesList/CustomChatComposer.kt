/*
 * Supplies default composable slot contents for a chat composer: a themed GIF icon for the
 * attachments slot and empty leading and trailing row slots.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.prilaren.R
import io.getstream.chat.android.compose.ui.theme.ChatTheme

/**
 * The icon has no content description, so accessibility services treat it as decorative, and its
 * tint follows the theme's low-emphasis text colour.
 */
@get:Composable
val defaultAttachmentsContent: @Composable () -> Unit
    get() = {
        Icon(
            painter = painterResource(id = R.drawable.ic_gif_30_by_30),
            contentDescription = null,
            tint = ChatTheme.colors.textLowEmphasis,
        )
    }

/**
 * Empty lambdas leave these row slots with nothing drawn.
 */
@get:Composable
val defaultTrailingContent: @Composable RowScope.() -> Unit get() = {}

@get:Composable
val defaultLeadingContent: @Composable RowScope.() -> Unit get() = {}

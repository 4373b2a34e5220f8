/*
 * Supplies default slot contents for a message list screen. Date separators are drawn by
 * CustomDateSeparator and message headers by MessageItemHeaderContent, while the leading and
 * header-trailing slots hold only fixed spacing or nothing. Each getter is composable and builds a
 * new lambda on each read.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState

@get:Composable
val defaultDateSeparatorContent: @Composable (dateSeparator: DateSeparatorItemState) -> Unit
    get() = { dateSeparator ->
        CustomDateSeparator(dateSeparator)
    }

/**
 * Ignores the message item and reserves a fixed gap: 6dp inside 8dp padding on each side, 22dp
 * wide in total, aligned to the row's bottom.
 */
@get:Composable
val defaultMessageLeadingContent: @Composable RowScope.(messageItem: MessageItemState) -> Unit
    get() = { messageItem ->
        Spacer(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .size(6.dp)
                .align(Alignment.Bottom),
        )
    }

/**
 * Passes a no-op lambda as the second argument.
 */
@get:Composable
val defaultMessageHeaderContent: @Composable ColumnScope.(messageItem: MessageItemState) -> Unit
    get() = {
        MessageItemHeaderContent(it, {})
    }

@get:Composable
val defaultHeaderTrailingContent: @Composable RowScope.() -> Unit
    get() = {}

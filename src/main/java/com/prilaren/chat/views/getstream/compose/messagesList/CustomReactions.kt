/*
 * Supplies the default content for each user reaction entry, drawing every UserReactionItemState
 * through CustomUserReactionItem.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.runtime.Composable
import io.getstream.chat.android.compose.state.userreactions.UserReactionItemState

public val defaultUserReactionContent: @Composable (UserReactionItemState) -> Unit
    @Composable get() = {
        CustomUserReactionItem(it)
    }

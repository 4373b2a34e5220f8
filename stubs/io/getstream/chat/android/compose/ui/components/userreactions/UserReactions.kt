/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the grid of users' reactions,
 * a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.components.userreactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.userreactions.UserReactionItemState
import io.getstream.chat.android.compose.ui.theme.ChatTheme

@Composable
fun UserReactions(
    userReactions: List<UserReactionItemState>? = null,
    modifier: Modifier = Modifier,
    reactionItems: List<UserReactionItemState>? = null,
    itemContent: @Composable (UserReactionItemState) -> Unit = { DefaultUserReactionItem(it) },
) {
    val items = userReactions ?: reactionItems ?: emptyList()
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The title is always plural English, e.g. "1 reactions", and each item has no avatar; the
        // SDK uses a plural string resource and draws the user's avatar with the reaction.
        Text("${items.size} reactions", style = ChatTheme.typography.title3Bold)
        LazyVerticalGrid(columns = GridCells.Adaptive(ChatTheme.dimens.userReactionItemAvatarSize + 16.dp)) {
            items(items) { itemContent(it) }
        }
    }
}

@Composable
private fun DefaultUserReactionItem(item: UserReactionItemState) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(item.painter, contentDescription = item.type, modifier = Modifier.size(ChatTheme.dimens.userReactionItemIconSize))
        Text(item.user.name, style = ChatTheme.typography.footnote)
    }
}

/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): one reaction option's icon,
 * a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.components.reactionoptions

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.state.reactionoptions.ReactionOptionItemState

@Composable
fun ReactionOptionItem(option: ReactionOptionItemState, modifier: Modifier = Modifier) {
    Image(painter = option.painter, contentDescription = option.type, modifier = modifier)
}

/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): one reaction option, a plain
 * replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.state.reactionoptions

import androidx.compose.ui.graphics.painter.Painter

data class ReactionOptionItemState(val painter: Painter, val type: String)

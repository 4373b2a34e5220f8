/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): reaction icons and channel
 * helpers of the compose UI, a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.util

import androidx.annotation.DrawableRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.LayoutDirection
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

data class ReactionIcon(val painter: Painter, val selectedPainter: Painter) {
    fun getPainter(isSelected: Boolean): Painter = if (isSelected) selectedPainter else painter
}

data class ReactionDrawable(@DrawableRes val iconResId: Int, @DrawableRes val selectedIconResId: Int)

interface ReactionIconFactory {
    fun isReactionSupported(type: String): Boolean

    @Composable
    fun createReactionIcon(type: String): ReactionIcon

    @Composable
    fun createReactionIcons(): Map<String, ReactionIcon>
}

/** Plain material icons for the usual reaction types. */
class DefaultReactionIconFactory : ReactionIconFactory {
    private val types = mapOf(
        "like" to Icons.Filled.ThumbUp,
        "love" to Icons.Filled.Favorite,
        "haha" to Icons.Filled.Face,
        "wow" to Icons.Filled.Star,
        "sad" to Icons.Filled.Warning,
    )

    override fun isReactionSupported(type: String) = type in types

    @Composable
    override fun createReactionIcon(type: String): ReactionIcon {
        val painter = rememberVectorPainter(requireNotNull(types[type]))
        return ReactionIcon(painter, painter)
    }

    @Composable
    override fun createReactionIcons(): Map<String, ReactionIcon> = types.keys.associateWith { createReactionIcon(it) }
}

/** The channel's members other than [currentUser]. */
fun Channel.getOtherUsers(currentUser: User?): List<User> =
    members.map { it.user }.filter { it.id != currentUser?.id }

/** The newest message of the channel that is not deleted. */
fun Channel.getLastMessage(currentUser: User?): Message? =
    messages.lastOrNull { it.deletedAt == null && it.type != "deleted" }

/** Mirrors the content horizontally in right-to-left layouts. */
fun Modifier.mirrorRtl(layoutDirection: LayoutDirection): Modifier =
    this.scale(scaleX = if (layoutDirection == LayoutDirection.Ltr) 1f else -1f, scaleY = 1f)

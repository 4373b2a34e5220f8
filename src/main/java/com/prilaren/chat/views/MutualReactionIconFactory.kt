/*
 * Maps reaction type strings to a normal and a selected drawable, and turns them into Compose
 * painters for the Stream chat UI. The default map covers the six types in the companion object,
 * and a caller may pass its own map instead. Call isReactionSupported before createReactionIcon,
 * because an unknown type makes createReactionIcon throw.
 */
package com.prilaren.chat.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.prilaren.R

import io.getstream.chat.android.compose.ui.util.ReactionDrawable
import io.getstream.chat.android.compose.ui.util.ReactionIcon
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory

/**
 * The [ReactionIcon] factory for Mutual.
 *
 * @param supportedReactions The supported reactions map with keys as reaction types
 * and values as [ReactionDrawable].
 */
class MutualReactionIconFactory(
    private val supportedReactions: Map<String, ReactionDrawable> =
        mapOf(
            LOVE to ReactionDrawable(R.drawable.ic_reaction_love, R.drawable.ic_reaction_love_selected),
            THUMBS_UP to ReactionDrawable(R.drawable.ic_reaction_like, R.drawable.ic_reaction_like_selected),
            THUMBS_DOWN to ReactionDrawable(R.drawable.ic_reaction_dislike, R.drawable.ic_reaction_dislike_selected),
            LOL to ReactionDrawable(R.drawable.ic_reaction_haha, R.drawable.ic_reaction_haha_selected),
            WUT to ReactionDrawable(R.drawable.ic_reaction_question, R.drawable.ic_reaction_question_selected),
            EXCLAMATION to ReactionDrawable(
                R.drawable.ic_reaction_exclamation,
                R.drawable.ic_reaction_exclamation_selected,
            ),
        ),
) : ReactionIconFactory {
    override fun isReactionSupported(type: String) = supportedReactions.containsKey(type)

    /**
     * painterResource is composable, so these methods run only during composition.
     */
    @Composable
    override fun createReactionIcon(type: String): ReactionIcon {
        // requireNotNull throws IllegalArgumentException for a type absent from the map, such as
        // "wow" with the default map.
        val reactionDrawable = requireNotNull(supportedReactions[type])

        return ReactionIcon(
            painter = painterResource(id = reactionDrawable.iconResId),
            selectedPainter = painterResource(id = reactionDrawable.selectedIconResId),
        )
    }

    @Composable
    override fun createReactionIcons(): Map<String, ReactionIcon> {
        // mapValues keeps every key and passes each one back to createReactionIcon, so every
        // lookup succeeds. The default map yields six icons.
        return supportedReactions.mapValues {
            createReactionIcon(it.key)
        }
    }

    /**
     * The stored strings are the keys that incoming types are matched against, and they differ
     * from the constant names. For example, THUMBS_UP is "like".
     */
    public companion object {
        public const val LOVE: String = "love"
        public const val THUMBS_UP: String = "like"
        public const val THUMBS_DOWN: String = "dislike"
        public const val LOL: String = "haha"
        public const val WUT: String = "question"
        public const val EXCLAMATION: String = "exclamation"
    }
}

/*
 * Supplies the default content for each user reaction entry, drawing every UserReactionItemState
 * through CustomUserReactionItem.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.runtime.Composable
import io.getstream.chat.android.compose.state.userreactions.UserReactionItemState
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.chat.chatList.CustomChatAvatar
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.getStreamReactionLovePink
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.getStreamReactionLoveRed
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.utils.message.MessageUtils
import io.getstream.chat.android.compose.state.reactionoptions.ReactionOptionItemState
import io.getstream.chat.android.compose.ui.components.reactionoptions.ReactionOptionItem
import io.getstream.chat.android.compose.ui.components.userreactions.UserReactions
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.ReactionIcon
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageOptionsUserReactionAlignment
import com.prilaren.R

public val defaultUserReactionContent: @Composable (UserReactionItemState) -> Unit
    @Composable get() = {
        CustomUserReactionItem(it)
    }

/*
 * Draws GetStream chat reactions in Compose in three places: a small bubble of reaction icons
 * above a message, a row of reaction choices for a selected message, and a list of which user left
 * which reaction. ReactionBubble keeps only the reaction types the theme's icon factory can draw.
 * It builds option states whose painter marks the current user's own reactions and passes them to
 * MutualMessageReactions, which picks a background drawable, an offset and a tint for each type.
 * CustomSelectedMessageReactionOptions wraps CustomReactionOptions and turns a tapped option into
 * a React action for that message. CustomSelectedReactionsCenterContent turns latestReactions into
 * per-user items through buildUserReactionItems and draws each one with CustomUserReactionItem,
 * which uses isStartAlignment to place the reaction badge on the avatar.
 */
@Composable
fun ReactionBubble(messageItemState: MessageItemState) {
    val message = messageItemState.message

    // Deleted messages get no bubble, even when reaction counts are still attached to them.
    if (MessageUtils.isDeleted(message)) return

    val ownReactions = message.ownReactions
    val messageReactions = message.reactionCounts

    // With no reaction counts at all, nothing is composed, so no empty background is painted.
    if (messageReactions.isEmpty()) return

    val currentReactionIconFactory = ChatTheme.reactionIconFactory
    // Counts for types the factory cannot draw are dropped here; for example, counts of like 3 and
    // custom 1, with only like supported, leave a single option.
    val supportedReactions = messageReactions.filterKeys { reaction ->
        currentReactionIconFactory.isReactionSupported(reaction)
    }
    // If every type is unsupported, the bubble is skipped entirely.
    if (supportedReactions.isEmpty()) return

    // Options keep the key order of reactionCounts; no reordering is applied.
    val sortedReactionOptionItems = supportedReactions.keys
        .map { reaction ->
            val isOwnReaction = ownReactions.any { reaction == it.type }
            val reactionIcon = currentReactionIconFactory.createReactionIcon(reaction)

            ReactionOptionItemState(
                painter = reactionIcon.getPainter(isOwnReaction),
                type = reaction
            )
        }

    // The interaction source is remembered so it survives recomposition. The click handler does
    // nothing, so a tap on the bubble only shows an unbounded ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The filtered counts are passed on, so the single or double background counts only the
    // supported types that are drawn as icons.
    MutualMessageReactions(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = {},
            )
            .padding(horizontal = 4.dp, vertical = 2.dp),
        reactionCounts = supportedReactions,
        messageItemState = messageItemState,
        options = sortedReactionOptionItems
    )
}

/**
 * The single tint colour replaces the painter's own colours, so every icon is drawn in one flat
 * colour.
 */
@Composable
fun CustomMessageReactionItem(
    option: ReactionOptionItemState,
    tintColor: Color,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = option.painter,
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(tintColor),
    )
}

/**
 * The default item tints love pink on own messages and red on others, like white or accent2, and
 * any other type white or grey200, all at 20.dp with 2.dp padding.
 */
@Composable
fun MutualMessageReactions(
    reactionCounts: Map<String, Int>,
    messageItemState: MessageItemState,
    options: List<ReactionOptionItemState>,
    modifier: Modifier = Modifier,
    itemContent: @Composable (RowScope.(ReactionOptionItemState) -> Unit) = { option ->
        CustomMessageReactionItem(
            option = option,
            tintColor = when (option.type) {
                "love" -> if (messageItemState.isMine) getStreamReactionLovePink else getStreamReactionLoveRed
                "like" -> if (messageItemState.isMine) Color.White else AppTheme.colors.accent2
                else -> if (messageItemState.isMine) Color.White else AppTheme.colors.grey200
            },
            modifier = Modifier
                .size(20.dp)
                .padding(2.dp)
                .align(Alignment.CenterVertically)
        )
    }
) {
    // Own-message bubbles shift 2.dp right and others 5.dp left, while the vertical offset of
    // -20.dp always lifts the bubble upward.
    val halfSize: Dp = if (messageItemState.isMine) 2.dp else (-(5.dp))
    // The bubble background differs for a single reaction type and for several
    val drawableRes = if (reactionCounts.size > 1) {
        // The size here is the number of distinct types, not the total count, so a single like
        // counted 5 times still uses the single drawable.
        if (messageItemState.isMine) R.drawable.ic_my_message_double_reaction else R.drawable.ic_their_message_double_reaction
    } else {
        if (messageItemState.isMine) R.drawable.ic_my_message_single_reaction else R.drawable.ic_their_message_single_reaction
    }

    // FillBounds stretches the drawable to whatever size the inner row measures, so the background
    // grows with the number of icons.
    Box(
        modifier = Modifier
            .offset(halfSize, (-20).dp)
            .paint(
                painter = painterResource(id = drawableRes),
                contentScale = ContentScale.FillBounds
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = modifier.padding(4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                options.forEach { option ->
                    itemContent(option)
                }
            },
        )
    }
}

@Composable
fun CustomSelectedMessageReactionOptions(
    message: Message,
    reactionTypes: Map<String, ReactionIcon>,
    @DrawableRes showMoreReactionsDrawableRes: Int = R.drawable.stream_compose_ic_more,
    onMessageAction: (MessageAction) -> Unit,
    showMoreReactionsIcon: () -> Unit,
) {
    CustomReactionOptions(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
        ownReactions = message.ownReactions,
        reactionTypes = reactionTypes,
        showMoreReactionsIcon = showMoreReactionsDrawableRes,
        onReactionOptionSelected = remember(onMessageAction, message) {
            { reactionOptionItem: ReactionOptionItemState ->
                onMessageAction(
                    React(
                        reaction = Reaction(
                            messageId = message.id,
                            type = reactionOptionItem.type
                        ),
                        message = message
                    )
                )
            }
        },
        onShowMoreReactionsSelected = showMoreReactionsIcon
    )
}

@Composable
fun CustomReactionOptions(
    ownReactions: List<Reaction>,
    onReactionOptionSelected: (ReactionOptionItemState) -> Unit,
    onShowMoreReactionsSelected: () -> Unit,
    modifier: Modifier = Modifier,
    numberOfReactionsShown: Int = 6,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    reactionTypes: Map<String, ReactionIcon> = ChatTheme.reactionIconFactory.createReactionIcons(),
    @DrawableRes showMoreReactionsIcon: Int = R.drawable.stream_compose_ic_more,
    itemContent: @Composable (RowScope.(ReactionOptionItemState) -> Unit) = { option ->
        CustomReactionOptionItem(
            option = option,
            onReactionOptionSelected = onReactionOptionSelected,
        )
    },
) {
    // Every entry in reactionTypes becomes one option, in map order, and types the user already
    // reacted with get the highlighted painter.
    val reactionOptionItems = reactionTypes.map { reactionTypeEntry ->
        val isOwnReaction = ownReactions.any { reactionTypeEntry.key == it.type }

        ReactionOptionItemState(reactionTypeEntry.value.getPainter(isOwnReaction), reactionTypeEntry.key)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top,
    ) {
        // Only the first numberOfReactionsShown options are drawn; with 8 types and the default of
        // 6, the last two are hidden. A negative count makes take throw IllegalArgumentException.
        reactionOptionItems.take(numberOfReactionsShown).forEach { reactionOptionItem ->
            key(reactionOptionItem.type) {
                // Keying by type ties each item's composition state to its reaction type, not to
                // its position in the row.
                itemContent(reactionOptionItem)
            }
        }

        val interactionSource = remember { MutableInteractionSource() }
        // The more-reactions icon is always drawn after the options, even when every type already
        // fits in the row.
        Icon(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = remember(onShowMoreReactionsSelected) {
                    { onShowMoreReactionsSelected() }
                },
            ),
            painter = painterResource(id = showMoreReactionsIcon),
            contentDescription = LocalContext.current.getString(R.string.stream_compose_show_more_reactions),
            tint = ChatTheme.colors.textLowEmphasis,
        )
    }
}


@Composable
public fun CustomReactionOptionItem(
    option: ReactionOptionItemState,
    onReactionOptionSelected: (ReactionOptionItemState) -> Unit,
) {
    // The first size fixes the constraints at 24.dp, so the theme size that follows is held to
    // 24.dp as well.
    val iconModifier: Modifier = Modifier
        .size(24.dp)
        .size(ChatTheme.dimens.reactionOptionItemIconSize)

    val interactionSource = remember { MutableInteractionSource() }
    // The click area covers the whole icon, and a tap passes this same option state back to the
    // caller.
    ReactionOptionItem(
        option,
        modifier = iconModifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false),
            onClick = { onReactionOptionSelected(option) },
        ),
    )
}

@Composable
public fun CustomSelectedReactionsCenterContent(
    message: Message,
    currentUser: User?,
) {
    // The height is capped at the theme's userReactionsMaxHeight, with 16.dp of vertical padding.
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(max = ChatTheme.dimens.userReactionsMaxHeight)
        .padding(vertical = 16.dp)

    val userReactionItemStates: List<UserReactionItemState> =
        buildUserReactionItems(message, currentUser)

    UserReactions(
        userReactions = userReactionItemStates,
        modifier = modifier,
    ) { item ->
        CustomUserReactionItem(item)
    }
}

/**
 * Only reactions in latestReactions are listed. Reactions with no user, or with a type the factory
 * cannot draw, are dropped. It is composable because it reads ChatTheme.
 */
@Composable
public fun buildUserReactionItems(
    message: Message,
    currentUser: User?,
): List<UserReactionItemState> {
    val reactionIconFactory = ChatTheme.reactionIconFactory
    return message.latestReactions
        .filter { it.user != null && reactionIconFactory.isReactionSupported(it.type) }
        .map { reaction ->
            val reactionUser = requireNotNull(reaction.user)
            val reactionType = reaction.type
            val userReactionIcon = reactionIconFactory.createReactionIcon(reactionType)
            // Ownership is compared by id; with a null currentUser the comparison is false, so no
            // reaction gets the highlighted painter.
            val isOwnReaction = currentUser?.id == reactionUser.id
            val painter = userReactionIcon.getPainter(isOwnReaction)

            UserReactionItemState(reactionUser, painter, reactionType)
        }
}

/**
 * This overload forwards with a plain Modifier so it can serve as the item slot of UserReactions.
 */
@Composable
fun CustomUserReactionItem(item: UserReactionItemState) {
    CustomUserReactionItem(item = item, modifier = Modifier)
}

/**
 * View for an item in the [UserReactions] component.
 *
 * @param item Required argument containing user information that will be used when
 * displaying the reaction.
 * @param modifier Modifier for styling.
 */
@Composable
public fun CustomUserReactionItem(
    item: UserReactionItemState,
    modifier: Modifier = Modifier,
) {
    // The destructuring depends on the component order of UserReactionItemState: user, then
    // painter, then type.
    val (user, painter, type) = item

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Ownership here comes from ChatClient's current user, not from the passed item. With no
        // user logged in, it is false.
        val isOwnReaction = user.id == ChatClient.instance().getCurrentUser()?.id
        // For example, with BY_USER alignment, a reaction from another user is start-aligned, so
        // the badge sits at the avatar's bottom start.
        var alignment = if (ChatTheme.messageOptionsUserReactionAlignment.isStartAlignment(
                isMine = isOwnReaction,
            )
        ) {
            Alignment.BottomStart
        } else {
            Alignment.BottomEnd
        }

        // The 64.dp box is wider than the avatar at its top start, and the badge is aligned to its
        // bottom start or bottom end, overlapping the avatar.
        Box(modifier = Modifier.width(64.dp), contentAlignment = Alignment.TopStart) {

            CustomChatAvatar(
                imageUrl = user.image,
                isActiveStatusShowing = false,
                isDELETEUser = false,
                avatarSize = ChatTheme.dimens.userReactionItemAvatarSize,
                isUserDetailedView = false
            )

            // The background is drawn before size and padding, so the rounded fill covers the full
            // icon size and the 4.dp padding shrinks only the painter.
            Image(
                painter = painter,
                contentDescription = type,
                modifier = Modifier
                    .background(
                        color = ChatTheme.colors.barsBackground,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .size(ChatTheme.dimens.userReactionItemIconSize)
                    .padding(4.dp)
                    .align(alignment = alignment),
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Long names are cut to one line with an ellipsis.
        Text(
            text = user.name,
            style = ChatTheme.typography.footnoteBold,
            color = ChatTheme.colors.textHighEmphasis,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * START is always start-aligned, BY_USER is start-aligned for other users' reactions, and
 * BY_USER_INVERTED for the user's own. Any other combination gives false, which means end
 * alignment.
 */
fun MessageOptionsUserReactionAlignment.isStartAlignment(isMine: Boolean) = when {
    this == MessageOptionsUserReactionAlignment.START -> true
    !isMine && this == MessageOptionsUserReactionAlignment.BY_USER -> true
    isMine && this == MessageOptionsUserReactionAlignment.BY_USER_INVERTED -> true
    else -> false
}

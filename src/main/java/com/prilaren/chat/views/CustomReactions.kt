/*
 * Draws Stream Chat message reactions in three places: a small bubble attached to a message, a
 * picker row of reaction options, and a list of who reacted. ReactionBubble keeps only the
 * reaction types the theme's icon factory supports and turns them into option states.
 * MutualMessageReactions then draws them over a background drawable chosen by mine/theirs and
 * single/multiple. CustomSelectedMessageReactionOptions wraps CustomReactionOptions and turns a
 * tap into a React action. CustomSelectedReactionsCenterContent builds one item per latest
 * reaction with buildUserReactionItems and renders each through CustomUserReactionItem, whose
 * badge side comes from isStartAlignment.
 */
package com.prilaren.chat.views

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
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.chat.chatList.CustomAvatar
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.getStreamReactionLovePink
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.getStreamReactionLoveRed
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.utils.message.MessageUtils
import io.getstream.chat.android.compose.state.reactionoptions.ReactionOptionItemState
import io.getstream.chat.android.compose.state.userreactions.UserReactionItemState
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

/**
 * Shows nothing when the message is deleted, has no reaction counts, or has no counted type the
 * icon factory supports. Example: counts {love:3, unknown:1} with only love supported give a
 * one-entry map, one icon and the single-reaction background.
 */
@Composable
fun ReactionBubble(
    messageItemState: MessageItemState
) {
    // If the message has been deleted, we don't show reactions
    if (messageItemState.message.let(MessageUtils::isDeleted).not()) {
        val message = messageItemState.message
        val ownReactions = message.ownReactions
        val reactionCounts = message.reactionCounts
        if (reactionCounts.isNotEmpty()) {
            val reactionIconFactory = ChatTheme.reactionIconFactory
            val reactionMap = reactionCounts.filterKeys(reactionIconFactory::isReactionSupported)

            // takeIf turns an empty filtered map into null, so the let below skips the bubble
            // rather than drawing an empty background. Icons follow the key order of the filtered
            // map.
            val reactionState = reactionMap
                .takeIf(Map<String, Int>::isNotEmpty)
                ?.keys
                ?.map { reactionType ->
                    val isOwnReaction = ownReactions.any { it.type == reactionType }
                    val reactionIcon = reactionIconFactory.createReactionIcon(reactionType)

                    ReactionOptionItemState(reactionIcon.getPainter(isOwnReaction), reactionType)
                }

            reactionState?.let { reactionOptions ->
                MutualMessageReactions(
                    reactionMap, messageItemState, reactionOptions, modifier = Modifier
                        .clickable(
                            onClick = {},
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(false)
                        ) // Empty click handler consumes taps on the bubble.
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                )
            }
        }
    }
}


/**
 * ColorFilter.tint with its default blend mode paints the image in tintColor and keeps only its
 * alpha. The icon's own colours therefore do not show. A null contentDescription leaves the icon
 * out of accessibility.
 */
@Composable
internal fun CustomMessageReactionItem(
    option: ReactionOptionItemState,
    tintColor:Color,
    modifier: Modifier = Modifier
) {
    Image(
        painter = option.painter,
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(tintColor)
    )
}

/**
 * The default item colours depend on whether the message is mine, not on who reacted. For example,
 * love is pink on my message and red on theirs. Like is white or accent2, and every other type is
 * white or grey200. Each icon is 20dp with 2dp padding, centred in the row.
 */
@Composable
fun MutualMessageReactions(
    reactionCounts: Map<String, Int>,
    messageItemState: MessageItemState,
    options: List<ReactionOptionItemState>,
    modifier: Modifier = Modifier,
    itemContent: @Composable RowScope.(ReactionOptionItemState) -> Unit = { option ->
        val isMine = messageItemState.isMine

        val itemModifier =  Modifier
            .size(20.dp)
            .padding(2.dp)
            .align(Alignment.CenterVertically)

        val reactionColor = when(option.type){
            "love"->if(isMine) getStreamReactionLovePink else getStreamReactionLoveRed
            "like"-> if(isMine) Color.White else AppTheme.colors.accent2
            else->if(isMine) Color.White else AppTheme.colors.grey200
        }
        CustomMessageReactionItem(
            option = option,
            tintColor = reactionColor,
            modifier = itemModifier)
    }
) {

    // Although named as vertical, this value is passed as the x offset below: own messages shift
    // 2dp right and others 5dp left.
    val verticalAlignmentAmount = if (messageItemState.isMine) 2.dp else -5.dp
    val trackerDrawable = when {
        // The bubble shape depends on how many distinct types reactionCounts holds. ReactionBubble
        // passes only the types the icon factory supports, so it matches the number of icons drawn.
        reactionCounts.size <= 1 -> {
            if (messageItemState.isMine) R.drawable.ic_my_message_single_reaction else R.drawable.ic_their_message_single_reaction
        }
        else -> {
            if (messageItemState.isMine) R.drawable.ic_my_message_double_reaction else R.drawable.ic_their_message_double_reaction
        }
    }

    // The -20dp y offset lifts the bubble above its layout slot. FillBounds stretches the
    // background drawable to the Box, whose size comes from the Row inside it.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.offset(y = (-20).dp,
            x = verticalAlignmentAmount)
            .paint(painterResource(id = trackerDrawable),
                contentScale = ContentScale.FillBounds)

    ){

    // The caller's modifier, which holds ReactionBubble's tap-consuming click and padding, goes on
    // the Row with 4dp more padding. That padding enlarges the painted background around the
    // icons.
    Row(
    modifier = modifier.padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        options.forEach { option ->
            itemContent(option)
        }
    }
    }

}


/**
 * A tap builds a Reaction holding only the message id and the option type, wraps it in React and
 * hands it to onMessageAction. Whether that adds or removes the reaction is left to the caller.
 * showMoreReactionsIcon is the click handler of the more icon, while showMoreReactionsDrawableRes
 * is its image.
 */
@Composable
fun CustomSelectedMessageReactionOptions(
    message: Message,
    reactionTypes: Map<String, ReactionIcon>,
    showMoreReactionsDrawableRes: Int = R.drawable.stream_compose_ic_more,
    onMessageAction: (MessageAction) -> Unit,
    showMoreReactionsIcon : () -> Unit
) {
    val ownReactions = message.ownReactions

    CustomReactionOptions(
        ownReactions = ownReactions,
        onReactionOptionSelected = { option ->
            val reaction = Reaction(messageId = message.id, type = option.type)
            onMessageAction(React(reaction = reaction, message = message))
        },
        onShowMoreReactionsSelected =
           showMoreReactionsIcon,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
        numberOfReactionsShown = 6,
        reactionTypes= reactionTypes,
        showMoreReactionsIcon = showMoreReactionsDrawableRes,
    )
}


/**
 * The default reactionTypes is read from ChatTheme when the call is made without that argument, so
 * it reflects the theme in scope.
 */
@Composable
internal fun CustomReactionOptions(
    ownReactions: List<Reaction>,
    onReactionOptionSelected: (ReactionOptionItemState) -> Unit,
    onShowMoreReactionsSelected: () -> Unit,
    modifier: Modifier = Modifier,
    numberOfReactionsShown: Int = 6,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    reactionTypes: Map<String, ReactionIcon> = ChatTheme.reactionIconFactory.createReactionIcons(),
    showMoreReactionsIcon: Int = R.drawable.stream_compose_ic_more,
    itemContent: @Composable RowScope.(ReactionOptionItemState) -> Unit = { option ->
        CustomReactionOptionItem(
            option = option,
            onReactionOptionSelected = onReactionOptionSelected
        )
    }
) {
    // Each type gets the painter for its own/not-own state. The list keeps the iteration order of
    // reactionTypes, and that order decides which options survive take below.
    val reactionIcons = reactionTypes.mapValues { (reactionType, icon) ->
        val isOwnReaction = ownReactions.any { it.type == reactionType }
        icon.getPainter(isOwnReaction)
    }.toList()
        .map { (reactionType, icon) ->
            ReactionOptionItemState(icon, reactionType)
        }

    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        // Only the first numberOfReactionsShown options are drawn. With 8 types and 6 shown, the
        // last two are left out of this row. With fewer types than the limit, all of them appear.
        reactionIcons
            .take(numberOfReactionsShown)
            .forEach { reactionOption ->
                key(reactionOption.type) {
                    itemContent(reactionOption)
                }
            }

        val context = LocalContext.current

        // The more icon is added after the options every time, even when all types already fit.
        // With SpaceBetween it sits at the far end of the row.
        Icon(
            painter = painterResource(id = showMoreReactionsIcon),
            contentDescription = context.getString(R.string.stream_compose_show_more_reactions),
            modifier = Modifier
                .clickable(
                    onClick = onShowMoreReactionsSelected,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false)
                ),
            tint = ChatTheme.colors.textLowEmphasis
        )
    }
}

@Composable
internal fun CustomReactionOptionItem(
    option: ReactionOptionItemState,
    onReactionOptionSelected: (ReactionOptionItemState) -> Unit
) {
    // A tap passes this item's own option state back, so the callback learns the reaction type
    // without any index lookup.
    ReactionOptionItem(
        option = option,
        modifier = Modifier
            .size(24.dp)
            .size(ChatTheme.dimens.reactionOptionItemIconSize)
            .clickable(
                onClick = { onReactionOptionSelected(option) },
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false)
            )
    )
}

@Composable
fun CustomSelectedReactionsCenterContent(
    message: Message,
    currentUser: User?
) {

        // The current user passed in here only marks which rows use the own-reaction painter.
        val reactionList = buildUserReactionItems(
            message,
            currentUser = currentUser,
        )

        UserReactions(
            reactionItems = reactionList,
            modifier = Modifier.fillMaxWidth().heightIn(max = ChatTheme.dimens.userReactionsMaxHeight).padding(vertical = 16.dp),
        ) { CustomUserReactionItem(item = it) }

}

@Composable
internal fun buildUserReactionItems(
    message: Message, currentUser: User?,
): List<UserReactionItemState> {
    // Yields one item per entry of latestReactions, not one per type, and drops entries with no
    // user or an unsupported type. With a null currentUser, no item counts as own. Example: two
    // users who both reacted with love give two love rows.
    val reactionIconFactory = ChatTheme.reactionIconFactory

    // The filter drops reactions without a user. The requireNotNull below only turns the user into a
    // non-null type for the map.
    return message.latestReactions
        .filter { it.user != null && reactionIconFactory.isReactionSupported(it.type) }
        .map { reaction ->
            val reactionUser = requireNotNull(reaction.user)
            val reactionType = reaction.type
            val isOwnReaction = currentUser?.id == reactionUser.id
            val reactionIcon = reactionIconFactory.createReactionIcon(reactionType)

            val painter = reactionIcon.getPainter(isOwnReaction)

            UserReactionItemState(
                reactionUser,
                painter,
                reactionType
            )
        }
}

/**
 * Matches the single-argument slot that UserReactions calls and forwards an empty modifier.
 */
@Composable
internal fun CustomUserReactionItem(item: UserReactionItemState) {
    CustomUserReactionItem(item, modifier = Modifier)
}

@Composable
internal fun CustomUserReactionItem(
    item: UserReactionItemState,
    modifier: Modifier = Modifier
) {
    // The destructuring relies on the component order of UserReactionItemState being user, painter
    // and type.
    val (user, painter, type) = item

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The badge side comes from the theme setting together with whether the reacting user is
        // the ChatClient's current user. That user is looked up here, not passed in from
        // buildUserReactionItems.
        val alignment = if (ChatTheme.messageOptionsUserReactionAlignment
                .isStartAlignment(user.id == ChatClient.instance().currentUser?.id)
        ) {
            Alignment.BottomStart
        } else {
            Alignment.BottomEnd
        }


        Box(
            modifier = Modifier.width(64.dp),
            contentAlignment = Alignment.TopStart
        ) {
            CustomAvatar(
                user = user,
                size = ChatTheme.dimens.userReactionItemAvatarSize
            )

            // Declared after the avatar, so it is drawn on top of it. Background comes before size
            // and padding, so the rounded backdrop fills the whole icon size and the glyph sits
            // 4dp inside it.
            Image(
                painter = painter,
                contentDescription = type,
                modifier = Modifier
                    .background(
                        color = ChatTheme.colors.barsBackground,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .size(ChatTheme.dimens.userReactionItemIconSize)
                    .padding(4.dp)
                    .align(alignment)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The name is kept to one centred line and cut with an ellipsis when it is wider than the
        // column.
        Text(
            text = user.name,
            color = ChatTheme.colors.textHighEmphasis,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ChatTheme.typography.footnoteBold
        )
    }
}

/**
 * START is always true. BY_USER is true only for other users and BY_USER_INVERTED only for the
 * current user. Any other value is false. Example: BY_USER with my own reaction gives false, so
 * the badge goes to BottomEnd.
 */
fun MessageOptionsUserReactionAlignment.isStartAlignment(isMine: Boolean) =
    this == MessageOptionsUserReactionAlignment.START ||
            !isMine && this == MessageOptionsUserReactionAlignment.BY_USER ||
            isMine && this == MessageOptionsUserReactionAlignment.BY_USER_INVERTED

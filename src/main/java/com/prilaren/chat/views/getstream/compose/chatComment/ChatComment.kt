/*
 * Builds a composable that shows a chat comment bubble from separate field values rather than a
 * ready Comment object. The returned lambda reads colors from ChatTheme when it is composed. It
 * packs the values into a Comment and passes that to ChatComment together with the message,
 * channel and sender flags.
 */
package com.prilaren.chat.views.getstream.compose.chatComment

import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.UserPromptAnswer
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.getUserTraitTitle
import com.prilaren.chat.chatList.CustomChatAvatar
import com.prilaren.chat.views.getstream.compose.messagesList.GetChatBubbleTextColor
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Card
import com.prilaren.composables.XMLView
import com.prilaren.models.Prompt
import com.prilaren.helper.CommentHelper
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.home.HomeFragment
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamShapes
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.User

/**
 * The isFromMe flag picks the own-message or other-message background and is also passed on as
 * isMine, so color and ownership always agree. The Comment arguments are positional, so their
 * order must follow the Comment constructor. Its unused positions are filled with empty strings.
 */
fun chatCommentPreviewContent(
    isFromMe: Boolean,
    mediaType: String,
    commenteeMediaId: String,
    commentType: String,
    comment: String,
    userProfilePhoto: String,
    userPromptAnswer: UserPromptAnswer,
    userProfileInfo: String,
    userPromptPhotoUrl: String,
    message: Message,
    isMale: Boolean,
    channel: Channel,
): @Composable () -> Unit = {
    val backgroundColor = if (isFromMe)
        ChatTheme.ownMessageTheme.backgroundColor else ChatTheme.otherMessageTheme.backgroundColor
    val commentObject = Comment(
            "",
            "",
            mediaType,
            commenteeMediaId,
            "",
            commentType,
            comment,
            userProfilePhoto,
            userPromptAnswer,
            userProfileInfo,
            userPromptPhotoUrl,
            ""
    )
    ChatComment(
        comment = commentObject,
        message = message,
        isMale = isMale,
        messageBubbleColor = backgroundColor,
        isFromMe = isFromMe,
        channel = channel
    )
}

/*
 * Renders a chat message that carries a comment on another user's profile content as a fixed-width
 * Compose card. ChatComment builds the header sentence through CommentHelper, then picks a body by
 * comment.mediaType: a prompt answer, a profile trait (with a slider view for political alignment)
 * or a profile photo. It finishes with the message text as a bubble. Every body section checks
 * whether message.text is empty to choose its bottom padding and which corners to round, so the
 * body and the trailing bubble form one joined shape. Under LocalInspectionMode, network images,
 * string lookups and avatars are replaced by fixed placeholders so that ChatCommentPreview can
 * render.
 */
/**
 * Lays out the header, a media-specific body and the trailing text bubble inside a 280dp card.
 * isFromMe aligns the body column to the end for own messages and to the start for received ones.
 */
@Composable
fun ChatComment(
    comment: Comment,
    message: Message,
    messageBubbleColor: Color,
    isFromMe: Boolean,
    isMale: Boolean,
    channel: Channel,
    abTestViewModel: AbTestViewModel = viewModel()
) {
    val context = LocalContext.current
    // Members of the channel other than the message sender, in the order the channel returns them.
    val otherUsers = channel.getOtherUsers(message.user)
    // The person named in the header sentence: for an own message it is the first other member,
    // for a received message it is the sender. With no other members and isFromMe true, it stays
    // null.
    var pronounUser = otherUsers.firstOrNull()
    if (!isFromMe) {
        pronounUser = message.user
    }
    // An empty display name becomes null, so the helper sees a blank name and a missing name the
    // same way.
    val name = pronounUser?.name?.let { it.ifEmpty { null } }
    // isMoreInfoPanel is always false from this screen, and the last positional argument is the
    // resolved name.
    val stringRequest = CommentHelper.StringRequest(
        isAdmirer = !isFromMe,
        comment = comment,
        context = context,
        isMale = isMale,
        isMoreInfoPanel = false,
        name
    )
    val chatString = CommentHelper.getChatString(stringRequest)
    // Outer spacing is added only in previews. In the app the card is flush at start, top and
    // bottom, with 12dp only at the end.
    val outerMargin = if (LocalInspectionMode.current) 12.dp else 0.dp
    Card(
        modifier = Modifier
            .padding(start = outerMargin, top = outerMargin, end = 12.dp, bottom = outerMargin)
            .width(280.dp),
        backgroundColor = messageBubbleColor,
        borderColor = AppTheme.colors.background
    ) {
        ChatCommentHeader(comment = comment, chatString = chatString)
        // Body column shared by all media types; its top padding separates it from the header row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spaces.medium),
            horizontalAlignment = if (isFromMe) Alignment.End else Alignment.Start,
        ) {
            // Any mediaType other than these three leaves the body column empty, so the card shows
            // only the header and the bubble.
            when (comment.mediaType) {
                "user_prompt" -> ChatCommentPrompt(
                    comment = comment,
                    message = message,
                    channel = channel,
                    context = context,
                    isFromMe = isFromMe
                )

                "user" -> ChatCommentTrait(
                    comment = comment,
                    context = context,
                    message = message,
                    isFromMe = isFromMe,
                    channel = channel
                )

                "photo" -> ChatCommentPhoto(
                    comment = comment,
                    message = message
                )
            }
        }
        // Placed after the body so it sits beneath it. It draws nothing when message.text is
        // empty.
        CommentBubble(message, messageBubbleColor, isFromMe, comment)
    }
}

@Composable
private fun ChatCommentHeader(
    comment: Comment,
    chatString: String
) {
    // Icon and header sentence side by side, padded on three sides; the bottom gap comes from the
    // body column's top padding.
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // A "deliver" comment always gets the note icon. Any other type gets the comment icon when
        // it has comment text, and the liked icon when that text is null or empty.
        val resourceId = when (comment.type) {
            "deliver" -> R.drawable.ic_mutualup_note_50
            else -> if (comment.comment.isNotNullOrEmpty()) {
                R.drawable.ic_comment
            } else {
                R.drawable.ic_mutualup_likedyou_50
            }
        }
        Box(
            modifier = Modifier.padding(end = AppTheme.spaces.medium),
            contentAlignment = Alignment.Center
        ) {
            // An empty 35dp primary-colored circle is drawn first; the Box stacks the Image over
            // it, centered.
            Row(
                modifier = Modifier
                    .size(35.dp)
                    .clip(AppTheme.shapes.circle)
                    .background(AppTheme.colors.primary),
                verticalAlignment = Alignment.Top,
            ) {}
            // The comment icon is drawn at 20dp so the circle shows around it. The other icons are
            // 35dp and cover the whole circle.
            Image(
                modifier = Modifier
                    .size(
                        if (resourceId == R.drawable.ic_comment) {
                            20.dp
                        } else {
                            35.dp
                        }
                    ),
                painter = painterResource(id = resourceId),
                contentDescription = null
            )
        }

        // The sentence from CommentHelper, unstyled beyond the theme's subtitle text.
        Text(
            text = chatString,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle4
        )
    }
}

@Composable
private fun ChatCommentPhoto(
    comment: Comment,
    message: Message
) {
    // Nothing is drawn when userProfilePhoto is null; the non-null value itself is handed to Glide
    // as the image model.
    comment.userProfilePhoto?.let {
        // When a message bubble follows, the bottom padding drops to 0 so the photo meets the
        // bubble directly.
        val photoModifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp, end = 12.dp,
                bottom = if (message.text.isEmpty()) 12.dp else 0.dp
            )
            .height(304.dp)
        // With text, only the top corners are rounded because CommentBubble rounds the bottom
        // ones. Without text, the full card shape applies.
        val openCurve =
            if (message.text.isNotEmpty()) AppTheme.shapes.topRoundedCornersCard else AppTheme.shapes.card
        val modifier = photoModifier
            .clip(openCurve)

        // Previews get a flat primary block of the same size instead of a Glide load.
        if (LocalInspectionMode.current) {
            Row(
                modifier = modifier.background(AppTheme.colors.primary),
                verticalAlignment = Alignment.Top,
            ) {}
        } else {
            // The image is cropped to fill the 304dp height, and a failed load shows a
            // primary-colored fill in its place.
            GlideImage(
                imageModel = { it },
                modifier = modifier,
                imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                ),
                failure = {
                    Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.primary))
                }
            )
        }
    }
}

@Composable
private fun ChatCommentPrompt(
    comment: Comment,
    message: Message,
    channel: Channel,
    context: Context,
    isFromMe: Boolean
) {
    // Nothing is drawn unless the comment has a prompt answer. The photo above the answer is
    // optional.
    comment.userPromptAnswer?.let { answer ->
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            if (comment.userPromptPhotoUrl.isNotNullOrEmpty()) {
                // The photo always has only its top corners rounded, because ChatPrompt sits
                // directly beneath it and forms the lower edge.
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp)
                    .height(160.dp)
                    .clip(AppTheme.shapes.topRoundedCornersCard)
                if (LocalInspectionMode.current) {
                    Row(
                        modifier = modifier.background(AppTheme.colors.primary),
                        verticalAlignment = Alignment.Top,
                    ) {}
                } else {
                    // The URL is read from the comment inside the lambda; on failure the same
                    // primary fill is used as for profile photos.
                    GlideImage(
                        imageModel = { comment.userPromptPhotoUrl },
                        modifier = modifier,
                        imageOptions = ImageOptions(
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                        ),
                        failure = {
                            Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.primary))
                        }
                    )
                }
            }
            ChatPrompt(
                channel = channel,
                isFromMe = isFromMe,
                comment = comment,
                answer = answer,
                context = context,
                message = message
            )
        }
    }
}

@Composable
private fun ChatCommentTrait(
    comment: Comment,
    context: Context,
    message: Message,
    isFromMe: Boolean,
    channel: Channel
) {
    // A null commenteeMediaId renders nothing. The id "political_alignment" gets a slider view,
    // and any other id is treated as a trait key for ChatTrait.
    comment.commenteeMediaId?.let { mediaId ->
        if (mediaId == "political_alignment") {
            ChatPoliticalAlignmentTrait(context = context, comment = comment, message = message)
        } else {
            ChatTrait(
                context = context,
                comment = comment,
                trait = mediaId,
                message = message,
                isFromMe = isFromMe,
                channel = channel
            )
        }
    }
}

@Composable
private fun ChatPoliticalAlignmentTrait(
    context: Context,
    comment: Comment,
    message: Message
) {
    // Label strings are resolved here so that previews use literals and read no resources.
    val liberal = if (LocalInspectionMode.current) "Liberal"
    else context.getString(R.string.politics_liberal)
    val conservative =
        if (LocalInspectionMode.current) "Conservative" else context.getString(R.string.politics_conservative)
    // Same padding and corner rule as the other bodies: full card with 12dp bottom padding when
    // there is no text, and top-rounded and flush when a bubble follows.
    Column(
        modifier = Modifier
            .padding(
                start = 12.dp,
                end = 12.dp,
                bottom = if (message.text.isEmpty()) 12.dp else 0.dp
            )
            .clip(
                if (message.text.isEmpty()) AppTheme.shapes.card else AppTheme.shapes.topRoundedCornersCard
            )
            .background(AppTheme.colors.grey50),
        horizontalAlignment = Alignment.Start
    ) {
        // The slider comes from an inflated XML layout, and the update lambda binds its values
        // whenever it runs.
        XMLView(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            layoutId = R.layout.item_political_alignment_interest_for_compose,
            update = remember(comment, liberal, conservative) {
                { view: View ->
                    val lowLabel = view.findViewById<View>(R.id.slider_low_label) as AppCompatTextView
                    val highLabel = view.findViewById<View>(R.id.slider_high_label) as AppCompatTextView
                    val slider = view.findViewById<View>(R.id.slider) as SeekBar
                    // Disabled so the slider only displays a value and cannot be dragged.
                    slider.isEnabled = false
                    // userProfileInfo is parsed as a float and truncated, so "42.7" gives progress
                    // 42. A null value gives 80.
                    slider.progress = comment.userProfileInfo?.toFloat()?.toInt() ?: 80
                    lowLabel.text = liberal
                    highLabel.text = conservative
                }
            }
        )
    }
}

@Composable
private fun ChatPrompt(
    channel: Channel,
    isFromMe: Boolean,
    comment: Comment,
    answer: UserPromptAnswer,
    context: Context,
    message: Message
) {
    // The prompt box: the other member's avatar on the left, with the question line and the answer
    // stacked beside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp, end = 12.dp,
                bottom = if (message.text.isEmpty()) 12.dp else 0.dp
            )
            .clip(
                when {
                    // Corners follow two flags. Photo plus text gives square corners, since the
                    // photo is above and the bubble below. Photo without text rounds only the
                    // bottom, text without photo rounds only the top, and neither gives the full
                    // card shape.
                    comment.userPromptPhotoUrl.isNotNullOrEmpty() && message.text.isNotEmpty() -> {
                        AppTheme.shapes.square
                    }

                    comment.userPromptPhotoUrl.isNotNullOrEmpty() && message.text.isEmpty() -> {
                        AppTheme.shapes.bottomRoundedCornersCard
                    }

                    message.text.isNotEmpty() -> {
                        AppTheme.shapes.topRoundedCornersCard
                    }

                    else -> AppTheme.shapes.card
                }
            )
            .background(AppTheme.colors.grey50),
        verticalAlignment = Alignment.Top,
    ) {
        // The avatar is the channel's other member, not necessarily the person who wrote the
        // comment.
        AvatarWrapper(isFromMe = isFromMe, channel = channel, message = message, topMargin = 10.dp)
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // Finds the prompt this answer belongs to. Previews build a fixed Prompt; otherwise
            // the HomeFragment.questions list is searched for a matching promptId.
            val question = if (LocalInspectionMode.current) {
                Prompt(
                    "", null, "1", stringResource(id = R.string.prompt_3_question_key), null,
                    "prompt_3_question_key", null, null, null, null, null, null, null, null, null
                )
            } else {
                // A null list or no match yields null, which hides the question line while the
                // answer still shows.
                HomeFragment.questions?.firstOrNull { question ->
                    question.id == answer.promptId
                }
            }
            question?.let {
                // A missing questionKey is looked up as an empty name.
                val promptQuestionKeyId = getStringId(context, question.questionKey ?: "")
                // A resource id of 0 is treated as no localized string, so the raw question text
                // is shown instead. If that text is also null, the line is hidden.
                val promptQuestionAnswer =
                    if (LocalInspectionMode.current) "I am obsessed with"
                    else if (promptQuestionKeyId == 0) question.question else
                        stringResource(id = promptQuestionKeyId)
                promptQuestionAnswer?.let {
                    Text(
                        modifier = Modifier.padding(top = 12.dp, end = 12.dp),
                        text = "$it...",
                        style = AppTheme.typography.subtitle4
                    )
                }
            }

            // The answer is cut to two lines with an ellipsis, and a null answer shows as empty
            // text.
            Text(
                modifier = Modifier.padding(end = 12.dp, bottom = 12.dp),
                text = answer.text ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body5
            )
        }
    }
}


@Composable
private fun ChatTrait(
    context: Context,
    comment: Comment,
    trait: String,
    message: Message,
    isFromMe: Boolean,
    channel: Channel
) {
    // The padding and corner rule matches the photo and prompt bodies, so the trait box joins the
    // trailing bubble when message text exists.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp,
                top = AppTheme.spaces.small,
                end = 12.dp,
                bottom = if (message.text.isEmpty()) 12.dp else 0.dp
            )
            .clip(if (message.text.isEmpty()) AppTheme.shapes.card else AppTheme.shapes.topRoundedCornersCard)
            .background(AppTheme.colors.grey50),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            AvatarWrapper(
                isFromMe = isFromMe,
                channel = channel,
                message = message,
                topMargin = 10.dp
            )
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // Previews use a fixed title; otherwise the trait key is turned into a display
                // title.
                val traitTitle = if (LocalInspectionMode.current) "Work" else getUserTraitTitle(
                    trait = trait,
                    context = context
                )

                Text(
                    modifier = Modifier.padding(top = 12.dp),
                    text = traitTitle,
                    style = AppTheme.typography.subtitle4
                )
                // The trait value is userProfileInfo shown as-is, with null shown as empty text.
                Text(
                    modifier = Modifier.padding(end = 12.dp, bottom = 12.dp),
                    text = comment.userProfileInfo ?: "",
                    style = AppTheme.typography.body5
                )
            }
        }
    }
}

@Composable
private fun CommentBubble(
    message: Message,
    messageBubbleColor: Color,
    isFromMe: Boolean,
    comment: Comment
) {
    // Without message text nothing is drawn here, which is why every body section adds its own
    // 12dp bottom padding in that case.
    if (message.text.isNotEmpty()) {
        // Top padding is 0 when userProfilePhoto is set, so the bubble attaches to the photo. This
        // checks the field itself, not mediaType.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = if (comment.userProfilePhoto.isNotNullOrEmpty()) 0.dp else AppTheme.spaces.small,
                    end = 12.dp,
                    bottom = 12.dp
                )
                .clip(AppTheme.shapes.bottomRoundedCornersCard)
                .background(messageBubbleColor),
            verticalAlignment = Alignment.Top,
        ) {
            // Here the avatar is the message sender, unlike the body sections, which show the
            // other channel member.
            Avatar(message.user, isFromMe, 8.dp)
            Text(
                text = message.text,
                modifier = Modifier.padding(
                    top = AppTheme.spaces.medium,
                    end = AppTheme.spaces.medium,
                    bottom = AppTheme.spaces.medium
                ),
                color = GetChatBubbleTextColor(message, isFromMe),
                style = AppTheme.typography.body5
            )
        }
    }
}

@Composable
private fun AvatarWrapper(
    isFromMe: Boolean,
    channel: Channel,
    message: Message,
    topMargin: Dp
) {
    // isFromMe is inverted before reaching Avatar because the user shown is the other member, not
    // the sender.
    if (LocalInspectionMode.current) {
        Avatar(
            user = User(),
            isFromMe = !isFromMe,
            topMargin = topMargin
        )
    } else {
        // No avatar is drawn if the channel has no member other than the sender.
        channel.getOtherUsers(message.user).firstOrNull()?.let {
            Avatar(
                user = it,
                isFromMe = !isFromMe,
                topMargin = topMargin
            )
        }
    }
}


@Composable
private fun Avatar(
    user: User,
    isFromMe: Boolean,
    topMargin: Dp
) {
    // Shared padding for both branches, so the placeholder and the real avatar take the same
    // space.
    val photoModifier = Modifier.padding(
        start = 12.dp,
        top = topMargin,
        end = AppTheme.spaces.small,
        bottom = 12.dp
    )

    // isFromMe only picks the placeholder color in previews; the real avatar ignores it.
    if (LocalInspectionMode.current) {
        Row(
            modifier = photoModifier
                .size(AppTheme.spaces.avatarSize)
                .clip(AppTheme.shapes.circle)
                .background(if (isFromMe) AppTheme.colors.accent else AppTheme.colors.secondary),
            verticalAlignment = Alignment.Top,
        ) {}
    } else {
        // The online indicator and border are turned off, and the size comes from the theme so it
        // matches the placeholder.
        CustomChatAvatar(
            modifier = photoModifier,
            imageUri = user.image,
            showOnlineIndicator = false,
            avatarSize = AppTheme.spaces.avatarSize,
            showBorder = false
        )
    }
}

/**
 * Preview harness that builds a Comment from separate parameters and renders ChatComment inside
 * the Stream and app themes.
 */
@Composable
fun ChatCommentPreview(
    commentType: String,
    isFromMe: Boolean,
    comment: String?,
    isMale: Boolean,
    message: Message,
    channel: Channel,
    mediaType: String,
    commenteeMediaId: String,
    userProfileInfo: String?,
    userProfilePhoto: String?,
    userPromptAnswer: UserPromptAnswer?,
    userPromptPhotoUrl: String?
) {
    // Stream's default colors are remapped to the app theme so that components under ChatTheme
    // match it.
    val colors = StreamColors.defaultColors().copy(
        appBackground = AppTheme.colors.background,
        windowBackground = AppTheme.colors.background,
        dialogBackground = AppTheme.colors.background,
        primaryAccent = AppTheme.colors.primary,
        ownMessagesBackground = AppTheme.colors.chatBubble,
        otherMessagesBackground = AppTheme.colors.grey50,
        textLowEmphasis = AppTheme.colors.textPrimary,
        textHighEmphasis = AppTheme.colors.textPrimary,
    )

    // Dialog and own-bubble shapes use 16dp rounding, and other bubbles reuse the app's button
    // shape.
    val shapes = StreamShapes.defaultShapes().copy(
        dialog = RoundedCornerShape(16.dp),
        myMessageBubble = RoundedCornerShape(16.dp),
        otherMessageBubble = AppTheme.shapes.button
    )
    ChatTheme(colors = colors, shapes = shapes) {
        AppPreview {
            Row(verticalAlignment = Alignment.Bottom) {
                // A weighted spacer pushes own comments to the end of the row, and the bottom
                // alignment keeps the card on the row's lower edge.
                if (isFromMe) {
                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .height(12.dp)
                    )
                }
                // The ids are empty, createdAt is null and the bubble color is fixed, so only the
                // passed parameters vary between previews.
                ChatComment(
                    comment = Comment(
                        id = "",
                        commentorId = "",
                        commenteeId = "",
                        createdAt = null,
                        mediaType = mediaType,
                        type = commentType,
                        comment = comment,
                        commenteeMediaId = commenteeMediaId,
                        userProfileInfo = userProfileInfo,
                        userProfilePhoto = userProfilePhoto,
                        userPromptAnswer = userPromptAnswer,
                        userPromptPhotoUrl = userPromptPhotoUrl
                    ), message = message, messageBubbleColor = Color(0xFFF9EBFF),
                    isFromMe = isFromMe, isMale = isMale, channel = channel
                )
            }
        }
    }
}

/*
 * Renders a chat message that carries a comment about a profile item as a fixed-width Compose
 * card. The card has a header (a reason icon plus text built by CommentHelper), then a media
 * section chosen by comment.mediaType (a profile photo, a profile trait or a prompt answer), then
 * the message text in a bubble. Each section checks whether message.text is empty. When text
 * follows, the media section drops its bottom padding and rounds only its top so it joins the
 * bubble below. When no text follows, it stands alone, fully rounded and padded.
 * LocalInspectionMode swaps network images, avatars and some string lookups for fixed
 * placeholders, and ChatCommentPreview feeds a hand-built Comment through ChatComment inside the
 * chat and app themes.
 */
package com.prilaren.chat.views.chatComment

import android.content.Context
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.getUserTraitTitle
import com.prilaren.chat.chatList.CustomAvatar
import com.prilaren.chat.views.GetChatBubbleTextColor
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Card
import com.prilaren.composables.XMLView
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.UserPromptAnswer
import com.prilaren.helper.CommentHelper
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.home.HomeFragment
import com.prilaren.models.Prompt
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamShapes
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Entry point for one comment message. It picks whose name goes into the header text, builds that
 * text through CommentHelper, then stacks header, media section and text bubble inside a Card.
 * isFromMe flips both the header wording (isAdmirer is its negation) and the horizontal alignment
 * of the media section.
 */
@Suppress("ParamsComparedByRef")
@Composable
fun ChatComment(
    comment: Comment,
    message: Message,
    messageBubbleColor: Color,
    isFromMe: Boolean,
    isMale: Boolean,
    channel: Channel
) {
    val context = LocalContext.current

    // For a received comment the sender is the person named. For one's own comment it is the first
    // channel member other than the sender, or null if there is none.
    val user = if (!isFromMe) {
        message.user
    } else {
        channel.getOtherUsers(message.user).firstOrNull()
    }

    val chatContentString = CommentHelper.getChatString(
        CommentHelper.StringRequest(
            isAdmirer = !isFromMe,
            comment = comment,
            context = context,
            isMale = isMale,
            isMoreInfoPanel = false,

            name = if (user != null && user.name.isNullOrEmpty()) {
                // An existing user with an empty name is passed as null, the same as having no
                // user, so the helper only ever receives a non-empty name or null.
                null
            } else {
                user?.name
            }
        )
    )

    val smallPadding = 12.dp
    // Extra outer padding is only applied when rendered in a preview
    val previewModePadding = if (LocalInspectionMode.current) smallPadding else 0.dp

    // Only the end padding is always 12dp. The other three sides are padded only in previews. The
    // width is fixed at 280dp, whatever the content.
    Card(
        Modifier
            .padding(
                start = previewModePadding,
                top = previewModePadding,
                end = smallPadding,
                bottom = previewModePadding
            )
            .width(280.dp),
        messageBubbleColor,
        AppTheme.colors.background
    ) {
        ChatCommentHeader(comment, chatContentString)
        // Received comments align their media section to the start and one's own to the end.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.spaces.medium
                ),
            horizontalAlignment = if (!isFromMe) Alignment.Start else Alignment.End
        ) {
            // Any mediaType other than these three strings, including null, renders no media
            // section, leaving only the header and the bubble.
            when (comment.mediaType) {
                "photo" -> ChatCommentPhoto(comment, message)
                "user" -> ChatCommentTrait(comment, context, message, isFromMe, channel)
                "user_prompt" ->
                    ChatCommentPrompt(comment, message, channel, context, isFromMe)
            }
        }
        // Draws nothing unless the message has text.
        CommentBubble(message, messageBubbleColor, isFromMe, comment)
    }
}

/**
 * Header row: a reason icon over a circular primary-colored backdrop, followed by the helper-built
 * description text.
 */
@Composable
private fun ChatCommentHeader(
    comment: Comment,
    chatContentString: String
) {
    val padding = 12.dp
    Row(
        Modifier.padding(
            start = padding,
            top = padding,
            end = padding,
            bottom = 0.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val avatarSize = 35.dp
        val avatarPadding = AppTheme.spaces.medium

        // The order of the branches matters. A "deliver" comment gets the note icon even when it
        // has text. Otherwise any comment text gives the comment icon, and an empty comment falls
        // back to the liked-you icon.
        val commentReasonAvatar = when {
            comment.type == "deliver" -> {
                R.drawable.ic_mutualup_note_50
            }

            comment.comment.isNotNullOrEmpty() -> {
                R.drawable.ic_comment
            }

            else -> {
                R.drawable.ic_mutualup_likedyou_50
            }
        }

        // The Box stacks the 35dp circle and the icon in its center, so the icon sits on the
        // circle.
        Box(
            Modifier.padding(
                end = avatarPadding,
            ),
            contentAlignment = Alignment.Center
        ) {
            val commentIconSize = 20.dp
            // Circular background behind the comment reason icon
            Row(
                modifier = Modifier
                    .size(avatarSize)
                    .clip(AppTheme.shapes.circle)
                    .background(AppTheme.colors.primary),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {}
            // The comment icon is drawn at 20dp, leaving a ring of the circle visible around it.
            // The other two icons are drawn at the full 35dp and cover the circle.
            Image(
                painter = painterResource(id = commentReasonAvatar),
                contentDescription = null,
                modifier = Modifier.size(
                    size = if (commentReasonAvatar == R.drawable.ic_comment) {
                        commentIconSize
                    } else {
                        avatarSize
                    }
                )
            )
        }

        Text(
            text = chatContentString,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle4
        )
    }
}

/**
 * Shows the commented profile photo at 304dp tall, cropped to fill. Nothing is drawn when
 * userProfilePhoto is null.
 */
@Composable
private fun ChatCommentPhoto(
    comment: Comment,
    message: Message
) {
    comment.userProfilePhoto?.let {
        val cardPadding = 12.dp
        val photoHeight = 304.dp

        // With text below, only the top corners are rounded and the bottom padding is 0, so the
        // photo runs straight into the bubble. Without text it is a fully rounded card with 12dp
        // bottom padding.
        val clip = if (message.text.isNotEmpty()) {
            AppTheme.shapes.topRoundedCornersCard
        } else {
            AppTheme.shapes.card
        }

        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = cardPadding,
                top = 0.dp,
                end = cardPadding,
                bottom = if (message.text.isNotEmpty()) {
                    0.dp
                } else {
                    cardPadding
                }
            )
            .height(photoHeight)
            .clip(clip)
        val imageOptions = ImageOptions(
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // Previews show a solid primary-colored block of the same size instead of loading an
        // image.
        if (LocalInspectionMode.current) {
            Row(modifier = modifier
                .background(AppTheme.colors.primary), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {}
        } else {
            // The photo string itself is the Glide image model. On success the loaded bitmap is
            // drawn cropped. If no bitmap is present, the success slot draws nothing.
            GlideImage(
                imageModel = { it },
                modifier = modifier,
                imageOptions = imageOptions,
                success = { imageState ->
                    imageState.imageBitmap?.let {
                        Image(
                            bitmap = it,
                            contentDescription = null,
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            )
        }
    }
}

/**
 * Prompt comment: an optional 160dp photo strip above a card holding the prompt question and the
 * answer. Nothing is drawn when the comment has no userPromptAnswer.
 */
@Composable
private fun ChatCommentPrompt(
    comment: Comment,
    message: Message,
    channel: Channel,
    context: Context,
    isFromMe: Boolean
) {
    val userPromptAnswer = comment.userPromptAnswer
    if (userPromptAnswer != null) {
        Column(
            Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The strip appears only when there is a prompt photo URL. It always has top-only
            // rounding and no bottom padding, because the ChatPrompt card follows directly beneath
            // it and ChatPrompt picks its own clip to match.
            if (comment.userPromptPhotoUrl.isNotNullOrEmpty()) {
                val cardPadding = 12.dp
                val photoHeight = 160.dp

                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = cardPadding,
                        top = 0.dp,
                        end = cardPadding,
                        bottom = 0.dp
                    )
                    .height(photoHeight)
                    .clip(AppTheme.shapes.topRoundedCornersCard)
                val imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )

                if (LocalInspectionMode.current) {
                    Row(modifier = modifier
                            .background(AppTheme.colors.primary),
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                    ) { }
                } else {
                    GlideImage(
                        imageModel = { comment.userPromptPhotoUrl },
                        modifier = modifier,
                        imageOptions = imageOptions,
                        success = { imageState ->
                            imageState.imageBitmap?.let {
                                Image(
                                    bitmap = it,
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    )
                }
            }

            // ChatPrompt reads the same photo URL and text state to choose its corners, so the
            // strip and the card share one outline.
            ChatPrompt(channel, isFromMe, comment, userPromptAnswer, context, message)
        }
    }
}

/**
 * Trait comment: commenteeMediaId names the trait. A null id draws nothing, "political_alignment"
 * gets the slider view, and any other id becomes the trait key for the generic title and value
 * card.
 */
@Composable
private fun ChatCommentTrait(
    comment: Comment,
    context: Context,
    message: Message,
    isFromMe: Boolean,
    channel: Channel
) {
    comment.commenteeMediaId?.let {
        if (it == "political_alignment") {
            ChatPoliticalAlignmentTrait(context, comment, message)
        } else {
            ChatTrait(context, comment, it, message, isFromMe, channel)
        }
    }
}

/**
 * Shows political alignment as a disabled slider between two labels, inside a grey card whose
 * padding and corners follow the same text-below rule as the photo section.
 */
@Composable
private fun ChatPoliticalAlignmentTrait(
    context: Context,
    comment: Comment,
    message: Message
) {
    // Previews use literal label text instead of reading string resources through the Context.
    val liberal = if (LocalInspectionMode.current) {
        "Liberal"
    } else {
        context.getString(R.string.politics_liberal)
    }
    val conservative = if (LocalInspectionMode.current) {
        "Conservative"
    } else {
        context.getString(R.string.politics_conservative)
    }

    val modifier = Modifier
        .padding(
            start = 12.dp,
            top = 0.dp,
            end = 12.dp,
            bottom = if (message.text.isNotEmpty()) {
                0.dp
            } else {
                12.dp
            }
        )
        .clip(
            if (message.text.isNotEmpty()) {
                AppTheme.shapes.topRoundedCornersCard
            } else {
                AppTheme.shapes.card
            }
        )
        .background(AppTheme.colors.grey50)

        Column(
            modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Inflates an XML layout and, in update, fills its views by id. The layout must
            // contain slider_low_label, slider_high_label and slider, or the casts here fail.
            XMLView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                R.layout.item_political_alignment_interest_for_compose,
                update = { view ->
                    val sliderLowLabel = view.findViewById(R.id.slider_low_label) as AppCompatTextView
                    val sliderHighLabel = view.findViewById(R.id.slider_high_label) as AppCompatTextView
                    val slider = view.findViewById(R.id.slider) as SeekBar

                    slider.isEnabled = false
                    slider.progress = comment.userProfileInfo?.toFloat()?.toInt() ?: 80

                    sliderLowLabel.text = liberal
                    sliderHighLabel.text = conservative
                }
            )
        }
}

/**
 * Card showing the other member's avatar beside the prompt question and the answer, with corners
 * chosen to join the photo strip above and the text bubble below.
 */
@Composable
private fun ChatPrompt(
    channel: Channel,
    isFromMe: Boolean,
    comment: Comment,
    userPromptAnswer: UserPromptAnswer,
    context: Context,
    message: Message
) {
    val cardPadding = 12.dp

    // Four cases. Photo and text give square corners, joined on both sides. Photo and no text
    // round only the bottom. With no photo and no text, the third branch holds through its second
    // test, giving a full card. With no photo but text, every earlier branch fails and only the
    // top is rounded.
    val clip = when {
        comment.userPromptPhotoUrl.isNotNullOrEmpty() &&
                message.text.isNotEmpty() ->
            AppTheme.shapes.square
        comment.userPromptPhotoUrl.isNotNullOrEmpty() &&
                message.text.isEmpty() ->
            AppTheme.shapes.bottomRoundedCornersCard
        !comment.userPromptPhotoUrl.isNullOrEmpty() || message.text.isEmpty() ->
            AppTheme.shapes.card
        else ->
            AppTheme.shapes.topRoundedCornersCard
    }

    // The bottom padding is 12dp only when no text bubble follows. Otherwise it is 0 so the card
    // meets the bubble.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = cardPadding,
            end = cardPadding,
            bottom = if (message.text.isEmpty()) {
                cardPadding
            } else {
                0.dp
            }
        )
        .clip(clip)
        .background(AppTheme.colors.grey50)

        Row(modifier,
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The avatar shows the channel member other than the sender, 10dp from the top.
            AvatarWrapper(isFromMe, channel, message, 10.dp)
            Column(
                Modifier,
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Previews build a fixed Prompt. Otherwise the prompt is looked up in
                // HomeFragment.questions by the answer's promptId. If the list is null or has no
                // match, prompt stays null and the question line is skipped, leaving only the
                // answer.
                var prompt: Prompt? = null

                if (LocalInspectionMode.current) {
                    prompt = Prompt(
                        "", null, "1", stringResource(R.string.prompt_3_question_key), null,
                        "prompt_3_question_key", null, null, null, null, null, null, null, null, null
                    )
                } else {
                    HomeFragment.questions?.let {
                        prompt =
                            it.firstOrNull { prompt ->
                                prompt.id == userPromptAnswer.promptId
                            }
                    }
                }

                prompt?.let {
                    // A questionKey that resolves to a string resource id is shown localized. An
                    // id of 0 falls back to the prompt's own question text. A null key is looked
                    // up as an empty string.
                    val questionId =
                        getStringId(context, it.questionKey ?: "")
                    val question = if (LocalInspectionMode.current) "I am obsessed with" else {
                        if (questionId == 0) {
                            it.question
                        } else {
                            stringResource(questionId)
                        }
                    }

                    // The question is shown with a trailing "..." so it reads as the lead-in to
                    // the answer, and is skipped when null.
                    question?.let {
                        Text(
                            text = "$it...",
                            modifier = Modifier.padding(
                                start = 0.dp,
                                top = cardPadding,
                                end = cardPadding,
                                bottom = 0.dp
                            ),
                            style = AppTheme.typography.subtitle4,
                        )
                    }
                }

                // The answer is limited to two lines with an ellipsis. A null answer shows as
                // empty text.
                Text(
                    text = userPromptAnswer.text ?: "",
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = cardPadding,
                        bottom = cardPadding
                    ),
                    style = AppTheme.typography.body5,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }

}

/**
 * Generic trait card: the other member's avatar next to a title derived from traitKey and the
 * commented value from userProfileInfo. Padding and corners follow the text-below rule, plus a
 * small top gap.
 */
@Composable
private fun ChatTrait(
    context: Context,
    comment: Comment,
    traitKey: String,
    message: Message,
    isFromMe: Boolean,
    channel: Channel
) {
    val cardPadding = 12.dp

    val clip = if (message.text.isNotEmpty()) {
        AppTheme.shapes.topRoundedCornersCard
    } else {
        AppTheme.shapes.card
    }

    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = cardPadding,
            top = AppTheme.spaces.small,
            end = cardPadding,
            bottom = if (message.text.isNotEmpty()) {
                0.dp
            } else {
                cardPadding
            }
        )
        .clip(clip)
        .background(AppTheme.colors.grey50)

        Column(
            modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AvatarWrapper(isFromMe, channel, message, 10.dp)
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // getUserTraitTitle turns the trait key into a display title. Previews use a
                    // fixed word instead.
                    val text =
                        if (LocalInspectionMode.current) "Work" else getUserTraitTitle(traitKey, context)
                    Text(
                        text = text,
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = cardPadding,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                        style = AppTheme.typography.subtitle4
                    )
                    // A null userProfileInfo shows as empty text, keeping the title-and-value
                    // layout intact.
                    Text(
                        text = comment.userProfileInfo ?: "",
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = cardPadding,
                            bottom = cardPadding
                        ),
                        style = AppTheme.typography.body5
                    )
                }
            }
        }
}

/**
 * Bottom bubble with the sender's avatar and the message text. It is drawn only when the text is
 * non-empty, and its rounded bottom corners close the card above it.
 */
@Composable
private fun CommentBubble(
    message: Message,
    messageBubbleColor: Color,
    isFromMe: Boolean,
    comment: Comment
) {
    if (message.text.isNotEmpty()) {
        val padding = 12.dp

        // The top gap depends on userProfilePhoto, not on mediaType. With a photo the bubble sits
        // flush under it. Without one it gets a small gap.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = padding,
                top = if (!comment.userProfilePhoto.isNotNullOrEmpty()) {
                    AppTheme.spaces.small
                } else {
                    0.dp
                },
                end = padding,
                bottom = padding
            )
            .clip(AppTheme.shapes.bottomRoundedCornersCard)
            .background(messageBubbleColor)

        Row(
            modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val avatarPadding = 8.dp

            // Here the avatar is the sender's own and isFromMe is passed unchanged, unlike
            // AvatarWrapper, which shows the other member and inverts the flag.
            Avatar(message.user, isFromMe, avatarPadding)

            // Text color comes from GetChatBubbleTextColor for this message and direction, so it
            // matches the bubble color passed in.
            val messageColor = GetChatBubbleTextColor(message, isFromMe)
            val commentBubblePadding = AppTheme.spaces.medium

            Text(
                text = message.text,
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = commentBubblePadding,
                    end = commentBubblePadding,
                    bottom = commentBubblePadding
                ),
                style = AppTheme.typography.body5,
                color = messageColor
            )
        }
    }
}

/**
 * Resolves the avatar for prompt and trait cards: the first channel member other than the sender,
 * or nothing if there is none. Previews use an empty User. The flag is inverted because the avatar
 * belongs to the other member, not the sender.
 */
@Composable
private fun AvatarWrapper(isFromMe: Boolean, channel: Channel, message: Message, topMargin: Dp) {
    if (LocalInspectionMode.current) {
        Avatar(User(), !isFromMe, topMargin)
    } else {
        channel.getOtherUsers(message.user).firstOrNull()?.let {
            Avatar(it, !isFromMe, topMargin)
        }
    }
}

/**
 * 24dp avatar with 12dp start and bottom padding, a small end gap and a caller-chosen top margin.
 */
@Composable
private fun Avatar(user: User, isFromMe: Boolean, topMargin: Dp) {
    val avatarSize = 24.dp
    val avatarPadding = AppTheme.spaces.small
    val endPadding = 12.dp

    val modifier = Modifier
        .padding(
            start = 12.dp,
            top = topMargin,
            end = avatarPadding,
            bottom = endPadding
        )

        // Previews draw a plain circle, accent-colored when the flag is true and secondary
        // otherwise, instead of loading the user's image through CustomAvatar.
        if (LocalInspectionMode.current) {
            Row(modifier = modifier
                .size(avatarSize)
                .clip(AppTheme.shapes.circle)
                .background(if (isFromMe) {
                    AppTheme.colors.accent
                } else {
                    AppTheme.colors.secondary
                }), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {}
        } else {
            CustomAvatar(
                modifier = modifier,
                user = user,
                size = avatarSize
            )
        }
}

/**
 * Preview helper: it assembles a Comment from the given fields, with empty ids and a null
 * createdAt, and renders ChatComment with it under preview chat and app themes.
 */
@Composable
@Suppress("ParamsComparedByRef")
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
    // Stream's default chat colors are overridden with app theme colors so chat components inside
    // the preview match the app palette.
    val previewModeColors = StreamColors.defaultColors().copy(
        otherMessagesBackground = AppTheme.colors.grey50,
        ownMessageText = AppTheme.colors.textPrimary,
        primaryAccent = AppTheme.colors.primary,
        inputBackground = AppTheme.colors.background,
        otherMessageText = AppTheme.colors.textPrimary,
        ownMessagesBackground = AppTheme.colors.secondary,
        appBackground = AppTheme.colors.background,
        borders = AppTheme.colors.background
    )
    // Both message bubble shapes become 16dp rounded rectangles, and the input field uses the
    // app's button shape.
    val previewModeShapes = StreamShapes.defaultShapes().let { defaultShapes ->
        defaultShapes.copy(
            myMessageBubble = RoundedCornerShape(16.dp),
            otherMessageBubble = RoundedCornerShape(16.dp),
            inputField = AppTheme.shapes.button
        )
    }

    ChatTheme(
        colors = previewModeColors,
        shapes = previewModeShapes
    ) {
        AppPreview {
            // The bubble color is the theme background, so the preview card and its text bubble
            // are drawn in that color.
            ChatComment(
                comment = Comment(
                    id = "",
                    commentorId = "",
                    mediaType = mediaType,
                    commenteeMediaId = commenteeMediaId,
                    commenteeId = "",
                    type = commentType,
                    comment = comment,
                    userProfilePhoto = userProfilePhoto,
                    userPromptAnswer = userPromptAnswer,
                    userProfileInfo = userProfileInfo,
                    userPromptPhotoUrl = userPromptPhotoUrl,
                    createdAt = null
                ),
                message = message,
                messageBubbleColor = AppTheme.colors.background,
                isFromMe = isFromMe,
                isMale = isMale,
                channel = channel
            )
        }
    }
}

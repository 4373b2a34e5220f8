/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the chat UI theme (colors,
 * dimens, typography, shapes, message themes, reaction icons, attachment factories), a plain
 * replacement so the app's code runs. ChatTheme provides them to the chat composables below it.
 */
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.StreamAttachmentFactories
import io.getstream.chat.android.compose.ui.util.DefaultReactionIconFactory
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageOptionsUserReactionAlignment

data class StreamColors(
    val textHighEmphasis: Color,
    val textLowEmphasis: Color,
    val disabled: Color,
    val borders: Color,
    val inputBackground: Color,
    val appBackground: Color,
    val barsBackground: Color,
    val linkBackground: Color,
    val overlay: Color,
    val primaryAccent: Color,
    val errorAccent: Color,
    val infoAccent: Color,
    val highlight: Color,
    val ownMessagesBackground: Color,
    val otherMessagesBackground: Color,
    val deletedMessagesBackground: Color,
    val giphyMessageBackground: Color,
    val threadSeparatorGradientStart: Color,
    val threadSeparatorGradientEnd: Color,
    val ownMessageText: Color,
    val otherMessageText: Color,
    val windowBackground: Color,
    val dialogBackground: Color,
    val ownMessageQuotedBackground: Color,
    val otherMessageQuotedBackground: Color,
) {
    companion object {
        fun defaultColors(): StreamColors = StreamColors(
            textHighEmphasis = Color(0xFF000000), textLowEmphasis = Color(0xFF7A7A7A), disabled = Color(0xFFDBDBDB),
            borders = Color(0xFFECEBEB), inputBackground = Color(0xFFFFFFFF), appBackground = Color(0xFFF7F7F8),
            barsBackground = Color(0xFFFFFFFF), linkBackground = Color(0xFFE9F2FF), overlay = Color(0x80000000),
            primaryAccent = Color(0xFF005FFF), errorAccent = Color(0xFFFF3742), infoAccent = Color(0xFF20E070),
            highlight = Color(0xFFFBF4DD), ownMessagesBackground = Color(0xFFE9EAED), otherMessagesBackground = Color(0xFFFFFFFF),
            deletedMessagesBackground = Color(0xFFF2F2F2), giphyMessageBackground = Color(0xFFE9EAED),
            threadSeparatorGradientStart = Color(0xFFF7F7F7), threadSeparatorGradientEnd = Color(0xFFE9EAED),
            ownMessageText = Color(0xFF000000), otherMessageText = Color(0xFF000000),
            windowBackground = Color(0xFFFFFFFF), dialogBackground = Color(0xFFFFFFFF),
            ownMessageQuotedBackground = Color(0xFFFFFFFF), otherMessageQuotedBackground = Color(0xFFE9EAED),
        )
    }
}

data class StreamDimens(
    val channelItemVerticalPadding: Dp,
    val channelItemHorizontalPadding: Dp,
    val channelAvatarSize: Dp,
    val messageItemMaxWidth: Dp,
    val quotedMessageTextVerticalPadding: Dp,
    val quotedMessageTextHorizontalPadding: Dp,
    val reactionOptionItemIconSize: Dp,
    val userReactionItemAvatarSize: Dp,
    val userReactionItemIconSize: Dp,
    val userReactionsMaxHeight: Dp,
    val attachmentsContentFileUploadWidth: Dp,
    val attachmentsContentLinkWidth: Dp,
    val attachmentsContentGiphyWidth: Dp,
    val attachmentsContentGiphyHeight: Dp,
    val attachmentsContentGiphyMaxWidth: Dp,
    val attachmentsContentGiphyMaxHeight: Dp,
) {
    companion object {
        fun defaultDimens(): StreamDimens = StreamDimens(
            channelItemVerticalPadding = 12.dp, channelItemHorizontalPadding = 8.dp, channelAvatarSize = 40.dp,
            messageItemMaxWidth = 250.dp, quotedMessageTextVerticalPadding = 6.dp, quotedMessageTextHorizontalPadding = 8.dp,
            reactionOptionItemIconSize = 24.dp, userReactionItemAvatarSize = 64.dp, userReactionItemIconSize = 24.dp,
            userReactionsMaxHeight = 256.dp, attachmentsContentFileUploadWidth = 250.dp, attachmentsContentLinkWidth = 250.dp,
            attachmentsContentGiphyWidth = 250.dp, attachmentsContentGiphyHeight = 200.dp,
            attachmentsContentGiphyMaxWidth = 250.dp, attachmentsContentGiphyMaxHeight = 250.dp,
        )
    }
}

data class StreamTypography(
    val title1: TextStyle,
    val title3: TextStyle,
    val title3Bold: TextStyle,
    val body: TextStyle,
    val bodyItalic: TextStyle,
    val bodyBold: TextStyle,
    val footnote: TextStyle,
    val footnoteItalic: TextStyle,
    val footnoteBold: TextStyle,
    val captionBold: TextStyle,
    val tabBar: TextStyle,
    val singleEmoji: TextStyle,
    val emojiOnly: TextStyle,
) {
    companion object {
        fun defaultTypography(): StreamTypography = StreamTypography(
            title1 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.W500),
            title3 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W400),
            title3Bold = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W500),
            body = TextStyle(fontSize = 14.sp),
            bodyItalic = TextStyle(fontSize = 14.sp, fontStyle = FontStyle.Italic),
            bodyBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500),
            footnote = TextStyle(fontSize = 12.sp),
            footnoteItalic = TextStyle(fontSize = 12.sp, fontStyle = FontStyle.Italic),
            footnoteBold = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W500),
            captionBold = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.W700),
            tabBar = TextStyle(fontSize = 10.sp),
            singleEmoji = TextStyle(fontSize = 50.sp),
            emojiOnly = TextStyle(fontSize = 39.sp),
        )
    }
}

data class StreamShapes(
    val avatar: Shape,
    val myMessageBubble: Shape,
    val otherMessageBubble: Shape,
    val inputField: Shape,
    val attachment: Shape,
    val imageThumbnail: Shape,
    val bottomSheet: Shape,
    val suggestionList: Shape,
    val attachmentSiteLabel: Shape,
    val header: Shape,
    val quotedAttachment: Shape,
    val dialog: Shape,
) {
    companion object {
        fun defaultShapes(): StreamShapes = StreamShapes(
            avatar = RoundedCornerShape(50), myMessageBubble = RoundedCornerShape(16.dp, 16.dp, 0.dp, 16.dp),
            otherMessageBubble = RoundedCornerShape(16.dp, 16.dp, 16.dp, 0.dp), inputField = RoundedCornerShape(24.dp),
            attachment = RoundedCornerShape(16.dp), imageThumbnail = RoundedCornerShape(8.dp),
            bottomSheet = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), suggestionList = RoundedCornerShape(16.dp),
            attachmentSiteLabel = RoundedCornerShape(topEnd = 14.dp), header = RoundedCornerShape(0.dp),
            quotedAttachment = RoundedCornerShape(4.dp), dialog = RoundedCornerShape(16.dp),
        )
    }
}

/** Colors and text style of one side's messages (own or other). */
data class MessageTheme(
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val quotedBackgroundColor: Color,
    val deletedBackgroundColor: Color,
) {
    companion object {
        fun own(colors: StreamColors, typography: StreamTypography) = MessageTheme(
            typography.body.copy(color = colors.ownMessageText), colors.ownMessagesBackground,
            colors.ownMessageQuotedBackground, colors.deletedMessagesBackground,
        )

        fun other(colors: StreamColors, typography: StreamTypography) = MessageTheme(
            typography.body.copy(color = colors.otherMessageText), colors.otherMessagesBackground,
            colors.otherMessageQuotedBackground, colors.deletedMessagesBackground,
        )
    }
}

enum class MessageAlignment { Start, End }

/** Own messages at the end, others at the start. */
fun interface MessageAlignmentProvider {
    fun provideMessageAlignment(messageItem: MessageItemState): MessageAlignment

    companion object {
        fun defaultMessageAlignmentProvider() = MessageAlignmentProvider {
            if (it.isMine) MessageAlignment.End else MessageAlignment.Start
        }
    }
}

/** The text shown for a quoted message. */
fun interface QuotedMessageTextFormatter {
    fun format(message: Message, replyMessage: Message?, currentUser: User?): AnnotatedString

    companion object {
        fun defaultFormatter(attachmentFactories: List<AttachmentFactory>) = QuotedMessageTextFormatter { message, _, _ ->
            val text = message.text.ifEmpty {
                message.attachments.firstOrNull()?.let { a ->
                    attachmentFactories.firstOrNull { it.canHandle(listOf(a)) }?.textFormatter?.invoke(a)
                        ?: a.title ?: a.name ?: a.type
                }.orEmpty()
            }
            AnnotatedString(text)
        }
    }
}

/**
 * Reading any ChatTheme value outside a ChatTheme block gives these defaults in this stub. In the
 * Stream Chat SDK, the theme's composition locals instead throw an error asking for the
 * composables to be wrapped in ChatTheme.
 */
private val LocalColors = staticCompositionLocalOf { StreamColors.defaultColors() }
private val LocalDimens = staticCompositionLocalOf { StreamDimens.defaultDimens() }
private val LocalTypography = staticCompositionLocalOf { StreamTypography.defaultTypography() }
private val LocalShapes = staticCompositionLocalOf { StreamShapes.defaultShapes() }
private val LocalOwnMessageTheme = staticCompositionLocalOf {
    MessageTheme.own(StreamColors.defaultColors(), StreamTypography.defaultTypography())
}
private val LocalOtherMessageTheme = staticCompositionLocalOf {
    MessageTheme.other(StreamColors.defaultColors(), StreamTypography.defaultTypography())
}
private val LocalReactionIconFactory = staticCompositionLocalOf<ReactionIconFactory> { DefaultReactionIconFactory() }
private val LocalAttachmentFactories = staticCompositionLocalOf { StreamAttachmentFactories.defaultFactories() }
private val LocalMessageAlignmentProvider = staticCompositionLocalOf { MessageAlignmentProvider.defaultMessageAlignmentProvider() }
private val LocalQuotedMessageTextFormatter = staticCompositionLocalOf {
    QuotedMessageTextFormatter.defaultFormatter(StreamAttachmentFactories.defaultFactories())
}
private val LocalUserReactionAlignment = staticCompositionLocalOf { MessageOptionsUserReactionAlignment.BY_USER }

/**
 * The colors default to the light palette whatever the system setting is in this stub. The SDK's
 * ChatTheme takes an isInDarkMode argument, which defaults to the system setting, and picks its
 * dark colors when that is true.
 */
@Composable
fun ChatTheme(
    colors: StreamColors = StreamColors.defaultColors(),
    dimens: StreamDimens = StreamDimens.defaultDimens(),
    typography: StreamTypography = StreamTypography.defaultTypography(),
    shapes: StreamShapes = StreamShapes.defaultShapes(),
    ownMessageTheme: MessageTheme = MessageTheme.own(colors, typography),
    otherMessageTheme: MessageTheme = MessageTheme.other(colors, typography),
    reactionIconFactory: ReactionIconFactory = DefaultReactionIconFactory(),
    attachmentFactories: List<AttachmentFactory> = StreamAttachmentFactories.defaultFactories(),
    messageAlignmentProvider: MessageAlignmentProvider = MessageAlignmentProvider.defaultMessageAlignmentProvider(),
    quotedMessageTextFormatter: QuotedMessageTextFormatter = QuotedMessageTextFormatter.defaultFormatter(attachmentFactories),
    messageOptionsUserReactionAlignment: MessageOptionsUserReactionAlignment = MessageOptionsUserReactionAlignment.BY_USER,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalDimens provides dimens,
        LocalTypography provides typography,
        LocalShapes provides shapes,
        LocalOwnMessageTheme provides ownMessageTheme,
        LocalOtherMessageTheme provides otherMessageTheme,
        LocalReactionIconFactory provides reactionIconFactory,
        LocalAttachmentFactories provides attachmentFactories,
        LocalMessageAlignmentProvider provides messageAlignmentProvider,
        LocalQuotedMessageTextFormatter provides quotedMessageTextFormatter,
        LocalUserReactionAlignment provides messageOptionsUserReactionAlignment,
        content = content,
    )
}

object ChatTheme {
    val colors: StreamColors @Composable get() = LocalColors.current
    val dimens: StreamDimens @Composable get() = LocalDimens.current
    val typography: StreamTypography @Composable get() = LocalTypography.current
    val shapes: StreamShapes @Composable get() = LocalShapes.current
    val ownMessageTheme: MessageTheme @Composable get() = LocalOwnMessageTheme.current
    val otherMessageTheme: MessageTheme @Composable get() = LocalOtherMessageTheme.current
    val reactionIconFactory: ReactionIconFactory @Composable get() = LocalReactionIconFactory.current
    val attachmentFactories: List<AttachmentFactory> @Composable get() = LocalAttachmentFactories.current
    val messageAlignmentProvider: MessageAlignmentProvider @Composable get() = LocalMessageAlignmentProvider.current
    val quotedMessageTextFormatter: QuotedMessageTextFormatter @Composable get() = LocalQuotedMessageTextFormatter.current
    val messageOptionsUserReactionAlignment: MessageOptionsUserReactionAlignment
        @Composable get() = LocalUserReactionAlignment.current
}

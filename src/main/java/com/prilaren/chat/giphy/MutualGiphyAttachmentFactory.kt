/*
 * Builds Stream Chat Compose attachment factories in which Giphy attachments are drawn by a custom
 * composable that overlays a bundled attribution label on the GIF. mutualGiphyAttachmentFactory
 * wraps MutualGiphyAttachmentContent. That composable takes the message's first Giphy attachment,
 * sizes a box either to fixed theme dimensions or adaptively through calculateResultingDimensions,
 * loads the GIF with Glide, and routes taps and long presses to callbacks. defaultMutualFactories
 * returns an ordered factory list with this Giphy factory third, and wires in the default click
 * handlers defined at the end of the file.
 */
package com.prilaren.chat.giphy

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prilaren.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import io.getstream.chat.android.client.utils.attachment.isGiphy
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentState
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.AudioRecordAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.FileAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.LinkAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.MediaAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.UnsupportedAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.factory.UploadAttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewContract
import io.getstream.chat.android.compose.ui.attachments.preview.handler.AttachmentPreviewHandler
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.images.resizing.StreamCdnImageResizing
import io.getstream.chat.android.ui.common.utils.GiphyInfoType
import io.getstream.chat.android.ui.common.utils.GiphySizingMode
import io.getstream.chat.android.ui.common.utils.giphyInfo
import io.getstream.chat.android.uiutils.extension.isUploading

/**
 * [AttachmentFactory] for Giphy attachments.
 *
 * The GIF is shown with the bundled `R.drawable.stream_compose_giphy_label`
 * image overlaid as the source attribution.
 */
@Suppress("LongParameterList")
public fun mutualGiphyAttachmentFactory(
    giphyInfoType: GiphyInfoType = GiphyInfoType.FIXED_HEIGHT_DOWNSAMPLED,
    giphySizingMode: GiphySizingMode = GiphySizingMode.ADAPTIVE,
    contentScale: ContentScale = ContentScale.Crop,
    onContentItemClick: (Context, String) -> Unit = { context: Context, previewUrl: String ->
        onGiphyAttachmentContentClick(context, previewUrl)
    },
): AttachmentFactory {
    // canHandle is true as soon as any attachment in the list is a Giphy, even if others are not.
    // The content lambda then renders only the first Giphy attachment it finds in the message.
    return AttachmentFactory(
        canHandle = { attachments ->
            attachments.any {
                it.isGiphy()
            }
        },
        content = { modifier, state ->
            MutualGiphyAttachmentContent(
                modifier = modifier.wrapContentSize(),
                giphyInfoType = giphyInfoType,
                giphySizingMode = giphySizingMode,
                contentScale = contentScale,
                onContentItemClick = onContentItemClick,
                attachmentState = state,
            )
        },
    )
}

/**
 * Default Giphy tap handler: parses the link into a Uri and starts an ACTION_VIEW activity with
 * the given context, so the system picks the app that opens the link.
 */
internal fun onGiphyAttachmentContentClick(context: Context, previewUrl: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(previewUrl))
    context.startActivity(intent)
}

/**
 * Giphy attachment content composable that overlays the bundled
 * `stream_compose_giphy_label` drawable as the source attribution.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongMethod")
@Composable
public fun MutualGiphyAttachmentContent(
    attachmentState: AttachmentState,
    modifier: Modifier = Modifier,
    giphyInfoType: GiphyInfoType = GiphyInfoType.ORIGINAL,
    giphySizingMode: GiphySizingMode = GiphySizingMode.ADAPTIVE,
    contentScale: ContentScale = ContentScale.Crop,
    onContentItemClick: (Context, String) -> Unit = { context: Context, previewUrl: String ->
        onGiphyAttachmentContentClick(context, previewUrl)
    },
) {
    val context = LocalContext.current
    val message = attachmentState.message
    val onLongItemClick = attachmentState.onLongItemClick
    // Precondition: the message must hold at least one Giphy attachment, otherwise checkNotNull
    // throws IllegalStateException with this text. Calls routed through the factory satisfy this
    // because canHandle checked for one first.
    val attachment = checkNotNull(message.attachments.firstOrNull { it.isGiphy() }) { "Missing Giphy attachment." }
    // Link fallback order is titleLink, then ogUrl, then thumbUrl. The result can still be null,
    // in which case a tap passes an empty string to onContentItemClick.
    val titleLink = attachment.titleLink ?: attachment.ogUrl ?: attachment.thumbUrl
    val density = LocalDensity.current
    // When this is null, the box falls back to the maximum theme size, and the image loads from
    // titleLink instead of a Giphy URL.
    val giphyInfo = attachment.giphyInfo(giphyInfoType)

    val maxWidth = ChatTheme.dimens.attachmentsContentGiphyMaxWidth
    val maxHeight = ChatTheme.dimens.attachmentsContentGiphyMaxHeight
    val giphyWidth = ChatTheme.dimens.attachmentsContentGiphyWidth
    val giphyHeight = ChatTheme.dimens.attachmentsContentGiphyHeight
    // Remembered with giphyInfo as its only key, so the size is recomputed when giphyInfo changes.
    // Sizing mode, theme dimensions and density are read inside but do not trigger recomputation
    // by themselves.
    val giphyDimensions by remember(giphyInfo) {
        derivedStateOf {
            if (giphyInfo != null) {
                when (giphySizingMode) {
                    // Fixed mode uses the theme's Giphy size, capped at the maximum but with no
                    // lower bound. For example, a 300dp width with a 250dp maximum becomes 250dp,
                    // and 180dp stays 180dp.
                    GiphySizingMode.FIXED_SIZE -> {
                        DpSize(
                            width = giphyWidth.coerceIn(minimumValue = null, maximumValue = maxWidth),
                            height = giphyHeight.coerceIn(minimumValue = null, maximumValue = maxHeight),
                        )
                    }
                    GiphySizingMode.ADAPTIVE -> {
                        // Adaptive mode converts the Giphy pixel size to dp with the current
                        // density, then scales it so it fits within the maximum box while keeping
                        // its aspect ratio.
                        calculateResultingDimensions(
                            maxWidth = maxWidth,
                            maxHeight = maxHeight,
                            giphyWidth = with(density) { giphyInfo.width.toDp() },
                            giphyHeight = with(density) { giphyInfo.height.toDp() },
                        )
                    }
                }
            } else {
                // Without Giphy info there is no aspect ratio to keep, so the box takes the full
                // maximum width and height.
                DpSize(
                    width = maxWidth,
                    height = maxHeight,
                )
            }
        }
    }

    // The box is sized to the computed dimensions and clipped to the theme's attachment shape.
    // Clicks show no ripple because indication is null. A long press hands the whole message to
    // the state's onLongItemClick, and that lambda is remembered per callback and message.
    Box(
        modifier = modifier
            .size(giphyDimensions)
            .clip(ChatTheme.shapes.attachment)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onLongClick = remember(onLongItemClick, message) {
                    { onLongItemClick(message) }
                },
                onClick = { onContentItemClick(context, titleLink ?: "") },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The model lambda prefers the Giphy URL and falls back to titleLink.
        // DiskCacheStrategy.ALL lets Glide keep both the source data and the transformed result on
        // disk, and the image fills the box, centred and scaled by contentScale.
        GlideImage(
            imageModel = { giphyInfo?.url ?: titleLink },
            modifier = Modifier.fillMaxSize(),
            requestOptions = {
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            },
            imageOptions = ImageOptions(
                alignment = Alignment.Center,
                contentScale = contentScale,
            ),
        )

        // Bundled GIPHY attribution label in the bottom-start corner.
        Image(
            painter = painterResource(R.drawable.stream_compose_giphy_label),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(8.dp)
                .width(64.dp)
                .wrapContentHeight(),
            contentScale = ContentScale.Inside,
        )
    }
}

/**
 * Picks the smaller of the two max-to-source ratios so that one side lands exactly on its maximum
 * and the other keeps the aspect ratio. It can scale up as well as down. Example: max 250x200 with
 * a GIF of 500x250 gives ratios 0.5 and 0.8, so the result is 250x125. A 100x100 GIF gives 2.5 and
 * 2.0, so the result is 200x200.
 */
internal fun calculateResultingDimensions(
    maxWidth: Dp,
    maxHeight: Dp,
    giphyWidth: Dp,
    giphyHeight: Dp,
): DpSize {
    val widthRatio = maxWidth.value / giphyWidth.value
    val heightRatio = maxHeight.value / giphyHeight.value
    val usedRatio = minOf(widthRatio, heightRatio)
    // Equal ratios take the else branch, which gives the same size either way. A zero Giphy width
    // makes the Float width ratio infinite, so the else branch returns width 0 at the maximum
    // height.
    return if (widthRatio < heightRatio) {
        DpSize(
            width = maxWidth,
            height = (giphyHeight.value * usedRatio).dp,
        )
    } else {
        DpSize(
            width = (giphyWidth.value * usedRatio).dp,
            height = maxHeight,
        )
    }
}

/**
 * Default list of attachment factories, using [mutualGiphyAttachmentFactory]
 * for Giphy attachments.
 */
@Suppress("LongParameterList")
public fun defaultMutualFactories(
    linkDescriptionMaxLines: Int = DEFAULT_LINK_DESCRIPTION_MAX_LINES,
    giphyInfoType: GiphyInfoType = GiphyInfoType.ORIGINAL,
    giphySizingMode: GiphySizingMode = GiphySizingMode.ADAPTIVE,
    contentScale: ContentScale = ContentScale.Crop,
    skipEnrichUrl: Boolean = false,
    onUploadContentItemClick: (Attachment, List<AttachmentPreviewHandler>) -> Unit = ::onFileUploadContentItemClick,
    onLinkContentItemClick: (Context, String) -> Unit = ::onLinkAttachmentContentClick,
    onGiphyContentItemClick: (Context, String) -> Unit = ::onGiphyAttachmentContentClick,
    onMediaContentItemClick: (
        ManagedActivityResultLauncher<MediaGalleryPreviewContract.Input, MediaGalleryPreviewResult>,
        Message,
        Int,
        Boolean,
        StreamCdnImageResizing,
        Boolean,
    ) -> Unit = ::onMediaAttachmentContentItemClick,
    onFileContentItemClick: (List<AttachmentPreviewHandler>, Attachment) -> Unit = ::onFileAttachmentContentItemClick,
): List<AttachmentFactory> =
    listOf(
        UploadAttachmentFactory(onUploadContentItemClick),
        LinkAttachmentFactory(linkDescriptionMaxLines, onLinkContentItemClick),
        mutualGiphyAttachmentFactory(
            giphyInfoType = giphyInfoType,
            giphySizingMode = giphySizingMode,
            contentScale = contentScale,
            onContentItemClick = onGiphyContentItemClick,
        ),
        MediaAttachmentFactory(skipEnrichUrl = skipEnrichUrl, onContentItemClick = onMediaContentItemClick),
        FileAttachmentFactory(onFileContentItemClick),
        FileAttachmentFactory(),
        AudioRecordAttachmentFactory(),
        UnsupportedAttachmentFactory(),
    )

/**
 * Default upload tap: does nothing while the attachment is still uploading. Otherwise the first
 * preview handler whose canHandle accepts it opens the preview, and if no handler matches, nothing
 * happens.
 */
internal fun onFileUploadContentItemClick(
    attachment: Attachment,
    previewHandlers: List<AttachmentPreviewHandler>,
) {
    if (!attachment.isUploading()) {
        val handler = previewHandlers.find { it.canHandle(attachment) }
        handler?.handleAttachmentPreview(attachment)
    }
}

/**
 * Default link tap: opens the URL through an ACTION_VIEW intent, the same way the Giphy handler
 * does.
 */
internal fun onLinkAttachmentContentClick(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    context.startActivity(intent)
}

/**
 * Packs the message, the tapped attachment index and the display flags into the gallery contract
 * input, in the order the constructor takes them, then launches the gallery preview. Its result
 * arrives through the launcher's own callback.
 */
internal fun onMediaAttachmentContentItemClick(
    mediaGalleryPreviewLauncher: ManagedActivityResultLauncher<MediaGalleryPreviewContract.Input, MediaGalleryPreviewResult>,
    message: Message,
    attachmentPosition: Int,
    videoThumbnailsEnabled: Boolean,
    streamCdnImageResizing: StreamCdnImageResizing,
    skipEnrichUrl: Boolean,
) {
    mediaGalleryPreviewLauncher.launch(
        MediaGalleryPreviewContract.Input(
            message,
            attachmentPosition,
            videoThumbnailsEnabled,
            streamCdnImageResizing,
            skipEnrichUrl,
        ),
    )
}

/**
 * Hands the attachment to the first preview handler that accepts it. Unlike the upload handler, it
 * does not check upload state, and it does nothing when no handler matches.
 */
internal fun onFileAttachmentContentItemClick(
    previewHandlers: List<AttachmentPreviewHandler>,
    attachment: Attachment,
) {
    val handler = previewHandlers.find { it.canHandle(attachment) }
    handler?.handleAttachmentPreview(attachment)
}

/**
 * Default number of description lines shown in link previews, passed to LinkAttachmentFactory
 * through defaultMutualFactories.
 */
private const val DEFAULT_LINK_DESCRIPTION_MAX_LINES: Int = 5

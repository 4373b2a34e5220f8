/*
 * Renders Stream chat voice recordings as a custom audio player card built from an XML layout,
 * with the message text in a bubble below it. The factory passes each matching message to the
 * group composable. The group draws one card per recording or audio file that has a URL, and on a play press it
 * rebuilds the shared ChatClient audio player's track list before starting that recording. Each
 * card subscribes to the player's progress, state and speed callbacks under the attachment's hash
 * code. The group registers tracks under that same id, so both must keep deriving it the same way.
 * The last composable hands off to Stream's default attachment content.
 */
package com.prilaren.chat.views.getstream.compose.factories

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.prilaren.R
import com.prilaren.chat.views.getstream.compose.messagesList.DefaultMessageTextContent
import com.prilaren.chat.views.getstream.xml.AppAudioWavesSeekBar
import com.prilaren.composables.XMLView
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.audio.AudioState
import io.getstream.chat.android.client.extensions.getDuration
import io.getstream.chat.android.client.extensions.getWaveformData
import io.getstream.chat.android.client.utils.attachment.isAudio
import io.getstream.chat.android.client.utils.attachment.isAudioRecording
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.state.messages.attachments.AttachmentState
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.content.MessageAttachmentsContent
import io.getstream.chat.android.compose.ui.components.messages.MessageBubble
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.utils.DurationFormatter
import io.getstream.chat.android.ui.common.utils.extensions.isMine
import timber.log.Timber

/**
 * The factory claims a message when any attachment is an audio recording or plain audio. It passes
 * isReply and the long-click handler through to every card, and stretches the modifier to full
 * width with wrapped height.
 */
public fun appAudioRecordAttachmentFactory(
    isReply: Boolean,
    longItemClick: (Message) -> Unit
): AttachmentFactory = AttachmentFactory(
    canHandle = { attachments -> attachments.any { it.isAudioRecording() || it.isAudio() }},
    content = { modifier, state ->
        AppAudioRecordGroupContent(
            isReply = isReply,
            modifier = modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            attachmentState = state,
            longItemClick = longItemClick
        )
    }
)


/**
 * Stacks one player card per qualifying recording in a top-aligned column. When the message has no
 * recording with an asset URL, the column stays empty.
 */
@Composable
public fun AppAudioRecordGroupContent(
    isReply : Boolean = false,
    modifier: Modifier = Modifier,
    attachmentState: AttachmentState,
    longItemClick: (Message) -> Unit,
) {
    val client = ChatClient.instance()
    // Every card in every message drives this one player, which is why a play press clears its
    // track list instead of appending to it.
    val audioPlayer = client.audioPlayer

    // Only recordings and plain audio files with a non-null asset URL are kept, which lets the
    // non-null assertion during track registration hold.
    val audioTracks: List<Attachment> =
        attachmentState.message.attachments.filter { (it.isAudioRecording() || it.isAudio()) && it.assetUrl != null }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

    ) {
        // The index is ignored here; a track's position comes from the registration loop inside
        // the press handler.
        audioTracks.forEachIndexed { _, attachment ->

            AppAudioRecordAttachmentContent(
                isReply = isReply,
                attachmentState = attachmentState,
                longItemClick = longItemClick,
                attachment = attachment,
                onPlayPress = {

                    audioPlayer.clearTracks()

                    // fill audioPlayer with all tracks
                    audioTracks.forEachIndexed { audioIndex, audioAttachment ->
                        audioPlayer.registerTrack(
                            audioAttachment.assetUrl!!,
                            audioAttachment.hashCode(),
                            audioIndex
                        )
                    }

                    it.assetUrl?.let { url ->
                        try {
                            // Tracks are registered in list order with their index, so three
                            // recordings get positions 0, 1 and 2. Playback then starts at the
                            // pressed recording, found by the same hash code its card listens on.
                            audioPlayer.play(
                                url,
                                it.hashCode(),
                            )
                        } catch (e: Exception) {
                            // A failure to start playback is logged and swallowed, so the card
                            // keeps whatever state the player last reported.
                            Timber.e(e)
                        }
                    }
                }
            )
        }
    }
}


/**
 * Draws one recording card: an XML player view inside a bordered surface, plus an optional text
 * bubble. The card sits at the end for the connected user's own messages and at the start
 * otherwise.
 */
@Composable
private fun AppAudioRecordAttachmentContent(
    isReply: Boolean = false,
    modifier: Modifier = Modifier,
    attachmentState: AttachmentState,
    longItemClick: (Message) -> Unit,
    attachment: Attachment,
    onPlayPress: (Attachment) -> Unit
) {
    val client = ChatClient.instance()
    val audioPlayer = client.audioPlayer

    // Duration in seconds from the attachment's extra data. When it is null, the fallback of 0
    // shows a zero length and makes every seek target 0 ms.
    val duration = attachment.getDuration()

    // This seconds-based text only seeds progressMs; the visible label is set in milliseconds by
    // the view binding.
    val formattedTotal = DurationFormatter.formatDurationInSeconds(duration ?: 0f)

    // These Compose state values are written from player callbacks, and remember keeps them across
    // recompositions of this card.
    var progressPct by remember { mutableStateOf(0f) }
    var progressMs by remember { mutableStateOf(formattedTotal) }
    var audioState by remember { mutableStateOf(false) }
    var speedState by remember { mutableStateOf(1f) }

    // This is null when no user is connected, and then no message counts as the user's own.
    val cId = client.getCurrentUser()?.id

    // Despite its name, this is true when the message author is the connected user. It selects end
    // alignment, the chat-bubble border colour and the own-message bubble background.
    val isLongClick = attachmentState.message.user.id == cId

    // Replies drop the end padding so the card can use the full width of the quoted area.
    val updatedChatBubblePadding= if (isReply) 0.dp else AppTheme.spaces.individualChatMessageEnd

    /** To show Sent one to one chat actual UI , where message text should be at bottom of attachment **/

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = updatedChatBubblePadding,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (isLongClick) Alignment.End else Alignment.Start
    ) {

        /** Binding [stream_ui_audio_record_player_in_messages_list] layout in view file via XMLView
        View File path : res/layout/stream_ui_audio_record_player_in_messages_list.xml **/
        Surface(
            modifier = modifier.widthIn(
                max = ChatTheme.dimens.messageItemMaxWidth - 25.dp
            ),
            shape = ChatTheme.shapes.attachment,
            color = ChatTheme.colors.appBackground,

            border = BorderStroke(
                2.dp,
                if (isLongClick) AppTheme.colors.chatBubble else AppTheme.colors.grey50
            )


        ) {
            Column {
                Surface(
                    modifier = modifier
                        .fillMaxWidth(),
                ) {

                    // updateView looks up views by id and casts them to concrete widget classes,
                    // so the layout must keep those ids and types or the casts throw. Each time
                    // this block runs, it registers the player callbacks again under the same id.
                    XMLView(
                        layoutId = R.layout.stream_ui_audio_record_player_in_messages_list,
                        update = { view ->


                            val playButton = view.findViewById<View>(R.id.playButton) as AppCompatImageButton
                            val durationTxt = view.findViewById<View>(R.id.duration) as AppCompatTextView
                            val audioSeekBar = view.findViewById<View>(R.id.audioSeekBar) as AppAudioWavesSeekBar
                            val audioFileIcon = view.findViewById<View>(R.id.audioFileIcon) as AppCompatImageView
                            val audioSpeedButton = view.findViewById<View>(R.id.audioSpeedButton) as AppCompatTextView

                            /** setup audio waves **/
                            val uniqueId = attachment.hashCode()
                            val durationMs = (attachment.getDuration() ?: 0f) * 1000f
                            val playerColor = playButton.context.getColor(R.color.secondary_color)
                            audioSeekBar.setPlayedWaveBarColor(playerColor)
                            audioSeekBar.setWaveBars(attachment.getWaveformData() ?: emptyList())
                            val initProgress = DurationFormatter.formatDurationInMillis(
                                durationMs.toInt()
                            )
                            durationTxt.text = initProgress


                            audioSeekBar.setOnEndDragListener { progress ->
                                audioPlayer.seekTo(
                                    (durationMs * (progress / 100f)).toInt(),
                                    uniqueId,
                                )
                                // The drag reports a 0–100 position, which is converted to
                                // milliseconds before the seek. For example, a 12.5 s recording
                                // gives durationMs 12500, so progress = 40 seeks to 5000 ms, and playback
                                // then resumes from there.
                                audioPlayer.resume(uniqueId)
                            }

                            audioSeekBar.setOnStartDragListener {
                                // Signals that a seek has begun for this track; the end-drag
                                // handler finishes it with seekTo and resume.
                                audioPlayer.startSeek(uniqueId)
                            }

                            audioPlayer.registerOnProgressStateChange(uniqueId) {
                                progressPct = it.progress
                                // The player's progress fraction is scaled by 100 onto the seek
                                // bar's 0–100 range, so 0.25 becomes 25.
                                audioSeekBar.setProgress(progressPct * 100)
                                progressMs = DurationFormatter.formatDurationInMillis(
                                    it.currentPosition
                                )
                                // While playing, the label shows the elapsed position in place of
                                // the total.
                                durationTxt.text = progressMs
                            }


                            audioPlayer.registerOnAudioStateChange(uniqueId) { state ->
                                audioState = state == AudioState.PLAYING
                                // Going back to idle restores the total-duration label set when
                                // the view was bound.
                                if (state == AudioState.IDLE) {
                                    durationTxt.text = initProgress
                                }

                                // Only PLAYING shows the pause icon and the speed button; paused
                                // and every other state show the play and file icons.
                                if (audioState) {
                                    //when audio is playing
                                    audioFileIcon.visibility = View.GONE
                                    audioSpeedButton.visibility  = View.VISIBLE
                                    playButton.setImageDrawable(ContextCompat.getDrawable(playButton.context,R.drawable.ic_gs_pause))
                                }else{
                                    //when audio is pause state
                                    audioFileIcon.visibility = View.VISIBLE
                                    audioSpeedButton.visibility  = View.GONE
                                    playButton.setImageDrawable(ContextCompat.getDrawable(playButton.context,R.drawable.ic_gs_play))
                                }
                            }

                            audioPlayer.registerOnSpeedChange(uniqueId) {
                                speedState = it
                                // The label is x followed by the float, so 1.5 shows x1.5 and the
                                // default shows x1.0.
                                audioSpeedButton.text = "x$speedState"
                            }

                            /** Play button **/
                            playButton.setOnClickListener {
                               // Hands off to the group's handler, which registers every track of
                               // the message again before playing this one.
                               onPlayPress(attachment)
                            }

                            /** Speed button **/
                            audioSpeedButton.setOnClickListener {
                                // No speed is passed here; the new value only reaches the label
                                // through the speed callback registered above.
                                audioPlayer.changeSpeed()
                            }
                        },
                    )
                }


                /** Rounded audio file message bubble to be added when audio message has a text **/
                val message = attachmentState.message
                // The text bubble appears only when the message has text and a user is connected,
                // and that user is passed on as currentUser.
                if (message.text.isNotEmpty()) client.getCurrentUser()?.let {
                    // Own messages use the own-message background with no border; other messages
                    // use their own background with a 1 dp border.
                    MessageBubble(
                        color = if(isLongClick)ChatTheme.ownMessageTheme.backgroundColor else ChatTheme.otherMessageTheme.backgroundColor,
                        shape = ChatTheme.shapes.attachment,
                        modifier = Modifier.fillMaxWidth()
                            .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 14.dp),
                        border = if (!isLongClick) BorderStroke(1.dp, ChatTheme.colors.borders) else null,

                        content = {
                            val isMine = message.isMine(client.getCurrentUser())
                            DefaultMessageTextContent(
                                message = message,
                                isMine = isMine,
                                currentUser = it,
                                onLongItemClick = longItemClick,
                                onQuotedMessageClick = {

                                }
                            )
                        }
                    )
                }

            }
        }

    }
}

/**
 * Renders a message's attachments with Stream's standard content, forwarding long clicks and
 * gallery preview results. The preview callback does nothing by default.
 */
@Composable
fun GetStreamAttachment(message: Message,
                        onLongItemClick: (Message) -> Unit,
                        onMediaGalleryPreviewResult: (MediaGalleryPreviewResult?) -> Unit = {},
){
    MessageAttachmentsContent(message=message, onLongItemClick = onLongItemClick, onMediaGalleryPreviewResult = onMediaGalleryPreviewResult)
}

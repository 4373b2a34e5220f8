/*
 * Binds the views of the audio record player layout to typed fields so callers can reach them
 * without repeated lookups. inflate adds the layout to a required parent and then passes that
 * parent to bind. bind looks up every child by ID and builds the binding only when all eight views
 * are present. The parent, not a newly created view, becomes the binding's root, so getRoot
 * returns the container the layout was added into.
 */
package com.prilaren.chat.views.getstream.xml

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.prilaren.R

/**
 * All view fields are non-null because bind throws rather than build a partial binding.
 */
class StreamUiAudioRecordPlayerInXmlBinding private constructor(
    private val rootView: View,
    val audioFileIcon: AppCompatImageView,
    val audioFileIconContainer: FrameLayout,
    val audioSeekBar: AppAudioWavesSeekBar,
    val audioSpeedButton: AppCompatTextView,
    val duration: AppCompatTextView,
    val playButton: AppCompatImageButton,
    val playbackProgressContainer: FrameLayout,
    val progressBar: ProgressBar
): ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {

        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): StreamUiAudioRecordPlayerInXmlBinding{
            // A null parent fails here because the layout is attached into it, and the parent then
            // serves as the root passed to bind.
            if (parent == null) {
                throw NullPointerException("parent")
            }
            // With a non-null root, this two-argument inflate attaches the inflated views to
            // parent, so the lookups in bind find them as its children.
            inflater.inflate(R.layout.stream_ui_audio_record_player_in_xml, parent)
            return bind(parent)
        }

        fun bind(
            rootView: View
        ): StreamUiAudioRecordPlayerInXmlBinding {
            // id is reassigned before each lookup, so when a lookup returns null, id still holds
            // the ID of the first missing view for the error message.
            var id = R.id.audioFileIcon
            val audioFileIcon = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
            if (audioFileIcon != null) {
                id = R.id.audioFileIconContainer
                val audioFileIconContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, id)
                if (audioFileIconContainer != null) {
                    id = R.id.audioSeekBar
                    val audioSeekBar = ViewBindings.findChildViewById<AppAudioWavesSeekBar>(rootView, id)
                    if (audioSeekBar != null) {
                        id = R.id.audioSpeedButton
                        val audioSpeedButton = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                        if (audioSpeedButton != null) {
                            id = R.id.duration
                            val duration = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                            if (duration != null) {
                                id = R.id.playButton
                                val playButton = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, id)
                                if (playButton != null) {
                                    id = R.id.playbackProgressContainer
                                    val playbackProgressContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, id)
                                    if (playbackProgressContainer != null) {
                                        id = R.id.progressBar
                                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, id)
                                        if (progressBar != null) {
                                            // This is reached only when all eight lookups, from
                                            // audioFileIcon through progressBar, have succeeded.
                                            return StreamUiAudioRecordPlayerInXmlBinding(
                                                rootView,
                                                audioFileIcon,
                                                audioFileIconContainer,
                                                audioSeekBar,
                                                audioSpeedButton,
                                                duration,
                                                playButton,
                                                playbackProgressContainer,
                                                progressBar,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric ID into its resource name. For example, if
            // audioSeekBar is absent, the message names that ID, and the later views are never
            // searched.
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}

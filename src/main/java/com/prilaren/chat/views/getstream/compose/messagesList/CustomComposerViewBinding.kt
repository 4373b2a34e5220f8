/*
 * Binds the XML chat composer (item_custom_getstream_composer) to the chat's composer view model:
 * typing goes to the view model, the send button sends the message and then calls
 * onSendMessageCompletion, and a GIF button at the start of the row opens the GIF search. The view
 * is bound once; XMLView calls the block again on each recomposition, which then changes nothing.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import com.prilaren.R
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel

fun customComposerViewBinding(
    context: Context,
    composerViewModel: MessageComposerViewModel,
    owner: LifecycleOwner,
    onSendMessageCompletion: () -> Unit,
    openGif: () -> Unit,
): (View) -> Unit = { view ->
    val composer = view.findViewById<MessageComposerView>(R.id.messageComposerView)
    if (composer != null && composer.getTag(R.id.messageComposerView) !== owner) {
        composer.setTag(R.id.messageComposerView, owner)
        composer.bind(composerViewModel, onSendMessageCompletion)
        composer.addView(Button(context).apply {
            text = GIF_BUTTON_TEXT
            setOnClickListener { openGif() }
        }, 0)
    }
}

private const val GIF_BUTTON_TEXT = "GIF"

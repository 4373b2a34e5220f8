/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the view-based message
 * composer, a plain replacement so the app's code runs. It is an input and a send button that work
 * through the view-based MessageComposerViewModel once bound to it.
 */
package io.getstream.chat.android.ui.feature.messages.composer

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel

class MessageComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    val inputView = EditText(context).apply { hint = "Send a message" }
    val sendButton = Button(context).apply { text = "Send" }

    init {
        orientation = HORIZONTAL
        addView(inputView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Typing goes to [viewModel]; the button sends the built message and then calls [onSent]. */
    fun bind(viewModel: MessageComposerViewModel, onSent: () -> Unit = {}) {
        inputView.doAfterTextChanged { viewModel.setMessageInput(it?.toString().orEmpty()) }
        sendButton.setOnClickListener {
            val state = viewModel.messageComposerState.value
            if (state.inputValue.isBlank() && state.attachments.isEmpty()) return@setOnClickListener
            viewModel.sendMessage(viewModel.buildNewMessage(state.inputValue, state.attachments))
            inputView.setText("")
            onSent()
        }
    }
}

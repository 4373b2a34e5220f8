/*
 * Handles the user lookup that ChatActivity subscribes to. On success it stores the user as the
 * activity's me and installs the send button handler. Each press builds a UiChatMessage from the
 * selected GIF or from the typed text. It may add a timestamp row first, puts the message at the
 * start of the adapter, and keeps the typing indicator in step. It then schedules a scroll, gives
 * the next local message a lower id, and passes the message to sendMessage.
 */
package com.prilaren.chat

import android.os.Handler
import android.os.Looper
import com.prilaren.R
import com.prilaren.dataobjects.UiChatMessage
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.functions.Consumer
import java.util.Date

internal class SubscribeToUserConsumer<T>(private val activity: ChatActivity) : Consumer<Response<User>> {

    override fun accept(response: Response<User>) {
        // Any other response is ignored, so the send button gets no listener from this consumer.
        if (response is Response.Success) {
            activity.me = response.data

            // Set on send button click listener
            activity.binding!!.btnSend.setOnClickListener { _ ->
                activity.triggerUserIsNotTypingEvent()
                val msgId = activity.selectedGifId
                val gifUrl = activity.selectedGifUrl

                var messageText: String
                // A selected GIF takes priority, and then the typed text is neither read nor
                // cleared.
                if (msgId != null && gifUrl != null) {
                    messageText = activity.resources.getString(R.string.gif_message, msgId) + " " + gifUrl
                } else {
                    messageText = activity.binding!!.input.text.toString()
                    messageText = messageText.trim()

                    activity.binding!!.input.setText("")

                    // The field is cleared before this check, so input that is only whitespace is
                    // erased but nothing is sent.
                    if (messageText.isEmpty()) return@setOnClickListener
                }


                val currentSignedInUserMessage = activity.currentSignedInUserMessage
                if (currentSignedInUserMessage != null) {
                    // Keeps the last signed-in user's message only if there was one, so an earlier
                    // value is not replaced with null.
                    activity.previousSignedInUserMessage = currentSignedInUserMessage
                }

                // The sender falls back to userWithOnlyId while me is still null.
                val currentMessage = UiChatMessage(
                        activity.newMessageId.toString(),
                        messageText,
                        if (activity.me == null) activity.userWithOnlyId else activity.me!!,
                        Date(),
                        null
                )

                activity.setPreviousMessage()

                val prev = activity.previousMessage
                // A timestamp row is added before the message, and only when there is a previous
                // message and the activity decides the gap calls for one.
                if ((prev != null) && activity.timeStampShouldShowForCurrentMessage(currentMessage, prev)) {
                    val timeMessage = activity.getTimeStampMessage(currentMessage)
                    if (activity.messageAdapter != null) {
                        activity.messageAdapter!!.addToStart(timeMessage, false)
                    }
                }

                // Add message to screen
                activity.hideTypingIndicator()
                if (activity.messageAdapter != null)
                    activity.messageAdapter!!.addToStart(
                            currentMessage,
                            true
                    )

                // matchUserIsTyping is kept up to date by the typing event listener.
                if (activity.matchUserIsTyping) {
                    activity.showTypingIndicator()
                }
                // Same 500 ms delayed scroll as for incoming messages.
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.scrollToBottomOfChatList()
                }, 500)

                // Locally sent messages get decreasing ids
                --activity.newMessageId

                // Send the message
                activity.sendMessage(currentMessage)
            } // End on send button click listener
        }
    }
}

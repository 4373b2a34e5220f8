package com.prilaren.chat

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.prilaren.C
import com.prilaren.R
import com.prilaren.databinding.ActivityChatBinding
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MessageModel
import com.prilaren.dataobjects.UiChatMessage
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.user.UserRepository
import com.pusher.android.notifications.PushNotificationRegistration
import com.pusher.client.Pusher
import com.pusher.client.channel.PrivateChannel
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.stfalcon.chatkit.utils.DateFormatter
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The other version's chat screen: one match's conversation, opened from its chat list with the
 * match under EXTRA_MATCH. The history comes from the backend and a message typed is sent through
 * ChatPresenter; new messages and the match's typing events come on the match's private Pusher
 * channel. The list is ChatKit's, newest message at the start (the bottom).
 */
class ChatActivity : AppCompatActivity(), ChatPresenter.View {

    @Inject
    @field:Named("user_id")
    @JvmField
    var signedInUserId: Long = 0

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var pusher: Pusher

    @Inject
    lateinit var pushNotifRegistration: PushNotificationRegistration

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var presenter: ChatPresenter

    lateinit var match: MatchProfile
    var chatChannel: PrivateChannel? = null
    var gson: Gson? = null
    var binding: ActivityChatBinding? = null
    var messageAdapter: MessagesListAdapter<IUiChatMessage>? = null

    /** The signed-in user once loaded; until then messages go out under userWithOnlyId. */
    var me: User? = null
    val userWithOnlyId: User by lazy { User().apply { setId(signedInUserId.toString()) } }

    /** A chosen GIF goes out instead of the typed text. */
    var selectedGifId: String? = null
    var selectedGifUrl: String? = null

    /** Messages shown before the backend answers get ids -1, -2, ... */
    var newMessageId = -1
    var currentSignedInUserMessage: UiChatMessage? = null
    var previousSignedInUserMessage: UiChatMessage? = null
    var previousMessage: IUiChatMessage? = null
    var matchUserIsTyping = false
    private var lastMessage: IUiChatMessage? = null
    private var typingIndicator: UiChatMessage? = null
    private var userSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        match = intent.extras!!.getSerializable("EXTRA_MATCH") as MatchProfile
        gson = Gson()
        val binding = DataBindingUtil.setContentView<ActivityChatBinding>(this, R.layout.activity_chat)
        this.binding = binding
        binding.conversationName.text = match.firstName

        val adapter = MessagesListAdapter<IUiChatMessage>(signedInUserId.toString(), null)
        messageAdapter = adapter
        binding.messagesList.adapter = adapter

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) triggerUserIsNotTypingEvent() else trigger(C.pusherEvents.userIsTyping)
            }
        })

        // The send button is wired once the signed-in user has loaded.
        userSubscription = userRepo.getUserRx(signedInUserId)
            .observeOn(AppSchedulers.UI)
            .subscribe(SubscribeToUserConsumer<User>(this)::accept)
        // The user comes from the cache, or from the backend (which fills the cache read above).
        Completable.fromAction { userRepo.getUser(signedInUserId) }.subscribeOn(AppSchedulers.IO).subscribe({}, Timber::e)

        setUpPusher()
        presenter.getChatHistory(match.matchId, null, false)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        userSubscription?.dispose()
        disconnectFromChat()
        super.onDestroy()
    }

    private fun setUpPusher() {
        val chatChannelName = "private-match@${match.matchId}"
        val channel = pusher.getPrivateChannel(chatChannelName) ?: pusher.subscribePrivate(chatChannelName)
        channel.bind(C.pusherEvents.message, ChatMessageListener(this))
        channel.bind(C.pusherEvents.userIsTyping, UserIsTypingListener(this))
        channel.bind(C.pusherEvents.userIsNotTyping, UserIsTypingListener(this))
        chatChannel = channel
    }

    private fun disconnectFromChat() {
        chatChannel?.let { pusher.unsubscribe(it.name) }
        chatChannel = null
    }

    /** Client events go out only on a channel the server has let this user into. */
    private fun trigger(event: String) {
        chatChannel?.takeIf { it.isSubscribed }?.trigger(event, "{}")
    }

    fun triggerUserIsNotTypingEvent() = trigger(C.pusherEvents.userIsNotTyping)

    /** A message from the channel: the match's, or this user's own from another device. */
    fun addMessageToList(message: ChatMessage) = runOnUiThread {
        val author = if (message.userId == match.connectionId) match else (me ?: userWithOnlyId)
        val uiMessage = UiChatMessage(message, author, gender = Gender.MALE)
        setPreviousMessage()
        lastMessage = uiMessage
        val prev = previousMessage
        if (prev != null && timeStampShouldShowForCurrentMessage(uiMessage, prev)) {
            messageAdapter?.addToStart(getTimeStampMessage(uiMessage), false)
        }
        messageAdapter?.addToStart(uiMessage, false)
        binding?.noMessagesLayout?.visibility = View.GONE
    }

    fun scrollToBottomOfChatList() {
        binding?.messagesList?.scrollToPosition(0)
    }

    /** The match's messages up to this one are marked read on the backend. */
    fun setLastMessageAsRead(message: ChatMessage) {
        if (message.userId == match.connectionId && message.readAt == null) message.id?.let { presenter.setMessageRead(it) }
    }

    fun showTypingIndicator() {
        if (typingIndicator != null) return
        typingIndicator = UiChatMessage("typing", "…", match, Date(), null).apply { setShouldShowTypingIndicator(true) }
        messageAdapter?.addToStart(typingIndicator!!, false)
    }

    fun hideTypingIndicator() {
        typingIndicator?.let { messageAdapter?.delete(it) }
        typingIndicator = null
    }

    /** The previous message is the one shown last, from either side. */
    fun setPreviousMessage() {
        previousMessage = lastMessage
    }

    /** A time stamp goes between two messages more than an hour apart. */
    fun timeStampShouldShowForCurrentMessage(current: IUiChatMessage, previous: IUiChatMessage) =
        current.createdAt.time - previous.createdAt.time > 60 * 60 * 1000

    fun getTimeStampMessage(current: IUiChatMessage) =
        UiChatMessage("time-${current.id}", DateFormatter.format(current.createdAt, "MMM d, h:mm a"), current.user, current.createdAt, null)
            .apply { setIsTimeStamp(true) }

    fun sendMessage(message: UiChatMessage) {
        currentSignedInUserMessage = message
        lastMessage = message
        binding?.noMessagesLayout?.visibility = View.GONE
        presenter.sendMessage(MessageModel(message.text, signedInUserId.toString(), match.matchId), message, message.user, match.connectionId)
    }

    private fun toUiMessages(messageList: List<ChatMessage>) = messageList.map {
        UiChatMessage(it, if (it.userId == match.connectionId) match else (me ?: userWithOnlyId), gender = Gender.MALE)
    }

    // ChatPresenter.View
    override fun updateState(newState: ChatPresenter.State) {
        val dialog = newState.dialog as? AlertDialog ?: return
        if (!isFinishing) getAlertDialogBuilder(dialog).show()
    }

    /** The backend gives the newest message first. */
    override fun handleGetChatHistorySuccess(messageList: List<ChatMessage>) {
        val messages = toUiMessages(messageList)
        messageAdapter?.addToEnd(messages, false)
        lastMessage = messages.firstOrNull()
        binding?.noMessagesLayout?.visibility = if (messageList.isEmpty()) View.VISIBLE else View.GONE
        messageList.firstOrNull()?.let { setLastMessageAsRead(it) }
    }

    override fun handleGetMoreMessagesSuccess(messageList: List<ChatMessage>) {
        messageAdapter?.addToEnd(toUiMessages(messageList), false)
    }

    override fun handleGetChatHistoryFail() {
        Toast.makeText(this, R.string.chat_failed_to_load_conversations, Toast.LENGTH_SHORT).show()
    }

    /** The message shown under its local id takes the backend's; the rating ask may now come. */
    override fun handleSendMessageSuccess(successMessage: UiChatMessage) {
        pref.edit().putBoolean(C.pref.has_sent_message, true).apply()
        val sent = currentSignedInUserMessage ?: return
        successMessage.setDelivered(true)
        messageAdapter?.update(sent.id, successMessage)
        currentSignedInUserMessage = successMessage
    }

    override fun handleSendMultipleMessagesSuccess(successMessage: UiChatMessage, messageId: Int) {
        successMessage.setDelivered(true)
        messageAdapter?.update(messageId.toString(), successMessage)
    }

    override fun handleSendMessageFail(errorMessage: UiChatMessage, code: Int, errorCodeFromBody: String?) {
        Timber.e("Message failed to send: %d %s", code, errorCodeFromBody)
        errorMessage.setShowRetry(true)
        messageAdapter?.update(errorMessage)
    }

    override fun updateMessage(messageToUpdate: UiChatMessage) {
        messageAdapter?.update(messageToUpdate)
    }

    override fun handleGetPremium(isPremiumUser: Boolean) = Unit

    override fun handleCommentHistory(commentHistory: List<Comment>) = Unit
}

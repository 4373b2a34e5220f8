/*
 * Runs the chat screen's network work. Each public method runs one repository or HTTP call on the
 * IO scheduler, switches to the UI scheduler and reports the outcome through the View callbacks.
 * Most result callbacks check started, which onStart sets and onStop clears, so results that
 * arrive while the screen is stopped are dropped; the chat-history failure callbacks and the error
 * dialogs do not check it. Failures of comment history and favoriting put an AlertDialog into
 * state, whose setter pushes each new State to the view, and the dialog's own callbacks reset it
 * to null. Premium status is cached in isPremium by getPremiumBalance, which onStart triggers.
 */
package com.prilaren.chat

import android.net.Uri
import com.fasterxml.jackson.databind.ObjectMapper
import com.prilaren.R
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MessageModel
import com.prilaren.dataobjects.RichLinkPreview
import com.prilaren.dataobjects.SetArchivedBody
import com.prilaren.dataobjects.UiChatMessage
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.premium.PremiumRepository
import com.stfalcon.chatkit.commons.models.IUser
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import timber.log.Timber

/**
 * userId is the injected current user; it is the sender for batched messages, the key for the
 * comment history query and part of the analytics text.
 */
class ChatPresenter @Inject constructor(
    private val view: View,
    private val repo: ChatRepository,
    private val premiumRepo: PremiumRepository,
    private val res: ResourceProvider,
    @Named("user__id")
    private val userId: String
) {

    /**
     * Screen state pushed to the view; dialog is non-null while an error dialog should be shown.
     */
    data class State(
        val dialog: Dialog? = null
    )

    /**
     * Every chain observes on AppSchedulers.UI before calling these, so they run on the UI
     * scheduler.
     */
    interface View {
        fun updateState(newState: State)
        fun handleGetMoreMessagesSuccess(messageList: List<ChatMessage>)
        fun handleSendMessageFail(errorMessage: UiChatMessage, code: Int, errorCodeFromBody: String?)
        fun handleSendMultipleMessagesSuccess(successMessage: UiChatMessage, messageId: Int)
        fun handleSendMessageSuccess(successMessage: UiChatMessage)
        fun updateMessage(messageToUpdate: UiChatMessage)
        fun handleGetChatHistoryFail()
        fun handleGetChatHistorySuccess(messageList: List<ChatMessage>)
        fun handleGetPremium(isPremiumUser: Boolean)
        fun handleCommentHistory(commentHistory: List<Comment>)
    }

    /**
     * Each assignment, including a copy with one field changed, notifies the view synchronously;
     * there is no equality check, so an identical value is still sent.
     */
    var state: State = State()
        set(value) {
            field = value
            view.updateState(value)
        }

    /**
     * Read when a result is delivered, not when it is requested, so a request made while started
     * is still dropped if onStop runs before it completes.
     */
    var started: Boolean = false
    /**
     * Only the premium subscription is added here; the other chains are not, so onStop does not
     * cancel them.
     */
    private var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable? =
        null

    /**
     * Becomes true only on a Success reporting enabled == true; an error response leaves the
     * previous value unchanged.
     */
    var isPremium = false

    fun onStart() {
        started = true
        getPremiumBalance()
    }

    fun onStop() {
        started = false
        // The safe call covers onStop running before any onStart has created the container.
        disposables?.dispose()
    }

    fun getPremiumBalance() {
        // A new container replaces the previous reference on each call, so onStop disposes only
        // the subscription from the latest call.
        disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
        // take(2) completes the subscription after two emitted responses, so later updates from
        // the repository are ignored.
        disposables?.add(premiumRepo.getForUser(userId)
            .subscribeOn(AppSchedulers.IO)
            .take(2)
            .observeOn(AppSchedulers.UI)
            .subscribe {
                // Only an enabled value of exactly true counts as premium; null or false, and
                // every non-success response, report false to the view.
                if (it is Response.Success) {
                    isPremium = it.data.enabled == true
                    view.handleGetPremium(it.data.enabled == true)
                } else
                    view.handleGetPremium(false)
            })

    }

    fun sendMessage(
        messageModel: MessageModel, message: UiChatMessage, user: IUser,
        matchUsersId: String
    ) {
        // The response is checked on the UI thread. Only Success and OtherError lead to a view
        // callback; any other response type is silent.
        io.reactivex.rxjava3.core.Single.fromCallable { repo.sendMessage(messageModel) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->

            if (response is Response.Success) {
                Timber.i(
                    "Message from %s successfully sent to %s",
                    messageModel.user_id,
                    matchUsersId
                )
                // The success message is built from the data the server returned rather than the
                // local message passed in, with gender fixed to MALE.
                val successMessage = UiChatMessage(
                    response.data,
                    user,
                    gender = Gender.MALE
                )
                if (started) view.handleSendMessageSuccess(successMessage)
            } else if (response is Response.Error.OtherError) {
                Timber.e(
                    "Message from %s failed to send to %s. Code: %d Message: %s",
                    messageModel.user_id,
                    matchUsersId,
                    response.code,
                    response.message
                )
                // Stays null when there is no error body or it fails to parse; the view then
                // receives a null body code.
                var errorModel: com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel? =
                    null
                if (response.errorBody != null) {
                    try {
                        errorModel =
                            ObjectMapper().readValue(
                                response.errorBody,
                                ErrorResponseModel::class.java
                            )
                    } catch (e: IOException) {
                        // Parse errors are printed and swallowed so the failure is still reported
                        // to the view.
                        e.printStackTrace()
                    }
                }
                if (started) view.handleSendMessageFail(
                    message,
                    response.code,
                    errorModel?.code
                )
            }
        }, {
            // Exceptions thrown by repo.sendMessage end here and are only logged; the view is not
            // told.
            Timber.e(it)
        })
    }

    /**
     * Sends the queued texts one at a time, highest key first, by recursing from each completion,
     * and shrinks the shared map as it goes. Example: keys {3, 5, 7} send 7, then 5, then 3, each
     * only after the previous call has finished.
     */
    fun sendMultipleMessages(messagesHashMap: HashMap<Int, String>, user: IUser,
        matchId: String, matchUsersId: String) {
        if (messagesHashMap.isNotEmpty()) {
            // The -1 fallback cannot be reached because the map is non-empty at this point.
            val currentMessageId: Int = messagesHashMap.keys.maxOrNull() ?: -1
            // Removing before sending lets the recursive call see the smaller map; an empty text
            // stops the chain here, leaving any lower keys in the map unsent.
            val messageText = messagesHashMap.remove(currentMessageId) ?: ""
            if (messageText.isNotEmpty()) {
                val messageModel = MessageModel(messageText, userId, matchId)
                io.reactivex.rxjava3.core.Single.fromCallable { repo.sendMessage(messageModel) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    if (it is Response.Success) {
                        Timber.i(
                            "Message from %s successfully sent to %s",
                            messageModel.user_id,
                            matchUsersId
                        )
                        val successMessage = UiChatMessage(
                            it.data,
                            user,
                            gender = Gender.MALE
                        )
                        // The map key is passed so the view can tell which queued entry was
                        // delivered.
                        if (started) view.handleSendMultipleMessagesSuccess(successMessage, currentMessageId)
                        // Recursion happens whether or not started is true, so stopping the screen
                        // does not stop the queue.
                        sendMultipleMessages(messagesHashMap, user, matchId, matchUsersId)
                    } else if (it is Response.Error.OtherError) {
                        Timber.e(
                            "Message from %s failed to send to %s. Code: %d Message: %s",
                            messageModel.user_id,
                            matchUsersId,
                            it.code,
                            it.message
                        )
                        var errorModel: com.prilaren.helper.mutualcommonandnetworking.dataModels.ErrorResponseModel? =
                            null
                        if (it.errorBody != null) {
                            try {
                                errorModel =
                                    ObjectMapper()
                                        .readValue(
                                            it.errorBody,
                                            ErrorResponseModel::class.java
                                        )
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        // No server data exists for a failed entry, so it is rebuilt locally with
                        // the map key as its id and the current time.
                        val message = UiChatMessage(
                            currentMessageId.toString(),
                            messageText,
                            user,
                            Date(),
                            null, null, Gender.MALE
                        )
                        if (started) view.handleSendMessageFail(
                            message,
                            it.code,
                            errorModel?.code
                        )
                        // Continues with the next key after a failure. A response that is neither
                        // Success nor OtherError neither notifies nor recurses, which ends the
                        // chain with keys left in the map.
                        sendMultipleMessages(messagesHashMap, user, matchId, matchUsersId)
                    }
                }, {
                    // Thrown exceptions are reported with the fixed code 300 and no body code,
                    // then the queue moves on to the next key.
                    Timber.e(
                        "Message from %s failed to send to %s. Code: %d Message: %s",
                        messageModel.user_id,
                        matchUsersId,
                        300,
                        ""
                    )
                    val message = UiChatMessage(
                        currentMessageId.toString(),
                        messageText,
                        user,
                        Date(),
                        null, null, Gender.MALE
                    )
                    if (started) view.handleSendMessageFail(
                        message,
                        300,
                        null
                    )
                    sendMultipleMessages(messagesHashMap, user, matchId, matchUsersId)
                    Timber.e(it)
                })
            }
        }
    }

    /**
     * Success only records an analytics event; any other response shows a dialog chosen by
     * body.favorite. With no error lambda, an exception from the repository goes to RxJava's
     * global error handler.
     */
    fun favoriteConversation(match: MatchProfile, body: FavoriteMatchBody) {
        io.reactivex.rxjava3.core.Single.fromCallable { repo.favoriteConversation(body) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                when (it) {
                    is Response.Success -> {
                       // The property text names both users, for example "user A just favorited
                       // user B".
                       if (body.favorite) {
                          Analytics.Companion.track(
                              "favorited_conversation_from_chat_list", mapOf("favorited" to "user $userId just favorited user "+match.id))
                       } else {
                           Analytics.Companion.track(
                               "unfavorited_conversation", mapOf("unfavorited" to "user $userId just unfavorited user "+match.id))
                       }
                    }
                    else -> {
                        if (body.favorite) {
                            onFavoriteFailed()
                        } else {
                            onUnfavoriteFailed()
                        }
                    }
                }

            })
    }

    fun fetchRichLinkPreview(url: String, message: UiChatMessage) {
        // Fetches the page with Jsoup and reads the preview fields from a URI stored in a div
        // attribute. Any failure inside the try, or a missing field, ends in the empty preview
        // whose third argument is true, so these cases still emit a value.
        io.reactivex.rxjava3.core.Single.fromCallable {
            var failedFetchingDueToException = false
            var preview = RichLinkPreview("", "", true)
            try {
                val doc =
                    Jsoup.connect(url)
                        .userAgent("Mozilla/5.0 (iPhone; CPU iPhone OS 10_3_1 like Mac OS X) AppleWebKit/603.1.30 (KHTML, like Gecko) Version/10.0 Mobile/14E304 Safari/602.1")
                        .get()
                val elements: Elements =
                    doc.select("div[data-resolved-link]")
                // On Elements, attr returns the value from the first matched element that has the
                // attribute.
                val data = elements.attr("data-resolved-link")

                val spotifyUri: Uri = Uri.parse(data)
                // The photo URL comes from query parameter si and the title from st; both must be
                // present for a filled preview.
                val photoUrl = spotifyUri.getQueryParameter("si")
                val title = spotifyUri.getQueryParameter("st")
                if (title != null && photoUrl != null) {
                    preview = RichLinkPreview(title, photoUrl, false)
                } else {
                    Timber.e("failed fetching rich link preview because title and/or photo url were null from jsoup")
                    failedFetchingDueToException = true
                }
            } catch (e: Exception) {
                Timber.e(e)
                failedFetchingDueToException = true
                // Falls back from the localized message to the plain message to a fixed text so
                // the log line always has content.
                val error = e.localizedMessage ?: e.message ?: "Unknown Error"
                val errorMessage: CharSequence = String.format("%s \n\nError: %s", "Error: We couldn't grab the ExampleApp link preview.", error)
                Timber.e(errorMessage.toString())
            }
            // Both failure paths end with the same empty preview the block started with.
            if (failedFetchingDueToException) {
                preview =
                    RichLinkPreview("", "", true)
            }
            preview
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe {
                // The preview is written onto the message object even when stopped; only the view
                // refresh checks started.
                message.richLinkPreview = it
                if (started) view.updateMessage(message)
            }
    }

    /**
     * A non-success response and a thrown exception both show the same error dialog.
     */
    fun getCommentHistory(matchId: String) {
        io.reactivex.rxjava3.core.Single.fromCallable { repo.getCommentHistory(userId, matchId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                when (it) {
                    is Response.Success -> {
                        if (started) view.handleCommentHistory(it.data)
                    }
                    else -> {
                        // The dialog is shown whether or not started is true.
                        onGetCommentHistoryFailed()
                    }
                }
            },
            {
                onGetCommentHistoryFailed()
                Timber.e(it)
            })
    }

    /**
     * oldestId is passed to the repository unchanged and may be null; isGettingMoreMessages only
     * picks which success callback fires, while one failure callback serves both.
     */
    fun getChatHistory(matchId: String, oldestId: String?, isGettingMoreMessages: Boolean) {
        io.reactivex.rxjava3.core.Single.fromCallable { repo.getChatHistory(matchId, oldestId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    if (isGettingMoreMessages) {
                        if (started) view.handleGetMoreMessagesSuccess(it.data)
                    } else if (started) view.handleGetChatHistorySuccess(it.data)
                } else {
                    // Unlike the success path, failures call the view even after onStop.
                    view.handleGetChatHistoryFail()
                }
            },
            {
                view.handleGetChatHistoryFail()
                Timber.e(it)
            })
    }

    /**
     * Fire-and-forget: the result is discarded and only exceptions are logged.
     */
    fun setMessageRead(messageId: String) {
        io.reactivex.rxjava3.core.Single.fromCallable { repo.setMessageRead(messageId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
            }, {
                Timber.e(it)
            })
    }

    /**
     * Same pattern as setMessageRead, through the repository's setGetStreamMessageRead.
     */
    fun setGetStreamMessageRead(messageId: String) {
        io.reactivex.rxjava3.core.Single.fromCallable { repo.setGetStreamMessageRead(messageId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
            },
            {
                Timber.e(it)
            })
    }

    /**
     * Unarchiving has no call of its own; it sends SetArchivedBody(false) through
     * setMatchArchived, and the result is discarded.
     */
    fun setMatchUnarchived(matchId: String) {
        val body = SetArchivedBody(false)
        io.reactivex.rxjava3.core.Single.fromCallable { repo.setMatchArchived(matchId, body) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
            },
            {
                Timber.e(it)
            })
    }

    /**
     * The button and dismissal both clear the dialog by copying state with dialog null, which
     * pushes another State to the view.
     */
    private fun onGetCommentHistoryFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.get_comment_history_failed_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Same title and button as the other failure dialogs; only the message string differs.
     */
    private fun onFavoriteFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.favorite_conversation_failed),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Mirror of onFavoriteFailed with the unfavorite message, chosen when body.favorite is false.
     */
    private fun onUnfavoriteFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.unfavorite_conversation_failed),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }
}

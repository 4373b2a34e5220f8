/*
 * Drives a one-to-one video call screen as a presenter: it fetches a call token, notifies the
 * other user when this side is the caller, and stores the returned ids so the view can join the
 * channel. Every change replaces the immutable State held in state, whose setter pushes it to the
 * view only while started is true. Network work runs through fromCallable on the IO scheduler,
 * with results handled on the UI scheduler, so state is written on the UI thread. The expected
 * order is getTokenAndThenStartCall, then the caller's notification, then startCall, and at hangup
 * one of the stats senders, whose result sets endCall or, while reporting, calls view.onReport.
 * Errors become dialogs kept in state and cleared by their dismiss callbacks.
 */
package com.prilaren.videoCall

import android.view.View as AndroidView
import com.prilaren.R
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.MessageModel
import com.prilaren.dataobjects.User
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.user.UserRepository
import com.prilaren.videoCall.agora.AgoraRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * userId is used as the sender of chat messages and of the cancel notification, independent of the
 * ids later stored in state.
 */
class VideoCallPresenter @Inject constructor(
    private val view: View,
    private val agoraRepo: AgoraRepository,
    private val userRepo: UserRepository,
    private val chatRepo: ChatRepository,
    private val res: ResourceProvider,
    @Named("user__id") val userId: String
) {
    /**
     * matchId and the three otherCallers properties are read once, at construction; channelName is
     * read again on each token request.
     */
    interface View {
        val channelName: String?
        val matchId: String?
        val otherCallersId: String?
        val otherCallersName: String?
        val otherCallersPhoto: Photo?
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog
        /**
         * Called from the state setter and from onStart, so only while started is true.
         */
        fun updateState(state: State)
        /**
         * Every call in this class passes false and 0.
         */
        fun returnToChat(openRating: Boolean, callId: Long)
        fun finish()
        fun initAgoraEngineAndJoinChannel()
        fun onReport()
        fun onEndCall()
    }

    /**
     * Never mutated; each change is a copy assigned to state so its setter runs. The Int
     * visibility fields hold Android View visibility constants.
     */
    data class State(
        /// properties used to init the Agora engine
        val agoraToken: String = "",
        val localUid: Int = 0,
        val remoteUid: Int = 0,
        val thisUserId: String = "",
        val otherUserId: String = "",
        val channelName: String = "",
        val endCall: Boolean = false,
        val isEndingCall: Boolean = false,

        //properties for match and video call stats
        val callId: Long = 0,
        val shouldOpenModal: Boolean = false,
        val otherUsersName: String = "", // Will start as blank till data is retrieved from API
        val otherUsersPhoto: Photo? = null,
        val otherUsersPhotoVisibility: Int = AndroidView.VISIBLE,
        val shouldSetInfoToConnectingScreen: Boolean = false,
        val answeringUserNotAvailable: Boolean = false,
        val callingString: String = "",
        val isReporting: Boolean = false,
        val dialog: com.prilaren.helper.mutualcommonandnetworking.utils.Dialog? = null,
        val loaderVisibility: Int = AndroidView.GONE
    )

    /**
     * A null or empty value makes sendEndCallMessage skip the chat message.
     */
    private var matchId: String? = view.matchId
    //global properties to keep track of where we are in the life cycle (whether the view is at the front and if the call is in progress)
    var started = false //if it is currently started and attached to a view

    //properties to keep track of whether it is an outgoing or incoming call and other callers info
    var isCaller = false //default value until it is set
        set(value) {
            // Stored before the block below so the flag is set even when that block returns early.
            field = value

            // Only true does work; false just stores the flag. When the view supplied both a photo
            // and a name, they go into state with the calling title.
            if (value) {
                //set the other callers name and photo to show on the calling modal (if available)
                otherUsersPhoto?.let { photo ->
                    otherUsersName?.let { name ->
                        state = if (otherUsersName != null) {
                            state.copy(
                                otherUsersName = name,
                                otherUsersPhoto = photo,
                                otherUsersPhotoVisibility = AndroidView.VISIBLE,
                                shouldSetInfoToConnectingScreen = true,
                                callingString = res.getString(
                                    R.string.chat_video_calling_title,
                                    name
                                )
                            )
                        } else {
                            state.copy(
                                otherUsersName = "",
                                otherUsersPhoto = otherUsersPhoto,
                                otherUsersPhotoVisibility = AndroidView.VISIBLE,
                                shouldSetInfoToConnectingScreen = true,
                                callingString =
                                res.getString(R.string.chat_video_calling_title, "")
                            )
                        }
                        // Leaves the setter, so the user lookup below runs only when the photo or
                        // the name is missing.
                        return
                    }
                }

                //if we arent able to set their info, get it from API and set it
                getOtherUsersInfo(otherUsersId ?: "")
            }
        }

    /**
     * Seeded from the view; the API lookup never updates these, it writes to state instead.
     */
    private var otherUsersPhoto: Photo? = view.otherCallersPhoto
    private var otherUsersName: String? = view.otherCallersName
    private var otherUsersId: String? = view.otherCallersId

    //MVP lifecycle implementations
    var state: State = State()
        set(value) {
            field = value
            // While stopped the new value is kept but not sent; onStart republishes it.
            if (started) {
                view.updateState(value)
            }
        }

    fun onStart() {
        started = true

        // Republishes the latest state, since changes made while stopped were not sent.
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = AndroidView.VISIBLE)
    }

    //API call to get the other callers info
    fun getOtherUsersInfo(id: String) {
        //only make the API call if there is a user id to get
        if (id.length > 0) {
            // Any non-Success response or thrown error falls back to the values the view passed
            // in.
            val single = Single.fromCallable { userRepo.getUserV2(id) }

            single
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) toPresenterState(response.data)
                    else onGetOtherUsersInfoFail()
                }, {
                    onGetOtherUsersInfoFail()
                    Timber.e(it)
                })
        } else {
            // An empty id, including a null otherUsersId that the isCaller setter turned into an
            // empty string, goes straight to the fallback.
            onGetOtherUsersInfoFail()
        }
    }

    /**
     * INVISIBLE rather than GONE when no photo exists, so the photo slot keeps its layout space.
     */
    private fun onGetOtherUsersInfoFail() {
        //set the users name and photo from what was passed in
        state = state.copy(
            otherUsersName = otherUsersName ?: "",
            otherUsersPhoto = otherUsersPhoto,
            otherUsersPhotoVisibility = if (otherUsersPhoto == null) AndroidView.INVISIBLE else AndroidView.VISIBLE,
            shouldSetInfoToConnectingScreen = true
        )
    }

    private fun toPresenterState(user: User) {
        // Only the first photo is used; an empty list gives null and an INVISIBLE photo. A null
        // firstName becomes an empty string.
        val photo = user.photos.firstOrNull()
        state = state.copy(
            otherUsersName = user.firstName ?: "",
            otherUsersPhoto = photo,
            otherUsersPhotoVisibility = if (photo == null) AndroidView.INVISIBLE else AndroidView.VISIBLE,
            shouldSetInfoToConnectingScreen = true
        )
    }

    ///Agora methods
    fun getTokenAndThenStartCall(isCaller: Boolean, thisUserId: String, otherUserId: String) {
        Timber.i("getTokenAndThenStartCall called")
        // Assigning the property runs its setter, which may publish caller info or start the user
        // lookup before the token request.
        this.isCaller = isCaller

        val single =
            Single.fromCallable { agoraRepo.getAgoraToken(thisUserId, otherUserId, view.channelName) }

        single
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    // From here on the channel name and uids come from the response, not from the
                    // view.
                    val token = response.data.token
                    val localUid = response.data.localUid
                    val remoteUid = response.data.remoteUid
                    val channelName = response.data.channelName

                    Timber.i("Video Chat: Local UID: $localUid, Remote UID: $remoteUid")
                    Timber.i("Video Chat: Channel Name: $channelName")

                    setAgoraInfo(
                        agoraToken = token,
                        localUid = localUid,
                        remoteUid = remoteUid,
                        channelName = channelName,
                        isCaller = isCaller,
                        thisUserId = thisUserId,
                        otherUserId = otherUserId
                    )
                } else {
                    // A non-Success response and a thrown error both show the missing-token
                    // support modal.
                    onGetAgoraTokenFailed()
                }
            }, {
                onGetAgoraTokenFailed()
                Timber.e(it)
            })
    }

    private fun setAgoraInfo(
        agoraToken: String,
        localUid: Int,
        remoteUid: Int,
        channelName: String,
        isCaller: Boolean,
        thisUserId: String,
        otherUserId: String
    ) {
        Timber.i("agora info about to be set")

        // The callee joins at once; the caller first notifies the other user and starts only if
        // that succeeds.
        if (!isCaller) {
            return startCall(agoraToken, localUid, remoteUid, isCaller, channelName, thisUserId, otherUserId)
        }
        //send a push notification to the receiver if this is the caller
        Timber.i("is the caller so send the call notification")

        val single =
            Single.fromCallable { agoraRepo.sendCallNotification(thisUserId, otherUserId, channelName) }
        single
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    startCall(agoraToken, localUid, remoteUid, isCaller, channelName, thisUserId, otherUserId)
                } else {
                    // No message is passed here, so the error text ends with Message: null; a
                    // thrown error passes its own message.
                    onSendCallNotificationFailed(null, null)
                }
            }, {
                onSendCallNotificationFailed(null, it.message)
                Timber.e(it)
            })

    }

    private fun startCall(
        agoraToken: String,
        localUid: Int,
        remoteUid: Int,
        isCaller: Boolean,
        channelName: String,
        thisUserId: String,
        otherUserId: String
    ) {
        Timber.i("call is about to start. isCaller: $isCaller")
        //start the call
        state = state.copy(
            agoraToken = agoraToken,
            localUid = localUid,
            remoteUid = remoteUid,
            thisUserId = thisUserId,
            otherUserId = otherUserId,
            channelName = channelName
        )
        // The ids are saved to state first; if the presenter is stopped the join is not requested
        // here, but they remain in state.
        if (started) view.initAgoraEngineAndJoinChannel()
    }

    fun sendCancelCallNotification(tappedCancelButton: Boolean) {
        // The cancel notification needs otherUsersId; tappedCancelButton only decides whether the
        // chat end message follows.
        otherUsersId?.let { otherUsersId ->
            val singleCallback = Single.fromCallable {
                // Uses the injected userId rather than state.thisUserId, so it does not depend on
                // a token having arrived.
                agoraRepo.sendCancelNotification(userId, otherUsersId)
            }

            singleCallback
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    //the response is ignored, the end call message is sent either way
                    if (tappedCancelButton) sendEndCallMessage()
                }, {
                    Timber.e(it)
                    if (tappedCancelButton) sendEndCallMessage()
                })

        } ?: run {
            // With no other user id the notification is skipped but the end message still follows
            // a tap.
            if (tappedCancelButton) sendEndCallMessage()
        }
    }

    //send the call stats to the API once the call has ended
    fun sendCallStats(totalDuration: Int, callDropped: Boolean) {
        val single = Single.fromCallable {
            // Read at subscription; before startCall these are still the empty defaults.
            agoraRepo.sendData(state.thisUserId, state.otherUserId, totalDuration, callDropped)
        }

        single
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) onSendStatsSuccess(response)
                else onSendCallStatsFail()
            }, {
                onSendCallStatsFail()
                Timber.e(it)
            })
    }

    /**
     * While reporting, state is left unchanged and the view runs the report flow; otherwise data
     * 42 gives callId 42 with endCall and shouldOpenModal both true.
     */
    private fun onSendStatsSuccess(response: Response.Success<Long>) {
        if (state.isReporting) {
            if (started) view.onReport()
        } else {
            state = state.copy(endCall = true, callId = response.data, shouldOpenModal = true)
        }
    }

    /**
     * Same reporting branch as success, but callId keeps its previous value and no rating modal
     * opens.
     */
    private fun onSendCallStatsFail() {
        if (state.isReporting) {
            if (started) view.onReport()
        } else {
            state = state.copy(endCall = true, shouldOpenModal = false)
        }
    }

    /**
     * showLoader runs first; nothing in this method resets loaderVisibility.
     */
    fun sendCallStatsAndCallEndedMessage(totalDuration: Int, callDropped: Boolean) {
        //show loader while sending stats and call ended message
        showLoader()

        //send the call stats to the API
        val statsObservable = Observable.fromCallable {
            agoraRepo.sendData(state.thisUserId, state.otherUserId, totalDuration, callDropped)
        }.subscribeOn(AppSchedulers.IO)

        //send the call_ended message to chat
        val callEndMsgObservable = Observable.fromCallable {
            // Sent even when matchId is null or empty, with an empty match id in that case, unlike
            // sendEndCallMessage.
            val messageModel = MessageModel(
                "<call_ended>",
                userId,
                matchId ?: ""
            )

            chatRepo.sendMessage(messageModel)
        }.subscribeOn(AppSchedulers.IO)

        // Waits for both calls to finish, then handles the stats response.
        Observable.zip(callEndMsgObservable, statsObservable, {
                // zip emits once both sources have emitted and keeps only the stats response; an
                // error from either, including the chat send, is treated as a stats failure.
                _, sendStatsResponse ->
            sendStatsResponse
        }).observeOn(AppSchedulers.UI)
            .subscribe({ sendStatsResponse ->
                onSendCallStatsAndCallEndedMessageResponseReceived(sendStatsResponse)
            }, {
                onSendCallStatsFail()
                Timber.e(it)
            })
    }

    private fun onSendCallStatsAndCallEndedMessageResponseReceived(
        sendStatsResponse: com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response<Long>
    ) {
        // A non-Success stats response ends the call without the rating modal.
        if (sendStatsResponse is Response.Success) onSendStatsSuccess(sendStatsResponse)
        else onSendCallStatsFail()
    }

    /// used to send the chat message once call has ended
    fun sendEndCallMessage() {
        // True when matchId is null (null != false) or empty; then no message is sent and the view
        // returns to chat at once.
        if (matchId?.isEmpty() != false) {
            if (!started) return
            view.returnToChat(false, 0)
            return
        }

        val messageChannel = "<call_ended>"
        val messageModel = MessageModel(messageChannel, userId, matchId ?: "")

        val single = Single.fromCallable { chatRepo.sendMessage(messageModel) }

        single
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (!started) return@subscribe
                view.returnToChat(false, 0)
            }, {
                Timber.e(it)
                if (!started) return@subscribe
                view.returnToChat(false, 0)
            })
    }

    //VC view call backs
    fun onIsEndingCall() {
        state = state.copy(isEndingCall = true)
    }

    /**
     * Uses state.otherUsersName, which is still empty if the user lookup has not finished.
     */
    fun onAnsweringUserNotAvailable() {
        //set callingString to say that the other user is not available
        state = state.copy(
            answeringUserNotAvailable = true,
            callingString = res.getString(R.string.chat_video_not_available, state.otherUsersName)
        )
    }

    /**
     * Resets the flag that the isCaller setter and both lookup outcomes set to true.
     */
    fun turnOffShouldSetInfoToConnectingScreen() {
        state = state.copy(shouldSetInfoToConnectingScreen = false)
    }


    /**
     * OK ends the call through the view only while started; dismissing just removes the dialog
     * from state.
     */
    fun onNullEngine() {
        //go back to chat with dialog saying error
        state = state.copy(dialog = AlertDialog(
            title = res.getString(R.string.notes_purchase_error_oops),
            message = res.getString(R.string.on_null_agora_engine),
            positiveText = res.getString(R.string.ok),
            positiveCallback = { if (started) view.onEndCall() },
            dismissCallback = { state = state.copy(dialog = null) }
        ))
    }

    private fun onSendCallNotificationFailed(code: String?, message: String?) {
        onError(R.string.video_chat_unable_to_notify_other_user, code, "unable to notify other user of video call. Message: $message")
    }

    /**
     * Same dialog shape as onNullEngine, with a different message.
     */
    fun onVideoFailedToEnable() {
        //go back to chat with dialog saying error
        state = state.copy(dialog = AlertDialog(
            title = res.getString(R.string.notes_purchase_error_oops),
            message = res.getString(R.string.local_video_error_unknown_error),
            positiveText = res.getString(R.string.ok),
            positiveCallback = { if (started) view.onEndCall() },
            dismissCallback = { state = state.copy(dialog = null) }
        ))
    }

    private fun onGetAgoraTokenFailed() {
        onError(R.string.video_chat_missing_agora_token, null, "missing agora token")
    }

    /**
     * Yes sets isReporting before ending the call, so the later stats callbacks call view.onReport
     * instead of setting endCall.
     */
    fun onConfirmReportUser() {
        state = state.copy(dialog = AlertDialog(
            title = res.getString(R.string.titles_are_you_sure),
            message = res.getString(R.string.are_you_sure_report),
            positiveText = res.getString(R.string.actions_yes),
            positiveCallback = {
                state = state.copy(isReporting = true)
                if (started) view.onEndCall()
            },
            negativeText = res.getString(R.string.actions_no),
            negativeCallback = {
                state = state.copy(dialog = null)
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        ))
    }

    /**
     * The view builds the dialog; the presenter only supplies a dismiss callback that clears
     * dialog from state.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(dialog = view.getSupportModal(
            messageId = messageId,
            dismissCallback = { state = state.copy(dialog = null) },
            errorCode = errorCode,
            errorMessage = errorMessage
        ))
    }
}

/*
 * Drives the incoming-call screen. It refreshes the auth token, asks the view for the caller's id
 * and name, loads the caller's profile, and turns the outcome into an immutable State for the view
 * to render. Every change goes through the state setter, which forwards it to the view only
 * between onStart and onStop; onStart replays the latest State, so changes made while stopped
 * still reach the view. A failed token refresh and a cancelled call become dialogs held in State.
 */
package com.prilaren.videoCall.answerCall

import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.dataobjects.User
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getToken
import com.prilaren.user.UserRepository
import com.prilaren.videoCall.agora.AgoraRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class VideoAnswerPresenter @Inject constructor(
    private val view: View,
    private val userRepo: UserRepository,
    private val agoraRepo: AgoraRepository,
    private val res: ResourceProvider,
    @Named("user__id") private val userId: String
) {

    /**
     * Public and writable; it gates both view updates and dialog button actions.
     */
    var started = false
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(state = value)
            }
        }

    private var otherUsersName: String? = null
    private var otherUsersId: String? = null

    init {
        // Runs from the constructor, so results may arrive before onStart; the started check in
        // the setter holds them until then. A null caller id skips the lookup, and State keeps its
        // defaults.
        getToken(
            forceRefresh = true,
            successCompletion = { jwtToken ->
                MutualApplication.jwtToken = jwtToken

                otherUsersName = view.getOtherCallersName()
                otherUsersId = view.getOtherCallersId()

                otherUsersId?.let { getOtherUsersInfo(it) }
            },
            failCompletion = { onAuthFailed() }
        )
    }

    fun onStart() {
        started = true
        view.updateState(state = state)
    }

    fun onStop() {
        started = false
    }

    fun getOtherUsersInfo(id: String) {
        if (id.isNotEmpty()) {
            // The lookup runs on the IO scheduler and its result is handled on the UI scheduler,
            // so State changes happen there. Any non-success Response and any thrown error both
            // fall back to the name the view supplied.
            Single.fromCallable { userRepo.getUserV2(id) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                    { response ->
                        when (response) {
                            is Response.Success -> toPresenterState(response.data)
                            else -> handleGetOtherUsersInfoFail()
                        }
                    },
                    { throwable ->
                        handleGetOtherUsersInfoFail()
                        Timber.e(throwable)
                    }
                )
        } else {
            // An empty id fails at once, without a network call.
            handleGetOtherUsersInfoFail()
        }
    }

    private fun handleGetOtherUsersInfoFail() {
        // The mutable property is copied into a local so it can be smart-cast. With a name from
        // the view the title uses it; otherwise the title is the generic no-name string. The photo
        // is hidden in both cases.
        val otherUsersName = this.otherUsersName
        if (otherUsersName != null) {
            state = state.copy(
                otherUsersName = otherUsersName,
                otherUsersPhoto = null,
                otherUsersPhotoVisibility = android.view.View.INVISIBLE,
                shouldSetInfoToConnectingScreen = true,
                receivingCallFromString = res.getString(
                    R.string.chat_video_incoming_call_title,
                    otherUsersName
                )
            )
        } else {
            state = state.copy(
                otherUsersName = "",
                otherUsersPhoto = null,
                otherUsersPhotoVisibility = android.view.View.INVISIBLE,
                shouldSetInfoToConnectingScreen = true,
                receivingCallFromString = res.getString(R.string.receiving_call_no_name)
            )
        }
    }

    private fun toPresenterState(user: User) {
        // Only the first photo is used; an empty list gives null, which sets the photo to
        // INVISIBLE.
        val photo = user.photos.firstOrNull()
        val nullableName = user.firstName

        if (nullableName != null) {
            state = state.copy(
                otherUsersName = nullableName,
                otherUsersPhoto = photo,
                otherUsersPhotoVisibility = if (photo == null) android.view.View.INVISIBLE else android.view.View.VISIBLE,
                shouldSetInfoToConnectingScreen = true,
                receivingCallFromString = res.getString(
                    R.string.chat_video_incoming_call_title,
                    nullableName
                )
            )
        } else {
            state = state.copy(
                otherUsersName = "",
                otherUsersPhoto = photo,
                otherUsersPhotoVisibility = if (photo == null) android.view.View.INVISIBLE else android.view.View.VISIBLE,
                shouldSetInfoToConnectingScreen = true,
                receivingCallFromString = res.getString(R.string.receiving_call_no_name)
            )
        }
    }

    /**
     * Each profile result sets the flag; after this, State pushes carry false until another result
     * sets it again.
     */
    fun turnOffShouldSetInfoToConnectingScreen() {
        state = state.copy(shouldSetInfoToConnectingScreen = false)
    }

    fun onCallCancelled() {
        // The dialog stays in State until dismissed, so onStart shows it again after a stop. OK
        // finishes the screen only while it is started.
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.call_canceled_title),
                message = res.getString(R.string.call_canceled_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { if (started) view.finish() },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    private fun onAuthFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.vid_chat_failed_auth),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { if (started) view.goToLogin() },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    interface View {
        fun goToLogin()
        fun finish()
        fun updateState(state: State)
        fun getOtherCallersId(): String?
        fun getOtherCallersName(): String?
    }

    /**
     * Defaults give an empty name, no photo and a VISIBLE photo slot until a profile result
     * replaces them.
     */
    data class State(
        val dialog: Dialog? = null,
        val otherUsersName: String = "",
        val otherUsersPhoto: Photo? = null,
        val otherUsersPhotoVisibility: Int = android.view.View.VISIBLE,
        val shouldSetInfoToConnectingScreen: Boolean = false,
        val receivingCallFromString: String = ""
    )
}

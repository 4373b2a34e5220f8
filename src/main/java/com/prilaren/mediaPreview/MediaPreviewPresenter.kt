/*
 * Runs the media preview screen's user load and Instagram connect flow, turning each result into
 * an immutable State that is pushed to the View whenever it is reassigned. Construction registers
 * the presenter as the InstagramApp's OAuth listener and starts loading the user. onStop disposes
 * any requests in flight, and onStart pushes the current state again and restarts any request
 * still marked pending. Requests run on AppSchedulers.IO and their results are observed on
 * AppSchedulers.UI.
 */
package com.prilaren.mediaPreview

import android.content.SharedPreferences
import androidx.core.content.edit
import com.prilaren.R
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.models.IGAccessTokenBody
import com.prilaren.saveLongLivedAccessToken
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber
import android.view.View as AndroidView

class MediaPreviewPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") val userId: String,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    private val userRepo: UserRepository
) : InstagramApp.OAuthAuthenticationListener {
    /**
     * The defaults show the loader and the connect button and hide retry. A null dialog means no
     * modal is shown.
     */
    data class State(
        val loaderVisibility: Int = AndroidView.VISIBLE,
        val connectIGVisibility: Int = AndroidView.VISIBLE,
        val retryLoadVisibility: Int = AndroidView.GONE,
        val dialog: Dialog? = null
    )

    interface View {
        val instagramApp: InstagramApp?
        fun updateState(state: State)
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String? = null,
            errorMessage: String? = null
        ): AlertDialog?
    }

    //region-------------- Properties ------------------
    var started = false
    /**
     * Stays null until a Success response arrives, so the connect handler below may update
     * nothing.
     */
    private var user: User? = null
    private var userDisposable: Disposable? = null
    /**
     * Each pending flag is set before its request starts and cleared in both callbacks. A request
     * that onStop disposes mid-flight therefore leaves its flag true, and that is how onStart
     * knows to run it again.
     */
    private var userPending = false
    private var connectDisposable: Disposable? = null
    private var connectPending = false
    /**
     * Read from the View only once, at construction. If it is null, connectInstagram neither
     * exchanges a token nor authorizes.
     */
    private var instagramApp: InstagramApp? = view.instagramApp
    var state = State()
        set(value) {
            // Every assignment calls view.updateState, so UI changes must reassign this property,
            // for example with state.copy, rather than change fields in place.
            field = value
            view.updateState(value)
        }
    //endregion

    //region-------------- Initialization ------------------
    init {
        instagramApp?.setListener(this)
        getUser()
    }

    fun onStart() {
        started = true
        view.updateState(state)
        // The check "isDisposed != false" is true when the disposable is null or already disposed.
        // This stops a second subscription while a request is still live. Example: onStop disposes
        // a user request mid-flight, userPending is still true, and onStart then calls getUser
        // again.
        if (userPending && userDisposable?.isDisposed != false) getUser()
        if (connectPending && connectDisposable?.isDisposed != false) connectInstagram()
    }

    fun onStop() {
        started = false
        userDisposable?.dispose()
        connectDisposable?.dispose()
    }
    //endregion

    //region-------------- Private functions ------------------
    //----- API CALLS ------
    private fun getUser() {
        userPending = true
        userDisposable = Single.fromCallable { userRepo.getUserV2(userId) }
            .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({ response ->
                userPending = false
                // A non-Success response leaves user unchanged and the connect button visible.
                // Only igIsConnected equal to true hides the button; null or false leaves it
                // shown.
                if (response is Response.Success) {
                    user = response.data

                    user?.igIsConnected?.let { connected ->
                        if (connected) {
                            hideConnectButton()
                        }
                    }
                }
            }, {
                userPending = false
                Timber.e(it)
            })
    }

    fun connectInstagram() {
        // With a short-lived token already present, the token is exchanged through the repository.
        // Otherwise authorization starts, and its success arrives in onSuccess, which calls this
        // method again, this time with a token.
        if (instagramApp?.hasShortLivedAccessToken() == true) {

            showLoader()
            // The token comes from the static InstagramApp.mAccessToken, not from the instance
            // held in instagramApp.
            val body = IGAccessTokenBody(InstagramApp.mAccessToken, true)
            connectPending = true
            connectDisposable = Single.fromCallable {
                userRepo.connectInstagram(userId, body)
            }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({ response ->
                connectPending = false
                if (response is Response.Success) {
                    Analytics.track(
                        "connected_instagram_from_ig_media_preview_screen",
                        AnalyticsTrackerSelector.FIREBASE
                    )
                    Analytics.track("connected_instagram")
                    hideConnectButton()
                    hideLoader()
                    // The cached user is updated only if getUser has already produced one.
                    user?.igIsConnected = true
                    user?.let { mUser ->
                        userRepo.updateUserInCache(mUser)
                    }
                    // Records in the shared preferences that a connect has succeeded. The response
                    // data is then saved through saveLongLivedAccessToken into the same
                    // preferences.
                    pref.edit { putBoolean("has_ig_connected_once", true) }
                    saveLongLivedAccessToken(response.data, pref)
                } else {
                    hideLoader()
                    handleConnectFail()
                }
            }, {
                // The loader is hidden before the modal is shown, so a failure never leaves the
                // spinner visible.
                connectPending = false
                hideLoader()
                handleConnectFail(message = it.message)
                Timber.e(it)
            })
        } else {
            instagramApp?.authorize()
        }
    }

    /**
     * Connect failures share the instagram_connect_failed message. Authorization failures in
     * onFail use a different string.
     */
    private fun handleConnectFail(
        code: String? = null,
        message: String? = null
    ) = onError(R.string.instagram_connect_failed, code, message)

    private fun onError(
        messageId: Int,
        code: String? = null,
        errorMessage: String? = null
    ) {
        // The modal is kept in state so onStart can show it again. Its dismiss callback clears the
        // dialog, so later updates carry no modal.
        state = state.copy(
            dialog = view.getSupportModal(messageId, {
                state = state.copy(dialog = null)
            }, null, errorMessage)
        )
    }
    //endregion

    //region-------------- Instagram Implementation ------------------
    override fun onSuccess() {
        Timber.i("instagram success")
        connectInstagram()
    }

    override fun onFail(error: String?) {
        // Reached when authorization reports failure, so no connect request was started and no
        // loader change is needed.
        onError(R.string.instagram_authorize_fail, null, error)
        Timber.e(error)
    }
    //endregion

    //region-------------- UI ------------------
    private fun hideConnectButton() {
        // Nothing in this class sets the connect button back to VISIBLE, so once hidden it stays
        // hidden for the presenter's lifetime.
        state = state.copy(connectIGVisibility = AndroidView.GONE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = AndroidView.GONE)
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = AndroidView.VISIBLE)
    }

    fun hideRetryLoad() {
        state = state.copy(retryLoadVisibility = AndroidView.GONE)
    }

    fun showRetryLoad() {
        state = state.copy(retryLoadVisibility = AndroidView.VISIBLE)
    }

    //endregion
}

/*
 * Runs the screen that links a user's Instagram account. At construction it loads the user on the
 * IO scheduler and hides the connect button if the account is already linked. Every change goes
 * through the immutable State, and each assignment is pushed to the View. Connecting either sends
 * the held short-lived token to the repository, or starts OAuth through InstagramApp, whose
 * success callback calls connectInstagram again. A failure at either step puts a retry dialog into
 * the state, and each of that dialog's callbacks clears it.
 */
package com.prilaren.moreInfo.instagram

import android.content.SharedPreferences

import androidx.core.content.edit

import com.prilaren.AlertDialog
import com.prilaren.Dialog
import com.prilaren.R
import com.prilaren.saveLongLivedAccessToken
import com.prilaren.analytics.Analytics
import com.prilaren.dataobjects.User
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.models.IGAccessTokenBody
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class IGPreviewPresenter @Inject constructor(
    private val view: View,
    @Named("user_id") val userId: Long,
    private val instagramApp: InstagramApp,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    private val userRepo: UserRepository,
) : InstagramApp.OAuthAuthenticationListener {

    interface View { fun updateState(state: State) }

    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val connectIGVisibility: Int = android.view.View.VISIBLE,
        val retryLoadVisibility: Int = android.view.View.GONE,
        val dialog: Dialog? = null,
    )

    var started: Boolean = false
    /**
     * The setter calls view.updateState on every assignment, even when the new value equals the
     * old one, so each copy-based helper below causes exactly one view update.
     */
    var state: State = State()
        set(value) {
            field = value
            view.updateState(field)
        }

    private var user: User? = null

    init {
        // The listener is registered before any authorize() call can happen, so onSuccess and
        // onFail always reach this presenter.
        instagramApp.setListener(this)
        getUser()
    }

    fun onStart() {
        started = true
        // This re-sends the current state so the view shows the latest state when it starts, even
        // if no field changed.
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    private fun getUser() {
        Single.fromCallable{ userRepo.getUser(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success && response.data != null) {
                    user = response.data

                    if (user?.igIsConnected == true)
                        hideConnectButton()
                }
            }, {e ->
                Timber.e(e)
            })
    }

    fun connectInstagram() {
        // With a short-lived token the exchange is made directly. Without one, authorize() starts
        // OAuth, and onSuccess later calls this method again.
        if (instagramApp.hasShortLivedAccessToken()) {
            showLoader()
            // The token is read from InstagramApp's companion field mAccessToken, not from the
            // instance.
            val accessTokenBody = IGAccessTokenBody(InstagramApp.mAccessToken, true)
            Single.fromCallable { userRepo.connectInstagram(userId.toString(), accessTokenBody) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        Analytics.track("connected_instagram_from_ig_media_preview_screen")
                        hideConnectButton()
                        hideLoader()

                        // user is null if getUser has not finished or did not succeed. In that
                        // case the cached user is not updated, although the preference and token
                        // below are still saved.
                        user?.run {
                            igIsConnected = true
                            userRepo.updateUserInCache(this)
                        }

                        pref.edit {
                            putBoolean("has_ig_connected_once", true)
                        }

                        // The long-lived token is taken from the connect response's data and
                        // stored in the same preferences as the flag above.
                        saveLongLivedAccessToken(response.data, pref)
                    } else {
                        hideLoader()
                        handleConnectFail()
                    }
                }, { e ->
                    hideLoader()
                    handleConnectFail()
                    Timber.e(e)
                })
        } else {
            instagramApp.authorize()
        }
    }

    private fun handleConnectFail() {
        // The labels are crossed with the button roles: "yes" sits on the negative button, which
        // clears the dialog and retries connectInstagram, and "no" sits on the positive button,
        // which only clears it.
        state = state.copy(dialog = AlertDialog(
            title = res.getString(R.string.connect_instagram_failed_title),
            message = res.getString(R.string.connect_instagram_failed_message),
            negativeText = res.getString(R.string.yes),
            negativeCallback = {
                state = state.copy(dialog = null)
                connectInstagram()
            },
            positiveText = res.getString(R.string.no),
            positiveCallback = {
                state = state.copy(dialog = null)
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            },
        ))
    }

    private fun handleAuthorizeFail() {
        // This works like handleConnectFail, but "yes" restarts OAuth instead of retrying the
        // token exchange.
        state = state.copy(dialog = AlertDialog(
            title = res.getString(R.string.authorize_instagram_failed_title),
            message = res.getString(R.string.authorize_instagram_failed_message),
            negativeText = res.getString(R.string.yes),
            negativeCallback = {
                state = state.copy(dialog = null)
                instagramApp.authorize()
            },
            positiveText = res.getString(R.string.no),
            positiveCallback = {
                state = state.copy(dialog = null)
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            },
        ))
    }

    override fun onSuccess() {
        Timber.i("instagram success")
        connectInstagram()
    }

    override fun onFail(error: String) {
        // The error string is only logged. The user sees the generic failure dialog.
        handleAuthorizeFail()
        Timber.e(error)
    }

    private fun hideConnectButton() {
        state = state.copy(connectIGVisibility = android.view.View.GONE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideRetryLoad() {
        state = state.copy(retryLoadVisibility = android.view.View.GONE)
    }

    fun showRetryLoad() {
        state = state.copy(retryLoadVisibility = android.view.View.VISIBLE)
    }

}

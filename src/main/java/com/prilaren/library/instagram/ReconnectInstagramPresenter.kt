/*
 * Presenter behind the reconnect dialog. onContinueToInstagram registers this presenter as
 * InstagramApp's listener and asks InstagramApp to authorize. onSuccess then sends the short-lived
 * token to the server on the IO scheduler and handles the answer on the UI scheduler, driving the
 * spinner and the view. onFail only reports failure. The request's subscription is held in
 * disposables, which onStop clears.
 */
package com.prilaren.library.instagram

import android.content.SharedPreferences
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.models.IGAccessTokenBody
import com.prilaren.saveLongLivedAccessToken
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Reconnects an Instagram account whose long-lived token has expired: Instagram's authorization
 * first, then the server exchanges the short-lived token for a new long-lived one, which is saved
 * and marks the user as connected.
 */
class ReconnectInstagramPresenter @Inject constructor(
    private val userRepo: UserRepository,
    private val pref: SharedPreferences,
    private val instagramApp: InstagramApp
) : InstagramApp.OAuthAuthenticationListener {

    interface View {
        fun showSavingSpinner()
        fun hideSavingSpinner()
        fun onReconnected()
        fun showReconnectFailed()
    }

    @Inject
    @Named("user__id")
    lateinit var signedInUserId: String

    /**
     * Every callback goes through this nullable field, so a result that arrives after the dialog
     * has cleared it is dropped.
     */
    var view: View? = null

    private val disposables = CompositeDisposable()

    fun onContinueToInstagram() {
        instagramApp.setListener(this)
        instagramApp.authorize()
    }

    override fun onSuccess() {
        view?.showSavingSpinner()
        // This reads the token that InstagramApp holds at the moment onSuccess runs.
        val body = IGAccessTokenBody(InstagramApp.mAccessToken, true)
        disposables.add(
            Single.fromCallable { userRepo.connectInstagram(signedInUserId, body) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    view?.hideSavingSpinner()
                    // Only a Success response saves the long-lived token and sets
                    // has_ig_connected_once. Any other response, like an error on the error path,
                    // hides the spinner and shows the failure.
                    if (response is Response.Success) {
                        saveLongLivedAccessToken(response.data, pref)
                        pref.edit().putBoolean("has_ig_connected_once", true).apply()
                        view?.onReconnected()
                    } else {
                        view?.showReconnectFailed()
                    }
                }, { e ->
                    Timber.e(e)
                    view?.hideSavingSpinner()
                    view?.showReconnectFailed()
                })
        )
    }

    override fun onFail(error: String?) {
        Timber.e(error)
        view?.showReconnectFailed()
    }

    fun onStop() {
        // clear() disposes of the pending request but leaves the container usable, so a later
        // reconnect by the same presenter can still add its subscription.
        disposables.clear()
    }
}

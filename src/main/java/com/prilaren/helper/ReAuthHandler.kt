/*
 * Refreshes the signed-in Firebase user's ID token, exchanges it with the backend login and stores
 * the returned user id in preferences. onReAuth records the login method, forces a token refresh
 * and saves the token. It then passes the token to reAuth, which runs the repository login on the
 * IO scheduler and maps the response to one of three callbacks.
 */
package com.prilaren.helper

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.prilaren.dataobjects.IdObject
import com.prilaren.di.Injection
import com.prilaren.getLoginMethod
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthBody
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.setJWTToken
import com.prilaren.setLoginMethodToSharedPrefs
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import javax.inject.Inject

class ReAuthHandler {

    @Inject
    lateinit var authRepo: AuthenticationRepository

    @Inject
    lateinit var pref: SharedPreferences

    init {
        Injection.inject(this)
    }

    fun onReAuth() {
        val user = FirebaseAuth.getInstance().currentUser
        // With no signed-in user nothing happens and no callback fires.
        if (user != null) {
            setLoginMethodToSharedPrefs(user, pref = pref)
            // Passing true makes Firebase fetch a fresh token from the server instead of returning
            // a cached one; a failed task or null token ends the flow silently.
            user.getIdToken(true).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result.token?.let { token ->
                        setJWTToken(token)
                        val loginMethod = getLoginMethod(pref)
                        reAuth(
                            authRepo,
                            token,
                            loginMethod,
                            "ReAuthHandler",
                            onSuccess = { id ->
                                pref.edit {
                                    // ViewModelInterface.getUserIdFromSharedPrefs reads this same
                                    // key. The write happens on an IO thread because reAuth
                                    // observes on IO.
                                    putString("user__id", id)
                                }
                            },
                            onError = {
                            },
                            onOtherError = {
                            })
                    }
                }
            }
        }
    }

    private fun reAuth(
        authRepo: AuthenticationRepository,
        accessToken: String,
        type: LoginMethod,
        source: String,
        onSuccess: (id: String) -> Unit,
        onOtherError: () -> Unit,
        onError: () -> Unit,
    ) {

        val body = AuthBody(type, accessToken)

        // fromCallable defers the blocking login until subscription. subscribeOn and observeOn IO
        // keep both the call and its callbacks off the main thread.
        Single.fromCallable {
            authRepo.login(body)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.IO)
            .subscribe({
                // Only a Success with non-null data is parsed by Gson into IdObject, and its id is
                // passed on.
                if (it is Response.Success && it.data != null) {
                   val response = GsonBuilder().create().fromJson<IdObject>(
                        it.data,
                        object : TypeToken<IdObject>() {}.type
                    )
                    onSuccess(response.id)
                } else if(it is Response.Error.OtherError){
                    onOtherError()
                }
                else {
                    onError()
                }
            }, {
                // Exceptions thrown by login are logged and sent to onError, the same callback
                // used for responses that are neither Success nor OtherError.
                Timber.e(it)
                onError()
            })
    }
}

/*
 * Turns a Firebase-signed-in user into a backend session and drives the login screen through a
 * single State value. checkSignedIn refreshes the Firebase ID token, saves it and passes it to
 * signup. When the backend answers "account_exists", signup falls back to login with the same
 * token. Results arrive on the UI scheduler: success caches the user, tracks analytics and calls
 * view.onLoginSuccess, while failure shows an alert dialog and hides the loader. The state setter
 * forwards to the view only between onStart and onStop, so onStart replays whatever was set while
 * stopped.
 */
package com.prilaren.helper.mutualcommonandnetworking.login

import android.app.Activity
import android.content.SharedPreferences
import androidx.core.content.edit
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.R
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.interactors.PatchUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthBody
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * phoneAuthAccessToken starts as the injected value and is overwritten with each freshly fetched
 * Firebase token, which is also stored in preferences under the same key name.
 */
class LoginFragmentPresenter @Inject constructor(
    private val view: View,
    val pref: SharedPreferences,
    private val authRepo: AuthenticationRepository,
    private val patchUserInteractor: PatchUserInteractor,
    @param:Named("firebase_auth_access_token") var phoneAuthAccessToken: String,
    private val res: ResourceProvider
) {
    /**
     * The presenter calls updateState from the state setter and onStart, and calls the
     * expired-token handlers only while started.
     */
    interface View {
        fun updateState(state: State)
        fun onLoginSuccess()
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?

        fun handleExpiredFbTokenDialogPositiveClick()
        fun handleExpiredTokenDialogNegativeClick()
    }

    /**
     * A null dialog means no dialog is shown; loaderVisibility holds an android.view.View
     * visibility constant, toggled by showLoader and hideLoader.
     */
    data class State(
        val dialog: Dialog? = null, val loaderVisibility: Int = android.view.View.GONE
    )

    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Gates every view callback made from the state setter and the expired-token dialog.
     */
    var started: Boolean = false


    var state: State = State()
        set(value) {
            // The field is stored even while stopped, so onStart can push the latest value later.
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    fun onStop() {
        started = false
    }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    /**
     * getIdToken(true) forces a token refresh rather than a cached token. The elvis branch runs
     * only when there is no current user, because addOnCompleteListener returns the task itself.
     */
    private fun checkFirebaseSignIn(loginMethod: LoginMethod) {
        auth.currentUser?.getIdToken(true)
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token: String? = task.result.token
                    if (token != null) {
                        saveAccessToken(token)
                        phoneAuthAccessToken = token
                        // The token is persisted and kept in memory before the backend call, so a
                        // later login fallback and future launches see the same token.
                        signup(token, loginMethod)
                    } else {
                        onError(("checkSignedIn: token is null"))
                        resetLogin()
                    }
                } else {
                    resetLogin()
                    // With no exception message this passes "", which onError ignores, so the only
                    // visible effect is the loader being hidden.
                    onError(((task.exception?.message ?: "")))
                }
            }
            ?: run {
                onError(("checkSignedIn: user is null"))
                resetLogin()
            }
    }

    fun checkSignedIn(loginMethod: LoginMethod) {
        checkFirebaseSignIn(loginMethod)
    }


    /**
     * A null token leaves any previously saved token in place.
     */
    private fun saveAccessToken(token: String?) {
        if (token != null) {
            pref.edit {
                putString("firebase_auth_access_token", token)
            }
        }
    }

    fun signup(accessToken: String, type: LoginMethod) {
        val body = AuthBody(type, accessToken)
        // fromCallable runs the blocking repository call on the IO scheduler; the when below runs
        // on the UI scheduler, where state changes reach the view.
        Single.fromCallable {
            authRepo.signup(body)
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({
            when (it) {
                is Response.Success -> {
                    patchUserInteractor.saveUserToCache(it.data, false)
                    Analytics.track(
                        "account_created", mapOf("source" to type.name)
                    )
                    // The same event is sent twice, once through the default tracker and once
                    // through AppsFlyer.
                    Analytics.track(
                        "account_created", mapOf("source" to type.name), AnalyticsTrackerSelector.APPSFLYER
                    )
                    Analytics.track("new_account_created_through_phone", selector = AnalyticsTrackerSelector.FIREBASE)
                    view.onLoginSuccess()
                }

                is Response.Error.OtherError -> {
                    // The account already exists, so log in with the same token instead
                    if (it.errorBody == "account_exists") {
                        Analytics.track("account_already_exists", selector = AnalyticsTrackerSelector.FIREBASE)
                        // The loader is left visible here because login hides it itself when it
                        // fails.
                        login(accessToken, type)
                    } else {
                        // handleSignupError already calls resetLogin, so the loader is hidden
                        // twice on this path.
                        handleSignupError(it)
                        resetLogin()
                    }
                }

                is Response.Error -> {
                    handleSignupError(it)
                    resetLogin()
                }

                else -> {}
            }
        }, {
            Timber.e(it)
            // For example, a network timeout shows the signup error string, a blank line, then
            // "ErrorMessage: " followed by the exception text.
            val errorMessage = "${res.getString(R.string.login_signup_error)}\n\nErrorMessage: ${it.localizedMessage}"
            onError((errorMessage))
            resetLogin()
        }

        )
    }

    private fun handleSignupError(it: Response.Error<JsonObject>) {
        // For a 500 with message "fail" this builds "<signup error>\n\n Code: 500 \nErrorMessage:
        // fail".
        val errorMessage = "${res.getString(R.string.login_signup_error)}\n\n Code: ${it.code} \nErrorMessage: ${it.message}"
        onError(errorMessage)
        resetLogin()
    }

    /**
     * Works like signup but has no account-exists fallback, and on success it also saves the GPS
     * location from the returned data.
     */
    fun login(accessToken: String, type: LoginMethod) {
        val body = AuthBody(type, accessToken)
        Single.fromCallable {
            authRepo.login(body)
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({
            when (it) {
                is Response.Success -> {
                    Analytics.track("login_success")
                    // Login methods other than the three listed get only the generic login_success
                    // event.
                    when (type) {
                        LoginMethod.GOOGLE -> Analytics.track(
                            "logged_in_through_google", selector = AnalyticsTrackerSelector.FIREBASE
                        )

                        LoginMethod.FACEBOOK -> Analytics.track(
                            "logged_in_through_facebook", selector = AnalyticsTrackerSelector.FIREBASE
                        )

                        LoginMethod.PHONE -> Analytics.track(
                            "logged_in_through_phone", selector = AnalyticsTrackerSelector.FIREBASE
                        )

                        else -> {}
                    }
                    patchUserInteractor.saveUserToCache(it.data, false)
                    // Both cache calls run before onLoginSuccess, so the next screen can read the
                    // saved user.
                    patchUserInteractor.saveCurrentGPSLocation(it.data)


                    Analytics.track("af_login", selector = AnalyticsTrackerSelector.APPSFLYER)
                    view.onLoginSuccess()
                }

                is Response.Error.OtherError -> {
                    handleLoginError(it)
                    resetLogin()
                }

                is Response.Error -> {
                    handleLoginError(it)
                    resetLogin()
                }

                else -> {}
            }
        }, {
            Timber.e(it)
            val errorMessage = "${res.getString(R.string.error_contact_support)}\n\nErrorMessage: ${it.localizedMessage}"
            onError((errorMessage))
            resetLogin()
        })
    }


    private fun handleLoginError(it: Response.Error<JsonObject>) {
        // Uses the contact-support string instead of the signup error string, in the same
        // Code/ErrorMessage layout.
        onError(("${res.getString(R.string.error_contact_support)}\n\n Code: ${it.code} \nErrorMessage: ${it.message}"))
        resetLogin()
    }

    /**
     * Only the loader is reset; any error dialog stays until the user closes it.
     */
    private fun resetLogin() {
        hideLoader()
    }

    /**
     * The Google flag is cleared here and the phone flag in setIsGoogleAuth, so these setters
     * never leave both true.
     */
    fun setIsPhoneAuth(isPhoneAuth: Boolean) {
        pref.edit {
            putBoolean("is_phone_auth", isPhoneAuth)
            putBoolean("is_google_auth", false)
        }
    }

    fun setIsGoogleAuth(isGoogleAuth: Boolean) {
        pref.edit {
            putBoolean("is_phone_auth", false)
            putBoolean("is_google_auth", isGoogleAuth)
        }
    }

    fun getIsPhoneAuth(): Boolean {
        // Returns false when the flag was never written.
        return pref.getBoolean("is_phone_auth", false)
    }

    fun onError(message: String) {
        // An empty message shows nothing. Both OK and dismiss clear the dialog, so the next error
        // can replace it.
        if (message.isNotEmpty()) {
            state = state.copy(
                dialog = AlertDialog(
                    title = "",
                    message = message,
                    positiveText = res.getString(R.string.ok),
                    positiveCallback = { state = state.copy(dialog = null) },
                    dismissCallback = { state = state.copy(dialog = null) }
                )
            )
        }
    }

    /**
     * The positive button logs out of the Facebook SDK but does not clear the dialog; only
     * dismissing it does.
     */
    private fun onFbAlertNeeded(
        activity: Activity,
        title: String,
        msg: String,
        buttonText: String
    ) {
        state = state.copy(
            dialog = AlertDialog(title, msg,
                positiveText = buttonText,
                positiveCallback = { LoginManager.getInstance().logOut() },
                dismissCallback = { state = state.copy(dialog = null) },
            )
        )

    }

    private fun onGfAlertNeeded(
        activity: Activity, title: String, msg: String, buttonText: String
    ) {
        // The positive button has no action, so the dialog is removed only through its dismiss
        // callback.
        state = state.copy(
            dialog = AlertDialog(title, msg,
                positiveText = buttonText,
                positiveCallback = {},
                dismissCallback = { state = state.copy(dialog = null) },
            )
        )
    }

    /**
     * Same as onError but with a caller-chosen button text and no title.
     */
    private fun onNoTitleAlertNeeded(msg: String, buttonText: String) {
        state = state.copy(
            dialog = AlertDialog(
                message = msg,
                positiveText = buttonText,
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) },
            )
        )
    }

    /**
     * The button callbacks reach the view only while started; a click while stopped does nothing.
     * Neither button clears the dialog, so it is cleared only through dismiss.
     */
    fun onExpiredFbTokenAlertNeeded(msg: String) {
        state = state.copy(
            dialog = AlertDialog(
                message = msg,
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    if (started) {
                        view.handleExpiredFbTokenDialogPositiveClick()
                    }
                },
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = {
                    if (started) {
                        view.handleExpiredTokenDialogNegativeClick()
                    }
                },
                dismissCallback = { state = state.copy(dialog = null) },
            )
        )
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The view builds the dialog. If getSupportModal returns null, any current dialog is
        // replaced with none.
        state = state.copy(
            dialog = view.getSupportModal(messageId, { state = state.copy(dialog = null) }, errorCode, errorMessage)
        )
    }

}

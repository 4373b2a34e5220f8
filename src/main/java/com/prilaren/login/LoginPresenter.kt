/*
 * Runs the login and signup screen. It checks for a signed-in Firebase user, trades that user's
 * fresh ID token with the backend, and then chains asynchronous calls that load the user, upload
 * device metadata, fetch photos, feature flags, a chat token and the premium balance, and finally
 * hand the user to the View. Each network call runs on an IO scheduler and delivers its result on
 * the UI scheduler, and most steps after the user is loaded start the next step from both their
 * success and their error handlers. Results are cached in SharedPreferences and in the user,
 * promptsList and premiumBalanceModel fields, which later steps and the onboarding checks read.
 * Screen output goes through the State property, which reaches the View only between onStart and
 * onStop; loggingIn picks login or signup and the branch the chain takes.
 */
package com.prilaren.login

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.LocaleList
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.leanplum.Leanplum
import com.prilaren.R
import com.prilaren.UserInfoValidation.hasNotSentVerifyRequest
import com.prilaren.UserInfoValidation.isOnboardingPhotosComplete
import com.prilaren.UserInfoValidation.isValidAboutYouOnboarding
import com.prilaren.UserInfoValidation.isValidAge
import com.prilaren.UserInfoValidation.isValidEmail
import com.prilaren.UserInfoValidation.isValidFilterableEnum
import com.prilaren.UserInfoValidation.isValidFilterableEnumList
import com.prilaren.UserInfoValidation.isValidFilterableInt
import com.prilaren.UserInfoValidation.isValidHeight
import com.prilaren.UserInfoValidation.isValidProfileInfoString
import com.prilaren.connectGetStreamUser
import com.prilaren.getLocationModel
import com.prilaren.dataobjects.AccountStatusEnum.ACTIVE
import com.prilaren.dataobjects.AccountStatusEnum.ARCHIVED
import com.prilaren.dataobjects.AccountStatusEnum.BANNED
import com.prilaren.dataobjects.AccountStatusEnum.FLAGGED
import com.prilaren.dataobjects.AccountStatusEnum.NEW
import com.prilaren.dataobjects.AccountStatusEnum.PENDING
import com.prilaren.dataobjects.AccountStatusEnum.SUSPENDED
import com.prilaren.dataobjects.IdObject
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.UserInfoMetaData
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.helper.Utilities
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthBody
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateObj
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.helper.mutualcommonandnetworking.utils.underlineText
import com.prilaren.helper.mutualcommonandnetworking.utils.wasAfterDate
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXDaysAgoOrMore
import com.prilaren.login.loginHandlers.FacebookLoginHandler
import com.prilaren.login.loginHandlers.FirebaseLoginHandler
import com.prilaren.login.loginHandlers.GoogleLoginHandler
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.models.Prompt
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler
import com.prilaren.premium.PremiumRepository
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import dagger.Lazy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Repositories come wrapped in dagger Lazy, so each one is created on its first get() call rather
 * than at injection. firebaseAuthAccessToken is a var so that checkPhoneSignedIn and
 * checkGoogleSignedIn can replace the injected value with the token they just refreshed.
 */
class LoginPresenter @Inject constructor(
        internal val view: View,
        internal val userRepo: Lazy<UserRepository>,
        private val authRepo: Lazy<AuthenticationRepository>,
        private val premiumRepo: Lazy<PremiumRepository>,
        internal val pref: SharedPreferences,
        private val tagRepo: Lazy<TagRepository>,
        private val promptRepo: Lazy<PromptRepository>,
        private val onbConfig: OnboardingConfig,

        @Named("firebase_auth_access_token")
        var firebaseAuthAccessToken: String,

        private val res: ResourceProvider,
        private val navigator : NewOnboardingProfileCompletePercentHandler

) {
    /**
     * Delegates to the top-level underlineText helper and passes this presenter's
     * ResourceProvider, so the View only has to supply a resource id.
     */
    fun underlineText(resId: Int) = underlineText(resId, res)

    /**
     * Set by getUser on success and read by the later steps (photos, GPS location, saving the
     * user, onboarding checks). It stays null until a user fetch succeeds, and in that case those
     * steps skip their work or fall back to openMain.
     */
    private var user: User? = null
    var selectedTagList = ArrayList<Interest>()
    /**
     * Filled by makeAboutMeRequest and read by the ABOUT_ME checks in continueFirstTimeUserFlow
     * and hasRequiredData. Those checks see the empty default list unless the prompts request has
     * finished first.
     */
    var promptsList = listOf<Prompt>()

    //is this login or sign up
    var loggingIn = true
    /**
     * Only showLogin sets this, and a successful login clears it. As a result, login_success is
     * tracked at most once each time the login UI has been shown, and never for a silent login
     * that happens without it.
     */
    private var shouldTrackLogin = false

    /**
     * FirebaseAuth singleton. The check methods read currentUser from it each time they run, so
     * they always see the user signed in at that moment.
     */
    val auth = FirebaseAuth.getInstance()

    /**
     * In this class only resetLogin writes this field, and it writes false. While it is true, a
     * check*SignedIn call that finds no current Firebase user does not show the login UI.
     */
    var isLoading = false

    /**
     * Filled by getPremium and read by saveCurrentGPSLocation for its wardHop flag.
     * onContinueLogin runs from getPremium's callbacks, so the model is already in place when the
     * location is saved.
     */
    private var premiumBalanceModel: PremiumBalanceModel? = null

    /**
     * True between onStart and onStop. It gates the state setter, the login handlers and many
     * direct View calls, so that a stopped screen is not updated.
     */
    var started = false


    fun saveUserToCache(user: User) = userRepo.get().saveUser(user)


    /**
     * Copies State with showLogin set to false. Assigning through the setter pushes the change to
     * the View when started.
     */
    fun hideLogin() {
        state = state.copy(
                showLogin = false
        )
    }

    /**
     * Also arms shouldTrackLogin, so the next successful login fires login_success.
     */
    fun showLogin() {
        shouldTrackLogin = true
        state = state.copy(
                showLogin = true
        )
    }


    /**
     * Runs once when the presenter is built, before any login step can set navigator.user.
     */
    init {
        navigator.inject()

    }


    /**
     * Immutable snapshot of what the View renders: an optional dialog and whether the login UI is
     * visible. Every change is made with copy() and reassignment, so that the setter runs.
     */
    data class State(
            val dialog: Dialog? = null,
            val showLogin: Boolean = false
    )

    var state: State = State()
        set(value) {
            field = value
            /**
             * While the screen is stopped, the value is stored but not pushed. onStart later
             * pushes the latest state, so an update is delayed rather than lost.
             */
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * The three handlers are built with the View when the presenter is constructed. They are
     * started only from the on*Clicked methods, and only while started.
     */
    private val facebookLoginHandler = FacebookLoginHandler(view)
    private val firebaseLoginHandler = FirebaseLoginHandler(view)
    private val googleLoginHandler = GoogleLoginHandler(view)

    /**
     * Forces a fresh ID token for the current Firebase user with getIdToken(true). On success,
     * login mode logs in with FACEBOOK, and signup mode shows the dialog saying Facebook account
     * creation is no longer accepted. A successful task without a token resets to the login UI. A
     * failed task also resets and shows the exception message; an empty message shows nothing.
     * With no current user the safe-call chain yields null, and the elvis branch shows login
     * unless isLoading is set.
     */
    private fun checkFacebookSignedIn() {

        val currentUser = auth.currentUser
        currentUser?.getIdToken(true)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.token?.let { token ->
                    if (loggingIn) {
                        login(token, LoginMethod.FACEBOOK)
                    } else {
                        onFacebookAccountCreationDeprecated()
                    }
                } ?: resetLogin()
            } else {
                resetLogin()
                onError(task.exception?.message ?: "")
            }
        }?.also {
            //token is getting requested so waiting for results
        } ?: if (!isLoading) {
            //show login view cuz there's no signed in user
            showLogin()
        } else {}
    }

    /**
     * Same flow as the Facebook check, with two differences. The refreshed token is written to
     * preferences and to firebaseAuthAccessToken before use, and signup mode calls signup with
     * PHONE instead of showing a dialog.
     */
    private fun checkPhoneSignedIn() {

        val currentUser = auth.currentUser
        currentUser?.getIdToken(true)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.token?.let { token ->
                    saveAccessToken(token)
                    // Replaces the injected token, so later readers of this property get the
                    // refreshed token rather than the stale one.
                    firebaseAuthAccessToken = token
                    if (loggingIn) {
                        login(token, LoginMethod.PHONE)
                    } else {
                        signup(token, LoginMethod.PHONE)
                    }
                } ?: resetLogin()
            } else {
                resetLogin()
                onError(task.exception?.message ?: "")
            }
        }?.also {
            //phone token is getting requested so waiting for results
        } ?: if (!isLoading) {
            //show login view cuz there's no signed in user
            showLogin()
        } else {}
    }

    /**
     * Identical to checkPhoneSignedIn except that it uses GOOGLE for both login and signup.
     */
    private fun checkGoogleSignedIn() {

        val currentUser = auth.currentUser
        currentUser?.getIdToken(true)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.token?.let { token ->
                    saveAccessToken(token)
                    firebaseAuthAccessToken = token
                    if (loggingIn) {
                        login(token, LoginMethod.GOOGLE)
                    } else {
                        signup(token, LoginMethod.GOOGLE)
                    }
                } ?: resetLogin()
            } else {
                resetLogin()
                onError(task.exception?.message ?: "")
            }
        }?.also {
            //token is getting requested so waiting for results
        } ?: if (!isLoading) {
            //show login view cuz there's no signed in user
            showLogin()
        } else {}
    }

    /**
     * When is_ark is set, only the phone and Google checks can run: every method other than PHONE,
     * FACEBOOK included, goes to the Google check. Otherwise each method picks its own check. Any
     * other LoginMethod value does nothing, so no login UI is shown either.
     */
    fun checkSignedIn(loginMethod: LoginMethod) {
        val isArk = pref.getBoolean("is_ark", false)
        if (isArk) {
            if (loginMethod == LoginMethod.PHONE) {
                checkPhoneSignedIn()
            } else {
                checkGoogleSignedIn()
            }
        } else {
            when (loginMethod) {
                LoginMethod.PHONE -> {
                    checkPhoneSignedIn()
                }
                LoginMethod.FACEBOOK -> {
                    checkFacebookSignedIn()
                }
                LoginMethod.GOOGLE -> {
                    checkGoogleSignedIn()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shared recovery after a failed step: clears isLoading and shows the login UI again, which
     * also arms login tracking.
     */
    internal fun resetLogin() {
        isLoading = false
        showLogin()
    }

    /**
     * A null token is ignored. apply() writes to disk asynchronously, while the in-memory
     * preference value updates at once.
     */
    private fun saveAccessToken(token: String?) {
        token?.let {
            val editor = pref.edit()
            editor.putString("firebase_auth_access_token", token)
            editor.apply()
        }
    }

    /**
     * Posts the method and token to the backend. On success it tracks analytics, hides login, tags
     * Leanplum and AppsFlyer with the returned user id, and chains to getUser. An
     * account_not_found error shows a popup when started, and a banned error opens the ban screen;
     * neither of these resets the login UI. Any other error response, and any thrown exception,
     * shows an error dialog and resets to login.
     */
    fun login(accessToken: String, type: LoginMethod) {
        val body = AuthBody(type, accessToken)
        Single.fromCallable { authRepo.get().login(body) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    when (response) {
                        is Response.Success -> {
                            // Fires only once after showLogin, so automatic re-logins from a
                            // cached Firebase session aren't counted as login_success.
                            if (shouldTrackLogin) {
                                Analytics.track("login_success")
                                shouldTrackLogin = false
                            }
                            hideLogin()
                            when (type) {
                                LoginMethod.FACEBOOK -> Analytics.track(
                                        "logged_in_through_facebook",
                                        AnalyticsTrackerSelector.FIREBASE)
                                LoginMethod.GOOGLE -> {
                                    Leanplum.setUserAttributes(mapOf("google" to auth.currentUser?.phoneNumber))
                                    Analytics.track(
                                            "logged_in_through_google",
                                            AnalyticsTrackerSelector.FIREBASE)
                                }
                                LoginMethod.PHONE -> {
                                    Leanplum.setUserAttributes(mapOf("phone" to auth.currentUser?.phoneNumber))
                                    Analytics.track(
                                            "logged_in_through_phone",
                                            AnalyticsTrackerSelector.FIREBASE)
                                }
                                else -> {
                                }
                            }
                            Analytics.track(
                                    "af_login", AnalyticsTrackerSelector.APPSFLYER)

                            // Parses the login response body with Gson into IdObject. Only its id
                            // is used: it keys Leanplum, AppsFlyer and the getUser call.
                            val gson = GsonBuilder().create()
                            val myType = object : TypeToken<IdObject>() {}.type
                            val idObject = gson.fromJson<IdObject>(response.data, myType)
                            Leanplum.setUserId(idObject.id)
                            view.setAppsflyerUserId(idObject.id)
                            getUser(idObject.id)
                        }
                        is Response.Error -> {
                            // Only OtherError carries an errorBody to match here. Every other
                            // Error subtype goes straight to the generic handler.
                            if (response is Response.Error.OtherError) {
                                // Matches the server's errorBody text exactly. Any difference in
                                // wording falls through to the generic error dialog.
                                if (response.errorBody == "account_not_found") {
                                    Analytics.track("account_not_found", AnalyticsTrackerSelector.FIREBASE)
                                    if (started) {
                                        view.showCantFindAccountPopup()
                                    }
                                } else if (response.errorBody == "User is banned") {
                                    view.openBannedUserScreen()
                                } else {
                                    handleLoginError(response)
                                    resetLogin()
                                }
                            } else {
                                handleLoginError(response)
                                resetLogin()
                            }
                        }

                        else -> {}
                    }
                }
                ) {
                    // Receives exceptions thrown by the repository call. The dialog appends the
                    // exception's localized text to the support message.
                    Timber.e(it)
                    onError(
                            "${res.getString(R.string.error_contact_support)}\n\nErrorMessage: ${it.localizedMessage}"
                    )
                    resetLogin()
                }
    }

    /**
     * Fetches the premium balance, stores it, and caches the enabled flag and the boost and note
     * balances in preferences. Success, an error response and an exception all end in
     * onContinueLogin, so a premium failure never blocks finishing login. On failure,
     * premiumBalanceModel keeps its previous value, which is null on a first run.
     */
    fun getPremium(userId: String) {
        Single.fromCallable { premiumRepo.get().getPremium(userId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    run {
                        when (response) {
                            is Response.Success -> {
                                premiumBalanceModel = response.data

                                Timber.i("AnnaGreenCow LoginPresenter getPremium Succeeded ${premiumBalanceModel?.ninjaMode}")
                                val editor = pref.edit()
                                // Each value is written only when present. An absent field leaves
                                // the value cached in an earlier session untouched.
                                premiumBalanceModel?.enabled?.let {
                                    editor.putBoolean("swlm_premium", it)
                                }
                                premiumBalanceModel?.boostCount?.let {
                                    editor.putInt("boost_count", it.balance)
                                }
                                premiumBalanceModel?.connection_note?.let {
                                    editor.putInt("note_count", it.balance)
                                }
                                editor.apply()
                            }
                            is Response.Error -> {
                                Timber.i("AnnaGreenCow LoginPresenter getPremium Failed")
                            }
                            else -> {}
                        }


                        // Runs after the response has been handled, for both Success and Error.
                        onContinueLogin()
                    }
                }) {
                    onContinueLogin()
                }
    }

    /**
     * Does nothing without a loaded user. If the premium model has wardHop set to true, the user's
     * own location is saved as the wardhop location, and the current GPS location is rebuilt from
     * the device location cached in preferences. Otherwise, or with no premium model at all, the
     * user's location is saved as the current GPS location.
     */
    private fun saveCurrentGPSLocation() {
        user?.let { user ->
            val locationModel = getLocationModel(user)
            premiumBalanceModel?.let { model ->
                if (model.wardHop != null && model.wardHop == true) {
                    userRepo.get().saveWardhopLocation(locationModel)
                    val locationModal = LocationModal()
                    // city and locality both read location_locality, and state and adminArea both
                    // read location_admin_area. Missing keys give empty strings and 0f
                    // coordinates.
                    locationModal.city = pref.getString("location_locality", "")
                    locationModal.locality = pref.getString("location_locality", "")
                    locationModal.state = pref.getString("location_admin_area", "")
                    locationModal.adminArea = pref.getString("location_admin_area", "")
                    locationModal.countryCode = pref.getString("location_country_code", "")
                    locationModal.countryFullName = pref.getString("location_country", "")
                    locationModal.lat = pref.getFloat("location_lat", 0f)
                    locationModal.lng = pref.getFloat("location_lng", 0f)
                    userRepo.get().saveCurrentGPSLocation(locationModal)
                } else {
                    userRepo.get().saveCurrentGPSLocation(locationModel)
                }
            } ?: userRepo.get().saveCurrentGPSLocation(locationModel)
        }
    }

    /**
     * Same IO/UI pattern as login, but LoginPresenterSignupResponse, which is given this
     * presenter, handles both success and error responses. Only thrown exceptions are handled
     * here, using the signup error text, followed by a reset to login.
     */
    fun signup(accessToken: String, loginMethod: LoginMethod) {
        val body = AuthBody(loginMethod, accessToken)
        Single.fromCallable { authRepo.get().signup(body) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(LoginPresenterSignupResponse(loginMethod, this@LoginPresenter)
                ) {
                    Timber.e(it)
                    onError(
                            "${res.getString(R.string.login_signup_error)}\n\nErrorMessage: ${it.localizedMessage}"
                    )
                    resetLogin()
                }
    }

    /**
     * Sends a fixed app_version string through updateUserV2. The response is ignored and only
     * exceptions are logged.
     */
    fun patchAppVersion(id: String) {
        val body = JsonObject()
        body.addString("app_version", "1700408")
        Timber.e("updateUserV2 LoginPresenter patchAppVersion")
        Single.fromCallable { userRepo.get().updateUserV2(id, body) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ }, { Timber.e(it) })
    }

    /**
     * Copies the Firebase user's email and display name onto the backend profile; with no current
     * user, nothing is sent. The name is split on single spaces: the first word becomes first_name
     * and the remaining words, joined with spaces, become last_name. For example, "A B C" gives
     * first_name "A" and last_name "B C", and a single word gives last_name "".
     */
    fun patchGoogleUser(id: String) {
        auth.currentUser?.let { currentUser ->
            val body = JsonObject()
            currentUser.email?.let {
                body.addString("email", it)
            }
            currentUser.displayName?.let {
                val names = it.split(" ")
                if (names.isNotEmpty()) {
                    body.addString("first_name", names[0])
                    if (names.size == 2) {
                        body.addString("last_name", names[1])
                    } else {
                        val last = names.subList(1, names.size).joinToString(" ")
                        body.addString("last_name", last)
                    }
                }
            }

            Timber.e("updateUserV2 LoginPresenter patchGoogleUser")
            Single.fromCallable { userRepo.get().updateUserV2(id, body) }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ }, { Timber.e(it) })
        }


    }

    /**
     * Comma-separated language tags from the device locale list, in the user's order of
     * preference.
     */
    private fun getPreferredLanguages(): String {
        return LocaleList.getDefault().toLanguageTags()
    }

    /**
     * Returns a region-style zone ID rather than a numeric offset.
     */
    private fun getTimeZone(): String {
        return TimeZone.getDefault().toZoneId().id
    }

    /**
     * Posts device and network metadata at most once every seven days, but a detected VPN bypasses
     * that limit. With no stored save date the upload always runs. A stored date that can't be
     * parsed, or one less than seven days old, skips the upload.
     */
    private fun uploadMetaData(userId: String) {
        val connectedToVpn = view.connectedToVpn()
        if (!connectedToVpn) {
            val dateString = pref.getString("user_info_meta_data_last_save", null)
            val date = dateString?.let {
                getDateFromString(it)
            }
            // Skip the upload unless the last save is at least a week old
            if (dateString != null && (date == null || !wasXDaysAgoOrMore(date, 7))) {
                return
            }
        }

        val carrierCountry = view.getCarrierCountry()
        val languageTag = Locale.getDefault().toLanguageTag()
        val carrierRegion = view.getRegion()
        val carrierName = view.getCarrierName()
        val languages = getPreferredLanguages()
        val timeZone = getTimeZone()
        val wifiIp = view.getWifiIp()
        // Sent as true or null, never false, so the payload only flags VPN use when it has been
        // detected.
        val isVpn: Boolean? = if (connectedToVpn) {
            true
        } else {
            null
        }

        val deviceName = Build.MODEL

        // Arguments are positional, so their order must match UserInfoMetaData's constructor; one
        // slot is sent as null.
        val userInfoMetaData = UserInfoMetaData(
                isVpn,
                languages,
                languageTag,
                deviceName,
                timeZone,
                carrierRegion,
                wifiIp,
                null,
                carrierName,
                carrierCountry
        )


        Single.fromCallable { userRepo.get().postUserInfoMetaData(userId, userInfoMetaData) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        // The save date is recorded only on Success, so a failed upload is tried
                        // again on the next login instead of waiting a week.
                        val editor = pref.edit()
                        val date = Date()
                        editor.putString("user_info_meta_data_last_save", getStringFromDate(date))
                        editor.apply()
                    }
                }, { Timber.e(it) })
    }

    /**
     * Loads the full user and caches firstName as get_stream_name. Signup mode hides login here,
     * because in login mode login() already hid it. It then uploads metadata and asks the View to
     * fetch remote config with the id. Error responses and exceptions are recorded to Crashlytics,
     * shown as a support error, and reset to login.
     */
    fun getUser(id: String) {
        Single.fromCallable { userRepo.get().getUserV2(id) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    when (response) {
                        is Response.Success -> {
                            user = response.data
                            // firstName may be null, and putString with a null value removes the
                            // key from SharedPreferences.
                            pref.edit()
                                    .putString("get_stream_name", user?.firstName)
                                    .apply()
                            if (!loggingIn) {
                                hideLogin()
                            }
                            uploadMetaData(id)
                            view.fetchRemoteConfig(id)
                        }
                        is Response.Error -> {
                            if (response is Response.Error.OtherError) {
                                FirebaseCrashlytics.getInstance().recordException(
                                        Exception(
                                                "Get User in Login flow failed. Code: $${response.code} Message: ${response.message}"
                                        )
                                )
                                onError(res.getString(R.string.error_contact_support))
                                resetLogin()
                            } else {
                                FirebaseCrashlytics.getInstance().recordException(Exception("get user during login has failed"))
                                onError(res.getString(R.string.error_contact_support))
                                resetLogin()
                            }
                        }
                        else -> {}
                    }
                }
                ) {
                    onError(
                            "${res.getString(R.string.error_contact_support)}" +
                                    "\n\nErrorMessage: ${it.localizedMessage}"
                    )
                    resetLogin()
                    Timber.e(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
    }

    /**
     * Only the body goes to the repository; id is just passed on. Success and error both continue
     * with continueLoginFromRedis, so this upload never blocks the flow.
     */
    fun uploadFirebaseValuesToRedis(body: JsonObject, id: String) {
        Single.fromCallable { userRepo.get().uploadFirebaseValuesToRedis(body) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    continueLoginFromRedis(id)
                }, {
                    Timber.e(it)
                    continueLoginFromRedis(id)
                })
    }

    /**
     * On Success, caches the token under get_stream_token_2, which handleGetStream later checks.
     * For any response that isn't a thrown exception, error responses included, it then connects
     * the GetStream user with the flag object and a callback object holding this presenter.
     * Exceptions go to LoginPresenterGetStreamTokenError.
     */
    fun getGetStreamToken(id: String){
        Single.fromCallable { userRepo.get().getGetStreamToken(id) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    val getStreamTokenResponse = response.data
                    pref.edit()
                            .putString("get_stream_token_2", getStreamTokenResponse.token)
                            .apply()
                }
                connectGetStreamUser(id, pref, LoginPresenterGetStreamTokenSuccessFlag, LoginPresenterGetStreamTokenSuccessId(this))
            },LoginPresenterGetStreamTokenError(id, this) )

    }
    /**
     * Login mode continues through getPhotos, then getFeatureFlags, then handleGetStream. Signup
     * mode fetches feature flags with isLoggingIn set to false, so handleGetStream won't request a
     * new chat token, and it hands the cached user to the navigator and the View right away, if
     * started.
     */
    fun continueLoginFromRedis(id: String) {
        if (loggingIn) {
            getPhotos(id)
        } else {
            getFeatureFlags(id, false)
            user?.let { user ->
                if(started){
                    navigator.user = user
                    view.getResponse(user)
                }
            }
        }
    }

    /**
     * Internal so that the GetStream callback objects can resume the chain. It moves on to
     * getPremium, which ends in onContinueLogin.
     */
    internal fun continueLoginFromGetStreamToken(id: String) {
        getPremium(id)
    }

    /**
     * Stores the photo list on the user and caches a photo URL for chat. The URL is the first
     * photo's smallest URL, else its best URL, else null for an empty list, which removes the key.
     * Error responses and exceptions are recorded to Crashlytics. Every branch ends in
     * getFeatureFlags.
     */
    fun getPhotos(id: String) {
        Single.fromCallable { userRepo.get().getPhotosById(id) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        val photoList = response.data
                        // If no user is loaded, the photos are dropped, but the URL below is still
                        // cached.
                        user?.photos = photoList.toArrayList()
                        val smallestUrl =
                                photoList.firstOrNull()?.getSmallestUrl()
                                        ?: kotlin.run {
                                            photoList.firstOrNull()?.getBestUrl()
                                        }
                        val editor = pref.edit()
                        editor.putString("get_stream_photo_url", smallestUrl)
                        editor.apply()

                    } else if (response is Response.Error.OtherError) {
                        FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                        "Get photos in Login flow failed. Code: $${response.code} Message: ${response.message}"
                                )
                        )
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                        "Get photos in Login flow failed."
                                )
                        )
                    }
                    getFeatureFlags(id)
                }
                ) {
                    Timber.e(it)
                    getFeatureFlags(id)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
    }

    /**
     * Caches the server's feature flags in preferences. got_feature_flags_in_login records whether
     * this fetch succeeded; it is written before the branch, so it is set on errors too. Every
     * outcome ends in handleGetStream, and isLoggingIn is passed along to decide whether a missing
     * chat token is requested.
     */
    fun getFeatureFlags(id: String, isLoggingIn: Boolean = true) {
        Single.fromCallable { userRepo.get().getFeatureFlags() }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    pref.edit()
                            .putBoolean("got_feature_flags_in_login", response is Response.Success)
                            .apply()
                    if (response is Response.Success) {
                        val featureFlags = response.data
                        val editor = pref.edit()
                        editor.putBoolean("allow_video_chat", featureFlags.allowVideoChat)
                        editor.putBoolean(
                                "new_prices_enabled",
                                featureFlags.twentyTwentyTwoPricingEnabled
                        )
                        editor.putBoolean(
                                "swipe_daily_limits_enabled",
                                featureFlags.swipeRateLimitEnabled
                        )
                        editor.putBoolean(
                            "advanced_filters_enabled",
                            featureFlags.advancedFiltersEnabled
                        )
                        editor.putBoolean(
                            "some_college_enabled",
                            featureFlags.someCollegeEnabled
                        )
                        editor.putBoolean(
                            "turn_on_debug_menu",
                            featureFlags.debugMenu
                        )
                        editor.putBoolean(
                            "upload_logs",
                            featureFlags.logPuller
                        )
                        editor.putBoolean(
                            "show_filter_warning",
                            featureFlags.showFilterWarning
                        )
                        editor.putBoolean(
                            "speed_dating_enabled",
                            featureFlags.speedDatingEnabled
                        )
                        editor.putBoolean(
                            "is_getstream_enabled",
                            featureFlags.isGetstreamEnabledAndroid
                        )
                        editor.putBoolean(
                            "speed_dating_join_enabled",
                            featureFlags.speedDatingButtonEnabled
                        )
                        editor.apply()
                        // Turning the speed dating button off resets has_visited_speed_dating to
                        // false. Nothing here sets it back to true.
                        if (!featureFlags.speedDatingButtonEnabled) {
                            pref.edit()
                                .putBoolean(
                                    "has_visited_speed_dating",
                                    false
                                )
                                .apply()
                        }
                        // Only an off flag writes anything here: show_dates and has_nearby_dates
                        // are forced to false. While the flag is on, their existing values are
                        // kept.
                        if (!featureFlags.showDatesAndroid) {
                            pref.edit()
                                    .putBoolean("show_dates", false)
                                    .putBoolean("has_nearby_dates", false)
                                    .apply()
                        }
                        pref.edit()
                            .putBoolean("show_resurrect_100_oop_tile",
                                    featureFlags.oopResurrect100TileVisible)
                            .apply()
                    } else if (response is Response.Error.OtherError) {
                        FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                        "Get feature flags in Login/Signup flow failed. Code: $${response.code} Message: ${response.message}"
                                )
                        )
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                        "Get feature flags in Login/Signup flow failed."
                                )
                        )
                    }
                    handleGetStream(isLoggingIn, id)
                }
                ) {
                    handleGetStream(isLoggingIn, id)
                    Timber.e(it)

                }
    }

    /**
     * If a token is cached under get_stream_token_2, it connects at once and continues to
     * getPremium from the second callback. Without a cached token, login mode fetches one. Signup
     * mode stops here, so on this path premium and onContinueLogin are not run.
     */
    private fun handleGetStream(
            isLoggingIn: Boolean,
            id: String) {
        val useGetStreamVideo = pref.getString("get_stream_token_2",null)
        if(useGetStreamVideo != null){
            connectGetStreamUser(id, pref, { }, {
                continueLoginFromGetStreamToken(id)
            })
        }else{
            /**
             * No cached GetStream token yet, so fetch one while logging in
             */
            if(isLoggingIn)getGetStreamToken(id)
        }
    }

    /**
     * Final step of the login chain. It saves the GPS location, which needs premiumBalanceModel
     * from getPremium, caches the user, shares it with the navigator, and gives it to the View if
     * started. With no user loaded, the location step is also a no-op, so nothing happens.
     */
    private fun onContinueLogin() {
        saveCurrentGPSLocation()
        user?.let { user ->
            userRepo.get().saveUser(user)
            navigator.user = user
            if (started) {
                view.getResponse(user)
            }
        }
    }

    /**
     * Appends the code and message under the support text, then resets to the login UI.
     */
    private fun handleLoginError(response: Response.Error<JsonObject>) {
        onError(res.getString(R.string.error_contact_support) +
                "\n\n Code: " + response.code +
                " \nErrorMessage: " + response.message)
        resetLogin()
    }

    /**
     * Internal so LoginPresenterSignupResponse can call it. It works like handleLoginError but
     * uses the signup error text.
     */
    internal fun handleSignupError(response: Response.Error<JsonObject>) {
        onError(res.getString(R.string.login_signup_error) +
                "\n\n Code: " + response.code +
                " \nErrorMessage: " + response.message)
        resetLogin()
    }

    /**
     * Runs the helper on the Default dispatcher, then on Main passes lastName to the View, or ""
     * when it is null. The coroutine lives in GlobalScope and isn't tied to the screen, so the
     * started check is what keeps a stopped View from being updated.
     */
    fun getLastNameFromFb(user: User) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.Default) { loginPresenterGetLastNameFromFbUserResponse(this@LoginPresenter, user) }
                    response.let { it ->
                        if (it is Response.Success && started) {
                            view.handleGetLastNameFromFb(it.data.lastName ?: "")
                        }
                    }
        }
    }

    /**
     * Same pattern as getLastNameFromFb: only a Success that arrives while started reaches the
     * View, as the updated user.
     */
    fun updateFacebookData(user: User) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.Default) { loginPresenterUpdateFacebookDataUserResponse(this@LoginPresenter, user) }
                    response.let {
                        if (it is Response.Success && started) {
                            view.getResponse(it.data)
                        }
                    }
        }
    }

    /**
     * Writes all three auth flags together. After either setter, phone and Google are never both
     * true, and is_firebase_auth is true.
     */
    fun setIsPhoneAuth(isPhoneAuth: Boolean) {
        val editor = pref.edit()
        editor.putBoolean("is_phone_auth", isPhoneAuth)
        editor.putBoolean("is_google_auth", false)
        editor.putBoolean("is_firebase_auth", true)
        editor.apply()
    }

    /**
     * Mirror of setIsPhoneAuth: sets is_google_auth and clears is_phone_auth.
     */
    fun setIsGoogleAuth(isGoogleAuth: Boolean) {
        val editor = pref.edit()
        editor.putBoolean("is_google_auth", isGoogleAuth)
        editor.putBoolean("is_phone_auth", false)
        editor.putBoolean("is_firebase_auth", true)
        editor.apply()
    }

    fun getIsPhoneAuth(): Boolean = pref.getBoolean("is_phone_auth", false)

    fun getIsGoogle(): Boolean = pref.getBoolean("is_google_auth", false)

    /**
     * Casts the View to Activity, so a View implementation that isn't an Activity throws
     * ClassCastException here. It replaces the shared photoArray with the user's photos; the array
     * is cleared even when photos is null. Then it continues to navigation.
     */
    fun setDefaultsAndContinueNav(user: User) {
        Utilities.getSharedInstance().setUser(user, view as Activity)
        Utilities.getSharedInstance().photoArray.clear()
        user.photos?.forEach { photo ->
            Utilities.getSharedInstance().photoArray.add(photo)
        }
        Timber.i(
                "sendReceiptBug setDefaultsAndContinueNav continueToNav about to be called"
        )
        continueToNav(user)
    }

    /**
     * A null status, or any status in the list below, triggers the View's Crashlytics details
     * update when started. BANNED isn't in the list. Banned users are sent to the ban screen
     * whether or not the screen is started, while all other users navigate on only when started.
     */
    private fun continueToNav(user: User) {

        val acctStatusId = user.acctStatusId
        val potentialProblemAcctStatus = listOf(
                NEW.num,
                PENDING.num,
                FLAGGED.num,
                ACTIVE.num,
                ARCHIVED.num,
                SUSPENDED.num
        )
        if (acctStatusId == null || potentialProblemAcctStatus.contains(acctStatusId)) {
            if (started) {
                view.crashlyticsUserDetailsUpdation()
            }
        }
        if (isBanned(user)) {
            view.openBannedUserScreen()
        } else if (started) {
            view.navToNextActivity()
        }
    }

    /**
     * Caches is_30_or_over, then walks the required onboarding types in config order and opens
     * onboarding at the first field that fails, returning at once. If every field passes, or no
     * user is loaded, it opens main when started. Most branches redirect only while started and
     * otherwise fall through to the next type. The GENDER, VERIFY_IDENTITY and ABOUT_ME branches
     * call the View without checking started.
     */
    fun continueFirstTimeUserFlow() {
        val necessaryData = onbConfig.requiredOnboardingDataTypes

        user?.let { user ->
            val editor = pref.edit()
            editor.putBoolean("is_30_or_over", is30OrOver(user))
            editor.apply()
            for (data in necessaryData) {
                when (data) {
                    AdvancedFilteringDataTypes.FIRST_NAME -> {
                        if (!isValidProfileInfoString(user.firstName) && started) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.FIRST_NAME)
                            return
                        }
                    }
                    AdvancedFilteringDataTypes.LAST_NAME -> {
                        if (!isValidProfileInfoString(user.lastName) && started) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.LAST_NAME)
                            return
                        }
                    }
                    AdvancedFilteringDataTypes.GENDER -> {
                        if (!isValidProfileInfoString(user.gender)) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.GENDER)
                            return
                        }
                    }
                    AdvancedFilteringDataTypes.HEIGHT -> {
                        // A missing height is checked as 0.
                        val height = user.heightIn?.value ?: 0
                        if (!isValidHeight(height) && started) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.HEIGHT)
                            return
                        }
                    }
                    AdvancedFilteringDataTypes.BIRTHDATE -> {
                        val age = user.age ?: 0
                        // Fails on an invalid age or a missing birthdate, with a null age checked
                        // as 0.
                        if (!isValidAge(age) || user.birthdate == null) {
                            if (started) {
                                view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.BIRTH_DATE)
                                return
                            }
                        }
                    }
                    AdvancedFilteringDataTypes.EMAIL -> {
                        if (!isValidEmail(user.email) && started) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.EMAIL)
                            return
                        }
                    }
                    AdvancedFilteringDataTypes.HAS_CHILDREN -> {
                        if (!isValidFilterableEnum(user.hasChildren) && started) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.HAS_CHILDREN)
                            return
                        }
                    }
                    AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> {
                        if (!isValidFilterableInt(user.churchActivity) && started) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.CHURCH_ACTIVITY)
                            return
                        }
                    }
                    AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> {
                        if (!isValidFilterableEnumList(user.relationshipGoals) && started) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.RELATIONSHIP_PLANS)
                            return
                        }
                    }
                    AdvancedFilteringDataTypes.PHOTO -> {
                        if (!isOnboardingPhotosComplete(user.photos) && started) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.PHOTO)
                            return
                        }
                    }
                    AdvancedFilteringDataTypes.VERIFY_IDENTITY -> {
                        // Redirects when the user is 30 or over, or was created after the
                        // deadline, and has not yet sent a verify request. hasRequiredData uses
                        // only the deadline half of this test.
                        if ((is30OrOver(user) || wasCreatedAfterVerifyDeadline(user)) &&
                                hasNotSentVerifyRequest(user.profileStatus)
                        ) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.VERIFY)
                            return
                        }
                    }
                    AdvancedFilteringDataTypes.ABOUT_ME -> {
                        // Depends on promptsList, so makeAboutMeRequest must finish first or the
                        // empty default list is checked.
                        if (!isValidAboutYouOnboarding(promptsList)) {
                            view.openOnboarding(NewOnboardingProfileCompletePercentHandler.Destination.ABOUT_YOU)
                            return
                        }
                    }
                    else -> {}
                }
            }
            if (started) {
                view.openMain()
            }
        } ?: if (started) {
            view.openMain()
        } else {}
    }


    private fun isBanned(user: User) = (user.acctStatusId == BANNED.num)

    fun isNew(user: User) = (user.acctStatusId == NEW.num)

    /**
     * Decides phone auth from a non-null gfId, independently of the is_phone_auth preference read
     * by getIsPhoneAuth.
     */
    fun isPhoneAuth(user: User) = (user.gfId != null)

    /**
     * True only when every required onboarding type has data; types missing from onbConfig's
     * required list pass automatically. Several checks differ from continueFirstTimeUserFlow:
     * names, email and gender only need to be non-empty, photos need at least one entry, and
     * height must be non-null and non-zero. Example: with required = [FIRST_NAME, PHOTO],
     * firstName "A" and no photos, photoCheck is false and the result is false.
     */
    fun hasRequiredData(user: User): Boolean {

        val required = onbConfig.requiredOnboardingDataTypes

        // Verify passes unless the user was created after the deadline and still hasn't sent a
        // request. Age plays no part here.
        val verifyCheck = !required.contains(AdvancedFilteringDataTypes.VERIFY_IDENTITY) ||
                !(wasCreatedAfterVerifyDeadline(user) && hasNotSentVerifyRequest(user.profileStatus))

        val firstNameCheck = !required.contains(AdvancedFilteringDataTypes.FIRST_NAME) ||
                !user.firstName.isNullOrEmpty()

        val lastNameCheck = !required.contains(AdvancedFilteringDataTypes.LAST_NAME) ||
                !user.lastName.isNullOrEmpty()

        val emailCheck = !required.contains(AdvancedFilteringDataTypes.EMAIL) ||
                !user.email.isNullOrEmpty()

        val genderCheck = !required.contains(AdvancedFilteringDataTypes.GENDER) ||
                !user.gender.isNullOrEmpty()

        // && binds tighter than ||, so this reads as: not required, or (non-zero and non-null).
        val heightCheck = !required.contains(AdvancedFilteringDataTypes.HEIGHT) ||
                user.heightIn?.value != 0 && user.heightIn?.value != null

        // Accepts any birthdate object whose string form is non-empty.
        val birthdateCheck = !required.contains(AdvancedFilteringDataTypes.BIRTHDATE) ||
                user.birthdate != null && user.birthdate.toString().isNotEmpty()

        // Reads promptsList, so it is only meaningful after makeAboutMeRequest has run.
        val aboutYouCheck = !required.contains(AdvancedFilteringDataTypes.ABOUT_ME) ||
                isValidAboutYouOnboarding(promptsList)

        val photoCheck = !required.contains(AdvancedFilteringDataTypes.PHOTO) ||
                !user.photos.isNullOrEmpty()

        val relationshipCheck = !required.contains(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS) ||
                isValidFilterableEnumList(user.relationshipGoals)

        val churchActivityCheck = !required.contains(AdvancedFilteringDataTypes.CHURCH_ACTIVITY) ||
                isValidFilterableInt(user.churchActivity)

        val hasChildrenCheck = !required.contains(AdvancedFilteringDataTypes.HAS_CHILDREN) ||
                isValidFilterableEnum(user.hasChildren)

        return verifyCheck && firstNameCheck && lastNameCheck && genderCheck && birthdateCheck &&
                aboutYouCheck && photoCheck && relationshipCheck && churchActivityCheck &&
                emailCheck && hasChildrenCheck && heightCheck
    }

    /**
     * A null age counts as under 30, and an age of exactly 30 qualifies.
     */
    private fun is30OrOver(user: User) = user.age?.let {
        it >= 30
    } ?: false

    /**
     * If createdAt can't be turned into a date, the result is false, so such users are never
     * treated as created past the deadline.
     */
    private fun wasCreatedAfterVerifyDeadline(user: User): Boolean {
        val createdDate = getDateFromString(user.createdAt)
        val deadline = getDateObj(1, 23, 2023)
        return createdDate != null && wasAfterDate(createdDate, deadline)
    }

    /**
     * Each click handler starts its login handler only while started, so clicks after onStop are
     * ignored.
     */
    fun onFacebookClicked() {
        if (started) {
            facebookLoginHandler.start()
        }
    }

    fun onFirebaseClicked() {
        if (started) {
            firebaseLoginHandler.start()
        }
    }

    fun onGoogleClicked() {
        if (started) {
            googleLoginHandler.start()
        }
    }

    /**
     * take(1) means only the first interest emission reaches LoginPresenterMakeTagCallResponse.
     */
    fun makeTagCall(userId: String) {
        // The Disposable goes into a Ref box that LoginPresenterMakeTagCallResponse receives
        // before subscribe returns. The box's element is filled in once subscribe hands back the
        // Disposable.
        GlobalScope.launch(Dispatchers.Main) {
            val subscription = Ref.ObjectRef<Disposable>()
            subscription.element = tagRepo.get().getInterestsForUserRX(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(1)
                    .subscribe(LoginPresenterMakeTagCallResponse(this@LoginPresenter, userId, subscription))
        }
    }

    /**
     * Loads the user's prompts into promptsList; on error the old list is kept. In every outcome,
     * exceptions included, it then calls setUserAttributesAndContinueLogin on the View without
     * checking started.
     */
    internal fun makeAboutMeRequest(userId: String) {
        Single.fromCallable { promptRepo.get().getUserPrompts(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ userResponse ->
                if (userResponse is Response.Success) {
                    promptsList = userResponse.data
                }
                Timber.i(
                    "sendReceiptBug about to call setUserAttributesAndContinueLogin"
                )
                view.setUserAttributesAndContinueLogin()
            }){
                Timber.e("sendReceiptBug exception $it")
                view.setUserAttributesAndContinueLogin()
                Timber.e(it)

            }
    }

    /**
     * OK clears the dialog and resets to login, while dismissing only clears the dialog and leaves
     * the login state as it was.
     */
    private fun onFacebookAccountCreationDeprecated() {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.notes_purchase_error_oops),
                        message = res.getString(R.string.no_longer_accepting_facebook_account_creation),
                        positiveText = res.getString(R.string.ok),
                        positiveCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                            resetLogin()
                        },
                        dismissCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        }
                )
        )
    }

    /**
     * The View builds the modal, and the presenter passes in the callback that clears it. That
     * keeps state.dialog as the one record of what is shown.
     */
    fun onSupportModalError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
                dialog = view.getSupportModal(messageId, errorCode, errorMessage) {
                    state = state.copy(
                            dialog = null
                    )
                }
        )
    }

    /**
     * Empty messages are ignored, so callers can pass an exception message that may be "" without
     * a blank dialog appearing. A new error replaces any dialog already held in state.
     */
    fun onError(message: String) {
        if (message.isNotEmpty()) {
            state = state.copy(
                    dialog = AlertDialog(
                            title = "",
                            message = message,
                            positiveText = res.getString(R.string.ok),
                            positiveCallback = {
                                state = state.copy(
                                        dialog = null
                                )
                            },
                            dismissCallback = {
                                state = state.copy(
                                        dialog = null
                                )
                            }
                    )
            )
        }
    }

    /**
     * Each button passes a lowercase label to the View and then clears the dialog. Dismissing
     * clears it without any change.
     */
    fun onChangeEndpoint() {
        state = state.copy(
                dialog = AlertDialog(
                        title = "Change endpoint",
                        positiveText = "Production",
                        positiveCallback = {
                            view.handleEndpointChange("production")
                            state = state.copy(
                                    dialog = null
                            )
                        },
                        negativeText = "Staging",
                        negativeCallback = {
                            view.handleEndpointChange("staging")
                            state = state.copy(
                                    dialog = null
                            )
                        },
                        dismissCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        }
                )
        )
    }

    /**
     * Defaults to false when the key has never been written.
     */
    fun hasAgreedToTerms() = pref.getBoolean("has_agreed_to_terms", false)

    /**
     * Pushes the current state even if nothing changed, catching up on anything set while stopped.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    /**
     * After this, state changes are stored but not pushed, and guarded View calls are skipped.
     */
    fun onStop() {
        started = false
    }

    /**
     * Everything the presenter needs from the screen: navigation, popups, device and network
     * details for metadata, and state rendering. setDefaultsAndContinueNav also requires the
     * implementation to be an Activity.
     */
    interface View {

        fun loginWithFirebasePhoneAuth()

        fun loginWithGoogle()

        fun loginWithFacebook()

        fun openMain()

        fun openOnboarding(
                destination: NewOnboardingProfileCompletePercentHandler.Destination
        )

        fun getResponse(user: User)

        fun setUserAttributesAndContinueLogin()

        fun showCantFindAccountPopup()

        fun showContinueWithPopUp()

        fun showAccountAlreadyExistsPopup()

        fun setAppsflyerUserId(id: String)

        /**
         * Decides both whether the weekly metadata limit is bypassed and whether isVpn is sent as
         * true.
         */
        fun connectedToVpn(): Boolean

        /**
         * This nullable value and the three below are passed into UserInfoMetaData as they are.
         */
        fun getCarrierCountry(): String?

        fun getCarrierName(): String?

        fun getRegion(): String?

        fun getWifiIp(): String?

        fun navToNextActivity()

        fun handleExpiredFbTokenDialogPositiveClick()

        fun handleExpiredTokenDialogNegativeClick()

        fun handleGetLastNameFromFb(lastName: String)

        /**
         * The presenter clears state.dialog only through dismissCallback, so the modal must call
         * it when it closes.
         */
        fun getSupportModal(
                messageId: Int,
                errorCode: String?,
                errorMessage: String?,
                dismissCallback: () -> Unit): AlertDialog

        fun openBannedUserScreen()

        fun crashlyticsUserDetailsUpdation()

        /**
         * Called from the state setter while started, and from onStart.
         */
        fun updateState(state: State)

        /**
         * Called by getUser after a successful fetch, with that user's id.
         */
        fun fetchRemoteConfig(id: String)

        fun handleEndpointChange(type: String)

    }
}

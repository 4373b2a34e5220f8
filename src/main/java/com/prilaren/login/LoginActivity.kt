/*
 * Runs the login and sign-up screen: the user picks Facebook, phone or Google, and each provider's
 * result is turned into a Firebase sign-in. The injected LoginPresenter then decides what happens
 * next, calling back through the LoginPresenter.View methods implemented here. Control moves from
 * a provider callback or an activity-result launcher to the presenter (checkSignedIn, makeTagCall
 * and so on). The presenter then comes back into getResponse, setUserAttributesAndContinueLogin
 * and fetchRemoteConfig, and finally navToNextActivity, openOnboarding or openMain. The user field
 * is the shared state those callbacks fill and read, and loginMethod remembers the last provider
 * chosen so the retry buttons can repeat it.
 */
package com.prilaren.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.appsflyer.AppsFlyerLib
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.leanplum.Leanplum
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.banned.BannedUserActivity
import com.prilaren.databinding.ActivityLoginFacebookBinding
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.dataobjects.User
import com.prilaren.dialogFragments.deleteAccountSuccess.DeleteAccountSuccessDialogFragment
import com.prilaren.dialogFragments.deleteAccountSuccess.DeleteSuccessTypes
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.Utilities
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.model.UserAttributes
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FireBaseAuthActivity
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrlExpanded
import com.prilaren.helper.mutualcommonandnetworking.utils.setStatusBarGone
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler
import com.prilaren.newMain.NewMainActivity
import com.prilaren.newOnboardingV2.NewOnboardingMainActivity
import com.prilaren.welcome.WelcomeActivity
import com.prilaren.addDeepLinkExtras
import com.prilaren.calculateProfileCompletePercent
import com.prilaren.crashlyticsUserDetailsUpdation
import com.prilaren.newPersonalInfoNotStarted
import dagger.android.AndroidInjection
import java.math.BigInteger
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteOrder
import java.util.Collections
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements the presenter's View contract. The presenter is driven by onStart, onStop and every
 * provider callback here, and it answers through updateState and the popup and navigation methods
 * below.
 */
class LoginActivity : FragmentActivity(), LoginPresenter.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarGone(this)
        super.onCreate(savedInstanceState)
        // Injection must come after super.onCreate and before setup, because setup reads
        // loginPresenter and pref; reading a lateinit field before injection throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        setup()
    }

    /**
     * Set by AndroidInjection.inject in onCreate; the phone and Google flags, loggingIn and
     * isLoading that this activity sets and reads live on it.
     */
    @Inject
    lateinit var loginPresenter: LoginPresenter

    /**
     * Injected preferences holding the flags reset in setup, the stored user id and the
     * welcome-screen step read in navToNextActivity.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Passed unchanged into every support modal built by getSupportModal.
     */
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    private lateinit var binding: ActivityLoginFacebookBinding
    private lateinit var userProfileDataSharedPreference: SharedPreferences
    /**
     * Facebook callback registry; the LoginManager callback for this activity is registered on it
     * in setup.
     */
    private lateinit var callBackManager: CallbackManager
    private val fbReadPermissions = listOf("public_profile", "user_birthday", "email", "user_gender", "user_photos")
    private lateinit var mSearchRadius: SharedPreferences
    /**
     * The user most recently delivered by getResponse. setUserAttributesAndContinueLogin,
     * navToNextActivity, handleGetLastNameFromFb and crashlyticsUserDetailsUpdation all work on
     * this one object, so it must be set before they run.
     */
    private var user: User = User()
    /**
     * Read once from the launching intent in setup and forwarded to the home screen only when
     * non-null.
     */
    private var matchUserId: String? = null
    private var startMillis: Long = 0
    /**
     * Configured in setup and again in getResponse to ignore unknown JSON properties.
     */
    private var mapper = ObjectMapper()
    private lateinit var mTutorialSharedPreference: SharedPreferences
    /**
     * Provider last chosen in the continue-with popup. The retry buttons in the two account popups
     * reuse it, and while it is still null they do nothing beyond hideLogin.
     */
    private var loginMethod: LoginMethod? = null
    private var loginWithPhoneResultLauncher: ActivityResultLauncher<Intent>? = null
    private var loginWithGoogleResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var isLoggingInToGoogle = false
    /**
     * oneTapClient and signInRequest are built at the end of setup; the Google launcher's callback
     * reads oneTapClient when a result arrives.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    private var count = 0

    /**
     * Builds the screen and wires every input path: the two activity-result launchers, the
     * Facebook callback, the click listeners and the One Tap request. It must run from onCreate,
     * because registerForActivityResult is only allowed before the activity reaches STARTED.
     */
    private fun setup() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_facebook)
        // Phone path: FireBaseAuthActivity returns a token under phone_auth_access_token. Only an
        // OK result with a non-null token reaches the presenter; anything else leaves the screen
        // unchanged. No sign-in check is made here: preSignedIn in onResume picks PHONE, because
        // loginWithFirebasePhoneAuth already set the phone flag.
        loginWithPhoneResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val accessToken = it.data?.getStringExtra("phone_auth_access_token")
                    if (accessToken != null) {
                        loginPresenter.firebaseAuthAccessToken = accessToken
                        // false keeps the main login buttons hidden while the presenter continues.
                        hideOverlay(false)
                        loginPresenter.hideLogin()
                    }
                }
            }
        // Google path: the One Tap result's ID token is exchanged for a Firebase credential and
        // signed in through auth. On success the flow continues through preSignedIn, like the
        // phone path.
        loginWithGoogleResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        // Throws ApiException when the intent holds no usable credential; the
                        // catch below only logs it and clears the guard flag.
                        val credential = oneTapClient.getSignInCredentialFromIntent(result.data)
                        val firebaseCredential =
                            GoogleAuthProvider.getCredential(credential.googleIdToken, null)
                        auth.signInWithCredential(firebaseCredential)
                            .addOnCompleteListener(this) { task ->
                                isLoggingInToGoogle = false
                                if (task.isSuccessful) {
                                    hideOverlay(false)
                                    loginPresenter.hideLogin()
                                    // Picks GOOGLE because loginWithGoogle set the Google flag,
                                    // unless the phone flag is also set, since preSignedIn checks
                                    // phone first.
                                    preSignedIn()
                                } else {
                                    // A Firebase rejection shows the support modal, with the
                                    // exception text as the error message.
                                    loginPresenter.onSupportModalError(
                                        R.string.error_issue_persists,
                                        null,
                                        task.exception?.message
                                    )
                                }
                            }
                    } catch (e: ApiException) {
                        Timber.e(e)
                        isLoggingInToGoogle = false
                    }
                } else {
                    isLoggingInToGoogle = false
                }
            }
        matchUserId = intent.getStringExtra("match_user_id")
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Resets these three preference flags to false each time the screen is created; edit
        // applies asynchronously, but the in-memory values change at once.
        pref.edit {
            putBoolean("swipe_limit_reached_tracked_this_session", false)
            putBoolean("profile_incomplete_warning_modal_shown_once", false)
            putBoolean("profile_incomplete_warning_banner_shown_once", false)
        }
        binding.termsOfService.text = loginPresenter.underlineText(R.string.login_facebook_terms)
        binding.privacyPolicy.text = loginPresenter.underlineText(R.string.login_facebook_privacy_policy)
        userProfileDataSharedPreference = getSharedPreferences("userprofiledata", MODE_PRIVATE)
        callBackManager = CallbackManager.Factory.create()
        mTutorialSharedPreference = getSharedPreferences("tutorial", MODE_PRIVATE)
        mSearchRadius = getSharedPreferences("SearchRadius", Context.MODE_PRIVATE)
        binding.loginBottomSheet.loginPopUp.loginPopUpRoot.setVisibility(View.VISIBLE)

        // Facebook path: a successful Facebook login is exchanged for a Firebase credential.
        // Unlike the phone and Google paths, success goes straight to checkSignedIn(FACEBOOK)
        // rather than through preSignedIn.
        LoginManager.getInstance().registerCallback(
            this.callBackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // Hidden before the Firebase exchange starts, so the login UI is gone while
                    // the exchange is pending.
                    loginPresenter.hideLogin()
                    val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
                    val task = auth.signInWithCredential(credential)

                    // Add Firebase Login callback
                    task.addOnCompleteListener(this@LoginActivity) {
                        if (it.isSuccessful) {
                            // User login success.
                            loginPresenter.checkSignedIn(LoginMethod.FACEBOOK)
                        } else {
                            // User login failed.
                            val message = it.exception?.message ?: ""
                            // A failure that carries no exception reaches the presenter as an
                            // empty string.
                            loginPresenter.onError(message)
                        }
                    }
                }

                // showContinueWithPopUp signs out of every provider and rewires the popup.
                // handleNotSignedIn then hides the overlay again and restores the main buttons, so
                // a cancel returns the user to the start screen, signed out.
                override fun onCancel() {
                    showContinueWithPopUp()
                    handleNotSignedIn()
                }

                // Records the error, asks the presenter to show the login UI again and shows a
                // toast with login_error, the Facebook message filled into its placeholder.
                override fun onError(error: FacebookException) {
                    crashlytics.recordException(error)
                    Timber.e(error)
                    loginPresenter.showLogin()
                    Toast.makeText(
                        this@LoginActivity,
                        String.format(
                            resources.getString(R.string.login_error),
                            error.message
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        )

        setupClickListeners()

        configureForArk()

        // One Tap request for a Google ID token; setFilterByAuthorizedAccounts(false) offers every
        // Google account on the device, not only the ones that signed in to this app before.
        oneTapClient = Identity.getSignInClient(this)
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    // Your server's client ID, not your Android client ID.
                    .setSupported(true).setServerClientId(getString(R.string.mutual_google_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()
    }

    override fun onStart() {
        super.onStart()
        // The presenter is started and stopped in step with the activity's visible lifetime,
        // matching onStop below.
        loginPresenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        loginPresenter.onStop()
    }

    /**
     * Maps the provider flags held by the presenter to a LoginMethod. Phone is checked first, then
     * Google, and FACEBOOK is the fallback, so with neither flag set, as on a fresh launch, the
     * check runs as FACEBOOK.
     */
    private fun preSignedIn() {
        if (loginPresenter.getIsPhoneAuth()) {
            loginPresenter.checkSignedIn(LoginMethod.PHONE)
        } else if (loginPresenter.getIsGoogle()) {
            loginPresenter.checkSignedIn(LoginMethod.GOOGLE)
        } else {
            loginPresenter.checkSignedIn(LoginMethod.FACEBOOK)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the sign-in check on every resume, including each return from the phone and
        // Google screens.
        preSignedIn()

        if (intent.hasExtra("delete_success_type")) {
            // The safe cast yields null for a value of another type, and then no dialog is shown.
            val type = intent?.extras?.get(
                "delete_success_type"
            ) as? DeleteSuccessTypes
            // need to do this to make sure it doesn't happen each time activity resumes
            intent.removeExtra("delete_success_type")
            if (type != null) {
                val leaveReviewDialog = DeleteAccountSuccessDialogFragment.newInstance()
                leaveReviewDialog.type = type
                // The thank-you dialog is chained to the first dialog's completion, so it appears
                // only after that one and only when show_dates is true; a missing or non-Boolean
                // value counts as false.
                leaveReviewDialog.leaveReviewCompletion = {
                    if (intent.hasExtra("show_dates")) {
                        val showDates = intent?.extras?.get("show_dates") as? Boolean
                        // need to do this to make sure it doesn't happen each time activity resumes
                        intent.removeExtra("show_dates")
                        if (showDates == true) {
                            val thankYouDialog = DeleteAccountSuccessDialogFragment.newInstance()
                            thankYouDialog.type = DeleteSuccessTypes.DATES
                            thankYouDialog.show(supportFragmentManager, "delete_promo_code_success")
                        }
                    }
                }
                leaveReviewDialog.show(supportFragmentManager, "delete_success")
            }
        }
    }

    fun setupClickListeners() {
        binding.termsOfService.setOnClickListener {
            openUrlExpanded(
                this, "https://www.datingapp.example/appterms", "terms_of_service_visited"
            )
        }
        binding.privacyPolicy.setOnClickListener {
            openUrlExpanded(
                this, "https://www.datingapp.example/appprivacy", "privacy_policy_visited"
            )
        }
        // loggingIn records which entry button was tapped, true for log in and false for create
        // account; both buttons open the same provider popup.
        binding.loginButton.setOnClickListener {
            loginPresenter.loggingIn = true
            showContinueWithPopUp()
        }
        binding.createAccountButton.setOnClickListener {
            loginPresenter.loggingIn = false
            showContinueWithPopUp()
        }

        // Tapping the dimmed overlay closes it and, through hideOverlay's default argument, brings
        // the main buttons back.
        binding.loginBottomSheet.loginOverlayRoot.setOnClickListener {
            hideOverlay()
        }

        binding.loginBottomSheet.loginPopUp.loginPopUpRoot.setOnClickListener {
            // don't let the user click through this to the overlay below.
        }

        // Returning true consumes every touch on the logo, so the touch is not passed on.
        binding.logo.setOnTouchListener { _, _ -> true }
    }

    @Suppress("unused")
    private fun signInWithPhone() {
        loginMethod = LoginMethod.PHONE
        loginPresenter.onFirebaseClicked()
    }

    private fun configureForArk() {
    }

    /**
     * Switches the backend endpoint: the choice is stored in the debug preferences, then the app
     * component and chat client are rebuilt. edit applies asynchronously but updates the in-memory
     * values at once, so anything reading those preferences during the rebuild sees the new type.
     */
    override fun handleEndpointChange(type: String) {
        getSharedPreferences("debug", Context.MODE_PRIVATE).edit {
            putBoolean("endpoint_changed", true)
            putString("current_endpoint", type)
        }
        val mutualApplication = application as MutualApplication
        mutualApplication.clearAppComponent()
        mutualApplication.createAppComponent()
        mutualApplication.setChatClient()
        Toast.makeText(this, "$type enabled", Toast.LENGTH_LONG).show()
    }

    /**
     * Resets to a signed-out state (Facebook token, Facebook LoginManager and Firebase) so the
     * next provider starts fresh, then shows the overlay with the provider choices.
     * setOnClickListener replaces the previous listener, so repeated calls do not stack handlers.
     */
    override fun showContinueWithPopUp() {
        AccessToken.setCurrentAccessToken(null)
        LoginManager.getInstance().logOut()
        auth.signOut()
        binding.loginButton.setVisibility(View.INVISIBLE)
        binding.createAccountButton.setVisibility(View.INVISIBLE)
        binding.loginBottomSheet.loginOverlayRoot.setVisibility(View.VISIBLE)
        binding.loadingScreen.setVisibility(View.GONE)
        binding.loginBottomSheet.loginPopUp.googleAuthButtonWrapper.googleAuthButton.visibility = View.VISIBLE
        binding.loginBottomSheet.loginPopUp.loginButtonSolidBlue.setOnClickListener {
            // loginMethod is set before the presenter call, so a later can't-find or
            // already-exists retry knows which provider to repeat.
            loginMethod = LoginMethod.FACEBOOK
            loginPresenter.onFacebookClicked()
        }
        binding.loginBottomSheet.loginPopUp.loginButtonBlueBorder.setOnClickListener {
            loginMethod = LoginMethod.PHONE
            loginPresenter.onFirebaseClicked()
        }
        binding.loginBottomSheet.loginPopUp.googleAuthButtonWrapper.googleAuthButton.setOnClickListener {
            loginMethod = LoginMethod.GOOGLE
            loginPresenter.onGoogleClicked()
        }
        binding.loginBottomSheet.loginPopUp.fbLoginSymbol.visibility = View.VISIBLE
        binding.loginBottomSheet.loginPopUp.loginButtonSolidBlueLabel.setText(R.string.continue_fb)
        binding.loginBottomSheet.loginPopUp.loginButtonBlueBorder.setText(R.string.continue_phone_number)
        binding.loginBottomSheet.loginPopUp.loginPopUpTitle.visibility = View.GONE
        binding.loginBottomSheet.loginPopUp.loginPopUpMessage.visibility = View.GONE
        // The solid-blue button is relabelled above but ends hidden here, together with the
        // popup's title and message.
        binding.loginBottomSheet.loginPopUp.loginButtonSolidBlue.visibility = View.GONE
    }

    /**
     * Shown when the chosen provider has no account, and posted to the UI thread so it can be
     * called from any thread. The solid-blue button becomes create-a-new-account: it clears
     * loggingIn and re-runs the check with the remembered loginMethod. The bordered button goes
     * back to the provider choice, which signs everything out first.
     */
    override fun showCantFindAccountPopup() {
        runOnUiThread {
            binding.loadingScreen.setVisibility(View.GONE)

            binding.loginButton.setVisibility(View.INVISIBLE)
            binding.createAccountButton.setVisibility(View.INVISIBLE)

            binding.loginBottomSheet.loginOverlayRoot.setVisibility(View.VISIBLE)

            binding.loginBottomSheet.loginPopUp.googleAuthButtonWrapper.googleAuthButton.visibility = View.GONE
            binding.loginBottomSheet.loginPopUp.loginButtonSolidBlue.setOnClickListener {
                loginPresenter.loggingIn = false
                loginPresenter.hideLogin()
                loginMethod?.let { method -> loginPresenter.checkSignedIn(method) }
            }
            binding.loginBottomSheet.loginPopUp.loginButtonBlueBorder.setOnClickListener { showContinueWithPopUp() }
            binding.loginBottomSheet.loginPopUp.fbLoginSymbol.visibility = View.GONE
            binding.loginBottomSheet.loginPopUp.loginButtonSolidBlueLabel.text = getString(R.string.create_a_new_account)
            binding.loginBottomSheet.loginPopUp.loginButtonBlueBorder.text = getString(R.string.choose_another_sign_in_option)
            binding.loginBottomSheet.loginPopUp.loginPopUpTitle.text = getString(R.string.couldnt_find_account_title)
            binding.loginBottomSheet.loginPopUp.loginPopUpMessage.text = getString(R.string.couldnt_find_account_message)

            binding.loginBottomSheet.loginPopUp.loginPopUpTitle.visibility = View.VISIBLE
            binding.loginBottomSheet.loginPopUp.loginPopUpMessage.visibility = View.VISIBLE
            // Create-new is offered only after a phone or Google sign-in; after a Facebook sign-in
            // the popup shows just the other-option button.
            if (loginPresenter.getIsPhoneAuth() || loginPresenter.getIsGoogle()) {
                binding.loginBottomSheet.loginPopUp.loginButtonSolidBlue.visibility = View.VISIBLE
            } else {
                binding.loginBottomSheet.loginPopUp.loginButtonSolidBlue.visibility = View.GONE
            }
        }
    }

    /**
     * Mirror of showCantFindAccountPopup for a sign-up that hits an existing account. Here the
     * solid-blue button sets loggingIn to true, re-runs the check with loginMethod, and is always
     * visible.
     */
    override fun showAccountAlreadyExistsPopup() {
        runOnUiThread {
            binding.loadingScreen.setVisibility(View.GONE)

            binding.loginButton.setVisibility(View.INVISIBLE)
            binding.createAccountButton.setVisibility(View.INVISIBLE)

            binding.loginBottomSheet.loginOverlayRoot.setVisibility(View.VISIBLE)

            binding.loginBottomSheet.loginPopUp.googleAuthButtonWrapper.googleAuthButton.visibility = View.GONE
            binding.loginBottomSheet.loginPopUp.loginButtonSolidBlue.setOnClickListener {
                loginPresenter.loggingIn = true
                loginPresenter.hideLogin()
                loginMethod?.let { method -> loginPresenter.checkSignedIn(method) }
            }
            binding.loginBottomSheet.loginPopUp.loginButtonBlueBorder.setOnClickListener { showContinueWithPopUp() }
            binding.loginBottomSheet.loginPopUp.fbLoginSymbol.visibility = View.GONE
            binding.loginBottomSheet.loginPopUp.loginButtonSolidBlueLabel.text = getString(R.string.login)
            binding.loginBottomSheet.loginPopUp.loginButtonBlueBorder.text = getString(R.string.choose_another_create_option)
            binding.loginBottomSheet.loginPopUp.loginPopUpTitle.text = getString(R.string.account_already_exists_title)
            binding.loginBottomSheet.loginPopUp.loginPopUpMessage.text = getString(R.string.account_already_exists_message)

            binding.loginBottomSheet.loginPopUp.loginPopUpTitle.visibility = View.VISIBLE
            binding.loginBottomSheet.loginPopUp.loginPopUpMessage.visibility = View.VISIBLE
            binding.loginBottomSheet.loginPopUp.loginButtonSolidBlue.visibility = View.VISIBLE
        }
    }

    /**
     * The default true also restores the main buttons through handleNotSignedIn. false is passed
     * after a provider succeeds, so the buttons stay hidden while the presenter continues.
     */
    private fun hideOverlay(shouldShowLoginButtons: Boolean = true) {
        binding.loginBottomSheet.loginOverlayRoot.setVisibility(View.GONE)
        if (shouldShowLoginButtons) {
            handleNotSignedIn()
        }
    }

    /**
     * Starts no Facebook login. It sets the Remote Config defaults, starts a fetch without waiting
     * for it, and shows the support modal with facebook_login_error. The positive button of the
     * expired-token dialog also ends here.
     */
    override fun loginWithFacebook() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
        loginPresenter.onSupportModalError(
            R.string.facebook_login_error,
            null,
            "trying to login with facebook"
        )
    }

    /**
     * isLoading and the phone flag are set before launching, so preSignedIn picks PHONE once the
     * phone screen returns; the result is handled by the launcher registered in setup.
     */
    override fun loginWithFirebasePhoneAuth() {
        loginPresenter.isLoading = true
        loginPresenter.setIsPhoneAuth(true)
        val signInIntent = Intent(this, FireBaseAuthActivity::class.java)
        loginWithPhoneResultLauncher?.launch(signInIntent)
    }

    /**
     * The flag blocks a second One Tap request while one is pending, for example after repeated
     * taps. It is cleared on a beginSignIn failure, on a non-OK result, on an ApiException and when
     * the Firebase sign-in completes. The Google flag is set before the request so that
     * preSignedIn later picks GOOGLE.
     */
    override fun loginWithGoogle() {
        if (!isLoggingInToGoogle) {
            isLoggingInToGoogle = true
            loginPresenter.setIsGoogleAuth(true)
            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener { result ->
                    launch(result)
                }
                .addOnFailureListener { e ->
                    isLoggingInToGoogle = false
                    loginPresenter.onSupportModalError(R.string.error_issue_persists, null, e.message)
                }
        }
    }

    /**
     * One Tap returns a PendingIntent. Its IntentSender is wrapped for the
     * StartIntentSenderForResult launcher, whose callback in setup finishes the sign-in.
     */
    private fun launch(signInResult: BeginSignInResult) {
        val intent = signInResult.pendingIntent.intentSender
        val intentSenderRequest = IntentSenderRequest.Builder(intent).build()
        loginWithGoogleResultLauncher?.launch(intentSenderRequest)
    }

    /**
     * Positive button of the expired-Facebook-token dialog; it routes to loginWithFacebook and so
     * to that method's support modal.
     */
    override fun handleExpiredFbTokenDialogPositiveClick() {
        loginWithFacebook()
    }

    /**
     * The negative button re-runs the sign-in check with whichever provider flags are currently
     * set.
     */
    override fun handleExpiredTokenDialogNegativeClick() {
        preSignedIn()
    }

    /**
     * showLogin chooses between the button screen and the loading screen. The dialog is shown only
     * when it is an AlertDialog, so a null dialog is skipped.
     */
    override fun updateState(state: LoginPresenter.State) {
        if (state.showLogin) {
            handleNotSignedIn()
        } else {
            handleSignedIn()
        }

        val alertDialog = state.dialog
        if (alertDialog is AlertDialog) {
            showAlertDialog(alertDialog)
        }
    }

    override fun setAppsflyerUserId(id: String) {
        // Sets the customer id and logs a session under it in one call.
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(id, this)
    }

    /**
     * Returns the first non-null of three sources, in order: SIM country, mobile network country,
     * then the locale's country. Telephony values are lowercase ISO codes such as "us", while the
     * locale gives uppercase such as "US", so callers can see either case. Without a SIM or mobile
     * network both telephony lookups return null, and the locale decides.
     */
    override fun getRegion(): String? {
        var region = getCarrierCountry()
        if (region == null) {
            region = detectNetworkCountry(this)
            if (region == null) region = detectLocaleCountry(this)
        }
        return region
    }

    // Falls back to the country of the current mobile network
    private fun detectNetworkCountry(context: Context): String? {
        return try {
            val tm = context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            // An empty ISO string, as on a device with no mobile network, becomes null so
            // getRegion falls through to the locale.
            tm.networkCountryIso.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Returns the country of the device's primary locale
    private fun detectLocaleCountry(context: Context): String? {
        return try {
            // The country is returned as is, so a locale without a country yields an empty string
            // rather than null, and getRegion returns that.
            context.resources.configuration.locales.get(0).country
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A blank operator name becomes null; any exception from the telephony service is printed and
     * also yields null.
     */
    override fun getCarrierName(): String? {
        return try {
            val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val carrierName = telephonyManager.networkOperatorName
            if (carrierName.isEmpty()) null else carrierName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * An empty SIM country ISO, as with no SIM, becomes null so getRegion can fall back.
     */
    override fun getCarrierCountry(): String? {
        return try {
            val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val country = telephonyManager.simCountryIso
            if (country.isEmpty()) null else country
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getWifiIp(): String? {
        val wm = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager?

        val ip = wm!!.connectionInfo.ipAddress
        // Convert little-endian to big-endian if needed
        var ipAddress = ip
        // The bytes are swapped only on little-endian hardware.
        if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
            ipAddress = Integer.reverseBytes(ip)
        }

        val ipByteArray = BigInteger.valueOf(ipAddress.toLong()).toByteArray()

        var ipAddressString: String? = null
        // An address of 0, as reported with no Wi-Fi connection, becomes a one-byte array;
        // getByAddress rejects that length with UnknownHostException, and null is returned.
        try {
            ipAddressString = InetAddress.getByAddress(ipByteArray).hostAddress
        } catch (ex: UnknownHostException) {
            Timber.e("WIFIIP", "Unable to get host address.")
            ipAddressString = null
        }

        return ipAddressString
    }

    // returns true if the user is connected to a vpn, false if not.
    override fun connectedToVpn(): Boolean {
        // Walks every network interface and returns true at the first name containing tun, ppp or
        // pptp; a name is read only from interfaces that are up. Example: interfaces lo, wlan0 and
        // an up tun0 give true at tun0. A SocketException while listing leaves the result false.
        var vpnInUse = false
        try {
            val intf = NetworkInterface.getNetworkInterfaces()
            val en: List<NetworkInterface> = Collections.list(intf)
            var networkInterface = ""
            for (networkInterface1 in en) {
                if (networkInterface1.isUp)
                    networkInterface = networkInterface1.name
                if (networkInterface.contains("tun") || networkInterface.contains("ppp") ||
                    networkInterface.contains("pptp")
                ) {
                    vpnInUse = true
                    break
                }
            }
        } catch (e1: SocketException) {
            e1.printStackTrace()
        }

        return vpnInUse
    }

    /**
     * An empty user is passed rather than this.user.
     */
    override fun getSupportModal(
        messageId: Int,
        errorCode: String?,
        errorMessage: String?,
        dismissCallback: () -> Unit
    ) = getSupportDialog(
        SupportRequest(
            messageId = messageId,
            context = this,
            dismissCallback = dismissCallback,
            melviNiaHandler = melviNiaHandler,
            customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
            user = getEmptySimpleUser(),
            fragManager = supportFragmentManager,
            isPremium = false,
            errorCode = errorCode,
            message = errorMessage,
            errorMessage = errorMessage,
            isLoggedIn = false
        )
    )

    /**
     * Starts the banned screen without finishing this activity.
     */
    override fun openBannedUserScreen() {
        startActivity(
            Intent(
                this,
                BannedUserActivity::class.java
            )
        )
    }

    /**
     * A negative button is added only when the dialog defines negativeText. The isFinishing and
     * isRunning checks keep the dialog from being shown on an activity that is closing.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        val alertDialogBuilder = getAlertDialogBuilder(this, dialog, android.R.drawable.ic_dialog_alert, false)
        dialog.negativeText?.let { text ->
            alertDialogBuilder.setNegativeButton(text) { _, _ ->
                dialog.negativeCallback?.invoke()
            }
        }

        if (!isFinishing && isRunning(this))
            showAlertDialogWithDefaultInsets(alertDialogBuilder)
    }

    /**
     * Hides the legal text and both entry buttons, fades the loading screen in and disables the
     * login button while the presenter works.
     */
    private fun handleSignedIn() {
        binding.byContinuingText.setVisibility(View.INVISIBLE)
        binding.termsOfService.setVisibility(View.INVISIBLE)
        binding.and.setVisibility(View.INVISIBLE)
        binding.privacyPolicy.setVisibility(View.INVISIBLE)
        binding.loginButton.setVisibility(View.INVISIBLE)
        binding.createAccountButton.setVisibility(View.INVISIBLE)
        binding.loadingScreen.setVisibility(View.VISIBLE)
        binding.loadingScreen.animate().alpha(1F)
        binding.loginButton.setClickable(false)
        binding.loginButton.setEnabled(false)
    }

    /**
     * Reverse of handleSignedIn: the loading screen is faded to alpha 0 with its visibility left
     * unchanged, and the provider overlay is closed.
     */
    private fun handleNotSignedIn() {
        binding.loginButton.setVisibility(View.VISIBLE)
        binding.createAccountButton.setVisibility(View.VISIBLE)
        binding.byContinuingText.setVisibility(View.VISIBLE)
        binding.termsOfService.setVisibility(View.VISIBLE)
        binding.and.setVisibility(View.VISIBLE)
        binding.privacyPolicy.setVisibility(View.VISIBLE)
        binding.loadingScreen.animate().alpha(0F)
        binding.loginBottomSheet.loginOverlayRoot.visibility = View.GONE
        binding.loginButton.setClickable(true)
        binding.loginButton.setEnabled(true)
    }

    private fun readyScreenForLogin() {
        binding.loginButton.setVisibility(View.INVISIBLE)
        binding.createAccountButton.setVisibility(View.INVISIBLE)
    }

    /**
     * Writes into the shared user object, so navToNextActivity and saveUserToCache later see the
     * value.
     */
    override fun handleGetLastNameFromFb(lastName: String) {
        user.lastName = lastName
    }

    /**
     * The user is stored before makeTagCall, so the presenter's later callbacks into this activity
     * read this user.
     */
    override fun getResponse(user: User) {
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        this.user = user
        Timber.i("sendReceiptBug about to call makeTagCall")
        loginPresenter.makeTagCall(user.id)
    }

    /**
     * Publishes the user to analytics, then chooses the next presenter step. Null fields fall back
     * to an empty string or 0. A null acctStatusId is reported as ACTIVE, so the status attribute
     * becomes that enum's lowercase name.
     */
    override fun setUserAttributesAndContinueLogin() {
        Analytics.identifyUser(user.id)
        val user = user
        val userAttributes = UserAttributes(
            user.firstName ?: "",
            user.age ?: 0,
            user.email ?: "",
            user.gender ?: "",
            user.heightIn?.value ?: 0,
            user.birthdate?.toString() ?: "",
            user.profileStatus ?: "",
            AccountStatusEnum.getByValue(user.acctStatusId ?: AccountStatusEnum.ACTIVE.num)?.name?.lowercase() ?: "",
            false,
            calculateProfileCompletePercent(user, loginPresenter.selectedTagList, loginPresenter.promptsList)
        )
        Leanplum.setUserAttributes(userAttributes.toMap())
        Leanplum.setUserAttributes(mapOf("newPersonalInfoStarted" to !newPersonalInfoNotStarted(user)))
        Analytics.userAttributes = userAttributes

        // Facebook branch, taken when neither the phone nor the Google flag is set. A blank but
        // non-null last name triggers a fetch from Facebook. A known account status continues
        // navigation, while a null or UNKNOWN status goes to updateFacebookData; so a null
        // acctStatusId, reported above as active, still takes the updateFacebookData route.
        if (!loginPresenter.getIsPhoneAuth() && !loginPresenter.getIsGoogle()) {
            Timber.i("sendReceiptBug setUserAttributesAndContinueLogin is facebook auth")
            if (user.lastName != null && user.lastName!!.isBlank()) {
                loginPresenter.getLastNameFromFb(user)
            }
            if (user.acctStatusId != null && user.acctStatusId != AccountStatusEnum.UNKNOWN.num) {
                Timber.i("sendReceiptBug setUserAttributesAndContinueLogin facebook setDefaultsAndContinueNav about to be called")
                loginPresenter.setDefaultsAndContinueNav(user)
            } else {
                Timber.i("sendReceiptBug setUserAttributesAndContinueLogin updateFacebookData about to be called")
                loginPresenter.updateFacebookData(user)
            }
        } else {
            Timber.i("sendReceiptBug setUserAttributesAndContinueLogin google or phone auth setDefaultsAndContinueNav about to be called")
            // Phone and Google sign-ins skip the Facebook-only steps and continue navigation
            // directly.
            loginPresenter.setDefaultsAndContinueNav(user)
        }
    }

    /**
     * Either outcome carries the login on. On success every Remote Config value is copied as a
     * string into a JSON object and uploaded for this id; on failure continueLoginFromRedis is
     * called with the id instead.
     */
    override fun fetchRemoteConfig(id: String) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) {
                if (it.isSuccessful) {
                    val remoteConfigAll = remoteConfig.all
                    val remoteConfigJson = JsonObject()
                    for (k in remoteConfigAll.entries) {
                        remoteConfigJson.addProperty(k.key, k.value.asString())
                    }

                    loginPresenter.uploadFirebaseValuesToRedis(remoteConfigJson, id)
                } else {
                    loginPresenter.continueLoginFromRedis(id)
                    Timber.e("Fetch Firebase Values failed")
                }
            }
    }

    /**
     * Caches the user and stores its id, then routes. With the tutorial flag unset, a new user who
     * has not agreed to terms goes to WelcomeActivity. A returning user with the required data
     * goes home. Anyone else is handed to continueFirstTimeUserFlow and this screen finishes. With
     * the tutorial completed the user goes home.
     */
    override fun navToNextActivity() {
        Utilities.getSharedInstance().dismissDialog()
        user.setHeightCm(pref)
        loginPresenter.saveUserToCache(user)
        pref.edit {
            remove("user__id")
            putString("user__id", user.id)
        }
        Timber.i(
            "sendReceiptBug navToNextActivity userId on user ${user.id}" +
                ", userId on shared preferences ${pref.getString("user__id", "")}"
        )

        if (!mTutorialSharedPreference.getBoolean("istutorialCompleted", false)) {
            if (!loginPresenter.hasAgreedToTerms() && loginPresenter.isNew(user)) {
                // A stored welcome step of "third" is moved back to "second" before
                // WelcomeActivity opens; any other value is kept. This branch leaves the login
                // screen open.
                if (pref.getString("current_welcome_screen", "") == "third") {
                    pref.edit { putString("current_welcome_screen", "second") }
                }
                val intent = Intent(this, WelcomeActivity::class.java)
                addDeepLinkExtras(intent, this.intent)
                startActivity(intent)
            } else if (loginPresenter.hasRequiredData(user) && !loginPresenter.isNew(user)) {
                navigateToHomeActivity()
            } else {
                loginPresenter.continueFirstTimeUserFlow()
                finish()
            }
        } else {
            navigateToHomeActivity()
        }
    }

    /**
     * Opens the main screen with CLEAR_TOP and finishes this one. Extras from the launching intent
     * are copied across key by key, each only when present, so absent keys are not written as
     * null.
     */
    private fun navigateToHomeActivity() {
        val intent = Intent(applicationContext, NewMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (matchUserId != null) intent.putExtra("match_user_id", matchUserId)
        if (this.intent.hasExtra("match_id")) intent.putExtra(
            "match_id",
            this.intent.getStringExtra("match_id")
        )
        this.intent.getStringExtra("push_type")?.let {
            intent.putExtra("push_type", it)
        }
        if (this.intent.hasExtra("speed_dating_accept")) {
            // From API level TIRAMISU on, the typed getSerializableExtra is used. Older levels use
            // the untyped call with a safe cast, which yields null for a value of another type.
            val deeplink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.intent.getSerializableExtra("speed_dating_accept", SDDeeplink::class.java)
            } else {
                @Suppress("DEPRECATION")
                this.intent.getSerializableExtra("speed_dating_accept") as? SDDeeplink
            }
            intent.putExtra("speed_dating_accept", deeplink)
        }
        if (this.intent.hasExtra("speed_dating_request")) {
            val deeplink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.intent.getSerializableExtra("speed_dating_request", SDDeeplink::class.java)
            } else {
                @Suppress("DEPRECATION")
                this.intent.getSerializableExtra("speed_dating_request") as? SDDeeplink
            }
            intent.putExtra("speed_dating_request", deeplink)
        }
        this.intent.getStringExtra("code")?.let {
            intent.putExtra("code", it)
        }
        if (this.intent.hasExtra("categoryID")) {
            intent.putExtra("categoryID", this.intent.getStringExtra("categoryID"))
        }
        if (this.intent.hasExtra("promocode")) {
            intent.putExtra("promocode", this.intent.getStringExtra("promocode"))
        }
        if (this.intent.hasExtra("editProfile")) {
            intent.putExtra("editProfile", this.intent.getStringExtra("editProfile"))
        }
        if (this.intent.hasExtra("date_id")) {
            intent.putExtra("date_id", this.intent.getStringExtra("date_id"))
        }
        if (this.intent.hasExtra("shared_profile_id")) {
            intent.putExtra("shared_profile_id", this.intent.getStringExtra("shared_profile_id"))
        }
        if (this.intent.hasExtra("shared_profile_expires_at")) {
            intent.putExtra("shared_profile_expires_at", this.intent.getStringExtra("shared_profile_expires_at"))
        }
        if (this.intent.hasExtra("shared_uuid")) {
            intent.putExtra("shared_uuid", this.intent.getStringExtra("shared_uuid"))
        }
        if (this.intent.hasExtra("shared_from_self")) {
            intent.putExtra("shared_from_self", this.intent.getBooleanExtra("shared_from_self", false))
        }

        addDeepLinkExtras(intent, this.intent)
        // call_id is copied as a long; an extra of another type reads as the default 0.
        if (this.intent.hasExtra("call_id")) intent.putExtra("call_id", this.intent.getLongExtra("call_id", 0L))
        Timber.i("User logged in and navigating to Main")
        startActivity(intent)
        finish()
    }

    /**
     * Opens onboarding at the step named by destination, passed as a string extra such as
     * "first_name"; any value not listed falls through to "photo". This activity is not finished.
     */
    override fun openOnboarding(destination: NewOnboardingProfileCompletePercentHandler.Destination) {
        val intent = Intent(this, NewOnboardingMainActivity::class.java)
        addDeepLinkExtras(intent, this.intent)
        val destinationString = when (destination) {
            NewOnboardingProfileCompletePercentHandler.Destination.FIRST_NAME -> "first_name"
            NewOnboardingProfileCompletePercentHandler.Destination.LAST_NAME -> "last_name"
            NewOnboardingProfileCompletePercentHandler.Destination.BIRTH_DATE -> "birth_date"
            NewOnboardingProfileCompletePercentHandler.Destination.EMAIL -> "email"
            NewOnboardingProfileCompletePercentHandler.Destination.HEIGHT -> "height"
            NewOnboardingProfileCompletePercentHandler.Destination.GENDER -> "gender"
            NewOnboardingProfileCompletePercentHandler.Destination.VERIFY -> "verify"
            NewOnboardingProfileCompletePercentHandler.Destination.CHURCH_ACTIVITY -> "church_activity"
            NewOnboardingProfileCompletePercentHandler.Destination.RELATIONSHIP_PLANS -> "relationship_plans"
            NewOnboardingProfileCompletePercentHandler.Destination.HAS_CHILDREN -> "has_children"
            NewOnboardingProfileCompletePercentHandler.Destination.ABOUT_YOU -> "about_you"
            else -> "photo"
        }
        intent.putExtra("destination", destinationString)
        startActivity(intent)
    }

    override fun openMain() {
        navigateToHomeActivity()
    }

    /**
     * The call resolves to the imported two-argument function, not this override, because of the
     * argument count; it passes the shared user and the crashlytics instance.
     */
    override fun crashlyticsUserDetailsUpdation() {
        crashlyticsUserDetailsUpdation(user, crashlytics)
    }

    /**
     * Created at construction, before onCreate, so setup and every callback can use it;
     * crashlytics below is initialised the same way.
     */
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    private val crashlytics = FirebaseCrashlytics.getInstance()
}

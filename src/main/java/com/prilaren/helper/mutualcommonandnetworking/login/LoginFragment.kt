/*
 * Runs the login screen, offering phone, Google one-tap and Facebook sign-in and passing each
 * outcome to the injected presenter. For Google, a button click asks the one-tap client to begin
 * sign-in, launch starts the returned pending intent, and the result callback swaps the Google ID
 * token for a Firebase credential before the presenter checks sign-in. For phone,
 * FireBaseAuthActivity returns an access token that is stored on the presenter before
 * checkSignedIn(PHONE). For Facebook, the SDK button's result reaches the SDK through
 * onActivityResult and the CallbackManager. The presenter answers through updateState, which shows
 * dialogs and sets loader visibility, and through onLoginSuccess, which forwards to interactor
 * only if a host has set it.
 */
package com.prilaren.helper.mutualcommonandnetworking.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.prilaren.helper.mutualcommonandnetworking.R
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.databinding.FragmentLoginBinding
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FireBaseAuthActivity
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrlExpanded
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class LoginFragment : Fragment(), LoginFragmentPresenter.View {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing while no view exists.
     */
    var binding: FragmentLoginBinding? = null

    @Inject
    lateinit var presenter: LoginFragmentPresenter

    @Inject
    lateinit var melviNiaHandler: MelviNiaInteractor

    @Inject
    lateinit var configFile: ConfigFile

    private lateinit var callBackManager: CallbackManager
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val loginWithGoogleResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any result other than RESULT_OK, such as the user cancelling, is ignored without
            // showing the loader or an error.
            try {
                presenter.showLoader()
                // Reads the credential from the returned intent with the same one-tap client that
                // began the flow; this throws ApiException when no credential can be extracted.
                val oneTapClientCredential = oneTapClient.getSignInCredentialFromIntent(result.data)
                val googleIdToken = oneTapClientCredential.googleIdToken
                // Only the Google ID token is passed; the access-token argument is null.
                val firebaseCredential =
                    GoogleAuthProvider.getCredential(googleIdToken, null)
                val firebaseAuth = FirebaseAuth.getInstance()
                // Passing the activity scopes the completion listener to that activity's
                // lifecycle.
                activity?.let {
                    firebaseAuth.signInWithCredential(firebaseCredential)
                        .addOnCompleteListener(it) { task ->
                            if (task.isSuccessful) {
                                presenter.checkSignedIn(LoginMethod.GOOGLE)
                            } else {
                                // A failed Firebase sign-in reports the task's exception message
                                // through the presenter's error path.
                                presenter.onError(R.string.error_issue_persists, null, task.exception?.message)
                            }
                        }
                }
            } catch (e: ApiException) {
                Timber.e(e)
                // The loader shown above is hidden here before the error is reported.
                presenter.hideLoader()
                presenter.onError(R.string.error_issue_persists, null, e.message)
            }
        }
    }
    /**
     * Both a non-null intent and RESULT_OK are required; if the "phone_auth_access_token" extra is
     * missing, nothing happens.
     */
    private val loginWithPhoneResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("phone_auth_access_token")
                    ?.let { accessToken ->
                        presenter.showLoader()
                        // The token must be stored on the presenter before checkSignedIn(PHONE),
                        // which runs next and reads it.
                        presenter.phoneAuthAccessToken = accessToken
                        presenter.checkSignedIn(LoginMethod.PHONE)
                    }
            }
        }

    /**
     * Public and set from outside; onLoginSuccess checks isInitialized, so leaving it unset just
     * skips the callback.
     */
    lateinit var interactor: LoginInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, which onCreateView, onStart and the click listeners use later.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Runs on every view creation, so the callback manager, one-tap client and sign-in request
        // are rebuilt with each new view.
        setup()
        return binding?.root
    }

    private fun setup() {
        setupClickListeners()
        callBackManager = CallbackManager.Factory.create()
        val accessTokenParams = listOf("public_profile", "email")
        binding?.continueWithFb?.visibility = View.GONE
        binding?.facebookLoginButton?.permissions = accessTokenParams
        // Binding the SDK button to this fragment sends its login result back through this
        // fragment's onActivityResult.
        binding?.facebookLoginButton?.setFragment(this)
        binding?.googleAuthButtonWrapper?.googleAuthButton?.visibility = View.VISIBLE

        activity?.let {
            oneTapClient = Identity.getSignInClient(it)
        }
        // Built once per view and reused for every click on the Google button.
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(getString(R.string.dates_google_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every activity result to the Facebook SDK, which ignores request codes that are
        // not its own.
        callBackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setupClickListeners() {
        binding?.privacyPolicy?.setOnClickListener {
            context?.let {
                openUrlExpanded(it, "https://www.app-one.example/appprivacy", "privacy_policy_visited")
            }
        }

        binding?.termsOfService?.setOnClickListener {
            context?.let {
                // The terms URL depends on the configured deep-link host; any other host gets the
                // second URL.
                if (configFile.HOST_FOR_DEEP_LINKS == "app-one.example") {
                    openUrlExpanded(it, "https://www.app-one.example/appterms", "terms_of_service_visited")
                } else {
                    openUrlExpanded(it, "https://app-one.example/datesterms", "terms_of_service_visited")
                }
            }
        }

        binding?.continueWithFb?.setOnClickListener {
            // Records the method for handleExpiredTokenDialogNegativeClick; logging out first
            // makes the button click start a fresh Facebook login instead of reusing a session.
            presenter.setIsPhoneAuth(false)
            LoginManager.getInstance().logOut()
            facebookLoginPerformClick()
        }

        binding?.continueWithPhoneNumber?.setOnClickListener {
            // Marks the phone path so a later expired-token dialog rechecks with
            // LoginMethod.PHONE.
            presenter.setIsPhoneAuth(true)
            context?.let {
                val intent = Intent(it, FireBaseAuthActivity::class.java)
                loginWithPhoneResultLauncher.launch(intent)
            }
        }

        binding?.googleAuthButtonWrapper?.googleAuthButton?.setOnClickListener {
            presenter.setIsGoogleAuth(true)
            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener { result ->
                    launch(result)
                }
                .addOnFailureListener {
                    // Failure to begin sign-in, for example when no Google account is available,
                    // goes to the presenter's error handling, and no intent is launched.
                    presenter.onError(R.string.error_issue_persists, null, it.message)
                }
        }
    }

    fun launch(signInResult: BeginSignInResult) {
        // Wraps the pending intent's sender so the launcher above receives the result.
        val intentRequest = IntentSenderRequest.Builder(signInResult.pendingIntent.intentSender).build()
        loginWithGoogleResultLauncher.launch(intentRequest)
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let {
            val alertDialog = getAlertDialogBuilder(it, dialog)
            // The dialog is dropped, not queued, when the activity is missing, finishing or not
            // running.
            if (activity != null && !activity!!.isFinishing &&
                isRunning(activity!!)
            ) {
                alertDialog.showAlertDialogWithDefaultInsets()
            }
        }
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // Returns null when the fragment is detached and logs the error code and message instead
        // of building a dialog.
        context?.let {
            return getSupportDialog(
                SupportRequest(
                    context = it,
                    dismissCallback = dismissCallback,
                    messageId = messageId,
                    melviNiaHandler = melviNiaHandler,
                    user = getEmptySimpleUser(),
                    customFAQArticleIds = getListOfDatesFAQArticleIds(),
                    fragManager = childFragmentManager,
                    isPremium = false,
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                )
            )
        } ?: run {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            return null
        }
    }

    private fun facebookLoginPerformClick() {
        binding?.facebookLoginButton?.performClick()
    }

    override fun updateState(state: LoginFragmentPresenter.State) {
        // Moves the update to the main thread; if the fragment has no activity, the whole state
        // update is lost.
        activity?.runOnUiThread {
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
            // Loader visibility is applied on every update, whether or not a dialog was shown.
            binding?.loader?.visibility = state.loaderVisibility
        }
    }

    override fun onLoginSuccess() {
        // Tracked before the activity check, so the event is recorded even if the interactor is
        // never called.
        Analytics.track("dates_login_success")
        activity?.runOnUiThread {
            if (::interactor.isInitialized) {
                interactor.onLoginSuccess()
            }
        }
    }

    override fun handleExpiredFbTokenDialogPositiveClick() {
        // Retries Facebook by clicking the SDK button again.
        facebookLoginPerformClick()
    }

    override fun handleExpiredTokenDialogNegativeClick() {
        // Only the phone flag is read: when it is false, the check runs as LoginMethod.GOOGLE.
        if (presenter.getIsPhoneAuth()) {
            presenter.checkSignedIn(LoginMethod.PHONE)
        } else {
            presenter.checkSignedIn(LoginMethod.GOOGLE)
        }
    }
}

/*
 * Lets a signed-in user add a phone or Google login to their account, or choose to skip. onCreate
 * injects dependencies, builds the Google One Tap request, starts loading the user and premium
 * state, and then renders the Compose screen. onStart registers two result launchers. One handles
 * the phone-auth activity result; the other turns a One Tap result into a Firebase credential and
 * links it to the current Firebase user. Either success opens the confirm dialog in its success
 * mode, and failures go to presenter.onError. updateState shows any AlertDialog carried in a
 * presenter state, and getSupportModal builds the support dialog from the loaded user or an empty
 * one.
 */
package com.prilaren.linkAccounts

import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.TitleAndSubtitle
import com.prilaren.dialogFragments.ComposeConfirmActionDialogFragment
import com.prilaren.dialogFragments.LinkAccountInteractor
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.CommonConstants
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FireBaseAuthActivity
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.listOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts both as the presenter's View (updateState, closeLinkAccount) and as the
 * LinkAccountInteractor handed to the confirm dialogs, so those dialogs can reach back into this
 * activity.
 */
class LinkAccountsActivity() : FragmentActivity(), LinkAccountInteractor,
    LinkAccountsPresenter.View {

    @Inject lateinit var presenter: LinkAccountsPresenter
    @Inject lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject lateinit var premiumHandler: PremiumHandler
    @Inject lateinit var melviNiaHandler: MelviNiaHandler

    /**
     * Nullable because these are only assigned in onStart; the launch calls use safe calls, so a
     * tap before registration does nothing.
     */
    private var phoneAuthResultLauncher: ActivityResultLauncher<Intent>? = null
    private var loginWithGoogleResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Assigned in setup before any button exists; signInWithGoogle and the Google result callback
     * both depend on it.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    /**
     * Filled asynchronously by the getUser callback, so it may still be uninitialized when a
     * support modal is requested; getSupportModal checks ::user.isInitialized and falls back to an
     * empty user.
     */
    lateinit var user: SimpleUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeScreen(this)
        setLightStatusBar(this)
        // Must run before setup, which reads the injected presenter, simpleUserHandler and
        // premiumHandler; touching them earlier would throw an uninitialized lateinit error.
        AndroidInjection.inject(this)

        setup()

        setContent {
            Preview()
        }
    }

    private fun setup() {
        oneTapClient = Identity.getSignInClient(this)
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    // Your server's client ID, not your Android client ID.
                    .setServerClientId(getString(R.string.mutual_google_client_id))
                    // Show all accounts, not only those previously used to sign in.
                    .setFilterByAuthorizedAccounts(false)
                    .build())
            .build()

        // get user
        simpleUserHandler.getUser(presenter.userId) {
            // Runs whenever the handler calls back, which may be after the screen is already
            // shown.
            user = it
        }

        // get premium
        premiumHandler.getPremium()
    }

    override fun onStart() {
        super.onStart()
        // Each onStart registers a fresh launcher and replaces the field, so the latest
        // registration is the one used by openFirebaseAuthScreen.
        phoneAuthResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == CommonConstants.customResult.result_account_linked) {
                    openLinkSuccess()
                }
            }

        loginWithGoogleResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                try {
                    // Reading the credential can throw ApiException, which the catch below reports
                    // through the presenter.
                    val credential = oneTapClient.getSignInCredentialFromIntent(result.data)
                    val googleIdToken = credential.googleIdToken
                    // Passing null as the second argument builds the Firebase credential from the
                    // Google ID token alone, with no access token.
                    val firebaseCredential = GoogleAuthProvider.getCredential(googleIdToken, null)
                    val firebaseAuth = FirebaseAuth.getInstance()
                    val firebaseAuthUser = firebaseAuth.currentUser
                    // If there is no current Firebase user, the safe calls skip linking entirely,
                    // so neither success nor an error is reported.
                    firebaseAuthUser?.linkWithCredential(firebaseCredential)
                        ?.addOnCompleteListener(this) { task ->
                            if (task.isSuccessful) {
                                openLinkSuccess()
                            } else {
                                // Handle errors
                                presenter.onError(
                                    R.string.error_issue_persists, null, task.exception?.message
                                )
                            }
                        }
                } catch (e: ApiException) {
                    Timber.e(e)
                    presenter.onError(R.string.error_issue_persists, null, e.message)
                }
            }
        }
    }

    /**
     * Despite its name and preview annotations, this is the real screen content that onCreate
     * passes to setContent. The phone and Google buttons start the two linking paths, and the skip
     * button asks for confirmation.
     */
    @Composable
    @Preview(heightDp = 1000)
    @Preview(heightDp = 1000, uiMode = UI_MODE_NIGHT_YES)
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(R.string.link_account_update_account),
                        modifier = Modifier.padding(top = 50.dp),
                        style = AppTheme.typography.h8
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_link_accounts),
                        contentDescription = null,
                        modifier = Modifier.padding(top = AppTheme.spaces.large)
                    )

                    val dialogConfig = TitleSubtitleItem(
                        titleId = R.string.link_account_add_login,
                        titleTextAlign = TextAlign.Left,
                        titleStartPadding = 24.dp,
                        titleEndPadding = 24.dp,
                        subtitleId = R.string.link_account_description,
                        subtitleTextAlign = TextAlign.Left,
                        subtitleStartPadding = 24.dp,
                        subtitleEndPadding = 24.dp
                    )
                    TitleAndSubtitle(dialogConfig)

                    ButtonGroup(
                        listOf(
                            ButtonItem(
                                titleId = R.string.link_account_phone,
                                onClick = { openFirebaseAuthScreen() },
                                buttonType = ButtonTypes.ACCENT_2
                            ),
                            ButtonItem(
                                titleId = R.string.link_account_google,
                                onClick = { signInWithGoogle() },
                                buttonType = ButtonTypes.GOOGLE
                            )
                        )
                    )

                    // The weighted spacer takes all leftover height in the column, which pushes
                    // the skip button to the bottom padding.
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )

                    ButtonBasedOnType(
                        item = ButtonItem(
                            titleId = R.string.link_accounts_skip,
                            onClick = { openConfirmSkip() },
                            buttonType = ButtonTypes.LIGHT_GREY_TEXT
                        ),
                        modifier = Modifier.padding(bottom = 60.dp)
                    )
                }
            }
        }
    }

    @Composable
    @Preview(uiMode = UI_MODE_NIGHT_YES)
    @Preview
    fun ToolsPreview() {
        // Wraps the screen content for the tooling previews; Preview already applies AppPreview
        // itself, so the wrapper is nested.
        AppPreview { Preview() }
    }

    internal fun openFirebaseAuthScreen() {
        val intent = Intent(this, FireBaseAuthActivity::class.java)
        // Marks this launch as account linking; the result it returns is judged by the launcher
        // callback in onStart.
        intent.putExtra("is_linking_account", true)
        phoneAuthResultLauncher?.launch(intent)
    }

    internal fun signInWithGoogle() {
        // beginSignIn is asynchronous; on success its pending intent is launched, and on failure
        // the exception message goes to presenter.onError with the generic persistent-issue
        // string.
        oneTapClient.beginSignIn(signInRequest)
            .addOnSuccessListener { result ->
                launch(result)
            }
            .addOnFailureListener { e ->
                presenter.onError(R.string.error_issue_persists, null, e.message)
            }
    }

    private fun launch(signInResult: BeginSignInResult) {
        // Wraps the One Tap pending intent's IntentSender so the StartIntentSenderForResult
        // launcher registered in onStart can receive the result.
        loginWithGoogleResultLauncher?.launch(
            IntentSenderRequest.Builder(signInResult.pendingIntent.intentSender).build()
        )
    }

    internal fun openConfirmSkip() {
        // Uses the dialog's default type, which here serves as the skip confirmation; setting this
        // activity as interactor lets the dialog call back, for example to closeLinkAccount.
        val f = ComposeConfirmActionDialogFragment.newInstance()
        f.linkAccountInteractor = this
        f.show(this.supportFragmentManager, "confirm_skip")
    }

    private fun openLinkSuccess() {
        val f = ComposeConfirmActionDialogFragment.newInstance()
        f.linkAccountInteractor = this
        f.type = ComposeConfirmActionDialogFragment.ConfirmTypes.LINK_ACCOUNT_SUCCESS
        // Shares the "confirm_skip" tag with the skip dialog, so both dialogs are identified by
        // the same fragment tag.
        f.show(this.supportFragmentManager, "confirm_skip")
    }

    //region View events
    override fun closeLinkAccount() {
        // The only exit from this screen, because the back press is swallowed below.
        finish()
    }

    override fun updateState(state: LinkAccountsPresenter.State) {
        // Posted to the UI thread so the presenter may deliver states from any thread.
        this.runOnUiThread {
            // open alert
            if (state.dialog is AlertDialog) {
                // Only AlertDialog states produce UI here; any other dialog value is ignored.
                this.showAlertDialog(state.dialog as AlertDialog)
            }
        }
    }
    //endregion

    //region View actions
    private fun showAlertDialog(dialog: AlertDialog) {
        val dialogBuilder = getAlertDialogBuilder(this, dialog)
        // The builder is created regardless, but the dialog is shown only while the activity is
        // running and not finishing, so a late state after finish shows nothing.
        if (!this.isFinishing && this.isRunning()) {
            dialogBuilder.showAlertDialogWithDefaultInsets()
        }
    }
    //endregion

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ) = getSupportDialog(
            SupportRequest(
                messageId = messageId,
                context = this,
                dismissCallback = dismissCallback,
                melviNiaHandler = melviNiaHandler,
                user = if (::user.isInitialized) user else getEmptySimpleUser(),
                customFAQArticleIds = listOfPrilaRenFAQArticleIds,
                fragManager = supportFragmentManager,
                isPremium = premiumHandler.isPremium(),
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )

    // Don't allow back press
    override fun onBackPressed() {}
}

/*
 * Runs one onboarding step where the user types a free-text value for a ProfileScreen taken from
 * the navigation arguments. The fragment is the passive view of OnboardingEditTextPresenter. Each
 * text change goes to the presenter, which calls back with State objects and enable/disable calls
 * that drive the loader, the field, dialogs and the continue and skip buttons. Forward navigation
 * goes through onForward, whether it comes from the fragment's continue button or from the host's
 * forward control. Host calls only happen when onAttach found an OnboardingInteractor, so each use
 * first checks that containingActivity is initialized.
 */
package com.prilaren.newOnboardingV2.editText

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.onLastScreenViewed
import com.prilaren.databinding.FragmentEditTextBinding
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.setRequired
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class OnboardingEditTextFragment  @Inject constructor() : Fragment(),
    OnboardingEditTextPresenter.View {
    //region Dependencies
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var presenter: OnboardingEditTextPresenter

    //endregion
    private var screen: ProfileScreen? = null

    //region UI
    lateinit var binding: FragmentEditTextBinding
    /**
     * Holds the last dialog actually shown. showAlertDialog compares against it by identity, so
     * repeated updateState calls carrying the same dialog instance do not open stacked copies.
     */
    private var shownDialog: AlertDialog? = null

    //endregion
    lateinit var containingActivity: OnboardingInteractor

    /**
     * Filled asynchronously by the getUser callback in setup. getSupportModal checks isInitialized
     * and uses an empty user if the callback has not arrived yet.
     */
    lateinit var user: SimpleUser

    //region Lifecycle Methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inject this fragment under dagger
        AndroidSupportInjection.inject(this)
        // Injection runs before inflation and setup because setup immediately uses the presenter
        // and the injected handlers.
        binding = FragmentEditTextBinding.inflate(inflater, container, false)
        setup()
        return binding.root
    }

    private fun setup() {
        binding.value.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // On API R and above, the root's bottom padding tracks the keyboard (IME) inset. An 800 px
        // keyboard gives 800 px of padding, and a hidden one gives 0. Older versions leave padding
        // untouched. The insets are returned unconsumed.
        binding.root.setOnApplyWindowInsetsListener { rootView, windowInsets ->
            // Set padding for the bottom of the root view when keyboard is up
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imeHeight = windowInsets!!.getInsets(WindowInsets.Type.ime()).bottom
                binding.root.setPadding(0, 0, 0, imeHeight)
                val gestureInsets = windowInsets!!.getInsets(WindowInsets.Type.ime() or WindowInsets.Type.systemGestures())
            }


            // Return the window insets for other views to handle, if needed
            windowInsets
        }
        // The presenter receives the screen before getUser is called. The continue button starts
        // disabled until the presenter enables it. setupLayout runs only after screen is assigned
        // because it returns early on null.
        arguments?.let {
            val args = OnboardingEditTextFragmentArgs.fromBundle(it)
            screen = args.screen

            screen?.let {
                disableContinueButton()
                presenter.screen = it
                presenter.getUser()
                setupLayout()
            }
        }


        // onAttach runs before onCreateView, so containingActivity is already set here when the
        // host implements the interface. Title and icon are applied only when the screen defines
        // them. The host's forward counter is hidden, and its forward action is routed to
        // onForward.
        if (::containingActivity.isInitialized) {
            this.screen?.let { screen ->

                screen.headerTitleId?.let {
                    containingActivity.setTitle(resources.getString(it))
                }
                screen.headerIcon30Id?.let {
                    containingActivity.setIcon(it)
                }
            }
            containingActivity.showHideForwardCount(false)
            containingActivity.setOnForwardCompletionHandler {
                onForward()
            }
        }
        setupClickListeners()
        binding.value.requestFocus()
        binding.value.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: String) {
                presenter.onValueChanged(s)
            }
        })
        // Uses presenter.userId, so it must run after the presenter has been given the screen.
        simpleUserHandler.getUser((presenter.userId)) { simpleUser: SimpleUser ->
            user = simpleUser
        }
        premiumHandler.getPremium()
    }

    private fun onSave() {
        presenter.doSave()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    /**
     * Stops the presenter and the premium handler together. The presenter is restarted in onStart,
     * while premium is only fetched once in setup.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    //endregion
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement OnboardingInteractor, containingActivity stays
        // uninitialized and every host call in this class is skipped.
        if (context is OnboardingInteractor) {
            containingActivity = context
        }

    }

    //region Utility Code
    internal fun onForward() {
        // An edited value goes to the presenter's save. An untouched value skips saving and
        // continues directly.
        if (presenter.valueWasEdited)
            onSave()
        else
            onContinue()
    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener {
            onForward()
        }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // A dialog already shown is not shown again by later state updates.
        if (dialog === shownDialog) return
        // The dialog is shown only with a context and an activity that is neither finishing nor
        // stopped. shownDialog is set only on that path, so a dialog skipped while the activity
        // was stopped can still be shown by a later update.
        context?.let {
            val builder = com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder( it, dialog)
            activity?.let {
                if (!it.isFinishing) {
                    if (it.isRunning()) {
                        shownDialog = dialog
                        builder?.showAlertDialogWithDefaultInsets()
                    }
                }
            }
        }
    }

    private fun setupLayout() {
        val screenModel = screen ?: return
        setRequired(screenModel, binding.titleContainer.requiredLabel)

        screenModel.titleId?.let {
            binding.titleContainer.titleLabel.text = getString(it)
        }

        screenModel.subtitleId?.let {
            binding.subtitle.text = getString(it)
        }

        screenModel.hintId?.let {
            binding.value.hint = getString(it)
        }
    }
    //endregion
    //region PresenterView implementation
    override fun updateState(state: OnboardingEditTextPresenter.State) {
        (activity)?.let {
            // Presenter callbacks may come off the main thread, so view changes are posted to the
            // UI thread. Nothing happens when the fragment has no activity.
            it.runOnUiThread {
                binding.loader.visibility = state.loaderVisibility
                // The text is replaced only when it differs. Setting identical text would reset
                // the cursor and fire the text watcher, sending the same value back to the
                // presenter.
                if(state.value != binding.value.text.toString())
                    binding.value.setText(state.value)
                // The type check also covers a null dialog and smart-casts it for showAlertDialog.
                if (state.dialog is AlertDialog) {
                    showAlertDialog(state.dialog)
                }
            }
        }
    }

    /**
     * Enabling makes continue fully opaque and greys out and disables skip, since a value is now
     * present. The host's forward action is re-registered and enabled.
     */
    override fun enableContinueButton() {
        (activity)?.let {
            it.runOnUiThread {
                binding.continueButton.isEnabled = true
                binding.continueButton.alpha = 1f
                binding.skipButton.isEnabled = false
                binding.skipButton.setTextColor(ContextCompat.getColor(it, R.color.textDisabled))
                if (::containingActivity.isInitialized) {
                    containingActivity.setOnForwardCompletionHandler {
                        onForward()
                    }
                    containingActivity.enableForward()
                }
            }
        }
    }

    override fun disableContinueButton() {
        (activity)?.let {
            it.runOnUiThread {
                binding.continueButton.isEnabled = false
                binding.continueButton.alpha = .5f
                // For a required screen, the host's forward control is disabled and skip is
                // hidden. For an optional screen, skip is enabled in the primary colour and the
                // host's forward stays enabled, so the user can move on without a value. With no
                // screen, only the continue button changes.
                screen?.let { screenTmp ->
                    if (screenTmp.required) {
                        if (::containingActivity.isInitialized) {
                            containingActivity.disableForward()
                        }
                        binding.skipButton.visibility = View.INVISIBLE
                        if (::containingActivity.isInitialized) containingActivity.setOnForwardCompletionHandler {
                            onForward()
                        }

                    } else {
                        binding.skipButton.isEnabled = true
                        binding.skipButton.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.primary_color
                            )
                        )
                        if (::containingActivity.isInitialized) {
                            containingActivity.enableForward()
                        }
                        if (::containingActivity.isInitialized) containingActivity.setOnForwardCompletionHandler {
                            onForward()
                        }
                    }
                }
            }
        }
    }

    override fun onContinue() {
        // On the last screen, the presenter's preferences are passed to onLastScreenViewed before
        // the host finishes the new-user flow. Otherwise the host simply advances.
        if (screen?.isLastScreen == true) {
            onLastScreenViewed(
                pref = presenter.pref
            )
            if (::containingActivity.isInitialized) containingActivity.onNewUserFlowFinish()
        } else {
            if (::containingActivity.isInitialized) containingActivity.onContinue()
        }
    }

    override fun getSupportModal(
        @StringRes messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // With a context, returns a support dialog built from the message, the loaded user (or an
        // empty one), the FAQ article ids, premium status and the error details. Without a
        // context, the error code and message are only logged and null is returned.
        context?.let { context ->
            return getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = context,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    user = if (::user.isInitialized) user else getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    fragManager = childFragmentManager,
                    isPremium = premiumHandler.isPremium(),
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        } ?: Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")

        return null

    }

    //endregion

}

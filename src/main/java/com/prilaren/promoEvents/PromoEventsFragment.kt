/*
 * Runs the screen where a user enters a promo code: the fragment draws what it is given and
 * forwards input, while the injected presenter checks and redeems the code. onCreateView injects
 * dependencies, inflates the binding and calls setup, which reads the navigation arguments,
 * pre-fills the code, wires listeners and starts the user and premium fetches. Each edit goes to
 * presenter.onCodeChanged and Continue goes to validatePromoCode. The presenter answers through
 * updateState and the open...Frag methods, whose child dialogs call back into redeem,
 * seePremiumFeatures, visitSupport or contactSupport. The binding is cleared in onDestroyView, so
 * every view access uses safe calls.
 */
package com.prilaren.promoEvents

import android.os.Bundle
import android.content.SharedPreferences
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.prilaren.C
import com.prilaren.R
import com.prilaren.databinding.ActivityPromoEventsBinding
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Besides the presenter's View, it implements the four dialog interactor interfaces, so each
 * result dialog can be handed this fragment as its interactor.
 */
class PromoEventsFragment : Fragment(), PromoEventsPresenter.View, PromoConfirmRedemptionInteractor,
    PromoRedemptionSuccessInteractor, PromoAlreadyHaveMutualUpInteractor, PromoInvalidCodeInteractor {

    private lateinit var navController: NavController
    /**
     * Assigned later by the getUser callback in setup, so it may still be unset; getSupportModal
     * checks isInitialized before reading it.
     */
    lateinit var user: SimpleUser
    /**
     * These three stay null when no arguments are passed; the dialogs receive "" in place of a
     * null photo URL or first name.
     */
    private var profilePicPhotoUrl: String? = null
    private var firstName: String? = null
    private var promoCode: String? = null
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject lateinit var premiumHandler: PremiumHandler
    @Inject lateinit var presenter: PromoEventsPresenter
    @Inject lateinit var melviNiaHandler: MelviNiaHandler
    /**
     * Injected under a name; it holds "" until injection runs and is the id contactSupport
     * fetches, while setup fetches presenter.userId.
     */
    @Inject @field:Named("user__id") @JvmField var signedInUserId = ""
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: ActivityPromoEventsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            // Set only when a context is attached at this point.
            exitTransition = TransitionInflater.from(it).inflateTransition(R.transition.slide_left)
        }

        activity?.setLightStatusBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must come before setup(), which uses the presenter and both handlers right
        // away.
        AndroidSupportInjection.inject(this)
        this.binding = ActivityPromoEventsBinding.inflate(inflater, container, false)
        setup()
        return this.binding?.root
    }

    private fun setup() {
        navController = findNavController()
        setArguments()

        // Turn off keyboard suggestions for the code field
        this.binding?.promoCodeValue?.let {
            it.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        }

        // setText runs before setupEditTexts adds the watcher, so the watcher misses the
        // pre-filled code and the presenter is told directly.
        if (promoCode != null) {
            this.binding?.promoCodeValue?.setText(promoCode)
            presenter.onCodeChanged(promoCode!!)
        } else {
            // No code was passed in, so the user has to enter one first
            presenter.disableContinueButton()
        }

        setupClickListeners()
        setupEditTexts()

        // Fetch user data
        simpleUserHandler.getUser(presenter.userId) {
            this.user = it
        }

        // Fetch premium status
        premiumHandler.getPremium()
    }

    private fun setArguments() {
        arguments?.let {
            // Each line parses the bundle again; the fields keep their earlier values when
            // arguments are null.
            profilePicPhotoUrl = PromoEventsFragmentArgs.fromBundle(it).photoUrl
            firstName = PromoEventsFragmentArgs.fromBundle(it).firstName
            promoCode = PromoEventsFragmentArgs.fromBundle(it).promoCode
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Clears the bundle before the superclass writes its state, so entries already in it are
        // not carried over.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Promo Events Screen", null) }
        // Paired with presenter.onStop in onStop, so the presenter is started only while the
        // fragment is visible.
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Focuses the code field on every resume.
        this.binding?.promoCodeValue?.requestFocus()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }


    private fun finish() {
        navController.popBackStack()
    }

    private fun setupClickListeners() {
        // Close button
        this.binding?.close?.setOnClickListener {
            finish()
        }

        this.binding?.help?.setOnClickListener {
        }

        this.binding?.continueButton?.setOnClickListener {
            // The result comes back later through updateState or one of the open...Frag methods.
            presenter.validatePromoCode()
        }
    }

    private fun setupEditTexts() {
        this.binding?.promoCodeValue?.addTextChangedListener(object: SimpleTextWatcher() {
            override fun onTextChanged(code: String) {
                presenter.onCodeChanged(code)
            }
        })
    }

    /**
     * Shows the modal only when a context and an activity are present and the activity is running
     * and not finishing; otherwise it is dropped.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
            // Show modal
        context?.let {
            activity?.let { activity ->
                val alertDialogBuilder = it.getAlertDialogBuilder(dialog)
                if (!activity.isFinishing && activity.isRunning()) {
                    alertDialogBuilder.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    override fun updateState(state: PromoEventsPresenter.State) {
        // Runs the update on the UI thread so the presenter can call from any thread; with no
        // activity the whole state is skipped.
        activity?.runOnUiThread {
            // Show loader
            this.binding?.loader?.visibility = state.loaderVisibility

            // Show modal
            if (state.dialog is AlertDialog) {
                // The is-check smart-casts the dialog, so a null dialog shows nothing.
                showAlertDialog(state.dialog)
            }

            // Enable or disable continue button
            if (state.continueButtonEnabled) {
                this.binding?.continueButton?.isEnabled = true
                this.binding?.continueButton?.alpha = 1.0F
            } else {
                this.binding?.continueButton?.isEnabled = false
                this.binding?.continueButton?.alpha = 0.5F
            }
        }
    }

    /**
     * Each open...Frag method builds a dialog, fills its fields before show, sets this fragment as
     * interactor and adds it to childFragmentManager under its own tag.
     */
    override fun openRedeemConfirmationFrag() {
        val redeemConfirmation = PromoConfirmRedemptionDialogFragment.newInstance()
        redeemConfirmation.photoUrl = profilePicPhotoUrl ?: ""
        redeemConfirmation.firstName = firstName ?: ""
        redeemConfirmation.interactor = this
        // The description is read from the presenter's state at opening time, not kept in sync
        // later.
        redeemConfirmation.subscriptionDescription = presenter.state.subscriptionDescription
        val supportFragmentManager = childFragmentManager
        redeemConfirmation.show(supportFragmentManager, "promo_confirm")
    }

    override fun openRedeemSuccessFrag() {
        val redeemConfirmationSuccess = PromoRedemptionSuccessDialogFragment.newInstance()
        redeemConfirmationSuccess.photoUrl = profilePicPhotoUrl ?: ""
        redeemConfirmationSuccess.interactor = this
        redeemConfirmationSuccess.subscriptionDescription = presenter.state.subscriptionDescription
        val supportFragmentManager = childFragmentManager
        redeemConfirmationSuccess.show(supportFragmentManager, "promo_redeem_success")
    }

    override fun openInvalidPromoCodeFrag() {
        val invalidPromoCode = PromoInvalidCodeDialogFragment.newInstance()
        invalidPromoCode.photoUrl = profilePicPhotoUrl ?: ""
        invalidPromoCode.interactor = this
        val supportFragmentManager = childFragmentManager
        invalidPromoCode.show(supportFragmentManager, "promo_invalid_code")
    }

    override fun openAlreadyHasMutualFrag() {
        val alreadyHaveMutualUp = PromoAlreadyHaveMutualUpDialogFragment.newInstance()
        alreadyHaveMutualUp.photoUrl = profilePicPhotoUrl ?: ""
        alreadyHaveMutualUp.firstName = firstName ?: ""
        alreadyHaveMutualUp.interactor = this
        val supportFragmentManager = childFragmentManager
        alreadyHaveMutualUp.show(supportFragmentManager, "promo_already_have_mutual_up")
    }

    private fun showCantOpenLinkError() {
        // Sends the failure through the presenter so it follows the same path as other errors.
        presenter.onError(R.string.error_cant_open_url, null, "can't open already have mutual up link")
    }

    override fun redeem() {
        presenter.redeemPromoCode()
    }

    /**
     * Leaving the dialog here only pops this screen off the back stack.
     */
    override fun seePremiumFeatures() {
        finish()
    }

    override fun visitSupport() {
        context?.let {
            // openUrl returns false when the link cannot be opened, which raises the error; with
            // no context nothing happens.
            if (!openUrl(it, C.socialMediaLinks.alreadyHaveMutualUp, "pioneer_day_sale_faq_visited")) {
                showCantOpenLinkError()
            }
        }
    }

    override fun contactSupport() {
        // Fetches the signed-in user first, then shows help only if the fragment still has a
        // context when the callback runs.
        simpleUserHandler.getUser(signedInUserId) { simpleUser ->
            context?.let { ctx ->
                melviNiaHandler.showBeaconHelp(
                    premiumHandler.isPremium(),
                    simpleUser,
                    ctx,
                    false,
                    "Promo code invalid",
                    null,
                    true,
                    null,
                    childFragmentManager
                )
            }
        }
    }

    /**
     * Returns a support dialog built from the current context, user and premium flag; with no
     * context it logs the codes and returns null.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: (() -> Unit),
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        context?.let {
            return getSupportDialog(SupportRequest(
                messageId = messageId,
                context = it,
                dismissCallback = dismissCallback,
                melviNiaHandler = melviNiaHandler,
                user = if (::user.isInitialized) user else getEmptySimpleUser(),
                customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                fragManager = childFragmentManager,
                isPremium = premiumHandler.isPremium(),
                errorCode = errorCode,
                errorMessage = errorMessage
            ))
        }
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }
}

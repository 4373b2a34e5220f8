/*
 * Shows a full-screen dialog about boosts whose only action opens an FAQ link, and routes a failed
 * link open into a support dialog through the presenter. The flow is: the link fails, the fragment
 * calls presenter.onError, the presenter asks this fragment for a support modal through
 * getSupportModal, stores it in its state and pushes it back through updateState, and the fragment
 * then shows it. Injection, binding and the user and premium fetches all start in onCreateView.
 * The presenter only delivers state between onStart and onStop.
 */
package com.prilaren.dialogFragments.learnMoreAboutBoosts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.C
import com.prilaren.R
import com.prilaren.databinding.DialogLearnMoreAboutBoostsBinding
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class LearnMoreAboutBoostsDialogFragment : DialogFragment(), LearnMoreAboutBoostsPresenter.View {
    companion object {
        fun newInstance() = LearnMoreAboutBoostsDialogFragment()
    }

    /**
     * Injected fields are filled by AndroidSupportInjection.inject in onCreateView and must not be
     * read before that call.
     */
    @Inject
    lateinit var presenter: LearnMoreAboutBoostsPresenter
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler
    @Inject
    lateinit var premiumHandler: PremiumHandler
    /**
     * Set in onCreateView and cleared in onDestroy, so every access goes through a safe call.
     */
    var binding: DialogLearnMoreAboutBoostsBinding? = null
    /**
     * Assigned asynchronously by the getUser callback in setup, so getSupportModal checks
     * isInitialized before reading it.
     */
    lateinit var user: SimpleUser

    /**
     * Committing with state loss allowed keeps show from failing when it is called after the host
     * saved its state; any IllegalStateException that still occurs is sent to Crashlytics instead
     * of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the presenter push its current state again, so a dialog still held in state is
        // shown again when the fragment restarts.
        presenter.onStart()
        // A match-parent window with a transparent background lets the layout root fill the screen
        // and act as the tap-outside area that setup wires to dismiss.
        this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.dialog?.window?.setDefaultWindowInsets()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must happen before setup, which reads presenter and the handlers, and before
        // onStart, which runs later.
        AndroidSupportInjection.inject(this)
        binding = DialogLearnMoreAboutBoostsBinding.inflate(inflater, container, false)
        // requestFeature only works before the window's content is set, and the fragment's view is
        // attached to the dialog after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        setup()
        return binding?.root
    }

    private fun setup() {
        binding?.close?.setOnClickListener { dismiss() }
        binding?.root?.setOnClickListener { dismiss() }
        // An empty listener consumes taps on the inner container, so they don't reach the root and
        // dismiss the dialog.
        binding?.containerView?.setOnClickListener {}
        binding?.learnMore?.setOnClickListener {
            context?.let {
                if (!openUrl(it, C.socialMediaLinks.boostFAQ, "boosts_faq_viewed")) {
                    showCantOpenLinkError()
                }
            }
        }
        // The user arrives later through the callback. Until then, support requests fall back to
        // an empty user.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }
        // The premium status fetched here is read by isPremium in getSupportModal.
        // premiumHandler.onStop is called in onStop.
        premiumHandler.getPremium()
    }

    override fun onStop() {
        super.onStop()
        // After this the presenter keeps accepting state changes but stops forwarding them to the
        // view until the next onStart.
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun showCantOpenLinkError() {
        presenter.onError(
            R.string.error_cant_open_url,
            errorCode = null,
            errorMessage = "can't open learn more about boosts link"
        )
    }

    /**
     * Builds the support dialog from a SupportRequest with the current context, user and premium
     * flag. When the fragment has no context, it only logs the codes and returns null, and the
     * presenter then stores a null dialog, so nothing is shown.
     */
    override fun getSupportModal(@StringRes messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog? {
        context?.let { context ->
            return getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = context,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    user = if (this::user.isInitialized) user else getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    fragManager = this.childFragmentManager,
                    isPremium = premiumHandler.isPremium(),
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        } ?: run {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            return null
        }
    }

    /**
     * The builder is only shown while the activity is neither finishing nor stopped, which avoids
     * showing a window on an activity that is going away.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        activity?.let { activity ->
            getAlertDialogBuilder(activity, dialog).let { builder ->
                if (!activity.isFinishing && activity.isRunning()) {
                    builder.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    /**
     * Hops to the UI thread because the presenter may call this from any thread. Only an
     * AlertDialog is shown; a null dialog or any other Dialog type is ignored.
     */
    override fun updateState(state: LearnMoreAboutBoostsPresenter.State) {
        activity?.runOnUiThread {
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
        }
    }
}

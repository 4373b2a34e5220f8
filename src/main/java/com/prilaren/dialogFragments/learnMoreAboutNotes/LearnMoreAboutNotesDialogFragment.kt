/*
 * Shows a full-screen dialog with formatted text about notes and a button that opens the notes FAQ
 * link. Dependencies are injected in onCreateView before setup wires the click handlers, starts
 * loading the user and requests premium status. Link failures go to the presenter, which calls
 * back into getSupportModal to build a support dialog and stores it as state. The presenter pushes
 * state through updateState only between onStart and onStop, and updateState shows any AlertDialog
 * on the UI thread.
 */
package com.prilaren.dialogFragments.learnMoreAboutNotes

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.C
import com.prilaren.R
import com.prilaren.databinding.DialogLearnMoreAboutNotesBinding
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.boldText
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import javax.inject.Inject

class LearnMoreAboutNotesDialogFragment : DialogFragment(), LearnMoreAboutNotesPresenter.View {

    companion object {
        fun newInstance() = LearnMoreAboutNotesDialogFragment()
    }

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler
    @Inject
    lateinit var presenter: LearnMoreAboutNotesPresenter
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject
    lateinit var premiumHandler: PremiumHandler

    var binding: DialogLearnMoreAboutNotesBinding? = null

    lateinit var user: SimpleUser

    /**
     * Commits with commitAllowingStateLoss so showing after the host saved its state doesn't
     * throw; an IllegalStateException from the transaction is recorded to Crashlytics instead of
     * crashing.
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
        // Marks the presenter started and replays the current state, so an error dialog stored
        // while stopped is shown now.
        presenter.onStart()
        val dialog = dialog
        if (dialog != null) {
            // A match-parent window with a transparent background lets the layout draw its own
            // backdrop over the whole screen, which the root click handler uses as the outside
            // area.
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setDefaultWindowInsets()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before setup, which uses the injected handlers and presenter; reading an
        // uninjected lateinit field throws.
        AndroidSupportInjection.inject(this)
        binding = DialogLearnMoreAboutNotesBinding.inflate(inflater, container, false)
        val dialog = dialog
        // Requested before the content view is attached, because a window rejects feature requests
        // after its content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        setup()
        return binding?.root
    }

    private fun setup() {
        binding?.close?.setOnClickListener {
            dismiss()
        }

        // The root fills the window, so a tap anywhere outside containerView dismisses the dialog.
        binding?.root?.setOnClickListener {
            dismiss()
        }

        binding?.containerView?.setOnClickListener {
            // Consumes clicks so that taps inside the container don't reach the root and dismiss the dialog.
        }

        val adapter = binding?.noteDesc
        adapter?.text = boldText(arrayListOf(
            getString(R.string.learn_more_about_notes_desc1),
            getString(R.string.learn_more_about_notes_desc2),
            getString(R.string.learn_more_about_notes_desc3)
        ), 1, listOf(0))

        // openUrl returns false when the link can't be opened, and that failure becomes a support
        // modal through the presenter.
        binding?.learnMore?.setOnClickListener {
            context?.let { context ->
                var succeeded = openUrl(context, C.socialMediaLinks.notesFAQ, "notes_faq_viewed")
                if (!succeeded) {
                    showCantOpenLinkError()
                }
            }
        }

        // The user arrives asynchronously, so an error can be raised before this assignment;
        // getSupportModal checks for that.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }

        premiumHandler.getPremium()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing the binding releases the views; every use goes through safe calls, so later
        // callbacks do nothing.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // While stopped, state changes are kept in the presenter and shown on the next onStart.
        presenter.onStop()
        premiumHandler.onStop()
    }

    private fun showCantOpenLinkError() {
        presenter.onError(
            R.string.error_cant_open_url,
            null,
            "can't open learn more about notes link"
        )
    }

    /**
     * Returns null when the fragment has no context; the error is then only logged, and the
     * presenter stores a null dialog, so nothing is shown.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? = context?.let { context ->
        val topArticles = getListOfPrilaRenFAQArticleIds()
        getSupportDialog(
            SupportRequest(
                messageId = messageId,
                context = context,
                dismissCallback = dismissCallback,
                melviNiaHandler = melviNiaHandler,
                user = if (this::user.isInitialized) {
                    user
                } else {
                    getEmptySimpleUser()
                },
                customFAQArticleIds = topArticles,
                fragManager = childFragmentManager,
                isPremium = premiumHandler.isPremium(),
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )
    } ?: run {
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        null
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        activity?.let { activity ->
            val builder = getAlertDialogBuilder(activity, dialog)
            // Skips showing when the activity is finishing or not running, so no dialog is
            // attached to a window being torn down.
            if (!activity.isFinishing && activity.isRunning()) {
                builder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    override fun updateState(state: LearnMoreAboutNotesPresenter.State) {
        // If the fragment has no activity, this update is dropped, but the state stays in the
        // presenter.
        activity?.runOnUiThread {
            // A null dialog, such as after the dismiss callback clears it, or any non-AlertDialog
            // is ignored.
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
        }
    }
}

/*
 * A full-screen dialog that asks for an email address before opening help through
 * MelviNiaInteractor.showBeaconHelp. Callers assign user and tagString, plus optionally
 * purchasedExperienceEasyIdentifier and the pass-through fields, before the fragment attaches.
 * onAttach injects dependencies, registers this dialog as the presenter's view and hands the
 * presenter the user. Typing enables or disables Continue according to presenter.isValidEmail.
 * Continue either opens help at once or asks the presenter to save a changed email, and the
 * presenter answers through handleUpdateUserSuccess or handleUpdateUserFail.
 */
package com.prilaren.helper.mutualcommonandnetworking.getEmail

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.helper.mutualcommonandnetworking.R
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.databinding.DialogGetEmailBinding
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Implements the presenter's View so that save results come back through the two handleUpdateUser
 * callbacks below.
 */
class GetEmailDialogFragment: DialogFragment(), GetEmailPresenter.View {

    var binding: DialogGetEmailBinding? = null
    /**
     * showFAQ, showChat, errorCode, errorMessage and customFAQArticleIds are never read by the
     * dialog's own logic. They are only forwarded to showBeaconHelp, and showChat and
     * customFAQArticleIds are forwarded only on the path without
     * purchasedExperienceEasyIdentifier.
     */
    var showFAQ = false
    var showChat = false
    var errorCode: String? = null
    var errorMessage: String? = null
    /**
     * When false, Continue only copies the typed email into user and never asks the presenter to
     * save it.
     */
    var isLoggedIn: Boolean = true
    var customFAQArticleIds: List<String>? = null

    lateinit var user: SimpleUser
    lateinit var tagString: String
    /**
     * Once assigned, it selects the refund path in openMelviNia.
     */
    lateinit var purchasedExperienceEasyIdentifier: String

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var presenter: GetEmailPresenter

    @Inject
    lateinit var interactor: MelviNiaInteractor

    companion object {
        /**
         * Returns a bare instance: user must be assigned before attachment, or onAttach dismisses
         * the dialog.
         */
        fun newInstance() = GetEmailDialogFragment()
    }

    override fun onAttach(context: Context) {
        // Must run first because presenter is an injected lateinit field that the next line uses.
        AndroidSupportInjection.inject(this)
        presenter.view = this
        if (this::user.isInitialized) {
            presenter.setUser(user)
        } else {
            dismiss()
        }
        super.onAttach(context)
    }

    /**
     * Committing with state loss allowed avoids a crash when the dialog is shown after state was
     * saved. An IllegalStateException is recorded to Crashlytics instead of being thrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.let {
                it.setDefaultWindowInsets()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGetEmailBinding.inflate(inflater, container, false)
        // requestFeature has to run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Without a user, no listeners are wired, and the dialog is already being dismissed from
        // onAttach.
        if (this::user.isInitialized) {
            setup()
        }

        return binding?.root
    }

    private fun setup() {
        // Continue starts disabled. If the prefilled email set below is valid, the text watcher
        // enables it.
        disableContinueButton()
        binding?.emailEditText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // nothing
            }

            // Empty or invalid text disables Continue, and valid text enables it. The isEnabled
            // checks only skip updates that would change nothing.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (presenter.isValidEmail(s.toString())) {
                        if (binding?.emailContinue?.isEnabled == false) {
                            enableContinueButton()
                        }
                    } else {
                        if (binding?.emailContinue?.isEnabled == true) {
                            disableContinueButton()
                        }
                    }
                } else if (binding?.emailContinue?.isEnabled == true) {
                    disableContinueButton()
                }
            }

        })
        // A tap on the surrounding layout acts like Cancel.
        binding?.emailNeededLayout?.setOnClickListener {
            dismiss()
        }
        binding?.emailCancel?.setOnClickListener {
            dismiss()
        }
        binding?.emailContinue?.setOnClickListener {
            val email = binding?.emailEditText?.text.toString()
            if (!isLoggedIn) {
                user = user.copy(email = email)
                openMelviNia(user)
            } else {
                // An unchanged email skips the save and opens help directly.
                if (email == user.email) {
                    openMelviNia(user)
                } else {
                    // The spinner stays visible until a presenter callback hides it or the dialog
                    // closes.
                    binding?.savingSpinner?.visibility = View.VISIBLE
                    presenter.updateUser(email)
                }
            }
        }
        val email = user.email
        // The placeholder address is not prefilled, so the user must type a real one.
        if (!email.isNullOrEmpty() && email != "fake@app.example") {
            binding?.emailEditText?.setText(email)
        }
        if (pref.getBoolean("is_ark", false)) {
            configureForArk()
        }
    }

    private fun configureForArk() {
        context?.let {
            binding?.emailCancel?.setTextColor(ContextCompat.getColor(it, R.color.ark_purple))
            binding?.emailEditText?.backgroundTintList = ContextCompat.getColorStateList(it, R.color.ark_purple)
        }
    }

    private fun enableContinueButton() {
        binding?.emailContinue?.isEnabled = true
        binding?.emailContinue?.alpha = 1f
    }

    private fun disableContinueButton() {
        binding?.emailContinue?.isEnabled = false
        binding?.emailContinue?.alpha = 0.6f
    }

    /**
     * The presenter may call back off the main thread, so UI work is posted with runOnUiThread.
     * The work is skipped if the fragment is no longer added.
     */
    override fun handleUpdateUserFail() {
        if (isAdded) {
            activity?.let { activity ->
                activity.runOnUiThread {
                    // Clears the local email, so a later Continue with that same address goes to
                    // the presenter again instead of being treated as unchanged.
                    user = user.copy(email = "")
                    binding?.savingSpinner?.visibility = View.GONE
                    Toast.makeText(activity, getString(R.string.onboarding_email_failed_to_save), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Uses the user returned by the presenter, not the local copy.
     */
    override fun handleUpdateUserSuccess(user: SimpleUser) {
        openMelviNia(user)
    }

    private fun openMelviNia(user: SimpleUser) {
        // The refund path runs directly on the calling thread. The other path posts to the UI
        // thread because it can be reached from a presenter callback.
        if (this::purchasedExperienceEasyIdentifier.isInitialized) {
            if (isAdded) {
                Analytics.track("dates_requested_refund_for_date")
                // This path always passes true for chat and the dates FAQ article list, ignoring
                // showChat and customFAQArticleIds.
                context?.let { context ->
                    interactor.showBeaconHelp(
                        presenter.isPremium(),
                        user,
                        context,
                        showFAQ,
                        tagString,
                        purchasedExperienceEasyIdentifier,
                        true,
                        getListOfDatesFAQArticleIds(),
                        childFragmentManager,
                        errorCode,
                        errorMessage
                    )
                }
                // Dismisses even when context was null and no help was shown.
                dismiss()
            }
        } else {
            if (isAdded) {
                activity?.let { activity ->
                    activity.runOnUiThread {
                        binding?.savingSpinner?.visibility = View.GONE
                        context?.let { context ->
                            interactor.showBeaconHelp(
                                presenter.isPremium(),
                                user,
                                context,
                                showFAQ,
                                tagString,
                                null,
                                showChat,
                                customFAQArticleIds,
                                childFragmentManager,
                                errorCode,
                                errorMessage
                            )
                        }
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view binding. Every use goes through ?., so callbacks that arrive late
        // become no-ops.
        binding = null
    }
}

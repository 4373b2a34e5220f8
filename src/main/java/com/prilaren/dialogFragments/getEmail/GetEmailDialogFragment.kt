/*
 * Shows a full-screen dialog that collects the user's email before opening the help center through
 * showZenDeskCenter. The caller must assign user before the fragment attaches, otherwise it
 * dismisses itself. It should also set tagString, and optionally purchasedExperience,
 * subjectStringId and showFAQ. Each edit is checked by the presenter to enable Continue. Continue
 * either opens help straight away or asks the presenter to save the new email, and the presenter
 * answers through handleUpdateUserSuccess or handleUpdateUserFail. The presenter's onStart and
 * onStop follow the fragment's own.
 */
package com.prilaren.dialogFragments.getEmail

import android.content.Context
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

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.R
import com.prilaren.showZenDeskCenter
import com.prilaren.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.databinding.DialogGetEmailBinding
import com.prilaren.dataobjects.User
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class GetEmailDialogFragment : DialogFragment(), GetEmailPresenter.View {
    companion object {
        fun newInstance(): GetEmailDialogFragment {
            return GetEmailDialogFragment()
        }
    }

    @Inject
    lateinit var presenter: GetEmailPresenter

    /**
     * Assigned in onCreateView, so it is read only from then on.
     */
    lateinit var binding: DialogGetEmailBinding

    /**
     * Must be set before attach. tagString is read in openZendesk, so it must be set before
     * Continue leads there.
     */
    lateinit var user: User
    lateinit var tagString: String
    lateinit var purchasedExperience: PurchasedExperience
    /**
     * Passed unchanged to showZenDeskCenter. showFAQ is used only when purchasedExperience was
     * never set.
     */
    var subjectStringId = 0
    var showFAQ = false

    override fun onAttach(context: Context) {
        // Injection must run before the presenter is touched. Setting presenter.view routes the
        // update callbacks back to this fragment.
        AndroidSupportInjection.inject(this)
        presenter.view = this
        if (this::user.isInitialized) {
            presenter.setUser(user)
        } else {
            // We can't do anything without a user, so exit the dialog
            dismiss()
        }
        super.onAttach(context)
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host saved its state. Any
     * IllegalStateException is recorded to Crashlytics rather than thrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()

        // Make the dialog fill the screen with a transparent background
        val dialog = dialog
        if (dialog != null) {
            // MATCH_PARENT in both dimensions, combined with the transparent background, lets the
            // layout itself draw the whole screen.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = DialogGetEmailBinding.inflate(inflater, container, false)

        // requestFeature has to happen before the dialog's content is set, which is why it runs
        // here in onCreateView.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Make it so the user cannot press on continue until they enter an email
        disableContinueButton()

        binding.emailEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

            // Empty or invalid text disables Continue, and valid text enables it. The isEnabled
            // checks skip calls that would change nothing.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (presenter.isValidEmail(s.toString())) {
                        if (!binding.emailContinue.isEnabled) {
                            enableContinueButton()
                        }
                    } else {
                        if (binding.emailContinue.isEnabled) {
                            disableContinueButton()
                        }
                    }
                } else {
                    if (binding.emailContinue.isEnabled) {
                        disableContinueButton()
                    }
                }
            }
        })

        // Tapping the outer layout closes the dialog, just like Cancel.
        binding.emailNeededLayout.setOnClickListener {
            dismiss()
        }

        binding.emailCancel.setOnClickListener {
            dismiss()
        }

        binding.emailContinue.setOnClickListener {
            val emailEditText = view?.findViewById<AppCompatEditText>(R.id.email_edit_text)
            val userTypedEmail = emailEditText!!.text.toString()
            // If the stored email is unchanged, no save is needed and help opens directly. The
            // spinner is shown either way and is hidden on failure or in the second branch of
            // openZendesk.
            if (userTypedEmail == user.email) {
                openZendesk(user)
            } else {
                presenter.updateUser(userTypedEmail)
            }

            binding.savingSpinner.visibility = View.VISIBLE
        }

        // Prefill the field with the email the user already has
        if (this::user.isInitialized && !user.email.isNullOrEmpty()) {
            binding.emailEditText.setText(user.email)
        }

        return binding.root
    }

    private fun enableContinueButton() {
        binding.emailContinue.isEnabled = true
        binding.emailContinue.alpha = 1.0f
    }

    private fun disableContinueButton() {
        binding.emailContinue.isEnabled = false
        binding.emailContinue.alpha = 0.6f
    }

    override fun handleUpdateUserFail() {
        if (isAdded) {
            // The callback may arrive off the UI thread, so UI work is posted there. isAdded
            // guards against a detached fragment. Clearing user.email means a later Continue tries
            // the save again.
            activity?.runOnUiThread {
                user.email = ""
                binding.savingSpinner.visibility = View.GONE

                Toast.makeText(activity, getString(R.string.email_saving_error), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun handleUpdateUserSuccess(user: User) {
        openZendesk(user)
    }

    /**
     * With purchasedExperience set, this logs an analytics event and passes its easyIdentifier
     * with FAQ off, running on the calling thread. Otherwise it posts to the UI thread, hides the
     * spinner and passes showFAQ. Both branches then dismiss.
     */
    private fun openZendesk(user: User) {
        if (this::purchasedExperience.isInitialized) {
            if (isAdded) {
                Analytics.track("requested_refund_for_date")
                val isPremium = presenter.isPremium()
                showZenDeskCenter(isPremium, user, requireContext(), subjectStringId, resources,false, tagString, purchasedExperience.easyIdentifier)
                dismiss()
            }
        } else {
            if (isAdded) {
                activity?.runOnUiThread {
                    binding.savingSpinner.visibility = View.GONE

                    val isPremium = presenter.isPremium()
                    showZenDeskCenter(isPremium, user, requireContext(), subjectStringId, resources, showFAQ, tagString)
                    dismiss()
                }
            }
        }
    }
}

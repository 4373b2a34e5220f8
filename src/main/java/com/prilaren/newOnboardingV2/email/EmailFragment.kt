/*
 * Shows an email entry screen whose events go to an injected presenter, and receives the
 * presenter's decisions back through the View callbacks. Typing goes to onEmailChanged, the
 * continue button to doSave, and the presenter's start and stop follow the fragment's onStart and
 * onStop. The presenter sets the loader, the text, any dialog and whether continue is enabled, and
 * each of those updates runs on the UI thread through the host activity. onContinue passes
 * navigation to containingActivity, which this class never assigns, so it must be set before that
 * call.
 */
package com.prilaren.newOnboardingV2.email

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

import com.prilaren.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.databinding.FragmentEmailBinding
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.nav.FragmentContainingActivityNavigator

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class EmailFragment : Fragment(), EmailPresenter.View {

    /**
     * Assigned in onCreateView; as a lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentEmailBinding
    /**
     * Compared by identity, so a different but equal dialog object would still be shown.
     */
    private var shownDialog: AlertDialog? = null

    @Inject
    lateinit var presenter: EmailPresenter

    lateinit var containingActivity: FragmentContainingActivityNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before presenter is first used, in onStart, which comes after
        // onCreateView.
        AndroidSupportInjection.inject(this)
        binding = FragmentEmailBinding.inflate(inflater, container, false)

        binding.emailValue.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // The button stays disabled until the presenter calls enableContinueButton.
        disableContinueButton()
        setupClickListeners()
        setupEditTexts()
        // After the first layout pass, focus the email field and show the keyboard once
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.emailValue.requestFocus()
                if (activity != null) {
                    val imm: InputMethodManager? =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(binding.emailValue, InputMethodManager.SHOW_IMPLICIT)
                }
                // Without removal, each later layout pass, such as the resize when the keyboard
                // opens, would refocus and show the keyboard again.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only restores focus; the keyboard is not shown again here.
        binding.emailValue.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    private fun setupClickListeners() {
        binding.emailContinue.setOnClickListener {
            presenter.doSave()
        }
    }

    private fun setupEditTexts() {
        binding.emailValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: String) {
                // Also fires when updateState calls setText, so the presenter hears its own value
                // back.
                presenter.onEmailChanged(s)
            }
        })
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // A dialog already shown is not shown again by later state updates.
        if (dialog === shownDialog) return
        // With no context nothing is shown and shownDialog is unchanged, so a later update can try
        // again.
        context?.let {
            val builder = getAlertDialogBuilder(it, dialog)
            if (activity != null && activity?.isFinishing == false) {
                shownDialog = dialog
                builder.show()
            }
        }
    }

    override fun updateState(state: EmailPresenter.State) {
        // If the activity is gone, the whole update is dropped.
        activity?.runOnUiThread {
            binding.loader.visibility = state.loaderVisibility
            // Skipping equal text avoids firing the watcher again for every state update.
            if (state.email != binding.emailValue.text.toString()) {
                binding.emailValue.setText(state.email)
            }
            // The is check also filters out null and smart-casts for the call.
            if (state.dialog is AlertDialog) showAlertDialog(state.dialog)
        }
    }

    override fun enableContinueButton() {
        activity?.runOnUiThread {
            binding.emailContinue.isEnabled = true
            binding.emailContinue.alpha = 1.0f
        }
    }

    override fun disableContinueButton() {
        activity?.runOnUiThread {
            binding.emailContinue.isEnabled = false
            // Half alpha dims the disabled button; enableContinueButton sets it back to 1.0.
            binding.emailContinue.alpha = 0.5f
        }
    }

    override fun onContinue() {
        containingActivity.onContinue()
    }
}

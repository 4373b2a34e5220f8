/*
 * Shows a last-name entry screen and passes the user's typing and continue taps to an injected
 * presenter, which answers with state updates, button enablement and a continue signal. Text edits
 * go to onLastNameChanged and the continue tap goes to doSave. The presenter is started and
 * stopped with the fragment's own start and stop. Every callback that updates views runs through
 * the activity's runOnUiThread, so it does nothing while the fragment has no activity.
 */
package com.prilaren.newOnboardingV2.lastName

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
import com.prilaren.databinding.FragmentLastNameBinding
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.nav.FragmentContainingActivityNavigator

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class LastNameFragment : Fragment(), LastNamePresenter.View {

    /**
     * Must be assigned before onContinue runs, or reading this lateinit property throws.
     */
    lateinit var containingActivity: FragmentContainingActivityNavigator

    @Inject
    lateinit var presenter: LastNamePresenter

    lateinit var binding: FragmentLastNameBinding
    private var shownDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Injection runs before anything else so the presenter exists before the listeners and
        // lifecycle callbacks below can call it.
        AndroidSupportInjection.inject(this)

        binding = FragmentLastNameBinding.inflate(inflater, container, false)

        binding.lastNameValue.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // The button starts disabled and is only re-enabled when the presenter calls
        // enableContinueButton.
        disableContinueButton()

        setupClickListeners()
        setupEditTexts()

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Focus the field and show the keyboard once after the first layout pass
                binding.lastNameValue.requestFocus()
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(binding.lastNameValue, InputMethodManager.SHOW_IMPLICIT)
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        return binding.root

    }

    override fun onResume() {
        super.onResume()

        binding.lastNameValue.requestFocus()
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
        binding.lastNameContiue.setOnClickListener() {
            presenter.doSave()
        }
    }

    private fun setupEditTexts() {

        binding.lastNameValue.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(text: String) {

                presenter.onLastNameChanged(text)
            }
        })
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // A dialog already shown is not shown again by later state updates.
        if (dialog === shownDialog) return
        context?.let {
            val alertDialog = getAlertDialogBuilder(it, dialog)

            activity?.let { activity ->
                if (!activity.isFinishing) {
                    // The dialog is recorded only when it is actually shown, so if the activity
                    // was finishing, a later update carrying the same dialog can still show it.
                    shownDialog = dialog
                    alertDialog.show()
                }
            }
        }
    }

    override fun updateState(state: LastNamePresenter.State) {

        activity?.runOnUiThread() {

            binding.loader.visibility = state.loaderVisibility

            // Skipping equal text avoids a setText that would fire the text watcher again and
            // reset the cursor; if the user types "Li" and the state echoes "Li", the field is
            // left untouched.
            if (state.lastName != binding.lastNameValue.text.toString()) {
                binding.lastNameValue.setText(state.lastName)
            }

            // The type check also skips a null dialog.
            if(state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
        }
    }

    override fun enableContinueButton() {

        activity?.runOnUiThread() {

            binding.lastNameContiue.isEnabled = true
            binding.lastNameContiue.alpha = 1f
        }
    }

    override fun disableContinueButton() {

        activity?.runOnUiThread() {

            binding.lastNameContiue.isEnabled = false
            // Half opacity marks the button as disabled.
            binding.lastNameContiue.alpha = 0.5f
        }
    }

    override fun onContinue() {

        containingActivity.onContinue()
    }
}

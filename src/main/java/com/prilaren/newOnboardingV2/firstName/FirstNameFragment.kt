/*
 * Renders a first-name screen from state that FirstNamePresenter pushes, and forwards the user's
 * actions back to that presenter. The presenter is injected in onCreateView and is started and
 * stopped with the fragment. Save clicks, name clicks and text edits go to the presenter, which
 * replies through updateState, the continue-button toggles and onContinue. Each one-shot flag in
 * the state is applied once, and the presenter is then told to clear it.
 */
package com.prilaren.newOnboardingV2.firstName

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.prilaren.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.databinding.FragmentFirstNameBinding
import com.prilaren.helper.mutualcommonandnetworking.ui.SimpleTextWatcher
import com.prilaren.nav.FragmentContainingActivityNavigator

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class FirstNameFragment @Inject constructor() : Fragment(), FirstNamePresenter.View {

    /**
     * The host must assign this before onContinue runs, or the lateinit access throws.
     */
    lateinit var containingActivity: FragmentContainingActivityNavigator
    @Inject lateinit var presenter: FirstNamePresenter
    lateinit var binding: FragmentFirstNameBinding
    private var shownDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection happens before any listener that uses presenter is attached.
        AndroidSupportInjection.inject(this)
        binding = FragmentFirstNameBinding.inflate(inflater, container, false)
        binding.firstNameValue.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // The button starts dimmed to half alpha and stays disabled until the presenter calls
        // enableContinueButton.
        disableContinueButton()
        setupClickListeners()
        return binding.root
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
        binding.firstNameContinue.setOnClickListener {
            presenter.doSave()
        }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // Nothing is shown when the fragment is detached or its activity is finishing.
        val context = context ?: return
        val dialogBuilder = context.getAlertDialogBuilder(dialog)
        val activity = activity ?: return
        if (activity.isFinishing) return
        dialogBuilder.show()
    }

    override fun updateState(state: FirstNamePresenter.State) {
        val activity = activity ?: return
        // View work is posted to the UI thread, so the presenter may call from any thread; the
        // update is dropped while detached.
        activity.runOnUiThread {
            binding.loader.visibility = state.loaderVisibility
            // The text is only replaced when it differs, so the user's own typing echoed back
            // through onFirstNameChanged does not reset the field.
            if (state.firstName != binding.firstNameValue.text.toString()) {
                binding.firstNameValue.setText(state.firstName)
            }
            // The check uses identity, so a dialog instance repeated in later states shows only
            // once.
            if (state.dialog is AlertDialog && state.dialog !== shownDialog) {
                shownDialog = state.dialog
                showAlertDialog(state.dialog)
            }
            // The blocks run in order, so if clickable and editable arrive together, editable's
            // null listener overrides the click listener.
            if (state.makeFirstNameClickable) {
                binding.firstNameValue.isFocusable = false
                binding.firstNameValue.isClickable = true
                binding.firstNameValue.setOnClickListener {
                    presenter.onNameClicked()
                }
                presenter.turnOffMakeFirstNameClickable()
            }
            if (state.makeFirstNameDisabled) {
                binding.firstNameValue.isFocusable = false
                binding.firstNameValue.isClickable = false
                presenter.turnOffMakeFirstNameDisabled()
            }
            if (state.makeFirstNameEditable) {
                binding.firstNameValue.setOnClickListener(null)
                binding.firstNameValue.isFocusableInTouchMode = true
                binding.firstNameValue.requestFocus()
                // Each editable request adds another watcher, and clearing the flag below keeps
                // repeated states from stacking them.
                binding.firstNameValue.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun onTextChanged(s: String) {
                        presenter.onFirstNameChanged(s)
                    }
                })
                presenter.turnOffMakeFirstNameEditable()
            }
        }
    }

    override fun enableContinueButton() {
        val activity = activity ?: return
        activity.runOnUiThread {
            binding.firstNameContinue.isEnabled = true
            binding.firstNameContinue.alpha = 1.0f
        }
    }

    override fun disableContinueButton() {
        val activity = activity ?: return
        activity.runOnUiThread {
            binding.firstNameContinue.isEnabled = false
            binding.firstNameContinue.alpha = 0.5f
        }
    }

    override fun onContinue() {
        containingActivity.onContinue()
    }

}

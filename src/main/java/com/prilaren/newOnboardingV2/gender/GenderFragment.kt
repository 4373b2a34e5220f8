/*
 * Shows a two-button gender choice screen whose display is driven by an injected presenter. Button
 * taps and the continue tap go to the presenter, which answers through the View methods here:
 * state snapshots, enabling or disabling continue, and activating a button. Those callbacks go
 * onto the UI thread through the host activity. The binding is created in onCreateView before
 * onStart tells the presenter to start, because every callback here dereferences the binding.
 */
package com.prilaren.newOnboardingV2.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilaren.AlertDialog
import com.prilaren.R
import com.prilaren.databinding.FragmentGenderBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.nav.FragmentContainingActivityNavigator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class GenderFragment : Fragment(), GenderPresenter.View {

    @Inject
    lateinit var presenter: GenderPresenter
    lateinit var binding: FragmentGenderBinding
    /**
     * Holds the last dialog shown. It is compared by identity, so later state updates that carry
     * the same dialog object do not open it again.
     */
    private var shownDialog: AlertDialog? = null
    /**
     * Must be assigned before onContinue runs, or the lateinit access throws.
     */
    lateinit var containingActivity: FragmentContainingActivityNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection comes first because the click listeners and onStart both reach presenter.
        AndroidSupportInjection.inject(this)
        binding = FragmentGenderBinding.inflate(inflater, container, false)

        // The screen starts with continue disabled and neither button active. The presenter later
        // turns them on through the View methods.
        disableContinueButton()
        unActivateButtons()
        setupClickListeners()
        activity?.hideKeyboard()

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
        binding.genderContinue.setOnClickListener { presenter.doSave() }
        binding.genderMaleButton.setOnClickListener { presenter.onGenderClicked(true) }
        binding.genderFemaleButton.setOnClickListener { presenter.onGenderClicked(false) }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // A dialog already shown is not shown again by later state updates.
        if (dialog === shownDialog) return
        // If the fragment has no context or the activity is finishing, nothing is shown or
        // recorded. A later update carrying the same dialog can then still show it.
        context?.let {
            val alertDialog = getAlertDialogBuilder(it, dialog)
            activity?.also { currentActivity ->
                if (!currentActivity.isFinishing) {
                    shownDialog = dialog
                    alertDialog.show()
                }
            }
        }
    }

    private fun unActivateButtons() {
        context?.let { ctx ->
            binding.genderFemaleButton.isActivated = false
            binding.genderFemaleButton.setTextColor(ContextCompat.getColor(ctx, R.color.grey_9b9b9b))
            binding.genderMaleButton.isActivated = false
            binding.genderMaleButton.setTextColor(ContextCompat.getColor(ctx, R.color.grey_9b9b9b))
        }
    }

    override fun updateState(state: GenderPresenter.State) {
        activity?.runOnUiThread {
            binding.loader.visibility = state.loaderVisibility

            // A button is activated only when it is not already active, which avoids recolouring
            // it on every update. With hasGender false, both buttons are left as they are.
            if (state.hasGender) {
                if (state.isMale) {
                    if (!binding.genderMaleButton.isActivated) {
                        activateGenderButton(true)
                    }
                } else {
                    if (!binding.genderFemaleButton.isActivated) {
                        activateGenderButton(false)
                    }
                }
            }

            // Only an AlertDialog is shown; null or any other type is ignored.
            when (val dialog = state.dialog) {
                is AlertDialog -> showAlertDialog(dialog)
            }
        }
    }

    override fun enableContinueButton() {
        activity?.runOnUiThread {
            binding.genderContinue.isEnabled = true
            // Alpha 1 here, against 0.5 when disabled, is the only visual cue for the enabled
            // state.
            binding.genderContinue.alpha = 1f
        }
    }

    override fun disableContinueButton() {
        activity?.runOnUiThread {
            binding.genderContinue.isEnabled = false
            binding.genderContinue.alpha = 0.5f
        }
    }

    override fun activateGenderButton(isMale: Boolean) {
        // Activating one button always deactivates the other, so at most one is active. For
        // example, isMale = true turns the male button pink and the female one grey.
        context?.let { context ->
            activity?.runOnUiThread {
                if (isMale) {
                    binding.genderMaleButton.isActivated = true
                    binding.genderMaleButton.setTextColor(ContextCompat.getColor(context, R.color.pink))
                    binding.genderFemaleButton.isActivated = false
                    binding.genderFemaleButton.setTextColor(ContextCompat.getColor(context, R.color.grey_9b9b9b))
                } else {
                    binding.genderMaleButton.isActivated = false
                    binding.genderMaleButton.setTextColor(ContextCompat.getColor(context, R.color.grey_9b9b9b))
                    binding.genderFemaleButton.isActivated = true
                    binding.genderFemaleButton.setTextColor(ContextCompat.getColor(context, R.color.pink))
                }
            }
        }
    }

    override fun onContinue() {
        // Moving to the next step is left to the host navigator.
        containingActivity.onContinue()
    }
}

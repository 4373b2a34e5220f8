/*
 * Shows a seek bar for picking a relationship interest, sends the user's moves to the presenter
 * and redraws itself from the state the presenter pushes back through updateState. A drag sends
 * progress + 1 to the presenter. The presenter answers with a state whose interest value sets the
 * bar back and picks one of ten label/image pairs. The presenter is started and stopped with this
 * fragment's onStart and onStop. Pressing Continue asks the presenter to save, and the presenter's
 * onContinue callback is passed on to containingActivity.
 */
package com.prilaren.newOnboardingV2.relationshpInterest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.prilaren.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getDrawableId
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.databinding.FragmentRelationshipInterestBinding
import com.prilaren.nav.FragmentContainingActivityNavigator

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class RelationshipInterestFragment : Fragment(), RelationshipInterestPresenter.View {

    lateinit var binding: FragmentRelationshipInterestBinding
    /**
     * Remembers the last dialog actually shown, so a repeated state with the same dialog instance
     * does not open it twice.
     */
    private var shownDialog: AlertDialog? = null
    /**
     * Must be assigned from outside before onContinue runs, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var containingActivity: FragmentContainingActivityNavigator

    @Inject
    lateinit var presenter: RelationshipInterestPresenter

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Injection must happen before the listeners below are set, because they call into
        // presenter.
        AndroidSupportInjection.inject(this)

        binding = FragmentRelationshipInterestBinding.inflate(inflater, container, false)

        binding.relationshipInterestSeekBar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar,
                                                   progress: Int,
                                                   fromUser: Boolean) {
                        // Only real drags are sent on. Setting the progress in updateState also
                        // fires this listener, and without this check every state update would
                        // send the value back to the presenter again.
                        if (fromUser) {
                            Timber.d("progress : $progress")
                            // Seek bar progress is zero-based, the interest value starts at 1
                            presenter.onRelationshipInterestChanged(progress + 1)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {

                    }

                }
        )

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

    override fun onResume() {
        super.onResume()
        // Guards the lateinit field, because the fragment can resume before the activity reference
        // has been set.
        if (::containingActivity.isInitialized) {
            containingActivity.enableSkip()
        }
    }

    private fun setupClickListeners() {
        // The screen does not move on here; the presenter's save is expected to lead to the
        // onContinue callback.
        binding.relationshipInterestContinue.setOnClickListener {

            presenter.doSave()
        }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // A dialog already shown is not shown again by later state updates.
        if (dialog === shownDialog) return
        // The dialog is recorded only when it is really shown. If the context is gone or the
        // activity is finishing, shownDialog stays unchanged, so a later update with the same
        // dialog can try again.
        context?.getAlertDialogBuilder(dialog)?.apply {
            activity?.let {
                if (!it.isFinishing) {
                    shownDialog = dialog
                    show()
                }
            }
        }
    }

    private fun setRelationshipInterestTextAndDrawable(resourceName: String) {

        // A detached fragment has no context, so the label and image are left as they are.
        context?.let { context ->

            val stringId = getStringId(context, resourceName)
            // One name is looked up both as a string and as a drawable, so each name listed in
            // updateState needs both resources.
            val drawable = ContextCompat.getDrawable(context, getDrawableId(context, resourceName))

            binding.relationshipReadinessLabel.text = resources.getString(stringId)
            binding.relationshipReadinessImage.setImageDrawable(drawable)

        }
    }

    override fun updateState(state: RelationshipInterestPresenter.State) {
        // State may arrive off the main thread. With no activity attached, the update is dropped.
        activity?.runOnUiThread {

            binding.loader.visibility = state.loaderVisibility

            // Also filters out a null dialog, so states without a dialog leave any shown dialog
            // alone.
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }

            // Reverses the +1 from the listener. For example, interest 35 gives progress 34.
            // SeekBar clamps this value to its own range.
            binding.relationshipInterestSeekBar.progress = state.relationshipInterest - 1

            // Reads the progress back after clamping. Each band covers ten steps: progress 34
            // falls in 31..40 and shows "down_for_dates". A progress above 100 matches no branch
            // and keeps the previous label and image.
            when (binding.relationshipInterestSeekBar.progress) {
                in 0..10 -> {
                    setRelationshipInterestTextAndDrawable(resourceName = "into_dating")
                }
                in 11..20 -> {
                    setRelationshipInterestTextAndDrawable(resourceName = "seeking_friends")
                }
                in 21..30 -> {
                    setRelationshipInterestTextAndDrawable(resourceName = "up_for_ice_cream")
                }
                in 31..40 -> {
                    setRelationshipInterestTextAndDrawable(resourceName = "down_for_dates")
                }
                in 41..50 -> {
                    setRelationshipInterestTextAndDrawable(resourceName = "up_for_dancing")
                }
                in 51..60 -> {
                    setRelationshipInterestTextAndDrawable(resourceName = "looking_for_fun")
                }
                in 61..70 -> {
                    setRelationshipInterestTextAndDrawable(resourceName = "down_for_sweet_dates")
                }
                in 71..80 -> {
                    setRelationshipInterestTextAndDrawable(resourceName = "looking_for_romance")
                }
                in 81..90 -> {
                    setRelationshipInterestTextAndDrawable(resourceName = "seeking_a_relationship")
                }
                in 91..100 -> {
                    setRelationshipInterestTextAndDrawable(resourceName = "ready_for_a_ring")
                }
            }

        }
    }

    override fun onContinue() {
        // Called by the presenter, not by the button, and needs containingActivity to be set.
        containingActivity.onContinue()
    }

}

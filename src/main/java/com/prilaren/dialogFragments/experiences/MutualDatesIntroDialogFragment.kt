/*
 * Shows a full-screen dialog with a transparent background that closes on its close button or on a
 * tap around its content panel. Its openDates button hands control to a caller-supplied
 * interactor. Lifecycle handling matches the how-to-use dialog: show commits its own transaction,
 * onCreateView removes the title and sets fullscreen, and onStart stretches the window.
 */
package com.prilaren.dialogFragments.experiences

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.databinding.DialogMutualDatesIntroBinding

class MutualDatesIntroDialogFragment : DialogFragment() {
    
    lateinit var binding: DialogMutualDatesIntroBinding
    /**
     * Assigned by the caller after newInstance; it is not held in the arguments, so set it on each
     * instance before the user can tap openDates.
     */
    lateinit var interactor: MutualDatesIntroInteractor
    
    companion object {
        fun newInstance(): MutualDatesIntroDialogFragment {
            return MutualDatesIntroDialogFragment()
        }

    }

    /**
     * Records an IllegalStateException to Crashlytics instead of crashing when the transaction
     * cannot be committed.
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
        val dialog = dialog
        if (dialog != null) {
            val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
            val matchParentMatchParent = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(matchParent, matchParentMatchParent)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogMutualDatesIntroBinding.inflate(inflater, container, false)

        // Called before the view becomes the dialog's content, since window features cannot be
        // requested once content is set.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.root.setOnClickListener {
            dismiss()
        }

        // Consumes taps on the content so they don't reach the dismissing root
        binding.containerView.setOnClickListener {  }
        
        binding.openDates.setOnClickListener { 
            // With no interactor set, the tap is ignored and the dialog stays open; otherwise
            // openDates runs first and the dialog is then dismissed.
            if (::interactor.isInitialized) {
                interactor.openDates()
                dismiss()
            }
        }

        return binding.root
    }

}

/*
 * Shows a full-screen informational dialog about sharing being disabled; its only outcome is
 * dismissal. show adds the fragment while tolerating state loss, onStart makes the window
 * full-screen and transparent, and onCreateView wires the continue button and the backdrop to
 * dismiss while the card swallows its own taps. The binding exists only between onCreateView and
 * onDestroy.
 */
package com.prilaren.dialogFragments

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
import com.prilaren.databinding.DialogDisableSharingBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class DisableSharingDialogFragment : DialogFragment() {

    var binding: DialogDisableSharingBinding? = null

    companion object{
        fun newInstance() = DisableSharingDialogFragment()
    }

    /**
     * commitAllowingStateLoss avoids a state-loss exception; any IllegalStateException from the
     * transaction goes to Crashlytics and nothing is shown.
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
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT));
        // Called after the layout and background are set, so the inset handling applies to the
        // full-screen window.
        dialog?.window?.setDefaultWindowInsets()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDisableSharingBinding.inflate(inflater, container, false)
        // requestFeature must come before the dialog's content is set, and here the view is not
        // yet attached.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding?.continueBtn?.setOnClickListener {
           // Uses plain dismiss(), so it expects the host's state not to be saved yet.
           dismiss()
        }

        binding?.root?.setOnClickListener {
            dismiss()
        }
        // The empty listener consumes taps on the card so only taps outside it reach the root and
        // dismiss.
        binding?.containerView?.setOnClickListener {}

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}

/*
 * Shows an explanatory full-screen dialog that dismisses from its continue button or from a tap
 * anywhere outside containerView. The binding lives from onCreateView until onDestroy, window
 * size, transparency and insets are applied in onStart, and show() adds the fragment with a
 * transaction that tolerates state loss.
 */
package com.prilaren.dialogFragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.databinding.DialogAboutPauseAccountBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class AboutPauseAccountDialogFragment : DialogFragment() {

    var binding: DialogAboutPauseAccountBinding? = null

    companion object {
        fun newInstance() = AboutPauseAccountDialogFragment()
    }

    /**
     * Replaces the default show so a call made after the host saved its state doesn't crash:
     * commitAllowingStateLoss skips the state check, and any IllegalStateException still thrown is
     * only logged to Crashlytics.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }catch (e: IllegalStateException){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDefaultWindowInsets()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAboutPauseAccountBinding.inflate(inflater, container, false)
        // Drops the window's title area so only the inflated layout appears.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding?.continueBtn?.setOnClickListener {
            dismiss()
        }
        // Taps that land on the root outside the content card close the dialog.
        binding?.root?.setOnClickListener {
            dismiss()
        }
        // Consume clicks on the content so they don't reach the root and dismiss the dialog
        binding?.containerView?.setOnClickListener {

        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}

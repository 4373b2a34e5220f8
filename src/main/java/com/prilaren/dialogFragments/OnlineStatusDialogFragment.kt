/*
 * Shows a full-screen dialog with a transparent background that closes when its continue button or
 * the backdrop around the content is tapped. show adds the fragment itself through a transaction
 * and records an IllegalStateException to Crashlytics instead of crashing. onCreateView inflates
 * the binding and wires the dismiss listeners, and onStart then sizes the window. onDestroy clears
 * the binding.
 */
package com.prilaren.dialogFragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.databinding.DialogOnlineStatusBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class OnlineStatusDialogFragment : DialogFragment() {
    var binding: DialogOnlineStatusBinding? = null

    companion object {
        fun newInstance() = OnlineStatusDialogFragment()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Allowing state loss lets show run after the host has saved its state; a dialog added
            // that late may not be restored on recreation.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Done in onStart, once the dialog and its window exist; filling the screen lets the
            // root view receive the backdrop taps that dismiss.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Color 0 is fully transparent, so only the inflated layout is visible.
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.setDefaultWindowInsets()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogOnlineStatusBinding.inflate(inflater, container, false)
        // The title feature must be set before content is attached, which DialogFragment does
        // after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding?.onlineStatusContainerViewInclude?.continueBtn?.setOnClickListener {
            dismiss()
        }

        binding?.root?.setOnClickListener { dismiss() }

        // Consume clicks on the content so they don't reach the root and dismiss the dialog
        binding?.onlineStatusContainerViewInclude?.aboutNinjaContainerView?.setOnClickListener {
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every binding access in this class is null-safe, so nothing fails once this is cleared.
        binding = null
    }
}

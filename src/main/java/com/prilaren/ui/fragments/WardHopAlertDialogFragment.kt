/*
 * Shows a full-screen alert dialog with a transparent background that closes when its root view or
 * close button is tapped. show commits in a way that tolerates state loss, onCreateView inflates
 * the binding and requests a title-less fullscreen window, and onStart logs the screen to
 * analytics before sizing and insetting the window.
 */
package com.prilaren.ui.fragments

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
import com.prilaren.databinding.DialogWardHopAlertBinding
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class WardHopAlertDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(): WardHopAlertDialogFragment {
            return WardHopAlertDialogFragment()
        }
    }

    lateinit var binding: DialogWardHopAlertBinding

    /**
     * Allowing state loss lets the dialog still be shown after the host has saved its state; any
     * IllegalStateException that is still thrown is recorded in Crashlytics instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@WardHopAlertDialogFragment, tag)
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()

        activity?.let {
            Analytics.setCurrentScreen(it, "Wardhop Alert", null)
        }

         val dialog = dialog
        if (dialog != null) {
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.window?.let{ it.setDefaultWindowInsets() }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogWardHopAlertBinding.inflate(inflater, container, false)

        // Window features must be requested before the window gets its content, so this happens
        // here. The dialog!! assumes the fragment runs as a dialog, whose Dialog already exists
        // before onCreateView.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Tapping anywhere on the root also dismisses the dialog, not just the close button.
        binding.root.setOnClickListener { dismiss() }
        binding.close.setOnClickListener { dismiss() }
        return binding.root
    }


}

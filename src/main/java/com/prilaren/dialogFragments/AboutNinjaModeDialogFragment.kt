/*
 * Full-screen informational dialog that closes on its continue button or on a tap outside the
 * content card. It is shown through a transaction that tolerates state loss, made transparent and
 * edge-to-edge in onStart, and holds its view binding only between onCreateView and onDestroy.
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
import com.prilaren.databinding.DialogAboutNinjaModeBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class AboutNinjaModeDialogFragment : DialogFragment() {

    var binding: DialogAboutNinjaModeBinding? = null

    companion object {
        fun newInstance() = AboutNinjaModeDialogFragment()
    }

    /**
     * Commits with commitAllowingStateLoss so showing after the host has saved its state doesn't
     * throw; any IllegalStateException still raised is reported to Crashlytics instead of
     * crashing.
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
            // Stretching the window and clearing its background lets the inflated layout, not the
            // default dialog frame, define what is visible.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDefaultWindowInsets()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAboutNinjaModeBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding?.aboutNinjaModeContainerViewInclude?.continueBtn?.setOnClickListener {
            dismiss()
        }
        // The root fills the window, so this acts as tap-outside-to-dismiss.
        binding?.root?.setOnClickListener {
            dismiss()
        }
        // Consume clicks on the content so they don't reach the root and dismiss the dialog
        binding?.aboutNinjaModeContainerViewInclude?.aboutNinjaContainerView?.setOnClickListener {

        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}

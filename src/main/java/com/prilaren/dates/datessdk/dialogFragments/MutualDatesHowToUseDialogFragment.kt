/*
 * Shows a full-screen dialog over a transparent window and offers no callbacks to the host. It is
 * created with newInstance and shown with show, which tolerates state already being saved.
 * onCreateView sets the no-title feature and full-screen flags, and onStart then sizes the window
 * to match its parent. Taps on the close button or the backdrop dismiss it, while the content
 * panel consumes its own taps.
 */
package com.prilaren.dates.datessdk.dialogFragments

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
import androidx.fragment.app.FragmentTransaction
import com.prilaren.dates.datessdk.databinding.DialogMutualDatesHowToUseBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import timber.log.Timber

class MutualDatesHowToUseDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroy, so callers go through ?. rather than
     * assuming the views exist.
     */
    var binding: DialogMutualDatesHowToUseBinding? = null

    companion object {
        fun newInstance(): MutualDatesHowToUseDialogFragment {
            return MutualDatesHowToUseDialogFragment()
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so that showing it late does not crash; if an
     * IllegalStateException still occurs, it is logged and nothing is shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    //This code handles the transparent background
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            window?.setDefaultWindowInsets()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogMutualDatesHowToUseBinding.inflate(inflater, container, false)

        // Must come before the content view is installed, because a window rejects feature
        // requests after that point.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        binding?.close?.setOnClickListener {
            dismiss()
        }

        // Once onStart stretches the window, the root covers the whole screen, so this acts as
        // tap-outside-to-close.
        binding?.root?.setOnClickListener {
            dismiss()
        }

        // Making the panel clickable keeps touches inside it from reaching the root's dismiss
        // listener.
        binding?.containerView?.setOnClickListener {
            //dummy, so we don't dismiss the fragment
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


}

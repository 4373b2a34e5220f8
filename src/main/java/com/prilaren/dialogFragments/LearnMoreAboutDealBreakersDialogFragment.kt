/*
 * Shows a full-screen, see-through information dialog that closes when the user taps the close
 * control or outside the content. `show` adds the fragment through its own transaction.
 * `onCreateView` inflates the layout and wires the taps. `onStart` then stretches the window to
 * match its parent and makes the background transparent, so the layout's root covers the whole
 * screen.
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
import com.prilaren.databinding.DialogLearnMoreAboutDealbreakerBinding
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class LearnMoreAboutDealBreakersDialogFragment: DialogFragment() {

    var binding: DialogLearnMoreAboutDealbreakerBinding? = null

    /**
     * Commits with state loss, so showing the dialog after the host has saved its state does not
     * throw. An IllegalStateException from the transaction is reported to Crashlytics instead of
     * crashing the app.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDefaultWindowInsets()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogLearnMoreAboutDealbreakerBinding.inflate(inflater, container, false)
        // This must run before the inflated view is handed to the dialog, because a window feature
        // cannot be requested once content has been set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding?.close?.setOnClickListener { dismiss() }

        // Tapping outside the content dismisses the dialog
        binding?.root?.setOnClickListener { dismiss() }
        // Consume taps on the content so they don't reach the root
        binding?.containerView?.setOnClickListener { }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        fun newInstance(): LearnMoreAboutDealBreakersDialogFragment {
            return LearnMoreAboutDealBreakersDialogFragment()
        }
    }
}

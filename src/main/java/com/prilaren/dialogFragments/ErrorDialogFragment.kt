/*
 * Shows an error alert built from a numeric code and a message. newInstance stores both values in
 * the fragment arguments, show attaches the fragment without crashing after state is saved, and
 * onCreateDialog reads the arguments back into a themed AlertDialog.
 */
package com.prilaren.dialogFragments

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class ErrorDialogFragment : DialogFragment() {

    companion object {

        const val ARG_CODE = "ARG_CODE"
        const val ARG_MESSAGE = "ARG_MESSAGE"

        /**
         * Values travel in a Bundle instead of constructor fields so they survive the system
         * recreating the fragment.
         */
        fun newInstance(code: Int, message: String): ErrorDialogFragment {
            val args = Bundle()
            args.putInt(ARG_CODE, code)
            args.putString(ARG_MESSAGE, message)
            val fragment = ErrorDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            // Unlike a plain commit, commitAllowingStateLoss does not throw after the host has
            // saved its state; any remaining IllegalStateException is reported to Crashlytics
            // instead.
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A null listener on the OK button still dismisses the dialog when tapped.
        return AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            .setTitle(R.string.oh_no_error_occurred)
            .setMessage(getString(R.string.error_message, args.getInt(ARG_CODE), args.getString(ARG_MESSAGE)))
            .setPositiveButton(R.string.ok, null)
            .create()
            .apply { window?.setDefaultWindowInsets() }
    }
}

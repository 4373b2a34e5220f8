/*
 * Shows a fatal-style error alert built from an integer code and a message passed in through
 * fragment arguments. Callers create it with newInstance, which stores both values in a Bundle, so
 * they survive re-creation. onCreateDialog later reads them back to fill the error_message format
 * string. show is overridden so the fragment is added even after state has been saved.
 */
package com.prilaren.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class ErrorDialogFragment : DialogFragment() {

    /**
     * Commits allowing state loss, so a show after onSaveInstanceState still adds the dialog,
     * though it may be lost on restore. An IllegalStateException is reported to Crashlytics
     * instead of crashing.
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment was built without arguments, so newInstance must be used.
        val arguments = requireArguments()
        val builder = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            .setTitle(R.string.oh_no_error_occurred)
            .setMessage(
                getString(
                    R.string.error_message,
                    arguments.getInt(ARG_CODE),
                    arguments.getString(ARG_MESSAGE)
                )
            )
            .setPositiveButton(R.string.ok, null)
        val dialog = builder.create()
        dialog.window?.setDefaultWindowInsets()
        return dialog
    }

    companion object {
        const val ARG_CODE = "ARG_CODE"
        const val ARG_MESSAGE = "ARG_MESSAGE"

        fun newInstance(code: Int, message: String): ErrorDialogFragment {
            val fragment = ErrorDialogFragment()
            val arguments = Bundle()
            arguments.putInt(ARG_CODE, code)
            arguments.putString(ARG_MESSAGE, message)
            fragment.arguments = arguments
            return fragment
        }
    }
}

/*
 * Shows a confirmation dialog before a user report is sent. Confirming calls submitReport on
 * whatever reporter the caller has assigned.
 */
package com.prilaren.unmatch

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets

class ReviewWarningDialogFragment: DialogFragment() {

    companion object {
        fun newInstance() = ReviewWarningDialogFragment()
    }

    /**
     * The caller must set this after newInstance. If it is still null, confirming only dismisses
     * the dialog and sends no report.
     */
    var reporter: UserReporter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The neutral button's null listener just dismisses the dialog.
        val dialog =
            AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
                .setTitle(R.string.titles_are_you_sure)
                .setMessage(R.string.report_user_will_investigate)
                .setPositiveButton(R.string.report_user) { _, _ -> reporter?.submitReport()}
                .setNeutralButton(R.string.actions_cancel, null)
                .create()

        dialog.window?.setDefaultWindowInsets()

        return dialog
    }
}

/*
 * Confirmation dialog shown before reporting a user. The host is captured as a UserReporter in
 * onAttach. The Report button calls its submitReport, and Cancel only closes the dialog.
 */
package com.prilaren.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilaren.R

class ReviewWarningDialogFragment : DialogFragment() {

    /**
     * Set only in onAttach when the context is a UserReporter, and read when Report is tapped.
     */
    private lateinit var reporter: UserReporter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserReporter) {
            reporter = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context!!)
            .setTitle(R.string.are_you_sure)
            .setMessage(R.string.report_user_will_investigate)
            .setPositiveButton(R.string.report) { _, _ ->
                reporter.submitReport()
            }
            .setNeutralButton(R.string.cancel, null)
            .create()
    }

    companion object {
        fun newInstance(): DialogFragment = ReviewWarningDialogFragment()
    }
}

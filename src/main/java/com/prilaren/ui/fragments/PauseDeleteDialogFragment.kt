/*
 * Full-screen dialog offering to pause or delete the account. show adds it with a
 * state-loss-tolerant commit, onStart logs the screen and stretches the window over a transparent
 * background, and onCreateView wires the buttons. Pausing goes through the hosting MainActivity
 * and closes the dialog; deleting opens DeleteAccountActivity.
 */
package com.prilaren.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.deleteAccount.DeleteAccountActivity
import com.prilaren.main.MainActivity

class PauseDeleteDialogFragment : DialogFragment(){

    companion object {
        fun newInstance(): PauseDeleteDialogFragment = PauseDeleteDialogFragment()
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state; an
     * IllegalStateException from the transaction is recorded to Crashlytics and the dialog is not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction: FragmentTransaction =  manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch(e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    override fun onStart() {
        super.onStart()

        activity?.let {
            Analytics.setCurrentScreen(it, "Pause Account", null)
        }

        dialog?.apply {
            // Sizing is done in onStart, once the dialog's window exists, so the layout fills the
            // whole screen on a transparent background.
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_pause_delete_account, container, false)
        // requestFeature must run before the window's content is set, which the dialog does only
        // after onCreateView returns.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val pauseBtn = view.findViewById<AppCompatTextView>(R.id.pause_account_btn)
        val deleteBtn = view.findViewById<AppCompatTextView>(R.id.delete_account_btn)
        val mainLayout = view.findViewById<ConstraintLayout>(R.id.pause_delete_account_layout)

        // Taps on the background layout close the dialog; the two buttons handle their own taps.
        mainLayout.setOnClickListener {
            dismiss()
        }

        pauseBtn.setOnClickListener {
            pauseAccount()
        }

        deleteBtn.setOnClickListener {
            deleteAccount()
        }

       return view
    }

    private fun pauseAccount() {
        (activity as MainActivity).pauseUnpauseAccount(true)
        dismiss()
    }

    private fun deleteAccount() {
        // The dialog stays open when the delete screen starts.
        val intent = Intent(activity, DeleteAccountActivity::class.java)
        startActivity(intent)
    }
}

/*
 * Shows the "app buggy" reason step of account deletion. The signed-in user is loaded from
 * userRepo on an io thread and delivered on the main thread. A Response.Success stores it in user,
 * enables the report button and makes the button open GetEmailDialogFragment for that user. The
 * subscription is kept in disposables, which onCreate creates, onCreateView fills, onStop empties
 * and onStart refills. Returning from an activity started for a result moves on to the final
 * delete screen.
 */
package com.prilaren.deleteAccount.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.FragmentDeleteAppBuggyBinding
import com.prilaren.dataobjects.User
import com.prilaren.deleteAccount.DeleteAccountReasonActivity
import com.prilaren.di.Injection
import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

class AppBuggyFragment : Fragment() {

    private lateinit var binding: FragmentDeleteAppBuggyBinding
    private var disposables : CompositeDisposable? = null

    @Inject lateinit var userRepo : UserRepository
    /**
     * Set by Injection.inject in onCreate; the 0 default only holds before injection.
     */
    @Inject @field:Named("user_id") @JvmField var signedInUserId: Long = 0
    /**
     * Assigned only on a successful load, and reading it earlier throws, so the report button
     * stays disabled until then.
     */
    lateinit var user : User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injection.inject(this)
        // Holds the user subscription from subscribeToUser. It is cleared in onStop.
        disposables = CompositeDisposable()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeleteAppBuggyBinding.inflate(inflater, container, false)
        enableDisableButton(false)
        subscribeToUser()
        return binding.root
    }

    /**
     * Builds a plain-text email whose subject and footer carry the user's name, id, gfId and app
     * version. It is started for a result so onActivityResult runs when the mail app returns.
     */
    private fun reportBug() {
        // The blank lines keep the body text apart from the footer, which carries the user id,
        // gfId and app version.
        val emailBody = resources.getString(R.string.delete_account_email_bug_reported_body) +
                "\n\n\n\n\n\n\n" +
                resources.getString(R.string.delete_account_email_footer, user.id, user.gfId, user.getAppVersion())

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(R.string.delete_account_email_bug_reported, user.name, user.id)
        )
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
        startActivityForResult(emailIntent, 77)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are not checked, so any returning result, sent or cancelled,
        // continues to the final delete screen.
        DeleteAccountReasonActivity.fragmentNavigateToFinalDeleteScreen(context!!)
    }

    override fun onStart() {
        super.onStart()
        // On the first start the count is 1 from onCreateView, so nothing is added. After onStop
        // clears it the count is 0, and the user is loaded again.
        if (disposables!!.size() == 0) subscribeToUser()
        activity?.let {
            Analytics.setCurrentScreen(it, "Reason - App Buggy", null)
        }
    }

    // The report button is enabled once the signed-in user has loaded.
    private fun subscribeToUser() {
        disposables!!.add(
            userRepo
                .getUserRx(signedInUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response is Response.Success) {
                        user = response.data
                        enableDisableButton(true)
                        // Set again on each successful emission, replacing the earlier listener.
                        binding.reportBug.setOnClickListener {
                            val dialog = GetEmailDialogFragment.newInstance()
                            // With no fragment manager the tap does nothing and no dialog is
                            // shown.
                            fragmentManager?.let { fragmentManager ->
                                dialog.show(fragmentManager, "get_email")
                                dialog.user = user
                                dialog.showFAQ = false
                                dialog.tagString = "Delete - Buggy"
                                dialog.subjectStringId = R.string.delete_account_email_bug_reported
                            }
                        }
                    }
                }
        )
    }

    /**
     * Disabled buttons are dimmed to 0.4 opacity so the look matches whether taps are accepted.
     */
    internal fun enableDisableButton(enable : Boolean) {
        if(enable) {
            binding.reportBug.isEnabled = true
            binding.reportBug.setAlpha(1f)
        } else {
            binding.reportBug.isEnabled = false
            binding.reportBug.setAlpha(.4f)
        }
    }

    override fun onStop() {
        super.onStop()
        disposables!!.clear()
    }
}

package com.prilaren.deleteAccount.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.FragmentDeleteOtherBinding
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

/**
 * Reason screen for "Other". The feedback button stays disabled until the signed-in user has
 * loaded.
 */
class OtherFragment : Fragment() {

    //the repo for all of the user data
    @Inject lateinit var userRepo: UserRepository

    //the main User
    private lateinit var user: User

    //the id of the signed in user
    @Inject @field:Named("user_id") @JvmField var signedInUserId: Long = 0

    /**
     * Created in onCreate, and every later use asserts it with !!, so it must not be touched
     * before onCreate.
     */
    private var disposables: CompositeDisposable? = null

    //our binding
    private lateinit var binding: FragmentDeleteOtherBinding

    //////////////////////////////////////////////////////////////////////////////////////////////

    //region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before subscribeToUser in onCreateView, since that reads userRepo and
        // signedInUserId; signedInUserId stays 0 until injection sets it.
        Injection.inject(this)
        disposables = CompositeDisposable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeleteOtherBinding.inflate(inflater, container, false)

        //disable the button until we load the user
        enableDisableButton(false)

        //subscribe to the signed in user.
        subscribeToUser()

        // The button is disabled and the user subscription started before the view is returned, so
        // it can't be tapped before the user arrives.
        return binding.root
    }
    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////

    //region public methods

    /**
     * Leave feedback on why the user deleted their account
     */
    private fun leaveFeedback() {

        //format our message
        val message = StringBuilder()
                .append(resources.getString(R.string.delete_account_email_feedback_reported_body))
                .append("\n\n\n\n\n\n\n")
                .append(resources.getString(
                        R.string.delete_account_email_footer,
                        user.id,
                        user.gfId, user.getAppVersion()))

        //send the intent for email
        val emailIntent = Intent(Intent.ACTION_SEND)
        // The plain-text type limits the chooser to apps that accept a text share.
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                resources.getString(
                        R.string.delete_account_email_feedback_reported,
                        user.name,
                        user.id))
        emailIntent.putExtra(Intent.EXTRA_TEXT, message.toString())
        // Request code 77 is never checked; onActivityResult reacts to any result.
        startActivityForResult(emailIntent, 77)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, including a cancelled mail, moves on to the final delete screen. context!!
        // throws if the fragment is already detached.
        DeleteAccountReasonActivity.fragmentNavigateToFinalDeleteScreen(context!!)
    }

    /**
     * Subscribe to the User in our database
     */
    private fun subscribeToUser() {

        //add the disposable for our user
        disposables!!.add(userRepo.getUserRx(signedInUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
            if (response is Response.Success) {
                //get the user
                user = response.data

                //enable leave feedback button, since we have the user
                enableDisableButton(true)

                //handle leave feedback click
                binding.leaveFeedback.setOnClickListener {
                    // Only reached after a Success response, so user is initialised here. On any
                    // other response the button stays disabled with no listener.
                    val dialog= GetEmailDialogFragment.newInstance()
                    val fragmentManager = fragmentManager
                    fragmentManager?.let {
                        // The dialog is added under the tag "get_email". The setters below then
                        // pass it the user and this screen's tag and subject.
                        dialog.show(it, "get_email")
                        dialog.user = user
                        dialog.showFAQ = false
                        dialog.tagString = "Delete - Other"
                        dialog.subjectStringId = R.string.delete_account_email_feedback_reported
                    }
                }
            }
        })
    }

    /**
     * Enable or disable our button based on whether or not we have the user obj
     *
     * @param enable true to enable and false to disable
     */
    internal fun enableDisableButton(enable: Boolean) {
        // Alpha 1 versus 0.4 gives the disabled state a dimmed look as well as blocking taps.
        if (enable) {
            binding.leaveFeedback.isEnabled = true
            binding.leaveFeedback.alpha = 1f
        } else {
            binding.leaveFeedback.isEnabled = false
            binding.leaveFeedback.alpha = .4f
        }
    }
    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////

    //region lifecycle

    override fun onStart() {
        super.onStart()
        if (disposables!!.size() == 0) subscribeToUser()

        //analytics
        activity?.let {
            // Logged on every onStart, so returning to this screen records it again.
            Analytics.setCurrentScreen(it, "Reason - Other", null)
        }
    }

    override fun onStop() {
        // clear() keeps the composite usable, so a recreated view can add its subscription again.
        super.onStop()

        //dispose of our subscriptions
        disposables!!.clear()
    }

    //endregion
}

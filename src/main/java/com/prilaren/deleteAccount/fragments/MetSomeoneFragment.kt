/*
 * Shows the "met someone" reason step, where the user can share a success story by email or pause
 * the account. Sharing starts an email for a result, and when it returns, onActivityResult asks
 * whether to delete, pause or keep using the app. Both the pause button and the dialog's pause
 * choice send a PauseAccountModel with paused = true to the presenter. The presenter answers
 * through handlePauseSuccess, which opens the main screen, or handlePauseFail, which shows a
 * toast. Refresh, paywall and settings callbacks are left empty.
 */
package com.prilaren.deleteAccount.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.FragmentDeleteMetSomeoneBinding
import com.prilaren.deleteAccount.DeleteAccountReasonActivity
import com.prilaren.deleteAccount.ReasonFragmentsPresenter
import com.prilaren.newMain.NewMainActivity as MainActivity
import com.prilaren.models.PauseAccountModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject
import javax.inject.Named

class MetSomeoneFragment : Fragment(), ReasonFragmentsPresenter.View {

    @Inject @Named("met_someone") lateinit var presenter: ReasonFragmentsPresenter
    private lateinit var binding: FragmentDeleteMetSomeoneBinding

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Injection must run before presenter is read, as it is lateinit; the presenter then
        // reports back to this fragment.
        presenter.view = this
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeleteMetSomeoneBinding.inflate(inflater, container, false)
        binding.share.setOnClickListener { share() }
        binding.pause.setOnClickListener {
            val pauseBody = PauseAccountModel(paused = true)
            presenter.onPauseAccountClicked(pauseBody)
        }
        return binding.root
    }

    private fun share() {
        // presenter.user may be null, so each field is read with ?. and a missing user formats as
        // null in the subject and footer.
        val user = presenter.user
        val emailBody = resources.getString(R.string.delete_account_email_footer, user?.id, user?.gfId, user?.getAppVersion())
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(R.string.delete_account_email_success_story, user?.name, user?.id)
        )
        // The body is seven blank lines followed by the footer with id, gfId and app version.
        emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n\n" + emailBody)
        // The result is requested so onActivityResult can show the follow-up dialog once the mail
        // app returns.
        startActivityForResult(emailIntent, 77)
    }

    override fun navigateToPaywall() {}

    override fun navigateToMutualUpSettings() {}

    override fun handleRefreshSuccess() {}

    override fun handlePauseSuccess() {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.let {
            it.startActivity(intent)
        }
    }

    override fun handlePauseFail() {
        activity?.let {
            it.runOnUiThread { Toast.makeText(context, resources.getString(R.string.pause_error), Toast.LENGTH_LONG).show() }
        }
    }

    override fun handleRefreshFail() {}

    override fun onStart() {
        super.onStart()
        (activity)?.let {
            Analytics.setCurrentScreen(it, "Reason - Met Someone", null)
        }
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are not checked, so the dialog appears after any returning
        // activity, whether the email was sent or not.
        showAlertDialog()
    }

    private fun showAlertDialog() {
        // Throws if the fragment has lost its context by the time the result arrives.
        val context = context!!
        val builder = AlertDialog.Builder(context)
        builder.setTitle(resources.getString(R.string.thanks_for_story))
        builder.setMessage(resources.getString(R.string.would_you_like))
        builder.setNegativeButton(resources.getString(R.string.delete_account2)) { _, _ ->
            DeleteAccountReasonActivity.fragmentNavigateToFinalDeleteScreen(this@MetSomeoneFragment.context!!)
        }
        builder.setPositiveButton(resources.getString(R.string.pause_account2)) { _, _ ->
            val pauseBody = PauseAccountModel(paused = true)
            // Same request as the pause button, so success and failure reach the same
            // handlePauseSuccess and handlePauseFail callbacks.
            presenter.onPauseAccountClicked(pauseBody)
        }
        // Only closes the dialog; the user stays on this screen.
        builder.setNeutralButton(resources.getString(R.string.keep_using_mutual)) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String, errorMessage: String) =
        reasonSupportModal(presenter, messageId, dismissCallback, errorCode, errorMessage)

    override fun updateState(state: ReasonFragmentsPresenter.State) = showReasonState(state)
}

/*
 * Final confirmation step of account deletion: it reads an optional reason from the launching
 * intent, shows a full-screen layout and, when the delete button is tapped, asks for confirmation
 * in a dialog whose message the presenter builds. Confirming hands the request to the presenter,
 * and the View callbacks handleDeleteSuccess and handleDeleteFail report the outcome.
 * compileFeedback exposes the reason as a feedback record. On success the activity logs out
 * locally and from the sign-in provider, then records an analytics event.
 */
package com.prilaren.deleteAccount.finalScreen

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.ActivityDeleteAccountFinalScreenBinding
import com.prilaren.deleteAccount.DeleteAccountActivity
import com.prilaren.helper.Utilities
import com.prilaren.models.FeedbackModel
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager
import dagger.Lazy
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class DeleteAccountFinalScreenActivity : AppCompatActivity(), DeleteAccountFinalScreenPresenter.View {

    lateinit var binding: ActivityDeleteAccountFinalScreenBinding
    var reason: DeleteAccountActivity.REASON? = null

    @Inject
    lateinit var presenter: DeleteAccountFinalScreenPresenter

    @Inject
    lateinit var logoutManagerLazy: Lazy<LogoutManager>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of the lateinit presenter or logout manager, or the
        // first access throws.
        AndroidInjection.inject(this)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account_final_screen)

        // Without this extra, reason stays null and compileFeedback sends an empty reason string.
        if (intent.hasExtra("delete_account_reason")) {
            reason = intent.getSerializableExtra("delete_account_reason") as DeleteAccountActivity.REASON
        }

        binding.deleteMyAccount.setOnClickListener { showAlertDialog() }
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    private fun showAlertDialog() {
        val alertDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.are_you_sure))

        alertDialog.setMessage(presenter.compileAlertDialogMessage())
                .setPositiveButton(getString(R.string.delete_account)) { _, _ -> presenter.onDeleteAccountClicked() }
                .setNegativeButton(getString(R.string.keep_account)) { dialog, _ -> dialog.dismiss() }
                .show()
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun handleDeleteSuccess() {
        // The toast is posted to the main thread, but the logout and tracking steps below run on
        // whichever thread calls this method.
        runOnUiThread { Toast.makeText(this, getString(R.string.delete_account_success), Toast.LENGTH_SHORT).show() }
        // Lazy defers building the LogoutManager until this first get() call.
        logoutManagerLazy.get().onLogout()
        // log out from the provider the user signed in with
        if (presenter.isPhoneAuth) Utilities.getSharedInstance().forceLogoutFromFirebaseAuth(this, presenter.pref, null, false)
        else Utilities.getSharedInstance().forceLogoutFromFacebook(this, presenter.pref, null, false)
        Analytics.track("account_deleted")
        Timber.i("Account deleted")
    }

    override fun handleDeleteFail() {
        runOnUiThread{Toast.makeText(this, getString(R.string.delete_account_error), Toast.LENGTH_SHORT).show()}
    }

    /**
     * With no reason extra this yields FeedbackModel(user id, "Delete", "", "").
     */
    override fun compileFeedback(): FeedbackModel = FeedbackModel(presenter.user.id, "Delete", reason?.toString() ?: "", "")
}

/*
 * Shows the delete-account reason screen for a user taking a break, and offers to pause the
 * account or try a premium feature instead. Dagger injects a named presenter in onAttach, and the
 * fragment registers as its view. The pause button sends a PauseAccountModel to the presenter. The
 * presenter reports back through handlePauseSuccess, which opens the main activity, or
 * handlePauseFail, which shows a toast. The premium button defers to the presenter, which may call
 * back into navigateToMutualUpSettings or navigateToPaywall.
 */
package com.prilaren.deleteAccount.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.prilaren.C
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.FragmentDeleteTakingBreakBinding
import com.prilaren.deleteAccount.ReasonFragmentsPresenter
import com.prilaren.newMain.NewMainActivity as MainActivity
import com.prilaren.models.PauseAccountModel
import com.prilaren.ui.paywall.PaywallActivity

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject
import javax.inject.Named

class TakingBreakFragment : Fragment(), ReasonFragmentsPresenter.View {

    //our presenter/view split
    @Inject
    @Named("taking_break")
    lateinit var presenter: ReasonFragmentsPresenter

    /**
     * This binding is public, unlike the private binding in the not-finding-anyone screen, and it
     * is set only in onCreateView.
     */
    lateinit var binding: FragmentDeleteTakingBreakBinding

    //////////////////////////////////////////////////////////////////////////////////////////////

    //region lifecycle
    override fun onAttach(context: Context) {
        // The presenter is lateinit, so it must be injected before it is given this view.
        AndroidSupportInjection.inject(this)

        //set our presenter view
        presenter.view = this
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with attachToParent false leaves attaching the view to the fragment manager.
        binding = FragmentDeleteTakingBreakBinding.inflate(inflater, container, false)

        //set on click of our pause
        binding.pauseAccount.setOnClickListener {
            // Nothing here disables the button, so each tap builds a new model with true and calls
            // the presenter again.
            val model = PauseAccountModel(true)
            presenter.onPauseAccountClicked(model)
        }
        //set the click listener for the premium feature
        binding.checkOutNinjaMode.setOnClickListener { presenter.onPremiumFeatureClicked() }

        return binding.root
    }

    /**
     * Analytics is logged first, then the presenter is started; onStop stops it, so the two calls
     * stay paired.
     */
    override fun onStart() {
        super.onStart()

        //analytics
        activity?.let {
            Analytics.setCurrentScreen(it, "Reason - Taking a Break", null)
        }

        //start the presenter
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()

        //stop the presenter
        presenter.onStop()
    }
    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////

    //region public methods
    override fun navigateToMutualUpSettings() {
        // The premium settings are the main screen's (as its "mutual_up_settings" push opens them).
        val intent = Intent(context, MainActivity::class.java).putExtra("push_type", C.notifications.pushTypeMutualUpSettings)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    override fun navigateToPaywall() {
        val intent = Intent(context, PaywallActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The localized ninja_mode text is the paywall's starting side, and delete_flow is its
        // entrance.
        intent.putExtra("starting_side", resources.getString(R.string.ninja_mode))
        intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.delete_flow)
        context?.startActivity(intent)
    }

    /**
     * Handle a successful refresh
     */
    override fun handleRefreshSuccess() {
        //no-op
    }

    /**
     * Handle a failed refresh
     */
    override fun handleRefreshFail() {
        //no-op
    }

    /**
     * Handle the successful pausing of our account
     */
    override fun handlePauseSuccess() {
        // A pause that succeeds leaves the delete flow by opening the main activity in a new task.
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    /**
     * Handle the failed pausing of our account
     */
    override fun handlePauseFail() {
        // runOnUiThread runs the block at once on the main thread and posts it otherwise, so the
        // toast works from any calling thread; with no activity, no message is shown.
        activity?.runOnUiThread {
            //show a toast with the pause error
            Toast.makeText(
                    context,
                    resources.getString(R.string.pause_error), Toast.LENGTH_LONG)
                    .show()
        }
    }
    //endregion

    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String, errorMessage: String) =
        reasonSupportModal(presenter, messageId, dismissCallback, errorCode, errorMessage)

    /**
     * State rendering is shared with the other reason screen through showReasonState.
     */
    override fun updateState(state: ReasonFragmentsPresenter.State) = showReasonState(state)
}

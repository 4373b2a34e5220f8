/*
 * Shows the delete-account reason screen for a user who is not finding anyone, and sends them to
 * their search filters or to a premium feature instead. Dagger injects a named presenter during
 * onAttach, and the fragment registers itself as the presenter's view. onStart and onStop start
 * and stop that presenter. Button taps either start the main activity directly or ask the
 * presenter, which answers through the View callbacks below. The refresh and pause callbacks do
 * nothing on this screen.
 */
package com.prilaren.deleteAccount.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.prilaren.C
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.FragmentDeleteReasonNotFindingAnyoneBinding
import com.prilaren.deleteAccount.ReasonFragmentsPresenter
import com.prilaren.newMain.NewMainActivity as MainActivity
import com.prilaren.premium.PremiumRepository
import com.prilaren.ui.paywall.PaywallActivity

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject
import javax.inject.Named

class NotFindingAnyoneFragment : Fragment(), ReasonFragmentsPresenter.View {

    //our presenter/view split
    @Inject
    @Named("not_finding_anyone")
    lateinit var presenter: ReasonFragmentsPresenter

    //our repo
    @Inject
    @Named("not_finding_anyone")
    lateinit var premiumRepo: PremiumRepository

    private lateinit var binding: FragmentDeleteReasonNotFindingAnyoneBinding

    //////////////////////////////////////////////////////////////////////////////////////////////

    //region lifecycle
    override fun onAttach(context: Context) {
        // Injection must come before the next line, because touching the lateinit presenter before
        // it is set throws.
        AndroidSupportInjection.inject(this)

        //set our presenter view
        presenter.view = this
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflating with attachToParent false leaves adding the view to the container to the fragment
     * manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeleteReasonNotFindingAnyoneBinding.inflate(inflater, container, false)
        // Filters open straight from here; the premium button instead leaves the choice to the
        // presenter.
        binding.changeSearchFilters.setOnClickListener {navigateToFilters()  }
        binding.checkOutWardhop.setOnClickListener { presenter.onPremiumFeatureClicked() }

        //return the main view
        return binding.root
    }

    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////

    //region public methods
    /**
     * Navigate to the Filter screen
     */
    private fun navigateToFilters() {
        //go to our main screen
        val intent = Intent(context, MainActivity::class.java)
        // The main activity gets a boolean true under "open_filters", so the key must match what
        // that activity reads.
        intent.putExtra("open_filters", true)
        // Fragment.startActivity needs the fragment attached to an activity.
        startActivity(intent)
    }

    /**
     * The call goes through context?, so nothing is started once the fragment has no context.
     */
    override fun navigateToMutualUpSettings() {
        // The premium settings are the main screen's (as its "mutual_up_settings" push opens them).
        val intent = Intent(context, MainActivity::class.java).putExtra("push_type", C.notifications.pushTypeMutualUpSettings)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    override fun navigateToPaywall() {
        val intent = Intent(context, PaywallActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The localized ward_hop text is passed as the paywall's starting side, and delete_flow
        // marks where the paywall was entered from.
        intent.putExtra("starting_side", resources.getString(R.string.ward_hop))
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
        //no-op
    }

    /**
     * Handle the failed pausing of our account
     */
    override fun handlePauseFail() {
        //no-op
    }

    //endregion

    //////////////////////////////////////////////////////////////////////////////////////////////

    //region lifecycle
    override fun onStart() {
        super.onStart()

        //analytics
        activity?.let {
            // The screen name is logged only while an activity is present.
            Analytics.setCurrentScreen(it, "Reason - Not Finding Anyone", null)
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

    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String, errorMessage: String) =
        reasonSupportModal(presenter, messageId, dismissCallback, errorCode, errorMessage)

    /**
     * State rendering goes to the shared showReasonState helper, as it does in the taking-break
     * screen.
     */
    override fun updateState(state: ReasonFragmentsPresenter.State) = showReasonState(state)
}

/*
 * Shows the "fresh start" reason step, offering to refresh the account instead of deleting it. The
 * injected presenter does the work and calls back through ReasonFragmentsPresenter.View. A refresh
 * success shows a toast and opens the main screen in a new task, and a failure shows a longer
 * toast. Pause, paywall and settings callbacks do nothing here, and the presenter is started and
 * stopped along with the fragment.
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

import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.FragmentDeleteFreshStartBinding
import com.prilaren.deleteAccount.ReasonFragmentsPresenter
import com.prilaren.newMain.NewMainActivity as MainActivity

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject
import javax.inject.Named

class FreshStartFragment : Fragment(), ReasonFragmentsPresenter.View {

    @Inject @Named("fresh_start") lateinit var presenter: ReasonFragmentsPresenter
    private lateinit var binding: FragmentDeleteFreshStartBinding

    override fun onAttach(context: Context) {
        // Injection has to come first, since presenter is lateinit and is handed this fragment as
        // its view right after.
        AndroidSupportInjection.inject(this)
        presenter.view = this
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeleteFreshStartBinding.inflate(inflater, container, false)
        // Every tap passes refresh100 = false.
        binding.refreshAccount.setOnClickListener { presenter.onRefreshAccountClicked(refresh100 = false) }
        return binding.root
    }

    override fun navigateToPaywall() {}

    override fun handleRefreshSuccess() {
        activity?.let {
            // The toast is posted to the UI thread whatever thread the presenter calls back on;
            // with no activity attached, no toast appears.
            it.runOnUiThread {
                Toast.makeText(context, resources.getString(R.string.delete_account_refresh_success), Toast.LENGTH_SHORT).show()
            }
        }
        // The intent is built even when context is null, in which case nothing is started.
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.let {
            it.startActivity(intent)
        }
    }

    override fun navigateToMutualUpSettings() {}

    override fun handlePauseSuccess() {}

    override fun handlePauseFail() {}

    override fun handleRefreshFail() {
        activity?.let {
            it.runOnUiThread {
                Toast.makeText(context, resources.getString(R.string.delete_account_refresh_fail), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (activity)?.let {
            Analytics.setCurrentScreen(it, "Reason - Fresh Start", null)
        }
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Both this and updateState delegate to shared helpers that the other reason fragments also
     * use.
     */
    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String, errorMessage: String) =
        reasonSupportModal(presenter, messageId, dismissCallback, errorCode, errorMessage)

    override fun updateState(state: ReasonFragmentsPresenter.State) = showReasonState(state)
}

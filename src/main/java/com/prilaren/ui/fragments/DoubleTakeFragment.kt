/*
 * Inflates the double-take panel and wires three buttons: close, watch-ad and upgrade. Close and
 * watch-ad go through the interactor, which the host must assign for clicks to have any effect.
 * Upgrade opens PaywallActivity, and a RESULT_OK reply enables premium in seeWhoLikesMeViewModel.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.prilaren.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.prilaren.R
import com.prilaren.databinding.ItemDoubleTakePanelBinding
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.ui.paywall.PaywallActivity
import timber.log.Timber

class DoubleTakeFragment : Fragment() {
    /**
     * Nullable because onDestroyView clears it. The fragment can outlive its view, and keeping the
     * binding would hold on to the old views.
     */
    private var binding: ItemDoubleTakePanelBinding? = null

    lateinit var interactor: DoubleTakeFragInteractor

    /**
     * Must be assigned before a paywall result arrives, because the launcher callback reads it
     * unguarded and would throw if it is unset.
     */
    lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val paywallResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                seeWhoLikesMeViewModel.setPremiumEnabled(true)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemDoubleTakePanelBinding.inflate(inflater, container, false)

        binding?.doubleTakePanelTopContainerInclude?.apply {
            close?.setOnClickListener {
                // The interactor is checked here, so a click that comes before the host assigns it
                // is ignored.
                if (this@DoubleTakeFragment::interactor.isInitialized) {
                    interactor.closeDoubleTakePanel()
                }
            }
        }

        binding?.doubleTakePanelTopContainerInclude?.apply {
            watchAd?.setOnClickListener {
                if (this@DoubleTakeFragment::interactor.isInitialized) {
                    Timber.i("tester1234 interactor initialized")
                    // With a last match available, the rewarded ad is shown directly; otherwise
                    // getLastSwipeAndShowAd takes over.
                    if (interactor.hasLastMatch()) {
                        interactor.showRewardedAd()
                    } else {
                        interactor.getLastSwipeAndShowAd()
                    }
                    // The panel closes right after either ad request, without waiting for the ad's
                    // outcome.
                    interactor.closeDoubleTakePanel()
                } else {
                    Timber.i("tester1234 interactor not initialized")
                }
            }
        }

        binding?.doubleTakePanelBottomContainerInclude?.apply {
            upgradeNow?.setOnClickListener {
                // Does nothing when the fragment is not attached to an activity.
                activity?.let { activity ->
                    val intent = Intent(
                        activity,
                        PaywallActivity::class.java
                    ).apply {
                        // The extras carry the unlimited-undo title string and the
                        // free_double_take_panel entrance.
                        putExtra(
                            "starting_side",
                            resources.getString(R.string.unlimited_undo_unlimited_undo_title)
                        )
                        putExtra(
                            "paywall_entrance",
                            PaywallActivity.PaywallEntrance.free_double_take_panel
                        )
                    }
                    // Launching through the registered launcher routes the result back to the
                    // callback above.
                    paywallResultLauncher.launch(intent)
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/*
 * Fills a static full-screen panel with an icon, title, description and two buttons: one launches
 * PaywallActivity for a result, the other asks the host activity to open its liked list. Dagger
 * injects the presenter and preferences in onCreateView, and the host supplies a MainInteractor in
 * onAttach only if it implements that interface. onStart and onStop switch the presenter's
 * forwarding on and off, and the presenter hands back states through updateState, which shows any
 * AlertDialog they carry. A successful paywall result notifies the host, enables premium in the
 * activity-scoped view model and stores a preference flag.
 */
package com.prilaren.swipeDailyLimit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.prilaren.R
import com.prilaren.databinding.FragmentOutOfDailySwipesBinding
import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.newMain.MainInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.ui.paywall.PaywallActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OutOfDailySwipesFragment : Fragment(), OutOfSwipesPresenter.View {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so work done
     * while no view exists changes nothing.
     */
    var binding: FragmentOutOfDailySwipesBinding? = null
    /**
     * Stays uninitialized when the host context does not implement MainInteractor, which is why
     * each use checks isInitialized first.
     */
    lateinit var interactor: MainInteractor
    @Inject lateinit var presenter: OutOfSwipesPresenter
    /**
     * Scoped to the activity, so the premium flag set here is seen by other fragments that get
     * this view model from the same activity.
     */
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()
    @Inject lateinit var pref: SharedPreferences

    /**
     * Each assignment reruns setupLayout; before the view is created the binding is null and that
     * call has no effect.
     */
    var profileStatus: String = User.ProfileStatus.UNVERIFIED.status
        set(value) {
            field = value
            setupLayout()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Injection happens here rather than in onAttach, so presenter and pref are usable from
        // onCreateView onward, which is before onStart calls the presenter.
        AndroidSupportInjection.inject(this)
        binding = FragmentOutOfDailySwipesBinding.inflate(inflater, container, false)

        // Both setup calls must follow inflate, because they work through the binding.
        setupClickListeners()
        setupLayout()

        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainInteractor) {
            interactor = context
        }
    }

    override fun onStart() {
        super.onStart()

        // Records the analytics screen each time the fragment becomes visible, not just on first
        // creation.
        activity?.let { Analytics.setCurrentScreen(it, "Out of Daily Swipes", null) }

        // The presenter forwards state changes to updateState only from here until onStop.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()

        presenter.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Drops any entries already in the bundle before the superclass call, so this fragment
        // adds no state of its own for restoration.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view tree so the fragment does not keep a destroyed layout alive.
        binding = null
    }

    //region Dialog

    private val paywallResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { activityResult ->
        when (activityResult.resultCode) {
            // A cancelled paywall leaves everything unchanged, and any other result code matches
            // no branch.
            Activity.RESULT_CANCELED -> {
                // no-op
            }

            Activity.RESULT_OK -> {
                // The host is told only if onAttach found a MainInteractor; the view model and
                // preference updates below run regardless.
                if (::interactor.isInitialized) {
                    interactor.onPremiumPurchaseSuccess(false)
                }
                seeWhoLikesMeViewModel.setPremiumEnabled(true)

                // apply writes the flag asynchronously, so a read right after may still come from
                // the in-memory copy.
                with (pref.edit()) {
                    putBoolean("just_purchased_premium_from_out_of_swipes", true)
                    apply()
                }
            }
        }
    }

    private fun setupClickListeners() {
        // Without a MainInteractor host this button does nothing.
        binding?.outOfDailySwipesInclude?.button2?.setOnClickListener {
            if (::interactor.isInitialized) {
                interactor.openYouLiked()
            }
        }
        binding?.root?.setOnClickListener {
            // no-op: don't do anything and make sure the click doesn't pass through the dialog view
        }
        binding?.outOfDailySwipesInclude?.button1?.setOnClickListener {
            openPaywall()
        }
    }

    private fun setupLayout() {
        // If the fragment is detached there is no context and the views are left as they are.
        context?.let { ctx ->
            binding?.outOfDailySwipesInclude?.icon?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.likes_limit))
            binding?.outOfDailySwipesInclude?.title?.text = getString(R.string.out_of_daily_likes_title)
            binding?.outOfDailySwipesInclude?.desc1?.text = getString(R.string.out_of_daily_likes_description)

            binding?.outOfDailySwipesInclude?.button2Label?.text = getString(R.string.out_of_daily_likes_review_likes)
            binding?.outOfDailySwipesInclude?.button1Label?.text = getString(R.string.upgrade_now)
            // Only the first button shows its icon.
            binding?.outOfDailySwipesInclude?.button2Icon?.visibility = View.GONE
            binding?.outOfDailySwipesInclude?.button1Icon?.visibility = View.VISIBLE
        }
    }

    private fun openPaywall() {
        context?.let {
            val intent = Intent(it, PaywallActivity::class.java)
            // Tells PaywallActivity which entry point opened it; the result comes back through
            // paywallResultLauncher.
            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.out_of_swipes)
            paywallResultLauncher.launch(intent)
        }
    }

    private fun showAlertDialog(dialog: AlertDialog){
        context?.let {
            val alertDialog = getAlertDialogBuilder(it, dialog, setCancelable = false)

            activity?.let { activity ->
                if(!activity.isFinishing && (activity?.isRunning() == true)) {
                    // If the activity is finishing or not running, the dialog is built but never
                    // shown.
                    alertDialog.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    //endregion

    //region OutOfSwipesPresenter.View

    override fun updateState(state: OutOfSwipesPresenter.State) {
        // Posts to the main thread because the presenter may change state from any thread; if the
        // fragment has no activity the update is dropped.
        activity?.runOnUiThread {
            // A null dialog, such as one cleared by the alert's callbacks, shows nothing and does
            // not dismiss what is already on screen.
            if(state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
        }
    }

    //endregion
}

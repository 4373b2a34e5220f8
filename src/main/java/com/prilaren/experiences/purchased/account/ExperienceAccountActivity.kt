/*
 * Shows the user's purchased experiences in two grids, one for unredeemed purchases and one for
 * redeemed or refunded ones. The injected presenter pushes a State into updateState, which sets
 * both adapters' lists and the visibility of each section. The adapters and dialogs call back into
 * this activity to open the more-options dialog, the redeem sheet, the full detail screen or an
 * email dialog. The redeem and receipt fragments share one bottom sheet: openRedeemFrag shows
 * redeem, showReceipt swaps it for the receipt, and closeFrag or the sheet callback resets both.
 */
package com.prilaren.experiences.purchased.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.GridItemDecoration
import com.prilaren.databinding.ActivityExperienceAccountBinding
import com.prilaren.dialogFragments.experiences.HowToRedeemDateDialogFragment
import com.prilaren.dialogFragments.experiences.HowToRedeemDateInteractor
import com.prilaren.dialogFragments.experiences.PurchaseDateMoreOptionsInteractor
import com.prilaren.dialogFragments.experiences.PurchasedDateMoreOptionsDialogFragment
import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment
import com.prilaren.experiences.browse.experienceFullDetail.ExperienceFullDetailActivity
import com.prilaren.experiences.purchased.receipt.ReceiptFragment
import com.prilaren.experiences.purchased.redeem.RedeemAndReceiptInteractor
import com.prilaren.experiences.purchased.redeem.RedeemAndReceiptState
import com.prilaren.experiences.purchased.redeem.RedeemFragment
import com.prilaren.experiences.purchased.settings.ExperienceSettingsActivity
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import dagger.android.AndroidInjection
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import javax.inject.Inject

/**
 * Implements the presenter's View contract and the callback interfaces of both adapters and the
 * dialogs, so each of them can route user actions back to this one activity.
 */
@Suppress("DEPRECATION")
class ExperienceAccountActivity : AppCompatActivity(), ExperienceAccountPresenter.View,
    UnRedeemedPurchasedExperienceAdapter.Activity,
    RedeemedAndRefundedPurchasedExperienceAdapter.Activity, PurchaseDateMoreOptionsInteractor,
    RedeemAndReceiptInteractor, HowToRedeemDateInteractor {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // FLAG_SECURE stops this window's content from appearing in screenshots or on non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        AndroidInjection.inject(this)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_experience_account)
        // Both fragments are declared in the inflated layout, so they can only be looked up after
        // setContentView; the cast fails if either id is missing.
        redeemFragment = supportFragmentManager.findFragmentById(R.id.redeem_frag) as RedeemFragment
        receiptFragment =
            supportFragmentManager.findFragmentById(R.id.receipt_frag) as ReceiptFragment
        // Both fragments start hidden and are shown only through openRedeemFrag or showReceipt.
        hideFragment(receiptFragment, supportFragmentManager)
        hideFragment(redeemFragment, supportFragmentManager)
        // When the caller passed "date_purchased", result code 10006 is set for it, and the extra
        // is removed so later reads of this intent no longer see it.
        if (intent.hasExtra("date_purchased")) {
            intent.removeExtra("date_purchased")
            setResult(10006)
        }
        val spacing = resources.getDimensionPixelSize(R.dimen.all_experiences_spacing)
        binding.purchasedDatesList.addItemDecoration(GridItemDecoration(spacing))
        binding.redeemedDatesList.addItemDecoration(GridItemDecoration(spacing))
        binding.purchasedDatesList.adapter = unredeemedDatesAdapter
        binding.redeemedDatesList.adapter = redeemedAndRefundedDatesAdapter

        // The behaviour is kept in a field so the other methods can open, close and lock the
        // sheet; the field stays null until this line runs, hence the ?. calls elsewhere. The
        // first lambda hides the container and resets both fragments, and the second does nothing.
        redeemBottomSheetBehavior = setupBottomSheetBehavior(0.90, binding.redeemScroll, this, null, {
            hideFragContainer()
            resetFrags()
        }, { })
        setupClickListeners()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onStart() {
        super.onStart()
        // The presenter's onStart and onStop are paired with the activity's, so presenter work
        // only spans the time the screen is visible.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun setupClickListeners() {
        binding.back.setOnClickListener { finish() }
        binding.help.setOnClickListener {
            HowToRedeemDateDialogFragment.newInstance().apply {
                // The dialog gets this activity as its interactor, so its callbacks land on the
                // overrides below.
                interactor = this@ExperienceAccountActivity
                show(supportFragmentManager, "how_to_redeem")
            }
        }
        binding.retryLoad.setOnClickListener {
            // Retry reloads through the presenter, and the result comes back through updateState.
            presenter.getPurchasedDates()
        }

        binding.showAvailableDatesButton.setOnClickListener { finish() }


        // Tapping the loader only asks the presenter to hide it; the new visibility arrives in the
        // next State.
        binding.loader.setOnClickListener { presenter.hideLoader() }
        binding.datesSettings.setOnClickListener { ExperienceSettingsActivity.start(this) }
    }

    private fun hideFragContainer() {
        binding.redeemFragContainer.visibility = View.INVISIBLE
    }

    /**
     * Undoes what showReceipt changed: the sheet becomes hideable again, the white edge returns,
     * both fragments are hidden and the receipt timer is stopped.
     */
    private fun resetFrags() {
        redeemBottomSheetBehavior?.isHideable = true
        binding.perforatedEdgeWhite.visibility = View.VISIBLE
        binding.perforatedEdgeGreen.visibility = View.INVISIBLE
        hideFragment(receiptFragment, supportFragmentManager)
        hideFragment(redeemFragment, supportFragmentManager)
        receiptFragment.startTimer = false
    }

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var binding: ActivityExperienceAccountBinding


    @Inject
    lateinit var presenter: ExperienceAccountPresenter

    lateinit var redeemFragment: RedeemFragment
    lateinit var receiptFragment: ReceiptFragment


    @Inject
    lateinit var unredeemedDatesAdapter: UnRedeemedPurchasedExperienceAdapter

    @Inject
    lateinit var redeemedAndRefundedDatesAdapter: RedeemedAndRefundedPurchasedExperienceAdapter

    private var redeemBottomSheetBehavior: BottomSheetBehavior<*>? = null


    override fun updateState(state: ExperienceAccountPresenter.State) {
        // State may be delivered from a background thread, so every view update is posted to the
        // UI thread.
        runOnUiThread {
            // Each list is compared with != (equals) and assigned only when it has changed, so an
            // identical State does not re-set the adapter.
            if (unredeemedDatesAdapter.list != state.unredeemedDatesList)
                unredeemedDatesAdapter.list = state.unredeemedDatesList
            if (redeemedAndRefundedDatesAdapter.list != state.redeemedDatesList)
                redeemedAndRefundedDatesAdapter.list = state.redeemedDatesList
            binding.noPurchasesSoFarGroup.visibility = state.noPurchasesLayoutVisibility
            binding.redeemedDatesGroup.visibility = state.redeemedListVisibility
            binding.unredeemedDatesGroup.visibility = state.unredeemedListVisibility
            binding.retryLoad.visibility = state.retryLoadVisibility
            binding.accountScroll.visibility = state.listVisibility
            binding.loader.visibility = state.loaderVisibility
            binding.creditGroup.visibility = state.mutualCreditVisibility
            binding.creditValue.text = state.mutualCredit
        }
    }

    override fun openMoreOptions(experience: PurchasedExperience) {
        PurchasedDateMoreOptionsDialogFragment().apply {
            interactor = this@ExperienceAccountActivity
            purchasedExperience = experience
            show(
                supportFragmentManager,
                "purchased_experience_more_options"
            )
        }
    }

    /**
     * The container is made visible and the fragment gets this activity, the purchase id and the
     * experience before it is shown, so it displays the chosen purchase.
     */
    override fun openRedeemFrag(experience: PurchasedExperience) {
        binding.redeemFragContainer.visibility = View.VISIBLE
        redeemFragment.apply {
            containingActivity = this@ExperienceAccountActivity
            id = experience.purchaseId
            this.experience = experience
        }
        showFragment(redeemFragment, supportFragmentManager)
        redeemBottomSheetBehavior?.let { it.open(binding.redeemScroll) }
    }

    override fun openFullDetail(purchasedExperience: PurchasedExperience) {
        ExperienceFullDetailActivity.start(
            this,
            purchasedExperience.experience.experienceId,
            null
        )
    }

    /**
     * isRefund chooses the refund subject and tag; otherwise the help subject and tag are used.
     */
    override fun openGetEmailDialog(purchasedExperience: PurchasedExperience, isRefund: Boolean) {
        GetEmailDialogFragment.newInstance().apply {
            user = this@ExperienceAccountActivity.presenter.user
            this.purchasedExperience = purchasedExperience
            if (isRefund) {
                subjectStringId = R.string.refund_subject
                tagString = "MutualDates_RequestRefund"
            } else {
                subjectStringId = R.string.help_2
                tagString = "MutualDates_RequestHelp"
            }

            show(supportFragmentManager, "get_email")
        }
    }

    override fun closeFrag() {
        // The sheet is made hideable before close because showReceipt turns hiding off.
        redeemBottomSheetBehavior?.isHideable = true
        redeemBottomSheetBehavior?.let { it.close() }
        resetFrags()
    }

    /**
     * The receipt replaces the redeem fragment inside the same sheet, and the sheet cannot be
     * hidden while it is shown. The perforated edge switches from white to green, the receipt
     * timer starts, and the purchased dates are reloaded so the lists can reflect the new state.
     */
    override fun showReceipt(state: RedeemAndReceiptState) {
        redeemBottomSheetBehavior?.isHideable = false
        receiptFragment.setState(state)
        hideFragment(redeemFragment, supportFragmentManager)
        binding.perforatedEdgeWhite.visibility = View.GONE
        binding.perforatedEdgeGreen.visibility = View.VISIBLE
        showFragment(receiptFragment, supportFragmentManager)
        receiptFragment.startTimer = true
        presenter.getPurchasedDates()
    }

    /**
     * This overload has no purchase: it turns on the FAQ and always uses the help subject and tag.
     */
    override fun openGetEmailDialog() {
        GetEmailDialogFragment.newInstance().apply {
            user = this@ExperienceAccountActivity.presenter.user
            showFAQ = true
            tagString = "MutualDates_RequestHelp"
            subjectStringId = R.string.help_2
            show(this@ExperienceAccountActivity.supportFragmentManager, "get_email")
        }
    }

    companion object {
        /**
         * Launches this screen from any activity, then records the "mutual_date_account_opened"
         * analytics event.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, ExperienceAccountActivity::class.java)
            activity.startActivity(intent)
            Analytics.track("mutual_date_account_opened")
        }
    }
}

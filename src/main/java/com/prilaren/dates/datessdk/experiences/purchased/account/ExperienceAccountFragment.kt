/*
 * Shows a user's purchased date experiences as two grids, unredeemed and redeemed or refunded,
 * along with a rewards balance row and a shareable promo code row, and hosts redeem, receipt and
 * promo-code help panels in bottom sheets. onCreateView injects dependencies, finds the three
 * child fragments declared in the layout, makes itself their callback target and builds both
 * bottom sheet behaviors. onStart and onStop pass lifecycle to the presenter, which sends State
 * objects back through updateState. The redeem sheet holds both the redeem and receipt children:
 * openRedeemFrag shows the redeem step, showReceipt swaps in the receipt and pins the sheet, and
 * resetFrags restores the redeem step.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.constructPromoLinkAndShare
import com.prilaren.dates.datessdk.databinding.ActivityExperienceAccountBinding
import com.prilaren.dates.datessdk.dialogFragments.HowToRedeemDateDialogFragment
import com.prilaren.dates.datessdk.dialogFragments.HowToRedeemDateInteractor
import com.prilaren.dates.datessdk.dialogFragments.PurchaseDateMoreOptionsInteractor
import com.prilaren.dates.datessdk.dialogFragments.PurchasedDateMoreOptionsDialogFragment
import com.prilaren.dates.datessdk.experiences.purchased.receipt.ReceiptFragment
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemAndReceiptInteractor
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemAndReceiptState
import com.prilaren.dates.datessdk.experiences.purchased.redeem.RedeemFragment
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.dates.datessdk.ottoEvents.ShowHideTabBar
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ui.GridItemDecoration
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

/**
 * Implements the callback interfaces of the presenter, both adapters, the dialogs and the child
 * fragments, so each of them can reach this screen through a single reference.
 */
class ExperienceAccountFragment : Fragment(), ExperienceAccountPresenter.View,
    UnRedeemedPurchasedExperienceAdapter.Activity,
    RedeemedAndRefundedPurchasedExperienceAdapter.Activity,
    PurchaseDateMoreOptionsInteractor, RedeemAndReceiptInteractor,
    HowToRedeemDateInteractor, LearnMoreAboutPromoCodesInteractor {

    @Inject
    lateinit var presenter: ExperienceAccountPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * does nothing once the view is gone, for example when a presenter update arrives late.
     */
    var binding: ActivityExperienceAccountBinding? = null

    @Inject
    lateinit var datesInteractor: DatesInteractor

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Behavior for the sheet that holds the redeem and receipt children; it stays null if
     * redeemScroll or the host activity was missing at creation, and then every open, close or
     * isHideable call on it does nothing.
     */
    private var redeemBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var learnMoreBottomSheetBehavior: BottomSheetBehavior<*>? = null

    @Inject
    lateinit var unredeemedDatesAdapter: UnRedeemedPurchasedExperienceAdapter

    @Inject
    lateinit var redeemedAndRefundedDatesAdapter: RedeemedAndRefundedPurchasedExperienceAdapter

    @Inject
    lateinit var melviNiaInteractor: MelviNiaInteractor

    @Inject
    lateinit var premiumInteractor: PremiumInteractor

    @Inject
    lateinit var configFile: ConfigFile

    /**
     * These three children are assigned in onCreateView; resetFrags, showReceipt and
     * openRedeemFrag touch them without checks, so they must not run before the view is created.
     */
    private lateinit var redeemFragment: RedeemFragment
    private lateinit var receiptFragment: ReceiptFragment
    private lateinit var learnMoreFrag: LearnMoreAboutPromoCodesFragment

    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must come first, because datesInteractor, both adapters and configFile are
        // used further down in this method.
        AndroidSupportInjection.inject(this)
        binding = ActivityExperienceAccountBinding.inflate(inflater, container, false)
        navController = findNavController()
        OttoBus.instance.post(ShowHideTabBar(false))
        // The cast requires the layout to declare redeem_frag as a RedeemFragment child; if it is
        // missing or of another type, the cast throws.
        redeemFragment =
            childFragmentManager.findFragmentById(R.id.redeem_frag) as RedeemFragment
        redeemFragment.containingActivity = this
        redeemFragment.howToRedeemInteractor = this
        receiptFragment =
            childFragmentManager.findFragmentById(R.id.receipt_frag) as ReceiptFragment
        receiptFragment.containingActivity = this
        // Starting state of the sheet: the receipt is hidden and the redeem step is shown. The
        // switch is skipped while the activity is finishing.
        activity?.let {
            if (!it.isFinishing) {
               hideFragment(receiptFragment, childFragmentManager)
               showFragment(redeemFragment, childFragmentManager)
            }
            // Both the scroll view and the activity are needed to build the behavior. When the
            // sheet is hidden, the container is hidden and the children are reset, so the next
            // open starts on the redeem step.
            binding?.redeemScroll?.let { scroll ->
                redeemBottomSheetBehavior =
                    setupBottomSheetBehavior(
                        0.9,
                        scroll,
                        it,
                        onHideCompletion = {
                            hideFragContainer()
                            resetFrags()
                        },
                        onOpenCompletion = {

                        }
                    )
            }
        }
        arguments?.let {
            // The callback receives a Boolean; only when it is true, a fragment result is posted
            // under "result_date_purchased_account", with that same string as both the key and the
            // value.
            datesInteractor.getAccountArguments(it) {
                if (it) {
                    setFragmentResult(
                        "result_date_purchased_account",
                        bundleOf("result_date_purchased_account" to "result_date_purchased_account")
                    )
                }
            }
        }
        // One pixel spacing value from resources is applied as the grid decoration of both lists.
        resources.getDimensionPixelSize(R.dimen.all_experiences_spacing).let {
            binding?.purchasedDatesList?.addItemDecoration(GridItemDecoration(it))
            binding?.redeemedDatesList?.addItemDecoration(GridItemDecoration(it))
        }
        binding?.purchasedDatesList?.adapter = unredeemedDatesAdapter
        binding?.redeemedDatesList?.adapter = redeemedAndRefundedDatesAdapter
        // Same cast precondition as the other children; setting the interactor lets the help panel
        // call closeLearnMore here.
        learnMoreFrag = childFragmentManager.findFragmentById(R.id.learn_more_about_promo_codes_frag) as LearnMoreAboutPromoCodesFragment
        learnMoreFrag.interactor = this
        binding?.learnMoreAboutPromoCodesScroll?.let { scroll ->
            activity?.let {
                // On hide the container goes INVISIBLE; the help button makes it VISIBLE again
                // before opening, so it shows only while the sheet is in use.
                learnMoreBottomSheetBehavior =
                    setupBottomSheetBehavior(
                        0.5,
                        scroll,
                        it,
                        onHideCompletion = {
                            binding?.learnMoreAboutPromoCodesContainer?.visibility = View.INVISIBLE
                        },
                        onOpenCompletion = {

                        }
                    )
            }
        }
        // The white perforated edge is the default look; showReceipt swaps in the green one and
        // resetFrags switches back.
        binding?.perforatedEdgeWhite?.visibility = View.VISIBLE
        setupClickListeners()
        setupLayout()
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Clearing before calling super removes any entries already in the bundle, while whatever
        // super writes afterwards is kept.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "Dates Account", null)
        }
        // Called on every start and paired with presenter.onStop in onStop, so presenter work
        // spans the visible period.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        // The premium interactor is stopped together with the presenter, but nothing here starts
        // it.
        premiumInteractor.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes later updateState or sheet callbacks harmless no-ops instead
        // of touching a destroyed view.
        binding = null
    }

    private fun setupClickListeners() {
        // Both the back button and showAvailableDatesButton leave the screen through finish, which
        // pops the navigation back stack.
        binding?.back?.setOnClickListener {
            finish()
        }
        binding?.help?.setOnClickListener {
            val fragment = HowToRedeemDateDialogFragment.newInstance()
            fragment.interactor = this
            fragment.show(childFragmentManager, "how_to_redeem")
        }
        binding?.retryLoad?.setOnClickListener {
            // A retry only asks the presenter again; the new lists and visibilities arrive through
            // updateState.
            presenter.getPurchasedDates()
        }
        binding?.showAvailableDatesButton?.setOnClickListener {
            finish()
        }
        binding?.loader?.setOnClickListener {
            // Tapping the loader asks the presenter to hide it instead of changing the view
            // directly, so the next state stays consistent.
            presenter.hideLoader()
        }
        binding?.datesSettings?.setOnClickListener {
            // Exact string comparison with the configured deep-link host: a match opens
            // notifications, any other host opens settings.
            if (configFile.HOST_FOR_DEEP_LINKS == "app.example") {
                datesInteractor.openNotificationsFromAccount(navController)
            } else {
                datesInteractor.openSettings(navController)
            }
        }
        binding?.promoCode?.textBubble?.setOnClickListener {
            // The code is read from the presenter's state at tap time, so it is the one from the
            // last State received.
            val promoCode = presenter.state.promoCode
            val resources = resources
            val applicationId = configFile.APPLICATION_ID
            // On success the first lambda gets the built share text, logs the tap and offers it as
            // plain text through a chooser; on failure the second lambda shows the message as a
            // long toast, but only while a context is attached.
            constructPromoLinkAndShare(promoCode, resources, applicationId, {
                Analytics.track("dates_referral_code_tapped")
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, it)
                    type = "text/plain"
                }
                startActivity(
                    Intent.createChooser(
                        sendIntent, getResources().getString(R.string.promo_code_share)
                    )
                )
            }, { message ->
                context?.let {
                    Toast.makeText(it, message, Toast.LENGTH_LONG).show()
                }
            })
        }
        binding?.promoCode?.helpButton?.setOnClickListener {
            // Must run before opening, because the hide callback left the container INVISIBLE.
            binding?.learnMoreAboutPromoCodesContainer?.visibility = View.VISIBLE
            binding?.learnMoreAboutPromoCodesScroll?.let {
                learnMoreBottomSheetBehavior?.open(it)
            }
        }
    }

    private fun finish() {
        navController.popBackStack()
    }

    private fun setupLayout() {
        // Styles the rewards balance and promo code rows once; without a context nothing is
        // styled.
        context?.let {

            binding?.rewardsBalance?.fieldSubtitle?.background = null
            binding?.rewardsBalance?.fieldSubtitle?.visibility = View.VISIBLE
            binding?.rewardsBalance?.fieldSubtitle?.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.experience_green
                )
            )
            // The subtitle uses green color and a bold font, and is disabled; the text bubble is
            // removed from layout with GONE.
            binding?.rewardsBalance?.fieldSubtitle?.typeface = ResourcesCompat.getFont(it, R.font.lato_bold)
            binding?.rewardsBalance?.fieldSubtitle?.isEnabled = false
            binding?.rewardsBalance?.textBubble?.visibility = View.GONE
            binding?.rewardsBalance?.fieldLabel?.text = getString(R.string.rewards_balance)

            binding?.promoCode?.fieldSubtitle?.background = null
            binding?.promoCode?.fieldSubtitle?.visibility = View.VISIBLE
            binding?.promoCode?.fieldSubtitle?.isEnabled = false
            binding?.promoCode?.textBubbleLabel?.text = getString(R.string.share)
            binding?.promoCode?.textBubbleIcon?.setImageDrawable(AppCompatResources.getDrawable(it, R.drawable.ic_share_2))
            binding?.promoCode?.helpButton?.visibility = View.VISIBLE
            binding?.promoCode?.fieldLabel?.text = getString(R.string.your_rewards_code)
            // SRC_IN tinting paints the warning icon's opaque pixels solid black.
            binding?.promoCode?.warningIcon?.setColorFilter(ContextCompat.getColor(it, R.color.black), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun hideFragContainer() {
        binding?.redeemFragContainer?.visibility = View.INVISIBLE
    }

    private fun resetFrags() {
        // Runs from the sheet's hide callback and from closeRedeemFrag. It makes the sheet
        // hideable again, restores the white edge, and swaps back to the redeem child only while
        // the activity is running and not finishing. The receipt timer is turned off in every
        // case.
        redeemBottomSheetBehavior?.isHideable = true
        binding?.perforatedEdgeWhite?.visibility = View.VISIBLE
        binding?.perforatedEdgeGreen?.visibility = View.INVISIBLE
        activity?.let {
            if (!it.isFinishing) {
                if (it.isRunning()) {
                    hideFragment(receiptFragment, childFragmentManager)
                    showFragment(redeemFragment, childFragmentManager)
                }
            }
        }
        receiptFragment.startTimer = false
    }

    /**
     * A null user is replaced by getEmptySimpleUser(), the premium flag is read at call time, and
     * chat is always offered; nothing opens without a context.
     */
    private fun openMelviNia(user: SimpleUser?, purchasedDateEasyIdentifier: String?, tagString: String, showFAQ: Boolean) {

        context?.let { ctx ->
            val isPremium = premiumInteractor.isPremium()

            val datesFAQArticleIds = getListOfDatesFAQArticleIds()

            melviNiaInteractor.showBeaconHelp(
                isPremium,
                user ?: getEmptySimpleUser(),
                ctx,
                showFAQ,
                tagString,
                purchasedDateEasyIdentifier,
                showChat = true,
                customFAQArticleIds = datesFAQArticleIds,
                fragmentManager = childFragmentManager
            )

        }

    }

    override fun updateState(state: ExperienceAccountPresenter.State) {
        // Runs on the activity's UI thread, so the presenter may call it from any thread; if the
        // fragment is detached, activity is null and the update is dropped.
        activity?.runOnUiThread {
            // A list is reassigned only when it differs by equality, so an equal list leaves the
            // adapter alone.
            if (unredeemedDatesAdapter.list != state.unredeemedDatesList) {
                unredeemedDatesAdapter.list = state.unredeemedDatesList
            }
            if (redeemedAndRefundedDatesAdapter.list != state.redeemedDatesList) {
                redeemedAndRefundedDatesAdapter.list = state.redeemedDatesList
            }
            binding?.noPurchasesSoFarGroup?.visibility = state.noPurchasesLayoutVisibility
            binding?.redeemedDatesGroup?.visibility = state.redeemedListVisibility
            binding?.unredeemedDatesGroup?.visibility = state.unredeemedListVisibility
            binding?.retryLoad?.visibility = state.retryLoadVisibility
            binding?.accountScroll?.visibility = state.listVisibility
            binding?.loader?.visibility = state.loaderVisibility

            binding?.rewardsBalance?.rootView?.visibility = state.mutualCreditVisibility
            binding?.rewardsBalance?.fieldSubtitle?.setText(state.mutualCredit)
            binding?.promoCode?.rootView?.visibility = state.promoCodeVisibility
            // Locale.ROOT keeps uppercasing the same on every device, so "abc12" always shows as
            // "ABC12".
            binding?.promoCode?.fieldSubtitle?.setText(state.promoCode.uppercase(Locale.ROOT))

            // The divider is shown if either row is VISIBLE. For example, credit GONE and promo
            // VISIBLE gives a visible divider, while both GONE or INVISIBLE gives GONE.
            if (state.mutualCreditVisibility == View.VISIBLE || state.promoCodeVisibility == View.VISIBLE) {
                binding?.divider?.visibility = View.VISIBLE
            } else {
                binding?.divider?.visibility = View.GONE
            }
        }
    }

    override fun openMoreOptions(experience: PurchasedExperience) {
        // A new dialog is created on each tap, carrying the tapped experience and this screen as
        // its interactor.
        val fragment = PurchasedDateMoreOptionsDialogFragment()
        fragment.interactor = this
        fragment.purchasedExperience = experience
        fragment.show(childFragmentManager, "purchased_experience_more_options")
    }

    override fun openRedeemFrag(experience: PurchasedExperience) {
        // The container must be made visible before the sheet opens, because hideFragContainer
        // left it INVISIBLE.
        binding?.redeemFragContainer?.visibility = View.VISIBLE

        redeemFragment.containingActivity = this

        // The child gets the purchase id and the experience before it is shown and the sheet is
        // opened.
        redeemFragment.id = experience.purchaseId
        redeemFragment.experience = experience

        activity?.let {
            if (!it.isFinishing) {
                if (it.isRunning()) {
                    showFragment(redeemFragment, childFragmentManager)
                }
            }
        }

        binding?.redeemScroll?.let {
            redeemBottomSheetBehavior?.open(it)
        }
    }

    override fun openFullDetail(purchasedExperience: PurchasedExperience) {
        datesInteractor.openFullDetailFromAccount(
            navController,
            purchasedExperience.experience.experienceId ?: "",
            null,
            null,
            null,
            null
        )
    }

    override fun openMelviNia(purchasedExperience: PurchasedExperience, isRefund: Boolean) {
        // Refund and help requests differ only in the tag; both pass the experience's
        // easyIdentifier and leave the FAQ off.
        if (isRefund) {
            openMelviNia(
                presenter.user,
                purchasedExperience.easyIdentifier,
                "MutualDates_RequestRefund",
                false
            )
        } else {
            openMelviNia(
                presenter.user,
                purchasedExperience.easyIdentifier,
                "MutualDates_RequestHelp",
                false
            )
        }
    }

    override fun closeRedeemFrag() {
        // The sheet is made hideable before closing, because showReceipt may have pinned it; then
        // the children are reset right away.
        redeemBottomSheetBehavior?.isHideable = true
        redeemBottomSheetBehavior?.close()
        resetFrags()
    }

    override fun showReceipt(state: RedeemAndReceiptState) {
        // Pins the sheet so it cannot be hidden while the receipt is shown, and gives the receipt
        // its state before it is displayed.
        redeemBottomSheetBehavior?.isHideable = false
        receiptFragment.setState(state)

        activity?.let {
            if (!it.isFinishing) {
                if (it.isRunning()) {
                   // Order matters: the redeem child is hidden, the edges are swapped to green,
                   // then the receipt is shown, and each fragment swap runs only while the
                   // activity is running.
                   hideFragment(redeemFragment, childFragmentManager)
                }
            }
        }

        binding?.perforatedEdgeWhite?.visibility = View.GONE
        binding?.perforatedEdgeGreen?.visibility = View.VISIBLE

        activity?.let {
            if (!it.isFinishing) {
                if (it.isRunning()) {
                   showFragment(receiptFragment, childFragmentManager)
                }
            }
        }

        // Starts the receipt timer, which resetFrags turns off again; the reload sends refreshed
        // lists back through updateState.
        receiptFragment.startTimer = true
        presenter.getPurchasedDates()
    }

    override fun openMelviNia() {
        // General help from the dialogs: no purchase identifier is passed and the FAQ is shown.
        openMelviNia(presenter.user, null,
            "MutualDates_RequestHelp", true)
    }

    override fun closeLearnMore() {
        // Only closes the sheet; its hide callback then makes the container INVISIBLE.
        learnMoreBottomSheetBehavior?.close()
    }

}

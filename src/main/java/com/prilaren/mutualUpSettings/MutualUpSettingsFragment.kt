/*
 * Shows a scrolling list of premium feature rows and routes taps on them to paywalls, navigation
 * destinations, the store subscriptions page or a support dialog. On start it creates a fresh
 * CompositeDisposable and fetches the premium balance, which drives adapter.isPremium. It also
 * loads the signed-in user on an IO thread; on the UI thread it then sets the adapter location,
 * runs any pending one-shot paywall request, wires the top-bar buttons, fetches the liked-me count
 * once and forwards a pending promo code. Scrolling past the first row switches the top bar
 * between a transparent header with white icons and a white header with dark icons. That state is
 * kept in an activity-scoped view model so onStart can restore it without animation.
 */
package com.prilaren.mutualUpSettings

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import com.prilaren.databinding.MutualupSettingsScreenBinding
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.User
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.getLikedMeDescription
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.WardHopEvent
import com.prilaren.helper.mutualcommonandnetworking.ui.MyLinearLayoutManager
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.newMain.MainInteractor
import com.prilaren.premium.PremiumRepository
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.toSimpleUser
import com.prilaren.ui.paywall.PaywallActivity
import com.prilaren.user.UserRepository
import com.squareup.otto.Subscribe
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MutualUpSettingsFragment : Fragment(), MutualUpAdapter.Fragment, MutualUpSettingsPresenter.View {

    @Inject
    lateinit var presenter: MutualUpSettingsPresenter

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Holds the empty string until injection replaces it. It is the key for the user, premium
     * balance and liked-me count requests, so those requests must start after onCreate.
     */
    @Inject
    @Named("user__id")
    var signedInUserId: String = ""

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    lateinit var binding: MutualupSettingsScreenBinding
    lateinit var navController: NavController
    var user: User? = null
    /**
     * Mirrors which header is on screen so the scroll listener animates only on a change of state,
     * not on every scroll event.
     */
    private var whiteHeaderShowing = false

    @Inject
    lateinit var adapter: MutualUpAdapter

    /**
     * Activity-scoped, so the header state and any pending promo code outlive this fragment's view
     * and are shared with anything else in the same activity.
     */
    internal val mutualUpSettingsViewModel: MutualUpSettingsViewModel by activityViewModels()
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()

    /**
     * Set from navigation arguments in setup but acted on only after the user loads, because which
     * paywall variant opens depends on the user's gender; cleared once used so the paywall opens a
     * single time.
     */
    var shouldOpenNotePaywall = false
    var shouldOpenBoostsPaywall = false

    @Inject
    lateinit var experiencesRepo: ExperiencesRepository

    /**
     * Null between onStop and the next onStart. While it is null, getPremiumInfo makes no request
     * at all, because the safe call skips evaluating its argument.
     */
    private var disposables: CompositeDisposable? = null

    @Inject
    lateinit var premiumRepo: PremiumRepository

    /**
     * Latest premium balance; getSupportModal reads its enabled flag, treating a missing balance
     * as not premium.
     */
    var premiumInfo: PremiumBalanceModel? = null

    @Inject
    lateinit var userRepo: UserRepository

    /**
     * Becomes true only after a successful fetch applied with a context present, so each later
     * user load retries until one succeeds.
     */
    var likedMeCountUpdated = false

    /**
     * Assigned in onAttach only when the host implements MainInteractor, which is why most uses
     * check isInitialized first.
     */
    lateinit var interactor: MainInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onCreateView, because setup immediately uses the injected
        // adapter.
        AndroidSupportInjection.inject(this)
        // Starts with the dark purple status bar that matches the transparent header shown at the
        // top of the list.
        context?.let {
            activity?.let { activity ->
                setDarkStatusBar(activity, ContextCompat.getColor(it, R.color.mutual_up_purple))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MutualupSettingsScreenBinding.inflate(inflater, container, false)
        setup()
        return binding.root
    }

    private fun setup() {
        // findNavController only works when this fragment lives inside a navigation host, and
        // every navigation below uses this controller.
        navController = findNavController()
        if (::interactor.isInitialized) {
            interactor.hideTabBar()
        }

        // Arguments are checked in priority order: the boosts paywall wins over the notes paywall,
        // which wins over the promo code. Only the promo code navigates right away; the paywall
        // flags wait for the user load.
        arguments?.let {
            val showPaywall = MutualUpSettingsFragmentArgs.fromBundle(it).showNotesPaywall
            val showBoostPaywall = MutualUpSettingsFragmentArgs.fromBundle(it).showBoostsPaywall
            val openPromoCode = MutualUpSettingsFragmentArgs.fromBundle(it).openPromoCode
            val promoCode = MutualUpSettingsFragmentArgs.fromBundle(it).promoCode
            if(showBoostPaywall) {
                shouldOpenBoostsPaywall = true
            } else if (showPaywall) {
                shouldOpenNotePaywall = true
            } else if (openPromoCode) {
                navigateSafe(
                    navController,
                    MutualUpSettingsFragmentDirections.actionNavigationMutualUpSettingsToNavigationPromoEvents(
                        promoCode = promoCode
                    )
                )
            }
            // One-shot arguments, consumed so they don't fire again
            it.remove("showPaywall")
            it.remove("openPromoCode")
        }

        // The row order fixes adapter positions: EMPTY sits at index 0 and TITLE at index 1, which
        // the scroll listener's position >= 1 test relies on.
        adapter.list = getList()


        binding.mutualupSettingsRv.adapter = adapter
        // Chooses the header style from the first visible row on every scroll event, but starts
        // animations only when that choice changes.
        binding.mutualupSettingsRv.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (binding.mutualupSettingsRv.layoutManager as? MyLinearLayoutManager)?.let { manager ->
                    val position = manager.findFirstVisibleItemPosition()
                    // While the header is not white, the transparent background is reapplied on
                    // each scroll event, not just on transitions.
                    context?.let {
                        if(!whiteHeaderShowing) {
                            binding.topBarInclude.mutualupTopbarSettings.setBackgroundColor(
                                ContextCompat.getColor(it, R.color.transparent)
                            )
                        }
                    }
                    // NO_POSITION appears when the list has no laid-out rows; the header is then
                    // left unchanged.
                    if(position != RecyclerView.NO_POSITION) {
                        // Example: with the EMPTY row at index 0 still showing first, the header
                        // stays transparent; once scrolling puts the TITLE row at index 1 or any
                        // later row first, the header turns white.
                        if(position >= 1) {
                            if(!whiteHeaderShowing) {
                                // The flag is set before the animations start, so further scroll
                                // events in the same direction do not restart them.
                                whiteHeaderShowing = true
                                mutualUpSettingsViewModel.setWhiteHeaderShowing(true)
                                setStatusBarLight()
                                context?.let {
                                    // ofArgb interpolates each ARGB channel, so the background
                                    // fades from fully transparent white to opaque white over 300
                                    // ms.
                                    val colorAnimation = ValueAnimator.ofArgb(
                                        ContextCompat.getColor(it, R.color.completely_transparent_white),
                                        ContextCompat.getColor(it, R.color.white)
                                    )
                                    colorAnimation.addUpdateListener { animator ->
                                        binding.topBarInclude.mutualupTopbarSettings.setBackgroundColor(
                                            (animator.animatedValue as Int)
                                        )
                                    }
                                    colorAnimation.duration = 300L

                                    val colorArrowAnimation = ValueAnimator.ofArgb(
                                        ContextCompat.getColor(it, R.color.white),
                                        ContextCompat.getColor(it, R.color.grey_272525)
                                    )
                                    colorArrowAnimation.addUpdateListener { animator ->
                                        binding.topBarInclude.backIcon.setColorFilter(
                                            (animator.animatedValue as Int),
                                            PorterDuff.Mode.SRC_IN
                                        )
                                    }
                                    colorArrowAnimation.duration = 300L

                                    val promoColorArrowAnimation = ValueAnimator.ofArgb(
                                        ContextCompat.getColor(it, R.color.white),
                                        ContextCompat.getColor(it, R.color.grey_272525)
                                    )
                                    promoColorArrowAnimation.addUpdateListener { animator ->
                                        binding.topBarInclude.promoCodeIcon.setColorFilter(
                                            (animator.animatedValue as Int),
                                            PorterDuff.Mode.SRC_IN
                                        )
                                    }
                                    promoColorArrowAnimation.duration = 300L
                                    // The two logos crossfade; ViewPropertyAnimator starts on its
                                    // own on the next frame, so these need no start() call.
                                    binding.topBarInclude.mutualUpLogo.animate()
                                        .alpha(1f)
                                        .setDuration(300)
                                    binding.topBarInclude.mutualUpLogoWhite.animate()
                                        .alpha(0f)
                                        .setDuration(300)


                                    // All three value animators start together with equal 300 ms
                                    // durations, so background and icon tints finish in step with
                                    // the logo fade.
                                    colorAnimation.start()
                                    colorArrowAnimation.start()
                                    promoColorArrowAnimation.start()
                                }
                            }
                        } else {
                            // Reverse transition, used when the EMPTY row at index 0 is again the
                            // first visible row.
                            if(whiteHeaderShowing) {
                                whiteHeaderShowing = false
                                mutualUpSettingsViewModel.setWhiteHeaderShowing(false)
                                setStatusBarDark()
                                context?.let {
                                    // In this direction the background switches to transparent at
                                    // once rather than fading; only the icon tints and logos
                                    // animate.
                                    binding.topBarInclude.mutualupTopbarSettings.setBackgroundColor(
                                        ContextCompat.getColor(it, R.color.transparent)
                                    )
                                    val colorArrowAnimation = ValueAnimator.ofArgb(
                                        ContextCompat.getColor(it, R.color.grey_272525),
                                        ContextCompat.getColor(it, R.color.white)
                                    )
                                    colorArrowAnimation.addUpdateListener { animator ->
                                        binding.topBarInclude.backIcon.setColorFilter(
                                            (animator.animatedValue as Int),
                                            PorterDuff.Mode.SRC_IN
                                        )
                                    }
                                    colorArrowAnimation.duration = 300L

                                    val promoColorArrowAnimation = ValueAnimator.ofArgb(
                                        ContextCompat.getColor(it, R.color.grey_272525),
                                        ContextCompat.getColor(it, R.color.white)
                                    )
                                    promoColorArrowAnimation.addUpdateListener { animator ->
                                        binding.topBarInclude.promoCodeIcon.setColorFilter(
                                            (animator.animatedValue as Int),
                                            PorterDuff.Mode.SRC_IN
                                        )
                                    }
                                    promoColorArrowAnimation.duration = 300L

                                    binding.topBarInclude.mutualUpLogo.animate()
                                        .alpha(0f)
                                        .setDuration(300)
                                    binding.topBarInclude.mutualUpLogoWhite.animate()
                                        .alpha(1f)
                                        .setDuration(300)
                                    colorArrowAnimation.start()
                                    promoColorArrowAnimation.start()

                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that are not a MainInteractor leave interactor uninitialized; the guarded calls
        // then skip their work.
        if(context is MainInteractor) {
            interactor = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Restores the light status bar and navigation view when the fragment leaves, so the next
        // screen does not inherit the purple bar.
        setStatusBarLight()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // The disposable container must exist before getPremiumInfo runs, because that call adds
        // its subscription to it.
        disposables = CompositeDisposable()
        getPremiumInfo()
        // The user subscription is not added to disposables, so onStop does not cancel it.
        subscribeToUser()
        activity?.let {
            Analytics.setCurrentScreen(it, "Mutual Up Settings", null)
        }
        // Applies the stored header state instantly, with no animation; a null value leaves the
        // view as inflated.
        mutualUpSettingsViewModel.whiteHeaderShowing.value?.let {
            if(it) {
                showWhiteHeader()
            } else {
                hideWhiteHeader()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        // Disposing cancels the premium balance subscription; setting the field to null marks the
        // fragment as stopped for getPremiumInfo.
        disposables?.dispose()
        disposables = null
    }

    /**
     * Each item holds the row type, a title string, a description string, an enabled icon and a
     * disabled icon. The EMPTY, TITLE and MANAGE_SUBSCRIPTION rows carry no resources.
     */
    private fun getList(): ArrayList<MutualUpSettingsListItem> {
        return arrayListOf(
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.EMPTY,
                null,
                null,
                null,
                null
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.TITLE,
                null,
                null,
                null,
                null
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.SEE_WHO_LIKES_ME,
                R.string.see_who_likes_you,
                R.string.premium_settings_likes_you_description,
                R.drawable.ic_mutualup_likedyou_50,
                R.drawable.ic_mutualup_likedyou_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.DAILY_NOTES,
                R.string.daily_notes,
                R.string.premium_daily_notes_daily_notes_message,
                R.drawable.ic_mutualup_note_50,
                R.drawable.ic_mutualup_note_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.DAILY_BOOSTS,
                R.string.profile_boost,
                R.string.premium_settings_daily_boost_description,
                R.drawable.ic_mutualup_boost_50,
                R.drawable.ic_mutualup_boost_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.WARD_HOP,
                R.string.premium_travel_premium_travel,
                R.string.ward_hop_description_2,
                R.drawable.ic_mutualup_wardhop_50,
                R.drawable.ic_mutualup_wardhop_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.ADVANCED_FILTERS,
                R.string.premium_advanced_filters_advanced_filters_title,
                R.string.premium_settings_advanced_filters_description,
                R.drawable.ic_mutualup_advanced_filters_50,
                R.drawable.ic_mutualup_advanced_filters_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.UNLIMITED_DAILY_SWIPES,
                R.string.unlimited_swipes_title,
                R.string.premium_settings_swipe_limit_description,
                R.drawable.ic_mutualup_unlimited_daily_swipes_50,
                R.drawable.ic_mutualup_unlimited_daily_swipes_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.NINJA_MODE,
                R.string.premium_settings_ninja,
                R.string.ninja_mode_description,
                R.drawable.ic_mutualup_ninja_50,
                R.drawable.ic_mutualup_ninja_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.PRIORITIZE_PROFILE,
                R.string.prioritized_profile_prioritized_profile_title,
                R.string.prioritized_profile_prioritized_profile_message,
                R.drawable.ic_mutualup_prioritize_50,
                R.drawable.ic_mutualup_prioritize_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.DOUBLE_TAKE,
                R.string.unlimited_undo_unlimited_undo_title,
                R.string.unlimited_undo_unlimited_undo_message,
                R.drawable.ic_mutualup_undo_50,
                R.drawable.ic_mutualup_undo_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.VIDEO_CHAT,
                R.string.video_chat,
                R.string.premium_settings_video_chat_desc,
                R.drawable.ic_mutualup_video_50,
                R.drawable.ic_mutualup_video_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.READ_RECEIPTS,
                R.string.read_receipts_title,
                R.string.read_receipts_description,
                R.drawable.ic_mutualup_receipt_50,
                R.drawable.ic_mutualup_receipt_50_disabled
            ),
            MutualUpSettingsListItem(
                MutualUpAdapter.MututalUpSettingsRows.MANAGE_SUBSCRIPTION,
                null,
                null,
                null,
                null
            )
        )
    }

    /**
     * Used when the header becomes transparent; the purple status bar matches the coloured area
     * behind the header.
     */
    private fun setStatusBarDark() {
        if (::interactor.isInitialized) {
            interactor.setLightNavView(false)
        }
        context?.let {
            activity?.let { activity ->
                setDarkStatusBar(activity, ContextCompat.getColor(it, R.color.mutual_up_purple))
            }
        }
    }

    /**
     * Used when the header turns white, and again in onDetach when leaving the screen.
     */
    private fun setStatusBarLight() {
        if (::interactor.isInitialized) {
            interactor.setLightNavView(true)
        }
        activity?.let { activity ->
            setLightStatusBar(activity)
        }
    }

    /**
     * Sets the same end state as the scroll animation, but instantly; used by onStart to restore
     * the header.
     */
    private fun showWhiteHeader() {
        whiteHeaderShowing = true
        setStatusBarLight()
        context?.let {
            binding.topBarInclude.mutualupTopbarSettings.setBackgroundColor(
                ContextCompat.getColor(it, R.color.white)
            )
            binding.topBarInclude.backIcon.setColorFilter(
                ContextCompat.getColor(it, R.color.grey_272525),
                PorterDuff.Mode.SRC_IN
            )
            binding.topBarInclude.promoCodeIcon.setColorFilter(
                ContextCompat.getColor(it, R.color.grey_272525),
                PorterDuff.Mode.SRC_IN
            )
            binding.topBarInclude.mutualUpLogo.alpha = 1f
            binding.topBarInclude.mutualUpLogoWhite.alpha = 0f
        }
    }

    /**
     * Instant counterpart of the scroll-back animation, restoring white icons and the white logo.
     */
    private fun hideWhiteHeader() {
        whiteHeaderShowing = false
        setStatusBarDark()
        context?.let {
            binding.topBarInclude.mutualupTopbarSettings.setBackgroundColor(
                ContextCompat.getColor(it, R.color.transparent)
            )
            binding.topBarInclude.backIcon.setColorFilter(
                ContextCompat.getColor(it, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            binding.topBarInclude.promoCodeIcon.setColorFilter(
                ContextCompat.getColor(it, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            binding.topBarInclude.mutualUpLogo.alpha = 0f
            binding.topBarInclude.mutualUpLogoWhite.alpha = 1f
        }
    }

    /**
     * Called by the Otto bus for a WardHopEvent; an event user with no location sets an empty
     * location text.
     */
    @Subscribe
    fun wardHopped(event: WardHopEvent) {
        adapter.location = event.user.location ?: ""
    }

    private fun subscribeToUser() {
        // The callable runs on AppSchedulers.IO and its result is observed with no handlers. Every
        // view change inside is therefore posted with runOnUiThread, and a failed response does
        // nothing.
        Single.fromCallable {
            userRepo.getUserV2(signedInUserId).let {
                when (it) {
                    is Response.Success -> {
                        // Assigned from the IO thread and later read on the UI thread by the
                        // paywall and support methods.
                        user = it.data
                        // requireActivity throws if the fragment is no longer attached by the time
                        // the user response arrives.
                        requireActivity().runOnUiThread {
                            adapter.location = user?.location ?: ""
                            // Only one paywall opens per load; notes is checked before boosts, and
                            // a user that is still null leaves the flag cleared without opening
                            // anything.
                            if (shouldOpenNotePaywall) {
                                shouldOpenNotePaywall = false
                                user?.let {
                                    // A gender of exactly "male" opens the paywall with
                                    // Gender.NONE_FEMALE; any other value, including null, uses
                                    // Gender.NONE_MALE.
                                    if(it.gender == "male") {
                                        interactor.openNotesPaywall(Gender.NONE_FEMALE)
                                    } else {
                                        interactor.openNotesPaywall(Gender.NONE_MALE)
                                    }
                                }
                            } else if (shouldOpenBoostsPaywall) {
                                shouldOpenBoostsPaywall = false
                                user?.let {
                                    if(it.gender == "male") {
                                        interactor.openBoostsPaywall(Gender.NONE_FEMALE)
                                    } else {
                                        interactor.openBoostsPaywall(Gender.NONE_MALE)
                                    }
                                }
                            }

                            // The back and promo buttons are wired only after the user loads, so
                            // taps before that do nothing.
                            binding.topBarInclude.mutualupSettingsBack.setOnClickListener {
                                if (::interactor.isInitialized) {
                                    interactor.showTabBar()
                                }
                                navController.popBackStack()
                                // Resets the stored header state so a later visit starts with the
                                // transparent header.
                                mutualUpSettingsViewModel.setWhiteHeaderShowing(false)
                            }

                            binding.topBarInclude.openPromoEventsButton.setOnClickListener {
                                Analytics.track("promo_button_tapped", AnalyticsTrackerSelector.FIREBASE)
                                user?.let {
                                    // The URL stays empty when the user has no photos; otherwise
                                    // the first photo's best URL is used, falling back to its
                                    // smallest.
                                    var url: String? = ""
                                    if(it.photos.isNotEmpty()) {
                                        url = it.photos[0].getBestUrl() ?: it.photos[0].getSmallestUrl()
                                    }
                                    navigateSafe(
                                        navController,
                                        MutualUpSettingsFragmentDirections.actionNavigationMutualUpSettingsToNavigationPromoEvents(
                                            url,
                                            it.firstName,
                                            null
                                        )
                                    )
                                }
                            }

                            if (!likedMeCountUpdated) {
                                // The count is fetched on the Default dispatcher and applied on
                                // Main. This coroutine is not tied to the fragment's lifecycle, so
                                // the context check below guards against detachment.
                                GlobalScope.launch(Dispatchers.Main) {
                                    withContext(Dispatchers.Default) {
                                        userRepo.getLikedMeCount(signedInUserId, true)
                                    }.let {
                                        when (it) {
                                            is Response.Success -> {
                                                val count = it.data.count
                                                // With no context the flag stays false, so the next
                                                // user load fetches the count again.
                                                context?.let { context ->
                                                    adapter.likedMeCount = getLikedMeDescription(count, context)
                                                    likedMeCountUpdated = true
                                                }
                                            }

                                            else -> {
                                            }
                                        }
                                    }
                                }
                            }
                            user?.let {
                                // A promo code waiting in the shared view model is consumed here:
                                // it is cleared before navigating so it is forwarded only once.
                                mutualUpSettingsViewModel.promoCode.value?.let { promoCode ->
                                    var url = ""
                                    if(!it.photos.isNullOrEmpty()) {
                                        // The trailing elvis is needed because both URL getters
                                        // may return null; the promo screen then gets an empty
                                        // string.
                                        url = (it.photos[0].getBestUrl() ?: it.photos[0].getSmallestUrl()) ?: ""
                                    }
                                    mutualUpSettingsViewModel.setPromoCode(null)
                                    navigateSafe(
                                        navController,
                                        MutualUpSettingsFragmentDirections.actionNavigationMutualUpSettingsToNavigationPromoEvents(
                                            url,
                                            it.firstName ?: "",
                                            promoCode
                                        )
                                    )
                                }
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe()
    }

    private fun getPremiumInfo() {
        // take(2) ends the stream after two emissions. Each Success replaces premiumInfo, while
        // errors are ignored.
        disposables?.add(
            premiumRepo.getForUser(signedInUserId)
                .subscribeOn(Schedulers.io())
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is Response.Success -> {
                            premiumInfo = it.data
                            Timber.i("premium balance received in mutual up settings")
                            // observeOn already delivers on the main thread, so runOnUiThread runs
                            // this immediately. A balance with no enabled flag counts as not
                            // premium.
                            requireActivity().runOnUiThread {
                                adapter.isPremium = premiumInfo?.enabled ?: false
                            }
                        }

                        else -> {

                        }
                    }
                }
        )
    }

    /**
     * Re-fetches the balance after a purchase; nothing happens while the fragment is stopped,
     * because disposables is then null.
     */
    fun onNotePurchaseSuccess() {
        getPremiumInfo()
    }

    fun onBoostPurchaseSuccess() {
        getPremiumInfo()
    }

    private fun showCantOpenLinkError() {
        // Reports the failure through the presenter, which may answer with a dialog via
        // updateState.
        presenter.onError(R.string.error_cant_open_url, null, "can't open manage subscription link")
    }

    /**
     * Registered as a field initializer because the launcher must exist before the fragment is
     * created. Only RESULT_OK marks premium, both in the adapter and in the shared
     * see-who-likes-me view model.
     */
    private val paywallResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                adapter.isPremium = true
                seeWhoLikesMeViewModel.setPremiumEnabled(true)
            }
        }

    override fun openPaywall() {
        context?.let {
            val intent = Intent(it, PaywallActivity::class.java)
            // The entrance extra tells the paywall it was opened from this settings screen.
            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.p_settings)
            paywallResultLauncher.launch(intent)
        }
    }

    override fun manageSubscription() {
        // Opens the store's subscription management page in a view intent; with no app to handle
        // it, a toast appears instead.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/account/subscriptions?package=com.prilaren"))
            )
        } catch (e: ActivityNotFoundException) {
            context?.let {
                Toast.makeText(it, "Cant open the browser", Toast.LENGTH_LONG).show()
            }
            e.printStackTrace()
        }
    }

    override fun openNotesPaywall() {
        // Does nothing until the interactor exists and the user has loaded; the gender mapping
        // matches the deferred paywall in subscribeToUser.
        if (::interactor.isInitialized) {
            user?.let {
                if(it.gender == "male") {
                    interactor.openNotesPaywall(Gender.NONE_FEMALE)
                } else {
                    interactor.openNotesPaywall(Gender.NONE_MALE)
                }
            }
        }
    }

    override fun openBoostPaywall() {
        // Same guard and gender mapping as openNotesPaywall, but opens the boosts paywall.
        if (::interactor.isInitialized) {
            user?.let {
                if(it.gender == "male") {
                    interactor.openBoostsPaywall(Gender.NONE_FEMALE)
                } else {
                    interactor.openBoostsPaywall(Gender.NONE_MALE)
                }
            }
        }
    }

    override fun openSWLM() {
        // The tab bar is shown before navigating; interactor is not checked here, so this needs a
        // MainInteractor host.
        interactor.showTabBar()
        navigateSafe(
            navController,
            MutualUpSettingsFragmentDirections.actionNavigationMutualUpSettingsToNavigationSeeWhoLikesMe()
        )
    }

    override fun openWardhop() {
        navigateSafe(
            navController,
            MutualUpSettingsFragmentDirections.actionNavigationMutualUpSettingsToNavigationWardhop()
        )
    }

    override fun openFilters() {
        navigateSafe(
            navController,
            MutualUpSettingsFragmentDirections.actionNavigationMutualUpSettingsToNavigationPreferences()
        )
    }

    override fun openSettings() {
        navigateSafe(
            navController,
            MutualUpSettingsFragmentDirections.actionNavigationMutualUpSettingsToNavigationSettings()
        )
    }

    /**
     * Builds a support dialog from the current user, or an empty simple user if none has loaded
     * yet, along with the premium flag from premiumInfo.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {

        context?.let {
            return getSupportDialog(
                SupportRequest(
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    user = user?.toSimpleUser() ?: getEmptySimpleUser(),
                    isPremium = premiumInfo?.enabled ?: false,
                    context = it,
                    fragManager = childFragmentManager,
                    messageId = messageId,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        } ?: kotlin.run {
            // Without a context no dialog can be built, so the error code and message are only
            // logged and null is returned.
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        }
        return null

    }

    private fun showAlertDialog(dialog: AlertDialog) {
        activity?.let {
            val builder = getAlertDialogBuilder(it, dialog)
            // The dialog is shown only while the activity is running and not finishing; a null
            // builder shows nothing.
            if (!it.isFinishing && it.isRunning()) {
                builder?.let { b ->
                    showAlertDialogWithDefaultInsets(b);
                }
            }
        }
    }

    override fun updateState(state: MutualUpSettingsPresenter.State) {
        // Presenter updates may arrive off the main thread, so they are posted to it; states whose
        // dialog is not an AlertDialog change nothing here.
        activity?.runOnUiThread {
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
        }
    }
}

package com.prilaren.home

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.NoteBoostReminderFragment
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.composables.AppPreview
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.di.dagger.app.ApiModule
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.main.adapter.CirclePagerIndicatorDecoration
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionFragment
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.swipeDailyLimit.OutOfDailySwipesFragment
import com.prilaren.ui.EnvironmentDecorator
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.DoubleTakeFragment
import com.prilaren.ui.fragments.SwipeFragment

class HomeFragment :
    Fragment(),
    SwipeFragment.InteractionListener,
    AboutUserFragment.InteractionListener,
    AdView,
    HomePresenter.View,
    FilterSuggestionListAdapter.Activity,
    SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor,
    CommentModalInteractor,
    RemindersInteractor,
    CoachMarkPermissionInteractor
{
    // Nullable so calls after the view is gone are skipped through the safe calls below instead of
    // failing.
    var binding: FragmentHomeBinding? = null

    lateinit var navController: NavController

    private var swipeFragment: SwipeFragment? = null

    private var aboutUserFragment: AboutUserFragment? = null
    private var outOfDailySwipesFragment: OutOfDailySwipesFragment? = null
    private var doubleTakeFrag: DoubleTakeFragment? = null
    private var doubleTakeBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var reminderFragment: NoteBoostReminderFragment
    private var reminderBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var coachMarkPermissionFragment: CoachMarkPermissionFragment
    private var coachMarkPermissionBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var undoButtonRotation: RotateAnimation? = null
    private var oopAdapter: FilterSuggestionListAdapter? = null

    private fun setup() {
        binding?.missedLikeIndicator?.apply {
            // The composition is disposed with the view tree's lifecycle rather than on window
            // detach, so it follows the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val missedLikeIsVisible = homeViewModel.missedLikeIsVisible.observeAsState()
                val missedLikePhotoUrl = homeViewModel.missedLikePhotoUrl.observeAsState()
                // Hidden until the LiveData emits and its wrapped value is non-null.
                AnimatedVisibility(
                    visible = missedLikeIsVisible.value?.value ?: false,
                    enter = slideInVertically(),
                    exit = slideOutVertically()
                ){
                    MissedLikeContent(fragment = this@HomeFragment, data = missedLikePhotoUrl)
                }
            }
        }

        binding?.profileIncompleteWarningBanner?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val profileIncompleteWarningIsVisible =
                    homeViewModel.profileIncompleteWarningIsVisible.observeAsState()
                AnimatedVisibility(
                    visible = profileIncompleteWarningIsVisible.value?.value ?: false,
                    enter = slideInVertically(),
                    exit = slideOutVertically()
                ) {
                    ProfileIncompleteWarningContent(fragment = this@HomeFragment)
                }
            }
        }

        // Each result listener acts only when its bundle holds a non-null string under the
        // expected key; the string's value is ignored.
        setFragmentResultListener("result_unmatched") { _, bundle ->
            bundle.getString("unmatched")?.let {
                finishUnmatchingOrBlocking()
            }
        }

        setFragmentResultListener("open_more_info_panel") { _, bundle ->
            bundle.getString("open_more_info_panel")?.let {
                handleMoreInfoVisibility()
            }
        }

        setFragmentResultListener("result_should_show_paywall_after_admirer_teaser") {
            _, bundle ->
            bundle.getString("is_admirer_teaser")?.let {
                showPaywallAfterSeeWhoLikesMeTeaser()
            }
        }

        // Navigates only when the serialized match can be read back. A missing match_id still
        // navigates, with the text "messaging:null".
        setFragmentResultListener("result_start_conversation") { _, bundle ->
            val matchProfile = bundle.getSerializable("EXTRA_MATCH") as? MatchProfile
            val id = bundle.getString("match_id")
            matchProfile?.let { match ->
                navController.navigateSafe(
                    HomeFragmentDirections.actionNavigationHomeToNavigationChat(
                        match, true, "messaging:$id"
                    )
                )
            }
        }

        oopAdapter = FilterSuggestionListAdapter(this)

        // Exact string match: any other endpoint, even one differing only by a trailing slash,
        // counts as not staging. INVISIBLE keeps the logo's layout space.
        val isStaging = ApiModule.endpointBeingUsed == "https://stage.service.example/api/"
        if (isStaging) binding?.mutualTopLogo?.visibility = View.VISIBLE
        else binding?.mutualTopLogo?.visibility = View.INVISIBLE
        binding?.outOfProfilesInclude?.oopSuggestionsList?.adapter = oopAdapter
        // Snaps the suggestions list to one item per fling, while the decoration draws the page
        // dots.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.outOfProfilesInclude?.oopSuggestionsList)
        binding?.outOfProfilesInclude?.oopSuggestionsList?.addItemDecoration(
            CirclePagerIndicatorDecoration(R.color.primary_color, R.color.black)
        )

        // One full counterclockwise turn about the view's centre. A linear interpolator keeps the
        // speed constant across the seam between repeats; each turn takes 700 ms and it repeats
        // until cancelled.
        undoButtonRotation = RotateAnimation(
            0.0f,
            -360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            interpolator = LinearInterpolator()
        }
        undoButtonRotation?.repeatCount = Animation.INFINITE
        undoButtonRotation?.duration = 700

        if (presenter.isUndoButtonNew) {
            binding?.undoButtonNewIndicator?.newDot?.visibility = View.VISIBLE
        }

        (childFragmentManager.findFragmentById(R.id.swipeFragment) as SwipeFragment).apply {
            swipeFragment = this
            setInteractionListener(this@HomeFragment)
        }

        (childFragmentManager.findFragmentById(R.id.doubleTakeFrag) as DoubleTakeFragment).apply {
            doubleTakeFrag = this
            setInteractor(this@HomeFragment)
            setSeeWhoLikesMeViewModel(seeWhoLikesMeViewModel)
        }
        activity?.let {
            binding?.doubleTakeScroll?.let { view ->
                doubleTakeBottomSheetBehavior = setupBottomSheetBehavior(
                    bottomSheetView = view,
                    activity = it,
                    dismissBlock = {
                        binding?.doubleTakeContainer?.visibility = View.INVISIBLE
                    },
                    hideCallback = {}
                )
            }
        }
        // The double take sheet starts hidden and its scroll view invisible until opened.
        doubleTakeBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        binding?.doubleTakeScroll?.visibility = View.INVISIBLE
        setPeekHeight()

        (childFragmentManager.findFragmentById(R.id.aboutUserFrag) as AboutUserFragment).apply {
            aboutUserFragment = this
            setInteractionListener(this@HomeFragment)
            // swipeFragment is assigned earlier in setup(); moving this block above that lookup
            // would pass null as the note listener.
            setNoteSentListener(swipeFragment)
            setShouldSeeLikeDislikeButtons(true)
        }
        // About-user panel starts hidden; handleMoreInfoVisibility() is called when the more-info
        // result arrives.
        aboutUserFragment?.let {
            it.hideFragment(childFragmentManager)
        }

        outOfDailySwipesFragment = childFragmentManager
            .findFragmentById(R.id.outOfDailySwipes) as OutOfDailySwipesFragment
        hideOutOfDailySwipesFragment(false)

        setUpDoubleTake()

        binding?.mutualTopLogo?.let {
            EnvironmentDecorator.decorate(it)
        }

        binding?.inappNotifRl?.visibility = View.INVISIBLE

        checkTutorial()

        getPrompts()

        setupClickListeners()

        // Each one-shot event is reset to null after handling. LiveData replays its last value to
        // a new observer, so without the reset a recreated view would run the handler again.
        homeViewModel.noGPSPermissionssEvent.observe(viewLifecycleOwner) {
            it?.let {
                onNoGpsPermissions()
                homeViewModel.setNoGPSPermissionEvent(null)
            }
        }

        homeViewModel.pauseAccount.observe(viewLifecycleOwner) {
            it?.let {
                setAppearance(false)
                pauseUnpauseAccount(true)
                homeViewModel.setPauseAccount(null)
            }
        }

        // Only the first map entry is used: its key plus the pair in its value, the inner pair
        // giving two arguments. An empty map makes first() throw. The data is reset to null
        // afterwards so the profile is not loaded again.
        homeViewModel.sharedProfileData.observe(viewLifecycleOwner) {
            it?.let {
                presenter.onLoadSharedProfile(
                    it.keys.first(),
                    it.values.first().second.first,
                    it.values.first().second.second,
                    it.values.first().first
                )
                homeViewModel.setSharedProfileData(null)
            }
        }

        // Commits the cached views once, then marks them committed. Setting true fires this
        // observer again, but the check stops a second commit.
        homeViewModel.hasCommittedBoostedDateViews.observe(viewLifecycleOwner) {
            if (!it) {
                presenter.commitBoostedDateViewsCacheToServer()
                homeViewModel.setHasCommittedBoostedDateViews(true)
            }
        }

        homeViewModel.hasCommittedNormalDateViews.observe(viewLifecycleOwner) {
            if (!it) {
                presenter.commitNormalDateViewsCacheToServer()
                homeViewModel.setHadCommittedNormalDateViews(true)
            }
        }

        (childFragmentManager.findFragmentById(R.id.reminder_fragment) as NoteBoostReminderFragment).apply {
            reminderFragment = this
            setInteractor(this@HomeFragment)
        }

        activity?.let {
            binding?.reminderScroll?.let { view ->
                reminderBottomSheetBehavior = setupBottomSheetBehavior(
                    peekHeight = 0.54,
                    bottomSheetView = view,
                    activity = it,
                    dismissBlock = {
                        binding?.reminderContainer?.visibility = View.INVISIBLE
                    },
                    hideCallback = {}
                )
            }
        }

        (childFragmentManager.findFragmentById(R.id.coach_mark_permission_fragment)
                as CoachMarkPermissionFragment)
            .apply {
                coachMarkPermissionFragment = this
                setInteractor(this@HomeFragment)
            }
        activity?.let {
            binding?.coachmarkPermissionScroll?.let { view ->
                coachMarkPermissionBottomSheetBehavior = setupBottomSheetBehavior(
                    peekHeight = 0.48,
                    bottomSheetView = view,
                    activity = it,
                    dismissBlock = {
                        binding?.coachMarkPermissionContainer?.visibility = View.INVISIBLE
                    },
                    hideCallback = {}
                )
            }
        }

        // The flag is written before the screen is shown, so it appears at most once even if
        // showing it is interrupted.
        if (!pref.getBoolean(HAS_SHOWN_LINK_ACCOUNT_SCREEN_ONCE, false) && isFacebookUser() && !isAccountLinked()) {
            pref.edit {
                putBoolean(HAS_SHOWN_LINK_ACCOUNT_SCREEN_ONCE, true)
            }
            showLinkAccountFrag()
        }

        binding?.outOfProfilesRefreshed?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppPreview {
                    OutOfProfilesRefreshedContent(this@HomeFragment)
                }
            }
        }
    }

    companion object {
        private const val HAS_SHOWN_LINK_ACCOUNT_SCREEN_ONCE = "has_shown_link_account_screen_once"

        /**
         * Held in the companion object, so all instances of this fragment share it.
         */
        var questions: List<Prompt>? = null
    }
}

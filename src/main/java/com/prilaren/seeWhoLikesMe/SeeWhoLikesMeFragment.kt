/*
 * Runs the Compose UI of a liked-you tab: a tool bar, a sort options bottom sheet, and a nav host
 * over the SWLM graph whose premium, locked and you-liked screens are picked from view model
 * state. Many activity-scoped view models are observed as Compose state, and each one-shot event
 * is handed to a helper built with this fragment, which calls back into its internal methods.
 * Admirer profiles open in a separate activity through a result launcher, and the returned result
 * code is routed to like, dislike, block or comment calls on the view model of the compose route
 * shown at that moment. composeNavController, modalSheetState and coroutineScope are set only
 * while TabContent composes, so route checks and sheet calls depend on the Compose content having
 * been composed. The sort option lives in SharedPreferences and is compared with
 * currentSortOption, while a result from the filters screen sets shouldReload, which onResume
 * consumes.
 */
package com.prilaren.seeWhoLikesMe

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import com.prilaren.NavGraphs
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.prilaren.C
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.AppPreview
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnBackType
import com.prilaren.composables.SWLMExtender
import com.prilaren.composables.SWLMState
import com.prilaren.composables.TitleType
import com.prilaren.databinding.FragmentSeeWhoLikesMeBinding
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.ReloadSWLM
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsDialogFragment
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.getSortOption
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.getAdmirerFiltersAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.newMain.MainInteractor
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel
import com.prilaren.toSimpleUser
import com.prilaren.ui.AdmirerViewProfileActivity
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.Serializable
import java.util.Date
import javax.inject.Inject

class SeeWhoLikesMeFragment : Fragment(), SeeWhoLikesMePresenter.View, SeeWhoLikesMeMoreOptionsInteractor {
    /**
     * Nullable and only read with safe calls in onStart, so when it is null the suspension overlay
     * update is skipped without error.
     */
    var binding: FragmentSeeWhoLikesMeBinding? = null
    /**
     * Set in onAttach only when the host context implements MainInteractor; every use below checks
     * isInitialized first, so a host without it makes those calls no-ops.
     */
    lateinit var interactor: MainInteractor

    /**
     * Injected in onCreateView, not in onAttach, so it and the other injected fields below must
     * not be touched before onCreateView runs. It holds the "selected_sort_option" key read by
     * SortOptions and is passed to getSortOption and getAdmirerFiltersAbTestEnabled.
     */
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var presenter: SeeWhoLikesMePresenter
    @Inject lateinit var premiumHandler: PremiumHandler
    @Inject lateinit var melviNiaHandler: MelviNiaHandler

    /**
     * activityViewModels scopes each of these to the host activity, so the same instances are
     * shared with other fragments of that activity and outlive this fragment's view.
     */
    internal val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()
    internal val chatListViewModel: ChatListViewModel by activityViewModels()
    private val admirerFiltersViewModel: AdmirerFiltersViewModel by activityViewModels()
    internal val seeWhoLikesMePremiumViewModel: SeeWhoLikesMePremiumViewModel by activityViewModels()
    internal val seeWhoLikesMeLockedViewModel: SeeWhoLikesMeLockedViewModel by activityViewModels()
    internal val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel by activityViewModels()
    internal val admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel by activityViewModels()
    internal val youLikedViewModel: YouLikedViewModel by activityViewModels()

    /**
     * The fragment-level nav controller, assigned in onCreateView; openFilters, openChat,
     * backToSwiping, navigateHome and result code 2012 all need onCreateView to have run first.
     */
    private lateinit var navController: NavController
    /**
     * Set from the admirer filters fragment result and cleared by onResume once it has triggered a
     * reload, so each result causes at most one reload.
     */
    private var shouldReload = false
    /**
     * Baseline that updateSortOption compares against; onCreateView replaces the DISTANCE default
     * with the stored preference, so only a later change of the preference counts as a new
     * selection.
     */
    private var currentSortOption: AdmirerSortOption = AdmirerSortOption.DISTANCE

    /**
     * Dismissed through a safe call in onBringEveryoneBack, so a null reference just skips the
     * dismiss.
     */
    internal var swlmMoreOptionsDialogFragment: SeeWhoLikesMeMoreOptionsDialogFragment? = null
    /**
     * Assigned during TabContent composition; openBottomSheet and closeBottomSheet read it, so
     * calling them before the first composition throws UninitializedPropertyAccessException.
     */
    lateinit var modalSheetState: ModalBottomSheetState
    /**
     * Comes from rememberCoroutineScope, so sheet animations launched on it are cancelled when the
     * Compose content leaves composition.
     */
    lateinit var coroutineScope: CoroutineScope
    /**
     * Published from TabContent; every route check below compares its current route with string
     * literals, and while it is null no branch matches and nothing happens.
     */
    internal var composeNavController: NavHostController?= null

    object Destination{
        const val premium = "see_who_likes_me_mode"
        const val locked = "see_who_likes_me_locked"
        const val youLiked = "you_liked_mode"
    }

    // Handles the swipe, block and note results returned by the admirer profile screen
    private var viewProfileResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ){ activityResult ->
            when(activityResult.resultCode){
                // Likes the returned admirer on the premium or locked screen without opening a
                // chat and with the last flag false. The work is posted 200 ms later on the main
                // looper, so both the admirer extra and the current route are read only after that
                // delay.
                2005 -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        val admirer = getAdmirer(activityResult)
                        // Only the premium and locked routes are handled here; on the you-liked
                        // route or with no route the result is ignored.
                        when (composeNavController?.currentDestination?.route) {
                            "s_w_l_m_premium_screen" -> {
                                admirer?.let {
                                    // context?.let drops the like if the fragment has lost its
                                    // context by the time the delayed block runs.
                                    context?.let { c ->
                                        seeWhoLikesMePremiumViewModel.like(admirer,
                                                                           shouldOpenChat = false,
                                                                           context = c,
                                                                           seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                                                                           chatListViewModel = chatListViewModel,
                                                                           false)
                                    }
                                }
                            }
                            "s_w_l_m_locked_screen" -> {
                                admirer?.let {
                                    context?.let { c ->
                                        seeWhoLikesMeLockedViewModel.like(admirer,
                                                                          shouldOpenChat = false,
                                                                          context = c,
                                                                          seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                                                                          chatListViewModel = chatListViewModel,
                                                                          false)
                                    }
                                }
                            }
                        }
                    }, 200)
                }
                // Same like as 2005 but run at once and with shouldPostConnection = true; still no
                // chat is opened.
                2008 -> {
                    val admirer = getAdmirer(activityResult)
                    when (composeNavController?.currentDestination?.route) {
                        "s_w_l_m_premium_screen" -> {
                            admirer?.let {
                                context?.let { c ->
                                    seeWhoLikesMePremiumViewModel.like(admirer,
                                                                       shouldOpenChat = false,
                                                                       context = c,
                                                                       seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                                                                       chatListViewModel = chatListViewModel,
                                                                       shouldPostConnection = true)
                                }
                            }
                        }
                        "s_w_l_m_locked_screen" -> {
                            admirer?.let {
                                context?.let { c ->
                                    seeWhoLikesMeLockedViewModel.like(admirer,
                                                                      shouldOpenChat = false,
                                                                      context = c,
                                                                      seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                                                                      chatListViewModel = chatListViewModel,
                                                                      shouldPostConnection = true)
                                }
                            }
                        }
                    }
                }
                // Like that also opens a chat, with shouldPostConnection = true; a missing admirer
                // or a null route skips everything.
                2018 ->{
                    val admirer = getAdmirer(activityResult)
                    admirer?.let{
                        composeNavController?.currentDestination?.route?.let { route ->
                            when (route) {
                                "s_w_l_m_premium_screen" -> {
                                    context?.let { c ->
                                        seeWhoLikesMePremiumViewModel.like(admirer,
                                                                           shouldOpenChat = true,
                                                                           context = c,
                                                                           seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                                                                           chatListViewModel = chatListViewModel,
                                                                           shouldPostConnection = true)
                                    }
                                }
                                "s_w_l_m_locked_screen" -> {
                                    context?.let { c ->
                                        seeWhoLikesMeLockedViewModel.like(admirer,
                                                                          shouldOpenChat = true,
                                                                          context = c,
                                                                          seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                                                                          chatListViewModel = chatListViewModel,
                                                                          shouldPostConnection = true)
                                    }
                                }
                            }
                        }

                    }
                }
                // Dislike, handled on all three routes; the you-liked view model is passed itself
                // as vm, matching onDislike below.
                2009 -> {
                    val admirer = getAdmirer(activityResult)
                    val route = composeNavController?.currentDestination?.route
                    route?.let {
                        when (route) {
                            "s_w_l_m_premium_screen" -> {
                                admirer?.let {
                                    context?.let { c -> seeWhoLikesMePremiumViewModel.dislike(admirer,
                                                                                              context = c,
                                                                                              seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                                                                                              chatListViewModel = chatListViewModel) }
                                }
                            }
                            "s_w_l_m_locked_screen" -> {
                                admirer?.let {
                                    context?.let { c -> seeWhoLikesMeLockedViewModel.dislike(admirer,
                                                                                             context = c,
                                                                                             seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                                                                                             chatListViewModel = chatListViewModel) }
                                }
                            }
                            "you_liked_screen" -> {
                                admirer?.let {
                                    context?.let { c -> youLikedViewModel.dislike(admirer,
                                                                                  context = c,
                                                                                  vm = youLikedViewModel,
                                                                                  chatListViewModel = chatListViewModel) }
                                }
                            }
                        }
                    }
                }
                // Dislike only when the you-liked screen is current and the admirer extra is
                // present.
                2017 -> {
                    val admirer = getAdmirer(activityResult)
                    if (composeNavController?.currentDestination?.route == "you_liked_screen" && admirer != null) {
                        context?.let { c -> youLikedViewModel.dislike(admirer,
                                                                      context = c,
                                                                      vm = youLikedViewModel,
                                                                      chatListViewModel = chatListViewModel) }
                    }
                }
                // Reads "EXTRA_MATCH" with the untyped getter on every API level; a missing or
                // non-PotentialMatch extra passes null to setAdmirerToBlock, unlike 2014, which
                // skips the call when its extra is absent.
                10003 -> {
                    seeWhoLikesMeViewModel.setAdmirerToBlock(activityResult.data?.getSerializableExtra("EXTRA_MATCH") as? PotentialMatch)
                }
                // Uses "admirer_to_block"; on API 33 and up the typed getSerializableExtra
                // overload is used, below that the untyped one with a safe cast, so a wrong type
                // yields null either way.
                2014 -> {
                    val data = activityResult.data
                    if (data != null && data.hasExtra("admirer_to_block")) {
                        val admirerToBlock =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getSerializableExtra("admirer_to_block", PotentialMatch::class.java)
                            } else {
                                data.getSerializableExtra("admirer_to_block") as? PotentialMatch
                            }
                        seeWhoLikesMeViewModel.setAdmirerToBlock(admirerToBlock)
                    }
                }
                // Both the comment and the admirer id must be present and the you-liked route
                // current; the like is sent with wasNoteOrBoost = true.
                2016 -> {
                    val data = activityResult.data
                    val comment = data?.getSerializableExtra("you_liked_comment") as? Comment
                    val admirerId = data?.getStringExtra("you_liked_id")
                    comment?.let {
                        admirerId?.let {
                            if (composeNavController?.currentDestination?.route == "you_liked_screen") {
                                youLikedViewModel.likeAfterSendingComment(comment, wasNoteOrBoost = true, potentialMatchId = admirerId)
                            }
                        }
                    }
                }
                // Navigates to personal info whatever compose route is shown. Any result code not
                // listed here, including the standard OK and canceled codes, falls through the
                // when and does nothing.
                2012 -> {
                    navController.navigateSafe(
                        SeeWhoLikesMeFragmentDirections.actionNavigationSeeWhoLikesMeToNavigationPersonalInfo()
                    )
                }
            }
        }

    /** The tooling preview of the sort options sheet. */
    @Preview(device = Devices.PIXEL_5)
    @Composable
    private fun Preview(){
        // Wraps SortOptions in a full-size surface painted with the theme background so the
        // rounded top corners show against it.
        AppPreview {
            Surface(
                    modifier = Modifier
                            .fillMaxSize()
                            .background(AppTheme.colors.background)
            ) {
                SortOptions()
            }
        }
    }

    /**
     * The sheet body: a close bar and three outlined buttons for distance, recently liked and
     * recently online. Its initial selection comes from the "selected_sort_option" preference,
     * default "DISTANCE"; a stored value matching none of the three strings starts with no button
     * selected.
     */
    @Composable
    internal fun SortOptions(){
        Surface(shape = AppTheme.shapes.topRoundedCornersCard) {
            Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // The right-side back action hides the sheet through closeBottomSheet, which
                // relies on modalSheetState and coroutineScope set by TabContent.
                NavBar(item = NavBarItem(titleId = R.string.likes_tab_profile_sorting_order,
                                         type = NavBarType.SORT_OPTIONS,
                                         onBack = { closeBottomSheet() },
                                         onBackType = OnBackType.RIGHT))

                // Read on every recomposition, but the remember calls below have no keys, so only
                // the value from the first composition sets the initial selection.
                val currentSort = pref.getString("selected_sort_option", "DISTANCE")
                // For example a stored "RECENTLY_LIKED" gives false, true, false for the three
                // flags.
                var isDistanceSelected by remember{ mutableStateOf( currentSort == "DISTANCE") }
                var isRecentlyLikedSelected by remember{ mutableStateOf(currentSort == "RECENTLY_LIKED") }
                var isRecentlyOnlineSelected by remember{ mutableStateOf( currentSort == "RECENTLY_ONLINE") }
                // Each click sets its own flag and clears the other two, so after any click
                // exactly one button is selected.
                OutlinedButton(onClick = {
                    isDistanceSelected = true
                    isRecentlyLikedSelected = false
                    isRecentlyOnlineSelected = false },
                               modifier = Modifier
                                       .fillMaxWidth()
                                       .padding(
                                               start = AppTheme.spaces.xxL,
                                               end = AppTheme.spaces.xxL
                                       )
                                       .height(50.dp),
                               colors = ButtonDefaults.buttonColors(
                                   backgroundColor = if(isDistanceSelected) AppTheme.colors.transparentPrimary
                                                     else AppTheme.colors.background),
                               border = BorderStroke(width = 1.dp, color = if(isDistanceSelected) AppTheme.colors.primary else AppTheme.colors.textDisabled),
                               shape = AppTheme.shapes.button,
                )
                {
                    // The labels are literal strings rather than string resources.
                    Text("Distance")
                }

                // Same selection rule as above, for the recently liked option, with extra top
                // spacing.
                OutlinedButton(onClick = {
                    isDistanceSelected = false
                    isRecentlyLikedSelected = true
                    isRecentlyOnlineSelected = false },
                               modifier = Modifier
                                       .fillMaxWidth()
                                       .padding(
                                               start = AppTheme.spaces.xxL,
                                               top = AppTheme.spaces.medium,
                                               end = AppTheme.spaces.xxL
                                       )
                                       .height(50.dp),
                               colors = ButtonDefaults.buttonColors(
                                   backgroundColor =  if(isRecentlyLikedSelected) AppTheme.colors.transparentPrimary
                                                      else AppTheme.colors.background),
                               border = BorderStroke(width = 1.dp, color = if(isRecentlyLikedSelected) AppTheme.colors.primary else AppTheme.colors.textDisabled),
                               shape = AppTheme.shapes.button,
                ){
                    Text("Recently liked")
                }

                // The last option also adds bottom padding so the sheet does not end flush with
                // the button.
                OutlinedButton(onClick = {
                    isDistanceSelected = false
                    isRecentlyLikedSelected = false
                    isRecentlyOnlineSelected = true },
                               modifier = Modifier
                                       .fillMaxWidth()
                                       .padding(
                                               start = AppTheme.spaces.xxL,
                                               top = AppTheme.spaces.medium,
                                               end = AppTheme.spaces.xxL,
                                               bottom = AppTheme.spaces.large
                                       )
                                       .height(50.dp),
                               colors = ButtonDefaults.buttonColors(
                                   backgroundColor = if(isRecentlyOnlineSelected) AppTheme.colors.transparentPrimary
                                                     else AppTheme.colors.background),
                               border = BorderStroke(width = 1.dp, color = if(isRecentlyOnlineSelected) AppTheme.colors.primary else AppTheme.colors.textDisabled),
                               shape = AppTheme.shapes.button){
                    Text("Recently online")
                }
            }
        }
    }
    /**
     * Pulls the "admirer_to_swipe_on" PotentialMatch from the result intent, using the typed
     * getter on API 33 and up. It returns null when there is no data intent, no such extra, no
     * extras bundle, or a value of another type, and every result branch above treats null as do
     * nothing.
     */
    private fun getAdmirer(activityResult: ActivityResult): PotentialMatch? {
        var admirer:PotentialMatch? = null
        val data = activityResult.data
        data?.let {
            if (data.hasExtra("admirer_to_swipe_on") && data.extras != null) {
                admirer =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra("admirer_to_swipe_on", PotentialMatch::class.java)
                    } else{
                        data.getSerializableExtra("admirer_to_swipe_on") as? PotentialMatch
                    }
            }
        }
        return admirer
    }

    /**
     * Builds the tab's view. Injection comes first because pref, premiumHandler and the rest are
     * used right after; then the sort baseline, the optional filter fetch, the premium check, the
     * filters result listener, analytics and the nav controller are set before the ComposeView is
     * returned.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        AndroidSupportInjection.inject(this)
        activity?.setLightStatusBar()
        currentSortOption = getSortOption(pref)
        // Filters are fetched here only when the admirer filters A/B flag in pref is on; the
        // argument is true here, while later refreshes pass false.
        if (getAdmirerFiltersAbTestEnabled(pref)) {
            seeWhoLikesMeViewModel.getFilters(true)
        }
        premiumHandler.getPremium()
        // The boolean under the same key defaults to false when absent, so a result without it
        // clears shouldReload; the actual reload waits for onResume.
        setFragmentResultListener("result_back_from_admirer_filters") { _, result ->
            shouldReload = result.getBoolean("result_back_from_admirer_filters")
        }
        Analytics.track("swlm_screen_viewed", AnalyticsTrackerSelector.FIREBASE)
        // Must be set here because the result launcher and the navigation methods use it after the
        // view exists.
        navController = findNavController()
        // The whole UI is Compose content inside a ComposeView, built by TabContent.
        return ComposeView(requireContext()).apply { setContent { TabContent() } }
    }

    /**
     * The tab: its tool bar over the SWLM graph's nav host (the you-liked screen when the header
     * asks for it, else the locked or premium screen, as premium is enabled), the sort options
     * sheet, and the view models' one-shot events.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    private fun TabContent() {
        // Each composition reassigns coroutineScope and modalSheetState, but both come from
        // remember-based calls, so the same instances are kept across recompositions.
        AppPreview {
            coroutineScope = rememberCoroutineScope()
            // The sheet starts Hidden, and with skipHalfExpanded set, show() opens it fully rather
            // than to half height.
            modalSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden,
                confirmValueChange = IsNotHalfExpanded, skipHalfExpanded = true)
            // Keyed on the sheet's settled value, so the helper runs once on first composition and
            // again each time the sheet settles in a different state, for example Expanded back to
            // Hidden.
            LaunchedEffect(modalSheetState.currentValue) { UpdateSortOptionWhenHidden(this@SeeWhoLikesMeFragment).invoke() }
            ModalBottomSheetLayout(sheetState = modalSheetState,
                sheetContent = { SortOptionsSheetContent(this@SeeWhoLikesMeFragment).Content() }) {
                Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
                    // The heart icon opens the sort menu through a helper, and the filters action
                    // is another helper. likedYouSelected is true unless the value is exactly
                    // false, so a null value counts as selected.
                    NavBar(item = NavBarItem(iconId = R.drawable.ic_heart_outline,
                        onCLick = { OpenAdmirerSortMenu(this@SeeWhoLikesMeFragment).invoke() },
                        type = NavBarType.SWLM_PREMIUM, titleType = TitleType.LEFT,
                        extender = SWLMExtender(filtersEnabled = true, filtersOnClick = OpenFiltersAction(this@SeeWhoLikesMeFragment),
                            likedYouSelected = seeWhoLikesMeViewModel.likedYouSelected.value != false, viewModel = seeWhoLikesMeViewModel)))
                    // This local shadows the fragment's navController field inside this block; it
                    // is also published to composeNavController so result handling and
                    // updateSortOption can read the current route.
                    val navController = rememberNavController().also { composeNavController = it }
                    // Hosts the SWLM nav graph; the manual composable calls builder gets this
                    // fragment so the screens can reach its view models and methods.
                    DestinationsNavHost(navGraph = NavGraphs.SWLM, modifier = Modifier.fillMaxSize(),
                        engine = rememberAnimatedNavHostEngine(), navController = navController,
                        manualComposableCallsBuilder = SeeWhoLikesMeNavHost(this@SeeWhoLikesMeFragment))
                }
            }
            val premiumEnabled by seeWhoLikesMeViewModel.premiumEnabled.observeAsState()
            val headerState by seeWhoLikesMeViewModel.headerState.observeAsState()
            // Re-runs when either observed value changes. A YOU_LIKED header wins over premium
            // state; otherwise a true premium value picks the premium screen, and false or null
            // picks the locked screen. Until LiveData first emits, observeAsState yields null, so
            // the locked branch runs first.
            LaunchedEffect(premiumEnabled?.value, headerState?.value) {
                when {
                    // This helper is invoked without arguments, while the premium and locked
                    // helpers below receive the effect's coroutine scope.
                    headerState?.value == SWLMState.YOU_LIKED -> NavigateToYouLikedScreen(this@SeeWhoLikesMeFragment).invoke()
                    premiumEnabled?.value == true -> NavigateToPremiumScreen(this@SeeWhoLikesMeFragment).invoke(this)
                    else -> NavigateToLockedScreen(this@SeeWhoLikesMeFragment).invoke(this)
                }
            }
            // Each event below is observed as state, and its effect is keyed on the inner value,
            // so it re-runs only when that value differs from the last one; emitting an equal
            // value again does not repeat the action.
            val lockedExpand by seeWhoLikesMeLockedViewModel.expandProfile.observeAsState()
            LaunchedEffect(lockedExpand?.value) { LockedExpandProfileUpdate(lockedExpand?.value, this@SeeWhoLikesMeFragment) }
            val lockedChat by seeWhoLikesMeLockedViewModel.openChat.observeAsState()
            LaunchedEffect(lockedChat?.value) { LockedOpenChatUpdate(lockedChat?.value, this@SeeWhoLikesMeFragment) }
            val lockedBadge by seeWhoLikesMeLockedViewModel.persistentSWLMBadgeCount.observeAsState()
            LaunchedEffect(lockedBadge?.value) { LockedPersistentBadgeCountUpdate(lockedBadge?.value, this@SeeWhoLikesMeFragment) }
            val premiumExpand by seeWhoLikesMePremiumViewModel.expandProfile.observeAsState()
            LaunchedEffect(premiumExpand?.value) { PremiumExpandProfileUpdate(premiumExpand?.value, this@SeeWhoLikesMeFragment) }
            val premiumChat by seeWhoLikesMePremiumViewModel.openChat.observeAsState()
            LaunchedEffect(premiumChat?.value) { PremiumOpenChatUpdate(premiumChat?.value, this@SeeWhoLikesMeFragment) }
            val premiumBadge by seeWhoLikesMePremiumViewModel.persistentSWLMBadgeCount.observeAsState()
            LaunchedEffect(premiumBadge?.value) { PremiumPersistentBadgeCountUpdate(premiumBadge?.value, this@SeeWhoLikesMeFragment) }
            val premiumBack by seeWhoLikesMePremiumViewModel.backToSwiping.observeAsState()
            LaunchedEffect(premiumBack?.value) { PremiumBackToSwipingUpdate(premiumBack?.value, this@SeeWhoLikesMeFragment) }
            val youLikedExpand by youLikedViewModel.expandProfile.observeAsState()
            // Unlike the other events, this one goes through an action object whose execute
            // performs the update.
            LaunchedEffect(youLikedExpand?.value) { ExpandProfileAction(youLikedExpand?.value, this@SeeWhoLikesMeFragment).execute() }
            val youLikedFeedback by youLikedViewModel.giveFeedback.observeAsState()
            // The give-feedback event from the you-liked view model is handed to a helper built
            // with this fragment.
            LaunchedEffect(youLikedFeedback?.value) { ClearGiveFeedBack(youLikedFeedback?.value, this@SeeWhoLikesMeFragment).invoke() }
            val youLikedBadge by youLikedViewModel.persistentSWLMBadgeCount.observeAsState()
            LaunchedEffect(youLikedBadge?.value) { YouLikedPersistentBadgeCountUpdate(youLikedBadge?.value, this@SeeWhoLikesMeFragment) }
            val youLikedBack by youLikedViewModel.backToSwiping.observeAsState()
            LaunchedEffect(youLikedBack?.value) { YouLikedBackToSwipingUpdate(youLikedBack?.value, this@SeeWhoLikesMeFragment) }
            val youLikedSheet by youLikedViewModel.openActionSheet.observeAsState()
            LaunchedEffect(youLikedSheet?.value) { YouLikedOpenActionSheetUpdate(youLikedSheet?.value, this@SeeWhoLikesMeFragment) }
        }
    }

    /**
     * The light nav view is requested on attach and set back to false only in backToSwiping; a
     * host that is not a MainInteractor gets neither call.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as? MainInteractor)?.let {
            interactor = it
        }
        if(::interactor.isInitialized){
            interactor.setLightNavView(true)
        }
    }

    /**
     * Compares the stored sort option with currentSortOption and acts only on a change. For
     * example, with DISTANCE as baseline and another option stored, it logs the new option's
     * patchPath, stores it as the baseline, passes it to both view models and asks the current
     * premium or locked list to reload. The you-liked route gets no reload.
     */
    internal fun updateSortOption() {
        val sortOption = getSortOption(pref)
        if (currentSortOption != sortOption) {
            Analytics.track("did_close_admirer_sort_menu", mapOf("selected_sort_option" to sortOption.patchPath), AnalyticsTrackerSelector.FIREBASE)
            currentSortOption = sortOption
            seeWhoLikesMeViewModel.addSortOption(sortOption)
            admirerFiltersViewModel.addSortOption(sortOption)
            when(composeNavController?.currentDestination?.route){
                "s_w_l_m_premium_screen" -> {
                    seeWhoLikesMePremiumViewModel.addReloadSWLM(ReloadSWLM())
                }
                "s_w_l_m_locked_screen" -> {
                    seeWhoLikesMeLockedViewModel.addReloadSWLM(ReloadSWLM())
                }
            }
        }
    }

    /**
     * The admirer filters screen reports back through the listener registered in onCreateView,
     * which sets shouldReload.
     */
    internal fun openFilters() {
        navController.navigateSafe(
            SeeWhoLikesMeFragmentDirections.actionNavigationSeeWhoLikesMeToNavigationAdmirerFilters()
        )
    }

    /**
     * show() suspends while the sheet animates, so it runs in the composition's coroutine scope
     * rather than blocking the caller.
     */
    internal fun openBottomSheet() {
        coroutineScope.launch { modalSheetState.show() }
    }

    /**
     * Also called from the sort sheet's close bar; hide() suspends for the animation in the same
     * scope.
     */
    fun closeBottomSheet() {
        coroutineScope.launch { modalSheetState.hide() }
    }

    /**
     * A preview of the tool bar alone, with plain lambdas where TabContent uses helper objects.
     */
    @Preview
    @Composable
    private fun ToolsPreview() {
        AppPreview {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NavBar(
                    item = NavBarItem(
                        iconId = R.drawable.ic_heart_outline,
                        onCLick = { openBottomSheet() },
                        type = NavBarType.SWLM_PREMIUM,
                        titleType = TitleType.LEFT,
                        extender = SWLMExtender(filtersEnabled = true,
                                                filtersOnClick = { openFilters() })
                    )
                )
            }
        }
    }

    /**
     * Refetches the filter data with false, then sends a ReloadSWLM to the view model of the
     * premium or locked route; on any other route only the filters are refetched.
     */
    private fun reloadSwlm(){
        seeWhoLikesMeViewModel.getFilters(false)
        when(composeNavController?.currentDestination?.route){
            "s_w_l_m_premium_screen" -> {
                seeWhoLikesMePremiumViewModel.addReloadSWLM(ReloadSWLM())
            }
            "s_w_l_m_locked_screen" -> {
                seeWhoLikesMeLockedViewModel.addReloadSWLM(ReloadSWLM())
            }
        }
    } 

    /**
     * The check is posted 200 ms after resume, so a filters result that sets shouldReload within
     * that window is still honored. The flag is cleared before reloading, so a later resume does
     * not reload again.
     */
    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).postDelayed({
            if (shouldReload) {
                shouldReload = false
                reloadSwlm()
            }
        }, 200)
    }

    /**
     * Subscribes to the user, records the screen, then starts the presenter, which onStop stops
     * again. Suspension is read once from the current LiveData value rather than observed; a null
     * value leaves the overlay's visibility unchanged.
     */
    override fun onStart() {
        super.onStart()
        seeWhoLikesMeViewModel.subscribeToUser()
        activity?.let { act -> Analytics.setCurrentScreen(act, "See Who Likes Me", null) }
        presenter.onStart()

        val isSuspended = seeWhoLikesMeViewModel.isSuspended.value
        if (isSuspended != null) {
            if (isSuspended) {
                binding?.blackBackgroundForSuspensions?.visibility = View.VISIBLE
                presenter.onSuspended()
            } else {
                binding?.blackBackgroundForSuspensions?.visibility = View.GONE
            }
        }
    }

    /**
     * Stops the presenter and the premium handler started earlier in the fragment's life.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved here; super is intentionally not called
    }

    /**
     * Builds a non-cancelable dialog and shows it only while the activity exists, is not finishing
     * and reports running; otherwise the dialog is dropped without being shown.
     */
    private fun showAlertDialog(alertDialog: AlertDialog) {
        context?.let { context ->
            val builder =
                getAlertDialogBuilder(
                    context,
                    alertDialog,
                    setCancelable = false
                )
            if (activity?.isFinishing == false && activity?.isRunning() == true) {
                showAlertDialogWithDefaultInsets(builder)
            }

        }
    }

    /**
     * Converts the admirer into a match profile stamped with the current time and the given match
     * id, then opens chat. For matchId "abc" the third argument becomes "messaging:abc".
     */
    fun openChat(matchId: String, admirer: PotentialMatch) {
        val matchProfile = admirer.toMatchProfile()
            .copy(matchedAt = Date(), matchId = matchId)

        navController.navigateSafe(
            SeeWhoLikesMeFragmentDirections.actionGlobalNavigationChat(
                matchProfile = matchProfile,
                true,
                "messaging:$matchId"
            )
        )

    }

    /**
     * Only sets the premium flag on the shared view model.
     */
    fun upgradeToPremium(){
        seeWhoLikesMeViewModel.setPremiumEnabled(true)
    }

    /**
     * Forwards to the you-liked view model.
     */
    fun onBoostPurchaseSuccess(){
        youLikedViewModel.onBoostPurchaseSuccess()
    }

    /**
     * Forwards to the you-liked view model.
     */
    fun onNotePurchaseSuccess(){
        youLikedViewModel.onNotePurchaseSuccess()
    }

    /**
     * The same dislike that result code 2009 triggers on the you-liked route, but without any
     * route check; it is skipped when the fragment has no context.
     */
    fun onDislike(potentialMatch: PotentialMatch){
        context?.let { context -> youLikedViewModel.dislike(
            admirer = potentialMatch,
            context = context,
            vm = youLikedViewModel,
            chatListViewModel = chatListViewModel) }
    }

    /**
     * Unlike onCreateView, this fetch does not check the admirer filters A/B flag and always
     * passes false.
     */
    fun fetchCount() {
        seeWhoLikesMeViewModel.getFilters(false)
    }

    /**
     * A no-op when the host activity did not provide a MainInteractor.
     */
    internal fun setPersistentSWLMBadgeCount() {
        if(::interactor.isInitialized){
            interactor.setPersistentSWLMBadgeCount()
        }
    }

    /**
     * Reverses the light nav view set in onAttach and switches to a dark status bar before
     * navigating home.
     */
    internal fun backToSwiping() {
        if(::interactor.isInitialized){
            interactor.setLightNavView(false)
        }
        activity?.setDarkStatusBar()
        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationHome())
    }

    /**
     * openUrl returns false when the link cannot be opened, and only then is the error shown; with
     * no context nothing happens.
     */
    internal fun giveFeedback() {
        context?.let { context ->
            if (!openUrl(context,
                    C.socialMediaLinks.giveFeedback,
                    "give_feed_back_viewed"
                )
            ) {
                showCantOpenLinkError()
            }
        }
    }

    /**
     * Routes the error through the presenter with a string resource, no dismiss callback and a
     * fixed log message.
     */
    private fun showCantOpenLinkError() {
        presenter.onError(
            messageId = R.string.error_cant_open_url,
            null,
            errorMessage = "can't open give feedback link"
        )
    }

    /**
     * Runs on the UI thread so it can be called from any thread; only AlertDialog states are
     * shown, other dialog states are ignored, and with no activity the update is dropped.
     */
    override fun updateState(state: SeeWhoLikesMePresenter.State) {
        activity?.runOnUiThread {
            when (val uiState = state.dialog) {
                is AlertDialog -> showAlertDialog(uiState)
                else -> {}
            }
        }
    }

    /**
     * Dismisses the options dialog before starting the reset; the completion refetches filters
     * only when the admirer filters A/B flag is on.
     */
    override fun onBringEveryoneBack(){
        swlmMoreOptionsDialogFragment?.dismiss()
        context?.let { context ->
            seeWhoLikesMePremiumViewModel.onBringEveryoneBack(
                context,
                seeWhoLikesMeViewModel,
                completion = {
                    if (getAdmirerFiltersAbTestEnabled(pref)) {
                        seeWhoLikesMeViewModel.getFilters(false)
                    }
                }
            )
        }
    }

    /**
     * Only forwards the request to the presenter.
     */
    override fun confirmBringEveryoneBack() {
        presenter.onConfirmBringEveryoneBack()
    }

    /**
     * Only sets the mass delete flag on the shared view model.
     */
    override fun turnOnMassDownSwipe(){
        this.seeWhoLikesMeViewModel.addMassDeleteSelected(true)
    }

    /**
     * Runs undo through the premium view model; with no context nothing happens.
     */
    override fun undoLastAction(){
        context?.let { c ->
            seeWhoLikesMePremiumViewModel.undoLastAction(context = c,
                                                          seeWhoLikesMeViewModel = seeWhoLikesMeViewModel)
        }
    }
    /**
     * Unlike backToSwiping, this leaves the nav view and status bar as they are and calls navigate
     * directly.
     */
    override fun navigateHome(){
        navController.navigate(MobileNavigationDirections.actionGlobalNavigationHome())
    }

    /**
     * Opens the profile activity from the grid. The admirer and tags pair are passed as
     * Serializable extras, along with is_admirer and is_from_grid_view. It is launched through
     * viewProfileResultLauncher, so the result codes handled above act on whatever the user did
     * there.
     */
    fun expandProfile(
        admirer: PotentialMatch,
        isAdmirer: Boolean,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>,
        sharedTraitsCount: Int
    ) {
        context?.let { context ->
            val intent = Intent(context, AdmirerViewProfileActivity::class.java)
            intent.putExtra("EXTRA_MATCH", admirer as Serializable)
            intent.putExtra("user_id", admirer.id)
            intent.putExtra("is_admirer", isAdmirer)
            intent.putExtra("tags", tags as Serializable)
            // -1 means the shared traits count is not set
            if (sharedTraitsCount != -1) {
                intent.putExtra("shared_traits_count", sharedTraitsCount)
            }
            intent.putExtra("is_from_grid_view", true)
            viewProfileResultLauncher.launch(intent)
        }
    }
    /**
     * The shared-element variant: it always sends shared_traits_count, sends neither is_admirer
     * nor is_from_grid_view, and needs an activity for the scene transition, so with no activity
     * nothing is launched.
     */
    fun expandProfile(
            sharedView: FrameLayout,
            admirer: PotentialMatch,
            tags: kotlin.Pair<ArrayList<Interest>, ArrayList<Interest>>,
            sharedTraitsCount:Int) {
        context?.let { context ->
            val intent = Intent(context, AdmirerViewProfileActivity::class.java)
            intent.putExtra("EXTRA_MATCH", admirer as Serializable)
            intent.putExtra("user_id", admirer.id)
            intent.putExtra("tags", tags as Serializable)
            intent.putExtra("shared_traits_count", sharedTraitsCount)
            activity?.let {
            // The transition name comes from a string resource, and the shared view animates into
            // the profile screen only when the target uses that same name.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                it, sharedView, getString(R.string.admirer_expand_collapse_transition))
            viewProfileResultLauncher.launch(intent, options)
            }
        }
    }

    /**
     * Hands the modal to the you-liked view model together with this fragment's child fragment
     * manager, which the modal is shown on.
     */
    fun openCommentModal(media: CommentModalMedia?,
                                               gender: Gender,
                                               state: CommentModalState,
                                               potentialMatch: PotentialMatch){
        this.youLikedViewModel.openCommentModal(media,gender, state, potentialMatch, childFragmentManager)
    }

    /**
     * Builds a support dialog from a SupportRequest when a context is available; a missing user
     * falls back to an empty simple user, and a null dismissCallback becomes a lambda that does
     * nothing. Without a context the error is only logged and null is returned.
     */
    override fun getSupportModal(
        messageId:Int,
        dismissCallback: (() -> Unit)?,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {

        context?.let { c ->
            return getSupportDialog(
                supportReq = SupportRequest(
                    messageId = messageId,
                    context = c,
                    dismissCallback = { dismissCallback?.invoke() },
                    melviNiaHandler =  melviNiaHandler,
                    user = seeWhoLikesMeViewModel.user?.toSimpleUser() ?: getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    fragManager = childFragmentManager,
                    isPremium = premiumHandler.isPremium(),
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        }
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

}

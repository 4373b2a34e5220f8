/*
 * Shows the speed dating landing screen as a Compose UI and sends the user from it into the speed
 * dating list, a chat, or a support dialog. onAttach keeps the host as a MainInteractor when it is
 * one. onCreateView injects dependencies and runs setup, which loads the user and premium state,
 * reads the join flag and handles deep links from a fragment result or from navigation arguments.
 * The screen reads age, distance and gender values from the activity-scoped SpeedDatingViewModel,
 * and a modal bottom sheet shows content for the vm.filterDestination that openBottomSheet stores.
 * The presenter is started and stopped with the fragment and sends State back through updateState,
 * which shows any dialog on the UI thread.
 */
package com.prilaren.speedDating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BottomSheetLayout
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.composables.InfiniteCarousel
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.SDJoinButton
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.SDLandingOptions
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.getActionItem
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectingViewModel
import com.prilaren.filters.dataCollection.distanceSlider.DistanceFilterViewModelInterface
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedBottomSheetViewModel
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.main.MainInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the presenter's View: the presenter calls updateState and getSupportModal on it, and the
 * fragment forwards onStart and onStop to the presenter.
 */
class SpeedDatingLandingScreenFragment : Fragment(), SpeedDatingPresenter.View {
    /**
     * Used only in setup to load the current user into user by presenter.userId.
     */
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    /**
     * Read once in setup for the "speed_dating_join_enabled" flag.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Supplies userId to setup and gets lifecycle calls from onStart and onStop.
     */
    @Inject
    lateinit var presenter: SpeedDatingPresenter

    @Inject
    lateinit var res: ResourceProvider

    /**
     * getPremium runs in setup and onStop runs in onStop; isPremium is passed to support requests.
     */
    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    /**
     * Assigned only while BottomSheet composes, so openBottomSheet and closeBottomSheet throw
     * UninitializedPropertyAccessException if called before the first composition.
     */
    lateinit var coroutineScope: CoroutineScope
    /**
     * Set in BottomSheet next to coroutineScope and has the same rule: it exists only after that
     * composable has run.
     */
    lateinit var modalSheetState: ModalBottomSheetState

    /**
     * Assigned in setup, so every navigation made from setup, setArguments or later callbacks uses
     * the controller found at view creation.
     */
    internal lateinit var navController: NavController

    /**
     * Set only when the host context implements MainInteractor, so every use first checks
     * isInitialized.
     */
    lateinit var interactor: MainInteractor

    /**
     * Filled from an asynchronous callback; getSupportModal uses an empty user until it arrives.
     */
    lateinit var user: SimpleUser

    /**
     * These view models are scoped to the activity, so other fragments in the same activity share
     * their filter and premium state.
     */
    internal val vm: SpeedDatingViewModel by activityViewModels()
    internal val speedDatingDoubleThumbedBottomSheetViewModel: SpeedDatingDoubleThumbedBottomSheetViewModel by activityViewModels()
    internal val dataCollectingViewModel: ApplyFiltersDataCollectingViewModel by activityViewModels()

    /**
     * Stays null until getViewModel runs with an interactor present; it is refreshed from
     * setArguments and onResume.
     */
    internal var distanceSliderViewModel: DistanceFilterViewModelInterface? = null
    internal val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()

    /**
     * Registered while the fragment is being constructed, because the Activity Result API rejects
     * registration after the fragment reaches CREATED. Any result code other than RESULT_OK,
     * including a cancel, leaves premium state unchanged.
     */
    private val paywallResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The user successfully bought premium
            onPremiumPurchaseSuccess()
        }
    }

    /**
     * Read once per view creation; it is a plain field and not Compose state, so a preference
     * change shows only after the view is rebuilt.
     */
    private var speedDatingJoinButtonEnabled: Boolean = false

    /**
     * Injection runs here and not in onAttach, so it happens again each time the view is
     * recreated, and it must come before setup, which uses the injected fields.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AndroidSupportInjection.inject(this)

        setup()

        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    /**
     * Forwards the start to the presenter, then asks the host for a dark navigation view and a
     * visible tab bar when the host is a MainInteractor.
     */
    override fun onStart() {
        super.onStart()

        presenter.onStart()

        if (this::interactor.isInitialized) {
            interactor.setLightNavView(false, "speedDatingFrag")
            interactor.showTabBar()
        }
    }

    /**
     * Pairs with onStart: the presenter and premiumHandler both get a stop call.
     */
    override fun onStop() {
        super.onStop()

        presenter.onStop()

        premiumHandler.onStop()
    }

    /**
     * Runs on every view creation. The fragment result listener is registered before setArguments
     * so that it exists even when the arguments deep link navigates away at once.
     */
    private fun setup() {
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }

        navController = findNavController()

        premiumHandler.getPremium()

        // Defaults to false, so the join button is disabled when the preference has never been
        // written.
        speedDatingJoinButtonEnabled = this.pref.getBoolean("speed_dating_join_enabled", false)

        // region Listeners

        setFragmentResultListener("result_speed_dating_main_should_deep_link_to_chat") { _, result ->
            val shouldDeepLinkToChat = result.getBoolean("result_speed_dating_main_should_deep_link_to_chat")

            // From API 33 (TIRAMISU) the typed getSerializable is used; older versions use the
            // deprecated call with a safe cast, so a value of another type becomes null.
            val match = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getSerializable("EXTRA_MATCH") as? MatchProfile
            }

            // The chat route needs this id as well as match; if either is null, deepLinkToChat
            // does nothing.
            val matchId = result.getString("match_id")

            // When the flag is false or missing, the result is only cleared and no navigation
            // happens.
            if (shouldDeepLinkToChat) {
                deepLinkToChat(match, matchId)
            }

            // Cleanup!
            result.clear()
        }

        // Runs only after navController is assigned above, because the deep link branches navigate
        // with it.
        setArguments()
    }

    /**
     * Reads the Safe Args deep link from the fragment arguments and, for the two supported types,
     * sends the user straight to the speed dating list.
     */
    private fun setArguments() {
        arguments?.let { bundle ->
            val deepLinkType = SpeedDatingLandingScreenFragmentArgs.fromBundle(bundle).deepLinkType
            // Nothing below happens when deepLinkData is null, whatever deepLinkType holds.
            val deepLinkData = SpeedDatingLandingScreenFragmentArgs.fromBundle(bundle).deepLinkData

            deepLinkData?.let {
                when (deepLinkType) {
                    // ACCEPT and INCOMING_REQUEST both go to the list with the same type and data.
                    // Any other type, such as NONE, is ignored, but its data is still removed
                    // below.
                    SpeedDatingDeepLinks.ACCEPT ->
                        navigateSafe(
                            navController,
                            MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(
                                deepLinkType,
                                deepLinkData,
                            ),
                        )
                    SpeedDatingDeepLinks.INCOMING_REQUEST ->
                        navigateSafe(
                            navController,
                            MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(
                                deepLinkType,
                                deepLinkData,
                            ),
                        )
                    else -> {
                    }
                }

                // Removing the key makes the next view creation read null deepLinkData, so
                // returning to this fragment does not repeat the deep link navigation.
                bundle.remove("deepLinkData")
            }

            // Called only when arguments exist; onResume calls it again in every case.
            getViewModel()
        }
    }

    /**
     * Male users subscribe to premium updates here on every resume. The exit flag and session
     * portal type are then reset, so state left by an earlier session does not carry over.
     */
    override fun onResume() {
        super.onResume()

        if (vm.isMale) {
            vm.subscribeToPremium()
        }

        activity?.setDarkStatusBar()
        activity?.setNavBarDark()

        vm.shouldExitSpeedDating = false
        vm.addSessionPortalType(null)

        getViewModel()
    }

    /**
     * The interactor is taken from the attaching context and not from dependency injection, so it
     * is missing whenever the host does not implement MainInteractor.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainInteractor) {
            interactor = context
        }
    }

    /**
     * Does nothing without an interactor and leaves distanceSliderViewModel null.
     */
    private fun getViewModel() {
        if (this::interactor.isInitialized) {
            distanceSliderViewModel = interactor.getViewModel(true)
        }
    }

    /**
     * Draws the landing layout, with the bottom sheet drawn last in the Box so it sits over the
     * column.
     */
    @Composable
    private fun Preview() {
        AppPreview {
            Box(contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val gender = vm.gender.value?.value
                        val searchByCountry =
                            vm.searchByCountry.observeAsState().value?.value ?: false
                        val searchByState = vm.searchByState.observeAsState().value?.value ?: false
                        // Fallbacks apply while the LiveData is empty: 300 miles and an age range
                        // of 18 to 65, and country and state search both false.
                        val miles = vm.miles.observeAsState().value?.value ?: 300

                        val ageLow = vm.ageLow.observeAsState().value?.value ?: 18
                        val ageHigh = vm.ageHigh.observeAsState().value?.value ?: 65

                    // NavBar and the Row share this 70 dp Box, so they overlap; the weighted
                    // Spacer pushes the help button to the end edge.
                    Box(
                        modifier = Modifier
                            .height(70.dp)
                            .padding(horizontal = AppTheme.spaces.base),
                        contentAlignment = Alignment.Center
                    ) {
                        NavBar(
                            item = NavBarItem(
                                title = DynamicConfig.getString("new_speed_dating_header")
                            )
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Spacer(modifier = Modifier.weight(1f))

                            ActionButtonLarge(
                                action = previewHelpAction(LocalContext.current),
                                drawableId = R.drawable.ic_question_circle,
                                drawableTint = AppTheme.colors.brandColorPrimary
                            )
                        }
                    }

                    // No carousel is drawn while gender is unknown. MALE shows the seven female
                    // images and any other gender shows the seven male images.
                    if (gender != null) {
                        val potentialImages =
                            if (gender == Gender.MALE) {
                                listOf(
                                    R.drawable.potential_female_1, R.drawable.potential_female_2,
                                    R.drawable.potential_female_3, R.drawable.potential_female_4,
                                    R.drawable.potential_female_5, R.drawable.potential_female_6,
                                    R.drawable.potential_female_7
                                )
                            } else {
                                listOf(
                                    R.drawable.potential_male_1, R.drawable.potential_male_2,
                                    R.drawable.potential_male_3, R.drawable.potential_male_4,
                                    R.drawable.potential_male_5, R.drawable.potential_male_6,
                                    R.drawable.potential_male_7
                                )
                            }

                        // The carousel gets its item count from the list, so adding or removing an
                        // image needs no other change.
                        InfiniteCarousel(
                            size = potentialImages.size,
                            composable = previewCarouselItem(potentialImages)
                        )
                    }

                    Column(
                        modifier = Modifier.padding(top = AppTheme.spaces.xL, bottom = AppTheme.spaces.base),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.s),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = DynamicConfig.getString("new_speed_dating_title"),
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.colors.grey900,
                            style = AppTheme.typography.h1.copy(fontSize = 28.sp),
                            textAlign = TextAlign.Center
                        )

                        Text(
                            text = DynamicConfig.getString("new_speed_dating_subtitle"),
                            color = AppTheme.colors.grey900,
                            style = AppTheme.typography.h5,
                            textAlign = TextAlign.Center
                        )
                    }

                    // Rows appear in the enum's declaration order.
                    for (option in SDLandingOptions.values()) {
                        // Only the age and distance rows get a detail string, built from the
                        // values observed above; for example ageLow 18 and ageHigh 65 go into
                        // getAgeString. Every other row gets null.
                        val titleDetailString = when (option.screen.dataType) {
                            AdvancedFilteringDataTypes.AGE_PREF -> vm.getAgeString(ageLow, ageHigh)
                            AdvancedFilteringDataTypes.DISTANCE_PREF -> vm.getDistanceString(
                                searchByCountry, searchByState, miles
                            )
                            else -> null
                        }

                        CommonComponentActionItem(
                            item = getActionItem(
                                option.screen,
                                titleDetailString,
                                action = previewOptionAction(option, this@SpeedDatingLandingScreenFragment)
                            )
                        )
                    }

                    // The weighted Spacer takes the free height, which keeps the join button at
                    // the bottom of the screen.
                    Spacer(modifier = Modifier.weight(1f))

                    // The join action receives the same observed filter values that the option
                    // rows show, so joining uses what the user sees.
                    SDJoinButton(
                        speedDatingJoinButtonEnabled,
                        false,
                        previewJoinAction(
                            this@SpeedDatingLandingScreenFragment,
                            ageLow, ageHigh, searchByCountry, searchByState, miles
                        ),
                    )
                }

                BottomSheet()
            }
        }
    }

    /**
     * Builds the modal sheet and publishes its scope and state into the fragment fields used by
     * openBottomSheet and closeBottomSheet.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun BottomSheet() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The sheet content is rebuilt whenever the destination stored through the view model
            // changes.
            val destinationToShow = vm.filterDestination.observeAsState().value?.value
            // rememberCoroutineScope gives the same scope on each recomposition, so reassigning
            // the field does not replace a live scope.
            coroutineScope = rememberCoroutineScope()
            // skipHalfExpanded makes the sheet move straight between hidden and fully expanded;
            // value changes are filtered by bottomSheetStateConfirm.
            modalSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                confirmValueChange = bottomSheetStateConfirm,
                skipHalfExpanded = true
            )

            // Pushes the sheet layout to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            BottomSheetLayout(
                coroutineScope = coroutineScope,
                modalSheetState = modalSheetState,
                screenComposable = bottomSheetContent(destinationToShow, this@SpeedDatingLandingScreenFragment)
            )
        }
    }

    /**
     * Stores the destination before showing the sheet so the sheet opens with the content for it.
     * show suspends, so it is launched in the composition's scope.
     */
    @OptIn(ExperimentalMaterialApi::class)
    internal fun openBottomSheet(destination: ProfileScreen) {
        vm.addFilterDestination(destination)

        coroutineScope.launch { modalSheetState.show() }
    }

    /**
     * Like openBottomSheet, it needs BottomSheet to have composed first; the destination stays
     * stored.
     */
    internal fun closeBottomSheet() {
        coroutineScope.launch { modalSheetState.hide() }
    }

    /**
     * Maps the screen's values onto SpeedDatingFilters, renaming ageLow and ageHigh to ageStart
     * and ageEnd; for example 18 and 65 become ageStart 18 and ageEnd 65.
     */
    internal fun getSpeedDatingFilters(
        ageLow: Int,
        ageHigh: Int,
        searchByCountry: Boolean,
        searchByState: Boolean,
        miles: Int
    ): SpeedDatingFilters {
        return SpeedDatingFilters(
            searchByState = searchByState,
            searchByCountry = searchByCountry,
            miles = miles,
            ageStart = ageLow,
            ageEnd = ageHigh
        )
    }

    /**
     * Marks the list for fetching before navigating. When sdFilters is null, the filters already
     * on the shared view model stay in use. The list opens with deep link type NONE.
     */
    internal fun joinSpeedDating(sdFilters: SpeedDatingFilters? = null) {
        vm.shouldGetList = true

        if (sdFilters != null) {
            vm.filters = sdFilters
        }

        navigateSafe(
            navController,
            SpeedDatingLandingScreenFragmentDirections
                .actionNavigationSpeedDatingToNavigationSpeedDatingList(
                    deepLinkType = SpeedDatingDeepLinks.NONE
                )
        )
    }

    // region Paywall
    internal fun onPremiumPurchaseSuccess() {
        // Refetches premium on the shared view model and turns on premium for the see-who-likes-me
        // screen at once.
        vm.reFetchPremium()
        seeWhoLikesMeViewModel.premiumEnabled = true
    }
    // endregion Paywall

    // region Dialogs
    private fun showAlertDialog(dialog: AlertDialog) {
        // Builds the dialog only while the fragment has an activity, and shows it only when that
        // activity is not finishing and is running, so a dialog requested during teardown is
        // dropped.
        activity?.let { activity ->
            val alertDialogBuilder = getAlertDialogBuilder(activity, dialog)

            if (!activity.isFinishing && activity.isRunning()) {
                alertDialogBuilder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    /**
     * Builds a support dialog that carries the user, premium status and error details. If the user
     * has not loaded yet, an empty user is sent instead.
     */
    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog? {
        val context = context
        if (context != null) {
            return getSupportDialog(
                SupportRequest(
                    context = context,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    user = if (this::user.isInitialized) user else getEmptySimpleUser(),
                    isPremium = premiumHandler.isPremium(),
                    fragManager = childFragmentManager,
                    messageId = messageId,
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                )
            )
        }
        // Reached only when the fragment has no context; the error is logged and null is returned,
        // so callers must handle the missing dialog.
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }
    // endregion Dialogs

    //region deepLinking
    private fun deepLinkToChat(match: MatchProfile?, matchId: String?) {
        // Navigates only when both the match and its id are present; the chat route is the id
        // prefixed with "messaging:".
        if (match != null && matchId != null) {
            navigateSafe(
                navController,
                MobileNavigationDirections.actionGlobalNavigationChat(
                    match,
                    true,
                    "messaging:$matchId",
                )
            )
        }
    }
    //endregion

    override fun updateState(state: SpeedDatingPresenter.State) {
        // Posts to the UI thread so the presenter can deliver state from any thread; when the
        // fragment has no activity, the state is dropped.
        activity?.runOnUiThread {
            // Only an AlertDialog value leads to any action; every other dialog value is ignored.
            when (state.dialog) {
                is AlertDialog -> showAlertDialog(state.dialog)
                else -> {}
            }
        }
    }
}

/*
 * Shows one user's profile, which may be the signed-in user's own, through two child fragments
 * from the layout: a photo carousel and an about-user panel that slides in as "more info". Compose
 * views add header pills, speed-dating dialogs, a send-request button and a watcher for pending
 * requests. onCreateView reads the navigation arguments and wires these views. onStart reapplies
 * any data already loaded, then fetchFields loads the user, the signed-in user for shared traits,
 * the prompts, and the interests split into shared and unshared. The user, tags and promptList
 * setters forward results to the children only between onStart and onStop; userSet limits filling
 * the carousel to once per start.
 */
package com.prilaren.viewProfile

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.canUseDebugMenu
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.databinding.ActivityViewProfileBinding
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.OnlineStatus
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toPotentialMatch
import com.prilaren.destinations.MediaPreviewScreenDestination
import com.prilaren.di.Injection
import com.prilaren.dialogFragments.ComposeSentCommentModalDialogFragment
import com.prilaren.getSharedTraits
import com.prilaren.helper.CommentHelper
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragmentNoFade
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragmentNoFade
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.newMain.MainInteractor
import com.prilaren.newOnboardingV2.OnboardingFlow
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.ui.ProfileInteractor
import com.prilaren.ui.fragments.PhotoCarouselFragment
import com.prilaren.ui.fragments.WardHopAlertDialogFragment
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * Acts as the ProfileInteractor of the photo carousel and as the InteractionListener of the about
 * panel; onCreateView registers this fragment on both, so their taps and report or unmatch actions
 * arrive in the overrides at the bottom.
 */
class ViewProfileFragment : Fragment(), ProfileInteractor, AboutUserFragment.InteractionListener {
    /**
     * Read once when the fragment is constructed; when true, onCreateView looks up navController
     * even if the host activity is not a MainInteractor.
     */
    private val oldOnboardingEnabled = DynamicConfig.getBoolean("old_onboarding_enabled")
    /**
     * Set from the navigation arguments; when true, setComment hides the liked banner for a
     * profile that has no comment.
     */
    private var isFromDebugMenu = false
    private var source = ""
    private var isMatched: Boolean? = null
    /**
     * When non-null, the userId and isSameGender setters act at once instead of waiting for
     * onStart, and onDetach leaves the status bar alone unless it was asked to make it dark.
     */
    var onboardingViewModel: OnboardingFlow? = null
    /**
     * Popped in close and used for media previews alongside navController; either one may be null,
     * and each call is skipped when its controller is null.
     */
    var destinationsNavController: DestinationsNavigator? = null
    /**
     * Activity-scoped, so the online status, shared counts and potentialMatch set here are held by
     * the activity; resetProfilePills clears the first three on every onCreateView.
     */
    internal val viewProfileViewModel: ViewProfileViewModel by activityViewModels()

    /**
     * Activity-scoped source of the selected speed dater, the current outgoing request and the
     * shouldBeAbleToSendRequest flag that decides whether the send button is composed.
     */
    internal val speedDatingListViewModel: SpeedDatingListViewModel by activityViewModels()

    /**
     * Both flags come from the arguments and are only acted on in onDetach.
     */
    private var shouldSetStatusBarDarkOnClose = false
    private var shouldShowTabBarOnClose = false

    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Injected in onCreateView through Injection.inject; until then it is empty. It is the id used
     * to load the signed-in user's interests and profile for comparison with the viewed user.
     */
    @Inject
    @JvmField
    @field:Named("user__id")
    var signedInUserId: String = ""

    /**
     * Does nothing when navController is null, which is the case when neither a MainInteractor
     * host nor the old onboarding flag was present.
     */
    internal fun openWaitingRoom(speedDatingUser: SpeedDatingUser) {
        navController?.navigateSafe(
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingWaitingRoom(
                speedDatingUser
            )
        )
    }

    /**
     * Both coroutineScope and modalSheetState are lateinit and nothing in this class assigns them,
     * so the owner must set them before this or closeBottomSheet is called; show and hide are
     * suspending, hence the launch.
     */
    private fun openBottomSheet() {
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    fun closeBottomSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    /**
     * Clears the values left in the activity-scoped model by a previously viewed profile, so the
     * pills start empty until the new user's status and counts arrive.
     */
    private fun resetProfilePills() {
        viewProfileViewModel.setOnlineStatus(null)
        viewProfileViewModel.setSharedTagsCount(0)
        viewProfileViewModel.setSharedTraitsCount(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run first: the repositories, prefs and signedInUserId used below and by the fetches
        // are only filled in by injection.
        Injection.inject(this)
        binding = ActivityViewProfileBinding.inflate(inflater, container, false)
        // Arguments must be read before the isLoggedInUser and speedDatingUser checks further
        // down.
        setArguments()
        resetProfilePills()
        // interactor is assigned in onAttach only for MainInteractor hosts, so the isInitialized
        // check keeps this from throwing for other hosts.
        if (this::interactor.isInitialized) {
            interactor.hideTabBar()
            navController = findNavController()
        }
        // Without an interactor and with the old onboarding flag off, navController stays null and
        // only destinationsNavController can navigate.
        if (this::interactor.isInitialized || oldOnboardingEnabled) {
            navController = findNavController()
        }
        // Kept hidden until setComment decides, after the user loads, which form of the banner to
        // show.
        binding.likedContainerInclude.likedContainer.visibility = View.GONE
        // The child fragments are declared in the layout and found by id; the casts throw if
        // either is missing or of another type.
        photoCarouselFragment =
            childFragmentManager.findFragmentById(R.id.photoCarouselFrag) as PhotoCarouselFragment
        photoCarouselFragment.interactor = this

        aboutUserFragment =
            childFragmentManager.findFragmentById(R.id.aboutUserFrag) as AboutUserFragment
        aboutUserFragment.interactionListener = this

        // The about panel starts hidden; onProfileClick toggles it in and out.
        hideFragmentNoFade(aboutUserFragment, childFragmentManager)

        binding.rlBack.root.visibility = View.VISIBLE
        binding.rlBack.root.setOnClickListener {
            close()
        }

        editProfileTopBar = binding.viewProfileTopBar
        editProfileTopBar.visibility = View.VISIBLE

        // One's own profile offers no report option.
        if (isLoggedInUser) {
            aboutUserFragment.hideReport()
        }

        val pillsComposeView = binding.pillsComposeView
        // Each composition is disposed with the view tree's lifecycle, so it does not outlive this
        // fragment's view.
        pillsComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        pillsComposeView.setContent {
            AppPreview {
                ProfileHeaderContent(this@ViewProfileFragment)
            }
        }

        //speed dating error
        val speedDatingErrorView = binding.speedDatingErrorView
        speedDatingErrorView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        speedDatingErrorView.setContent {
            AppPreview {
               ViewProfileDialogsContent(this@ViewProfileFragment)
            }
        }

        //speed dating request: only on a speed dater's profile, as the header and dialogs above
        if (speedDatingUser != null && speedDatingListViewModel.shouldBeAbleToSendRequest) {
            val speedDatingView = binding.speedDatingView
            speedDatingView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            speedDatingView.setContent {
                AppPreview {
                   speedDatingContent()
                }
            }
        }

        //speed dating pending
        val pendingRequest = binding.pendingRequest
        pendingRequest.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        pendingRequest.setContent {
            AppPreview {
                pendingRequestContent(pendingRequest)
            }
        }

        // The boolean under the same key decides whether to close; the match and its id are passed
        // on to close, which forwards them to the main list only when both are non-null.
        setFragmentResultListener(
            "result_speed_dating_view_profile_should_close"
        ) { _, bundle ->
            val shouldClose =
                bundle.getBoolean("result_speed_dating_view_profile_should_close")
            // API 33 and up use the typed getSerializable; older versions use the untyped call
            // with a safe cast, so a value of another type yields null.
            val matchProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "EXTRA_MATCH", MatchProfile::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                (bundle.getSerializable("EXTRA_MATCH") as? MatchProfile)
            }
            val matchID = bundle.getString("match_id")
            if (shouldClose) {
                close(matchProfile, matchID)
            }
        }

        // Same handling as the listener above, for the result posted by the incoming-request
        // screen.
        setFragmentResultListener(
            "result_speed_dating_incoming_request_should_close"
        ) { _, bundle ->
            val shouldClose =
                bundle.getBoolean("result_speed_dating_incoming_request_should_close")
            val matchProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "EXTRA_MATCH", MatchProfile::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                (bundle.getSerializable("EXTRA_MATCH") as? MatchProfile)
            }
            val matchID = bundle.getString("match_id")
            if (shouldClose) {
                close(matchProfile, matchID)
            }
        }

        return binding.root
    }

    /** Opens the waiting room once an outgoing request to the viewed speed dater is pending. */
    @Composable
    private fun pendingRequestContent(view: ComposeView) {
        // The LiveData holds a wrapper whose inner value is the request; LaunchedEffect restarts
        // whenever that request changes, including back to null.
        val request = speedDatingListViewModel.getCurrentOutgoingRequest().observeAsState().value?.value
        LaunchedEffect(request) { openWaitingRoomForOutgoingRequest(this@ViewProfileFragment, request) }
    }

    /**
     * The send-request button over a speed dater's profile: an away dater gets an alert, and the
     * button stays loading through the request's cooldown.
     */
    @Composable
    private fun speedDatingContent() {
        val selectedUser = speedDatingListViewModel.getSelectedUserLiveData().observeAsState()
        // Remembered across recompositions and handed to SpeedDatingSelectAction together with the
        // selected user, so the button's loading state follows what that action does with it.
        val isLoading = remember { mutableStateOf(false) }
        ButtonBasedOnType(
            ButtonItem(
                titleId = R.string.send,
                onClick = SpeedDatingSelectAction(selectedUser, this, isLoading),
                isLoading = isLoading.value,
                buttonType = ButtonTypes.ACCENT_2
            ),
            Modifier.padding(bottom = 70.dp)
        )
    }

    /**
     * Bottom sheet content: Send marks the button loading and sends a match request to the
     * selected speed dater, and the sheet hides itself once an outgoing request appears.
     */
    @Composable
    private fun SpeedDatingBottomSheet() {
        Surface(
            shape = AppTheme.shapes.topRoundedCornersCard,
            color = AppTheme.colors.background
        ) {
            val selectedUser = speedDatingListViewModel.getSelectedUserLiveData().observeAsState()
            Column {
                Row(
                    modifier = Modifier.padding(top = AppTheme.spaces.xxL),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "Send Request",
                        modifier = Modifier.padding(start = AppTheme.spaces.xxL),
                        style = AppTheme.typography.subtitle1
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    ActionButtonLarge(
                        Modifier.padding(end = AppTheme.spaces.xxL),
                        { closeBottomSheet() },
                        R.drawable.ic_close
                    )
                }
                Text(
                    "Your profile will show up to them with a request to join you in a 5 minute chat.",
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.xxL,
                        top = AppTheme.spaces.small,
                        end = AppTheme.spaces.xxL,
                        bottom = AppTheme.spaces.large
                    ),
                    style = AppTheme.typography.body5
                )
                // Remembered inside the sheet, so the loading state persists until this composable
                // leaves composition.
                var isLoading by remember { mutableStateOf(false) }
                ButtonBasedOnType(
                    ButtonItem(
                        R.string.send,
                        null,
                        false,
                        {
                            // Without a selected user the tap does nothing; with one, loading
                            // turns on first and the request is sent only if the inner value has a
                            // userId.
                            selectedUser.value?.let {
                                isLoading = true
                                it.value?.userId?.let { id -> speedDatingListViewModel.sendMatchRequest(id) }
                            }
                        },
                        isLoading,
                        null,
                        false,
                        ButtonTypes.ACCENT_2
                    ),
                    Modifier.padding(bottom = 70.dp)
                )
            }
            val outgoingRequest =
                speedDatingListViewModel.getCurrentOutgoingRequest().observeAsState().value?.value
            // Keyed on the outgoing request, so a change to a non-null request hides the sheet,
            // while a change back to null leaves it open.
            LaunchedEffect(outgoingRequest) {
                if (outgoingRequest != null) {
                    closeBottomSheet()
                }
            }
        }
    }

    /**
     * Only MainInteractor hosts provide an interactor; every later use checks isInitialized first.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
        }
    }

    /**
     * Status bar on leaving: dark when the arguments asked for it; otherwise light unless
     * onboardingViewModel is set, in which case it is left unchanged. The tab bar returns only if
     * requested and a host interactor exists.
     */
    override fun onDetach() {
        super.onDetach()
        if (shouldSetStatusBarDarkOnClose) {
            activity?.setDarkStatusBar()
        } else if (onboardingViewModel == null) {
            activity?.setLightStatusBar()
        }
        if (shouldShowTabBarOnClose && this::interactor.isInitialized) {
            interactor.showTabBar()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Empties the bundle before the superclass writes its own state into it; profile data is
        // not restored from here but loaded again by fetchFields in onStart.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    /**
     * With no arguments every field keeps its default, such as an empty userId and isLoggedInUser
     * false; the source is only logged.
     */
    private fun setArguments() {
        arguments?.let {
            userId = ViewProfileFragmentArgs.fromBundle(it).userId
            speedDatingUser = ViewProfileFragmentArgs.fromBundle(it).speedDatingUser
            isLoggedInUser = ViewProfileFragmentArgs.fromBundle(it).isLoggedInUser
            isMatched = ViewProfileFragmentArgs.fromBundle(it).isMatched
            isSameGender = ViewProfileFragmentArgs.fromBundle(it).isSameGender
            isFromDebugMenu = ViewProfileFragmentArgs.fromBundle(it).isFromDebugMenu
            shouldSetStatusBarDarkOnClose =
                ViewProfileFragmentArgs.fromBundle(it).shouldSetStatusBarDarkOnClose
            shouldShowTabBarOnClose = ViewProfileFragmentArgs.fromBundle(it).shouldShowTabBarOnClose
            source = ViewProfileFragmentArgs.fromBundle(it).source
            Timber.i("View Profile Source $source")
        }
    }

    /**
     * The speed-dating main list is notified only when both a match and its id are given; in every
     * case the status bar turns light and both controllers are popped, each only if set.
     */
    internal fun close(
        matchProfile: MatchProfile? = null,
        matchId: String? = null
    ) {
        if (matchProfile != null && matchId != null) {
            setFragmentResult(
                "result_speed_dating_main_list_should_close",
                bundleOf(
                    "result_speed_dating_main_list_should_close" to true,
                    "EXTRA_MATCH" to matchProfile,
                    "match_id" to matchId
                )
            )
        }

        activity?.setLightStatusBar()
        navController?.popBackStack()
        destinationsNavController?.popBackStack()
    }

    /**
     * Used for one's own profile: photos load on the Default dispatcher, then fetchUser runs with
     * the list, or with null when the call fails, so the user keeps the photos from its own
     * response.
     */
    private fun fetchPhotos(userId: String) {
        GlobalScope.launch(Dispatchers.Main) {
            val photoList = withContext(Dispatchers.Default) {
                when (val res = userRepo.getPhotosById(userId)) {
                    is Response.Success -> res.data
                    else -> null
                }
            }
            photoList?.let {
                fetchUser(userId, it.toArrayList())
            } ?: run {
                fetchUser(userId, null)
            }
        }
    }

    /**
     * Runs on the main dispatcher and fetches on Default; a failed response leaves everything
     * unchanged.
     */
    private fun fetchUser(userId: String, photoList: ArrayList<Photo>?) {
        GlobalScope.launch(Dispatchers.Main) {
            val user: User?
            when (val response = withContext(Dispatchers.Default) { fetchUserResponse(this@ViewProfileFragment, userId) }) {
                is Response.Success -> {
                    user = response.data
                }
                else -> {
                    user = null
                }
            }

            user?.let {
                // An empty list is treated like null, so the user's own photos are kept rather
                // than replaced by nothing.
                if (photoList != null && !photoList.isNullOrEmpty()) {
                    it.photos = photoList
                }

                // Assigning the property runs its setter, which fills the child fragments right
                // away if the fragment is started.
                this@ViewProfileFragment.user = it
                // aboutUserFragment is assigned only in onCreateView, so a fetch that finishes
                // earlier, for example one started by the userId setter, stores the user but skips
                // the steps below that need the views.
                if (this@ViewProfileFragment::aboutUserFragment.isInitialized) {

                    additionalFieldsToBeAddedOnToUser(it)
                    // Must follow the assignment above: fetchSignedInUser reads the user property
                    // to compare traits.
                    fetchSignedInUser()
                    viewProfileViewModel.potentialMatch = it
                    // fetch about too
                    setupDebugLabels(userId)
                    fetchAboutUser(userId)
                }
            }
        }
    }

    /**
     * What the profile shows beside the user's own fields, as loadUserProfile sets it: the comment
     * that was left, the verified badge, and the online status (the own profile is always online).
     */
    private fun additionalFieldsToBeAddedOnToUser(user: User) {
        setComment(user.toPotentialMatch())
        if (user.profileStatus == User.ProfileStatus.VERIFIED.status) photoCarouselFragment.showVerifiedBadge()
        viewProfileViewModel.setOnlineStatus(if (isLoggedInUser) OnlineStatus.online else user.onlineStatus)
    }

    /**
     * Loads the signed-in user and counts the traits shared with the viewed user through
     * getSharedTraits; the count is posted to the model on the UI thread, and on failure it stays
     * at the 0 set by resetProfilePills.
     */
    internal fun fetchSignedInUser() {
        GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.Default) {
                userRepo.getUserV2(signedInUserId)
            }
            when (response) {
                is Response.Success -> {
                    val sharedTraitsCount =
                        getSharedTraits(user?.toPotentialMatch(), response.data).size
                    activity?.runOnUiThread {
                        viewProfileViewModel.setSharedTraitsCount(sharedTraitsCount)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The user id label shows only when the debug menu is allowed and the
     * "isOnUserIdsInSwipingViewsSwitch" preference is true; every other case hides both views.
     */
    internal fun setupDebugLabels(userId: String) {
        if (canUseDebugMenu(prefs)) {
            if (prefs.getBoolean("isOnUserIdsInSwipingViewsSwitch", false)) {
                binding.userIdValue.text = userId
                binding.userIdLabel.visibility = View.VISIBLE
                binding.userIdValue.visibility = View.VISIBLE
            } else {
                binding.userIdLabel.visibility = View.GONE
                binding.userIdValue.visibility = View.GONE
            }
        } else {
            binding.userIdLabel.visibility = View.GONE
            binding.userIdValue.visibility = View.GONE
        }
    }

    /**
     * On one's own profile the comparison list is an empty Success, so every interest lands in the
     * unshared list.
     */
    private fun fetchTags(userId: String) {
        val loggedInInterests = if (!isLoggedInUser) {
            tagRepo.getInterestsForUserRX(signedInUserId)
        } else {
            Observable.just(
                Response.Success(
                    emptyList<Interest>()
                ) as Response<List<Interest>>
            )
        }
        val selectedUserInterests =
            tagRepo.getInterestsForUserRX(userId)
        // first: signed-in user's interests, second: viewed user's interests
        getTagsRx = Observable.combineLatest(
            loggedInInterests,
            selectedUserInterests,
            BiFunction { loggedIn: Response<List<Interest>>, selected: Response<List<Interest>> ->
                Pair(loggedIn, selected)
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { tags ->
                val selectedUserInterestsResponse = tags.second
                // If the viewed user's interests fail to load, tags keeps its previous value; if
                // only the signed-in user's fail, every interest counts as unshared.
                if (selectedUserInterestsResponse is Response.Success) {
                    val outgoingInterests = selectedUserInterestsResponse.data
                    if (outgoingInterests.isEmpty()) {
                        this.tags = Pair(ArrayList(), ArrayList())
                    } else {
                        val loggedInInterestsResponse = tags.first
                        val interests: List<Interest> =
                            if (loggedInInterestsResponse is Response.Success) {
                                loggedInInterestsResponse.data
                            } else {
                                listOf()
                            }

                        val shared: ArrayList<Interest> = arrayListOf()
                        val unshared: ArrayList<Interest> = arrayListOf()
                        // Splits the viewed user's interests by tagInterestId; for example viewed
                        // [A, B, C] against signed-in [B, D] gives shared [B] and unshared [A, C],
                        // in the viewed user's order.
                        for (outgoing in outgoingInterests) {
                            var is_shared = false
                            for (incoming in interests) {
                                if (outgoing.tagInterestId == incoming.tagInterestId) {
                                    is_shared = true
                                    break
                                }
                            }
                            if (is_shared) {
                                shared.add(outgoing)
                            } else {
                                unshared.add(outgoing)
                            }
                        }
                        this.tags = Pair(shared, unshared)
                    }
                }

            }
        // Added to the composite created in onStart and also kept in getTagsRx, so
        // resetDisposables can remove and dispose it by reference.
        disposables?.add(getTagsRx as Disposable)
    }

    /**
     * Prompts load on the IO scheduler and arrive on the UI scheduler; success goes through the
     * promptList setter, while failure is only logged and leaves the old list.
     */
    internal fun fetchAboutUser(userId: String) {
        Single.fromCallable { promptRepo.getUserPrompts(userId, false) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    if (it is Response.Success) {
                        promptList = it.data
                    }
                }, { Timber.e(it) }
            )
    }

    /**
     * Makes the bars dark, marks the fragment started, rebuilds the disposables that onStop
     * nulled, reapplies any cached user, tags and prompts so the screen is filled at once, and
     * then fetches fresh data.
     */
    override fun onStart() {
        super.onStart()

        activity?.setDarkStatusBar()
        activity?.setNavBarDark()

        started = true
        activity?.let { Analytics.setCurrentScreen(it, "View Profile Screen", null) }

        disposables = CompositeDisposable()

        // onStop reset userSet, so this refills the carousel and about panel from the cached user.
        user?.let { setOnFragments(it) }
        tags?.let { setOnFragments(it) }
        promptList?.let { aboutUserFragment.setAbout(it) }
        // Runs on every start, before setIsSameGenderOnFragments pushes the current isSameGender.
        makeItSoYouCantLikeInTheMoreInfoPanel()
        setIsSameGenderOnFragments(isSameGender)
        fetchFields()

    }

    /**
     * One's own profile first loads photos, which then chains to fetchUser; other profiles go
     * straight to fetchUser with no list. Interests are fetched in both cases.
     */
    private fun fetchFields() {
        if (isLoggedInUser) {
            fetchPhotos(userId)
        } else {
            fetchUser(userId, null)
        }
        fetchTags(userId)
    }

    /**
     * With started false, later async results are stored but not pushed to the children; userSet
     * false makes the next onStart fill them again.
     */
    override fun onStop() {
        super.onStop()
        started = false
        aboutUserFragment.clearTags()
        userSet = false
        if (moreInfoIsShowing) {
            aboutUserFragment.closeMoreInfoPanel()
        }
        resetDisposables()
    }

    override fun onDestroy() {
        super.onDestroy()
        resetDisposables()
    }

    /**
     * Loads the carousel's current photo through Glide, blurred, into blurImage; it runs only on
     * API 28 and up and only when there are photos.
     */
    private fun onBlur() {
        if (photoCarouselFragment.adapter.photoUrls.isNotEmpty()) {
            val position: Int = photoCarouselFragment.binding.viewPager.currentItem

            // Bounds check on the pager position: with 3 photos, item 2 passes (2 <= 2) while item
            // 3 would be skipped.
            if (position <= photoCarouselFragment.adapter.photoUrls.size - 1) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity?.let {
                        Glide.with(it)
                            .asBitmap()
                            .load(photoCarouselFragment.adapter.photoUrls[photoCarouselFragment.binding.viewPager.currentItem])  // URL Of that image
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.bitmapTransform((BlurTransformation(100))))
                            .into(binding.blurImage)  // ImageView object to set
                    }
                }

            }

        }
    }

    /**
     * CompositeDisposable.remove also disposes the removed item; clear disposes the rest. Both
     * fields are nulled, so a second call, as onStop followed by onDestroy makes, does nothing.
     */
    private fun resetDisposables() {
        getTagsRx?.let {
            disposables?.remove(it)
        }
        disposables?.clear()
        disposables = null
        getTagsRx = null
    }

    /**
     * Public lateinit with no assignment in this class; see openBottomSheet.
     */
    lateinit var coroutineScope: CoroutineScope
    internal lateinit var photoCarouselFragment: PhotoCarouselFragment
    internal lateinit var aboutUserFragment: AboutUserFragment
    lateinit var binding: ActivityViewProfileBinding
    private lateinit var editProfileTopBar: RelativeLayout
    /**
     * Ensures setOnFragments(user) fills the carousel and about panel once per start; onStop
     * clears it.
     */
    private var userSet = false
    /**
     * Kept so the previous listener can be removed before a new one is added, keeping a single
     * listener on the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * The setter forwards a non-null user to the children only while started; otherwise onStart
     * applies it later.
     */
    internal var user: User? = null
        set(value) {
            field = value
            if (started && field != null) {
                setOnFragments(value!!)
            }
        }

    /**
     * Passed to the carousel with the user; nothing in this class assigns it.
     */
    var profilePic: Photo? = null

    /**
     * With an onboarding flow attached, setting the id starts a full fetch at once; otherwise
     * fetching waits for onStart.
     */
    var userId: String = ""
        set(value) {
            field = value
            if (onboardingViewModel != null) {
                fetchFields()
            }
        }

    internal var speedDatingUser: SpeedDatingUser? = null
    private var started = false
    private var disposables: CompositeDisposable? = null
    private var getTagsRx: Disposable? = null
    lateinit var interactor: MainInteractor

    @Inject
    lateinit var tagRepo: TagRepository

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var promptRepo: PromptRepository

    /**
     * Mutates the given user: heightCm is derived from heightIn, and a missing heightIn is
     * converted as 0.
     */
    private fun setOnFragments(user: User) {
        if (!userSet) {
            userSet = true
            user.heightCm = inToCm(user.heightIn?.value ?: 0)

            val staticBlurImage: FrameLayout = binding.staticBlurImage
            photoCarouselFragment.setStaticBlurImageToAdapter(staticBlurImage)
            // The callback blurs the current photo once the carousel has the user.
            photoCarouselFragment.setUser(user, profilePic) {
                onBlur()
            }

            pageChangeListener?.let { photoCarouselFragment.binding.viewPager.removeOnPageChangeListener(it) }
            pageChangeListener = object :
                ViewPager.OnPageChangeListener {
                // Each scroll callback reloads the blur, so the blurred background follows the
                // page being swiped to.
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    onBlur()
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }
            photoCarouselFragment.binding.viewPager.addOnPageChangeListener(pageChangeListener!!)

            aboutUserFragment.setUser(user)
        }
    }

    /**
     * The value is pushed to the about panel before it is stored, and only while started; onStart
     * pushes the stored list otherwise.
     */
    private var promptList: List<Prompt>? = null
        set(value) {
            if (started && value != null) {
                aboutUserFragment.setAbout(value)
            }
            field = value
        }

    /**
     * The pair is shared interests then unshared ones; like the prompts setter, it pushes only
     * while started.
     */
    private var tags: Pair<ArrayList<Interest>, ArrayList<Interest>>? = null
        set(value) {
            if (started && value != null) {
                setOnFragments(value)
            }
            field = value
        }

    private fun setOnFragments(pair: Pair<ArrayList<Interest>, ArrayList<Interest>>) {
        // The shared-tags pill counts the first list; in the A, B, C against B, D example it
        // becomes 1.
        val size = pair.first.size
        activity?.runOnUiThread { viewProfileViewModel.setSharedTagsCount(size) }
        aboutUserFragment.setTags(pair)
    }

    @OptIn(ExperimentalMaterialApi::class)
    lateinit var modalSheetState: ModalBottomSheetState

    /**
     * Runs each start: the about panel's note button is shown and its isMatched is set to true,
     * whatever the isMatched argument says.
     */
    private fun makeItSoYouCantLikeInTheMoreInfoPanel() {
        aboutUserFragment.setNoteButtonVisibility(true)
        aboutUserFragment.isMatched = true
    }

    var isLoggedInUser: Boolean = false

    /**
     * Also decides in setComment whether the liked banner can show for a profile without a
     * comment.
     */
    var isSameGender: Boolean = false
        set(value) {
            field = value
            if (onboardingViewModel != null) {
                setIsSameGenderOnFragments(field)
            }
        }

    private fun setIsSameGenderOnFragments(isSameGender: Boolean) {
        aboutUserFragment.isSameGender = isSameGender
    }

    /**
     * Readable from outside, but only onProfileClick changes it.
     */
    var moreInfoIsShowing: Boolean = false
        private set

    /**
     * animateIn begins at once, while showing the child fragment and lightening the status bar
     * wait until the fragment is started.
     */
    private fun showMoreInfo() {
        lifecycleScope.launchWhenStarted {
            showFragmentNoFade(aboutUserFragment, childFragmentManager)
            activity?.setLightStatusBar()
        }
        aboutUserFragment.animateIn()
    }

    /**
     * The fragment is hidden only after the slide-out animation reports completion, and only once
     * started.
     */
    private fun hideMoreInfo() {
        aboutUserFragment.animateOut {
            lifecycleScope.launchWhenStarted {
                hideFragmentNoFade(aboutUserFragment, childFragmentManager)
            }
        }
    }

    /**
     * Does nothing without an activity; the dialog's window gets the app's default insets before
     * showing.
     */
    internal fun showSpeedDatingAwayAlert() {
        activity?.let {
            val builder = AlertDialog.Builder(it, R.style.MyDialogTheme)
            builder
                .setTitle("Can't Send Request")
                .setMessage("This person is away meaning they're unavailable to chat.")
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }

            val dialog = builder.create()

            dialog.window?.let {
                it.setDefaultWindowInsets()
            }

            dialog.show()
        }
    }

    /**
     * Banner states: on a speed dater's profile it is INVISIBLE, keeping its space. When a first
     * comment exists, it is full width, shows a note icon for type "deliver" and a heart
     * otherwise, and tapping it opens the sent-comment modal. With no comment, and when the
     * profile is someone else's, not same gender and not opened from the debug menu, it is
     * wrap-content with no tap target. In every other case it is GONE.
     */
    internal fun setComment(potentialMatch: PotentialMatch) {
        val firstComment = potentialMatch.comments?.firstOrNull()
        if (speedDatingUser == null) {
            if (firstComment != null) {
                getContext()?.let {
                    if (firstComment.type == "deliver") {
                        binding.likedContainerInclude.likeIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_small_note_icon_yellow
                            )
                        )
                    } else {
                        binding.likedContainerInclude.likeIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_small_heart
                            )
                        )
                    }
                    val likedString = CommentHelper.getLikedBubbleString(
                        getStringRequest(firstComment, it, potentialMatch)
                    )
                    binding.likedContainerInclude.likeText.text = likedString
                }

                binding.likedContainerInclude.viewLike.setOnClickListener {
                    val comment = ComposeSentCommentModalDialogFragment.newInstance()

                    comment.isAdmirer = true
                    comment.firstName = potentialMatch.firstName ?: ""
                    comment.potentialMatch = potentialMatch
                    comment.comment = firstComment
                    comment.canMatch = false
                    // Opens as a child dialog with matching disabled, showing the first comment
                    // only.
                    comment.show(childFragmentManager, "sent_comment")
                }

                with(binding.likedContainerInclude.likedContainer) {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    this.layoutParams = layoutParams
                }
                binding.likedContainerInclude.viewLike.visibility = View.VISIBLE
                binding.likedContainerInclude.likedContainer.visibility = View.VISIBLE
            } else if (!isLoggedInUser && !isSameGender && !isFromDebugMenu) {
                with(binding.likedContainerInclude.likedContainer) {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    this.layoutParams = layoutParams
                }
                getContext()?.let {
                    val likedString =
                        CommentHelper.getLikedString(getStringRequest(null, it, potentialMatch))
                    binding.likedContainerInclude.likeText.text = likedString
                }
                binding.likedContainerInclude.viewLike.visibility = View.GONE
                binding.likedContainerInclude.likedContainer.visibility = View.VISIBLE
            } else {
                binding.likedContainerInclude.likedContainer.visibility = View.GONE
            }
        } else {
            binding.likedContainerInclude.likedContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds the request from the comment (null when no comment exists), the context, and whether
     * the viewed gender equals "male"; any other gender value, or a missing one, gives false.
     */
    private fun getStringRequest(
        comment: Comment?,
        context: Context,
        potentialMatch: PotentialMatch
    ) =
        CommentHelper.StringRequest(
            true,
            comment,
            context,
            potentialMatch.gender == "male",
            false
        )

    /**
     * Set in onCreateView only for MainInteractor hosts or when the old onboarding flag is on;
     * otherwise it stays null.
     */
    private var navController: NavController? = null

    override fun openPersonalInfo() {
        navController?.navigateSafe(ViewProfileFragmentDirections.actionNavigationViewProfileToNavigationPersonalInfo())
    }

    override fun openActionSheet(media: CommentModalMedia, gender: Gender, potentialMatch: PotentialMatch) {
    }

    /**
     * Tries both navigation routes, since only one controller is normally set; the URL is also
     * stored on the onboarding flow when one is attached.
     */
    override fun openIGOrPromptMedia(url: String, isIgMedia: Boolean) {
        onboardingViewModel?.currentMediaPreviewUrl = url
        navController?.navigateSafe(
            ViewProfileFragmentDirections.actionNavigationViewProfileToNavigationMediaPreview(
                url,
                isIgMedia
            )
        )
        destinationsNavController?.navigate(MediaPreviewScreenDestination())
        activity?.setDarkStatusBar()
    }

    /**
     * A tap on the profile toggles the more-info panel.
     */
    override fun onClick() {
        onProfileClick()
    }

    override fun onProfileLongClick(url: String?) {
    }

    /**
     * Always reports true to the caller.
     */
    override fun isPremium(): Boolean {
        return true
    }

    override fun onAirplaneClicked() {
        val wardHopAlertDialogFragment = WardHopAlertDialogFragment()
        // The dialog is created every time but shown only while the fragment is added and its
        // activity is running and not finishing.
        if (isAdded && activity != null && activity?.isRunning() == true && activity?.isFinishing == false) {
            wardHopAlertDialogFragment.show(childFragmentManager, "wardhop_alert")
        }
    }

    /**
     * Posts the viewed userId under "unmatched" before leaving, so the previous screen can drop
     * that user.
     */
    override fun finishUnmatchingOrBlocking() {
        setFragmentResult(
            "result_unmatched",
            bundleOf("unmatched" to userId)
        )
        close()
    }

    override fun reportUser(id: String, isMatched: Boolean) {
        // Toggles the more-info panel before the report screen opens; the report opens only for
        // MainInteractor hosts.
        onProfileClick()
        if (this::interactor.isInitialized) {
            interactor.openReport(
                id,
                isMatched,
                false,
                false,
                null,
                false
            )
        }
    }

    /**
     * The flag flips before the animation starts, so a second tap during an animation reverses the
     * direction.
     */
    override fun onProfileClick() {
        if (moreInfoIsShowing) {
            moreInfoIsShowing = false
            hideMoreInfo()
        } else {
            moreInfoIsShowing = true
            showMoreInfo()
        }
    }

    override fun likeFromMoreInfo() {
    }

}

package com.prilaren.home

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.prilaren.ads.AdPresenter
import com.prilaren.ads.ui.AdView
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.NoteBoostReminderFragment
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.NewMatchGsonObj
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainViewModel
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsRepository
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionFragment
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.matching.RetrofitPotentialMatchesApi
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.newMain.MainInteractor
import com.prilaren.premium.PremiumRepository
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel
import com.prilaren.swipeDailyLimit.OutOfDailySwipesFragment
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.DoubleTakeFragment
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.pusher.client.Pusher
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class HomeFragment : Fragment(),
    SwipeFragment.InteractionListener,
    AboutUserFragment.InteractionListener,
    AdView,
    HomePresenter.View,
    FilterSuggestionListAdapter.Activity,
    SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor,
    CommentModalInteractor,
    RemindersInteractor,
    CoachMarkPermissionInteractor {

    lateinit var mainInteractor: MainInteractor

    @Inject
    lateinit var suspensionNotificationRepo: FlagSuspensionNotificationsRepository

    var binding: FragmentHomeBinding? = null

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var potentialMatchesApi: RetrofitPotentialMatchesApi

    @Inject
    lateinit var adPresenter: AdPresenter

    @Inject
    @Named("user__id")
    @JvmField
    var signedInUserId: String? = ""

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    private var noMoreProfilesShouldShow = false

    internal var navController: NavController? = null

    private var gson: Gson? = null
    private var swipeTimer: Timer? = null
    private var retryGetRemainingSwipeCountAttempts = 1
    private var countSwipes: Int = 0
    private var shouldPostConnection = true
    internal var notificationInProgress = false

    private var currentComentee: PotentialMatch? = null
    private var currentCommentMedia: CommentModalMedia? = null
    private var currentComment: Comment? = null
    private var currentCallId: String? = null
    /**
     * Resolved at construction, so this fragment keeps the same FirebaseAuth instance for its
     * lifetime.
     */
    val auth = FirebaseAuth.getInstance()

    private var resetSwipeTimerTask: TimerTask? = null

    private var tagCall: Disposable? = null
    private var tutorialSwipeCount = 0
    private var tutorialFirstUp = false
    private var tutorialFirstDown = false
    private var tutorialKnowMore = false

    private var shouldFetchPotentialMatches = false
    private var undoButtonRotation: RotateAnimation? = null

    private val TUTORIAL_FIRSTUP_KEY = "firstup"
    private val TUTORIAL_FIRSTDOWN_KEY = "firstdown"
    private val TUTORIAL_WANTTOKNOWMORE_KEY = "knowmore"

    private val LOW_QUEUE_VALUE = 5

    // user associated stuff
    private var user: User? = null

    @Inject
    lateinit var simpleUserInteracor: SimpleUserInteractor

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var tagRepo: TagRepository

    @Inject
    lateinit var pusher: Pusher

    @Inject
    lateinit var promptRepo: PromptRepository

    @Inject
    lateinit var premiumRepo: PremiumRepository

    // premium stuff
    private var premiumModel: PremiumBalanceModel? = null
    private var isShowingMoreInfo = false
    private var sharedProfile: PotentialMatch? = null

    private var queuedMatches = ArrayList<PotentialMatch>()

    private var isReopening = false

    private var newLocationReceivedButNotConsumed = false

    private var locationResetAttempted = false
    private var loadedPotentialsWhileAwaitingLocation = false
    private var sameLocationCount = 0

    private var disposables: CompositeDisposable? = null
    private var shouldShowOutOfDailySwipes = true

    // double take
    internal var doubleTakeFrag: DoubleTakeFragment? = null
        /**
         * Only this fragment may replace the double take fragment. Other classes can read it but
         * not assign it.
         */
        private set
    private var doubleTakeBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var missedLikeVariantEnabled: Boolean = false
    /**
     * Read once when the fragment is constructed. Later remote config changes are not seen by this
     * instance.
     */
    private val remoteConfigMissedLikeEnabled: Boolean = DynamicConfig.getBoolean("is_missed_like_enabled")

    private var normalOutOfProfilesShouldShowOnAttach: Boolean = false
    private var normalOutOfProfilesShouldHideOnAttach: Boolean = false

    internal var swipeFragment: SwipeFragment? = null
    internal var aboutUserFragment: AboutUserFragment? = null
    internal var aboutUserScroll: ViewGroup? = null

    /**
     * Tracks whether a fragment transaction may run now. The two pending flags below record a show
     * or hide that has to wait.
     */
    private var isTransactionSafe = false
    private var isShowTransactionPending = false
    private var isHideTransactionPending = false

    private var coachMarkPermissionFragment: CoachMarkPermissionFragment? = null
    private var coachMarkPermissionBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var oopShowingWhenAdmirerTeaserHappened: Boolean = false
    private var oopShowingWhenFreeDoubleTakeHappened: Boolean = false

    private var oopAdapter: FilterSuggestionListAdapter? = null

    /**
     * Result launchers must be registered before the fragment reaches CREATED, or registration
     * throws. A field initializer meets that rule, so do not move this into a later callback.
     */
    private var locationPermissionActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Timber.i("infinityLoader- locationPermissionActivityResultLauncher: make location api call about to be made")
        makeLocationApiCall()
    }

    /**
     * Runs once the system permission dialog closes. Location counts as granted only if every
     * requested permission came back true.
     */
    private val grantLocationPermissionResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResult ->
        // Handle Permission granted/rejected; granted only if every requested permission was granted
        var permissionGranted: Boolean? = null
        for (entry in permissionResult.entries) {
            permissionGranted = entry.value
            // Stops at the first denial, so one refused permission makes the whole request fail.
            if (!permissionGranted) break
        }
        if (permissionGranted == true) {
            // Permission is granted. Continue the action or workflow in your
            // app.
            Timber.i("Location permission granted")
            Timber.i("infinityLoader- grantLocationPermissionResultLauncher: make location api call about to be made")
            makeLocationApiCall()
        } else {
            // The rejection is saved to preferences before the no-GPS path runs.
            val edit = pref.edit()
            edit.putBoolean("permissionrejected", true)
            edit.apply()
            Timber.i("location permission rejected")
            onNoGpsPermissions()
        }
    }

    private var outOfDailySwipesFragment: OutOfDailySwipesFragment? = null

    private val messageListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(s: String, e: Exception) {
            Timber.e(e, s)
        }

        override fun onSubscriptionSucceeded(s: String) {
            Timber.d("message Subscription Succeeded: $s")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.d(event?.channelName + ": " + event?.eventName + ": " + event?.data)
            // While gson is null, parsing is skipped and the event is dropped with no error.
            val exemplarPM: ChatMessage? = gson?.fromJson<ChatMessage>(
                event?.data,
                ChatMessage::class.java
            )
            exemplarPM?.let {
                // The handler always runs on the UI thread, whichever thread delivered the event.
                // requireActivity throws if the fragment is not attached when the event arrives.
                requireActivity().runOnUiThread {handleChatMessage(this@HomeFragment, exemplarPM)}
            }
        }
    }

    private val newMatchListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(s: String, e: Exception) {
            Timber.e(e, s)
        }

        override fun onSubscriptionSucceeded(s: String) {
            Timber.d("message Subscription Succeeded: $s")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.d(event?.channelName + ": " + event?.eventName + ": " + event?.data)
            val exemplarNM: NewMatchGsonObj? = gson?.fromJson<NewMatchGsonObj>(
                event?.data,
                NewMatchGsonObj::class.java
            )
            exemplarNM?.let {
                // If there is no activity, the event is dropped. Otherwise handling waits until
                // the fragment is at least STARTED, and it is cancelled if the fragment's
                // lifecycle is destroyed first.
                activity?.runOnUiThread {lifecycleScope.launchWhenStarted {handleNewMatch(this@HomeFragment, exemplarNM)}}
            }
        }
    }

    private var getLocationRetried = false
    private var noteOpenedFromArchive = false
    private var noteOpenedFromChat = false

    private val datesMainViewModel by activityViewModels<DatesMainViewModel>()
    /**
     * These view models are scoped to the host activity. They are shared with other fragments in
     * it and outlive recreation of this fragment.
     */
    internal val homeViewModel by activityViewModels<HomeViewModel>()
    internal val seeWhoLikesMeViewModel by activityViewModels<SeeWhoLikesMeViewModel>()
    private val youLikedViewModel by activityViewModels<YouLikedViewModel>()
    private val chatListViewModel by activityViewModels<ChatListViewModel>()
    private val outOfProfilesViewModel by activityViewModels<OutOfProfilesViewModel>()

    /**
     * Only RESULT_OK turns premium on. A cancelled or failed paywall leaves the shared premium
     * flag as it was.
     */
    private var paywallResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            seeWhoLikesMeViewModel.setPremiumEnabled(true)
        }
    }

    // note or boost stuff
    private var suspension: Suspension? = null
    private var wasNoteOrBoost: Boolean = false
    private var noteProfile: NoteProfile? = null
    private var openChatMatchUser: PotentialMatch? = null
    private var reminderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var reminderFragment: NoteBoostReminderFragment? = null
    private var reminderSwipeItem: SwipeItem? = null
    private var missedLikeEnabled: Boolean = false
    private var missedLikePhotoUrl: String? = null
    private var missedLikeBaselineEnabled: Boolean = false
    private var doubleTakesArray = ArrayList<PotentialMatch>()
    /**
     * Reading either set before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var usedIds: HashSet<String>
    private lateinit var swipedIds: HashSet<String>

    // ads
    private var adOnlyMode: Boolean = false
    private var adIsShowing: Boolean = false
    private var adMobSwipeAdShowing: Boolean = false

    companion object {
        /**
         * Held on the class, not the instance. Every HomeFragment shares it, and it outlives
         * recreation of any single fragment.
         */
        var questions: List<Prompt>? = null
    }

}

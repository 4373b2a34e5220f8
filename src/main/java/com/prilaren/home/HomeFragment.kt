/*
 * Runs the main swiping screen. HomePresenter delivers batches of potential matches.
 * handleGetPotentialMatchSuccess filters them against usedIds and swipedIds, appends them to the
 * SwipeFragment stack and to queuedMatches, and startNextProfileDetailFetch loads tags and prompts
 * for the head of the queue. A swipe goes through swipeUpAction or swipeDownAction to a connection
 * call on an IO thread. The result comes back through handleSwipeOff to handleSwipeOffAction and
 * doPostSwipe on the UI thread, which advance the queue, update the ids and refill it below five
 * entries. Queue, ids and out-of-profiles suggestions live in activity-scoped view models, so
 * onStart can restore them after the view is recreated. Injection and child wiring happen in
 * onCreateView; observers and subscriptions start in onStart and stop in onStop; Pusher listeners
 * are bound in onResume and unbound in onPause.
 */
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
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import java.util.HashSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.PagerSnapHelper
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.di.dagger.app.ApiModule
import com.prilaren.main.adapter.CirclePagerIndicatorDecoration
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.ui.EnvironmentDecorator
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.ui.ProfileSwipeItem
import android.graphics.Point
import android.widget.TextView
import androidx.core.view.isVisible
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.ui.Tooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.overlay.BalloonOverlayEmpty
import io.reactivex.rxjava3.core.Single
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.leanplum.Leanplum
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.linkAccounts.LinkAccountsActivity
import com.prilaren.otto.events.MoreInfoStateChangedEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.squareup.otto.Subscribe
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import android.app.AlertDialog
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.SuggestionType
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.utils.getLocationString
import com.prilaren.helper.mutualcommonandnetworking.utils.getPeekHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.toJsonObjectLocation
import com.prilaren.ui.Type
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.ads.ui.AdSwipeItem
import com.prilaren.dataobjects.DislikeNote
import com.prilaren.dataobjects.clone
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.dialogFragments.ConfirmActionDialogFragment
import com.prilaren.helper.getProfileIncompleteEnabledAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXDaysAgoOrMore
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXMinutesAgoOrMore
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.profileIsComplete
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.dataobjects.Interest
import com.prilaren.getSharedTraits
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import com.prilaren.activity.LocationPermissionActivity
import com.prilaren.ads.AdInteractor
import com.prilaren.ads.model.Ad
import com.prilaren.ads.model.DeepLinkType
import com.prilaren.dates.datessdk.zeroLatLng.ZeroLatLngActivity
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.verifySocialMediaIsInstalled
import android.content.DialogInterface
import android.os.CountDownTimer
import com.google.gson.JsonObject
import com.prilaren.dataobjects.Version
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.NewLocationEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.isInCanada
import com.prilaren.helper.mutualcommonandnetworking.utils.isInUS
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.models.PauseAccountModel
import com.prilaren.service.LocationHandler
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.otto.events.DoubleTakeEvent
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import android.animation.Animator
import android.view.animation.DecelerateInterpolator
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.toSimpleUser
import com.prilaren.ui.paywall.PaywallActivity
import java.util.concurrent.Callable
import android.text.util.Linkify
import com.prilaren.C
import com.prilaren.flagsSuspensionsNotifications.dataObjects.ReReviewRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionStatus
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionType
import com.prilaren.helper.mutualcommonandnetworking.utils.listOfPrilaRenFAQArticleIds
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import android.widget.Toast
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.FilterSuggestion
import com.prilaren.helper.getNewOOPScreenAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.utils.kmToMi
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.otto.events.ResetMatchesEvent
import com.prilaren.shareApp
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.commentModal.CommentModalDialogFragment
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.ui.fragments.WardHopAlertDialogFragment
import com.prilaren.getNoteOrBoostCountText
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.prilaren.notesPaywall.PaywallConfigurationEnum

/**
 * The fragment implements the listener and interactor interfaces of its child fragments (swipe
 * stack, about-user panel, double take, reminders, coach mark permission) and of HomePresenter, so
 * all of them call straight back into it. Callbacks that may arrive off the main thread usually
 * hop onto it with runOnUiThread before touching views or LiveData.
 */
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

    /**
     * Assigned only in onAttach, and only when the host activity implements MainInteractor. Most
     * uses check ::mainInteractor.isInitialized first, but setUpPusher and disconnectFromChat read
     * it directly, so they expect a host that implements the interface.
     */
    lateinit var mainInteractor: MainInteractor

    /**
     * Supplies the suspension list and the re-review call used by the suspension screen; all its
     * calls here run on Schedulers.io().
     */
    @Inject
    lateinit var suspensionNotificationRepo: FlagSuspensionNotificationsRepository

    /**
     * Non-null only between onCreateView and onDestroyView. Every view access goes through
     * binding?., so callbacks that land after the view is gone do nothing instead of crashing.
     */
    var binding: FragmentHomeBinding? = null

    /**
     * Owns network calls, swipe-state bookkeeping (lastMatch, connectionMap, sharedProfile) and
     * the State object rendered by updateState. The fragment reads and writes several of these
     * presenter fields directly.
     */
    @Inject
    lateinit var presenter: HomePresenter

    /**
     * Holds all persistent flags used below: tutorial steps, coach marks, daily swipe limits,
     * reminder dates, missed-like dates and location-permission rejection.
     */
    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var potentialMatchesApi: RetrofitPotentialMatchesApi

    @Inject
    lateinit var adPresenter: AdPresenter

    /**
     * Injected by name in onCreateView and empty before that. It is the userId in every
     * ConnectionModel and repository call, and the re-review request converts it with toInt().
     */
    @Inject
    @Named("user__id")
    @JvmField
    var signedInUserId: String = ""

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    /**
     * Set when the server reports no more profiles while an AdMob swipe ad covers the screen.
     * prepScreenForAdMobAdExit consumes it and shows the out-of-profiles screen once the ad is
     * gone.
     */
    private var noMoreProfilesShouldShow = false

    lateinit var navController: NavController

    private var gson: Gson? = null
    /**
     * Holds the Timer created by setOutOfSwipesTimer so that onDestroyView can cancel it.
     */
    private var swipeTimer: Timer? = null
    /**
     * Number of extra attempts getRemainingSwipeCount may make after a non-success response. It
     * starts at 1 and is only decremented here.
     */
    var retryGetRemainingSwipeCountAttempts = 1
    /**
     * Counts profile swipes for this fragment instance. trackSwipes fires analytics when the count
     * reaches 1 and 10.
     */
    private var countSwipes: Int = 0
    /**
     * Cleared by likeAfterSendingComment, so the next profile swipe goes straight to the success
     * path without calling userRepo.postConnection. handleSwipeOff sets it back to true once that
     * swipe is handled.
     */
    private var shouldPostConnection = true
    /**
     * Lets only one in-app match or message banner load at a time. It is set in
     * handleNewMessageOrNewMatch and cleared when the match lookup fails or the view is destroyed.
     */
    internal var notificationInProgress = false

    /**
     * currentComentee and currentCommentMedia keep the profile and media passed to
     * openActionSheet, so reopenCommentModal can show the same target again after a note or boost
     * purchase.
     */
    private var currentComentee: PotentialMatch? = null
    private var currentCommentMedia: CommentModalMedia? = null
    /**
     * The comment sent with the next like. handleIfLiked stamps it onto the You Liked entry, and
     * doPostSwipe clears it after every swipe.
     */
    private var currentComment: Comment? = null
    /**
     * Id of the profile whose tags and prompts are being fetched. setTagsAndSharedTraits and
     * setPrompt drop any result whose id differs, so a slow response for an earlier card cannot
     * overwrite the current one.
     */
    private var currentCallId: String? = null
    val auth = FirebaseAuth.getInstance()

    /**
     * Task scheduled on swipeTimer; it hides the out-of-daily-swipes screen when the limit resets.
     */
    private var resetSwipeTimerTask: TimerTask? = null

    /**
     * The combined interests request for the current profile. It is disposed before each new
     * fetch, so only the latest profile's tags reach the callback.
     */
    private var tagCall: Disposable? = null
    /**
     * Swipe count used only by the tutorial. The "want to know more" dialog waits until it exceeds
     * 2.
     */
    private var tutorialSwipeCount = 0
    /**
     * In-memory copies of the tutorial preference flags, loaded by checkTutorial. true means the
     * matching tutorial dialog has not been shown yet.
     */
    private var tutorialFirstUp = false
    private var tutorialFirstDown = false
    private var tutorialKnowMore = false

    /**
     * Gate for clearAndGetMatches: the queue is cleared and refetched only while this is true.
     * Events that invalidate the queue set it to true; restoring a non-empty queue from the view
     * model sets it to false.
     */
    private var shouldFetchPotentialMatches = false
    /**
     * Rotation for the undo button icon, built in setup and started or stopped by updateState as
     * the loader shows and hides.
     */
    private var undoButtonRotation: RotateAnimation? = null

    /**
     * Preference keys for the tutorial flags. They are read with a default of true, so a fresh
     * install sees each tutorial once.
     */
    private val TUTORIAL_FIRSTUP_KEY = "firstup"
    private val TUTORIAL_FIRSTDOWN_KEY = "firstdown"
    private val TUTORIAL_WANTTOKNOWMORE_KEY = "knowmore"

    /**
     * Refill threshold. checkQueueSize calls fetchMoreMatches whenever queuedMatches holds fewer
     * than 5 entries; for example, a queue that drops to 4 after a swipe triggers a fetch.
     */
    private val LOW_QUEUE_VALUE = 5

    // user associated stuff
    private var user: User? = null

    /**
     * Used only for its cached GPS location when deciding whether to turn on search by country for
     * new users.
     */
    @Inject
    lateinit var simpleUserInteracor: SimpleUserInteractor

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var tagRepo: TagRepository

    /**
     * Injected Pusher client. The channel actually bound in setUpPusher comes from
     * mainInteractor.chatChannel.
     */
    @Inject
    lateinit var pusher: Pusher

    @Inject
    lateinit var promptRepo: PromptRepository

    @Inject
    lateinit var premiumRepo: PremiumRepository

    // premium stuff
    private var premiumModel: PremiumBalanceModel? = null
    /**
     * true while the about-user panel covers the swipe stack. handleMoreInfoVisibility toggles it,
     * and onStop closes the panel if it is still open.
     */
    var isShowingMoreInfo = false
    /**
     * A profile opened from a shared link. It sits on top of the stack as a removable card but is
     * never added to queuedMatches, so the post-swipe code keeps the queue head when this is set.
     */
    private var sharedProfile: PotentialMatch? = null

    /**
     * Ordered mirror of the swipe stack for regular profiles: index 0 is the card on screen. It is
     * copied into homeViewModel.potentialMatches whenever it changes, so the queue survives view
     * recreation.
     */
    private var queuedMatches = ArrayList<PotentialMatch>()

    /**
     * Set by reopenCommentModal and passed once to the next CommentModalDialogFragment, then
     * cleared.
     */
    private var isReopening = false

    /**
     * Set when a valid new location arrives before user has loaded. subscribeToUser consumes it
     * and runs onNewLocation once the user is known.
     */
    private var newLocationReceivedButNotConsumed = false

    /**
     * Limits checkUserLocation to one location refresh for an account at 0,0. A non-empty match
     * batch clears it again.
     */
    private var locationResetAttempted = false
    /**
     * After matches load during AwaitingLocation, the next SameLocation callbacks skip the reload.
     * sameLocationCount counts the skips, and once it exceeds 4 the flag is cleared.
     */
    var loadedPotentialsWhileAwaitingLocation = false
    var sameLocationCount = 0

    /**
     * Holds the premium subscription. A new one is created in each onStart because onStop disposes
     * it, and a disposed CompositeDisposable would dispose anything added to it later.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Allows getRemainingSwipeCount to show the out-of-daily-swipes screen when no swipes are
     * left; it is true by default.
     */
    var shouldShowOutOfDailySwipes = true

    // double take
    internal var doubleTakeFrag: DoubleTakeFragment? = null
        private set
    /**
     * Bottom sheet for the free or ad-based double take panel. It starts hidden, its peek height
     * is 0.77 of the screen, and it is dropped in onDestroyView.
     */
    private var doubleTakeBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Missed-like experiment flags read from preferences in onStart.
     */
    private var missedLikeVariantEnabled: Boolean = false
    /**
     * Read once when the fragment object is constructed, from remote config under
     * is_missed_like_enabled.
     */
    private val remoteConfigMissedLikeEnabled: Boolean = DynamicConfig.getBoolean("is_missed_like_enabled")

    /**
     * Deferred out-of-profiles requests from handleGetPotentialMatchSuccess while the fragment is
     * not running. onAttach replays and clears them.
     */
    private var normalOutOfProfilesShouldShowOnAttach: Boolean = false
    private var normalOutOfProfilesShouldHideOnAttach: Boolean = false

    /**
     * Child fragments taken from the layout in setup; the swipe stack and about-user panel both
     * report back to this fragment.
     */
    internal var swipeFragment: SwipeFragment? = null
    var aboutUserFragment: AboutUserFragment? = null
    /**
     * Cleared in onDestroyView together with the other view references.
     */
    internal var aboutUserScroll: ViewGroup? = null

    /**
     * isTransactionSafe is true only between onResume and onPause. Show or hide requests for
     * swipeFragment that arrive outside that window are recorded in the pending flags and replayed
     * in onResume. Setting one pending flag clears the other, so the last request wins.
     */
    private var isTransactionSafe = false
    private var isShowTransactionPending = false
    private var isHideTransactionPending = false

    /**
     * The coach mark permission sheet is opened at most once, by subscribeToUser, for ACTIVE or
     * ARCHIVED accounts.
     */
    private lateinit var coachMarkPermissionFragment: CoachMarkPermissionFragment
    private var coachMarkPermissionBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Remember that the out-of-profiles screen was showing when an admirer teaser or a free double
     * take temporarily replaced it. doPostSwipe then brings the screen back after the temporary
     * card is swiped.
     */
    private var oopShowingWhenAdmirerTeaserHappened: Boolean = false
    private var oopShowingWhenFreeDoubleTakeHappened: Boolean = false

    /**
     * Adapter for the legacy out-of-profiles suggestion carousel. It is created in setup and
     * released in onDestroyView and onDestroy.
     */
    var oopAdapter: FilterSuggestionListAdapter? = null

    /**
     * Registered during construction, because activity result launchers must be registered before
     * the fragment is STARTED. Whatever LocationPermissionActivity returns, the location request
     * is retried.
     */
    var locationPermissionActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Timber.i("infinityLoader- locationPermissionActivityResultLauncher: make location api call about to be made")
        makeLocationApiCall()
    }

    /**
     * Runs the system permission dialog. A grant leads to a location request; a denial is
     * remembered and sends the user to LocationPermissionActivity.
     */
    private val grantLocationPermissionResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResult ->
        // Handle Permission granted/rejected; granted only if every requested permission was granted
        var permissionGranted: Boolean? = null
        // The loop stops at the first denial. If the result map is empty, permissionGranted stays
        // null and the result is handled as a rejection.
        for (entry in permissionResult.entries) {
            permissionGranted = entry.value
            if (!permissionGranted) break
        }
        if (permissionGranted == true) {
            // Permission is granted. Continue the action or workflow in your
            // app.
            Timber.i("Location permission granted")
            Timber.i("infinityLoader- grantLocationPermissionResultLauncher: make location api call about to be made")
            makeLocationApiCall()
        } else {
            // Persisting the rejection makes checkLocationPermission route to
            // LocationPermissionActivity on later starts, until makeLocationApiCall clears the
            // flag.
            val edit = pref.edit()
            edit.putBoolean("permissionrejected", true)
            edit.apply()
            Timber.i("location permission rejected")
            onNoGpsPermissions()
        }
    }

    /**
     * Static child from the layout. It is hidden right after setup and shown or hidden later from
     * the daily-limit checks.
     */
    var outOfDailySwipesFragment: OutOfDailySwipesFragment? = null

    /**
     * Pusher delivers events on its own thread, so the parsed ChatMessage is handed to
     * MessageRunnable on the UI thread. gson is null before onCreateView, and in that case the
     * event is dropped. requireActivity throws if an event arrives while the fragment is detached.
     */
    private val messageListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.d(event?.channelName + ": " + event?.eventName + ": " + event?.data)
            val exemplarPM: ChatMessage? = gson?.fromJson<ChatMessage>(
                event?.data,
                ChatMessage::class.java
            )
            exemplarPM?.let {
                requireActivity().runOnUiThread(MessageRunnable(this@HomeFragment, exemplarPM))
            }
        }
    }

    /**
     * For new matches the callback moves to the UI thread and then waits with launchWhenStarted,
     * so handleNewMatch only runs once the fragment is at least STARTED.
     */
    private val newMatchListener = object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.d(event?.channelName + ": " + event?.eventName + ": " + event?.data)
            val exemplarNM: NewMatchGsonObj? = gson?.fromJson<NewMatchGsonObj>(
                event?.data,
                NewMatchGsonObj::class.java
            )
            exemplarNM?.let {
                activity?.runOnUiThread {lifecycleScope.launchWhenStarted {this@HomeFragment.handleNewMatch(exemplarNM)}}
            }
        }
    }

    /**
     * Allows one "try again" location dialog per fragment instance; a second failure goes straight
     * to ZeroLatLngActivity.
     */
    private var getLocationRetried = false
    /**
     * Which entry point opened the current note profile; used only for analytics on the swipe.
     * They are cleared by resetNoteOpenedFromBooleans after each swipe.
     */
    private var noteOpenedFromArchive = false
    private var noteOpenedFromChat = false

    /**
     * Activity-scoped view models are shared with other screens and outlive this fragment's view.
     * This is how the queue, the used and swiped ids, the out-of-profiles suggestions and one-shot
     * events survive navigation.
     */
    private val datesMainViewModel by activityViewModels<DatesMainViewModel>()
    internal val homeViewModel by activityViewModels<HomeViewModel>()
    internal val seeWhoLikesMeViewModel by activityViewModels<SeeWhoLikesMeViewModel>()
    private val youLikedViewModel by activityViewModels<YouLikedViewModel>()
    private val chatListViewModel by activityViewModels<ChatListViewModel>()
    internal val outOfProfilesViewModel by activityViewModels<OutOfProfilesViewModel>()

    /**
     * A successful paywall result turns premium on for the See Who Likes Me screen straight away,
     * without waiting for the premium subscription.
     */
    private var paywallResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            seeWhoLikesMeViewModel.setPremiumEnabled(true)
        }
    }

    // note or boost stuff
    private var suspension: Suspension? = null
    /**
     * Set by likeAfterSendingComment. When true, the next swipe up skips the note/boost reminder
     * check once and resets the flag.
     */
    private var wasNoteOrBoost: Boolean = false
    /**
     * A profile opened from a note. It is placed on top of the stack as a removable card and
     * cleared after the next swipe or when replaced by a newer note.
     */
    private var noteProfile: NoteProfile? = null
    /**
     * If set when a mutual like happens, handleIfLiked asks the presenter for the match id instead
     * of opening the its-mutual screen, and then clears it.
     */
    var openChatMatchUser: PotentialMatch? = null
    /**
     * The reminder sheet, its fragment, and the swipe item that the reminder interrupted.
     * closeReminder uses that item to finish the like.
     */
    private var reminderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var reminderFragment: NoteBoostReminderFragment
    private var reminderSwipeItem: SwipeItem? = null
    /**
     * Computed in onStart: missed-like banners are on unless the user is in the baseline group.
     */
    private var missedLikeEnabled: Boolean = false
    /**
     * Photo for a missed-like banner held back while an ad card is up.
     * handleMissedLikeIndicatorAfterAd shows it when the ad is swiped.
     */
    private var missedLikePhotoUrl: String? = null
    private var missedLikeBaselineEnabled: Boolean = false
    /**
     * Profiles brought back by double take. doPostSwipe removes them as they are swiped, and
     * resetDoubleTake can strip them from the queue.
     */
    private var doubleTakesArray = ArrayList<PotentialMatch>()
    /**
     * usedIds holds every profile id already put on the stack; swipedIds holds every id swiped
     * away. Both filter each incoming batch. They start empty in onCreateView and are replaced in
     * onStart by the view model's sets when those exist.
     */
    private lateinit var usedIds: HashSet<String>
    private lateinit var swipedIds: HashSet<String>

    // ads
    private var adOnlyMode: Boolean = false
    /**
     * adIsShowing is set when an ad card is announced and cleared when it is swiped.
     * adMobSwipeAdShowing covers the full-screen AdMob state between entrance and exit.
     */
    private var adIsShowing: Boolean = false
    private var adMobSwipeAdShowing: Boolean = false

    companion object {
        private const val HAS_SHOWN_LINK_ACCOUNT_SCREEN_ONCE = "has_shown_link_account_screen_once"

        /**
         * Process-wide cache of the prompt list, filled by handleGetPromptsSuccess and kept across
         * fragment instances.
         */
        var questions: List<Prompt>? = null
    }
















    /**
     * Injection has to happen first, because setAdOnlyMode reads the injected preferences and
     * setup reads the presenter and the view models. The id sets begin empty here and may be
     * swapped in onStart.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AndroidSupportInjection.inject(this)

        Timber.i("User's API version: %d", Build.VERSION.SDK_INT)

        navController = findNavController()

        setAdOnlyMode()

        gson = Gson()
        usedIds = hashSetOf()
        swipedIds = hashSetOf()
        // setup depends on the binding and on the child fragments the layout inflates, so it runs
        // only after inflation.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        setup()
        return binding?.root
    }









    /**
     * Wires the Compose banners, the fragment result listeners, the static child fragments, the
     * three bottom sheets and the one-shot view-model events. The hard casts on findFragmentById
     * assume the layout contains each child id.
     */
    private fun setup() {
        // The Compose content is disposed with the view tree's lifecycle, so it stops observing
        // when the view is destroyed even though the fragment lives on.
        binding?.missedLikeIndicator?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Each LiveData holds a MutableState, so two .value reads are needed. A null at
                // either level means the banner is hidden.
                val missedLikeIsVisible = homeViewModel.getMissedLikeIsVisible().observeAsState()
                val missedLikePhotoUrl = homeViewModel.getMissedLikePhotoUrl().observeAsState()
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
                    homeViewModel.getProfileIncompleteWarningIsVisible().observeAsState()
                AnimatedVisibility(
                    visible = profileIncompleteWarningIsVisible.value?.value ?: false,
                    enter = slideInVertically(),
                    exit = slideOutVertically()
                ) {
                    ProfileIncompleteWarningContent(fragment = this@HomeFragment)
                }
            }
        }

        // For each result key, only the presence of the named string in the bundle matters; its
        // content is ignored.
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

        // A started conversation goes straight to chat, with "messaging:" plus the match id as the
        // source label; a missing MatchProfile does nothing.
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

        // The adapter calls back into this fragment for suggestion taps, through the
        // FilterSuggestionListAdapter.Activity interface.
        oopAdapter = FilterSuggestionListAdapter(this)

        // The top logo is visible only when ApiModule points at the staging endpoint. Otherwise it
        // is INVISIBLE, so it still takes up space in the layout.
        val isStaging = ApiModule.endpointBeingUsed == "https://stage.service.example/api/"
        if (isStaging) binding?.mutualTopLogo?.visibility = View.VISIBLE
        else binding?.mutualTopLogo?.visibility = View.INVISIBLE
        binding?.outOfProfilesInclude?.oopSuggestionsList?.adapter = oopAdapter
        // PagerSnapHelper makes the suggestion carousel settle on one card at a time, and the
        // decoration draws the page dots in primary and black.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.outOfProfilesInclude?.oopSuggestionsList)
        binding?.outOfProfilesInclude?.oopSuggestionsList?.addItemDecoration(
            CirclePagerIndicatorDecoration(R.color.primary_color, R.color.black)
        )

        // One full counter-clockwise turn around the icon's center, linear, 700 ms, repeating
        // until cleared. updateState starts it while the loader shows and stops it at the next
        // repeat after the loader hides.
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

        // The "new" dot stays visible until the first successful double take marks the undo button
        // as clicked.
        if (presenter.isUndoButtonNew()) {
            binding?.undoButtonNewIndicator?.newDot?.visibility = View.VISIBLE
        }

        (childFragmentManager.findFragmentById(R.id.swipeFragment) as SwipeFragment).apply {
            // The swipe stack is a static child in the layout. Its listener is this fragment,
            // which receives every swipe, click and long press.
            swipeFragment = this
            interactionListener = this@HomeFragment
        }

        (childFragmentManager.findFragmentById(R.id.doubleTakeFrag) as DoubleTakeFragment).apply {
            // The double take child also needs the activity-scoped See Who Likes Me view model, so
            // it is passed in here.
            doubleTakeFrag = this
            interactor = this@HomeFragment
            this.seeWhoLikesMeViewModel = this@HomeFragment.seeWhoLikesMeViewModel
        }
        // The sheet is only set up when both the activity and the scroll view exist. Once the
        // sheet finishes hiding, its container becomes INVISIBLE.
        activity?.let {
            binding?.doubleTakeScroll?.let { view ->
                doubleTakeBottomSheetBehavior = setupBottomSheetBehavior(
                    scroll = view,
                    activity = it,
                    onHideCompletion = {
                        binding?.doubleTakeContainer?.visibility = View.INVISIBLE
                    },
                    onOpenCompletion = {}
                )
            }
        }
        // The sheet starts hidden; openDoubleTakePanel is the only place in this class that opens
        // it.
        doubleTakeBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        binding?.doubleTakeScroll?.visibility = View.INVISIBLE
        // Peek height is 0.77 of the activity height, as computed by getPeekHeight.
        setPeekHeight()

        (childFragmentManager.findFragmentById(R.id.aboutUserFrag) as AboutUserFragment).apply {
            // The about-user panel reports sent notes to the swipe stack and shows like/dislike
            // buttons. It starts hidden and is shown by handleMoreInfoVisibility.
            aboutUserFragment = this
            interactionListener = this@HomeFragment
            noteSentListener = swipeFragment
            shouldSeeLikeDislikeButtons = true
        }
        aboutUserFragment?.let {
            hideFragment(it, childFragmentManager)
        }

        // Hidden immediately with isStarted false, because the fragment is not yet started during
        // onCreateView.
        outOfDailySwipesFragment = childFragmentManager
            .findFragmentById(R.id.outOfDailySwipes) as OutOfDailySwipesFragment
        hideOutOfDailySwipesFragment(false)

        // The click listener reads premiumModel when tapped, so taps before premium data loads do
        // nothing.
        setUpDoubleTake()

        binding?.mutualTopLogo?.let {
            EnvironmentDecorator.decorate(it)
        }

        binding?.inappNotifRl?.visibility = View.INVISIBLE

        // Load the tutorial flags before any swipe can happen.
        checkTutorial()

        // Prompts come back through handleGetPromptsSuccess into the shared companion list.
        getPrompts()

        setupClickListeners()

        // One-shot event pattern: act on a non-null value, then reset it to null so the event does
        // not replay when the observer reattaches.
        homeViewModel.noGPSPermissionssEvent.observe(viewLifecycleOwner) {
            it?.let {
                onNoGpsPermissions()
                homeViewModel.setNoGPSPermissionEvent(null)
            }
        }

        // A pause request switches to the dark appearance and asks the presenter to pause.
        // handlePauseUnpauseAccountSuccess then clears the stack.
        homeViewModel.pauseAccount.observe(viewLifecycleOwner) {
            it?.let {
                setAppearance(false)
                pauseUnpauseAccount(true)
                homeViewModel.setPauseAccount(null)
            }
        }

        // Only the first map entry is read. Its key and the pair inside its value are passed to
        // presenter.onLoadSharedProfile in the order shown.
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

        // Each time the flag reads false, the cached boosted date views are sent to the server
        // once and the flag is set to true. The next block does the same for normal date views.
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
            // The reminder fragment reports its choices (boost, note, send as like) back through
            // RemindersInteractor.
            reminderFragment = this
            interactor = this@HomeFragment
        }

        // The reminder sheet peeks at 0.54 of the screen height; the coach mark sheet below uses
        // 0.48.
        activity?.let {
            binding?.reminderScroll?.let { view ->
                reminderBottomSheetBehavior = setupBottomSheetBehavior(
                    peekHeightMultiplier = 0.54,
                    scroll = view,
                    activity = it,
                    onHideCompletion = {
                        binding?.reminderContainer?.visibility = View.INVISIBLE
                    },
                    onOpenCompletion = {}
                )
            }
        }

        (childFragmentManager.findFragmentById(R.id.coach_mark_permission_fragment)
                as CoachMarkPermissionFragment)
            .apply {
                // The coach mark fragment closes its sheet through closeCoachmarkPermission and
                // reports whether coach marks were turned on.
                coachMarkPermissionFragment = this
                interactor = this@HomeFragment
            }
        activity?.let {
            binding?.coachmarkPermissionScroll?.let { view ->
                coachMarkPermissionBottomSheetBehavior = setupBottomSheetBehavior(
                    peekHeightMultiplier = 0.48,
                    scroll = view,
                    activity = it,
                    onHideCompletion = {
                        binding?.coachMarkPermissionContainer?.visibility = View.INVISIBLE
                    },
                    onOpenCompletion = {}
                )
            }
        }

        // The link-accounts screen appears at most once per install: the flag is written before
        // the screen opens. It also requires the provider check in isFacebookUser to pass and no
        // more than two provider entries.
        if (!pref.getBoolean(HAS_SHOWN_LINK_ACCOUNT_SCREEN_ONCE, false) && isFacebookUser() && !isAccountLinked()) {
            pref.edit {
                putBoolean(HAS_SHOWN_LINK_ACCOUNT_SCREEN_ONCE, true)
            }
            showLinkAccountFrag()
        }

        // Compose version of the out-of-profiles screen. It is shown instead of the legacy layout
        // when the new out-of-profiles A/B test is on.
        binding?.outOfProfilesRefreshed?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppPreview {
                    OutOfProfilesRefreshedContent(this@HomeFragment)
                }
            }
        }
    }















    /**
     * Runs on the UI thread. distanceOff == true reports the switch as off; false or null reports
     * it as on. In both cases the view model is updated to match.
     */
    internal fun setDistanceSwitch(onChangeDistance: (isChecked: Boolean) -> Unit) {
        activity?.runOnUiThread {
            if (outOfProfilesViewModel.filters.distanceOff == true) {
                onChangeDistance(false)
                outOfProfilesViewModel.addDistanceIsChecked(false)
            } else {
                onChangeDistance(true)
                outOfProfilesViewModel.addDistanceIsChecked(true)
            }
        }

    }

    /**
     * Posts a preference-change event with both flags false, which hides out-of-profiles and
     * reloads matches.
     */
    internal fun postUserPrefChangedEvent() {
        activity?.runOnUiThread {
            sendUserPrefChangeEvent(UserPrefsChangedEvent(false, false))
        }
    }



    /**
     * Releases view-bound references so late callbacks find null and do nothing. The swipe timer
     * is cancelled so it cannot fire against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        // A banner still loading or showing has no view to end in: free the slot for the next one.
        notificationInProgress = false

        aboutUserScroll = null

        doubleTakeBottomSheetBehavior = null

        oopAdapter = null

        swipeTimer?.cancel()
    }

    /**
     * The action sheet peek height is set here because the host is only known once attached. The
     * deferred out-of-profiles show or hide from handleGetPotentialMatchSuccess is replayed once
     * and cleared.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            mainInteractor = context
            mainInteractor.setActionSheetPeekHeight(0.45)
        }

        if (normalOutOfProfilesShouldShowOnAttach) {
            normalOutOfProfilesShouldShowOnAttach = false
            openNormalOutOfProfiles()
            Timber.i("Tessa1234 onAttach out of profile showing")
        }

        if (normalOutOfProfilesShouldHideOnAttach) {
            normalOutOfProfilesShouldHideOnAttach = false

            if (isAdded && activity?.isRunning() == true) {
                activity?.runOnUiThread { hideNormalOutOfProfiles() }
            }
        }
    }

    /**
     * Anything already in outState is discarded before the superclass saves its state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    internal fun openEditProfile() {
        navController.navigateSafe(HomeFragmentDirections.actionGlobalNavigationEditProfileHome())
    }

    /**
     * Order matters. The id sets are restored before the potentialMatches observer can rebuild the
     * stack. The observer is only attached when no out-of-profiles suggestions are cached, so a
     * saved out-of-profiles screen wins over restoring a queue.
     */
    override fun onStart() {
        super.onStart()
        activity?.setDarkStatusBar()
        activity?.setNavBarDark()
        presenter.getPhotosAndPrompts()
        OttoBus.getInstance().register(this)
        binding?.seeWhoLikesMeHeader?.root?.visibility = View.GONE
        activity?.let { Analytics.setCurrentScreen(it, "Home", null) }

        (homeViewModel.potentialMatchesUsedIds.value)?.let {
            // Adopting the view model's set instances means later add calls on usedIds and
            // swipedIds also change the shared sets.
            usedIds = it
        }
        (homeViewModel.potentialMatchSwipedIds.value)?.let {
            swipedIds = it
        }

        if (homeViewModel.oopSuggestions.value == null) {
            homeViewModel.potentialMatches.observe(viewLifecycleOwner) { potentialMatches ->

                potentialMatches?.let {
                    // A non-empty restored list rebuilds the whole stack from scratch and cancels
                    // the pending fetch.
                    if (it.isNotEmpty()) {
                        Timber.i("infinityLoader: potential matches found on the view model")
                        shouldFetchPotentialMatches = false
                        // toSet().toList() removes duplicates and keeps first occurrences, for
                        // example [A, B, A] becomes [A, B]. The deduplicated list is written back
                        // to the view model.
                        val list = it.toSet().toList()
                        homeViewModel.setPotentialMatches(list)

                        if (isAdded && activity?.isRunning() == true) {
                            activity?.runOnUiThread {
                                binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility = View.GONE
                            }
                        }

                        // Items are built in list order, so the stack and queuedMatches line up
                        // card for card.
                        val nextPotentials = ArrayList<ProfileSwipeItem>()
                        for (nextPotential in list) {
                            nextPotentials.add(presenter.getProfileSwipeItem(nextPotential, null))
                        }

                        swipeFragment?.let { frag ->
                            frag.clearSwipeItems()
                            frag.addSwipeItems(nextPotentials)
                        }

                        // The queue is replaced by the deduplicated list so that index 0 matches
                        // the top card.
                        queuedMatches = list.toArrayList()

                        // The list is non-empty in this branch, so index 0 exists.
                        val match = queuedMatches[0]

                        // Started on a new thread. The fetch hands its network work to IO
                        // schedulers and hops to the UI thread for view updates.
                        Thread { startNextProfileDetailFetch(match) }.start()

                        swipeFragment?.hideStaticBlurImage()
                    } else {
                        Timber.i("infinityLoader: else: no potential matches found on the view modal")
                        // An empty or null list marks the queue for a fresh fetch, which happens
                        // later once location is known.
                        shouldFetchPotentialMatches = true
                    }
                } ?: run {
                    // Also reached when there is no swipe fragment to hide the blur image on
                    Timber.i("infinityLoader: run: no potential matches found on the view modal")
                    shouldFetchPotentialMatches = true
                }
            }
        }

        // A preference change routed through the view model hides out-of-profiles, marks the queue
        // for reload and rebuilds search preferences.
        homeViewModel.userPreChangedEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                sendUserPrefChangeEvent(it)
                homeViewModel.setUserPrefChangedEvent(null)
            }
        }

        // Reset events go to the presenter's resurrect calls. The fetch flag is set first so the
        // following reload actually runs.
        homeViewModel.resetMatchesEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                shouldFetchPotentialMatches = true
                onResetMatchesEvent(it)
                homeViewModel.setResetMatchesEvent(null)
            }
        }

        // A ward hop elsewhere clears the out-of-profiles screen and marks the queue stale.
        homeViewModel.wardhopEvent.observe(viewLifecycleOwner) { wardhopEvent ->
            wardhopEvent?.let {
                hideNormalOutOfProfiles()
                shouldFetchPotentialMatches = true
                homeViewModel.setWardhopEvent(null)
            }
        }


        // The pair holds the note profile and whether it came from the archive; anything else
        // counts as opened from chat. The 500 ms delay lets the stack settle before the card is
        // inserted.
        homeViewModel.noteData.observe(viewLifecycleOwner) {
            it?.let {
                noteOpenedFromArchive = it.second
                noteOpenedFromChat = !noteOpenedFromArchive
                Handler(Looper.getMainLooper()).postDelayed({
                    // Any earlier note card is removed first, so at most one note card sits on
                    // top.
                    removeNoteProfile()
                    noteProfile = it.first
                    val potentialMatch = PotentialMatch(noteProfile, null)
                    val noteSwipeItem = presenter.getProfileSwipeItem(potentialMatch, null)

                    // Removable cards can later be dropped by removeTopOfTheStackProfile.
                    noteSwipeItem.setIsRemovable(true)
                    swipeFragment?.addAt(noteSwipeItem, 0)

                    startNextProfileDetailFetch(potentialMatch)
                    hideNormalOutOfProfiles()

                    homeViewModel.setNoteProfileData(null)

                }, 500)

            }
        }


        // Runs on every start. It may launch the permission dialog or LocationPermissionActivity,
        // or go straight to a location request, which eventually loads matches.
        checkLocationPermission()

        presenter.onStart()

        swipeFragment?.setUserIdInSwipingView()

        setAdOnlyMode()

        // A fresh container is needed because onStop disposed the previous one.
        disposables = CompositeDisposable()

        subscribeToUser()
        subscribeToPremiumData()

        // Experiment group flags written elsewhere; both default to false.
        missedLikeBaselineEnabled = pref.getBoolean("enable_missed_like_baseline", false)
        missedLikeVariantEnabled = pref.getBoolean("enable_missed_like_variant", false)

        // The baseline group never gets missed likes
        missedLikeEnabled = !missedLikeBaselineEnabled && (remoteConfigMissedLikeEnabled || missedLikeVariantEnabled)

    }

    /**
     * The ad exit state is reset first so the top bar and like buttons come back. Listeners, the
     * action sheet and subscriptions are released. A pending double-take reset is applied, and an
     * open about-user panel is closed so the next start shows the stack.
     */
    override fun onStop() {
        super.onStop()
        prepScreenForAdMobAdExit()

        OttoBus.getInstance().unregister(this)

        if (::mainInteractor.isInitialized) {
            mainInteractor.closeActionSheet()
        }

        presenter.onStop()
        disposables?.dispose()

        if (homeViewModel.resetDoubleTake.value == true) {
            resetDoubleTake(true)
            homeViewModel.setResetDoubleTake(null)
        }
        if (isShowingMoreInfo) {
            handleMoreInfoVisibility()
        }
    }

    /**
     * Transactions become safe first, so a pending show or hide of swipeFragment can be committed
     * right away. Show takes precedence when both flags are somehow set.
     */
    override fun onResume() {
        super.onResume()
        isTransactionSafe = true
        showMoreInfoCoachmark()
        if (isShowTransactionPending) {
            showSwipeFragment()
        } else if (isHideTransactionPending) {
            hideSwipeFragment()
        }

        Timber.d("onResume:rowan123 lastmatch null: %s", !hasLastMatch())

        // reload_potentials is consumed once. If out-of-profiles is showing, the queue is cleared
        // and refetched; otherwise only cached suggestions are shown again.
        if (pref.getBoolean("reload_potentials", false)) {
            val editor = pref.edit()
            editor.putBoolean("reload_potentials", false)
            editor.apply()
            // The fetch flag is set just before clearAndGetMatches, which does nothing while it is
            // false.
            if (binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility == View.VISIBLE) {
                hideNormalOutOfProfiles()
                shouldFetchPotentialMatches = true
                clearAndGetMatches()
            } else {
                loadOOPSuggestions()
            }
        } else {
            // Out-of-profiles is visible but its carousel is empty, for example after the adapter
            // was recreated. Cached suggestions are used if present, otherwise a fresh list is
            // requested.
            if (binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility == View.VISIBLE
                && oopAdapter?.list?.isEmpty() == true) {
                val suggestions = homeViewModel.oopSuggestions.value
                if (suggestions != null) {
                    handleOopSuggestionList(suggestions.toArrayList())
                } else {
                    presenter.getFilterSuggestionsList()
                }
            }
            loadOOPSuggestions()
        }

        // Date options refresh on every resume. setUpPusher binds the chat listeners, which
        // onPause unbinds.
        presenter.getDateOptions()
        setUpPusher()
    }

    /**
     * Shared path for preference changes: hide out-of-profiles, mark the queue stale, then rebuild
     * the user's location and preferences.
     */
    private fun sendUserPrefChangeEvent(event: UserPrefsChangedEvent) {
        hideNormalOutOfProfiles()
        shouldFetchPotentialMatches = true
        onUserPrefsChanged(event)
    }

    /**
     * Cached suggestions mean the screen was out of profiles, so their presence alone re-shows
     * out-of-profiles and fills the carousel.
     */
    private fun loadOOPSuggestions() {
        val suggestions = homeViewModel.oopSuggestions.value
        suggestions?.let {
            showNormalOutOfProfiles()
            Timber.i("Tessa1234 loadOOPSuggestions out of profile showing")
            handleOopSuggestionList(it.toArrayList())
        }
    }










    /**
     * Records the state in the view model before notifying the host, so the dates button stays
     * visible after recreation.
     */
    override fun showDatesButton() {
        activity?.runOnUiThread {
            homeViewModel.setShowDatesButton(true)
            if (::mainInteractor.isInitialized) {
                mainInteractor.showDatesButton()
            }
        }
    }

    /**
     * Chat events stop reaching this fragment while it is not resumed.
     */
    override fun onPause() {
        super.onPause()
        isTransactionSafe = false
        disconnectFromChat()
    }

    /**
     * Requires the coach_marks_enabled preference, which subscribeToUser sets for NEW and PENDING
     * accounts. The tip appears 500 ms after the fragment starts, 166 dp above the swipe view.
     */
    private fun showMoreInfoCoachmark() {
        if (pref.getBoolean("coach_marks_enabled", false) && isAdded && activity != null && activity?.isRunning() == true) {
            lifecycleScope.launchWhenStarted {
                activity?.runOnUiThread {
                    swipeFragment?.view?.let { view ->
                        view.postDelayed({
                            val text = view.context.resources.getString(R.string.more_info_coachmark)
                            val tooltip = Tooltip(
                                id = "more_info_coachmark",
                                text = text
                            )
                            view.showTooltip(
                                tooltip = tooltip,
                                overlayShape = BalloonOverlayEmpty,
                                arrowOrientation = ArrowOrientation.BOTTOM,
                                offsetTop = Point(0, -dpToPx(166, view.context))
                            )
                        }, 500L)
                    }
                }
            }
        }
    }

    /**
     * Returns the tooltip it showed so handleSwipeOffAction can check whether its balloon is still
     * on screen. It returns null when coach marks are off or the swipe view is missing.
     */
    private fun showSwipePhotosCoachmark(): Tooltip? {
        var tooltip: Tooltip? = null
        if (pref.getBoolean("coach_marks_enabled", false) && isAdded && activity != null && activity?.isRunning() == true) {
            swipeFragment?.view?.let { view ->
                val text = view.context.resources.getString(R.string.swipe_photos_coachmark)
                tooltip = Tooltip(
                    id = "swipe_photos_coachmark",
                    text = text
                )
                activity?.runOnUiThread {
                    view.showTooltip(
                        tooltip = tooltip!!,
                        overlayShape = BalloonOverlayEmpty,
                        arrowOrientation = ArrowOrientation.END,
                        offsetStart = Point(0, 0)
                    )
                }
            }
        }

        return tooltip
    }

    /**
     * Returns a Tooltip built for the tap-and-hold tip, or null when coach marks are off or the
     * swipe view is missing.
     */
    private fun showTapHoldCoachmark(): Tooltip? {
        var tooltip: Tooltip? = null
        if (pref.getBoolean("coach_marks_enabled", false) && isAdded && activity != null && activity?.isRunning() == true) {
            swipeFragment?.view?.let { view ->
                val text = view.context.resources.getString(R.string.tap_hold_coachmark)
                tooltip = Tooltip(
                    id = "tap_hold_coachmark",
                    text = text
                )
            }
        }

        return tooltip
    }

    /**
     * Shows the like tip 500 ms later, offset 250 dp down. It is the last link in the coach mark
     * chain that starts after a swipe.
     */
    private fun showSwipeLikeCoachmark() {
        if (pref.getBoolean("coach_marks_enabled", false) && isAdded && activity != null && activity?.isRunning() == true) {
            activity?.runOnUiThread {
                swipeFragment?.view?.let { view ->
                    view.postDelayed({
                        val text = view.context.resources.getString(R.string.swipe_like_coachmark)
                        val tooltip = Tooltip(
                            id = "swipe_like_coachmark",
                            text = text
                        )
                        view.showTooltip(
                            tooltip = tooltip,
                            overlayShape = BalloonOverlayEmpty,
                            arrowOrientation = ArrowOrientation.BOTTOM,
                            offsetTop = Point(0, dpToPx(250, view.context))
                        )
                    }, 500L)
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding?.seeWhoLikesMeHeader?.moreOptionsButton?.setOnClickListener {
            val dialog = SeeWhoLikesMeMoreOptionsDialogFragment()
            dialog.interactor = this@HomeFragment
            dialog.show(childFragmentManager, "see_who_likes_me_more_options")
        }

        // The unpause button is looked up by id inside the included pause layout and sends an
        // unpause request.
        binding?.unpauseLayout?.findViewById<TextView>(R.id.unpause_account_btn)?.setOnClickListener {
            pauseUnpauseAccount(false)
        }

        binding?.applyFiltersButton?.setOnClickListener {
            openFilters()
        }
    }

    /**
     * Runs the user lookup on IO. showDatesButton hops to the UI thread itself. The dates tab
     * needs an ACTIVE, ARCHIVED or FLAGGED account plus the speed_dating_enabled preference.
     */
    private fun checkIfSpeedDatingTabShouldShow() {
        Single
            .fromCallable {
                val user = userRepo.getUserV2(signedInUserId)
                if (user is Response.Success) {
                    user.data.let { user ->
                        if (user.acctStatusId == AccountStatusEnum.ACTIVE.num || user.acctStatusId == AccountStatusEnum.ARCHIVED.num || user.acctStatusId == AccountStatusEnum.FLAGGED.num) {
                            if (pref.getBoolean("speed_dating_enabled", false)) {
                                showDatesButton()
                            }
                        }
                    }
                }
            }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * Loads the signed-in user on IO and stores it for later use. It then handles first-run coach
     * marks by account status, the pause layout, a deferred new location, app version sync,
     * version requirements and suspension display. A failed response leaves user unchanged.
     */
    private fun subscribeToUser() {
        Single
            .fromCallable {
                val response = userRepo.getUserV2(signedInUserId)
                if (response is Response.Success) {
                    val user = response.data
                    this.user = user

                    user?.let {
                        val acctStatusId = user.acctStatusId
                        if (acctStatusId == AccountStatusEnum.ACTIVE.num || acctStatusId == AccountStatusEnum.ARCHIVED.num) {
                            // The permission sheet opens once: the preference is written right
                            // after opening, so later starts skip it.
                            if (!pref.getBoolean(
                                    "has_seen_coach_mark_permission_once",
                                    false
                                )
                            ) {
                                binding?.coachMarkPermissionContainer?.visibility = View.VISIBLE
                                binding?.coachmarkPermissionScroll?.let { view ->
                                    coachMarkPermissionBottomSheetBehavior?.let { behavior ->
                                        behavior.open(view
                                        )
                                    }
                                    val prefEditor = pref.edit()
                                    prefEditor.putBoolean(
                                        "has_seen_coach_mark_permission_once",
                                        true
                                    )
                                    prefEditor.apply()
                                }
                            }
                        } else if (acctStatusId == AccountStatusEnum.NEW.num || acctStatusId == AccountStatusEnum.PENDING.num) {
                            val prefEditor = pref.edit()
                            prefEditor.putBoolean(
                                "coach_marks_enabled",
                                true
                            )
                            prefEditor.apply()
                        }

                        // A missing profile status is passed on as an empty string.
                        outOfDailySwipesFragment?.profileStatus = user.profileStatus ?: ""

                        if (user.paused == true && isAdded) {
                            activity?.runOnUiThread {
                                showPauseLayout()
                            }
                        }

                        Timber.i("infinityLoader: user loaded about to check for new location")

                        // Handles a location that arrived before the user was loaded. The flag is
                        // cleared first so the work runs once.
                        if (newLocationReceivedButNotConsumed) {
                            Timber.i("infinityLoader: newLocationReceivedButNotConsumed is true")
                            newLocationReceivedButNotConsumed = false

                            showNewUsersMutualDatesIfAppropriate(user)

                            onNewLocation()
                        }

                        checkUserAppVersion(user)

                        presenter.checkVersionRequirements()

                        // For suspended or archived accounts, a suspension cached in the view
                        // model is shown without a network call. Otherwise it is fetched. If the
                        // screen is already visible, nothing is redone.
                        if (user.acctStatusId == AccountStatusEnum.SUSPENDED.num || user.acctStatusId == AccountStatusEnum.ARCHIVED.num) {
                            if (!(binding?.suspendedScreen?.root?.isVisible == true)) {
                                val pendingSuspension = homeViewModel.suspension.value
                                if (pendingSuspension != null) {
                                    showSuspensionScreen(pendingSuspension)
                                } else {
                                    makeGetSuspensionRequest()
                                }
                            }
                        }
                    }
                }
            }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    private fun showPauseLayout() {
        binding?.unpauseLayout?.visibility = View.VISIBLE
    }
















    /**
     * Ad-only mode changes where ads are inserted (showAdNext) and adds swipe-count increments in
     * several places.
     */
    private fun setAdOnlyMode() {
        adOnlyMode = pref.getBoolean("isOnAdOnlyModeSwitch", false)
    }

    /**
     * The top bar icons turn white while an ad view is present and grey (69, 69, 69) when it is
     * missed. The logo is re-decorated after each tint.
     */
    fun receivedAdView() {
        setTopBarWhite()
    }

    fun missedAdView() {
        setTopBarV3Grey()
    }

    /**
     * Binds the message and match listeners to the host's chat channel. A missing or unsubscribed
     * channel is set up again through the host, but the listeners are bound only if it reports
     * subscribed immediately afterwards.
     */
    private fun setUpPusher() {
        val chatChannel = mainInteractor.chatChannel
        if (chatChannel != null) {
            if (chatChannel.isSubscribed) {
                chatChannel.bind("message-new", messageListener)
                chatChannel.bind("match-new", newMatchListener)
            } else {
                mainInteractor.setUpPusher()
                if (chatChannel.isSubscribed) {
                    chatChannel.bind("message-new", messageListener)
                    chatChannel.bind("match-new", newMatchListener)
                }
            }
        } else {
            mainInteractor.setUpPusher()
            if (mainInteractor.chatChannel?.isSubscribed == true) {
                mainInteractor.chatChannel?.bind("message-new", messageListener)
                mainInteractor.chatChannel?.bind("match-new", newMatchListener)
            }
        }
    }

    /**
     * Unbinds only from a channel that is still subscribed; otherwise nothing is unbound.
     */
    private fun disconnectFromChat() {
        val chatChannel = mainInteractor.chatChannel
        if (chatChannel != null) {
            if (chatChannel.isSubscribed) {
                chatChannel.unbind("message-new", messageListener)
                chatChannel.unbind("match-new", newMatchListener)
            }
        }
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable.
     */
    override fun onDestroy() {
        super.onDestroy()

        premiumModel = null
        oopAdapter = null
        disposables?.clear()
        disconnectFromChat()
    }

    /**
     * Handles at most the first two emissions, then completes. On success it pushes premium status
     * to analytics, the suggestion adapter and AdPresenter. A non-premium or empty result also
     * checks the daily swipe limit.
     */
    private fun subscribeToPremiumData() {
        disposables?.add(premiumRepo.getForUser(signedInUserId)
                .subscribeOn(Schedulers.io())
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it is Response.Success) {
                        premiumModel = it.data

                        premiumModel?.let { premium ->
                            Leanplum.setUserAttributes(mapOf(
                                    "isPremium" to premium.enabled
                            ))

                            with(pref.edit()) {
                                putBoolean("isPremium", true)
                                apply()
                            }

                            Analytics.userAttributes?.premiumStatus = premium.enabled == true

                            oopAdapter?.isPremium = premium.enabled == true

                            adPresenter.adsEnabled = true
                            // In ad-only mode the ad speed is 0 and the swipe count is bumped
                            // once; otherwise the server's advertisementSpeed controls ad
                            // frequency.
                            if (adOnlyMode) {
                                adPresenter.speed = 0
                                adPresenter.incSwipeCount()
                            } else {
                                adPresenter.speed = premium.advertisementSpeed
                            }
                            adPresenter.hasPremium = premium.enabled == true

                            if (premium.enabled != true) {
                                getRemainingSwipeCount()
                            }

                        } ?: run {
                            getRemainingSwipeCount()
                        }
                    }
                })
    }

    /**
     * Runs only when daily limits are on. With no swipes left it shows the limit screen (unless
     * premium was just bought there, which is skipped once) and schedules the reset; otherwise it
     * hides the screen once the fragment is started.
     */
    private fun getRemainingSwipeCount() {
        if (pref.getBoolean("swipe_daily_limits_enabled", false)) {
            Observable.fromCallable {
                when (val response = userRepo.getRemainingSwipeCount(signedInUserId)) {
                    is Response.Success -> {
                        // no more swipes left
                        if (response.data.remainder <= 0) {

                            // The just_purchased_premium_from_out_of_swipes flag suppresses
                            // exactly one showing and is cleared in the process.
                            if (shouldShowOutOfDailySwipes) {
                                /**
                                 * If a user purchased premium from the out of daily swipes fragment,
                                 * we don't want to show this fragment right after.
                                 */
                                if (!pref.getBoolean("just_purchased_premium_from_out_of_swipes", false)) {
                                    showOutOfDailySwipesFragment()
                                } else {
                                    with(pref.edit()) {
                                        putBoolean("just_purchased_premium_from_out_of_swipes", false)
                                        apply()
                                    }
                                }
                            }

                            // The reset time comes from the primary header name, with a second
                            // header name as fallback. With neither header present, no timer is
                            // set.
                            val expiresAt = response.headers?.getDate("Swipe-Limit-Reset-Timestamp")
                            if (expiresAt != null) {
                                setOutOfSwipesTimer(expiresAt)
                            } else {
                                val like_expiresAt = response.headers?.getDate("like_swipe-limit-reset-timestamp")
                                if (like_expiresAt != null) {
                                    setOutOfSwipesTimer(like_expiresAt)
                                }
                            }
                        } else {
                            hideOutOfDailySwipesFragment(true)
                        }
                    }
                    else -> {
                        // on fail retry the process
                        if (retryGetRemainingSwipeCountAttempts > 0) {
                            getRemainingSwipeCount()
                            --retryGetRemainingSwipeCountAttempts
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
        }
    }

    /**
     * Delay in milliseconds until the limit resets; for example, an expiry two hours ahead gives
     * 7,200,000 ms. The task runs on the Timer's own thread, and
     * hideOutOfDailySwipesFragment(true) waits for STARTED through lifecycleScope.
     */
    private fun setOutOfSwipesTimer(expiresAt: Date) {
        val difference = expiresAt.time - Date().time

        // create a timer task everytime we want to reset the counter
        resetSwipeTimerTask = null
        resetSwipeTimerTask = object : TimerTask() {
            override fun run() {
                hideOutOfDailySwipesFragment(true)
            }
        }

        val timer = Timer()
        timer.schedule(resetSwipeTimerTask, difference)
        swipeTimer = timer
    }

    /**
     * Entry 0 of providerData is not examined. The provider id at index 1 is compared with a fixed
     * id, and with fewer than two entries the result is false.
     */
    private fun isFacebookUser(): Boolean {
        val currentUser = auth.currentUser
        currentUser?.let {
            // the second provider entry tells whether the account was created with Facebook
            if (it.providerData.size > 1) {
                return it.providerData[1].providerId == "facebook.com"
            }
        }
        return false
    }

    /**
     * More than two provider entries count as linked accounts, and a missing user counts as not
     * linked.
     */
    private fun isAccountLinked(): Boolean {
        var isAccountLinked = false
        val currentUser = auth.currentUser
        currentUser?.let {
            isAccountLinked = it.providerData.size > 2
        }
        return isAccountLinked
    }

    private fun showLinkAccountFrag() {
        context?.let {
            val intent = Intent(it, LinkAccountsActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Fills the banner text for either a message or a new match. The image is the photo with the
     * lowest order value; for example, orders 2, 0, 1 pick the photo with order 0.
     * MatchImageRequestListener receives the Glide load result.
     */
    override fun handleGetMatchSuccess(user: User, newMessage: Boolean) {
        activity?.runOnUiThread {
            if (newMessage) {
                binding?.inappNotifRl?.findViewById<TextView>(R.id.inapp_notif_message)
                    ?.text = String.format("%s %s", user.firstName, getString(R.string.inapp_notif_sent_you_a_message_ios))
            } else {
                val string = getString(R.string.you_matched_with)
                binding?.inappNotifRl?.findViewById<TextView>(R.id.inapp_notif_message)
                    ?.text = String.format(string, user.firstName)
            }

            if (user.photos.isNotEmpty()) {
                var lowestOrderPhoto: Photo? = null
                for (photo in user.photos) {
                    if (lowestOrderPhoto == null) {
                        lowestOrderPhoto = photo
                    } else {
                        if (photo.order < lowestOrderPhoto.order) {
                            lowestOrderPhoto = photo
                        }
                    }
                }
                if (lowestOrderPhoto != null) {
                    val imageView =
                        binding?.inappNotifRl?.findViewById<CircleImageView>(R.id.inapp_notif_img)
                    if (imageView != null) {
                        context?.let {
                            Glide.with(it)
                                    .load(lowestOrderPhoto.getBestUrl())
                                    .listener(MatchImageRequestListener(this@HomeFragment, user, imageView))
                                    .into(imageView)
                        }
                    }
                }
            }

        }
    }

    /**
     * Clearing the flag lets the next match or message event start a banner.
     */
    override fun handleGetMatchFail() {
        notificationInProgress = false
        Timber.e("Get User From Id Failed (MainActivity.setupMessageAndMatchReceiver)")
    }

    /**
     * Ignored while another banner is in progress. Otherwise it marks one in progress, makes the
     * banner open the chat list when tapped, and looks up the match. The answer arrives in
     * handleGetMatchSuccess or handleGetMatchFail.
     */
    internal fun handleNewMessageOrNewMatch(matchedUserId: String?, isMessage: Boolean) {
        Timber.d("Mutual onReceive from new message")
        if (!notificationInProgress) {
            notificationInProgress = true
            if (matchedUserId != null) {
                binding?.inappNotifRl?.setOnClickListener {
                    openChatList()
                }
                presenter.getMatch(matchedUserId, isMessage)
            }
        }
    }

    /**
     * Reset connections was successful
     */
    override fun handleResetConnectionsSuccess() {
        // After the server resets connections, the id filters are cleared so reset profiles can
        // reappear, and the queue is rebuilt. This only happens while the fragment is added and
        // running.
        Timber.i("resurrect100: handleResetConnectionsSuccess entered")
        if(isAdded && activity?.let { it.isRunning() } == true) {
            activity?.runOnUiThread(Runnable {
                Timber.i("resurrect100: handleResetConnectionsSuccess run on ui thread entered")
                shouldFetchPotentialMatches = true
                resetIds()
                clearAndGetMatches()
            })
        } else {
            Timber.i("resurrect100: frag not added at handleResetConnectionsSuccess")
        }
    }

    private fun setTopBarV3Grey() {
        binding?.mutualTopLogo?.setColorFilter(Color.argb(255, 69, 69, 69))
        binding?.btnDoubleTakeImg?.setColorFilter(Color.argb(255, 69, 69, 69))
        binding?.mutualTopLogo?.let { EnvironmentDecorator.decorate(it) }
    }

    private fun setTopBarWhite() {
        binding?.mutualTopLogo?.setColorFilter(Color.argb(255, 255, 255, 255))
        binding?.btnDoubleTakeImg?.setColorFilter(Color.argb(255, 255, 255, 255))
        binding?.mutualTopLogo?.let { EnvironmentDecorator.decorate(it) }
    }

    /**
     * Commits only while transactions are safe; otherwise the request is left for onResume. The
     * pending flag clears only when swipeFragment exists.
     */
    fun showSwipeFragment() {
        if (isTransactionSafe) {
            val transaction = childFragmentManager.beginTransaction()

            swipeFragment?.let {
                transaction.show(it)
                transaction.commit()

                isShowTransactionPending = false
            }
        } else {
            isShowTransactionPending = true
            isHideTransactionPending = false
        }
    }

    fun hideSwipeFragment() {
        if (isTransactionSafe) {
            val transaction = childFragmentManager.beginTransaction()

            swipeFragment?.let {
                transaction.hide(it)
                transaction.commit()

                isHideTransactionPending = false
            }
        } else {
            isHideTransactionPending = true
            isShowTransactionPending = false
        }
    }

    /**
     * Defaults of true mean each tutorial dialog is still owed.
     */
    private fun checkTutorial() {
        tutorialFirstUp = pref.getBoolean(TUTORIAL_FIRSTUP_KEY, true)
        tutorialFirstDown = pref.getBoolean(TUTORIAL_FIRSTDOWN_KEY, true)
        tutorialKnowMore = pref.getBoolean(TUTORIAL_WANTTOKNOWMORE_KEY, true)
    }

    /**
     * Otto subscriber, also called directly by handleMoreInfoVisibility. The top bar shows and the
     * stack scrolls only while the about-user panel is hidden.
     */
    @Subscribe
    fun onMoreInfoStateChangedEvent(event: MoreInfoStateChangedEvent) {
        binding?.topBar?.visibility = if (event.isHidden) {
            View.VISIBLE
        } else {
            View.GONE
        }

        (swipeFragment as? SwipeFragment)?.setScrollable(event.isHidden)
    }


















    /**
     * Clears usedIds so profiles seen under the old filters can return, then rebuilds the queue.
     * That only happens if a caller already set shouldFetchPotentialMatches. Note and shared
     * profiles are dropped, and a 0,0 location opens ZeroLatLngActivity.
     */
    override fun onUserPrefChangeSuccess(event: UserPrefsChangedEvent) {
        activity?.runOnUiThread {
            val suggestionType = event.suggestionType
            binding?.topBar?.visibility = View.VISIBLE
            usedIds?.clear()
            if (isAdded && activity?.isRunning() == true) {
                activity?.runOnUiThread {
                    homeViewModel.setPotentialMatchesUsedIds(null)
                }
            }
            clearAndGetMatches()

            noteProfile = null
            sharedProfile = null
            if (event.latLngIsZero) {
                openZeroLatLngActivity()
            }
            suggestionType?.let {
                // Map suggestion type to analytics event
                when (it) {
                    SuggestionType.DISTANCE -> Analytics.track("oop_distance")
                    SuggestionType.SEARCH_BY_COUNTRY -> Analytics.track("oop_search_by_country")
                    SuggestionType.SEARCH_BY_WORLD -> Analytics.track("oop_search_by_world")
                    SuggestionType.AGE -> Analytics.track("oop_age")
                    else -> {}
                }
            }
            presenter.lastSwipeMatchUserId = null
        }
    }

    /**
     * Runs on IO. It reloads the user, overlays the cached GPS location unless ward hop is active,
     * and passes the location JSON and the event to the presenter. A failed user load sends
     * nothing.
     */
    internal fun onUserPrefsChanged(event: UserPrefsChangedEvent) {
        if (event.latLngIsZero) {
            Timber.i("onUserPrefsChanged called with the intent of opening zero lat lng activity")
        }
        // Fetch the user data on IO
        Observable.fromCallable {
            val user = userRepo.getUserV2(signedInUserId)
            if (user is Response.Success) {
                this.user = user.data
                // Update location information from the cache
                this.user?.let { usr ->
                    var lastCachedLocation: LocationModal? = null
                    // With ward hop active the cached GPS fix is ignored, so the travelled
                    // location stays in the request.
                    if (this.premiumModel == null || this.premiumModel?.wardHop != true) {
                        lastCachedLocation = userRepo.getCurrentGPSLocationFromCache()
                    }

                    if (lastCachedLocation != null) {
                        val locationString =
                            getLocationString(lastCachedLocation)
                        if (locationString.isNotEmpty()) {
                            usr.location = locationString
                        }
                        val lastLocationLat = lastCachedLocation.lat
                        val lastLocationLng = lastCachedLocation.lng
                        // A 0,0 fix keeps the user's existing coordinates. Empty locality, admin
                        // area or country fields below likewise never overwrite stored values.
                        if (lastLocationLat != 0.0f || lastLocationLng != 0.0f) {
                            usr.lat = lastLocationLat
                            usr.lng = lastLocationLng
                        }
                        val locality = lastCachedLocation.locality ?: ""
                        val adminArea = lastCachedLocation.adminArea ?: ""
                        val country = lastCachedLocation.countryFullName ?: ""
                        val countryCode = lastCachedLocation.countryCode ?: ""
                        if (locality.isNotEmpty()) usr.locality = locality
                        if (adminArea.isNotEmpty()) usr.adminArea = adminArea
                        if (country.isNotEmpty()) usr.country = country
                        if (countryCode.isNotEmpty()) usr.countryCode = countryCode
                    }
                    // Prepare the user data with updated JSON object
                    val json = usr.toJsonObjectLocation()
                    // Called from the IO thread; the presenter reports back through
                    // onUserPrefChangeSuccess, which hops to the UI thread.
                    presenter.onUserPrefChange(json, event)
                }
            }
            // Return a non-null object that we ignore.
            Any()
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun setPeekHeight(){
        activity?.let {
            val peekHeight = getPeekHeight(it, 0.77)
            doubleTakeBottomSheetBehavior?.peekHeight = peekHeight
        }
    }

    /**
     * Returns 0 when detached.
     */
    override fun getStringId(stringId: String): Int {
        return context?.let { getStringId(it, stringId) } ?: 0
    }

    /**
     * Matches the long-pressed URL against every size variant of the match's photos to find the
     * photo id. Scrolling is disabled while the action sheet is open. Gender "male" maps to MALE
     * and any other value to FEMALE. If no photo matches, nothing opens.
     */
    override fun onItemLongClicked(url: String, swipeItem: SwipeItem) {
        if (swipeItem is ProfileSwipeItem) {
            swipeFragment?.setScrollable(false)
            val potentialMatch = swipeItem.potentialMatch
            var media: PhotoMedia? = null
            val photoIndex =
                potentialMatch?.photos?.find { photo -> photo.url == url || photo.urlSd == url || photo.urlHd == url || photo.urlThumbnail == url }
            if (photoIndex != null) {
                media = PhotoMedia(url, photoIndex.id ?: "")
            }

            if (media != null) {
                Timber.e("potentialMatchID ${potentialMatch?.id}")
                // Open the action sheet
                openActionSheet(
                    media, if (potentialMatch?.gender == "male") Gender.MALE else Gender.FEMALE,
                    potentialMatch!!
                )
            }
        }
    }

    /**
     * Taps open or close the about-user panel only on profile cards and only when the stack is not
     * auto-swiping.
     */
    override fun onItemClicked(swipeItem: SwipeItem) {
        if (swipeItem.type == Type.PROFILE) {
            // Handle click only if not auto-swiping
            if (swipeFragment?.isAutoSwiping() == false) {
                handleMoreInfoVisibility()
            }
        }
    }

    /**
     * The tap-hold tooltip is requested 500 ms after the photo swipe, and its return value is not
     * used.
     */
    override fun onItemSwipedPhotos(swipeItem: SwipeItem) {
        // Introduce a delay of 500 ms using Handler
        Handler(Looper.getMainLooper()).postDelayed({
            // This code will run after 500 ms delay
            showTapHoldCoachmark()
        }, 500)
    }

    /**
     * The fragment show waits for STARTED, while animateIn starts immediately. The light status
     * and navigation bars are used unless the device is in dark mode.
     */
    private fun showMoreInfo() {
        // Update UI elements
        aboutUserFragment?.let {
            lifecycleScope.launchWhenStarted {
                showMoreInfoFragment(it)
            }
        }
        aboutUserFragment?.animateIn()
        // Use the light appearance unless dark mode is on
        context?.let { ctx -> setAppearance(!isDarkMode(ctx)) }
    }

    /**
     * The panel is hidden only after its exit animation finishes, then the photo tip and the dark
     * appearance follow.
     */
    private fun hideMoreInfo() {
        isShowingMoreInfo = false
        aboutUserFragment?.let {
            it.animateOut {
                // Handle when the about-me fragment finishes
                lifecycleScope.launchWhenStarted {
                    hideMoreInfoFragment(it)
                }
            }
        }
        showSwipePhotosCoachmark()
        setAppearance(false)
    }

    /**
     * The first swipe up asks for confirmation once; the flag is saved before the dialog shows, so
     * it never repeats. At this point the queue has not advanced yet, so queuedMatches[0] is the
     * card just swiped, and Cancel re-inserts it through undoSwipe.
     */
    override fun onItemSwipedUp(swipeItem: SwipeItem) {
        tutorialSwipeCount++
        if (tutorialFirstUp) {
            tutorialFirstUp = false
            val editor = pref.edit()
            editor.putBoolean(TUTORIAL_FIRSTUP_KEY, false)
            editor.apply()

            context?.let { ctx ->
                val builder =
                    AlertDialog.Builder(ctx, R.style.MyDialogTheme)
                val dialog = builder.create()
                dialog.setTitle(getString(R.string.like_what_you_see))
                dialog.setMessage(getString(R.string.tutorial_swipe_up))
                dialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE, getString(R.string.actions_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                    if (queuedMatches.isNotEmpty()) {
                        presenter.lastMatch = queuedMatches[0]
                    }
                    undoSwipe()
                }
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.like)) { dialog, _ ->
                    dialog.dismiss()
                    swipeUpAction(swipeItem)
                }
                dialog.setCancelable(false)

                activity?.let {
                    if (!it.isFinishing && isAdded) {
                        dialog.window?.setDefaultWindowInsets()
                        dialog.show()
                    }
                }
            }
        } else if (tutorialKnowMore && tutorialSwipeCount > 2) {
            tutorialKnowMore = false
            val editor = pref.edit()
            editor.putBoolean(TUTORIAL_WANTTOKNOWMORE_KEY, false)
            editor.apply()

            context?.let { ctx ->
                val builder = AlertDialog.Builder(ctx, R.style.MyDialogTheme)
                val dialog = builder.create()
                dialog.setTitle(getString(R.string.want_to_know_more))
                dialog.setMessage(getString(R.string.want_to_know_more_desc))
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    swipeUpAction(swipeItem)
                }
                dialog.setCancelable(false)

                activity?.let {
                    if (!it.isFinishing && isAdded) {
                        dialog.window?.setDefaultWindowInsets()
                        dialog.show()
                    }
                }
            }
        } else {
            swipeUpAction(swipeItem)
        }
    }

    /**
     * Mirrors onItemSwipedUp for dislikes. Cancel puts the swiped card back; confirming continues
     * with swipeDownAction.
     */
    override fun onItemSwipedDown(swipeItem: SwipeItem) {
        tutorialSwipeCount++
        if (tutorialFirstDown) {
            tutorialFirstDown = false
            val editor = pref.edit()
            editor.putBoolean(TUTORIAL_FIRSTDOWN_KEY, false)
            editor.apply()

            context?.let { ctx ->
                val builder =
                    AlertDialog.Builder(ctx, R.style.MyDialogTheme)
                val dialog = builder.create()
                dialog.setTitle(R.string.not_interested_question)
                dialog.setMessage(getString(R.string.not_interested_desc))
                dialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE, getString(R.string.actions_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                    if (queuedMatches.isNotEmpty()) {
                        presenter.lastMatch = queuedMatches[0]
                    }
                    undoSwipe()
                }
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.not_interested)) { dialog, _ ->
                    dialog.dismiss()
                    swipeDownAction(swipeItem)
                }
                dialog.setCancelable(false)

                activity?.let {
                    if (!it.isFinishing && isAdded) {
                        dialog.window?.setDefaultWindowInsets()
                        dialog.show()
                    }
                }
            }
        } else if (tutorialKnowMore && tutorialSwipeCount > 2) {
            tutorialKnowMore = false
            val editor = pref.edit()
            editor.putBoolean(TUTORIAL_WANTTOKNOWMORE_KEY, false)
            editor.apply()

            context?.let { ctx ->
                val builder = AlertDialog.Builder(ctx, R.style.MyDialogTheme)
                val dialog = builder.create()
                dialog.setTitle(R.string.want_to_know_more)
                dialog.setMessage(getString(R.string.want_to_know_more_desc))
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    swipeDownAction(swipeItem)
                }
                dialog.setCancelable(false)

                activity?.let {
                    if (!it.isFinishing && isAdded) {
                        dialog.window?.setDefaultWindowInsets()
                        dialog.show()
                    }
                }
            }
        } else {
            swipeDownAction(swipeItem)
        }
    }

    /**
     * Uses plain navigate rather than navigateSafe.
     */
    private fun openChatList() {
        navController.navigate(R.id.navigation_chat)
    }

    /**
     * Puts presenter.lastMatch back on top of the stack and reloads its details. lastMatch is
     * cleared afterwards, so each swipe can be undone at most once this way.
     */
    private fun undoSwipe() {
        if (hasLastMatch()) {
            val lastMatch = presenter.lastMatch
            if (lastMatch != null) {
                swipeFragment?.addAt(
                    presenter.getProfileSwipeItem(lastMatch, null),
                    0
                )
                startNextProfileDetailFetch(lastMatch)
            }
            presenter.lastMatch = null
        }
    }

    /**
     * Only the first and tenth swipes are tracked; every swipe still increments the counter.
     */
    private fun trackSwipes() {
        countSwipes++
        when (countSwipes) {
            1 -> {
                Analytics.track("main_first_swipe")
                Analytics.track("main_first_swipe", AnalyticsTrackerSelector.APPSFLYER)
            }

            10 -> {
                Analytics.track("main_tenth_swipe")
            }
        }
    }











    /**
     * The presenter's connection map decides the call. An existing connection that is not liked is
     * updated to liked; an already liked one skips the network and goes straight to the swipe
     * follow-up; no connection posts a new one.
     */
    private fun handleProfileSwipeUpAction(swipeItem: SwipeItem) {
        trackSwipes()
        Analytics.track("swipe_up")
        (swipeItem as ProfileSwipeItem).apply {
            if (user != null) {
                val name = user?.firstName ?: "no name found"
                Timber.i(
                    "%s, user_id %s, swiped up on %s, user_id %s in Normal Mode",
                    name,
                    signedInUserId,
                    this.name,
                    this.profileId
                )
            } else {
                Timber.i("signed in User is null when trying to swipe up")
            }
            val connection = presenter.connectionMap[profileId]
            if (connection != null) {
                if (!connection.liked) {
                    updateConnection(this.profileId, true, swipeItem, this)
                } else {
                    handleSwipeOff(true, swipeItem, this, true)
                }
            } else {
                postConnection(this.profileId, true, swipeItem, this)
            }
        }
    }

    /**
     * For profiles, a profile-incomplete modal may open once without stopping the swipe. A note or
     * boost reminder may then take over before the like is sent. For ads, the swipe is reported,
     * any held missed-like banner is released and the ad flag is cleared.
     */
    private fun swipeUpAction(swipeItem: SwipeItem) {
        when (swipeItem.type) {
            Type.PROFILE -> {
                if (!pref.getBoolean("profile_incomplete_warning_modal_shown_once", false) && shouldShowProfileIncompleteWarning()) {
                    val editor = pref.edit()
                    editor.putBoolean("profile_incomplete_warning_modal_shown_once", true)
                    editor.apply()
                    openProfileIncompleteWarning()
                }
                if (!wasNoteOrBoost) {
                    val lastReminderDateString = pref.getString("last_reminder_date", null)
                    if (lastReminderDateString != null) {
                        val lastReminderDate = getDateFromString(lastReminderDateString)
                        if (lastReminderDate != null) {
                            // A stored frequency of -1 (the default) means weekly reminders; any
                            // other value is in minutes. For example, 30 means a reminder once at
                            // least 30 minutes have passed since the last one.
                            var reminderFrequency = pref.getFloat("reminder_frequency", -1.0f)
                            val showReminderModal =
                                if (reminderFrequency == -1.0f) {
                                    lastReminderDate.wasXDaysAgoOrMore(7)
                                } else {
                                    lastReminderDate.wasXMinutesAgoOrMore(reminderFrequency)
                                }
                            if (showReminderModal) {
                                showReminderIfAppropriate(swipeItem)
                            } else {
                                handleProfileSwipeUpAction(swipeItem)
                            }
                        } else {
                            handleProfileSwipeUpAction(swipeItem)
                        }
                    } else {
                        // No stored reminder date means no reminder has been shown yet, so one is
                        // offered right away.
                        showReminderIfAppropriate(swipeItem)
                    }
                } else {
                    wasNoteOrBoost = false
                    handleProfileSwipeUpAction(swipeItem)
                }
            }
            Type.AD -> {
                val adSwipeItem = swipeItem as AdSwipeItem
                val ad = adSwipeItem.ad
                adPresenter.adSwipedUp(ad, adSwipeItem.rewardReceived)
                handleMissedLikeIndicatorAfterAd()
                adIsShowing = false
                if (adOnlyMode) {
                    adPresenter.incSwipeCount()
                }
            }
            else -> {}
        }
    }

    /**
     * The count never drops below 0, and the badge refreshes only when the host interactor is set.
     */
    private fun decreaseAdmirerCount() {
        seeWhoLikesMeViewModel.admirerCount.value?.let { admirerCountInt ->
            if (admirerCountInt > 0) {
                val count = admirerCountInt - 1
                seeWhoLikesMeViewModel.setAdmirerCount(count)
                Timber.e("JaneRoe count decreased in home")
                if (::mainInteractor.isInitialized) {
                    mainInteractor.setSWLMBadgeCount()
                }
            }
        }
    }

    /**
     * hasLiked marks a mutual like. That case opens the its-mutual screen, or fetches the match id
     * when a chat was requested, unless the card was a note reply. A one-sided like is kept as
     * lastMatch for undo and added to You Liked with the current comment.
     */
    private fun handleIfLiked(
        potentialMatch: PotentialMatch,
        swipeItem: SwipeItem,
        isAdmirerTeaser: Boolean
    ) {
        if (potentialMatch.hasLiked) {
            val matchProfile = potentialMatch.toMatchProfile()
            presenter.lastMatch = null
            if (!swipeItem.repliedToNote) {
                matchProfile.firstName?.let {
                    val name = user?.firstName ?: "no first name"
                    Timber.i(
                        "MainActivity: User %s, user_id %s, matched with user %s, user_id %s",
                        name,
                        signedInUserId,
                        matchProfile.firstName,
                        matchProfile.id
                    )
                }
                    ?: run {
                        val name = user?.firstName ?: "no first name"
                        Timber.i(
                            "MainActivity: User %s, user_id %s, matched with user_id %s",
                            name,
                            signedInUserId,
                            matchProfile.id
                        )
                    }
                decreaseAdmirerCount()
                // openChatMatchUser is set by setOpenChatUser; when present, chat opens instead of
                // the mutual screen, and the field is cleared.
                if (openChatMatchUser == null) {
                    navController.navigateSafe(HomeFragmentDirections.actionNavigationHomeToNavigationItsMutual(
                            matchProfile,
                            "main swiping queue",
                            isAdmirerTeaser = isAdmirerTeaser,
                            myComment = currentComment,
                            theirComment = potentialMatch.comments?.firstOrNull()
                        )
                    )
                } else {
                    openChatMatchUser?.let { presenter.getMatchId(it) }
                    openChatMatchUser = null
                }
            }
        } else {
            presenter.lastMatch = potentialMatch

            // The comment is re-addressed to this profile, and the clone rather than
            // potentialMatch receives the comments list. A null comment leaves that list empty.
            currentComment = currentComment?.copy(commenteeId = potentialMatch.id ?: "")
            val updatedPotentialMatch = potentialMatch.clone()
            updatedPotentialMatch.comments = listOfNotNull(currentComment)
            addYouLikedPotentialMatch(updatedPotentialMatch, currentComment)
        }
    }

    /**
     * An existing liked connection is updated to a dislike; an existing non-liked one skips the
     * network. Without a connection, an open note profile or a first comment of type "deliver"
     * uses dislikeNote, and anything else posts a dislike.
     */
    private fun swipeDownAction(swipeItem: SwipeItem) {
        when (swipeItem.type) {
            Type.PROFILE -> {
                trackSwipes()
                Analytics.track("swipe_down")
                val psi = (swipeItem as ProfileSwipeItem)
                if (user != null) {
                    Timber.i(
                        "%s, user_id %s, swiped down on %s, user_id %s in Normal Mode",
                        user?.firstName ?: "no first name",
                        signedInUserId,
                        psi.name,
                        psi.profileId
                    )
                } else {
                    Timber.i("signed in User is null when trying to swipe down")
                }
                if (noteProfile != null) {
                    when {
                        noteOpenedFromChat -> Timber.i("Note opened from chat swiped down on")
                        noteOpenedFromArchive -> Timber.i("Note opened from archive swiped down on")
                    }
                }
                val connection = presenter.connectionMap[psi.profileId]
                if (connection != null) {
                    if (connection.liked) {
                        updateConnection(psi.profileId, false, swipeItem, psi)
                    } else {
                        handleSwipeOff(false, swipeItem, psi, true)
                    }
                } else {
                    if (noteProfile == null) {
                        val comments = psi.potentialMatch?.comments
                        if (comments.isNotNullOrEmpty()) {
                            if (comments?.firstOrNull()?.type == "deliver") {
                                dislikeNote(psi.profileId, false, swipeItem, psi)
                            } else {
                                postConnection(psi.profileId, false, swipeItem, psi)
                            }
                        } else {
                            postConnection(psi.profileId, false, swipeItem, psi)
                        }
                    } else {
                        dislikeNote(psi.profileId, false, swipeItem, psi)
                    }
                }
            }
            Type.AD -> {
                if (swipeItem is AdSwipeItem) {
                    adPresenter.adSwipeDown(swipeItem.rewardReceived)
                }
                handleMissedLikeIndicatorAfterAd()
                adIsShowing = false
                if (adOnlyMode) {
                    adPresenter.incSwipeCount()
                }
            }
            else -> {}
        }
    }

    /**
     * With a note profile open, undo targets the note profile rather than the passed match.
     */
    fun setLastMatchAfterDownSwipe(lastMatch: PotentialMatch?) {
        noteProfile?.let {
            presenter.lastMatch = PotentialMatch(it, null)
        } ?: run { presenter.lastMatch = lastMatch }
    }

    /**
     * True only when the A/B test is on and the user's photos and prompts fail profileIsComplete.
     */
    private fun shouldShowProfileIncompleteWarning(): Boolean {
        return getProfileIncompleteEnabledAbTestEnabled(pref) &&
            !profileIsComplete(presenter.state.photoList.toArrayList(), presenter.state.promptList)
    }

    /**
     * The banner appears once per install, under the same completeness test as the modal.
     */
    override fun openProfileIncompleteWarningBanner() {
        if (!pref.getBoolean("profile_incomplete_warning_banner_shown_once", false) && shouldShowProfileIncompleteWarning()) {
            val editor = pref.edit()
            editor.putBoolean("profile_incomplete_warning_banner_shown_once", true)
            editor.apply()
            homeViewModel.addProfileIncompleteWarningIsVisible(true)
        }
    }

    private fun openProfileIncompleteWarning() {
        val dialogFragment = ConfirmActionDialogFragment.newInstance()
        dialogFragment.type = ConfirmActionDialogFragment.ConfirmTypes.COMPLETE_PROFILE
        dialogFragment.onClick = {
            openEditProfile()
        }

        dialogFragment.show(childFragmentManager, "profile_incomplete_warning")
    }

    /**
     * Runs the request on IO. On success it checks the remaining-likes header for non-premium
     * users on plain likes and dislikes (notes and boosts are skipped), then records the
     * connection. A 429 tells the presenter the daily limit was hit; every failure still finishes
     * the swipe, with success false.
     */
    private fun postConnection(
        profileId: String,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem
    ) {
        // matchUserId is the swiped profile; userId is the signed-in user.
        val connection = ConnectionModel(
            userId = signedInUserId,
            matchUserId = profileId,
            liked = liked
        )
        // With shouldPostConnection false, the connection is recorded locally and the swipe
        // finishes without a request.
        if (shouldPostConnection) {
            Observable.fromCallable<Any> {
                val response = userRepo.postConnection(connection)
                when (response) {
                    is Response.Success -> {
                        if (pref.getBoolean("swipe_daily_limits_enabled", false)) {
                            if (premiumModel?.enabled != true &&
                                (psi.comment?.type != "deliver" && psi.comment?.type != "boost")
                            ) {
                                // Zero or fewer remaining likes shows the limit screen immediately
                                // after this swipe.
                                response.headers?.let { headers ->
                                    val num = headers.get("like_swipes-remaining")?.toInt()
                                    Timber.i("jane123 remaining swipes: $num")
                                    if (num != null) {
                                        if (num <= 0) {
                                            showOutOfDailySwipesFragment()
                                        }
                                    }
                                }
                            }
                        }
                        handlePostConnectionSuccess(profileId, liked, swipeItem, psi, connection)
                    }
                    is Response.Error.OtherError -> {
                        if (response.code == 429) {
                            presenter.onSwipeDailyLimitReached()
                        }
                        handleSwipeOff(liked, swipeItem, psi, false)
                    }
                    else -> {
                        handleSwipeOff(liked, swipeItem, psi, false)
                    }
                }
                Any()
            }.subscribeOn(Schedulers.io())
                .subscribe()
        } else {
            handlePostConnectionSuccess(profileId, liked, swipeItem, psi, connection)
        }
    }

    /**
     * Uses the same endpoint as postConnection to overwrite an existing connection's liked value.
     * Success also removes the profile from the You Liked list.
     */
    private fun updateConnection(
        profileId: String,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem
    ) {
        val connection = ConnectionModel(
            userId = signedInUserId,
            matchUserId = profileId,
            liked = liked
        )
        if (shouldPostConnection) {
            Observable.fromCallable<Any> {
                val response = userRepo.postConnection(connection)
                when (response) {
                    is Response.Success -> {
                        handleUpdateConnectionSuccess(liked, swipeItem, psi)
                    }
                    else -> {
                        handleSwipeOff(liked, swipeItem, psi, false)
                    }
                }
                Any()
            }.subscribeOn(Schedulers.io())
                .subscribe()
        } else {
            handleUpdateConnectionSuccess(liked, swipeItem, psi)
        }
    }

    /**
     * The connection map is updated before the follow-up, so a double take of this profile later
     * knows whether it was liked.
     */
    private fun handlePostConnectionSuccess(profileId: String, liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem, connection: ConnectionModel) {
        presenter.addToConnectionMap(profileId, connection)
        handleSwipeOff(liked, swipeItem, psi, true)
    }

    private fun handleUpdateConnectionSuccess(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem) {
        val handleSwipeOffSuccess = true
        handleSwipeOff(liked, swipeItem, psi, handleSwipeOffSuccess)

        // after updating the connection, remove the previously liked potential match
        psi.potentialMatch?.let {
            removeYouLikedPotentialMatch(it)
        }
    }

    /**
     * Notes are rejected through their own endpoint. The swipe follow-up runs whatever the
     * outcome, with the success flag reflecting the response.
     */
    private fun dislikeNote(
        profileId: String,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem
    ) {
        val swipe = DislikeNote(userId = signedInUserId, userIdOrigin = profileId)

        Observable.fromCallable<Any> {
            val response = userRepo.dislikeNote(swipe)
            when (response) {
                is Response.Success -> {
                    val handleSwipeOffSuccess = true
                    handleSwipeOff(liked, swipeItem, psi, handleSwipeOffSuccess)
                }
                else -> {
                    val handleSwipeOffSuccess = false
                    handleSwipeOff(liked, swipeItem, psi, handleSwipeOffSuccess)
                }
            }
            Any()
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Called from IO threads. The follow-up runs on the UI thread only while the fragment is added
     * and the activity running; otherwise the queue does not advance and shouldPostConnection
     * keeps its value.
     */
    private fun handleSwipeOff(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        postConnectionSuccess: Boolean
    ) {

        if (isAdded) {
            activity?.let {
                // only touch the UI while the activity is still running
                if (it.isRunning()) {
                    it.runOnUiThread {
                        handleSwipeOffAction(liked, postConnectionSuccess, psi, swipeItem)
                    }
                    shouldPostConnection = true
                }
            }
        }
    }



    /**
     * The arguments arrive as handleSwipeOff passed them: isSwipeUp carries liked, didLike carries
     * the network success flag, swipeItem is the profile card, and potentialMatch is the generic
     * item. Up swipes split into note or shared, admirer teaser, and regular queue cases; down
     * swipes into teaser, queued and empty-queue cases.
     */
    private fun handleSwipeOffAction(
        isSwipeUp: Boolean,
        didLike: Boolean,
        swipeItem: ProfileSwipeItem,
        potentialMatch: SwipeItem
    ) {
        // Coachmarks are chained: each one only appears if the previous one is not showing
        val tenSecondTooltip = showSwipePhotosCoachmark()
        // Coach mark chain: 500 ms after the photo tip, and only if it is not showing, the
        // tap-hold tip is built. After another 500 ms, if that one is not showing either, the like
        // tip appears.
        view?.postDelayed({
            if (tenSecondTooltip?.balloon?.isShowing != true) {
                val tapHoldToolTip = showTapHoldCoachmark()
                view?.postDelayed({
                    if (tapHoldToolTip?.balloon?.isShowing != true) showSwipeLikeCoachmark()
                }, 500)
            }
        }, 500)

        if (sharedProfile != null) {
            Analytics.track("profile_link_swipe")
        }
        if (isSwipeUp) {
            if (didLike) {
                if (noteProfile != null) {
                    when {
                        noteOpenedFromChat -> {
                            Analytics.track("note_opened_from_chat_swiped_up_on")
                        }
                        noteOpenedFromArchive -> {
                            Analytics.track("note_opened_from_archive_swiped_up_on")
                        }
                    }
                }
                if (sharedProfile != null) {
                    Analytics.track("profile_link_up_swipe")
                }
            }
            // Note and shared profiles never enter queuedMatches. They are resolved from their own
            // fields and passed with isUndoable true, so doPostSwipe keeps the queue head.
            if (noteProfile != null || sharedProfile != null) {
                val lastLikedMatch = when {
                    noteProfile != null -> {
                        PotentialMatch(noteProfile!!, null)
                    }
                    sharedProfile != null -> {
                        sharedProfile
                    }
                    else -> {
                        null
                    }
                }
                if (didLike) {
                    if (lastLikedMatch != null) {
                        handleIfLiked(lastLikedMatch, potentialMatch, false)
                    }
                } else {
                    presenter.lastMatch = lastLikedMatch
                }

                doPostSwipe(lastLikedMatch, true, null, false)
            } else if (swipeItem.isAdmirerTeaser) {
                swipeItem.potentialMatch?.let { match ->
                    if (didLike) {
                        handleIfLiked(match, potentialMatch, true)
                    } else {
                        presenter.lastMatch = match
                    }

                    doPostSwipe(match, false, null, true)
                } ?: run {
                    doPostSwipe(null, false, swipeItem.profileId, true)
                }


            } else {
                // LikedMePotentialMatch entries are forced to hasLiked so that liking them counts
                // as a mutual match.
                if (queuedMatches.size > 0) {
                    val lastLikedMatch = queuedMatches[0]
                    if (queuedMatches[0] is LikedMePotentialMatch) {
                        lastLikedMatch.hasLiked = true
                    }
                    if (didLike) {
                        handleIfLiked(lastLikedMatch, potentialMatch, false)
                    } else {
                        presenter.lastMatch = lastLikedMatch
                    }
                    doPostSwipe(lastLikedMatch, false, null, false)
                } else {
                    // Empty queue: only the card's id is recorded.
                    doPostSwipe(null, false, swipeItem.profileId, false)
                }
            }
        } else {
            // Disliking someone who had liked the user still lowers the admirer badge.
            if (swipeItem.potentialMatch?.hasLiked == true) decreaseAdmirerCount()

            if (sharedProfile != null) {
                Analytics.track("profile_link_down_swipe")
            }
            // A disliked admirer teaser sets up undo, finishes the swipe and then opens the
            // paywall.
            if (swipeItem.isAdmirerTeaser) {
                setLastMatchAfterDownSwipe(swipeItem.potentialMatch)
                doPostSwipe(presenter.lastMatch, false, null, true)
                showPaywallAfterSeeWhoLikesMeTeaser()
            } else {
                if (queuedMatches.size > 0) {
                    setLastMatchAfterDownSwipe(queuedMatches[0])
                    // The second argument is true while a note or shared profile is on top, so the
                    // queue head stays in place.
                    doPostSwipe(
                        presenter.lastMatch,
                        noteProfile != null || sharedProfile != null,
                        null,
                        false
                    )
                } else {
                    // Empty queue: this repeats doPostSwipe's cleanup inline. Ids are recorded,
                    // panels cleared, and the missed-like check and queue refill run.
                    noteProfile = null
                    sharedProfile = null
                    setLastMatchAfterDownSwipe(swipeItem.potentialMatch)
                    swipedIds?.add(swipeItem.profileId)
                    homeViewModel.setPotentialMatchesSwipedIds(swipedIds)
                    swipeFragment?.setScrollable(true)
                    aboutUserFragment?.clearTags()
                    aboutUserFragment?.clearInstagram()
                    aboutUserFragment?.clearAbout()
                    aboutUserFragment?.clearBio()
                    aboutUserFragment?.clearFamily()
                    aboutUserFragment?.clearReligion()
                    aboutUserFragment?.clearMoreInfo()
                    aboutUserFragment?.clearSharedTraits()
                    aboutUserFragment?.clearPromptSharedTraits()
                    aboutUserFragment?.clearMoreOptions()
                    adPresenter.incSwipeCount()
                    swipeItem.potentialMatch?.let { checkMissedLikeIndicator(adIsShowing, it) }
                    checkQueueSize()
                }
            }
        }
    }

    /**
     * Releases a banner that was held back while an ad card was on top, then forgets the held URL.
     */
    private fun handleMissedLikeIndicatorAfterAd() {
        missedLikePhotoUrl?.let { url ->
            homeViewModel.addMissedLikePhotoUrl(url)
            showMissedLikeIndicator()
            missedLikePhotoUrl = null
        }
    }

    /**
     * Only profiles that had already liked the user count as missed likes. The photo is the
     * smallest URL of match.photo, falling back to the first entry in photos. If an ad is next,
     * the banner waits in missedLikePhotoUrl instead of showing.
     */
    private fun handleMissedLikeIndicator(willAdBeShownNext: Boolean, match: PotentialMatch) {
        if (match.hasLiked) {
            var url = ""
            match.photo?.let { photo ->
                photo.getSmallestUrl()?.let { photoUrl ->
                    url = photoUrl
                }
            } ?: run {
                val photos = match.photos
                if (photos.isNotEmpty()) {
                    photos.first()?.let { photo ->
                        photo.getSmallestUrl()?.let { photoUrl ->
                            url = photoUrl
                        }
                    }
                }
            }
            if (url.isNotEmpty()) homeViewModel.addMissedLikePhotoUrl(url)
            if (willAdBeShownNext) {
                missedLikePhotoUrl = url
            } else {
                showMissedLikeIndicator()
            }
        }
    }

    /**
     * Needs the feature on and premium known to be off (null premium skips it). Banners are
     * limited to one per 7 days by the stored date; a missing or unparseable date allows one.
     */
    private fun checkMissedLikeIndicator(willAdBeShownNext: Boolean, match: PotentialMatch) {
        if (missedLikeEnabled && premiumModel?.enabled == false) {
            val dateStr = pref.getString("missed_like_indicator_shown_date", null)
            var runIndicator = true
            dateStr?.let { date ->
                getDateFromString(date)?.let { date ->
                    runIndicator = date.wasXDaysAgoOrMore(7)
                }
            }
            if (runIndicator) {
                handleMissedLikeIndicator(willAdBeShownNext, match)
            }
        }
    }

    /**
     * The banner hides itself after 30,000 ms, and the shown date starts the next 7-day window.
     */
    private fun showMissedLikeIndicator() {
        Analytics.track("missed_like_banner_displayed", AnalyticsTrackerSelector.FIREBASE)
        homeViewModel.addMissedLikeIsVisible(true)
        Handler(Looper.getMainLooper()).postDelayed({ homeViewModel.addMissedLikeIsVisible(false) }, 30000L)
        val prefDate = Date()
        val editor = pref.edit()
        editor.putString("missed_like_indicator_shown_date", getStringFromDate(prefDate))
        editor.apply()
    }

    /**
     * Shared bookkeeping after every profile swipe. It counts the swipe for ads, checks missed
     * likes, records the id, drops the profile from the queue unless isUndoable, handles
     * double-take and out-of-profiles state, clears the about panel, refills and prefetches the
     * next card, and resets note, shared and comment state.
     */
    private fun doPostSwipe(lastLikedMatch: PotentialMatch?, isUndoable: Boolean, potentialMatchId: String?, isAdmirer: Boolean) {
        adPresenter.incSwipeCount()
        lastLikedMatch?.let { checkMissedLikeIndicator(adIsShowing, it) }
        lastLikedMatch?.let {
            if (isAdded && activity != null && activity!!.isRunning()) {
                // If the swiped profile is the one previewed in the chat list's liked-me slot,
                // that count is flagged for reload.
                val idIsEqual = chatListViewModel.likeMePreviewUserId.value?.let { idVal -> it.id == idVal } ?: false
                if (idIsEqual) {
                    chatListViewModel.setShouldReloadLikedMeCount(true)
                }
                swipedIds?.add(it.id ?: "")
                homeViewModel.setPotentialMatchesSwipedIds(swipedIds)
                // Removal is by equality, so the next card becomes index 0 only after this step;
                // the earlier code reads queuedMatches[0] as the card just swiped.
                if (!isUndoable && queuedMatches.contains(lastLikedMatch)) {
                    queuedMatches.remove(lastLikedMatch)
                    homeViewModel.setPotentialMatches(queuedMatches)
                }
                if (doubleTakesArray.contains(lastLikedMatch)) {
                    doubleTakesArray.remove(lastLikedMatch)
                }
                // A free double take replaced the out-of-profiles screen. Once every brought-back
                // profile has been swiped, that screen returns.
                if (oopShowingWhenFreeDoubleTakeHappened) {
                    if (doubleTakesArray.isEmpty()) {
                        oopShowingWhenFreeDoubleTakeHappened = false
                        showNormalOutOfProfiles()
                        Timber.i("Robin5678 doPostSwipe 1 out of profile showing")
                    }
                }
                // An admirer teaser covered the out-of-profiles screen; swiping it brings the
                // screen back immediately.
                if (oopShowingWhenAdmirerTeaserHappened) {
                    oopShowingWhenAdmirerTeaserHappened = false
                    showNormalOutOfProfiles()
                    Timber.i("Robin5678 doPostSwipe 2 out of profile showing")
                }
            }
        } ?: run {
            if (potentialMatchId != null) {
                swipedIds?.add(potentialMatchId)
                homeViewModel.setPotentialMatchesSwipedIds(swipedIds)
            }
        }

        aboutUserFragment?.clearTags()
        aboutUserFragment?.clearInstagram()
        aboutUserFragment?.clearAbout()
        aboutUserFragment?.clearBio()
        aboutUserFragment?.clearFamily()
        aboutUserFragment?.clearReligion()
        aboutUserFragment?.clearMoreInfo()
        aboutUserFragment?.clearSharedTraits()
        aboutUserFragment?.clearPromptSharedTraits()
        aboutUserFragment?.clearMoreOptions()
        swipeFragment?.setScrollable(true)
        checkQueueSize()
        // Details are preloaded for the new head so the about panel is ready before the user taps.
        if (queuedMatches.isNotEmpty()) {
            startNextProfileDetailFetch(queuedMatches[0])
        }
        // Undo becomes available after any swipe, while the button itself is re-enabled only in
        // swipe mode (enableSeeWhoLikesMe false).
        presenter.hasMoreUndosAvailable = true
        presenter.setSwipedOncePref()
        noteProfile = null
        sharedProfile = null
        resetNoteOpenedFromBooleans()
        if (isAdmirer) hideSheHeLikedYouText()
        currentComment = null
        enableUndoButton(false)
    }

    /**
     * For example, with 3 profiles left the next batch is requested; with 5 or more nothing
     * happens.
     */
    private fun checkQueueSize() {
        if (queuedMatches.size < LOW_QUEUE_VALUE) {
            fetchMoreMatches()
        }
    }















    /**
     * Runs on the UI thread. An empty batch checks the location and shows out-of-profiles
     * (deferred while an ad shows or the fragment is not running; skipped for paused users). Each
     * profile is then filtered and queued, and an empty queue afterwards shows out-of-profiles
     * again.
     */
    override fun handleGetPotentialMatchSuccess(body: List<PotentialMatch>) {
        activity?.runOnUiThread {
            when {
                body.isEmpty() -> {
                    Timber.i("infinityLoader: no more matches")
                    checkUserLocation()

                    if (adMobSwipeAdShowing) {
                        noMoreProfilesShouldShow = true
                    } else if (user?.paused != true) {
                        if (isAdded && activity?.isRunning() == true) {
                            openNormalOutOfProfiles()
                            Timber.i("Rowan1234 handleGetPotentialMatchSuccess 1 out of profile showing")
                        } else {
                            normalOutOfProfilesShouldShowOnAttach = true
                        }
                    }

                }
                else -> {
                    // A non-empty response allows checkUserLocation to retry a 0,0 location later.
                    locationResetAttempted = false
                    binding?.run {
                        outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility = View.GONE
                    }
                }
            }

            Timber.i("infinityLoader: Number of PotentialMatch Returned from Server: %s", body.size)
            val list = ArrayList<SwipeItem>()
            val sb = StringBuilder()

            // In ad-only mode each batch counts once toward ad pacing.
            if(adOnlyMode) {
                adPresenter.incSwipeCount()
            }

            body.forEach { potentialMatch ->
                if(potentialMatch.id.isNullOrEmpty()) {
                    Timber.e("null or empty id: ${potentialMatch.id} user name ${potentialMatch.firstName}")
                }
                var tempUserIdOfAd = potentialMatch.id

                // Profiles already on the stack, already swiped, or without photos are skipped.
                if (usedIds?.contains(tempUserIdOfAd) == true) {
                    Timber.i("Rowan1234 used ids contains $tempUserIdOfAd")
                    return@forEach
                }

                if (swipedIds?.contains(tempUserIdOfAd) == true) {
                    Timber.i("Rowan1234 swipe ids contains $tempUserIdOfAd")
                    return@forEach
                }

                if (potentialMatch.photos.isEmpty()) {
                    Timber.i("Rowan1234 match photo is empty for $tempUserIdOfAd")
                    return@forEach
                }

                if (sb.toString().isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(potentialMatch.id)

                Timber.d("%s%s%s", "quinn456: match: ", potentialMatch.firstName, potentialMatch.id)
                // A null id is recorded as an empty string, and the shared set is pushed to the
                // view model so it survives recreation.
                usedIds?.add(tempUserIdOfAd ?: "")
                if (isAdded && activity?.isRunning() == true) {
                    activity?.runOnUiThread {
                        homeViewModel.setPotentialMatchesUsedIds(usedIds)
                    }
                }
                list.add(presenter.getProfileSwipeItem(potentialMatch, null))
                queuedMatches.add(potentialMatch)
            }

            Timber.i("infinityLoader: Potential Matches User Ids: [%s]", sb.toString())
            // An empty queue covers both an empty response and a batch filtered down to nothing,
            // for example 3 returned profiles that are all already used.
            if (queuedMatches.isEmpty()) {
                if (adMobSwipeAdShowing) {
                    noMoreProfilesShouldShow = true
                } else if (user?.paused != true) {
                    if (isAdded && activity?.isRunning() == true) {
                        openNormalOutOfProfiles()
                        Timber.i("Rowan1234 handleGetPotentialMatchSuccess 2 out of profile showing")
                    } else {
                        normalOutOfProfilesShouldShowOnAttach = true
                    }
                }
                loadSharedProfileIfAppropriate("handleGetPotentialMatchSuccess")
            } else {
                Timber.i("infinityLoader: quedMatchesSize ${queuedMatches.size}")
                if (isAdded && activity?.isRunning() == true) {
                    activity?.runOnUiThread {
                        homeViewModel.setPotentialMatches(queuedMatches)
                        hideNormalOutOfProfiles()
                    }
                } else {
                    // When not running, the hide is deferred to onAttach, but the stack is still
                    // filled below.
                    normalOutOfProfilesShouldHideOnAttach = true
                }

                // New cards go to the end of the stack while the queue grows at its tail, so the
                // two stay aligned.
                swipeFragment?.addSwipeItems(list)
                val match = queuedMatches[0]

                // Details for the head are fetched even if the head did not change.
                Thread {
                    startNextProfileDetailFetch(match)
                }.start()

            }
        }
    }

    /**
     * Converts height from inches to centimeters (null counts as 0), marks this profile as the
     * current detail target, and fetches both users' interests and the match's prompts. A null
     * match drops the queue head and retries with the next one; for example, a queue of [A, B]
     * loses A and fetches B.
     */
    private fun startNextProfileDetailFetch(match: PotentialMatch?) {
        Timber.i("resurrect100: match: $match")
        if (match != null) {
            match.heightCm = inToCm(match.heightIn ?: 0)
            aboutUserFragment?.let { aboutUserFragment ->
                aboutUserFragment.activity?.let {
                    if (aboutUserFragment.isAdded) {
                        aboutUserFragment.isSameGender = match.gender == user?.gender
                        if (isAdded && activity?.isRunning() == true) {
                            activity?.runOnUiThread {
                                aboutUserFragment.setNoteButtonVisibility(false)
                            }
                        }
                    }
                }
            }

            // Results for any other id are discarded from now on.
            currentCallId = match.id
            // The previous combined request is disposed so its callback cannot fire for an old
            // card.
            tagCall?.dispose()
            tagCall =
                Observable.combineLatest(
                    tagRepo.getInterestsForUserRX(currentCallId ?: ""),
                    tagRepo.getInterestsForUserRX(signedInUserId),
                    BiFunction { matchInterests: Response<List<Interest>>, yourInterests: Response<List<Interest>> ->
                        Pair(matchInterests, yourInterests)
                    }
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getTagCallback(currentCallId ?: "", match))

            // A failed prompt request still passes an empty list, so the about panel receives the
            // user.
            Single.fromCallable {
                val listOfPrompts =
                    promptRepo.getUserPrompts(currentCallId ?: "")
                when (listOfPrompts) {
                    is Response.Success -> {
                        setPrompt(
                            match.id ?: "", listOfPrompts.data, match
                        )
                    }
                    else -> setPrompt(
                        match.id ?: "", emptyList(), match
                    )
                }
            }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe()
        } else {
            if(queuedMatches.isNotEmpty()) {
                queuedMatches.removeAt(0)
                homeViewModel.setPotentialMatches(queuedMatches)
            }
            if(queuedMatches.isNotEmpty()) {
                startNextProfileDetailFetch(queuedMatches[0])
            }
        }
        // A pending shared profile is loaded on top after every detail fetch, when the presenter
        // holds one.
        loadSharedProfileIfAppropriate("startNextProfileDetailFetch")
    }

    /**
     * If the match has no tags, both lists are empty. If the user's own tags are null, nothing is
     * set. Otherwise each match tag is compared case-insensitively by tag id; for example, match
     * tags a, b, c against yours B give matches [b] and misses [a, c].
     */
    private fun getTagCallback(
        matchId: String, match: PotentialMatch
    ): Consumer<Pair<Response<List<Interest>>, Response<List<Interest>>>> {
        return Consumer {
            val matchInterests = it.first
            val yourInterests = it.second
            val matchTags = matchInterests.data
            val yourTags = yourInterests.data

            if (matchTags == null || matchTags.isEmpty()) {
                setTagsAndSharedTraits(
                    matchId, Pair(ArrayList(), ArrayList()), match
                )
            } else if (yourTags != null) {
                val matches = ArrayList<Interest>()
                val misses = ArrayList<Interest>()
                // Are tags in match? If yes to a tag, add to matches.
                for (matchTag in matchTags) {
                    var found = false
                    for (yourTag in yourTags) {
                        if (matchTag.tagInterestId.equals(yourTag.tagInterestId, true)) {
                            found = true
                            break
                        }
                    }
                    if (found) {
                        matches.add(matchTag)
                    } else {
                        misses.add(matchTag)
                    }
                }
                setTagsAndSharedTraits(
                    matchId, Pair(matches, misses), match
                )
            }
        }
    }

    private fun setTagsAndSharedTraits(
        id: String, pair: Pair<ArrayList<Interest>, ArrayList<Interest>>, match: PotentialMatch
    ) {
        // A result for any profile but the current detail target is ignored.
        if (id == currentCallId) {

            aboutUserFragment?.activity?.let {
                if (aboutUserFragment?.isAdded == true) {
                    aboutUserFragment?.setTags(pair)
                }
            }
            swipeFragment?.let {
                if(it.isAdded && it.activity != null) {
                    it.setTagsAndSharedTraits(id, pair.first, getSharedTraits(match, user))
                }
            }
        }
    }

    private fun setPrompt(id: String, promptList: List<Prompt>, match: PotentialMatch) {
        // Stale prompt results are only logged.
        if (id == currentCallId) {
            Timber.e("rowanSharedProfile ${match.firstName} CURRENTCALLID $currentCallId ${match.firstName}'s id: ${match.id}")
            aboutUserFragment?.activity?.let {
                if (aboutUserFragment?.isAdded == true) {
                    aboutUserFragment?.setUser(match)
                    aboutUserFragment?.setAbout(promptList)
                }
            }
        } else {
            Timber.e("rowanSharedProfile ELSE ${match.firstName} CURRENTCALLID $id ${match.firstName}'s id: ${match.id}")
        }
    }

    /**
     * Clears both id filters. The view model copies are reset on the UI thread, and only while the
     * fragment is running.
     */
    private fun resetIds() {
        swipedIds?.clear()
        usedIds?.clear()
        if (isAdded && activity?.isRunning() == true) {
            activity?.runOnUiThread {
                homeViewModel.setPotentialMatchesSwipedIds(null)
                homeViewModel.setPotentialMatchesUsedIds(null)
            }
        }
    }

    /**
     * Does nothing unless shouldFetchPotentialMatches is true, and it never resets that flag
     * itself. A destroyed activity stops here. A running one clears and refetches; otherwise only
     * a pending shared profile is loaded.
     */
    private fun clearAndGetMatches() {
        if(shouldFetchPotentialMatches) {
            activity?.let {
                val isAdded = isAdded
                val isRunning = it.isRunning()

                if(it.isDestroyed) {
                    Timber.i( "infinityLoader: activity is destroyed")
                    return
                }

                if (isRunning) {
                    Timber.i( "infinityLoader: activity is started")
                    resetMatches()
                    fetchMoreMatches()
                } else {
                    Timber.i("infinityLoader: isRunning: $isRunning")
                    loadSharedProfileIfAppropriate("clearAndGetMatches")
                }

                if (!(isAdded && isRunning)) {
                    Timber.i("infinityLoader: frag not added at clearAndGetMatches. isAdded: $isAdded isRunning: $isRunning")
                } else {
                    Timber.i("infinityLoader: activity is added and running")
                }
            }
        } else {
            Timber.i("infinityLoader: shouldFetchPotentiallMatches is false")
        }
    }

    /**
     * Clears cached suggestions, the stack, the queue and double-take state on the UI thread,
     * ahead of the fetch that follows.
     */
    private fun resetMatches() {
        activity?.runOnUiThread {
            homeViewModel.setOOPSuggestions(null)
            binding?.notifyChange()

            swipeFragment?.clear()
            queuedMatches.clear()
            resetDoubleTake()
        }
    }









    /**
     * Known HTTP codes (400, 401, 403, 404, 500, 503) get a titled dialog; any other code shows no
     * dialog. Out-of-profiles is shown either way, or deferred until an ad closes.
     */
    override fun handleGetPotentialMatchFail(code: Int) {
        if (isAdded && activity != null && activity!!.isRunning()) {
            var title: String? = null
            var message: String? = null
            when (code) {
                400 -> {
                    title = getString(R.string.potential_matches_400_title)
                    message = getString(R.string.potential_matches_400_message)
                }
                401 -> {
                    title = getString(R.string.potential_matches_401_title)
                    message = getString(R.string.potential_matches_401_message)
                }
                403 -> {
                    title = getString(R.string.potential_matches_403_title)
                    message = getString(R.string.potential_matches_403_message)
                }
                404 -> {
                    title = getString(R.string.potential_matches_404_title)
                    message = getString(R.string.potential_matches_404_message)
                }
                500 -> {
                    title = getString(R.string.potential_matches_500_title)
                    message = getString(R.string.potential_matches_500_message)
                }
                503 -> {
                    title = getString(R.string.potential_matches_503_title)
                    message = getString(R.string.potential_matches_503_message)
                }
            }
            if (isAdded && activity != null && activity!!.isRunning()) {
                activity?.runOnUiThread {
                    if (!title.isNullOrEmpty() && !message.isNullOrEmpty() && context != null) {
                        val dialog = AlertDialog.Builder(
                            context!!,
                            R.style.MyDialogTheme
                        )
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(R.string.ok, null)
                            .create()
                        if (isAdded && activity != null && !activity!!.isFinishing) {
                            dialog.window?.setDefaultWindowInsets()
                            dialog.show()
                        }
                    }
                }
            }
            if (isAdded && activity != null && activity!!.isRunning()) {
                activity?.runOnUiThread {
                    if (adMobSwipeAdShowing) {
                        // Out of profiles is shown once the ad has exited
                        noMoreProfilesShouldShow = true
                    } else {
                        showNormalOutOfProfiles()
                        Timber.i("Anna1234 handleGetPotentialMatchFail out of profile showing")
                        prepScreenForAdMobAdExit()


                        //Bring the Out of Profiles Dark Fade layout and the top bar to the front
                        binding?.outOfProfilesInclude?.darkFadeLayout?.bringToFront()
                        binding?.topBar?.bringToFront()

                    }
                    loadSharedProfileIfAppropriate("handleGetPotentialMatchFail")
                }
            }
        }
    }

    /**
     * Results arrive in handleGetPotentialMatchSuccess or handleGetPotentialMatchFail.
     */
    fun fetchMoreMatches() {
        Timber.i("infinityLoader: fetch more matches about to be called")
        presenter.getPotentialMatches(signedInUserId)
    }



    override fun openSpecificDate(id: String) {
        datesMainViewModel.setDateId(id)
        openMutualDates()
    }

    override fun markAdShowing() {
        adIsShowing = true

    }

    /**
     * While an AdMob card is full screen, the top bar is hidden and swiping and like/dislike
     * overlays are disabled.
     */
    override fun prepScreenForAdMobAdEntrance() {
        adMobSwipeAdShowing = true
        binding?.topBar?.visibility = View.INVISIBLE
        swipeFragment?.setScrollable(false)
        swipeFragment?.hideLikeAndDislikeViews()
    }

    /**
     * Undoes the entrance state and shows an out-of-profiles screen that was deferred while the ad
     * was up.
     */
    override fun prepScreenForAdMobAdExit() {
        adMobSwipeAdShowing = false
        binding?.topBar?.visibility = View.VISIBLE
        swipeFragment?.showLikeAndDislikeViews()
        if (noMoreProfilesShouldShow) {
            noMoreProfilesShouldShow = false
            showNormalOutOfProfiles()
            Timber.i("Anna1234 prepScreenForAdMobAdExit out of profile showing")
            //Bring the Out of Profiles Dark Fade layout and the top bar to the front
            binding?.outOfProfilesInclude?.darkFadeLayout?.bringToFront()
            binding?.topBar?.bringToFront()
        }
    }

    override fun showRewardedAd() {
        adPresenter.showRewardAd()
    }

    /**
     * After a rewarded ad, out-of-profiles is hidden and remembered for doPostSwipe. The panel
     * closes at 200 ms and the double take runs at 500 ms.
     */
    override fun handleRewardReceived() {
        if (binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility == View.VISIBLE) {
            oopShowingWhenFreeDoubleTakeHappened = true
        }
        hideNormalOutOfProfiles()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ closeDoubleTakePanel() }, 200)
        handler.postDelayed({ sendDoubleTakeEvent() }, 500)
    }

    /**
     * A URL that cannot be opened is reported through the presenter's error path.
     */
    override fun showAdAction(ctaUrl: String) {
        context?.let {
            if (!openUrl(it, ctaUrl, null)) {
                presenter.onError(R.string.error_cant_open_url, null, "can't internal ad link")
            }
        }
    }

    /**
     * If the app link mentions one of three known social app package names and that app is
     * installed, the intent is restricted to that package and launched. Otherwise the CTA URL
     * opens instead. A null app link also uses the CTA URL.
     */
    override fun showDeepLink(ctaUrl: String, applinkUrl: String?) {
        val facebook = DeepLinkType.Facebook()
        val instagram = DeepLinkType.Instagram()
        val twitter = DeepLinkType.Twitter()

        var launchIntentAvailable = false

        val intent = Intent(Intent.ACTION_VIEW)
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(applinkUrl)
        }

        when {
            applinkUrl?.contains(facebook.packageName) == true -> {
                context?.let {
                    if (!verifySocialMediaIsInstalled(it, facebook.packageName)) {
                        showAdAction(ctaUrl)
                    } else {
                        intent.`package` = facebook.packageName
                        launchIntentAvailable = true
                    }
                }
            }
            applinkUrl?.contains(instagram.packageName) == true -> {
                context?.let {
                    if (!verifySocialMediaIsInstalled(it, instagram.packageName)) {
                        showAdAction(ctaUrl)
                    } else {
                        intent.`package` = instagram.packageName
                        launchIntentAvailable = true
                    }
                }
            }
            applinkUrl?.contains(twitter.packageName) == true -> {
                context?.let {
                    if (!verifySocialMediaIsInstalled(it, twitter.packageName)) {
                        showAdAction(ctaUrl)
                    } else {
                        intent.`package` = twitter.packageName
                        launchIntentAvailable = true
                    }
                }
            }
            else -> {
                showAdAction(ctaUrl)
            }
        }
        if (launchIntentAvailable) {
            startActivity(intent)
        }
    }

    override val adInteractor: AdInteractor
        get() = adPresenter

    /**
     * Index 0 puts the ad on screen now (ad-only mode or reward ads); index 1 places it right
     * after the current card.
     */
    override fun showAdNext(ad: Ad, isRewardAd: Boolean) {
        if (adOnlyMode || isRewardAd) {
            swipeFragment?.addAt(AdSwipeItem(ad, isRewardAd), 0)
        } else {
            swipeFragment?.addAt(AdSwipeItem(ad, isRewardAd), 1)
        }
    }

    /**
     * Hiding the undo button also hides the apply-filters button, while showUndoButton restores
     * only the undo button.
     */
    override fun hideUndoButton() {
        binding?.btnDoubleTake?.visibility = View.GONE
        binding?.applyFiltersButton?.visibility = View.GONE
    }

    override fun showUndoButton() {
        binding?.btnDoubleTake?.visibility = View.VISIBLE


    }

    /**
     * Only opened while the fragment is added and the activity running.
     */
    private fun openZeroLatLngActivity() {
        Timber.i("zero lat lng about to be shown")
        if (isAdded && activity != null && activity!!.isRunning()) {
            context?.let { startActivity(Intent(context, ZeroLatLngActivity::class.java)) }
        }
    }

    /**
     * The launcher retries the location request whatever the activity returns.
     */
    private fun onNoGpsPermissions() {
        context?.let {

            val intent = Intent(context, LocationPermissionActivity::class.java)
            locationPermissionActivityResultLauncher.launch(intent)
        }
    }

    /**
     * Runs on IO. A user stored at exactly 0,0 gets one location refresh, until
     * locationResetAttempted is cleared by a non-empty match batch.
     */
    private fun checkUserLocation() {
        Timber.i("Check user location called")
        Observable.fromCallable {
                val response = userRepo.getUserV2(signedInUserId)
                when {
                    response is Response.Success && response.data != null -> {
                        val user = response.data as User?
                        if (user != null &&
                            user.lat == 0.0f &&
                            user.lng == 0.0f &&
                            !locationResetAttempted
                        ) {
                            Timber.i("onResponse: UPDATELOCATION")
                            Timber.i("infinityLoader- checkUserLocation: make location api call about to be made")
                            locationResetAttempted = true
                            makeLocationApiCall()
                        }
                    }
                    else -> {
                        Timber.i("getUser in checkUserLocation failed so the makeLocationApiCall was not called")

                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Granted permission, or a previously recorded rejection, avoids the system dialog. A
     * rejection that is still in force opens LocationPermissionActivity; otherwise the location
     * request goes ahead. Anything else asks the system for permission.
     */
    private fun checkLocationPermission() {
        Timber.i("checkLocationPermission called")
        context?.let {
            if ((ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED) || pref.getBoolean(
                    "permissionrejected",
                    false
                )
            ) {
                if (pref.getBoolean(
                        "permissionrejected",
                        false
                    ) && (ActivityCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                            )
                ) {
                    Timber.i("checkLocationPermission: Location permission rejected")
                    if (context != null) {

                        val intent = Intent(context, LocationPermissionActivity::class.java)
                        locationPermissionActivityResultLauncher.launch(intent)
                    }
                } else {
                    Timber.i("checkLocationPermission: user has granted location permission")
                    Timber.i("infinityLoader- checkLocationPermission: make location api call about to be made")
                    makeLocationApiCall()
                }
            } else {
                Timber.i("checkLocationPermission: Access fine location permission requested")
                grantLocationPermissionResultLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
        }
    }



    /**
     * Clears the rejection flag, then asks LocationHandler for an address. Statuses branch as
     * follows: failure, new location, same location, awaiting location, and anything else reloads
     * matches. Valid new locations update preferences; the countdown covers waiting with nothing
     * cached.
     */
    private fun makeLocationApiCall() {
        Timber.i("infinityLoader: Making location api call")
        val editor = pref.edit()
        editor.putBoolean("permissionrejected", false)
        editor.apply()


        var timerIsRunning = false
        // 3000 ms countdown with 1000 ms ticks. It starts only while awaiting a location with
        // nothing cached, opens ZeroLatLngActivity when it runs out, and is cancelled if a new
        // location arrives first. timerIsRunning is local to each call.
        val timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                openZeroLatLngActivity()
            }
        }
        val handler = LocationHandler()
        activity?.let { fragmentActivity ->
            handler.getAddress(fragmentActivity) { status ->
                val isNewLocation = status is LocationHandler.LocationStatus.NewLocation
                // For new or same locations, the dates tab check runs for the United States or
                // Canada. A populated ward hop location takes priority over the GPS location.
                if (isNewLocation || status is LocationHandler.LocationStatus.SameLocation){
                    val gpsLocation = userRepo.getCurrentGPSLocationFromCache()

                    //if the user has wardhop on then go with wardhop, otherwise go with gps location
                    val wardhopLocation = userRepo.getWardhopLocationFromCache()

                    if (wardhopLocation != null && wardhopLocation.isPopulated()) run {
                        if (isInUS(wardhopLocation) || isInCanada(wardhopLocation)){
                            checkIfSpeedDatingTabShouldShow()
                        }
                    } else if (isInUS(gpsLocation) || isInCanada(gpsLocation)) {
                        checkIfSpeedDatingTabShouldShow()
                    }
                }

                // A failure without permission sends the user to the permission screen. A failure
                // with permission offers one retry dialog, then goes to ZeroLatLngActivity.
                if (status is LocationHandler.LocationStatus.LocationFailed) {
                    if (isAdded) {
                        if(fragmentActivity.isRunning()){
                            val locationRetrievalPermission = ActivityCompat.checkSelfPermission(
                                fragmentActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )

                            if (locationRetrievalPermission != PackageManager.PERMISSION_GRANTED) {
                                //Permission is not granted, ask the user for it.
                                Timber.i("infinityLoader: Failed Location because location permission not granted")
                                if(!fragmentActivity.isDestroyed && isAdded){
                                    context?.let { context ->
                                        locationPermissionActivityResultLauncher.launch(
                                            Intent(context, LocationPermissionActivity::class.java))
                                    }
                                }

                            } else {
                                //Permission is granted and location retrieval failed, so we should offer to try again.
                                Timber.i("infinityLoader: Failed Location even though location permission has been granted")

                                if (!getLocationRetried) {
                                    getLocationRetried = true
                                    showGpsPullTryAgainDialog()
                                } else {
                                    openZeroLatLngActivity()
                                }
                            }
                        }
                    }
                } else if (isNewLocation){
                    if (timerIsRunning) {
                        timer.cancel()
                    }

                    val newLocationStatus = status as LocationHandler.LocationStatus.NewLocation


                    // A new location of exactly 0,0 counts as no fix. The first time a retry is
                    // offered; after that the preference update runs with the zero-location flag,
                    // which leads to ZeroLatLngActivity.
                    if (newLocationStatus.lat == 0.0f && newLocationStatus.lng == 0.0f) {
                        Timber.i("infinityLoader: 0 lat and lng received from New Location")
                        if (!getLocationRetried) {
                            getLocationRetried = true

                            showGpsPullTryAgainDialog()
                        } else {
                            onUserPrefsChanged(UserPrefsChangedEvent(true,
                                    false,
                                    null))
                        }
                    } else {
                        // With the user loaded, the new location is applied now; otherwise it is
                        // deferred to subscribeToUser through the flag.
                        Timber.i("infinityLoader: new valid location received")
                        user?.let {
                            Timber.i("infinityLoader: user not null")
                            showNewUsersMutualDatesIfAppropriate(it)
                            onNewLocation()
                            setSearchByCountryIfNewUserIsOutsideUS(it)
                        } ?: run {
                            Timber.i("infinityLoader: newLocationReceivedButNotConsumed")
                            newLocationReceivedButNotConsumed = true
                        }
                    }
                } else if (status is LocationHandler.LocationStatus.SameLocation) {
                    val sameLocationStatus = status as LocationHandler.LocationStatus.SameLocation

                    // Same-location results follow the same 0,0 rule but go straight to
                    // ZeroLatLngActivity after the retry.
                    if (sameLocationStatus.lat == 0.0f && sameLocationStatus.lng == 0.0f) {
                        Timber.i("infinityLoader: 0 lat and lng received from Same Location")
                        if (!getLocationRetried) {
                            getLocationRetried = true

                            showGpsPullTryAgainDialog()
                        } else {
                            openZeroLatLngActivity()
                        }
                    } else {
                        Timber.i("infinityLoader: same location clear and get matches about to be called")

                        // If matches were already loaded while awaiting the location, repeated
                        // same-location reports skip the reload. After the fifth skip (count above
                        // 4) the flag clears, so a later report reloads again.
                        if(!loadedPotentialsWhileAwaitingLocation){
                            clearAndGetMatches()
                        } else {
                            sameLocationCount++;
                            Timber.i("infinityLoader: same location clear and get matches was not called")
                            if(sameLocationCount > 4){
                                loadedPotentialsWhileAwaitingLocation = false

                                Timber.i("infinityLoader: same location reset bool")
                            }
                        }
                    }
                }else if(status is LocationHandler.LocationStatus.AwaitingLocation){
                    // While awaiting, a populated GPS or ward hop cache is enough to load matches,
                    // but only if the view model holds none yet.
                    val gpsLocation = userRepo.getCurrentGPSLocationFromCache()

                    //if the user has wardhop on then go with wardhop, otherwise go with gps location
                    val wardhopLocation = userRepo.getWardhopLocationFromCache()

                    if (gpsLocation.isPopulated() || (wardhopLocation != null && wardhopLocation.isPopulated())){
                        Timber.i("infinityLoader: awaiting location, location is populated in cache")
                        val homeViewModelPotentialMatches = homeViewModel.potentialMatches.value
                        if (homeViewModelPotentialMatches == null || homeViewModelPotentialMatches.isEmpty()){
                            Timber.i("infinityLoader: awaiting location, there are no potential matches on the view model")
                            //there are no matches yet
                            clearAndGetMatches()
                            loadedPotentialsWhileAwaitingLocation = true;
                        } else {
                            Timber.i("infinityLoader: awaiting location, there are potential matches on the view model")
                        }
                    }
                    else {
                        // With nothing cached, the countdown starts; ZeroLatLngActivity follows
                        // unless a new location cancels it.
                        timer.start()
                        timerIsRunning = true
                        Timber.i("infinityLoader: awaiting location, location is not populated in cache")
                    }
                } else {
                    Timber.i("infinityLoader: else clearandget matches")
                    clearAndGetMatches()
                }
            }
        }


    }

    /**
     * Only NEW and PENDING accounts post NewLocationEvent.
     */
    private fun showNewUsersMutualDatesIfAppropriate(it: User) {
        if (
            (it.acctStatusId != AccountStatusEnum.NEW.num) &&
            (it.acctStatusId != AccountStatusEnum.PENDING.num)
            ){
            return
        }
        OttoBus.getInstance().post(NewLocationEvent())
    }

    /**
     * With ward hop active, the location does not change the search area, so only the queue
     * reloads. Otherwise preferences are rebuilt from the new location (second flag true) and date
     * options are refetched.
     */
    fun onNewLocation() {
        Timber.i("infinityLoader: onNewLocation")
        if (premiumModel?.wardHop == true){
            Timber.i("infinityLoader: onNewLocation, clearAndGetMatches about to be called")
            clearAndGetMatches()
        } else {
            Timber.i("infinityLoader: onNewLocation, user prefs changed about to be called")
            onUserPrefsChanged(UserPrefsChangedEvent(false,
                    true,
                    null))
            presenter.resetDates()
            presenter.getDateOptions()
        }
    }

    /**
     * Runs once for NEW or PENDING accounts whose cached country code is not "US". A code of "CA"
     * turns search by country on, while "US" leaves it off. The done flag is written only in the
     * updateFilters callback.
     */
    private fun setSearchByCountryIfNewUserIsOutsideUS(it: User) {
        if ((it.acctStatusId != AccountStatusEnum.NEW.num) && (it.acctStatusId != AccountStatusEnum.PENDING.num)){
            return
        }
        val searchByCountryShouldBeSet = !pref.getBoolean(
            "search_by_country_set_after_onboarding", false)
                && simpleUserInteracor.getCurrentGPSLocationFromCache().countryCode != "US"
        if(  searchByCountryShouldBeSet){
            turnOnSearchByCountry()
            presenter.updateFilters(false, null) {
                val editor = pref.edit()
                editor.putBoolean("search_by_country_set_after_onboarding", true)
                editor.apply()
            }
        }
    }

    /**
     * Non-cancelable dialog: Try again repeats the location request, and Cancel opens
     * ZeroLatLngActivity.
     */
    private fun showGpsPullTryAgainDialog(){
        if (isAdded){
            activity?.let { hostActivity ->
                if (!hostActivity.isFinishing){
                    context?.let { context ->
                        val builder = AlertDialog.Builder(context, com.prilaren.R.style.MyDialogTheme).create()
                        builder.setTitle(getString(com.prilaren.R.string.zero_lat_lng_alert_title))
                        builder.setMessage(getString(com.prilaren.R.string.zero_lat_lng_alert_message))
                        builder.setCancelable(false)
                        builder.setCanceledOnTouchOutside(false)
                        builder.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            getString(com.prilaren.R.string.try_again),
                            DialogInterface.OnClickListener { dialog, which ->
                                Timber.i("infinityLoader- showGpsPullTryAgainDialog else: make location api call about to be made")
                                makeLocationApiCall()
                            })
                        builder.setButton(
                            AlertDialog.BUTTON_NEGATIVE,
                            getString(com.prilaren.R.string.actions_cancel),
                            DialogInterface.OnClickListener { dialog, which ->
                                openZeroLatLngActivity()
                            })
                        if (isAdded && activity?.isFinishing == false){
                            val window = builder.window
                            window?.let { it.setDefaultWindowInsets()}
                            builder.show()
                            Timber.i("Zero lat lng entrance dialog was shown")
                        } else {
                            Timber.i("zero lat lng entrance dialog needed to show, but main is finishing so it can't be shown")
                        }
                    }
                }
            }
        }
    }


    override fun handlePauseUnpauseAccountFail(pauseModel: PauseAccountModel) {
        displayPauseUnPauseError(pauseModel.paused)
    }

    /**
     * Pausing empties the stack, queue and used ids and shows the pause layout. Unpausing fetches
     * matches and hides the pause and out-of-profiles layouts. UI changes need a running activity.
     */
    override fun handlePauseUnpauseAccountSuccess(pauseModel: PauseAccountModel) {
        if (pauseModel.paused) {
            if (isAdded){
                activity?.let {currentActivity ->
                    if (currentActivity.isRunning()) {
                        activity?.runOnUiThread {
                            swipeFragment?.clear()
                            queuedMatches.clear()
                            usedIds?.clear()
                            homeViewModel.setPotentialMatchesUsedIds(null)
                            showPauseLayout()
                            presenter.disableUndoButtons()
                        }
                    }
                }
            }
        } else {
            fetchMoreMatches()
            if (isAdded){
                activity?.let {currentActivity ->
                    if (currentActivity.isRunning()) {
                        activity?.runOnUiThread {
                            binding?.unpauseLayout?.visibility = View.GONE
                            binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility = View.GONE
                            presenter.enableUndoButtons()
                        }
                    }
                }
            }
        }
    }

    /**
     * The outcome comes back through handlePauseUnpauseAccountSuccess or
     * handlePauseUnpauseAccountFail.
     */
    private fun pauseUnpauseAccount(pauseValue: Boolean) {
        val pauseAccountModel = PauseAccountModel(pauseValue)
        presenter.pauseUnPauseAccount(pauseAccountModel)

    }

    private fun displayPauseUnPauseError(pause: Boolean) {
        if (pause) {
            presenter.onError(com.prilaren.R.string.error_pause_failed, null, null)
        } else {
            presenter.onError(com.prilaren.R.string.error_unpause_failed, null,
                    "Unpause account failed")
        }
    }

    override fun handleGetPromptsSuccess(promptList: List<Prompt>) {
        questions = promptList
    }

    private fun getPrompts(){
        presenter.getPrompts()
    }

    override fun handleNullVersion(version: Version) {
        if (version.oldestValidVersion == null) Timber.e("Version getOldestVersion is null")
        if (version.version == null) Timber.e("Version getVersion is null")

    }

    /**
     * When the stored app version differs from the fixed value in this method, the new value is
     * written to the user record on IO.
     */
    private fun checkUserAppVersion(userFromDb: User) {
        if ("1700408" != userFromDb.getAppVersion()) {
            Observable.fromCallable {
                userFromDb.setAppVersion(1700408L)
                val jobj = JsonObject()

                jobj.addString("app_version", userFromDb.getAppVersion())

                Timber.e("updateUserV2 HomeFragment checkUserAppVersion")

                userRepo.updateUserV2(signedInUserId, jobj)
            }.subscribeOn(Schedulers.io())
                    .subscribe()
        }
    }

    /**
     * Non-cancelable dialog whose button opens the store page for this app's package. It is shown
     * only while the activity is not finishing.
     */
    override fun forceUpdate() {
        val dialog = context?.let { ctx ->
            AlertDialog.Builder(ctx, com.prilaren.R.style.MyDialogTheme)
        }
        dialog?.setTitle(getString(com.prilaren.R.string.update_required_title))
        dialog?.setMessage(getString(com.prilaren.R.string.update_message))
        dialog?.setPositiveButton(getString(com.prilaren.R.string.update_now)) { dialog, _ ->
            startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity?.packageName)))
            dialog.dismiss()
        }
        dialog?.setCancelable(false)
        if (activity != null && !activity!!.isFinishing && isAdded) {
            dialog?.let { it.showAlertDialogWithDefaultInsets() }
        }
    }








    /**
     * Same store link as forceUpdate, but cancelable and with a Cancel button that does nothing.
     */
    override fun suggestUpdate() {
        context?.let { content ->
            val builder =
                AlertDialog.Builder(content, R.style.MyDialogTheme)
            builder.setTitle(getString(R.string.update_required_title))
            val self = this
            builder.setPositiveButton(getString(R.string.update_now)) { dialog, _ ->
                self.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${self.activity?.packageName}")
                    ))
                dialog.dismiss()
            }
            builder.setNegativeButton(getString(R.string.actions_cancel)) { _, _ ->
                // do nothing
            }
            builder.setCancelable(true)

            activity?.let {
                if (!it.isFinishing && isAdded) {
                        builder.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    /**
     * Disabling dims the button to half opacity; both methods apply only in swipe mode
     * (enableSeeWhoLikesMe false).
     */
    override fun disableUndoButton(enableSeeWhoLikesMe: Boolean) {
        if (isAdded) {
            activity?.runOnUiThread {
                // only applies in swipe mode
                if (!enableSeeWhoLikesMe) {
                    binding?.btnDoubleTake?.alpha = 0.5F
                    binding?.btnDoubleTake?.isEnabled = false
                }
            }
        }
    }

    override fun enableUndoButton(enableSeeWhoLikesMe: Boolean) {
        if (isAdded) {
            activity?.let {
                if (it.isRunning()) {
                    activity?.runOnUiThread {
                        // only applies in swipe mode
                        if (!enableSeeWhoLikesMe) {
                            binding?.btnDoubleTake?.alpha = 1F
                            binding?.btnDoubleTake?.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the double take state.
     * When [shouldUpdateQueuedMatches] is set, the double-taken matches are
     * also removed from the queue so they are not shown again.
     */
    fun resetDoubleTake(shouldUpdateQueuedMatches: Boolean = false) {
        // Clearing the connection map means a previously swiped profile gets a new connection
        // request the next time. Clearing lastMatch makes hasLastMatch false until the next swipe.
        if (shouldUpdateQueuedMatches) {
            queuedMatches.removeAll(doubleTakesArray)
            homeViewModel.setPotentialMatches(queuedMatches)
        }
        presenter.lastMatch = null
        presenter.lastSwipeMatchUserId = null
        presenter.clearConnectionMap()
        doubleTakesArray.clear()
    }





    /**
     * Adds the match to the You Liked list,
     * or to the cache if the grid isn't loaded yet.
     */

    private fun addYouLikedPotentialMatch(potentialMatch: PotentialMatch,
                                          comment: Comment?,
    ) {
        // Needs a running activity. Before the You Liked grid loads, the match only goes into the
        // presenter's cache. After that, an existing entry is replaced only when the comment
        // changed, a new entry goes to the top, and the comment cache keeps one comment per
        // commentee id.
        if (isAdded) {
            activity?.let {
                if (it.isRunning()) {
                    if (youLikedViewModel.gridState.value == null) {
                        presenter.addToYouLikedCache(potentialMatch)
                    } else {
                        val list = youLikedViewModel.swlmList.value?.value?.toArrayList()
                        if (list != null) {
                            val item = list.firstOrNull { item ->
                                item is FullAdmirerItem && item.admirer?.id == potentialMatch.id
                            } as? FullAdmirerItem
                            val commentCache: List<Comment>

                            if (item != null) {
                                // If they're already in list make sure comment is set
                                val admirer = item.admirer
                                val itemComment = admirer?.comments?.firstOrNull()
                                // An unchanged or null comment leaves the existing entry as it is.
                                if (comment != null && comment != itemComment) {
                                    val index = list.indexOf(item)
                                    list.remove(item)

                                    list.add(index, FullAdmirerItem(admirer = potentialMatch))

                                    // add to list
                                    youLikedViewModel.addList(list)

                                    // Any older comment for the same commentee is replaced, so the
                                    // cache holds at most one per person.
                                    commentCache = youLikedViewModel.commentsHashMap.value?.value
                                        ?.toArrayList()
                                        ?.let { cache ->
                                            cache.firstOrNull { it.commenteeId == comment.commenteeId }
                                                ?.let { old ->
                                                    cache.remove(old)
                                                }
                                            cache.add(comment)
                                            youLikedViewModel.addCommentHashMap(cache)
                                            cache
                                        } ?: emptyList()


                                    val currentState = youLikedViewModel.gridState.value?.value
                                    val newState = if (commentCache.isNotEmpty()) {
                                        currentState?.copy(fullListOfNotesAndBoosts = commentCache)?.let{
                                            it.copy(swlmListStateList = list)
                                        }
                                    } else {
                                        currentState?.copy(swlmListStateList = list)
                                    }
                                    if (newState != null) {
                                        youLikedViewModel.addState(newState)
                                    }
                                }
                            } else {
                                // newly added
                                list.add(0, FullAdmirerItem(admirer = potentialMatch))
                                // A new admirer is inserted at index 0, so the most recent like is
                                // listed first.
                                youLikedViewModel.addList(list)
                                val newComments = comment?.let{ newComment ->
                                    youLikedViewModel.commentsHashMap.value?.value
                                        ?.toArrayList()?.let { cache ->
                                            cache.firstOrNull { it.commenteeId == newComment.commenteeId }
                                                ?.let { old ->
                                                    cache.remove(old)
                                                }
                                            cache.add(newComment)
                                            youLikedViewModel.addCommentHashMap(cache)
                                            cache
                                        } ?: emptyList()
                                } ?: emptyList()

                                val currentState = youLikedViewModel.gridState.value?.value
                                val stateWithComments = if (newComments.isNotEmpty()) {
                                    currentState?.copy(fullListOfNotesAndBoosts = newComments)
                                } else {
                                    currentState
                                }
                                // With exactly one entry, an explanation row is appended after it;
                                // for example, the first like of a session adds the "showing most
                                // recent" row.
                                if (list.size == 1) {
                                    list.add(ExplanationItem(
                                        titleSubtitleItem = TitleSubtitleItem(
                                            onClickPresent = true,
                                            titleId = R.string.you_liked_showing_most_recent,
                                            subtitleId = R.string.you_liked_want_to_see_more
                                        )
                                    ))
                                }
                                val newState = stateWithComments?.copy(swlmListStateList = list, outOfProfilesIsVisible = false)

                                if (newState != null) {
                                    youLikedViewModel.addState(newState)
                                }
                                youLikedViewModel.addOutOfProfilesIsVisible(false)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Before the grid loads, only the presenter cache is updated. Otherwise the admirer is
     * removed, and an empty list switches the grid to its out-of-profiles state.
     */
    private fun removeYouLikedPotentialMatch(potentialMatch: PotentialMatch) {
        if (youLikedViewModel.gridState.value == null) {
            presenter.removeFromYouLikedCache(potentialMatch)
        } else {
            val list = youLikedViewModel.swlmList.value?.value?.toArrayList()

            if (list != null) {
                val item = list.firstOrNull { item ->
                    item is FullAdmirerItem && item.admirer?.id == potentialMatch.id
                }
                if (item != null) {
                    list.remove(item)
                    youLikedViewModel.addList(list)
                    youLikedViewModel.gridState.value?.value?.let {
                        val newState = it.copy(swlmListStateList = list, outOfProfilesIsVisible = list.isEmpty())
                        youLikedViewModel.addState(newState)
                    }
                    if (list.isEmpty()) {
                        youLikedViewModel.addOutOfProfilesIsVisible(true)
                    }
                }
            }
        }
    }


    /**
     * Brings the last match back to the top of the swipe stack.
     */
    private fun onDoubleTakeEvent(event: DoubleTakeEvent) {
        // Acts only on success with a last match. Any note or shared card is removed first. The
        // profile returns at the top of both the stack and the queue, keeps its liked state from
        // the connection map, and is tracked in doubleTakesArray.
        if (event.result == DoubleTakeEvent.STATUS.SUCCESS && hasLastMatch()) {
            removeNoteProfile()
            removeSharedProfile()
            presenter.lastMatch?.let{ _last->
                val connectionModel = ((presenter.connectionMap as Map<*, *>)[_last.id] as ConnectionModel?)
                // A profile with no recorded connection comes back as not liked.
                val liked = connectionModel?.liked ?: false
                swipeFragment?.addAt(presenter.getProfileSwipeItem(_last, liked), 0)
                doubleTakesArray.add(_last)
                queuedMatches.add(0, _last)
                homeViewModel.setPotentialMatches(queuedMatches)

                startNextProfileDetailFetch(queuedMatches[0])

                hideNormalOutOfProfiles()

                if (hasLastMatch()) {
                    Timber.i("%s, user id %s, was just brought back", _last.firstName, _last.id)
                }
                presenter.lastMatch = null
                // The premium flag picks which analytics event marks the double take.
                premiumModel?.let {
                    if (it.enabled == true) {
                        Analytics.track("premium_double_take_digested")
                    } else {
                        Analytics.track("ad_double_take_digested")
                    }
                }
                // Marks the presenter's last-swipe fetch finished. The undo button's "new" dot is
                // dismissed on the first double take.
                presenter.gettingLastSwipe = false
                if (presenter.isUndoButtonNew()) {
                    presenter.markUndoButtonClicked()
                    binding?.undoButtonNewIndicator?.newDot?.visibility = View.GONE
                }
            }
        }
    }

    override fun closeDoubleTakePanel() {
        doubleTakeBottomSheetBehavior?.close()
    }

    private fun openDoubleTakePanel() {
        binding?.doubleTakeContainer?.visibility = View.VISIBLE
        binding?.doubleTakeScroll?.let { _scrollView ->
            doubleTakeBottomSheetBehavior?.open(_scrollView)
        }

    }

    /**
     * Premium users undo directly, or fetch the last swipe first when none is held. Non-premium
     * users get the panel. Before premium data loads, taps do nothing.
     */
    private fun setUpDoubleTake() {
        binding?.btnDoubleTake?.setOnClickListener {
            premiumModel?.let {
                if (it.enabled == true) {
                    if (hasLastMatch()) {
                        sendDoubleTakeEvent()
                    } else {
                        presenter.getLastSwipeAndDoubleTake()
                    }
                } else {
                    openDoubleTakePanel()
                }
            }
        }
    }

    private fun onDoubleTakeInSeeWhoLikesMeMode() {
        if (hasLastMatch()) {
            sendDoubleTakeEvent()
        } else {
            presenter.getLastSwipeAndDoubleTake()
        }
    }

    override fun hasLastMatch(): Boolean {
        return presenter.hasLastMatch()
    }

    /**
     * Shows the loader before asking the presenter for the last swipe and an ad.
     */
    override fun getLastSwipeAndShowAd() {
        showFreeDoubleTakeLoader()
        presenter.getLastSwipeAndShowAd()
    }

    override fun sendDoubleTakeEvent() {
        onDoubleTakeEvent(DoubleTakeEvent(DoubleTakeEvent.STATUS.SUCCESS))
    }



    /**
     * Fades in over 300 ms, and only from GONE, so repeated calls do not restart the animation.
     */
    override fun showFreeDoubleTakeLoader() {
        val binding: FragmentHomeBinding? = binding
        if (binding != null) {
            val container: View = binding.freeDoubleTakeLoader
            if (container.getVisibility() == View.GONE) {
                container.alpha = 0f
                container.visibility = View.VISIBLE
                container.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            animation.removeAllListeners()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    .start()
            }
        }
    }

    /**
     * Fades out over 300 ms and only then becomes GONE, so it stays clickable during the fade.
     */
    override fun hideFreeDoubleTakeLoader() {
        val binding: FragmentHomeBinding = binding ?: return
        val container: View = binding.freeDoubleTakeLoader
        container.animate()
            .alpha(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding?.freeDoubleTakeLoader?.visibility = View.GONE
                    animation.removeAllListeners()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    /**
     * When a teaser is dismissed, details load for the card underneath it.
     */
    override fun onAdmirerTeaserDismissal(swipeItem: SwipeItem) {
        if (swipeItem is ProfileSwipeItem) {
            startNextProfileDetailFetch(swipeItem.potentialMatch)
        }
    }

    /**
     * If out-of-profiles is showing, the teaser goes on top, the screen is hidden and a flag is
     * set so doPostSwipe restores the screen afterwards. Otherwise the teaser goes in at index 1,
     * after the current card.
     */
    override fun showSeeWhoLikesMeTeaserNext(profileSwipeItem: ProfileSwipeItem) {
        val homeFragmentBinding: FragmentHomeBinding? = binding
        if (homeFragmentBinding != null) {
            val normalOutOfProfilesView: View = homeFragmentBinding.outOfProfilesInclude.noMoreProfilesLayoutRoot
            if (normalOutOfProfilesView.visibility == View.VISIBLE) {
                if (swipeFragment != null) {
                    swipeFragment!!.addAt(profileSwipeItem, 0)
                }
                hideNormalOutOfProfiles()
                oopShowingWhenAdmirerTeaserHappened = true
                return
            }
        }
        if (swipeFragment != null) {
            swipeFragment!!.addAt(profileSwipeItem, 1)
        }
    }

    private fun hideSheHeLikedYouText() {
        val homeFragmentBinding: FragmentHomeBinding = binding ?: return
        homeFragmentBinding.mutualTopLogo.setVisibility(View.INVISIBLE)
    }

    /**
     * The paywall opens on the See Who Likes Me slide without the new-task flag.
     */
    private fun showPaywallAfterSeeWhoLikesMeTeaser() {
        val slideTitle: String = resources.getString(R.string.see_who_likes_me)
        showPaywallMain(slideTitle, null, PaywallActivity.PaywallEntrance.admirers_teaser, false)
    }

    /**
     * Switches the suspension screen to the pending-review content and wires Contact support. The
     * button does nothing until both user and context exist.
     */
    private fun showPendingReviewScreen() {
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread(Runnable {
                binding?.suspendedScreen?.takeActionTopContentInclude?.suspendedTakeActionTopContent?.visibility =
                    View.GONE
                binding?.suspendedScreen?.takeActionBottomContentInclude?.suspendedTakeActionBottomContent?.visibility =
                    View.GONE
                binding?.suspendedScreen?.pendingReviewBottomContentInclude?.suspendedPendingReviewBottomContent?.visibility =
                    View.VISIBLE
                binding?.suspendedScreen?.pendingReviewTopContentInclude?.suspendedPendingReviewTopContent?.visibility =
                    View.VISIBLE
                binding?.suspendedScreen?.pendingReviewBottomContentInclude?.contactSupportButton?.setOnClickListener { view ->
                    val thisUser: User = user ?: return@setOnClickListener
                    val thisContext: Context = context ?: return@setOnClickListener
                    melviNiaHandler.showBeaconHelp(
                        premiumModel?.enabled ?: false,
                        thisUser.toSimpleUser(),
                        thisContext,
                        false,
                        "Help",
                        null,
                        true,
                        getListOfPrilaRenFAQArticleIds(),
                        childFragmentManager
                    )
                }
            })
        }
    }

    //HomeFragment#getSuspension web service call
    fun makeGetSuspensionRequest() {
        // Runs on IO. The first suspension is used: it is published to the view model and shown.
        // An empty list clears suspension state and hides the screen. Any failure shows an alert
        // with a retry.
        Observable.fromCallable(Callable<Any> {
            val response: Response<List<Suspension>> = suspensionNotificationRepo.getSuspension()
            if (response is Response.Success) {
                val suspensionList = response.data
                if (!suspensionList.isEmpty()) {
                    suspension = suspensionList[0]
                    if (isAdded) {
                        activity?.let { activity ->
                            if (activity.isRunning()) {
                                getActivity()?.runOnUiThread(Runnable {
                                    homeViewModel.setSuspension(suspension)
                                })
                            }
                        }
                    }
                    if (suspension != null) {
                        showSuspensionScreen(suspension!!)
                    } else {
                        if (isAdded) {
                            activity?.let { activity ->
                                if (activity.isRunning()) {
                                    getActivity()?.runOnUiThread(Runnable {
                                        seeWhoLikesMeViewModel.setIsSuspended(false)
                                        chatListViewModel.setChatDisabled(false)
                                    })
                                }
                            }
                        }
                    }
                } else {
                    if (isAdded) {
                        activity?.let { activity ->
                            if (activity.isRunning()) {
                                getActivity()?.runOnUiThread(Runnable {
                                    homeViewModel.setSuspension(null)
                                    seeWhoLikesMeViewModel.setIsSuspended(false)
                                    if (isAdded) {
                                        chatListViewModel.setChatDisabled(false)
                                    }
                                })
                            }
                        }
                    }
                    hideSuspensionScreen()
                }
            } else {
                showGetSuspensionFailedAlert()
            }
            Any()
        })
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Reported through the presenter's error path.
     */
    private fun showCantOpenLinkError() {
        presenter.onError(R.string.error_cant_open_url, null, "can't open community standards link on suspension screen")
    }







    // Timed suspensions show the frozen content with a countdown; other suspensions show the
    // take-action content, or the pending review screen if a re-review was already requested.
    private fun showSuspensionScreen(suspension: Suspension) {
        // Suspensions of UNKNOWN type are ignored entirely. Every UI step below is separately
        // guarded and posted to the UI thread.
        if (suspension.type != SuspensionType.UNKNOWN) {

            if (isAdded && activity != null && activity?.isRunning() == true)
                activity?.runOnUiThread {
                    seeWhoLikesMeViewModel.setIsSuspended(true)
                }

            if (isAdded && activity != null && activity?.isRunning() == true)
                activity?.runOnUiThread {
                    setTopBarV3Grey()
                    presenter.disableUndoButtons()
                    binding?.suspendedScreen?.root?.visibility = View.VISIBLE
                    hideSwipeFragment()
                }

            if (isAdded && activity != null && activity?.isRunning() == true)
                activity?.runOnUiThread {
                    chatListViewModel.setChatDisabled(suspension.disableChat)
            }

            // Timed suspensions show the frozen content with support and community-standards
            // buttons plus a countdown to the expiration.
            if (suspension.type == SuspensionType.TIMED) {
                if (isAdded && activity != null && activity?.isRunning() == true)
                    activity?.runOnUiThread {
                        binding?.suspendedScreen?.takeActionTopContentInclude?.suspendedTakeActionTopContent?.visibility = View.GONE
                        binding?.suspendedScreen?.takeActionBottomContentInclude?.suspendedTakeActionBottomContent?.visibility = View.GONE
                        binding?.suspendedScreen?.frozenTopContentInclude?.suspendedFrozenTopContent?.visibility = View.VISIBLE
                        binding?.suspendedScreen?.frozenBottomContentInclude?.suspendedFrozenBottomContent?.visibility = View.VISIBLE
                        binding?.suspendedScreen?.pendingReviewBottomContentInclude?.suspendedPendingReviewBottomContent?.visibility = View.GONE
                        binding?.suspendedScreen?.pendingReviewTopContentInclude?.suspendedPendingReviewTopContent?.visibility = View.GONE

                        binding?.suspendedScreen?.frozenBottomContentInclude?.contactSupportButton2?.setOnClickListener{
                            // From suspension, within suspension screen
                            val thisUser = user
                            if (null == thisUser || null == context)
                                return@setOnClickListener

                            melviNiaHandler.showBeaconHelp(
                                premiumModel?.enabled ?: false,
                                thisUser.toSimpleUser(),
                                context!!,
                                false,
                                "Help",
                                null,
                                true,
                                listOfPrilaRenFAQArticleIds,
                                childFragmentManager)

                        }

                        binding?.suspendedScreen?.frozenBottomContentInclude?.communityStandards?.setOnClickListener {

                            // The error is shown only when a context exists and the link fails to
                            // open.
                            if (null == context || context?.let { openUrl(it, C.socialMediaLinks.communityStandards, "community_standards_visited") } == true)
                                return@setOnClickListener

                            showCantOpenLinkError()

                        }
                        binding?.suspendedScreen?.frozenTopContentInclude?.suspendedFrozenMessage?.text = suspension.message
                        binding?.suspendedScreen?.frozenTopContentInclude?.suspendedFrozenMessage?.let{ Linkify.addLinks(it, Linkify.WEB_URLS) }
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        // Milliseconds left until expiration; for example, 90 minutes left gives
                        // 5,400,000 ms for SuspensionCountdownTimer. An unparseable expiration
                        // starts no countdown.
                        getDateFromString(suspension.suspensionExpiration)?.let {
                            val expiryInMillis = TimeUnit.MILLISECONDS.toMillis(it.time - Date().time)
                            SuspensionCountdownTimer(expiryInMillis, this@HomeFragment, it).start()
                        }
                    }
            } else {

                if (isAdded && activity != null && activity?.isRunning() == true)
                    activity?.runOnUiThread {
                        binding?.suspendedScreen?.takeActionTopContentInclude?.suspendedTakeActionTopContent?.visibility = View.VISIBLE
                        binding?.suspendedScreen?.takeActionBottomContentInclude?.suspendedTakeActionBottomContent?.visibility = View.VISIBLE
                        binding?.suspendedScreen?.frozenTopContentInclude?.suspendedFrozenTopContent?.visibility = View.GONE
                        binding?.suspendedScreen?.frozenBottomContentInclude?.suspendedFrozenBottomContent?.visibility = View.GONE
                        binding?.suspendedScreen?.pendingReviewBottomContentInclude?.suspendedPendingReviewBottomContent?.visibility = View.GONE
                        binding?.suspendedScreen?.pendingReviewTopContentInclude?.suspendedPendingReviewTopContent?.visibility = View.GONE
                        // A suspension already under review shows the pending content; otherwise
                        // the user must tick the checkbox before the take-action button is
                        // enabled.
                        if (suspension.status == SuspensionStatus.PENDING_REVIEW) {
                            showPendingReviewScreen()
                        } else {
                            binding?.suspendedScreen?.takeActionTopContentInclude?.suspendedTakeActionMessage?.setText(suspension.message)
                            binding?.suspendedScreen?.takeActionTopContentInclude?.suspendedTakeActionMessage?.let { Linkify.addLinks(it, Linkify.WEB_URLS) }
                            binding?.suspendedScreen?.takeActionBottomContentInclude?.takeActionButton?.isEnabled = false
                            binding?.suspendedScreen?.takeActionTopContentInclude?.checkBox?.setOnCheckedChangeListener { _, b ->
                                binding?.suspendedScreen?.takeActionBottomContentInclude?.takeActionButton?.isEnabled =
                                    b
                            }

                            binding?.suspendedScreen?.takeActionBottomContentInclude?.takeActionButton?.setOnClickListener {
                                // Submitting requests a re-review on IO; success switches to the
                                // pending-review screen, and failure shows an error.
                                val reReviewRequest = ReReviewRequest(suspension.id, signedInUserId.toInt())
                                Observable.fromCallable {
                                    val result = suspensionNotificationRepo.reReview(suspension.id, reReviewRequest)
                                    if (result is Response.Success
                                        && result.data != null
                                    ) {
                                        showPendingReviewScreen()
                                    } else {
                                        showSubmitForReApprovalFailedAlert()
                                    }
                                    Any()
                                }
                                    .subscribeOn(Schedulers.io())
                                    .subscribe()
                            }
                        }
                    }
            }
        }
    }







    /**
     * Acts only if the suspension screen is visible. It restores the stack, clears the id filters,
     * reloads matches (subject to shouldFetchPotentialMatches), hides the screen and re-enables
     * undo.
     */
    private fun hideSuspensionScreen() {
        if (isAdded && activity?.let { it.isRunning() } == true) {
            activity?.runOnUiThread {
                if (binding?.suspendedScreen?.root?.visibility == View.VISIBLE) {

                    showSwipeFragment()
                    resetIds()
                    clearAndGetMatches()
                    binding?.suspendedScreen?.root?.visibility = View.GONE
                    setTopBarWhite()
                    presenter.enableUndoButtons()
                }
            }
        }
    }

    private fun showSubmitForReApprovalFailedAlert() {
        presenter.onError(R.string.suspension_reapproval_failed, null, null)
    }

    /**
     * Alert with Retry, which repeats the suspension request, and Cancel.
     */
    private fun showGetSuspensionFailedAlert() {
        if (isAdded && activity?.let { it.isRunning() } == true) {
            activity?.runOnUiThread {
                context?.let { context ->
                    val alertDialog = AlertDialog.Builder(context, R.style.MyDialogTheme)
                        .setTitle(resources.getString(R.string.suspended_take_action_title))
                        .setMessage(resources.getString(R.string.get_suspension_error_alert))
                        .setPositiveButton(R.string.actions_retry) { _: DialogInterface?, _: Int ->
                            makeGetSuspensionRequest()
                        }.setNegativeButton(R.string.actions_cancel, null)
                        .create()
                    val currentActivity: Activity? = activity
                    if (currentActivity != null && !currentActivity.isFinishing && isAdded) {
                        alertDialog.window?.let { window ->
                            window.setDefaultWindowInsets()
                        }
                        alertDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Copies the new location onto the cached user, invalidates the premium cache so the next
     * premium read is fresh, then forces a full reload with cleared id filters.
     */
    override fun handleWardhopSuccess(
        changeLocationModel: ChangeLocationModel,
        distance: Int,
    ) {
        this.user?.apply {
            country = changeLocationModel.country
            adminArea = changeLocationModel.admin_area
            countryCode = changeLocationModel.country_code
            location = changeLocationModel.location
            locality = changeLocationModel.locality
            lat = changeLocationModel.lat.toFloat()
            lng = changeLocationModel.lng.toFloat()
        }

        context?.let {
            Toast.makeText(
                it,
                getString(R.string.premium_travel_travel_success),
                Toast.LENGTH_SHORT
            ).show()
        }
        premiumRepo.invalidateCacheForUser(signedInUserId)
        shouldFetchPotentialMatches = true
        resetIds()
        clearAndGetMatches()
        this.user?.let { Analytics.track("oop_ward_hopped") }
    }

    override fun handleWardhopFail() {
        context?.let {
            Toast.makeText(
                it,
                getString(R.string.premium_travel_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Hides out-of-profiles, marks the queue stale and rebuilds preferences, tagging the change
     * with the suggestion type for analytics.
     */
    override fun triggerUserPrefChangedEvent(type: SuggestionType) {
        if (activity != null) {
            activity?.runOnUiThread {
                hideNormalOutOfProfiles()
            }
        }
        shouldFetchPotentialMatches = true
        onUserPrefsChanged(
            UserPrefsChangedEvent(
                false,
                false,
                type
            )
        )
    }

    /**
     * Shows out-of-profiles and resets the ad state on the UI thread, only while running.
     */
    private fun openNormalOutOfProfiles() {
        if (isAdded && activity?.let { it.isRunning() } == true) {
            activity?.runOnUiThread {
                showNormalOutOfProfiles()
                prepScreenForAdMobAdExit()
            }
        }
    }

    /**
     * With the new out-of-profiles test on, the Compose screen shows and the fade layer hides.
     * Otherwise the legacy layout fills its carousel from the cache or the presenter. Analytics
     * fire only when the legacy layout turns visible from GONE.
     */
    private fun showNormalOutOfProfiles() {
        val newOOPScreenAbTestEnabled = getNewOOPScreenAbTestEnabled(pref)
        if (newOOPScreenAbTestEnabled) {
            binding?.outOfProfilesRefreshed?.visibility = View.VISIBLE
            Analytics.track("out_of_profiles_shown")
            Analytics.track("out_of_profiles_shown", AnalyticsTrackerSelector.APPSFLYER)
            binding?.outOfProfilesInclude?.darkFadeLayout?.visibility = View.GONE
        } else {
            if (binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility == View.GONE) {
                val list = homeViewModel.oopSuggestions.value
                list?.let {
                    handleOopSuggestionList(list.toArrayList())
                } ?: presenter.getFilterSuggestionsList()
                binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility = View.VISIBLE
                binding?.outOfProfilesInclude?.darkFadeLayout?.visibility = View.GONE
                Analytics.track("out_of_profiles_shown")
                Analytics.track("out_of_profiles_shown", AnalyticsTrackerSelector.APPSFLYER)
            }
        }
    }

    /**
     * Hiding the legacy layout also clears the cached suggestions and the adapter, so the next
     * out-of-profiles screen requests a fresh list.
     */
    private fun hideNormalOutOfProfiles() {
        val newOOPScreenAbTestEnabled = getNewOOPScreenAbTestEnabled(pref)
        if (newOOPScreenAbTestEnabled) {
            binding?.outOfProfilesRefreshed?.visibility = View.GONE
            binding?.outOfProfilesInclude?.darkFadeLayout?.visibility = View.VISIBLE
        } else {
            binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility = View.GONE
            if (isAdded && activity?.let { it.isRunning() } == true) {
                activity?.runOnUiThread {
                    binding?.outOfProfilesInclude?.darkFadeLayout?.visibility = View.VISIBLE
                    homeViewModel.setOOPSuggestions(null)
                }
            }
            oopAdapter?.clear()
        }
    }

    /**
     * is100 selects the resurrect call; fromOop is passed through.
     */
    fun onResetMatchesEvent(event: ResetMatchesEvent) {
        if (event.is100) {
            presenter.onResurrect100(event.fromOop)
        } else {
            presenter.onResurrectAll(event.fromOop)
        }
    }

    override fun inviteFriend() {
        context?.let { shareApp(it) }
    }

    override fun openFilters() {
        navController.navigateSafe(
            HomeFragmentDirections.actionNavigationHomeToNavigationPreferences(true)
        )
    }

    /**
     * Search by country and a distance limit are exclusive here: enabling one turns the
     * distance-off flag to false.
     */
    private fun turnOnSearchByCountry() {
        presenter.user = presenter.user
                .copy(searchByCountry = true, isDistanceOff = false)
    }

    override fun handleOopSuggestionList(list: ArrayList<FilterSuggestion>) {
        list.let {
            homeViewModel.setOOPSuggestions(it)
            oopAdapter?.list = it
        }
    }

    override fun openChatListFromOop() {
        Analytics.track("oop_visit_matches")
        openChatList()
    }

    /**
     * With a location, this is a ward hop from a suggestion tile: distance -1 means search by
     * country, otherwise a radius. Without one, the first applicable option wins in this order:
     * country, world, distance, age range.
     */
    override fun triggerUserPrefChange(
        locationObj: LocationModal?,
        searchByCountry: Boolean,
        searchByWorld: Boolean,
        distance: Int,
        ageLow: Int,
        ageHigh: Int,
        type: SuggestionType,
    ) {
        homeViewModel.setOOPSuggestions(null)
        homeViewModel.setPotentialMatches(null)
        hideNormalOutOfProfiles()
        if (locationObj != null) {
            val locationString = getLocationString(locationObj)
            this.premiumModel = this.premiumModel?.copy(didConsumeTravel = true)
            this.user?.lat = locationObj.lat
            this.user?.lng = locationObj.lng
            this.user?.location = locationString
            // -1 asks for search by country instead of a radius.
            if (distance == -1) {
                turnOnSearchByCountry()
                presenter.updateFilters(false, null)
            } else {
                // Distances above 500 are remembered separately; the filter itself is capped at 500
                if (distance > 500) {
                    // Distances over 500 are kept in preferences while the radius is capped. For
                    // example, 800 stores 800 and sets 500 miles, while 300 stores -1 and sets 300
                    // miles.
                    pref.edit {
                        putInt(
                            "wardhop_special_distance_value",
                            distance
                        )
                    }
                } else {
                    pref.edit { putInt("wardhop_special_distance_value", -1) }
                }
                presenter.user = presenter.user.copy(
                        searchByCountry = false,
                        isDistanceOff = false,
                        searchRadiusMi = if (distance > 500) 500 else distance
                    )
                presenter.updateFilters(false, null)
            }
            val model = ChangeLocationModel(
                locationObj.lat.toDouble(),
                locationObj.lng.toDouble(),
                locationString,
                true,
                locationObj.locality,
                locationObj.adminArea,
                locationObj.countryFullName,
                locationObj.countryCode
            )
            this.user?.let {
                presenter.wardhopFromOOPTile(it, model, distance)
            }
        } else {
            if (searchByCountry) {
                turnOnSearchByCountry()
                presenter.updateFilters(true, type)
            } else if (searchByWorld) {
                presenter.user = presenter.user
                        .copy(searchByCountry = false, isDistanceOff = true)
                presenter.updateFilters(true, SuggestionType.SEARCH_BY_WORLD)
            } else if (distance > 0) {
                // In metric mode the suggested distance is in kilometers and is converted to miles
                // before saving.
                presenter.user = presenter.user
                        .copy(
                            searchByCountry = false,
                            isDistanceOff = false,
                            searchRadiusMi = if (useMetric) kmToMi(distance) else distance,
                        )
                presenter.updateFilters(true, type)
            } else if (ageLow > 0 && ageHigh > 0) {
                presenter.user = presenter.user.copy(
                        ageHigh = ageHigh,
                        ageLow = ageLow
                    )
                presenter.updateFilters(true, type)
            }
        }
    }

    /**
     * Clears cached state and hides out-of-profiles before asking the presenter to resurrect
     * profiles from the out-of-profiles screen.
     */
    override fun resetMatches(is100: Boolean) {
        homeViewModel.setOOPSuggestions(null)
        homeViewModel.setPotentialMatches(null)
        hideNormalOutOfProfiles()
        onResetMatchesEvent(ResetMatchesEvent(true, is100))
    }

    override fun openMutualDates() {
        navController.navigate(R.id.navigation_dates)
    }

    /**
     * Uses the result launcher, so a successful purchase immediately turns premium on for See Who
     * Likes Me.
     */
    override fun openPaywall(slide: String, paywallEntrance: PaywallActivity.PaywallEntrance) {
        context?.let {
            val intent = Intent(it, PaywallActivity::class.java)
            intent.putExtra("starting_side", slide)
            intent.putExtra("paywall_entrance", paywallEntrance)
            paywallResultLauncher.launch(intent)
        }
    }

    override fun showPaywall(startingSlide: String?, adUnitId: String?) {
        showPaywallMain(
            startingSlide, adUnitId,
            PaywallActivity.PaywallEntrance.internal_ad,
            true
        )
    }

    /**
     * Opens PaywallActivity without waiting for a result. The ad unit id is added only when
     * present, and the new-task flag only when requested.
     */
    private fun showPaywallMain(
        startingSlide: String?,
        adUnitId: String?,
        entrance: PaywallActivity.PaywallEntrance,
        flagNewTask: Boolean,
    ) {
        context?.let {
            Intent(it, PaywallActivity::class.java).apply {
                putExtra("starting_side", startingSlide)
                putExtra("paywall_entrance", entrance)
                adUnitId?.let { s -> putExtra("ad_unit_id", s) }
                if (flagNewTask) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(this)
            }
        }
    }







  /**
   * Renders presenter state only while the fragment is added and running. Loader changes apply
   * only when shouldChangeLoaderVisibility is set and the loader's current state differs. The undo
   * icon spins and the button is disabled while loading. Any pending dialog and the filter count
   * are applied each time.
   */
  override fun updateState(state: HomePresenter.State) {
    activity?.takeIf { isAdded && it.isRunning() }?.runOnUiThread {
      if (state.loaderVisibility == View.VISIBLE) {
        if (state.shouldChangeLoaderVisibility && swipeFragment?.loaderIsShowing() == false) {
          swipeFragment?.showLoader()
          presenter.turnOfShouldChangeLoaderVisibility()
          if (state.undoButtonShouldAnimate) {
            presenter.turnOffUndoButtonShouldAnimate()
            binding?.btnDoubleTakeImg?.setAnimation(undoButtonRotation)
            binding?.btnDoubleTakeImg?.startAnimation(undoButtonRotation)
            binding?.btnDoubleTake?.isEnabled = false
          }
        }
      } else {
        if (state.shouldChangeLoaderVisibility && swipeFragment?.loaderIsShowing() == true) {
          swipeFragment?.hideLoader()
          presenter.turnOfShouldChangeLoaderVisibility()
          // The rotation is not cut off mid-turn: at the next repeat, at most 700 ms later, the
          // animation clears and the button is enabled.
          binding?.btnDoubleTakeImg?.animation?.setAnimationListener(
              object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                // Stop the undo button rotation once the loader is gone
                override fun onAnimationRepeat(animation: Animation?) {
                  binding?.btnDoubleTakeImg?.clearAnimation()
                  binding?.btnDoubleTake?.isEnabled = true
                }
              }
          )
        }
      }

      state.dialog?.let { dialog ->
        showAlertDialog(dialog as com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog)
      }

      binding?.filtersCount?.visibility = state.filtersCountVisibility
      binding?.filtersCount?.text = state.filtersCount.toString()
    }
  }

  /**
   * Builds the dialog with the shared helper and shows it only while the activity is not finishing
   * and the fragment is added.
   */
  private fun showAlertDialog(alertDialog: com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog) {
    context?.let { context ->
      val alertDialogBuilder = getAlertDialogBuilder(context, alertDialog, -540, true)
      activity?.takeUnless { it.isFinishing }?.takeIf { isAdded }?.let {
        alertDialogBuilder.showAlertDialogWithDefaultInsets()
      }
    }
  }

  fun resetNoteOpenedFromBooleans() {
    noteOpenedFromArchive = false
    noteOpenedFromChat = false
  }

  /**
   * Assumes the note card is still the top card when this runs.
   */
  fun removeNoteProfile() {
    if (noteProfile != null) {
      noteProfile = null
      swipeFragment?.removeTopOfTheStackProfile()
    }
  }

  override fun openUrlString(urlString: String) {
    context?.let { context ->
      openUrl(context, urlString, null).takeIf { !it }?.let {
        presenter.onError(R.string.error_cant_open_url, null, null)
      }
    }
  }

  /**
   * Disposing the whole container also ends any other subscription held in it; a new one is
   * created before resubscribing.
   */
  override fun invalidatePremium() {
    premiumRepo.invalidateCacheForUser(signedInUserId)
    disposables?.dispose()
    disposables = CompositeDisposable()
    subscribeToPremiumData()
  }

  override fun onAirplaneClicked() {
    val dialogFragment = WardHopAlertDialogFragment()
    activity?.takeIf { isAdded && it.isRunning() }?.let {
      dialogFragment.show(it.supportFragmentManager, "wardhop_alert")
    }
  }

  override fun onClick() {
    handleMoreInfoVisibility()
  }

  /**
   * Toggles the about-user panel. Closing restores the top bar and the tab bar; opening hides the
   * tab bar, logs the tap and shows the panel.
   */
  fun handleMoreInfoVisibility() {
    when {
      isShowingMoreInfo -> {
        isShowingMoreInfo = false
        onMoreInfoStateChangedEvent(MoreInfoStateChangedEvent(true))
        hideMoreInfo()
        if (::mainInteractor.isInitialized) {
          mainInteractor.showTabBar()
        }
      }
      else -> {
        if (::mainInteractor.isInitialized) {
          mainInteractor.hideTabBar()
        }
        Analytics.track("more_info_tapped", AnalyticsTrackerSelector.FIREBASE)
        isShowingMoreInfo = true
        onMoreInfoStateChangedEvent(MoreInfoStateChangedEvent(false))
        showMoreInfo()
      }
    }
  }

  /**
   * The panel is closed first, and 300 ms later the unmatched or blocked card is auto-swiped away
   * as a dislike.
   */
  override fun finishUnmatchingOrBlocking() {
    if (isShowingMoreInfo) {
      handleMoreInfoVisibility()
    }
    Handler(Looper.getMainLooper())
        .postDelayed(
            { swipeFragment?.autoSwipeDown() },
            300L)
  }

  override fun reportUser(id: String, isMatched: Boolean) {
    handleMoreInfoVisibility()
    if (::mainInteractor.isInitialized) {
      mainInteractor.hideTabBar()
      mainInteractor.openReport(id, isMatched, false, false, null, false)
    }
  }

  /**
   * Runs on the UI thread while running. It replaces any shared card on screen, consumes
   * presenter.sharedProfile so it loads only once, puts a removable card on top and loads its
   * details.
   */
  private fun loadSharedProfile(potentialMatch: PotentialMatch, source: String) {
    activity?.takeIf { isAdded && it.isRunning() }?.runOnUiThread {
      // This checks if shared profile is currently on the screen and
      // removes it from the screen
      removeSharedProfile()
      sharedProfile = potentialMatch
      presenter.sharedProfile = null
      val profileToLoad = sharedProfile
      profileToLoad?.let { potentialProfile ->
        Timber.e("alexSharedProfile source $source")
        val profileSwipeItem = presenter.getProfileSwipeItem(potentialProfile, null)
        profileSwipeItem.setIsRemovable(true)
        swipeFragment?.addAt(profileSwipeItem, 0)
        startNextProfileDetailFetch(potentialProfile)
      }
      hideNormalOutOfProfiles()
    }
  }

  /**
   * Same-gender shared profiles open in the profile viewer instead of the swipe stack.
   */
  override fun loadSameGenderSharedProfileIntoViewProfile(userId: String, isOwnProfile: Boolean) {
    activity?.takeIf { isAdded && it.isRunning() }?.runOnUiThread {
      Analytics.track("profile_link_opened")

      navController.navigateSafe(HomeFragmentDirections.actionNavigationHomeToNavigationViewProfile(
              userId,
              isOwnProfile,
              false,
              true,
              "HomeFragment loadSameGenderSharedProfileIntoViewProfile",
              true,
              true)
      )
    }
  }

  fun removeSharedProfile() {
    if (sharedProfile != null) {
      sharedProfile = null
      swipeFragment?.removeTopOfTheStackProfile()
    }
  }

  /**
   * A pending shared profile is loaded at most once, because loadSharedProfile clears
   * presenter.sharedProfile.
   */
  private fun loadSharedProfileIfAppropriate(source: String) {
    if (presenter.sharedProfile != null) {
      Analytics.track("profile_link_opened")
      presenter.sharedProfile?.let {
        loadSharedProfile(it, source)
      }
    }
  }

  /**
   * Without a host interactor, neither the navigation bar nor the status bar changes.
   */
  private fun setAppearance(isLight: Boolean) {
    if (::mainInteractor.isInitialized) {
      mainInteractor.setLightNavView(isLight)
      if (isLight) {
        activity?.apply { this.setLightStatusBar() }
      } else {
        activity?.apply { this.setDarkStatusBar() }
      }
    }
  }

  override fun undoLastAction() {
    onDoubleTakeInSeeWhoLikesMeMode()
  }

  /**
   * Remembers the target so reopenCommentModal can show it again after a purchase, then delegates
   * the sheet to the host.
   */
  override fun openActionSheet(
      media: CommentModalMedia,
      gender: Gender,
      potentialMatch: PotentialMatch
  ) {
    currentComentee = potentialMatch
    currentCommentMedia = media
    if (::mainInteractor.isInitialized) {
      mainInteractor.openActionSheet(
          media,
          gender,
          ActionSheetState.POTENTIALS,
          null,
          potentialMatch,
          null)
    }
  }

  override fun openIGOrPromptMedia(url: String, isIgMedia: Boolean) {
    navController.navigateSafe(HomeFragmentDirections.actionNavigationHomeToNavigationMediaPreview(
            url,
            isIgMedia
        )
    )
  }

  override fun openPersonalInfo() {
    navController.navigateSafe(HomeFragmentDirections.actionNavigationHomeToNavigationPersonalInfo()
    )
  }

  override fun likeFromMoreInfo() {
    like()
  }

  /**
   * Closes the panel, then auto-swipes up 500 ms later so the swipe happens after the panel
   * closes. dislike mirrors this for a down swipe.
   */
  override fun like() {
    handleMoreInfoVisibility()
    Handler(Looper.getMainLooper())
        .postDelayed(
            { swipeFragment?.onAutoSwipe(true) },
            500L)
    setAppearance(false)
  }

  override fun dislike() {
    handleMoreInfoVisibility()
    Handler(Looper.getMainLooper())
        .postDelayed(
            { swipeFragment?.onAutoSwipe(false) },
            500L)
  }

  fun setSwipeFragmentScrollable() {
    swipeFragment?.setScrollable(true)
  }

  /**
   * Records the card so a reminder can finish the like later. The isReopening flag is consumed by
   * this modal. With the about panel open, a scrim and dark status bar are shown.
   */
  fun openCommentModal(
      media: CommentModalMedia?,
      gender: Gender,
      state: CommentModalState,
      potentialMatch: PotentialMatch
  ) {
    reminderSwipeItem = presenter.getProfileSwipeItem(potentialMatch, null)
    Timber.e("makeComment HomeFragment")
    val commentModalDialogFragment = CommentModalDialogFragment.newInstance()
    commentModalDialogFragment.gender = gender
    commentModalDialogFragment.state = state
    commentModalDialogFragment.firstNameString = potentialMatch.firstName ?: ""
    commentModalDialogFragment.interactor = this
    commentModalDialogFragment.isReopening = isReopening
    commentModalDialogFragment.potentialMatchUserId = potentialMatch.id ?: ""
    media?.let { commentModalDialogFragment.commentMedia = it }
    commentModalDialogFragment.show(childFragmentManager, "comment_modal")
    if (isMoreInfoVisible) {
      binding?.commentModalScrim?.visibility = View.VISIBLE
      activity?.apply { this.setDarkStatusBar(R.color.black_scrim_color) }
    }
    isReopening = false
  }

  override fun setPhotoPageNumber(position: Int) {
    homeViewModel.addPhotoPosition(position)
  }

  override val resourceProvider: ResourceProvider get() = presenter.res

  override val photoPositionData: LiveData<MutableState<Int>> get() =
      homeViewModel.getPhotoPosition()

  override fun setOpenChatUser(admirer: PotentialMatch?) {
    openChatMatchUser = admirer
  }

  override fun isPremium(): Boolean {
    return premiumModel != null && premiumModel?.enabled == true
  }

  override val isMoreInfoVisible: Boolean
    get() = aboutUserFragment != null && aboutUserFragment?.isVisible == true


    override fun turnOnMassDownSwipe() {
    }

    override fun disableScroll() {
    }

    override fun enableScroll() {
    }

    /**
     * Restores scrolling and picks the status bar for whichever view is on top, then removes the
     * scrim.
     */
    override fun alertAboutUserFragmentThatSendNoteHasClosed() {
        swipeFragment?.setScrollable(true)
        if (isShowingMoreInfo) {
            activity?.let { it.setLightStatusBar() }
        } else {
            activity?.let { it.setDarkStatusBar() }
        }
        binding?.commentModalScrim?.visibility = View.GONE
    }

    /**
     * The like that follows skips the connection request and the reminder check, and carries this
     * comment into You Liked.
     */
    override fun likeAfterSendingComment(comment: Comment?, wasNoteOrBoost: Boolean, potentialMatchId: String?) {
        this.wasNoteOrBoost = wasNoteOrBoost
        shouldPostConnection = false
        currentComment = comment
        if (isShowingMoreInfo) {
            like()
        } else {
            swipeFragment?.onAutoSwipe(true)
        }
    }

    /**
     * Does nothing without stored media, and only logs when the commentee is missing.
     */
    fun reopenCommentModal(commentModalState: CommentModalState) {
        val currentCommentMedia = currentCommentMedia ?: return
        isReopening = true
        Timber.e("currentComentee " + currentComentee?.id)
        if (currentComentee != null) {
            openCommentModal(
                currentCommentMedia,
                if (currentComentee?.gender == "male") Gender.MALE else Gender.FEMALE,
                commentModalState,
                currentComentee!!
            )
        } else {
            Timber.e("currentComentee is null")
        }
    }

    fun onBoostPurchaseSuccess() {
        reopenCommentModal(CommentModalState.BOOST)
    }

    fun onNotePurchaseSuccess() {
        reopenCommentModal(CommentModalState.NOTE)
    }

    /**
     * The analytics event fires only while the tracked flag is unset, then the screen is shown.
     */
    private fun showOutOfDailySwipesFragment() {
        // Track the limit only once per session
        if (!pref.getBoolean("swipe_limit_reached_tracked_this_session", false)) {
            val editor = pref.edit()
            editor.putBoolean("swipe_limit_reached_tracked_this_session", true)
            editor.apply()

            Analytics.track("swipe_limit_reached")
        }
        outOfDailySwipesFragment?.let {
            showFragment(it, childFragmentManager)
        }
    }

    /**
     * isStarted true waits for STARTED through lifecycleScope; false hides immediately.
     */
    fun hideOutOfDailySwipesFragment(isStarted: Boolean) {
        outOfDailySwipesFragment?.let { fragment ->
            if (isStarted) {
                lifecycleScope.launchWhenStarted {
                    hideFragment(fragment, childFragmentManager)
                }
            } else hideFragment(fragment, childFragmentManager)
        }
    }

    fun openVerifyIdentity() {
        navController.navigateSafe(
            HomeFragmentDirections.actionNavigationHomeToNavigationVerifyIdentity(
                false,
                false,
                true
            )
        )
    }


    override fun isOutOfProfilesShowing(): Boolean {
        val isShowing =
            binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility == View.VISIBLE
        return isShowing
    }

    /**
     * Optionally finishes the interrupted like with the stored card.
     */
    override fun closeReminder(shouldSendLikeRightAway: Boolean) {
        reminderBottomSheetBehavior?.let {
            it.close()
        }
        if (shouldSendLikeRightAway) {
            reminderSwipeItem?.let { handleProfileSwipeUpAction(it) }
        }
    }

    /**
     * From the swipe view, the interrupted like is sent as a plain like. Otherwise the given
     * comment is sent as a like with a note.
     */
    override fun sendAsComment(fromSwipeView: Boolean, comment: Comment?) {
        if (fromSwipeView) {
            closeReminder(true)
        } else {
            closeReminder(false)
            comment?.let { likeAfterSendingComment(it, false, "") }
        }
    }

    /**
     * Points undo at the queue head, which is still the interrupted card. With no media, the card
     * is put back before the boost modal opens on the first photo (best URL, else smallest, else
     * empty).
     */
    override fun selectBoost(commentMedia: CommentModalMedia?) {
        val swipeItem = reminderSwipeItem
        if (swipeItem is ProfileSwipeItem) {
            if (queuedMatches.isNotEmpty()) {
                presenter.lastMatch = queuedMatches[0]
            }
            if (commentMedia == null) {
                undoSwipe()
            }
            if (commentMedia != null && swipeItem.potentialMatch != null) {
                val potentialMatch = swipeItem.potentialMatch!!
                openCommentModal(
                    commentMedia,
                    if (potentialMatch.gender == "male") Gender.MALE else Gender.FEMALE,
                    CommentModalState.BOOST_FROM_REMINDER,
                    potentialMatch
                )
            } else {
                // Fall back to the first profile photo as the comment media
                val photo = swipeItem.potentialMatch?.photos?.firstOrNull()
                if (photo != null) {
                    val mediaUrl = photo.getBestUrl() ?: photo.getSmallestUrl() ?: ""
                    val mediaId = photo.id ?: ""
                    val profilePhoto = PhotoMedia(
                        mediaUrl,
                        mediaId
                    )
                    Timber.e("potentialMatchID " + swipeItem.potentialMatch?.id)
                    openCommentModal(
                        profilePhoto,
                        if (swipeItem.potentialMatch?.gender == "male") Gender.MALE else Gender.FEMALE,
                        CommentModalState.BOOST_FROM_REMINDER,
                        swipeItem.potentialMatch!!
                    )
                }
            }
        }
    }

    /**
     * Same flow as selectBoost, but opens the modal in NOTE state.
     */
    override fun selectNote(commentMedia: CommentModalMedia?) {
        val swipeItem = reminderSwipeItem
        if (swipeItem is ProfileSwipeItem) {
            if (queuedMatches.isNotEmpty()) {
                presenter.lastMatch = queuedMatches[0]
            }
            if (commentMedia == null) {
                undoSwipe()
            }
            if (commentMedia != null && swipeItem.potentialMatch != null) {
                val potentialMatch = swipeItem.potentialMatch!!
                openCommentModal(
                    commentMedia,
                    if (potentialMatch.gender == "male") Gender.MALE else Gender.FEMALE,
                    CommentModalState.NOTE,
                    potentialMatch
                )
            } else {
                // Fall back to the first profile photo as the comment media
                val photo = swipeItem.potentialMatch?.photos?.firstOrNull()
                if (photo != null) {
                    val mediaUrl = photo.getBestUrl() ?: photo.getSmallestUrl() ?: ""
                    val mediaId = photo.id ?: ""
                    val profilePhoto = PhotoMedia(
                        mediaUrl,
                        mediaId
                    )
                    Timber.e("potentialMatchID " + swipeItem.potentialMatch?.id)
                    openCommentModal(
                        profilePhoto,
                        if (swipeItem.potentialMatch?.gender == "male") Gender.MALE else Gender.FEMALE,
                        CommentModalState.NOTE,
                        swipeItem.potentialMatch!!
                    )
                }
            }
        }
    }

    /**
     * Records which reminder was shown and when, for swipeUpAction's timing and
     * showReminderIfAppropriate's alternation, then opens the sheet. Missing media means the
     * reminder came from the swipe view. type and count must be non-null.
     */
    override fun openReminder(
        type: PaywallConfigurationEnum?,
        count: String?,
        commentMedia: CommentModalMedia?,
        comment: Comment?
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.let { hideKeyboard(it) }
        }, 100)

        val editor = pref.edit()
        if (type == PaywallConfigurationEnum.NOTES) {
            editor.putString("last_note_boost_reminder", "note")
        } else {
            editor.putString("last_note_boost_reminder", "boost")
        }
        editor.putString("last_reminder_date", getStringFromDate(Date()))
        editor.apply()

        reminderFragment.paywallConfiguration = type!!
        reminderFragment.noteOrBoostCount = count!!
        reminderFragment.fromSwipeView = commentMedia == null
        reminderFragment.sendAsCommentString = reminderFragment.getString(R.string.general_send_like)
        reminderFragment.commentMedia = commentMedia
        reminderFragment.comment = comment
        binding?.reminderContainer?.visibility = View.VISIBLE
        binding?.reminderScroll?.let { reminderScroll ->
            reminderBottomSheetBehavior?.let { reminderBottomSheetBehavior ->
                reminderBottomSheetBehavior.open(reminderScroll
                )
            }
        }
    }

    /**
     * Alternates reminder types by the last one shown, which defaults to "boost": after a boost,
     * notes are offered first; otherwise boosts. For example, after a note with 0 boosts and 3
     * notes left, the note reminder opens. With neither left, the like goes through.
     */
    private fun showReminderIfAppropriate(swipeItem: SwipeItem) {
        reminderSwipeItem = swipeItem

        // Alternate between note and boost reminders, based on which was shown last
        when (pref.getString("last_note_boost_reminder", "boost")) {
            "boost" -> {
                if (pref.getInt("note_count", 0) > 0) {
                    openReminder(
                        PaywallConfigurationEnum.NOTES,
                        getNoteOrBoostCountText(pref.getInt("note_count", 0)),
                        null,
                        null
                    )
                } else if (pref.getInt("boost_count", 0) > 0) {
                    openReminder(
                        PaywallConfigurationEnum.BOOSTS,
                        getNoteOrBoostCountText(pref.getInt("boost_count", 0)),
                        null,
                        null
                    )
                } else {
                    handleProfileSwipeUpAction(swipeItem)
                }
            }
            else -> {
                if (pref.getInt("boost_count", 0) > 0) {
                    openReminder(
                        PaywallConfigurationEnum.BOOSTS,
                        getNoteOrBoostCountText(pref.getInt("boost_count", 0)),
                        null,
                        null
                    )
                } else if (pref.getInt("note_count", 0) > 0) {
                    openReminder(
                        PaywallConfigurationEnum.NOTES,
                        getNoteOrBoostCountText(pref.getInt("note_count", 0)),
                        null,
                        null
                    )
                } else {
                    handleProfileSwipeUpAction(swipeItem)
                }
            }
        }
    }

    override fun closeCoachmarkPermission() {
        coachMarkPermissionBottomSheetBehavior?.let {
            it.close()
        }
    }

    override fun onCoachMarksEnabled() {
        showMoreInfoCoachmark()
        swipeFragment?.showWardhopCoachmark()
    }

    override fun onCoachMarksDisabled() {

    }

    override fun confirmBringEveryoneBack() {
    }

    /**
     * Builds the support dialog with the current user, or an empty user, and the premium state.
     * Without a context it logs the error and returns null.
     */
    override fun getSupportModal(messageId: Int, errorCode: String?, errorMessage: String?, dismissCallback: () -> Unit): com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog? {
        context?.let {
            return getSupportDialog(
                SupportRequest(
                    context = it,
                    melviNiaHandler = melviNiaHandler,
                    messageId = messageId,
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    user = user?.toSimpleUser() ?: getEmptySimpleUser(),
                    fragManager = childFragmentManager,
                    dismissCallback = dismissCallback,
                    isPremium = premiumModel?.enabled ?: false,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        }
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

    /**
     * The chat receives the admirer's profile with the match id as its connection and the current
     * time as the match date.
     */
    override fun openChat(matchId: String, admirer: PotentialMatch) {
        navController?.let {

            // The chat profile carries the match id as its connection and the current time as
            // match date.
            val matchProfile = admirer.toMatchProfile().copy(connectionId = matchId, matchedAt = Date())

            it.navigateSafe(
                HomeFragmentDirections.actionNavigationHomeToNavigationChat(
                    matchProfile,
                    true,
                    "messaging:$matchId"
                )
            )
        }
    }
}

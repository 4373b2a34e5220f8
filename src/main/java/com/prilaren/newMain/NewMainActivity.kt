/*
 * Hosts the signed-in app shell: a bottom navigation bar over a navigation host, plus bottom
 * sheets for the action sheet, the report form and the notes and boosts paywalls. Most interactor
 * callbacks are forwarded to the fragment whose label matches the current destination. Pusher and
 * Stream chat events are parsed on arrival and go either to the visible chat list fragment or to
 * activity-scoped view models, and the chat and SWLM badges are updated to match. NewMainPresenter
 * does the network and state work and calls back through its View interface. onCreate injects
 * before pref, pusher or signedInUserId are read, onStart consumes routing extras by removing
 * them, and onDestroy undoes Otto, Pusher and timers.
 */
package com.prilaren.newMain

import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prilaren.MutualApplication
import com.prilaren.actionSheet.ActionSheetFragment
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.chat.ChatViewModel
import com.prilaren.chat.chatList.ChatListEventHandlerFactory
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.main.ViewModelFactoryProducer1
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.NewMatchGsonObj
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryViewModel
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesViewModel
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainViewModel
import com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase.ReviewPurchaseViewModel
import com.prilaren.debugMenu.DebugMenuViewModel
import com.prilaren.editVersion3.aboutYou.AboutYouViewModel
import com.prilaren.editVersion3.home.EditProfileHomeViewModel
import com.prilaren.editVersion3.interests.InterestsViewModel
import com.prilaren.editVersion3.personalInformation.PersonalInfoViewModel
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoViewModel
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityViewModel
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyAIViewModel
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.MyBillingImpl
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.home.HomeViewModel
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.mutualUpSettings.MutualUpSettingsViewModel
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.notificationSettings.NotificationSettingsViewModel
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedBottomSheetViewModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedViewModel
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsViewModel
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.speedDating.settings.SpeedDatingSettingsViewModel
import com.prilaren.unmatch.UnmatchFragment
import com.prilaren.user.UserRepository
import com.prilaren.viewProfile.ViewProfileViewModel
import com.pusher.client.Pusher
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelViewModelFactory
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.setKeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.getSortOption
import com.prilaren.setAppLocale
import dagger.android.AndroidInjection
import io.getstream.chat.android.models.InitializationState
import android.os.Build
import androidx.core.os.bundleOf
import com.prilaren.account.SettingsAction
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.google.firebase.messaging.FirebaseMessaging
import com.prilaren.MutualFirebaseInstanceIDService
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.datesMoved.MutualDatesMovedActivity
import com.prilaren.helper.getGetStreamChatAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.markChatNeedsReloaded
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.events.NotificationMessageNewEvent
import io.reactivex.rxjava3.core.Single
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.prilaren.account.AccountFragment
import com.prilaren.chat.ChatFragment
import com.prilaren.chat.archive.ArchiveFragment
import com.prilaren.chat.chatList.ChatListFragment
import com.prilaren.helper.mutualcommonandnetworking.CommonConstants
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.home.HomeFragment
import com.prilaren.mutualUpSettings.MutualUpSettingsFragment
import com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeFragment
import com.prilaren.settings.SettingsFragment
import com.prilaren.speedDating.incomingRequest.SpeedDatingIncomingRequestFragment
import com.prilaren.speedDating.list.SpeedDatingListFragment
import com.prilaren.viewProfile.ViewProfileFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import android.app.NotificationManager
import com.prilaren.dates.datessdk.ottoEvents.ShowHideTabBar
import com.prilaren.otto.events.NoGpsPermissionsEvent
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.WardHopEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.otto.events.PremiumPurchasedEvent
import com.prilaren.otto.events.ResetMatchesEvent
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.squareup.otto.Subscribe
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.freeTrial.FreeTrialActivity
import com.prilaren.freeTrial.FreeTrialLevel
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.NewLocationEvent
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.PurchasedDateEvent
import com.prilaren.library.instagram.ReconnectInstagramDialogFragment
import android.widget.FrameLayout
import android.widget.Toast
import com.google.gson.JsonParser
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.composables.SWLMState
import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.service.MutualApi
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import android.view.WindowManager
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setPeekHeight
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import com.prilaren.addDeepLinkExtras
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.editVersion3.personalInformation.PersonalInfoFragment
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.preferences.PreferencesFragment
import com.prilaren.toSimpleUser

/**
 * Implements every listed interactor, so fragments and bottom sheets hosted here all call back
 * into this one object. Most callbacks compare navController.currentDestination?.label with a
 * string resource, look up the matching fragment in the navigation host, and forward to it. When
 * no label matches, or the fragment is not found, the call does nothing.
 */
class NewMainActivity :
    FragmentActivity(),
    NewMainPresenter.View,
    BillingInteractor,
    MainInteractor,
    DatesLoginInteractor,
    ActionSheetInteractor,
    ReconnectInstagramInteractor,
    NotesBoostsPaywallInteractor,
    EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener,
    DeleteAccountInteractor {

    /**
     * Read once, when the activity instance is constructed. In onCreate it is combined with two
     * local preference flags to set displayFullAdmirerTabCount, so a later remote change takes
     * effect only in a new activity instance.
     */
    private val remoteValueDisplayFullAdmirerTabCount = DynamicConfig.getBoolean("display_full_admirer_tab_count")

    private lateinit var binding: ActivityNewMainBinding

    private lateinit var outOfProfilesViewModel: OutOfProfilesViewModel
    private lateinit var datesAllWithinCategoryViewModel: AllDatesWithinCategoryViewModel
    private lateinit var datesFilteredViewModel: FilteredDatesViewModel
    private lateinit var datesMainViewModel: DatesMainViewModel
    private lateinit var uploadPhotoViewModel: UploadPhotoViewModel
    private lateinit var editProfileHomeViewModel: EditProfileHomeViewModel
    private lateinit var personalInfoViewModel: PersonalInfoViewModel
    private lateinit var personalInfoDataCollectingViewModel: PersonalInfoDataCollectingViewModel
    private lateinit var interestViewModel: InterestsViewModel
    private lateinit var verifyIdentityViewModel: VerifyIdentityViewModel
    private lateinit var verifyAIViewModel: VerifyAIViewModel
    private lateinit var seeWhoLikesMeLockedViewModel: SeeWhoLikesMeLockedViewModel
    private lateinit var seeWhoLikesMePremiumViewModel: SeeWhoLikesMePremiumViewModel

    private lateinit var speedDatingListViewModel: SpeedDatingListViewModel
    private lateinit var speedDatingSettingsViewModel: SpeedDatingSettingsViewModel

    private lateinit var mutualUpSettingsViewModel: MutualUpSettingsViewModel
    private lateinit var notificationSettingsViewModel: NotificationSettingsViewModel
    private lateinit var viewProfileViewModel: ViewProfileViewModel
    private lateinit var youLikedViewModel: YouLikedViewModel

    private lateinit var admirerFiltersViewModel: AdmirerFiltersViewModel
    private lateinit var admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel
    private lateinit var admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel

    private lateinit var distanceSliderBottomSheetViewModel: DistanceSliderBottomSheetViewModel
    private lateinit var doubleThumbedBottomSheetViewModel: DoubleThumbedBottomSheetViewModel

    private lateinit var reviewPurchaseViewModel: ReviewPurchaseViewModel

    private lateinit var aboutYouViewModel: AboutYouViewModel
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var debugMenuViewModel: DebugMenuViewModel
    lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    /**
     * Built on first access of factory, which happens when the Stream ChannelListViewModel is
     * first requested. The filter and the favourite sort key capture signedInUserId at that
     * moment, so the delegate must not be touched before AndroidInjection.inject in onCreate has
     * set the id.
     */
    private val factoryDelegate = lazy {
        val factory: ChannelViewModelFactory
        val filter = Filters.and(
            Filters.`in`("members", listOf(signedInUserId)),
            Filters.eq("new_match", false),
            Filters.eq("archived", false),
            Filters.eq("type", "messaging"),
            Filters.eq("member_count", 2),
        )
        // ONLY NON-ARCHIVED 1:1 MESSAGING CHANNELS OF THE USER, FAVORITED FIRST, THEN BY LAST MESSAGE

        val sort = QuerySortByField.descByName<Channel>(
            "favorited_by_$signedInUserId"
        ).desc(
            "last_message_at"
        )

        // When the application-level client exists, the factory also gets a
        // ChatListEventHandlerFactory for incoming chat events. Otherwise it falls back to
        // ChatClient.instance() with the library's default handling. In both cases 15 is passed as
        // the channel page size.
        val client = MutualApplication.client
        if (client != null) {
            factory = ChannelViewModelFactory(
                client,
                sort,
                filter,
                15,
                chatEventHandlerFactory = ChatListEventHandlerFactory()
            )
        } else {
            val client = ChatClient.instance()

            factory = ChannelViewModelFactory(
                client,
                sort,
                filter,
                15,
            )
        }
        factory
    }
    /**
     * Delegates to factoryDelegate, so the first read of factory triggers the lazy block above and
     * later reads reuse the same factory.
     */
    private val factory: ChannelViewModelFactory by factoryDelegate

    /**
     * Resolves ChannelListViewModel from this activity's ViewModelStore with the same factory as
     * getStreamChatListViewModel. Both are keyed by class, so whichever is read first creates the
     * instance and both then return it.
     */
    private val getStreamChatListViewModelDelegate = viewModels<ChannelListViewModel> { factory }

    /**
     * Gate for removeSWLMBadgeNumberAndShowPinkDot. While false, that method leaves the SWLM badge
     * number alone. It turns true 5 seconds after a timed count is shown, or in onResume when the
     * SWLM tab is not the current destination.
     */
    private var swlmBadgeTimerElasped = false
    /**
     * Per activity instance: once openFreeTrial has launched FreeTrialActivity, later calls in the
     * same instance do nothing, whatever result the launch returned.
     */
    private var freeTrialHasBeenLaunchedOnceThisSession = false

    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var actionSheetFragment: ActionSheetFragment

    var usersGender = Gender.MALE

    /**
     * User ids already counted in the chat badge. increaseChatBadge adds an id only once, so
     * several messages from one user raise the badge by one. onSetChatBadge replaces the whole
     * list with the presenter's list.
     */
    private val idsOfNewMessagesList = ArrayList<String>()

    private var seeWhoLikesMeBadge: BadgeDrawable? = null

    /**
     * Set together with hasMadeFreeTrialCall in subscribeToPremiumData, so only one of the two
     * popup paths runs per activity instance.
     */
    var hasCheckedPopups = false

    /**
     * Keeps track of whether or not the purchase has used the subscribe or buy boost path for checkout.
     */
    var premiumEnabledFromSendReceipt = false

    /**
     * Used to track if the next screen should be SWLM or not.
     */
    private var shouldGoToSWLM = false

    private var variantEnabled: Boolean = false
    private var baselineEnabled: Boolean = false
    /**
     * Decided in onCreate. When true, createSWLMBadge does not cap the badge text length, so large
     * admirer counts are shown in full.
     */
    private var displayFullAdmirerTabCount = false

    /**
     * Injected by AndroidInjection.inject in onCreate and empty before that. The Pusher channel
     * name, the Stream filter and every repository call here use it, so all of them must run after
     * injection.
     */
    @Inject
    @Named("user__id")
    @JvmField
    var signedInUserId: String = ""

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var miscRepo: MiscellaneousRepository

    /**
     * Filled by subscribeToUser on a background thread once getUserV2 succeeds. getSupportModal
     * falls back to getEmptySimpleUser() while it is still null.
     */
    private var user: User? = null
    /**
     * otherUser, usersGender and commentMedia are stored when a paywall is opened from the action
     * sheet. They are read back by closeNotePaywall and closeBoostPaywall to reopen the action
     * sheet for the same profile.
     */
    var otherUser: PotentialMatch? = null
    private var premiumModel: PremiumBalanceModel? = null
    var commentMedia: CommentModalMedia? = null
    /**
     * Created in onCreate. Until then the Pusher listeners' gson?.fromJson yields null and the
     * event is dropped.
     */
    private var gson: Gson? = null
    override lateinit var chatChannel: PrivateChannel
    private var newMessageEventDisposable: Disposable? = null
    /**
     * Created anew in each onStart and disposed in onStop, so premium subscriptions added between
     * those calls end when the activity stops.
     */
    private lateinit var disposables: CompositeDisposable

    /**
     * Invoked by onBackPressed when the destination label is "Interests", so that screen can
     * replace the default back handling. It is empty until a caller assigns it.
     */
    override var onBackPressAlternative: () -> Unit = {}

    override var onApplyFiltersDataCollectionBackPressedAlternative: (() -> Unit)? = null

    /**
     * Cached by showChatNewMessagesIndicator. increaseChatBadge reads its number to compute the
     * next count, and onSetChatBadge writes zero into it when the badge is removed.
     */
    private var chatBadge: BadgeDrawable? = null

    lateinit var billingManager: MyBillingImpl

    /**
     * Both token lists are recreated at the start of each checkPurchasesMade and filled as
     * purchases are queried. onConsumeResponse uses them to decide which analytics event to send
     * for a consumed token.
     */
    private var inAppPurchaseTokens: ArrayList<String>? = null
    private var subsPurchaseTokens: ArrayList<String>? = null

    private lateinit var reportFragment: UnmatchFragment

    /**
     * Remembered by openActionSheet so that reopenActionSheet, after a paywall closes, configures
     * the sheet with the same type as before.
     */
    private var typeForDisablingCellsInActionSheet: PaywallConfigurationEnum? = null
    private lateinit var boostsPaywallFragment: NotesBoostsPaywallFragment
    private lateinit var notesPaywallFragment: NotesBoostsPaywallFragment
    private var boostsPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var reportBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Set in subscribeToPremiumData so that the free-trial check runs at most once per activity
     * instance, even when the premium data emits more than once.
     */
    private var hasMadeFreeTrialCall = false
    /**
     * Assigned in onCreate after setContentView. onStart, the tab listener and every label-based
     * routing method read it, so none of them may run before onCreate.
     */
    private lateinit var navController: NavController

    @Inject
    lateinit var presenter: NewMainPresenter

    @Inject
    lateinit var premiumRepo: PremiumRepository

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var pusher: Pusher

    /**
     * Keyed by class like chatListViewModel below, but without a custom factory. Whichever
     * delegate is read first creates the instance with its own factory, and the other then returns
     * that same instance.
     */
    private val chatListViewModelDelegate = viewModels<ChatListViewModel>()

    private val messageListener = object : PrivateChannelEventListener {
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        // A payload that parses to null is dropped, and so are messages whose userId equals the
        // signed-in user, so a user's own messages never raise the badge. The UI work is posted to
        // the main thread with runOnUiThread.
        override fun onEvent(event: PusherEvent?) {
            Timber.d("${event?.channelName}: ${event?.eventName}: ${event?.data}")

            val chatMessage: ChatMessage? = gson?.fromJson(event?.data, ChatMessage::class.java)
            if (chatMessage != null && chatMessage.userId != signedInUserId.toString()) {
                runOnUiThread {
                    chatMessage.let {
                        // The badge is updated before the chat list. A message without userId is
                        // passed as an empty id, which then counts as one distinct user in the
                        // badge.
                        validateNewMessageHasntBeenRead(it.userId ?: "")
                        addMessageToList(it)
                    }
                }
            }
        }
    }

    private val newMatchListener = object : PrivateChannelEventListener {
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.d("${event?.channelName}: ${event?.eventName}: ${event?.data}")

            val newMatch: NewMatchGsonObj? = gson?.fromJson(event?.data, NewMatchGsonObj::class.java)
            if (newMatch != null) {
                runOnUiThread {
                    newMatch.let {
                        // A new match is handled in three ways: it may raise the chat badge, it is
                        // added to the new-matches list, and it is removed from the You Liked
                        // grid.
                        validateNewMessageHasntBeenRead(it.userId)
                        // matchedAt is replaced with the device time at receipt, so the list
                        // orders matches by arrival rather than by any time in the payload.
                        addNewMatchToList(it.copy(matchedAt = Date()))
                        // The matched user is removed from You Liked, either from the live grid
                        // state or, when no grid state exists, from the presenter's cache.
                        removeYouLikedPotentialMatch(it.userId)
                    }
                }
            }
        }
    }

    private val newNoteListener = object : PrivateChannelEventListener {
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.d("${event?.channelName}: ${event?.eventName}: ${event?.data}")

            // Comments are only added to the notes list; unlike messages and matches, they do not
            // touch the chat badge.
            val comment: Comment? = gson?.fromJson(event?.data, Comment::class.java)
            if (comment != null) {
                runOnUiThread {
                    comment.let {
                        addNewNoteToList(it)
                    }
                }
            }
        }
    }

    /**
     * Registered when the activity is constructed, as the Activity Result API requires
     * registration before the activity is started. Result code 20002 has the presenter acknowledge
     * the free trial, 20003 turns premium on in the SWLM view model, and any other result code
     * does nothing.
     */
    private var freeTrialResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.
            StartActivityForResult(),
        ) { result ->

            if (result.resultCode == 20002) {
                presenter.acknowledgeFreeTrial()
            } else if (result.resultCode == 20003) {
                seeWhoLikesMeViewModel.setPremiumEnabled(true)
            }
        }






    private val getStreamChatListViewModel: ChannelListViewModel by viewModels { factory }

    /**
     * ViewModelFactoryProducer1 receives this activity. The view model is resolved from the
     * activity's store, so it is shared with anything that asks this activity's provider for
     * ChatListViewModel.
     */
    private val chatListViewModel by viewModels<ChatListViewModel>(
        factoryProducer = ViewModelFactoryProducer1(this),
    )

















    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be called before setContentView below, since a window feature cannot be requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        this.setEdgeToEdgeScreen()
        this.setDarkStatusBar()

        val windowInsetController = ViewCompat.getWindowInsetsController(window.decorView)
        windowInsetController?.isAppearanceLightNavigationBars = false

        // Must come before the first use of pref, presenter, pusher or signedInUserId. Moving it
        // below setUpPusher would subscribe a channel named with an empty user id.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_main)

        // Access the sharedPreferences to determine which version of the admirer tab count to display
        baselineEnabled = pref.getBoolean("enable_full_admirer_count_baseline", false)
        variantEnabled = pref.getBoolean("enable_full_admirer_count_variant", false)
        // Baseline always wins over the other two flags. For example, baseline=false,
        // variant=false and remote=true gives true; baseline=true gives false whatever the variant
        // and remote values are.
        displayFullAdmirerTabCount =
            !baselineEnabled && (variantEnabled || remoteValueDisplayFullAdmirerTabCount)

        // Applies the app-wide night mode from the "dark_mode" preference before any view models
        // or fragments are set up.
        setDarkMode()

        // reset per-session prefs
        val editor = pref.edit()
        editor.putBoolean("has_made_first_comment_of_session", false)
        editor.putBoolean("settings_banner_marked_read_this_session", false)
        editor.apply()

        // gson must exist before setUpPusher binds the listeners. Events parsed while it is null
        // are lost.
        gson = Gson()
        setUpPusher()
        navController = findNavController(R.id.nav_host_fragment)
        // Connects the bottom navigation to navController. The custom item listener set further
        // down replaces the listener that setupWithNavController installed, so tab taps are routed
        // by that listener.
        binding?.navView?.setupWithNavController(navController)

        setKeyboardVisibilityListener(this, this)

        // report user bottom sheet behavior pattern
        reportFragment = supportFragmentManager.findFragmentById(R.id.report_fragment) as UnmatchFragment
        // The first lambda hands the report sheet a way to make its container invisible again; the
        // trailing lambda is empty. The other sheets in onCreate are set up the same way with
        // their own height fraction.
        binding?.reportScroll?.let {
            reportBottomSheetBehavior = setupBottomSheetBehavior(0.86, it, this, null,
                { binding?.reportContainer?.visibility = View.INVISIBLE
                }) {}
        }

        // Dragging is turned off, so the user cannot swipe the report sheet closed; it is closed
        // through closeReport.
        reportBottomSheetBehavior?.isDraggable = false

        // action sheet bottom sheet behavior pattern
        actionSheetFragment = supportFragmentManager.findFragmentById(R.id.action_sheet_frag) as ActionSheetFragment
        binding?.actionSheetScroll?.let {
            actionSheetBottomSheetBehavior = setupBottomSheetBehavior(0.45, it, this, null,
                { binding?.actionSheetContainer?.visibility = View.INVISIBLE
                }) {}
        }
        // Tapping the action sheet container closes the sheet through closeActionSheet, which also
        // restores the tab bar.
        binding?.actionSheetContainer?.setOnClickListener { closeActionSheet() }

        // Each branch navigates only when a destination exists and is not already the tab's own
        // screen, so tapping the current tab does not stack a second copy. The listener always
        // returns true, so the tapped item is shown as selected even when nothing navigates.
        binding?.navView?.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_account -> {

                    if (navController.currentDestination != null &&
                        navController.currentDestination?.label != getString(R.string.settings_settings_title)) {

                        // Every tab switch first sets the double-take reset flag on the home view
                        // model.
                        homeViewModel.setResetDoubleTake(true)
                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationSettings())
                        resetTabs()

                        if (isDarkMode(this)) {
                            this.setDarkStatusBar()
                            setLightNavView(false)
                        } else {
                            this.setLightStatusBar()
                            setLightNavView(true)
                        }
                    }
                }

                R.id.navigation_chat -> {

                    if (navController.currentDestination != null &&
                        navController.currentDestination?.label != getString(R.string.tab_bar_label_chat_list)) {
                        homeViewModel.setResetDoubleTake(true)
                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationChat())
                        resetTabs()
                        if (isDarkMode(this)) {
                            this.setDarkStatusBar()
                            setLightNavView(false)
                        } else {
                            this.setLightStatusBar()
                            setLightNavView(true)
                        }
                    }
                }
                // Both the dates header label and the speed-dating label count as already being on
                // this tab. The "speed_dating_enabled" preference decides whether speed dating or
                // the dates screen opens, and markDatesVisited and resetTabs run in both cases.
                R.id.navigation_dates -> {
                    if (navController.currentDestination != null
                        && (navController.currentDestination?.label != getString(R.string.notification_settings_dates_section_header))
                        && (navController.currentDestination?.label != getString(R.string.speed_dating))
                    ) {
                        homeViewModel.setResetDoubleTake(true)

                        if (pref.getBoolean("speed_dating_enabled", false)) {
                            Analytics.track("did_tap_live_chat_tab", AnalyticsTrackerSelector.FIREBASE)
                            openSpeedDating()
                        } else {
                            navController.navigate(
                                MobileNavigationDirections.actionGlobalNavigationDates(null, null, null, null, null, null)
                            )

                            if (isDarkMode(this)) {
                                this.setDarkStatusBar()
                                setLightNavView(false)
                            } else {
                                this.setLightStatusBar()
                                setLightNavView(true)
                            }
                        }
                        markDatesVisited()
                        resetTabs()
                    }
                }
                // The home tab always ends with a dark status bar and a non-light nav bar,
                // whatever the dark-mode setting. This is applied 200 ms after navigating, unlike
                // the other tabs, which apply it at once.
                R.id.navigation_home -> {

                    if (navController.currentDestination != null &&
                        navController.currentDestination?.label != getString(R.string.tab_bar_label_home)) {
                        homeViewModel.setResetDoubleTake(true)

                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationHome())
                        resetTabs()

                        // update the status and nav bars after a short delay
                        val mainHandler = Handler(Looper.getMainLooper())
                        mainHandler.postDelayed({
                            this.setDarkStatusBar()
                            setLightNavView(false)
                        }, 200)
                    }
                }
                R.id.navigation_see_who_likes_me -> {

                    if (navController.currentDestination != null &&
                        navController.currentDestination?.label != getString(R.string.tab_bar_label_see_who_likes_me)) {

                        homeViewModel.setResetDoubleTake(true)

                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe())
                        // Passes false so the SWLM badge keeps its number while the user is on the
                        // SWLM tab.
                        resetTabs(false)

                        if (isDarkMode(this)) {
                            this.setDarkStatusBar()
                            setLightNavView(false)
                        } else {
                            this.setLightStatusBar()
                            setLightNavView(true)
                        }
                    }
                }
            }
            return@setOnNavigationItemSelectedListener true
        }

        // All of these view models are scoped to this activity. They outlive configuration changes
        // and are shared with any code that asks this activity's provider for the same class.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        seeWhoLikesMeLockedViewModel = ViewModelProvider(this).get(SeeWhoLikesMeLockedViewModel::class.java)
        seeWhoLikesMePremiumViewModel = ViewModelProvider(this).get(SeeWhoLikesMePremiumViewModel::class.java)
        datesMainViewModel = ViewModelProvider(this).get(DatesMainViewModel::class.java)
        datesAllWithinCategoryViewModel = ViewModelProvider(this).get(AllDatesWithinCategoryViewModel::class.java)
        datesFilteredViewModel = ViewModelProvider(this).get(FilteredDatesViewModel::class.java)
        seeWhoLikesMeViewModel = ViewModelProvider(this).get(SeeWhoLikesMeViewModel::class.java)
        mutualUpSettingsViewModel = ViewModelProvider(this).get(MutualUpSettingsViewModel::class.java)
        uploadPhotoViewModel = ViewModelProvider(this).get(UploadPhotoViewModel::class.java)
        aboutYouViewModel = ViewModelProvider(this).get(AboutYouViewModel::class.java)
        reviewPurchaseViewModel = ViewModelProvider(this).get(ReviewPurchaseViewModel::class.java)
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        youLikedViewModel = ViewModelProvider(this).get(YouLikedViewModel::class.java)
        personalInfoViewModel = ViewModelProvider(this).get(PersonalInfoViewModel::class.java)
        verifyIdentityViewModel = ViewModelProvider(this).get(VerifyIdentityViewModel::class.java)
        viewProfileViewModel = ViewModelProvider(this).get(ViewProfileViewModel::class.java)
        editProfileHomeViewModel = ViewModelProvider(this).get(EditProfileHomeViewModel::class.java)
        notificationSettingsViewModel = ViewModelProvider(this).get(NotificationSettingsViewModel::class.java)
        personalInfoDataCollectingViewModel = ViewModelProvider(this).get(PersonalInfoDataCollectingViewModel::class.java)
        interestViewModel = ViewModelProvider(this).get(InterestsViewModel::class.java)
        debugMenuViewModel = ViewModelProvider(this).get(DebugMenuViewModel::class.java)
        admirerFiltersViewModel = ViewModelProvider(this).get(AdmirerFiltersViewModel::class.java)
        admirerDoubleThumbedBottomSheetViewModel = ViewModelProvider(this).get(AdmirerDoubleThumbedBottomSheetViewModel::class.java)
        doubleThumbedBottomSheetViewModel = ViewModelProvider(this).get(DoubleThumbedBottomSheetViewModel::class.java)
        admirerDistanceSliderBottomSheetViewModel = ViewModelProvider(this).get(AdmirerDistanceSliderBottomSheetViewModel::class.java)
        distanceSliderBottomSheetViewModel = ViewModelProvider(this).get(DistanceSliderBottomSheetViewModel::class.java)
        chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        verifyAIViewModel = ViewModelProvider(this).get(VerifyAIViewModel::class.java)
        outOfProfilesViewModel = ViewModelProvider(this).get(OutOfProfilesViewModel::class.java)
        speedDatingListViewModel = ViewModelProvider(this).get(SpeedDatingListViewModel::class.java)
        speedDatingSettingsViewModel = ViewModelProvider(this).get(SpeedDatingSettingsViewModel::class.java)

        // send client connectivity state to the chat list view model
        val clientState = MutualApplication.client?.clientState
        val clientConnectivityState = clientState?.initializationState?.value
        // True only when the Stream client exists and its initialization state is COMPLETE. A null
        // client or a pending state gives false.
        val isGetStreamConnected = (clientConnectivityState == InitializationState.COMPLETE)
        chatListViewModel.addGetStreamIsConnected(isGetStreamConnected)

        // set initial sort option
        val sortOption = getSortOption(pref)
        // The saved sort option seeds both the SWLM list and the admirer filters, so the two
        // screens start with the same order.
        seeWhoLikesMeViewModel.addSortOption(sortOption)
        admirerFiltersViewModel.addSortOption(sortOption)

        // set initial premium status
        if (!premiumEnabledFromSendReceipt) {
            // Seeds premium from the cached "swlm_premium" preference. subscribeToPremiumData may
            // later overwrite it with the server value.
            seeWhoLikesMeViewModel.setPremiumEnabled(pref.getBoolean("swlm_premium", false))
        }

        // Both paywall fragments are static fragments in the layout. Each gets this activity as
        // its interactor and its paywall type, and its sheet is closed so it starts hidden.
        notesPaywallFragment = supportFragmentManager.findFragmentById(R.id.notes_paywall_frag) as NotesBoostsPaywallFragment
        notesPaywallFragment.interactor = this
        notesPaywallFragment.paywallType = PaywallConfigurationEnum.NOTES
        binding?.notesPaywallScroll?.let {
            notesPaywallBottomSheetBehavior = setupBottomSheetBehavior(0.75, it, this, null,
                { binding?.notePaywallContainer?.visibility = View.INVISIBLE
                }) {}
        }
        notesPaywallBottomSheetBehavior?.let { it.close() }

        // Same setup as the notes paywall, but with the BOOSTS type and the boost paywall views.
        boostsPaywallFragment = supportFragmentManager.findFragmentById(R.id.boost_paywall_frag) as NotesBoostsPaywallFragment
        boostsPaywallFragment.interactor = this
        boostsPaywallFragment.paywallType = PaywallConfigurationEnum.BOOSTS
        binding?.boostPaywallScroll?.let {
            boostsPaywallBottomSheetBehavior = setupBottomSheetBehavior(0.75, it, this, null,
                { binding?.boostPaywallContainer?.visibility = View.INVISIBLE
                }) {}
        }
        boostsPaywallBottomSheetBehavior?.let { it.close() }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Registered in onPostCreate, after onCreate has assigned the view models and
        // navController that the @Subscribe handlers use. onDestroy unregisters it.
        OttoBus.getInstance().register(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Uses a separate "change_language" preferences file read straight from newBase, because
        // the injected pref does not exist yet at this point. English is checked first, then
        // Spanish, then Portuguese, so if several flags are true English wins; with none set the
        // system locale stays.
        val mPrefs = newBase?.getSharedPreferences("change_language", Context.MODE_PRIVATE)

        if (mPrefs?.getBoolean("enable_english", false) == true) {
            val localeUpdatedContext = newBase.setAppLocale("en")
            super.attachBaseContext(ContextWrapper(localeUpdatedContext))
        } else if (mPrefs?.getBoolean("enable_spanish", false) == true) {
            val localeUpdatedContext = newBase.setAppLocale("es")
            super.attachBaseContext(ContextWrapper(localeUpdatedContext))
        } else if (mPrefs?.getBoolean("enable_portuguese", false) == true) {
            val localeUpdatedContext = newBase.setAppLocale("pt")
            super.attachBaseContext(ContextWrapper(localeUpdatedContext))
        } else {
            super.attachBaseContext(newBase)
        }
    }




    // Routes the push, deeplink, dates and shared-profile extras of the launching intent,
    // then hides the badges on the bottom navigation bar.
    override fun onStart() {
        super.onStart()
        // A new billing manager is created on every start. closeNotePaywall and closeBoostPaywall
        // later restart its connection.
        billingManager = MyBillingImpl(this)

        if (settingsViewModel.hideTabBar.value == true) {
            hideTabBar()
        }

        if (homeViewModel.showDatesButton.value == true) {
            showDatesButton()
        }
        // Created before presenter.onStart, so subscriptions that the presenter adds during start
        // go into the new container.
        disposables = CompositeDisposable()

        presenter.onStart()
        presenter.checkNewMessages()
        // Every routing extra below is removed once it has been read, so a later onStart on the
        // same intent, for example after returning from another activity, does not handle it
        // again.
        if (intent.hasExtra("call_id")) {
            // Defaults to 0 if the extra holds no long.
            val callId = intent.getLongExtra("call_id", 0)
            intent.removeExtra("call_id")
            chatListViewModel.setCallId(callId)
        }
        if (intent.hasExtra("match_user_id")) {
            val matchUserId = intent.getStringExtra("match_user_id")
            intent.removeExtra("match_user_id")
            chatListViewModel.setMatchUserId(matchUserId)
            // match_id is read only when match_user_id is also present. Either way the chat tab
            // opens and all of the app's notifications are cancelled.
            if (intent.hasExtra("match_id")) {
                val matchId = intent.getStringExtra("match_id")
                intent.removeExtra("match_id")
                chatListViewModel.setMatchId(matchId)
            }
            openChatAndCancelNotifications()
        }

        // Dispatches on the push type. Unknown types are ignored. "note_received" does not
        // navigate here: it only sets shouldGoToSWLM, and subscribeToPremiumData then opens SWLM
        // once premium data arrives.
        intent.getStringExtra("push_type")?.let {
            intent.removeExtra("push_type")
            when (it) {
                "chat_tab" -> {
                    Timber.i("SWLM push notification received")
                    navController.navigate(R.id.navigation_chat)
                }

                "settings_tab" -> {
                    Timber.i("Settings push notification received")
                    navController.navigate(R.id.navigation_account)
                }

                "dates_main" -> {
                    Analytics.track("dates_main_notification", AnalyticsTrackerSelector.FIREBASE)
                    // With "speed_dating_enabled" set, date-related pushes and links open
                    // MutualDatesMovedActivity instead of the dates screens. The same check recurs
                    // below.
                    if (pref.getBoolean("speed_dating_enabled", false)) {
                        openMutualDatesMoved()
                    } else {
                        openDates()
                    }
                }

                "see_who_likes_me_tab" -> {
                    Timber.i("SWLM push notification received")
                    navController.navigate(R.id.navigation_see_who_likes_me)
                }

                "boosts_paywall" -> {
                    Timber.i("MutualUp Paywall push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_BOOSTS_PAYWALL))
                }

                "mutual_up_paywall" -> {
                    Timber.i("MutualUp Paywall push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_PAYWALL))
                }

                "notes_paywall" -> {
                    Timber.i("MutualUp Paywall push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_NOTES_PAYWALL))
                }

                "mutual_up_settings" -> {
                    Timber.i("MutualUp Settings push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP))
                }

                "subscription_renewed" -> {
                    Timber.i("Mutual onReceive from subscription renewed")
                    presenter.showSubscriptionRenewedMessage()
                }

                "subscription_lost" -> {
                    Timber.i("Mutual onReceive from subscription lost")

                    // Clearing this flag lets the purchased event be logged again for the next
                    // purchase.
                    val editor = pref.edit()
                    editor.putBoolean("has_logged_purchased_event_once_per_purchase", false)
                    editor.apply()

                    presenter.showSubscriptionLostMessage()
                }

                "subscription_restore" -> {
                    Timber.i("Mutual onReceive from account restore")
                    presenter.showAccountRestoreMessage()
                }

                "subscription_hold" -> {
                    Timber.i("Mutual onReceive from account hold")
                    presenter.showAccountHoldMessage()
                }

                "speed_dating" -> {
                    Timber.i("speed dating push notification received ")
                    // showDatesButton runs first so the dates item is visible before it is checked
                    // and speed dating is opened.
                    showDatesButton()
                    binding?.navView?.menu?.findItem(R.id.navigation_dates)?.isChecked = true
                    openSpeedDating()
                }

                "speed_dating_accept" -> {
                    Timber.i("speed dating accept push notification received ")
                    if (intent.hasExtra("speed_dating_accept")) {
                        // On TIRAMISU and later the typed getSerializableExtra is used; earlier
                        // versions cast the result. Both yield null when the extra holds some
                        // other type, and navigateSafe then receives a null deeplink.
                        val sdRequestById = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra("speed_dating_accept", SDDeeplink::class.java)
                        } else {
                            intent.getSerializableExtra("speed_dating_accept") as? SDDeeplink
                        }

                        intent.removeExtra("speed_dating_accept")

                        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(SpeedDatingDeepLinks.ACCEPT, sdRequestById))
                    }
                }

                "speed_dating_request" -> {
                    Timber.i("speed dating request notification received ")
                    if (intent.hasExtra("speed_dating_request")) {
                        val sdRequestById = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra("speed_dating_request", SDDeeplink::class.java)
                        } else {
                            intent.getSerializableExtra("speed_dating_request") as? SDDeeplink
                        }

                        intent.removeExtra("speed_dating_request")

                        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(SpeedDatingDeepLinks.INCOMING_REQUEST, sdRequestById))
                    }
                }

                "dates_purchases" -> {
                    Analytics.track("dates_purchases_notification", AnalyticsTrackerSelector.FIREBASE)
                    if (pref.getBoolean("speed_dating_enabled", false)) {
                        openMutualDatesMoved()
                    } else {
                        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationDatesAccount(false))
                    }
                }

                "edit_profile" -> {
                    Timber.i("Edit Profile push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.EDIT_PROFILE))
                }

                "account_settings" -> {
                    Timber.i("Account Settings push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.SETTINGS))
                }

                "redeem_code" -> {
                    Timber.i("Redeem Code push notification received")
                    val code = intent.getStringExtra("code")
                    // code may be null; it is still passed in the bundle with REDEEM_PROMO_CODE.
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.REDEEM_PROMO_CODE, "code" to code))
                }

                "verify_identity" -> {
                    Timber.i("Edit Profile push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.VERIFY_IDENTITY))
                }

                "my_profile" -> {
                    Timber.i("My Profile push notification received")
                    navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationPersonalInfo(true))
                }

                "promo_code" -> {
                    Timber.i("Promo Code push notification received")
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.PROMO_CODE))
                }

                "note_received" -> {
                    shouldGoToSWLM = true
                }

                "free_trial" -> {
                    Timber.i("Free Trial push notification received ")
                    // "1month" selects FreeTrialLevel.ONE in openFreeTrial. A launch here is
                    // skipped if a free trial already opened in this activity instance.
                    openFreeTrial("1month")
                }
            }
        }
        intent.getStringExtra("deeplink")?.let {
            intent.removeExtra("deeplink")
            when (it) {
                "myProfile" -> {
                    navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationPersonalInfo(true))
                }

                "datesPurchases" -> {
                    Analytics.track("dates_purchases_email", AnalyticsTrackerSelector.FIREBASE)
                    if (pref.getBoolean("speed_dating_enabled", false)) {
                        openMutualDatesMoved()
                    } else {
                        navController.navigate(R.id.navigation_dates)
                        // Opens the dates tab first, then pushes the dates account screen 500 ms
                        // later, so the account screen sits on top of the dates tab.
                        Handler(Looper.getMainLooper()).postDelayed({ navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationDatesAccount(false)) }, 500)
                    }
                }

                "datesMain" -> {
                    Analytics.track("dates_main_email", AnalyticsTrackerSelector.FIREBASE)
                    if (pref.getBoolean("speed_dating_enabled", false)) {
                        openMutualDatesMoved()
                    } else {
                        openDates()
                    }
                }

                "speedDating" -> {
                    showDatesButton()
                    binding?.navView?.menu?.findItem(R.id.navigation_dates)?.isChecked = true
                    openSpeedDating()
                }

                "freeTrial" -> {
                    openFreeTrial("1month")
                }

                "mutualUpPaywall" -> {
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_PAYWALL))
                }

                "boostsPaywall" -> {
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_BOOSTS_PAYWALL))
                }

                "notesPaywall" -> {
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_NOTES_PAYWALL))
                }

                "verifyIdentity" -> {
                    navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.VERIFY_IDENTITY))
                }
            }
        }

        // A category link opens the dates screen with categoryId as the last argument and makes
        // the dates item visible.
        if (intent.hasExtra("categoryID")) {
            val categoryId = intent.getStringExtra("categoryID")
            intent.removeExtra("categoryID")

            if (pref.getBoolean("speed_dating_enabled", false)) {
                openMutualDatesMoved()
            } else {
                navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationDates(null, null, null, null, null, categoryId))
                showDatesButton()
            }
        }

        // The lowercase "promocode" extra goes to the dates review-purchase view model. The
        // camel-case "promoCode" extra further down goes to MutualUp settings instead.
        if (intent.hasExtra("promocode")) {
            val promoCode = intent.getStringExtra("promocode")
            reviewPurchaseViewModel.setPromoCode(promoCode)
            intent.removeExtra("promocode")

            if (pref.getBoolean("speed_dating_enabled", false)) {
                openMutualDatesMoved()
            } else {
                navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationDates(null, null, null, null, null, null))
                showDatesButton()
            }
        }

        // "date_id" and "dateId" below are handled the same way and differ only in the analytics
        // event. A null id skips setDateId but still opens the dates tab.
        if (intent.hasExtra("date_id")) {
            Analytics.track("dates_detail_notification", AnalyticsTrackerSelector.FIREBASE)
            val dateId = intent.getStringExtra("date_id")
            intent.removeExtra("date_id")

            if (pref.getBoolean("speed_dating_enabled", false)) {
                openMutualDatesMoved()
            } else {
                if (dateId != null) {
                    datesMainViewModel.setDateId(dateId)
                    showDatesButton()
                }

                navController.navigate(R.id.navigation_dates)
            }
        }

        if (intent.hasExtra("dateId")) {
            Analytics.track("dates_detail_email", AnalyticsTrackerSelector.FIREBASE)
            val dateId = intent.getStringExtra("dateId")
            intent.removeExtra("dateId")

            if (pref.getBoolean("speed_dating_enabled", false)) {
                openMutualDatesMoved()
            } else {
                if (dateId != null) {
                    datesMainViewModel.setDateId(dateId)
                    showDatesButton()
                }

                navController.navigate(R.id.navigation_dates)
            }
        }

        // A shared profile without an expiry is treated as expired or unknown. With an expiry, the
        // data is stored in homeViewModel keyed by profile id, and the home tab opens.
        if (intent.hasExtra("shared_profile_id")) {
            val id = intent.getStringExtra("shared_profile_id")
            if (intent.hasExtra("shared_profile_expires_at")) {
                val expiration = intent.getStringExtra("shared_profile_expires_at")
                intent.removeExtra("shared_profile_expires_at")

                val isFromSelf = if (intent.hasExtra("shared_from_self")) intent.getBooleanExtra("shared_from_self", false) else false
                // Falls back to "" when the extra is absent. getStringExtra itself may still
                // return null, which is why the pair takes a String?.
                val senderUuid = if (intent.hasExtra("shared_uuid")) intent.getStringExtra("shared_uuid") else ""

                if (intent.hasExtra("shared_from_self")) intent.removeExtra("shared_from_self")
                if (intent.hasExtra("shared_uuid")) intent.removeExtra("shared_uuid")

                if (id != null && expiration != null) {
                    // Shape: profileId → (isFromSelf, (senderUuid, expiration)). For example, "p1"
                    // shared by someone else gives {"p1": (false, (uuid, expiresAt))}.
                    val sharedProfile = HashMap<String, Pair<Boolean, Pair<String?, String>>>()
                    sharedProfile[id] = Pair(isFromSelf, Pair(senderUuid, expiration))
                    homeViewModel.setSharedProfileData(sharedProfile)
                    navController.navigate(R.id.navigation_home)
                }
            } else {
                presenter.onProfileLinkExpiredOrNotFound()
            }
            intent.removeExtra("shared_profile_id")
        }

        if (intent.hasExtra("promoCode")) {
            Analytics.track("promo_code_deep_link_opened")
            val promoCode = intent.getStringExtra("promoCode")
            intent.removeExtra("promoCode")
            if (promoCode != null) {
                mutualUpSettingsViewModel.setPromoCode(promoCode)
                navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationMutualUpSettings())
            }
        }

        // The user is fetched again and the push token re-registered on every start.
        subscribeToUser()

        // All five tab badges are hidden at the end of every start. onResume, presenter callbacks
        // and incoming events can show them again afterwards.
        binding?.navView?.getOrCreateBadge(R.id.navigation_home)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_see_who_likes_me)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_chat)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_dates)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_account)?.isVisible = false
    }






    /**
     * Exposes the Stream channel list view model built with the lazily created factory; reading it
     * for the first time runs factoryDelegate.
     */
    override val streamViewModel: ChannelListViewModel
        get() = getStreamChatListViewModel





    // region lifecycle functions

    override fun onStop() {
        super.onStop()
        // Clears the settings hide-tab-bar flag, so the next onStart hides the tab bar only if it
        // has been set again in the meantime.
        settingsViewModel.setHideTabBar(false)

        presenter.onStop()
        disposables?.dispose()
    }

    override fun onResume() {
        super.onResume() // Always call the superclass method first
        this.setEdgeToEdgeScreen()

        // "appLoaded" is written once and never reset here, so the analytics event fires once for
        // as long as the preference is kept.
        if (pref.getBoolean("appLoaded", false).not()) {
            pref.edit().putBoolean("appLoaded", true).apply()
            Analytics.track("app_ready_for_popup")
        }

        // Off the SWLM tab, the badge timer is marked elapsed and the number is replaced by a pink
        // dot. On the SWLM tab, the number is shown without any timer.
        navController.currentDestination?.let { destination ->
            val destinationLabel = destination.label
            if (destinationLabel != getString(R.string.tab_bar_label_see_who_likes_me)) {
                swlmBadgeTimerElasped = true
                removeSWLMBadgeNumberAndShowPinkDot()
            } else {
                setPersistentSWLMBadgeCount()
            }
        }

        NewMainPresenter.isConnected
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Anything already in outState is dropped before the superclass writes its own state into
        // it.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        // Stops the Stream new-message subscription. listenForNewMessages disposes and recreates
        // it when called again.
        newMessageEventDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        OttoBus.getInstance().unregister(this)
        // Unbinds the three Pusher events and unsubscribes the private channel before the timers
        // are cancelled.
        disconnectFromChat()

        // Cancels every match-expiry Timer, so none fires removeMatchFromChatList into the
        // destroyed activity. The map entries themselves stay in the presenter.
        for ((_, value) in presenter.mapOfTimers) {
            value.cancel()
        }
    }

    override fun onBackPressed() {
        try {
            // Pages that handle their own back press return false here
            val shouldContinueBack = navController.currentDestination?.let { destination ->
                when (destination.label) {
                    // On home, back is consumed whenever the fragment is found: it only closes the
                    // more-info view if open, and otherwise does nothing. Back continues only when
                    // no HomeFragment exists.
                    getString(R.string.tab_bar_label_home) -> {
                        val fragment = getHomeFragment()
                        if (fragment == null) {
                            true
                        } else {
                            if (fragment.isShowingMoreInfo) {
                                fragment.handleMoreInfoVisibility()
                            }
                            false
                        }
                    }

                    getString(R.string.admirer_filters_tab_string) -> {
                        showTabBar()
                        getAdmirerFiltersFrag()?.finish()
                        false
                    }

                    // These screens swallow back entirely; nothing below runs for them.
                    getString(R.string.speed_dating_been_accepted_request),
                    getString(R.string.speed_dating_been_declined_request),
                    getString(R.string.speed_dating_decline_request),
                    getString(R.string.speed_dating_incoming_request),
                    getString(R.string.speed_dating_waiting_room),
                    getString(R.string.speed_dating_continue_conversation),
                    "It's Mutual",
                    "Dates Purchase Complete" -> false

                    // The chat page and the speed-dating list close themselves through their own
                    // finish(), so the stack is not popped here.
                    getString(R.string.chat_chat_page_title) -> {
                        getChatFragment()?.finish()
                        false
                    }

                    getString(R.string.speed_dating_list) -> {
                        getSpeedDatingListFragment()?.finish()
                        false
                    }

                    else -> true
                }
            } ?: true

            // Phase two does per-screen bookkeeping, then pops the stack with super.onBackPressed.
            // Because everything sits inside the destination's let, a null destination pops
            // nothing.
            if (shouldContinueBack) {
                navController.currentDestination?.let { destination ->
                    when (destination.label) {
                        "Interests" -> onBackPressAlternative?.invoke()

                        getString(R.string.premium_settings_title_premium) -> {
                            if (pref.getBoolean("show_dates", false)) {
                                // Index 4 is checked when "show_dates" is true and index 3 when it
                                // is false, matching the number of items shown before it.
                                binding?.navView?.menu?.getItem(4)?.isChecked = true
                            } else {
                                binding?.navView?.menu?.getItem(3)?.isChecked = true
                            }
                            resetDatesViewModels()
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                            mutualUpSettingsViewModel.setWhiteHeaderShowing(false)
                        }

                        // Leaving the chat page marks the chat list for reload; leaving the
                        // archive does not.
                        getString(R.string.chat_chat_page_title) -> onChatBackPressed(true)

                        getString(R.string.tab_bar_label_archive) -> onChatBackPressed(false)

                        getString(R.string.settings_settings_title),
                        getString(R.string.tab_bar_label_preferences),
                        getString(R.string.tab_bar_label_notification_settings) -> {
                            if (pref.getBoolean("show_dates", false)) {
                                binding?.navView?.menu?.getItem(4)?.isChecked = true
                            } else {
                                binding?.navView?.menu?.getItem(3)?.isChecked = true
                            }
                            resetDatesViewModels()
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }

                        getString(R.string.notification_settings_dates_section_header),
                        getString(R.string.tab_bar_label_mutual_dates_categories),
                        getString(R.string.tab_bar_label_mutual_dates_filtered) -> {
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }

                        getString(R.string.tab_bar_label_see_who_likes_me) -> resetTabs(true)

                        else -> resetTabs()
                    }

                    super.onBackPressed()

                    // Checked after the pop: landing on home forces the dark status bar and
                    // non-light nav bar used there.
                    if (navController.currentDestination?.label == getString(R.string.tab_bar_label_home)) {
                        setLightNavView(false)
                        this.setDarkStatusBar()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during back handling is only logged, so a failing lookup leaves the
            // screen where it is.
            Timber.e(e)
        }
    }

    // endregion

    // region helpers

    private fun shouldLoadLegacyChat(): Boolean {
        // Legacy chat is chosen when the A/B flag is off or no "get_stream_token_2" is stored. For
        // example, flag on but no token gives true; flag on with a token gives false.
        val hasGetStreamToken = pref.getString("get_stream_token_2", null) != null
        return !getGetStreamChatAbTestEnabled(pref) || !hasGetStreamToken
    }

    private fun markSpeedDatingVisited() {
        presenter.markSpeedDatingVisited()
        // Marks speed dating visited through the presenter, then hides the dates badge; getBadge
        // returns null if none was ever created, so nothing changes then.
        binding?.navView?.getBadge(R.id.navigation_dates)?.isVisible = false
    }

    /**
     * Speed dating always uses the dark status bar and non-light nav bar, and opening it also
     * clears the dates badge.
     */
    private fun openSpeedDating() {
        navController.navigate(MobileNavigationDirections.actionGlobalNavigationSpeedDating())
        this.setDarkStatusBar()
        setLightNavView(false)
        markSpeedDatingVisited()
    }

    private fun openMutualDatesMoved() {
        val intent = Intent(this, MutualDatesMovedActivity::class.java)
        startActivity(intent)
    }

    /**
     * Routes a link-opening failure through presenter.onError with the given message and no error
     * code.
     */
    private fun showCantOpenLinkError(message: String) {
        presenter.onError(R.string.error_cant_open_url, null, message)
    }

    override fun listenForNewMessages() {
        // Disposes the previous subscription first, so at most one Stream listener is active at a
        // time.
        newMessageEventDisposable?.dispose()

        newMessageEventDisposable = MutualApplication.client?.subscribeFor(
            NewMessageEvent::class.java,
            NotificationMessageNewEvent::class.java
        ) { event ->
            when (event) {
                is NewMessageEvent -> {
                    // Only messaging channels count. New messages from the signed-in user are
                    // skipped, while notification events are credited to the other member found
                    // through toMatchProfile.
                    if (event.channelType == "messaging" && event.user.id != signedInUserId) {
                        validateNewMessageHasntBeenRead(event.user.id)
                    }
                }

                is NotificationMessageNewEvent -> {
                    if (event.channelType == "messaging") {
                        validateNewMessageHasntBeenRead(
                            event.channel.toMatchProfile(NewMainPresenter.getStreamUser).id
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    private fun subscribeToUser() {
        // getUserV2 runs on the IO scheduler. On success, the user is stored and the Firebase
        // token is fetched and handed to MutualFirebaseInstanceIDService.updateToken, with
        // updateFCMToken as the callback that registers the device. A failed response leaves user
        // unchanged.
        Single.fromCallable {
            val response = userRepo.getUserV2(signedInUserId)
            if (response is Response.Success) {
                user = response.data
                Timber.i(
                    "sendReceiptBug NewMainActivity subscribeToUser user Account Status id ${user?.acctStatusId}" +
                            ", is New ${user?.acctStatusId == AccountStatusEnum.NEW.num}" +
                            ", is active ${user?.acctStatusId == AccountStatusEnum.ACTIVE.num}"
                )
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        task.result?.let { token ->
                            user?.let { currentUser ->
                                MutualFirebaseInstanceIDService.updateToken(
                                    currentUser.id,
                                    token,
                                    pref,
                                    ::updateFCMToken
                                )
                            }
                        }
                    }
                }
            }
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe()
    }

    internal fun updateFCMToken(
        userDevice: UserDevice,
        successHandler: (String) -> Unit,
        failHandler: (Throwable) -> Unit
    ) {
        // authDevice runs on IO. On success, the handler receives the device token, or "" when it
        // is null; any error goes to failHandler.
        Single.fromCallable { miscRepo.authDevice(userDevice) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { successHandler(userDevice.token.orEmpty()) },
                { error -> failHandler(error) }
            )
    }

    override fun openChatAndCancelNotifications() {
        navController.navigate(R.id.navigation_chat)
        // cancelAll removes all of this app's posted notifications, not just the one for this
        // chat.
        cancelAllNotifications()
    }

    private fun onChatBackPressed(shouldReloadChat: Boolean) {
        // Index 2 is the chat item. Its check is restored before the tab bar is shown again.
        binding?.navView?.menu?.getItem(2)?.isChecked = true
        resetDatesViewModels()
        showTabBar()
        removeSWLMBadgeNumberAndShowPinkDot()
        if (shouldReloadChat) {
            markChatNeedsReloaded(pref)
        }
    }

    // endregion






    private fun removeYouLikedPotentialMatch(potentialMatchId: String) {
        // Without a grid state, only the presenter's cache is updated
        if (youLikedViewModel.gridState.value == null) {
            // Without a grid state the You Liked screen is not built, so only the presenter's
            // cache is changed.
            presenter.removeFromYouLikedCache(potentialMatchId)
        } else {
            // Works on a copy of the list. Only the first FullAdmirerItem whose admirer id matches
            // is removed; a null list or no match leaves everything unchanged.
            val currentList = youLikedViewModel.swlmList.value?.value?.toArrayList() ?: return
            val admirer = currentList.firstOrNull { it is FullAdmirerItem && it.admirer?.id == potentialMatchId }
            admirer?.let {
                currentList.remove(it)
                youLikedViewModel.addList(currentList)
                val newState = youLikedViewModel.gridState.value?.value?.copy(swlmListStateList = currentList, outOfProfilesIsVisible = currentList.isEmpty())
                newState?.let { youLikedViewModel.addState(newState) }
                // Removing the last admirer shows the out-of-profiles view both in the new state
                // and through the separate flag.
                if (currentList.isEmpty()) {
                    youLikedViewModel.addOutOfProfilesIsVisible(true)
                }
            }
        }
    }

    override fun setLightNavView(enabled: Boolean) {
        // true gives a white bar with light-bar appearance and the light tint list; false gives a
        // transparent bar with the default tint list for screens with dark content.
        if (enabled) {
            ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightNavigationBars = true
            binding?.navView?.setBackgroundResource(R.color.white)
            binding?.navView?.itemIconTintList = ContextCompat.getColorStateList(this, R.color.nav_light_menu_item_color)
        } else {
            ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightNavigationBars = false
            binding?.navView?.setBackgroundResource(R.color.transparent)
            binding?.navView?.itemIconTintList = ContextCompat.getColorStateList(this, R.color.nav_menu_item_color)
        }
        // The labels take the icons' colours, the selected tab's apart from the others'.
        binding?.navView?.itemTextColor = binding?.navView?.itemIconTintList
    }

    private fun setDarkMode() {
        // setDefaultNightMode is process-wide, so the choice also applies to other activities in
        // the app.
        val isDarkModeEnabled = pref.getBoolean("dark_mode", false)
        if (isDarkModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * This and the lookups below scan the navigation host's current child fragments and return the
     * first instance of the type. They return null when the host or the fragment is missing, so
     * every caller uses ?. and does nothing in that case.
     */
    private fun getHomeFragment(): HomeFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is HomeFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getViewProfileFragment(): ViewProfileFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is ViewProfileFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getSpeedDatingIncomingRequestFragment(): SpeedDatingIncomingRequestFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is SpeedDatingIncomingRequestFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getAccountFragment(): AccountFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is AccountFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getMutualUpSettingsFragment(): MutualUpSettingsFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is MutualUpSettingsFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getChatListFragment(): ChatListFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is ChatListFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getChatFragment(): ChatFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is ChatFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getSpeedDatingListFragment(): SpeedDatingListFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is SpeedDatingListFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getArchiveFragment(): ArchiveFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is ArchiveFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getSWLMFragment(): SeeWhoLikesMeFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is SeeWhoLikesMeFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getAdmirerFiltersFrag(): AdmirerFiltersFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is AdmirerFiltersFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun getSettingsFragment(): SettingsFragment? {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            for (fragment in it.childFragmentManager.fragments) {
                if (fragment is SettingsFragment) return fragment
            }
            return null
        }
        return null
    }

    private fun showAlertDialog(alertDialog: AlertDialog) {
        val alert = getAlertDialogBuilder(this, alertDialog)
        // The dialog is built first, but shown only while the activity is neither finishing nor
        // stopped; otherwise it is dropped.
        if (!isFinishing && this.isRunning()) {
            alert.showAlertDialogWithDefaultInsets()
        }
    }

    /**
     * Shared by tab switches and back handling: it shows the tab bar, optionally replaces the SWLM
     * number with a dot, and clears the dates view models' purchase flags and saved state.
     */
    private fun resetTabs(shouldClearSWLMBadge: Boolean = true) {
        showTabBar()
        if (shouldClearSWLMBadge) { removeSWLMBadgeNumberAndShowPinkDot() }
        resetDatesViewModels()
    }

    override fun subscribeToPremiumData() {
        disposables?.add(
            premiumRepo.getForUser(signedInUserId).subscribeOn(Schedulers.io()).take(2).observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it is Response.Success) {
                    premiumModel = it.data
                    if (premiumModel != null) {
                        // Premium is set from the server only when sendReceipt has not already set
                        // it and the SWLM view model is not already true, so a true value is never
                        // turned off here.
                        if (!premiumEnabledFromSendReceipt && seeWhoLikesMeViewModel.premiumEnabled.value?.value != true) { seeWhoLikesMeViewModel.setPremiumEnabled(premiumModel?.enabled == true) }
                        // Consumes the flag set by a "note_received" push, so SWLM opens once, on
                        // the first successful emission.
                        if (shouldGoToSWLM) { shouldGoToSWLM = false; navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()) }
                        if (!CommonConstants.isInWaldo) {
                            // Non-premium users get the free-trial path and premium users the
                            // Instagram-reconnect path. Both flags are set in either branch, so if
                            // the first emission is non-premium and the second premium,
                            // checkPopupsPremium is not called again.
                            if (premiumModel?.enabled != true) { if (!hasMadeFreeTrialCall) { hasMadeFreeTrialCall = true; hasCheckedPopups = true; checkPopupsWithFreeTrial() } }
                            else if (!hasCheckedPopups) { hasCheckedPopups = true; hasMadeFreeTrialCall = true; checkPopupsPremium() }
                        }
                    }
                } else if (!premiumEnabledFromSendReceipt) { seeWhoLikesMeViewModel.setPremiumEnabled(false) }
            }
        )
    }










private fun checkPopupsWithFreeTrial(){

    // The reconnect check runs as a fallback only when the presenter reports that no free trial is
    // available.
    presenter.checkFreeTrial() { hasFreeTrial ->
        if (!hasFreeTrial)
            checkPopupsPremium()
    }
}

   private  fun checkPopupsPremium(){
        // The callback is empty; any dialog comes back through showReconnectInstagramDialog.
        presenter.checkReconnectInstagram { }
    }

    @Subscribe
    fun wardHopped(event:WardHopEvent){
        homeViewModel.setWardhopEvent(event)
    }

    @Subscribe
    fun onPremiumPurchased(event:PremiumPurchasedEvent){
        seeWhoLikesMeViewModel.setPremiumEnabled(true)
        // The settings list is refreshed only when settings is the current screen; elsewhere only
        // the premium flag changes.
        if(navController.currentDestination?.label == getString(R.string.settings_settings_title)){
            getSettingsFragment()?.let {
                it.updateList()
            }
        }
    }

    @Subscribe
    fun onResetMatchesEvent(event:ResetMatchesEvent){
        homeViewModel.setResetMatchesEvent(event)
    }

    @Subscribe
    fun onNoGpsPermissions(event: NoGpsPermissionsEvent){
        homeViewModel.setNoGPSPermissionEvent(event)
    }

    private fun cancelAllNotifications(){
       val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        nm?.cancelAll()
    }

    override fun fetchFilteredAdmirerCount() {
        getSWLMFragment()?.fetchCount()
    }

    override fun setSWLMBadgeCount() {
        // Does nothing before onCreate assigns the view model. A non-zero count shows a plain dot
        // and zero removes the badge; a null count does nothing.
        if (this::seeWhoLikesMeViewModel.isInitialized) {
            seeWhoLikesMeViewModel.admirerCount.value?.let {admirerCount->
                if(admirerCount != 0){
                    showSWLMPinkDot()
                }else{
                    binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)
                }
            }
        }
    }

    override fun setPersistentSWLMBadgeCount() {
            // Shows the admirer count as a number with no 5-second timer, so it stays until
            // replaced; a null count is only logged.
            if (this::seeWhoLikesMeViewModel.isInitialized) {
                (seeWhoLikesMeViewModel.admirerCount.value)?.let {
                    Timber.i("blueCow setSWLMBadgeCount admirer badge set")
                    showAdmirersCountIndicator(it, shouldDisappearIn5Second = false)
                } ?: run { Timber.i("blueCow setSWLMBadgeCount view model null") }
            } else {
                Timber.i("blueCow setSWLMBadgeCount view model not initialized")
            }
    }


    private fun showSWLMPinkDot(){
        // Removing first means createSWLMBadge makes a fresh badge, which has no number and is
        // drawn as a dot.
        binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)

        createSWLMBadge()
    }

    /** Once the badge timer has elapsed, shows the pink dot if there are admirers,
     * otherwise removes the badge.
     */
    private fun removeSWLMBadgeNumberAndShowPinkDot(){
        if (swlmBadgeTimerElasped) {
            // A null count leaves the badge as it is.
            seeWhoLikesMeViewModel.admirerCount.value?.let {admirerCount->
                if(admirerCount != 0){
                    showSWLMPinkDot()
                }else{
                    binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)

                }
            }
        }
    }


    private fun createSWLMBadge(){
         seeWhoLikesMeBadge = binding?.navView?.getOrCreateBadge(R.id.navigation_see_who_likes_me)

        seeWhoLikesMeBadge?.let {
            it.backgroundColor =  ContextCompat.getColor(this, R.color.primary_color)
            val verticalOffset = dpToPx(24,this)
            it.verticalOffset = verticalOffset

            val horizontalOffset = dpToPx(28,this)
            it.horizontalOffset = horizontalOffset

            // Three characters allows numbers up to 99; larger counts appear as "99+". For
            // example, 250 admirers show "99+" unless displayFullAdmirerTabCount is true, in which
            // case they show "250".
            if (!displayFullAdmirerTabCount) it.setMaxCharacterCount(3)
            it.isVisible = true
            it.badgeTextColor = ContextCompat.getColor(this, R.color.white)
        }
    }


    override fun showTabBar(){
        binding?.tabBarGroup?.visibility = View.VISIBLE
    }

    override fun hideTabBar(){
        // GONE removes the tab bar group from layout rather than just hiding it.
        binding?.tabBarGroup?.visibility = View.GONE
    }

    @Subscribe
    fun onShowHideTabBar(event: ShowHideTabBar){
        if(event.show){
            showTabBar()
        }else{
            hideTabBar()
        }
    }

    override val selectedItem: Int
      // 0 when the binding is gone.
      get() = binding?.navView?.selectedItemId ?: 0

    @Subscribe
    fun onUserPrefsChanged(event: UserPrefsChangedEvent){
        homeViewModel.setUserPrefChangedEvent(event)
    }



    override fun setUpPusher(){
        // One private channel per signed-in user. An existing subscription is reused, otherwise a
        // new one is made; then the three events are bound to their listeners.
        val myChannel = "private-profile@$signedInUserId"
        chatChannel = pusher.getPrivateChannel(myChannel) ?: pusher.subscribePrivate(myChannel)

        chatChannel.bind("match-new", newMatchListener)
        chatChannel.bind("message-new", messageListener)
        chatChannel.bind("comment-new", newNoteListener)
        Timber.i("pusher set up")

    }

    private fun disconnectFromChat(){
           // chatChannel is lateinit, so the guard avoids touching it when setUpPusher never ran.
           if (this::chatChannel.isInitialized) {
               chatChannel.unbind("match-new", newMatchListener)
               chatChannel.unbind("message-new", messageListener)
               chatChannel.unbind("comment-new", newNoteListener)
               val myChannel = "private-profile@$signedInUserId"
               pusher.unsubscribe(myChannel)
           }
    }


    private fun addMessageToList(chatMessage: ChatMessage){


        // On the chat list, the fragment inserts the message itself. Elsewhere, the view model's
        // map of latest messages per user is updated, so a newer message from a user replaces the
        // older one.
        navController.currentDestination?.let { currentDestination ->
            if(currentDestination.label == getString(R.string.tab_bar_label_chat_list)){

                getChatListFragment()?.let {
                    it.addMessageToChatList(chatMessage, true)
                }

            }else{
                val existingMessagesMap = chatListViewModel.messagesList.value
                // Only a message from the user whose conversation is open is marked read now. On
                // every other screen, or with no open conversation, readAt is cleared to null.
                val modifiedChatMessage = when (currentDestination.label) {

                    getString(R.string.chat_chat_page_title) -> {
                        chatListViewModel.currentConversationUserId.value?.let { chatUserIdInView ->
                            if (chatUserIdInView == chatMessage.userId) {
                                return@let chatMessage.copy(readAt = Date())
                            }else{
                                return@let chatMessage.copy(readAt = null)
                            }
                        }?:run{
                            return@run chatMessage.copy(readAt = null)
                        }
                    }
                    else -> { chatMessage.copy(readAt = null) }
                }


                // The existing map is changed in place and then re-set. With no map yet, a new one
                // is created; there a null userId becomes the key "", while in the existing-map
                // branch a null userId changes nothing.
                existingMessagesMap?.let {
                            chatMessage.userId?.let { userId ->
                                // update it here
                                existingMessagesMap[userId] = modifiedChatMessage
                                chatListViewModel.setMessagesList(existingMessagesMap)
                            }
                }?:run{
                    val messageHashMap : HashMap<String , ChatMessage> = hashMapOf(Pair(chatMessage.userId ?: "", modifiedChatMessage))
                    chatListViewModel.setMessagesList(messageHashMap)
                }
            }
        }
    }




    private fun addNewMatchToList(match: NewMatchGsonObj){

        // A null destination drops the match.
        navController.currentDestination?.let { currentDestination ->
            if(currentDestination.label == getString(R.string.tab_bar_label_chat_list)){

                // On the chat list, a copy gets the match at index 0 and the fragment receives a
                // reversed view. For example, [A, B] plus C becomes [C, A, B], passed as [B, A,
                // C]. The view model list is not updated in this branch.
                getChatListFragment()?.let { chatListFragment ->
                    val newMatchArrayList = arrayListOf<NewMatchGsonObj>()
                    chatListViewModel.newMatchesList.value?.let {
                        newMatchArrayList.addAll(it)
                    }
                    newMatchArrayList.add(0,match)
                    chatListFragment.addNewMatchToChatList(newMatchArrayList.asReversed())

                }
            }else{
                // Off the chat list, the match goes to the front of the view model's list, or
                // starts a new list when there is none.
                this.runOnUiThread {
                    chatListViewModel.newMatchesList.value?.let {
                        val newList = it.toArrayList()
                        newList.add(0,match)
                        chatListViewModel.setNewMatchesList(newList.toList())
                    }?: run {
                        chatListViewModel.setNewMatchesList(listOf(match))
                    }
                }
            }
        }
    }









    private fun addNewNoteToList(comment: Comment){
        // Same flow as addNewMatchToList: newest at the front, the reversed view is passed to the
        // fragment on the chat list, and otherwise the view model list is updated.
        val destination = navController.currentDestination ?: return
        if (destination.label == getString(R.string.tab_bar_label_chat_list)){
            val previousList = ArrayList<Comment>()
            chatListViewModel.newNotesList.value?.let { previousList.addAll(it) }
            previousList.add(0, comment)
            getChatListFragment()?.addNewNoteToChatList(previousList.asReversed())
        } else {
            runOnUiThread {
                val model = chatListViewModel.newNotesList.value
                if (model != null){
                    val commentList = model.toArrayList()
                    commentList.add(0, comment)
                    chatListViewModel.setNewNotesList(commentList.toList())
                } else{
                    val commentList = listOf(comment)
                    chatListViewModel.setNewNotesList(commentList)
                }
            }
        }
    }


    private fun removeMatchFromChatList(match: MatchProfile){
        // On the chat list, the expired match is removed from the fragment directly. Elsewhere it
        // is put at the front of the view model's expired list.
        val destination = navController.currentDestination ?: return
        if (destination.label == getString(R.string.tab_bar_label_chat_list)){
            getChatListFragment()?.removeNewMatchFromChatList(match)
        } else {
            runOnUiThread {
                val model = chatListViewModel.expiredMatchList.value
                if (model != null){
                    val matchList = model.toArrayList()
                    matchList.add(0, match)
                    chatListViewModel.setExpiredMatchList(matchList.toList())
                } else{
                    chatListViewModel.setExpiredMatchList(listOf(match))
                }
            }
        }
    }

    // increase mainBar, increase fragmentChat, increase listOfIds

    private fun validateNewMessageHasntBeenRead(matchUserId: String){
        // if current fragment does not equal chat
        val destination = navController.currentDestination
        // The badge rises unless the chat page is open with this same user. On the chat page with
        // no conversation user set, nothing is counted. With a null destination the message is not
        // counted either.
        if (destination != null){
            if (destination.label != getString(R.string.chat_chat_page_title)){
                increaseChatBadge(matchUserId)
            } else {
                // if current fragment equals chat and we are not in an active conversation with this user
                val conversationUserId = chatListViewModel.currentConversationUserId.value
                if (conversationUserId != null && conversationUserId != matchUserId){
                    increaseChatBadge(matchUserId)
                }
            }
        }

    }

    private fun increaseChatBadge(matchUserId: String) {
        // Example: the ids list is [a] and the badge shows 1. A message from b makes it [a, b] and
        // the badge 2; another message from a changes nothing.
        if (!idsOfNewMessagesList.contains(matchUserId)) {
            idsOfNewMessagesList.add(matchUserId)
            chatListViewModel.setListOfIds(idsOfNewMessagesList)
            val badge = chatBadge
            if (badge != null) {
                if (badge.hasNumber()) {
                    showChatNewMessagesIndicator(badge.number + 1, null)
                } else {
                    showChatNewMessagesIndicator(1, null)
                }
            } else {
                showChatNewMessagesIndicator(1, null)
            }
        }
    }

    override fun onSetChatBadge(badgeNumber: Int, listOfUserIds: List<String>) {
        // The presenter's count replaces the local one. Zero removes the badge. A non-zero count
        // is shown only if a numbered badge already exists; otherwise only the view model and ids
        // are updated.
        if (badgeNumber == 0){
            binding?.navView?.removeBadge(R.id.navigation_chat)
            chatBadge?.number = badgeNumber
        } else {
            if (chatBadge != null && chatBadge!!.hasNumber()) {
                showChatNewMessagesIndicator(badgeNumber, null)
            }
        }

        chatListViewModel.setBadgeNumber(badgeNumber)
        // The local ids are replaced, not merged, so later increaseChatBadge calls count only
        // users outside the presenter's list.
        idsOfNewMessagesList.clear()
        idsOfNewMessagesList.addAll(listOfUserIds)
        chatListViewModel.setListOfIds(listOfUserIds)
    }


    override fun onIncreaseChatBadge(matchUserId: String) {
        // Presenter entry point for the same dedupe-and-increment path as Pusher and Stream
        // events.
        increaseChatBadge(matchUserId)
    }


    @Subscribe
    fun onNewLocation(@Suppress("UNUSED_PARAMETER") event: NewLocationEvent) {
        // Feature flags are refetched on every location change; the home fragment is told only
        // when home is the current screen.
        presenter.getFeatureFlags()
        if (navController.currentDestination?.label == getString(R.string.tab_bar_label_home)) {
            getHomeFragment()?.onNewLocation()
        }
    }

    @Subscribe
    fun onDatePurchased(@Suppress("UNUSED_PARAMETER") event: PurchasedDateEvent) {
        // Flags which dates view models should refresh after a purchase, based on the screen it
        // happened on and the screen below it. A null isNewLocation value skips that view model.
        val destination = navController.currentDestination ?: return
        when (destination.label) {
            resources.getString(R.string.tab_bar_label_mutual_dates_filtered) -> {
                // get the value of the previous fragment's label
                val previousBackStackEntry = navController.previousBackStackEntry ?: return
                if (previousBackStackEntry.destination.label == resources.getString(
                        R.string.tab_bar_label_mutual_dates_categories
                    )
                ) {
                    // refresh the filtered dates page
                    datesFilteredViewModel.setDatePurchased(true)
                    // refresh the categories if were not at a new location
                    datesAllWithinCategoryViewModel.isNewLocation.value?.let {
                        if (!it)
                            datesAllWithinCategoryViewModel.setDatePurchased(true)
                    }
                    // refresh the main page if were not at a new location
                    datesMainViewModel.isNewLocation.value?.let {
                        if (!it)
                            datesMainViewModel.setDatePurchased(true)
                    }
                } else {
                    // refresh the filtered dates page
                    datesFilteredViewModel.setDatePurchased(true)
                    // refresh the main page if were not at a new location
                    datesMainViewModel.isNewLocation.value?.let {
                        if (!it)
                            datesMainViewModel.setDatePurchased(true)
                    }
                }
            }
            resources.getString(R.string.tab_bar_label_mutual_dates_categories) -> {
                datesAllWithinCategoryViewModel.setDatePurchased(true)
                // refresh the main page if were not at a new location
                datesMainViewModel.isNewLocation.value?.let {
                    if (!it) //not at a new location
                        datesMainViewModel.setDatePurchased(true)
                }
            }
            //main mutual dates page
            else -> datesMainViewModel.setDatePurchased(true)
        }
    }

    private fun resetDatesViewModels(){
        // Clears every purchase flag and the saved state of the main and category view models, so
        // dates screens rebuild fresh after a tab switch or back press.
        datesMainViewModel.setDatePurchased(false)
        datesFilteredViewModel.setDatePurchased(false)
        datesAllWithinCategoryViewModel.setDatePurchased(false)
        datesMainViewModel.setState(null)
        datesAllWithinCategoryViewModel.setState(null)
    }


    // Mark dates as visited through the presenter, then hide the dates badge

    private fun markDatesVisited() {
        // Tells the presenter the dates tab was visited, then hides the dates badge if one exists.
        presenter.markDatesVisited()
        val badge: BadgeDrawable? = binding?.navView?.getBadge(R.id.navigation_dates)
        if (badge != null) {
            badge.isVisible = false
        }
    }

    // ALERTS

    override fun updateState(state: NewMainPresenter.State) {
        // Runs on the main thread. Only AlertDialog states are shown; any other dialog type is
        // ignored.
        runOnUiThread {
            val dialog = state.dialog
            when (dialog) {
                is AlertDialog -> showAlertDialog(dialog)
                else -> {}
            }
        }
    }

    override fun cacheLikeMePreviewUserId(userId: String) {
        runOnUiThread {
            // Posted to the main thread before the preview user id is stored in the chat list view
            // model.
            chatListViewModel.setLikedMePreviewUserId(userId)
        }
    }


    // RECONNECT INSTAGRAM INTERACTOR
    override fun showReconnectInstagramDialog(){
        // Marked seen as soon as it is shown, whatever the user picks; handleReconnectSuccess
        // clears the mark again.
        val dialog = ReconnectInstagramDialogFragment()
        dialog.interactor = this
        dialog.show(supportFragmentManager, "reconnect_instagram")
        presenter.markReconnectInstagramDialogSeen()
    }

    override fun openFreeTrial(trialType: String) {
        // For example, "1month" launches level ONE; any other string, including "3month" or "",
        // launches level THREE.
        if (!freeTrialHasBeenLaunchedOnceThisSession){
            freeTrialHasBeenLaunchedOnceThisSession = true
            val intent = Intent(this, FreeTrialActivity::class.java)
            if (trialType == "1month"){
                intent.putExtra("free_trial_level", FreeTrialLevel.ONE )
            } else {
                intent.putExtra("free_trial_level", FreeTrialLevel.THREE )
            }

            freeTrialResultLauncher.launch(intent)
        }
    }

    // SEE WHO LIKES ME INTERACTOR
    override fun showAdmirersCountIndicator(count: Int, shouldDisappearIn5Second: Boolean) {
        // Runs on the main thread and always stores the count. A non-zero count shows a numbered
        // badge; with the timer, after 5000 ms the timer flag is set and, unless SWLM is the
        // current screen, the number becomes a dot. Zero removes the badge.
        runOnUiThread{
            seeWhoLikesMeViewModel.setAdmirerCount(count)
            Timber.e("AlexMorgan admirer count in new main activity $count")
            if (count != 0){
                createSWLMBadge()
                seeWhoLikesMeBadge?.number = count
                if (shouldDisappearIn5Second){
                    Handler(Looper.getMainLooper()).postDelayed({
                        swlmBadgeTimerElasped = true
                        val destination = navController.currentDestination
                        if (destination != null && destination.label != getString(R.string.tab_bar_label_see_who_likes_me)) {
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }
                    }, 5000) //5 seconds
                }
            } else {
                binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)
            }
        }
    }









    private fun openDates() {
        // Opens the dates tab and clears its badge through markDatesVisited.
        navController.navigate(R.id.navigation_dates)
        markDatesVisited()
    }

    override fun showDatesButton() {
        // speed dating button logic
        if (pref.getBoolean("speed_dating_enabled", false)) {
            binding?.navView?.menu?.findItem(R.id.navigation_dates)
                ?.setIcon(R.drawable.ic_tab_bar_icon_speed_dating)

            if (pref.getBoolean("has_visited_speed_dating", false)) {
                // no-op
            } else {
                if (pref.getBoolean("speed_dating_join_enabled", false)) {
                    showDatesNewIndicator()
                }
            }
        } else {
            binding?.navView?.menu?.findItem(R.id.navigation_dates)
                ?.setIcon(R.drawable.ic_tab_bar_icon_dates)
        }
        binding?.navView?.menu?.findItem(R.id.navigation_dates)?.isVisible = true
    }

    override fun showDatesNewIndicator() {
        // Created without a number, so it is drawn as a dot, with the same colour and offsets as
        // the SWLM badge.
        binding?.navView?.getOrCreateBadge(R.id.navigation_dates)?.apply {
            backgroundColor = ContextCompat.getColor(this@NewMainActivity, R.color.primary_color)
            verticalOffset = dpToPx(24, this@NewMainActivity)
            horizontalOffset = dpToPx(28, this@NewMainActivity)
            isVisible = true
        }
    }

    override fun showChatNewMessagesIndicator(count: Int, idsOfNewMessagesList: ArrayList<String>?) {
        // Given ids are appended without a duplicate check, unlike increaseChatBadge.
        if (idsOfNewMessagesList != null) {
            this.idsOfNewMessagesList.addAll(idsOfNewMessagesList)
            chatListViewModel.setListOfIds(this.idsOfNewMessagesList)
        }
        // The offsets are 24 dp vertical and 32 dp horizontal, 4 dp further right than the SWLM
        // badge. The count is mirrored into the view model.
        chatBadge = binding?.navView?.getOrCreateBadge(R.id.navigation_chat)
        chatBadge?.apply {
            backgroundColor = ContextCompat.getColor(this@NewMainActivity, R.color.primary_color)
            verticalOffset = dpToPx(24, this@NewMainActivity)
            horizontalOffset = dpToPx(32, this@NewMainActivity)
            number = count
            isVisible = true
            badgeTextColor = ContextCompat.getColor(this@NewMainActivity, R.color.white)
        }
        chatListViewModel.setBadgeNumber(count)
    }


    override fun openUrlString(url: String) {
        // The error is reported only when openUrl finds no app able to open the link.
        val foundApp = openUrl(this@NewMainActivity, url, null)
        if (!foundApp) {
            presenter.onError(
                R.string.error_cant_open_url,
                errorCode = null,
                errorMessage = "can't open google play subscription link"
            )
        }
    }



    override fun onConsumeResponse(purchaseToken: String, responseCode: Int) {
        // Expects checkPurchasesMade to have filled both token lists. The premium cache is cleared
        // first, then subscription tokens are checked before in-app ones; a token in neither list
        // logs nothing.
        premiumRepo.invalidateCacheForUser(signedInUserId)
        if (subsPurchaseTokens!!.contains(purchaseToken)) {
            Analytics.track("mutual_up_restore_purchase")
        } else if (inAppPurchaseTokens!!.contains(purchaseToken)) {
            Analytics.track("restored_purchase_note")
        }
    }

    override fun onBillingSetupFinished() {
        // Starts the purchase check as soon as the billing connection is ready.
        checkPurchasesMade()
    }



    /**
     * Queries one-time and subscription purchases. Each purchase's JSON is re-parsed into a Gson
     * object and posted through sendReceipt; responses and failures are only logged. Tokens are
     * recorded before sending, and a parse error logs "purchase_restore_error" and moves on to the
     * next purchase.
     */
    private fun checkPurchasesMade() {
        inAppPurchaseTokens = ArrayList()
        subsPurchaseTokens = ArrayList()
        // check for one time purchases
        if (billingManager != null) {
            billingManager!!.queryPurchases(BillingClient.SkuType.INAPP) { billingResult: BillingResult, purchaseList: List<Purchase> ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    for (i in purchaseList.indices) {
                        val purchaseData = purchaseList[i].originalJson
                        val signature = purchaseList[i].signature
                        timber.log.Timber.d("checkPurchasesMade: puchaseData: %s", purchaseData)
                        timber.log.Timber.d("checkPurchasesMade: signature: %s", signature)
                        try {
                            val receipt = JSONObject(purchaseData)
                            val json = JsonParser.parseString(receipt.toString()).asJsonObject
                            val purchaseToken = purchaseList[i].purchaseToken
                            inAppPurchaseTokens?.add(purchaseToken)
                            MutualApi.getMutualApi().sendReceipt(json)
                                .enqueue(
                                    object : Callback<JsonObject> {
                                        override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                                            Timber.d("checkPurchasesMade: sendReceipt response: %s", response.code())
                                        }

                                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                            Timber.d("checkPurchasesMade: sendReceipt error: %s", t)
                                        }
                                    }
                                )
                        } catch (e: Exception) {
                            timber.log.Timber.d("checkPurchasesMade: error: %s", e)
                            Analytics.track("purchase_restore_error")
                        }
                    }
                }
            }
        }
        // check for subs purchases
        if (billingManager != null) {
            billingManager!!.queryPurchases(BillingClient.SkuType.SUBS) { billingResult: BillingResult, purchaseList: List<Purchase> ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // An empty subscription list means nothing is active, so the purchased-event
                    // flag is cleared.
                    if (purchaseList.isNotEmpty()) {
                        for (i in purchaseList.indices) {
                            val purchaseData = purchaseList[i].originalJson
                            val signature = purchaseList[i].signature
                            timber.log.Timber.d("checkPurchasesMade: puchaseData: %s", purchaseData)
                            timber.log.Timber.d("checkPurchasesMade: signature: %s", signature)
                            try {
                                val receipt = JSONObject(purchaseData)
                                val json = JsonParser.parseString(receipt.toString()).asJsonObject
                                val purchaseToken = purchaseList[i].purchaseToken
                                subsPurchaseTokens?.add(purchaseToken)
                                MutualApi.getMutualApi().sendReceipt(json)
                                    .enqueue(
                                        object : Callback<JsonObject> {
                                            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                                                Timber.d("checkPurchasesMade: sendReceipt response: %s", response.code())
                                            }

                                            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                                Timber.d("checkPurchasesMade: sendReceipt error: %s", t)
                                            }
                                        }
                                    )
                            } catch (e: Exception) {
                                timber.log.Timber.d("checkPurchasesMade: error: %s", e)
                                Analytics.track("purchase_restore_error")
                            }
                        }
                    } else {
                        // no subscription purchases exist
                        // so has_logged_purchased_event_once_per_purchase is reset to false
                        val editor = pref.edit()
                        editor.putBoolean("has_logged_purchased_event_once_per_purchase", false)
                        editor.apply()
                    }
                }
            }
        }
    }

    override fun handleReconnectSuccess() {
        // Clears the seen mark, then confirms the reconnect with a long toast.
        presenter.markReconnectInstagramDialogNotSeen()
        // show a toast
        Toast.makeText(
            this@NewMainActivity,
            getString(R.string.reconnect_instagram_succeeded),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun handleIGConnectFail() {
        // Both Instagram failure callbacks are passed straight to the presenter.
        presenter.onIGReconnectFail()
    }

    override fun handleIGAuthenticateFail() {
        presenter.onIGAuthenticateFail()
    }

    override fun openYouLiked() {
        // Setting the header to YOU_LIKED and clearing likes-you before navigating makes SWLM open
        // on the You Liked side.
        seeWhoLikesMeViewModel.addHeaderState(SWLMState.YOU_LIKED)
        seeWhoLikesMeViewModel.setLikesYouSelected(false)
        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe())
    }

    override fun openVerifyIdentity() {
        // Works only while a HomeFragment is in the navigation host.
        getHomeFragment()?.openVerifyIdentity()
    }

    override fun expandProfile(
        sharedView: FrameLayout,
        admirer: PotentialMatch,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>,
        sharedTraitsCount: Int
    ) {
        // Overload with a shared view; forwards to the SWLM fragment, if present.
        getSWLMFragment()?.expandProfile(sharedView, admirer, tags, sharedTraitsCount)
    }

    override fun expandProfile(
        admirer: PotentialMatch,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>,
        sharedTraitsCount: Int,
        isAdmirer: Boolean
    ) {
        // The fragment's method takes isAdmirer second, so the arguments are reordered here.
        getSWLMFragment()?.expandProfile(admirer, isAdmirer, tags, sharedTraitsCount)
    }

    override fun closeNotePaywall(
        shouldReopenActionSheet: Boolean,
        actionSheetState: ActionSheetState
    ) {
        // Restarts the billing connection that openNotesPaywall ended. Both paywalls' verifying
        // dialogs are dismissed, and the action sheet reopens only when asked to and a profile was
        // saved.
        billingManager?.startConnection()
        notesPaywallBottomSheetBehavior?.let {
            it.close()
        }
        boostsPaywallFragment.dismissVerifyingPurchaseDialog()
        notesPaywallFragment.dismissVerifyingPurchaseDialog()
        if (shouldReopenActionSheet && otherUser != null) {
            reopenActionSheet(commentMedia, usersGender, otherUser!!, actionSheetState)
        }
    }

    override fun onNotePurchaseSuccess() {
        // The success is routed to the fragment of the current screen. Other screens, or a null
        // destination, get nothing.
        val destination = navController.currentDestination?.label ?: return

        when (destination) {
            getString(R.string.tab_bar_label_home) -> {
                getHomeFragment()?.onNotePurchaseSuccess()
            }

            getString(R.string.premium_settings_title_premium) -> {
                getMutualUpSettingsFragment()?.onNotePurchaseSuccess()
            }

            getString(R.string.tab_bar_label_account) -> {
                getAccountFragment()?.onBoostOrNotePurchaseSuccess()
            }

            getString(R.string.tab_bar_label_see_who_likes_me) -> {
                getSWLMFragment()?.onNotePurchaseSuccess()
            }
        }
    }




    override fun closeBoostPaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {
        // Same steps as closeNotePaywall, for the boosts sheet.
        billingManager?.startConnection()
        boostsPaywallBottomSheetBehavior?.close()
        boostsPaywallFragment.dismissVerifyingPurchaseDialog()
        notesPaywallFragment.dismissVerifyingPurchaseDialog()
        if (shouldReopenActionSheet) {
            otherUser?.let { reopenActionSheet(commentMedia, usersGender, it, actionSheetState)}
        }

    }

    override fun onBoostPurchaseSuccess() {
        // Same routing as onNotePurchaseSuccess; the account screen shares one handler for boosts
        // and notes.
        when (navController.currentDestination?.label) {
            getString(R.string.tab_bar_label_home) -> {
                getHomeFragment()?.onBoostPurchaseSuccess()
            }
            getString(R.string.premium_settings_title_premium) -> {
                getMutualUpSettingsFragment()?.onBoostPurchaseSuccess()
            }
            getString(R.string.tab_bar_label_account) -> {
                getAccountFragment()?.onBoostOrNotePurchaseSuccess()
            }
            getString(R.string.tab_bar_label_see_who_likes_me) -> {
                getSWLMFragment()?.onBoostPurchaseSuccess()
            }
        }
    }

    override fun openChat(matchId: String, admirer: PotentialMatch) {
        // Only the SWLM screen handles this; elsewhere the call is ignored. upgradeToPremium below
        // works the same way.
        when (navController.currentDestination?.label) {
            getString(R.string.tab_bar_label_see_who_likes_me) -> {
                getSWLMFragment()?.openChat(matchId, admirer)
            }
        }
    }

    override fun upgradeToPremium() {
        when (navController.currentDestination?.label) {
            getString(R.string.tab_bar_label_see_who_likes_me) -> {
                getSWLMFragment()?.upgradeToPremium()
            }
        }
    }

    override fun setActionSheetPeekHeight(peekHeight: Double) {
        // Applies the height to the action sheet behaviour; it does nothing until that behaviour
        // exists.
        actionSheetBottomSheetBehavior?.let { com.prilaren.helper.mutualcommonandnetworking.utils.setPeekHeight(peekHeight, it, this) }
    }


    // -------------------------------------------------------------------------------
    // Action Sheet
    // -------------------------------------------------------------------------------

    override fun openActionSheet(media: CommentModalMedia?, gender: Gender, actionSheetState: ActionSheetState, commentModalState: CommentModalState?, potentialMatch: PotentialMatch, type: PaywallConfigurationEnum?) {
        // Stored before configuring, so a later reopen uses the same type. With a comment modal
        // state, the sheet is configured but not opened or shown.
        typeForDisablingCellsInActionSheet = type

        actionSheetFragment.configure(media, type, gender, actionSheetState, commentModalState, potentialMatch)
        if (commentModalState == null) {
            hideTabBar()
            binding?.actionSheetContainer?.visibility = View.VISIBLE
            binding?.actionSheetScroll?.let { actionSheetBottomSheetBehavior?.open(it) }
        }
    }

    override fun finishUnmatchingOrBlocking(userId: String) {
        // Tells the screen on which the unmatch or block finished. "View Profile" is matched as a
        // fixed string; for an incoming request the user is removed from the list before the
        // fragment closes.
        val navigationId = navController.currentDestination
        navigationId?.let { navId ->
            Timber.e("MiraPebble finishUnmatchingOrBlocking currentDestination $navId")
            when (navId.label) {
                getString(R.string.tab_bar_label_home) -> {
                    getHomeFragment()?.finishUnmatchingOrBlocking()
                }
                getString(R.string.tab_bar_label_chat_list) -> {
                    getChatListFragment()?.finishUnmatchingOrBlocking(userId)
                }
                getString(R.string.chat_chat_page_title) -> {
                    Timber.e("MiraPebble chat fragment")
                    getChatFragment()?.finishUnmatchingOrBlocking()
                }
                getString(R.string.tab_bar_label_archive) -> {
                    getArchiveFragment()?.finishUnmatchingOrBlocking(userId)
                }
                "View Profile" -> {
                    getViewProfileFragment()?.finishUnmatchingOrBlocking()
                }
                getString(R.string.speed_dating_incoming_request) -> {
                    speedDatingListViewModel.removeVisibleUser(userId)
                    getSpeedDatingIncomingRequestFragment()?.close()
                }
            }
        }
    }

    // -------------------------------------------------------------------------------
    // Report
    // -------------------------------------------------------------------------------

    override fun closeReport() {
        // Restores ADJUST_RESIZE, which openReport changed to ADJUST_PAN. The tab bar comes back
        // only on home and the chat list.
        hideKeyboard(this)
        reportBottomSheetBehavior?.close()
        when (navController.currentDestination?.label) {
            getString(R.string.tab_bar_label_home), getString(R.string.tab_bar_label_chat_list) -> {
                showTabBar()
            }
        }
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun openReport(userId: String, matched: Boolean, unmatch: Boolean, isReportingFromVideo: Boolean, admirerToBlock: PotentialMatch?, isArchived: Boolean) {
        Timber.e("MiraPebble openReport $userId")
        // Pan mode keeps the form in place while the keyboard is open. The fragment is reset on
        // every open: main page shown, submitted view hidden, reason empty and inappropriateBio
        // selected.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        reportFragment.otherUserId = userId
        reportFragment.isArchived = isArchived
        reportFragment.isMatched = matched
        reportFragment.unmatch = unmatch
        reportFragment.isReportingFromVideoChat = isReportingFromVideo
        reportFragment.admirerToBlock = admirerToBlock
        reportFragment.binding.mainPageGroup.visibility = View.VISIBLE
        reportFragment.binding.reportSubmitted.root.visibility = View.GONE
        reportFragment.binding.reasonEditText.setText("")
        reportFragment.binding.radioGroup.check(R.id.inappropriateBio)
        binding?.reportContainer?.visibility = View.VISIBLE
        binding?.reportScroll?.let { reportBottomSheetBehavior?.open(it) }
    }

    // -------------------------------------------------------------------------------
    // Timer
    // -------------------------------------------------------------------------------

    override fun cancelTimer(match: MatchProfile) {
        // Cancels and forgets the timer for this match; a match without a timer is ignored.
        if (presenter.mapOfTimers.containsKey(match)) {
            val timer = presenter.mapOfTimers[match]
            timer?.cancel()
            presenter.mapOfTimers.remove(match)
        }
    }

    override fun addExpirationTimerToNewMatch(match: MatchProfile) {
        val calendar = Calendar.getInstance()
        calendar.time = match.matchedAt

        // Expiry is 168 hours after matchedAt, and the delay counts from now. For example, a match
        // made 2 days ago fires in about 5 days. Each Timer runs on its own thread and is stored
        // in presenter.mapOfTimers under the match.
        calendar.add(Calendar.HOUR, 24 * 7) // expiration is in 7 days
        val futureDate: Date = calendar.time

        futureDate?.let {
            val timeBetweenMatchTimeAndExpirationDate = futureDate.time - Date().time

            val timerTask = object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's thread, so the list change is posted to the main thread.
                    runOnUiThread { removeMatchFromChatList(match) }
                }
            }

            val timer = Timer()
            timer.schedule(timerTask, timeBetweenMatchTimeAndExpirationDate)
            presenter.mapOfTimers[match] = timer
        }
    }

    // -------------------------------------------------------------------------------
    // Purchases
    // -------------------------------------------------------------------------------

    override fun onPremiumPurchaseSuccess(fromCheckPurchase: Boolean) {
        // Updates the home fragment, if present. fromCheckPurchase stops a purchase check from
        // starting another one.
        val homeFragment = this.getHomeFragment()
        homeFragment?.hideOutOfDailySwipesFragment(true)
        homeFragment?.shouldShowOutOfDailySwipes = false
        homeFragment?.invalidatePremium()
        if (!fromCheckPurchase) {
            checkPurchasesMade()
        }
    }

    override fun openBoostsPaywall(gender: Gender) {
        Analytics.track("boosts_paywall_view")
        // Resets success and ends the activity's billing connection before the fragment sets up
        // its own billing; the closing methods restart the activity's connection.
        boostsPaywallFragment.success = false
        billingManager?.endConnection()
        boostsPaywallFragment.gender = gender
        boostsPaywallFragment.getPremiumBalance()
        boostsPaywallFragment.setCount()
        binding?.boostPaywallContainer?.visibility = View.VISIBLE
        boostsPaywallFragment.setBillingMangr()
        binding?.boostPaywallScroll?.let { boostsPaywallBottomSheetBehavior?.open(it) }
    }

    override fun openBoostsPaywall(gender: Gender, potentialMatch: PotentialMatch, media: CommentModalMedia?, actionSheetState: ActionSheetState) {
        // The action sheet state is set first; the profile, gender and media are saved after
        // opening so the close path can reopen the sheet.
        boostsPaywallFragment.actionSheetState = actionSheetState
        openBoostsPaywall(gender)
        otherUser = potentialMatch
        usersGender = gender
        commentMedia = media
    }







    override fun checkLocationPermission() = Unit


    override fun openNotesPaywall(gender: Gender, potentialMatch: PotentialMatch, media: CommentModalMedia?, actionSheetState: ActionSheetState) {
        // Same as the boosts overload, for the notes sheet.
        notesPaywallFragment.actionSheetState = actionSheetState
        openNotesPaywall(gender)
        otherUser = potentialMatch
        usersGender = gender
        commentMedia = media
    }

    override fun openNotesPaywall(gender: Gender) {
        // Mirrors openBoostsPaywall: analytics, end billing, reset and load the fragment, show the
        // container, then open the sheet.
        Analytics.track("notes_paywall_view")
        billingManager?.endConnection()
        notesPaywallFragment.apply {
            success = false
            this.gender = gender
            getPremiumBalance()
            setCount()
        }
        binding?.notePaywallContainer?.visibility = View.VISIBLE
        notesPaywallFragment.setBillingMangr()
        binding?.notesPaywallScroll?.let { notesPaywallBottomSheetBehavior?.open(it) }
    }

    private fun reopenActionSheet(media: CommentModalMedia?, gender: Gender, potentialMatch: PotentialMatch, actionSheetState: ActionSheetState){
        // Passes a null comment modal state so the sheet actually opens, with the type remembered
        // from the last openActionSheet.
        openActionSheet(media, gender, actionSheetState, null, potentialMatch, typeForDisablingCellsInActionSheet)
    }

    override fun onPurchasesUpdated(responseCode: Int, list: ArrayList<String>) = Unit
    override fun onBillingServiceDisconnected() = Unit
    private fun getPersonalInfoFragment(): PersonalInfoFragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Same lookup as the helpers above, written with find and a cast; null when no
        // PersonalInfoFragment is present.
        return navHostFragment?.childFragmentManager?.fragments?.find { it is PersonalInfoFragment } as PersonalInfoFragment?
    }

    override fun setPeekHeight(peekHeight: Double) {
        // This and the apply-filters callbacks below all forward to the PreferencesFragment and do
        // nothing when it is not in the navigation host.
        getPreferencesFragment()?.setPeekHeightForBottomSheet(peekHeight)
    }

    private fun getPreferencesFragment(): PreferencesFragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return navHostFragment?.childFragmentManager?.fragments?.find { it is PreferencesFragment } as PreferencesFragment?
    }

    override fun closeApplyFilters() {
        getPreferencesFragment()?.closeDataCollectionBottomSheet()
    }

    override fun openWardhop() {
        getPreferencesFragment()?.openWardhop()
    }

    override fun onApplyFiltersDataChanged(dataType: AdvancedFilteringDataTypes, fromValue: Int?, toValue: Int?, fromToggle: Boolean?, toToggle: Boolean?, ints: List<Int>?) {
        getPreferencesFragment()?.onDataChanged(dataType, fromValue, toValue, fromToggle, toToggle, ints)
    }

    override fun setApplyFiltersIconAsset(iconID: Int) {
        getPreferencesFragment()?.setIcon(iconID)
    }

    override fun setApplyFiltersTitleAsset(titleID: Int) {
        getPreferencesFragment()?.setTitle(titleID)
    }

    // On the dates screens the tab bar is hidden while the keyboard is shown
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        // A null label matches none of the three and leaves the tab bar alone.
        navController.currentDestination?.label.also {
            if (keyboardVisible) {
                if (it == getString(R.string.tab_bar_label_mutual_dates) || it == getString(R.string.tab_bar_label_mutual_dates_categories) || it == getString(R.string.tab_bar_label_mutual_dates_filtered))
                    hideTabBar()
            } else {
                if (it == getString(R.string.tab_bar_label_mutual_dates) || it == getString(R.string.tab_bar_label_mutual_dates_categories) || it == getString(R.string.tab_bar_label_mutual_dates_filtered))
                    showTabBar()
            }
        }
    }

    override fun closeDeleteAccount() {
        // The settings callbacks below forward to SettingsFragment when it is present, except
        // setPausedOnViewModel, which updates homeViewModel directly.
        getSettingsFragment()?.closeDeleteFlow()
    }

    override fun setPausedOnViewModel() {
        homeViewModel.setPauseAccount(true)
    }

    override fun openHome() {
        getSettingsFragment()?.openHome()
    }

    override fun openMutualUpSettings() {
        getSettingsFragment()?.openMutualUpSettings()
    }

    override fun openFilters() {
        getSettingsFragment()?.openFilters(null)
    }

    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog {
        // A missing user falls back to an empty simple user and missing premium data to false; the
        // error code and message pass through unchanged.
        return getSupportDialog(
            SupportRequest(
                null,
                null,
                messageId,
                this,
                dismissCallback,
                melviNiaHandler,
                user?.toSimpleUser() ?: getEmptySimpleUser(),
                getListOfPrilaRenFAQArticleIds(),
                supportFragmentManager,
                premiumModel?.enabled ?: false,
                errorCode,
                errorMessage = errorMessage
            )
        )
    }


    companion object {
        fun startFirstTimeUserFlow(context: Context, intentWithExtras: Intent) {
            val intent = Intent(context, NewMainActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes any existing task first, so this activity becomes
            // its only screen; the deeplink extras are copied over for onStart.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            addDeepLinkExtras(intent, intentWithExtras)
            context.startActivity(intent)
        }
        fun startForChat(context: Context, matchUserId: String, callId: Long?) {
            // onStart reads "match_user_id" and the optional "call_id", then opens the chat tab.
            val intent = Intent(context, NewMainActivity::class.java)
            intent.putExtra("match_user_id", matchUserId)
            if (callId != null) {
                intent.putExtra("call_id", callId)
            }
            context.startActivity(intent)
        }
    }

    override fun dislikeFromActionSheet(potentialMatch: PotentialMatch) {
        // Only the SWLM screen handles dislikes from the action sheet.
        navController.currentDestination?.label.also {
            if (it == getString(R.string.tab_bar_label_see_who_likes_me)) {
                getSWLMFragment()?.onDislike(potentialMatch)
            }
        }
    }

    override fun closeActionSheet() {
        Analytics.track("like_action_sheet_dismiss", selector = AnalyticsTrackerSelector.FIREBASE)
        // On home, the swipe view becomes scrollable again and the tab bar returns only when more
        // info is not shown. With a null destination, the tab bar stays as it is.
        actionSheetBottomSheetBehavior?.close()
        navController.currentDestination?.let {
            if (it.label == getString(R.string.tab_bar_label_home)) {
                getHomeFragment()?.run {
                    setSwipeFragmentScrollable()
                    if (!isShowingMoreInfo)
                        showTabBar()
                }
            } else
                showTabBar()
        }
    }

    override fun openCommentModal(media: CommentModalMedia?, gender: Gender, state: CommentModalState, potentialMatch: PotentialMatch) {
        // Only home and SWLM can open the comment modal; other screens ignore the call.
        navController.currentDestination?.label.also {
            if (it == getString(R.string.tab_bar_label_home))
                getHomeFragment()?.run {
                    openCommentModal(media, gender, state, potentialMatch)
                }
            else if (it == getString(R.string.tab_bar_label_see_who_likes_me)) {
                getSWLMFragment()?.openCommentModal(media, gender, state, potentialMatch)
            }
        }
    }

}

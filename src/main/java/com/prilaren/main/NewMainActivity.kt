package com.prilaren.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.viewModels
import androidx.compose.material.ModalBottomSheetState
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.prilaren.MutualApplication
import com.prilaren.account.AccountViewModel
import com.prilaren.actionSheet.ActionSheetFragment
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.addDeepLinkExtras
import com.prilaren.annualReport.AnnualReportViewModel
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.api.repos.PromoRepository
import com.prilaren.user.UserRepository
import com.prilaren.billing.BillingInteractor
import com.prilaren.billing.LegacyBillingImpl
import com.prilaren.boost.BoostPurchasingViewModel
import com.prilaren.boost.active.BoostActiveViewModel
import com.prilaren.boost.completed.BoostCompletedViewModel
import com.prilaren.boost.paywall.BoostPaywallViewModel
import com.prilaren.chat.ChatViewModel
import com.prilaren.newMain.NewMainPresenter
import com.prilaren.chat.chatList.ChatListEventHandlerFactory
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.UserIdObject
import com.prilaren.debugMenu.DebugMenuViewModel
import com.prilaren.editProfile.editPrompts.EditPromptsViewModel
import com.prilaren.editProfile.home.EditProfileHomeViewModel
import com.prilaren.editProfile.interests.InterestsViewModel
import com.prilaren.editProfile.personalInformation.PersonalInfoViewModel
import com.prilaren.editProfile.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.editProfile.uploadPhoto.UploadPhotoViewModel
import com.prilaren.editProfile.verifyIdentity.VerifyIdentityViewModel
import com.prilaren.editProfile.verifyIdentity.screens.VerifyAIViewModel
import com.prilaren.events.eventTicket.EventTicketFragment
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.filters.dataCollection.distanceSlider.AdmirerDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.distanceSlider.PotentialsDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.distanceSlider.SpeedDatingDistanceFiltersViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedBottomSheetViewModel
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.home.HomeViewModel
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionFragment
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.home.outOfProfiles.OutOfProfilesViewModel
import com.prilaren.mutualUpSettings.MutualUpSettingsViewModel
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.notificationSettings.NotificationSettingsViewModel
import com.prilaren.seeWhoLikesMe.AdmirersViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesViewModel
import com.prilaren.seeWhoLikesMe.youLiked.LikeHistoryViewModel
import com.prilaren.settings.DeleteAccountInteractor
import com.prilaren.settings.SettingsViewModel
import com.prilaren.speedDating.settings.SpeedDatingSettingsViewModel
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import com.prilaren.unmatch.UnmatchFragment
import com.prilaren.viewProfile.ViewProfileViewModel
import com.pusher.client.Pusher
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelViewModelFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.getSortOption
import com.prilaren.dataobjects.ProNoteSource
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.setKeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarDark
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import dagger.android.AndroidInjection
import io.getstream.chat.android.models.InitializationState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.prilaren.composables.AppPreview
import android.content.ContextWrapper
import android.content.IntentFilter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prilaren.account.SettingsAction
import com.prilaren.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.setAppLocale
import com.google.firebase.messaging.FirebaseMessaging
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.MutualFirebaseInstanceIDService
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.isOpen
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.events.NotificationMessageNewEvent
import io.getstream.chat.android.client.utils.observable.Disposable
import io.reactivex.rxjava3.core.Single
import android.os.Build
import androidx.core.content.edit
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.dataobjects.VideoChatDeepLink
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.openAnswerCallScreen
import com.prilaren.openDatesMoved
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.prilaren.account.AccountFragment
import com.prilaren.areNotificationsEnabled
import com.prilaren.chat.ChatFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.markChatNeedsReloaded
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.home.HomeFragment
import com.prilaren.mutualUpSettings.MutualUpSettingsFragment
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.shareApp
import com.prilaren.viewProfile.ViewProfileFragment
import com.prilaren.freeTrial.FreeTrialActivity
import com.prilaren.freeTrial.FreeTrialLevel
import com.prilaren.library.instagram.ReconnectInstagramDialogFragment
import com.prilaren.ysaPromotion.YSAPromotionFragmentArgs
import com.prilaren.editProfile.uploadPhoto.UploadPhotoFragment
import com.prilaren.events.EventsFragment
import com.prilaren.filters.FiltersFragment
import com.prilaren.filters.admirerFilters.AdmirerFiltersFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.likeHistory.LikeHistoryFragment
import com.prilaren.seeWhoLikesMe.likesAndNotes.LikesAndNotesFragment
import com.prilaren.settings.SettingsFragment
import com.prilaren.speedDating.beenAccepted.SpeedDatingBeenAcceptedFragment
import com.prilaren.speedDating.beenDeclined.SpeedDatingBeenDeclinedFragment
import com.prilaren.speedDating.declineRequest.SpeedDatingDeclineRequestFragment
import com.prilaren.speedDating.incomingRequest.SpeedDatingIncomingRequestFragment
import com.prilaren.speedDating.list.SpeedDatingListFragment
import com.prilaren.speedDating.requestPending.SpeedDatingRequestPendingFragment
import com.prilaren.speedDating.settings.SpeedDatingSettingsFragment
import com.prilaren.speedDating.settings.notifications.SpeedDatingNotificationsFragment
import com.prilaren.speedDating.settings.profileCard.SpeedDatingProfileCardFragment
import android.app.NotificationManager
import android.view.View.GONE
import android.view.View.VISIBLE
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.NewLocationEvent
import com.prilaren.otto.events.NoGpsPermissionsEvent
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.WardHopEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.isGestureNavigationMode
import com.prilaren.otto.events.PremiumPurchasedEvent
import com.prilaren.otto.events.ResetMatchesEvent
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.squareup.otto.Subscribe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.android.billingclient.api.BillingClient
import com.google.gson.JsonParser
import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.service.MutualApi
import org.json.JSONObject
import android.content.ClipData
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import androidx.core.content.FileProvider
import com.prilaren.SystemDirectoryManager
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.helper.abTests.getActionListRemovedEnabled
import com.prilaren.helper.mutualcommonandnetworking.utils.adjustBitmapBrightness
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.setPeekHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.updateBitmapSaturation
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.prilaren.editProfile.personalInformation.PersonalInfoFragment
import com.prilaren.filters.dataCollection.distanceSlider.DistanceFilterViewModelInterface
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment.NoteBoostPaywallEntrance
import com.prilaren.toSimpleUser
import com.prilaren.dataobjects.BoostScreen
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.prilaren.api.sharedEndpointCalls.applyMarketingPremiumPromo
import com.prilaren.dataobjects.CleverTapBanner
import com.prilaren.dataobjects.PremiumStatus
import com.prilaren.dataobjects.hasBannerWithSameImage
import com.prilaren.dataobjects.isSpecificDeepLink
import com.prilaren.helper.mutualcommonandnetworking.utils.ScreenMetricsCompat
import com.prilaren.openSWLM
import com.prilaren.getConnectionModel
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.prilaren.boost.isBoostCompleted
import com.prilaren.dataobjects.BoostCurrentStatus
import java.util.ArrayList

/**
 * Implements the presenter's View and many interactor and listener interfaces, so one activity
 * instance is the receiver for every one of these contracts, including CleverTap inbox callbacks
 * through CTInboxListener.
 */
class NewMainActivity :
    FragmentActivity(),
    NewMainPresenter.View,
    BillingInteractor,
    MainInteractor,
    ActionSheetInteractor,
    NotesBoostsPaywallInteractor,
    EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener,
    DeleteAccountInteractor,
    CoachMarkPermissionInteractor,
    CTInboxListener {

    /**
     * Injected fields are lateinit, so reading any of them before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var presenter: NewMainPresenter

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var premiumRepo: PremiumRepository

    @Inject
    lateinit var promoRepo: PromoRepository

    /**
     * These lateinit fields are not injected, so the activity itself must assign each one before
     * first use or the read throws; binding is the generated view binding for the
     * activity_new_main layout.
     */
    lateinit var binding: ActivityNewMainBinding
    lateinit var vm: MainViewModel
    lateinit var navController: NavController
    lateinit var bottomSheetNavController: NavHostController
    lateinit var coroutineScope: CoroutineScope
    lateinit var modalSheetState: ModalBottomSheetState

    /**
     * Override of a nullable callback declared by one of the implemented interfaces; it starts as
     * null.
     */
    override var onBackPressAlternative: () -> Unit = {}

    override var onApplyFiltersDataCollectionBackPressedAlternative: (() -> Unit)? = null

    /**
     * Starts true, so the tab bar is treated as visible until something sets this flag to false.
     */
    private var shouldShowTabBar = true
    var premiumEnabledFromSendReceipt: Boolean = false
    var composeBottomSheetIsExpanded: Boolean = false
    private var isCheckingPremiumPromotion = false
    /**
     * Holds MALE until it is assigned, so any read before then sees that default.
     */
    var usersGender: Gender = Gender.MALE
    private var shouldGoToSWLM = false

    /**
     * The empty initializer is only a placeholder until field injection writes the id; the lazy
     * channel factory reads this value, so touching the factory before injection would bake the
     * empty id into its filter and sort.
     */
    @Inject
    @Named("user__id")
    var signedInUserId = ""

    @Inject
    lateinit var miscRepo: MiscellaneousRepository

    /**
     * Each bottom-sheet fragment is paired with its BottomSheetBehavior; both stay null until the
     * sheet is set up.
     */
    private lateinit var actionSheetFragment: ActionSheetFragment
    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var disposables: CompositeDisposable? = null
    private var user: User? = null
    /**
     * Stays null until assigned, and messageListener calls gson through a safe call, so while it
     * is null every incoming event yields no user object and is dropped.
     */
    private var gson: Gson? = null

    private var premiumModel: PremiumBalanceModel? = null
    private lateinit var chatChannel: PrivateChannel

    /**
     * Pusher client that the private chat channel and messageListener depend on.
     */
    @Inject
    lateinit var pusher: Pusher

    /**
     * Not injected, so the activity must create and assign it before any billing call reads it.
     */
    lateinit var billingManager: LegacyBillingImpl

    lateinit var admirersViewModel: AdmirersViewModel

    /**
     * Screen view models are nullable and start as null, so every use needs a null check or safe
     * call.
     */
    private lateinit var abTestViewModel: AbTestViewModel
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var notificationSettingsViewModel: NotificationSettingsViewModel
    private lateinit var verifyIdentityViewModel: VerifyIdentityViewModel
    private lateinit var verifyAIViewModel: VerifyAIViewModel
    private lateinit var likeHistoryViewModel: LikeHistoryViewModel
    private lateinit var editProfileHomeViewModel: EditProfileHomeViewModel
    private var newNoteReceiver: BroadcastReceiver? = null

    /**
     * Purchase tokens kept in two separate lists, one for in-app products and one for
     * subscriptions; both start null.
     */
    private var inAppPurchaseTokens: ArrayList<String>? = null
    private var subsPurchaseTokens: ArrayList<String>? = null

    /**
     * The fully qualified type is needed because this is Stream's own Disposable, which is
     * distinct from the RxJava CompositeDisposable imported above.
     */
    private var newMessageEventDisposable: io.getstream.chat.android.client.utils.observable.Disposable? =
        null

    // coachmark permission
    private lateinit var coachMarkPermissionFragment: CoachMarkPermissionFragment
    private var coachMarkPermissionBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // speeed dating viewmodels
    private lateinit var speedDatingViewModel: SpeedDatingViewModel
    private lateinit var speedDatingSettingsViewModel: SpeedDatingSettingsViewModel

    private lateinit var outOfProfilesViewModel: OutOfProfilesViewModel

    //SpeedDating filter fragment
    private lateinit var speedDatingDistanceSliderViewModel: SpeedDatingDistanceFiltersViewModel

    // Channel list factory: one-to-one messaging channels of the signed-in user,
    // favorites first, then by latest message
    private val factory by lazy {
        // Filters.and requires all five conditions at once, so a messaging channel with three
        // members, or one flagged as a new match or archived, is left out of the list.
        val filter: FilterObject = Filters.and(
            Filters.`in`("members", listOf(signedInUserId)),
            Filters.eq("new_match", false),
            Filters.eq("archived", false),
            Filters.eq("type", "messaging"),
            Filters.eq("member_count", 2),
        )
        // The first sort key's name is built from the user id, so for id "abc" it is
        // "favorited_by_abc" and each user sorts by their own favorite field; last_message_at only
        // orders channels that tie on that first key.
        val sort: QuerySorter<Channel> =
            QuerySortByField.descByName<Channel>("favorited_by_$signedInUserId")
                .desc("last_message_at")
        // When the application-level client is set, the factory uses it together with the custom
        // ChatListEventHandlerFactory; otherwise it falls back to the ChatClient singleton with
        // the default event handling. Both paths fetch 15 channels per page.
        val client = MutualApplication.client
        if (client != null) {
            ChannelViewModelFactory(
                client,
                sort,
                filter,
                channelLimit = 15,
                chatEventHandlerFactory = ChatListEventHandlerFactory(),
            )
        } else {
            ChannelViewModelFactory(ChatClient.instance(), sort, filter, channelLimit = 15)
        }
    }

    /**
     * The view model is created on first access, scoped to this activity, and survives
     * configuration changes; the lazy factory is only consulted when the view model is first
     * created.
     */
    private val getStreamChatListViewModel by viewModels<ChannelListViewModel> { factory }
    /**
     * Uses the default factory, so it needs no custom constructor arguments.
     */
    private val chatListViewModel by viewModels<ChatListViewModel>()
    var otherUser: PotentialMatch? = null
    lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel

    // BoostsPaywallFragment
    private lateinit var boostsPaywallFragment: NotesBoostsPaywallFragment
    private var boostsPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Paywall configuration used to decide which cells in the action sheet are disabled; it is
     * null when none is set.
     */
    private var typeForDisablingCellsInActionSheet: PaywallConfigurationEnum? = null
    private lateinit var seeWhoLikesMeLockedViewModel: SeeWhoLikesMeLockedViewModel
    private lateinit var seeWhoLikesMePremiumViewModel: SeeWhoLikesMePremiumViewModel
    lateinit var annualReport: AnnualReportViewModel
    /**
     * Starts false, meaning the see-who-likes-me badge timer is treated as not yet elapsed.
     */
    private var swlmBadgeTimerElasped = false
    lateinit var notesViewModel: RevealNotesViewModel

    // NotesPaywallFragment
    private lateinit var notesPaywallFragment: NotesBoostsPaywallFragment
    private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // ReportFragment
    private lateinit var reportFragment: UnmatchFragment
    private var reportBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // Event Ticket fragment
    private lateinit var eventTicketFragment: EventTicketFragment
    private var eventTicketBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // EditPrompts
    private lateinit var editPromptsViewModel: EditPromptsViewModel
    private lateinit var chatViewModel: ChatViewModel

    /**
     * Badge drawables for the see-who-likes-me and chat tabs; both are null until they are
     * attached.
     */
    private var seeWhoLikesMeBadge: BadgeDrawable? = null
    private var chatBadge: BadgeDrawable? = null

    /**
     * The list reference is fixed but its contents can change, and it is created empty with the
     * activity.
     */
    private val idsOfNewMessagesList: ArrayList<String> = arrayListOf()

    var commentMedia: CommentModalMedia? = null


    /**
     * Pusher calls these callbacks off the main thread, which is why any view work inside them is
     * posted with runOnUiThread.
     */
    private val messageListener = object : PrivateChannelEventListener {
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.d("message Subscription Succeeded: $channelName")
        }

        // The event's data string is parsed as a UserIdObject; an event that has no data, or
        // arrives while gson is null, produces null and is ignored.
        override fun onEvent(event: PusherEvent?) {

            Timber.d("${event?.channelName}: ${event?.eventName}: ${event?.data}")


            val userObj = gson?.fromJson(event?.data ?: null, UserIdObject::class.java)
            // Messages sent by the signed-in user are skipped so they never raise the badge; for
            // example, a payload whose userId equals signedInUserId stops here. A null userId
            // still passes this check.
            if (userObj != null && userObj.userId != signedInUserId) {

                // The badge is a view, so the update is posted to the UI thread.
                runOnUiThread {
                    val messageByUsserId = userObj.userId
                    // A null sender id is passed on as an empty string rather than as null.
                    increaseChatBadgeIfMessageHasNotBeenRead(messageByUsserId ?: "")
                }
            }
        }

        // Authentication failure is only logged, and nothing here retries the subscription.
        override fun onAuthenticationFailure(message: String, e: Exception) {
            Timber.e(e, message)
        }
    }

    // ViewProfile
    private lateinit var viewProfileViewModel: ViewProfileViewModel


    /**
     * Like the other screen view models, these start as null and are created only when needed.
     */
    private lateinit var debugMenuViewModel: DebugMenuViewModel
    private lateinit var mutualUpSettingsViewModel: MutualUpSettingsViewModel

    private lateinit var distanceSliderViewModel: PotentialsDistanceFiltersViewModel
    private lateinit var doubleThumbedBottomSheetViewModel: DoubleThumbedBottomSheetViewModel

    // Interests
    private lateinit var interestViewModel: InterestsViewModel

    // UploadPhoto
    private lateinit var uploadPhotoViewModel: UploadPhotoViewModel

    // PersonalInformation
    private lateinit var personalInfoViewModel: PersonalInfoViewModel

    // PersonalInformationDataCollecting
    private lateinit var personalInfoDataCollectingViewModel: PersonalInfoDataCollectingViewModel

    // AdmirerFilters
    private lateinit var admirerFiltersViewModel: AdmirerFiltersViewModel

    // AdmirerDistanceFilters
    private lateinit var admirerDistanceSliderViewModel: AdmirerDistanceFiltersViewModel
    /**
     * Admirer-specific counterpart of the double-thumbed slider view model above, kept in its own
     * field.
     */
    private var admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel? =
        null

    // BoostViewModels
    lateinit var boostPaywallViewModel: BoostPaywallViewModel
    /**
     * Boost flow view models are internal lateinit, so they must be assigned before any read,
     * including reads from other classes in this module.
     */
    lateinit var boostPurchasingViewModel: BoostPurchasingViewModel
    internal lateinit var boostActiveViewModel: BoostActiveViewModel
    lateinit var boostCompletedViewModel: BoostCompletedViewModel


    /**
     * Created once on the first read, using the application context so the activity itself is not
     * retained; the type is nullable, so callers must handle a missing instance.
     */
    private val clevertapDefaultInstance: CleverTapAPI? by lazy {
        CleverTapAPI.getDefaultInstance(applicationContext)
    }


    companion object {
        /**
         * Key of the string extra whose value picks the branch of the push-type when; it is read
         * once up front and removed just before dispatch.
         */
        const val EXTRA_PUSH_TYPE = "push_type"

        /**
         * When present, this extra sets the chat list's match user id and, unless the push type is
         * NOTE_RECEIVED, opens chat.
         */
        const val EXTRA_MATCH_USER_ID = "match_user_id"
        /**
         * Read only when EXTRA_MATCH_USER_ID is also present; on its own it is ignored.
         */
        const val EXTRA_MATCH_ID = "match_id"

        /**
         * Unlike most push types this one does not navigate: it sends INTENT_ACTION_NOTE as a
         * local broadcast, sets shouldGoToSWLM, and stops a match extra from opening chat.
         */
        const val NOTE_RECEIVED = "note_received"
        const val ACCOUNT_SETTINGS = "account_settings"
        const val MUTUAL_UP_SETTINGS = "mutual_up_settings"
        const val MUTUAL_UP_PAYWALL = "mutual_up_paywall"
        const val MUTUAL_UP_NOTES_PAYWALL = "notes_paywall"
        const val MUTUAL_UP_BOOSTS_PAYWALL = "boosts_paywall"
        const val REDEEM_CODE = "redeem_code"
        const val PROMO_CODE = "promo_code"
        const val CHAT_TAB = "chat_tab"
        const val SEE_WHO_LIKES_ME_TAB = "see_who_likes_me_tab"
        const val SETTINGS_TAB = "settings_tab"
        const val VERIFY_IDENTITY = "verify_identity"
        const val EDIT_PROFILE = "edit_profile"
        const val MY_PROFILE = "my_profile"
        const val INCOMING_VIDEO_CALL = "incoming_video_call"
        const val PROFILE_BOOST = "profile_boost"
        const val SUBSCRIPTION_RENEWED = "subscription_renewed"

        const val SUBSCRIPTION_HOLD = "subscription_hold"

        /**
         * Besides showing its message, SUBSCRIPTION_LOST resets a stored purchase-logged flag to
         * false.
         */
        const val SUBSCRIPTION_LOST = "subscription_lost"

        const val SPEED_DATING = "speed_dating"
        /**
         * SPEED_DATING_REQUEST and SPEED_DATING_ACCEPT also serve as the keys of the Serializable
         * SDDeeplink extras carried with those push types.
         */
        const val SPEED_DATING_REQUEST = "speed_dating_request"
        const val SPEED_DATING_ACCEPT = "speed_dating_accept"

        /**
         * Shared-profile keys: the id alone is not enough, because without an expires-at extra the
         * link is treated as expired or not found.
         */
        private const val EXTRA_SHARED_PROFILE_ID = "shared_profile_id"
        private const val EXTRA_SHARED_PROFILE_EXPIRES_AT = "shared_profile_expires_at"
        private const val EXTRA_SHARED_FROM_SELF = "shared_from_self"
        private const val EXTRA_SHARED_UUID = "shared_uuid"
        private const val EXTRA_PROMO_CODE = "promocode"
        private const val EXTRA_DEEPLINK = "deeplink"
        private const val EXTRA_CALL_ID = "call_id"
        /**
         * Only the presence of this extra matters; its value is never read, it just opens the
         * dates screen.
         */
        private const val EXTRA_DATES_MAIN_FILTER_CATEGORY_ID = "categoryID"
        private const val EXTRA_DATE_ID = "date_id"
        /**
         * Besides being declared as an extra key, this value is matched as a push type in
         * handleExtras.
         */
        private const val EXTRA_DATES_MAIN = "dates_main"
        /**
         * Email links use this key; it is tracked apart from EXTRA_DATE_ID but leads to the same
         * dates screen.
         */
        private const val EXTRA_DATE_ID_EMAIL = "dateId"

        /**
         * Key of a Serializable VideoChatDeepLink, read only for the INCOMING_VIDEO_CALL push
         * type.
         */
        private const val VIDEO_CHAT_DEEPLINK = "video_chat_deep_link"
        /**
         * A push type value, not an extra key; it logs an analytics event and opens the dates
         * screen.
         */
        private const val NEW_DATES_MOVED = "dates_purchases"


        /**
         * NEW_TASK together with CLEAR_TASK drops every activity already in the task, so this
         * activity becomes its root and Back cannot return to earlier screens; NEW_TASK also
         * allows starting from a non-activity context.
         */
        fun startFirstTimeUserFlow(context: Context, intentWithExtras: Intent) {
            val intent = Intent(context, NewMainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // intentWithExtras is handed to addDeepLinkExtras on the new intent, so its
                // deep-link data travels with this launch.
                addDeepLinkExtras(this, intentWithExtras)
            }
            context.startActivity(intent)
        }
    }







    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return this newest intent instead of the one that first
        // created the activity.
        setIntent(intent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setEdgeToEdgeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setDarkStatusBar()
        // False gives light navigation bar buttons, to match the dark status bar set just above.
        ViewCompat.getWindowInsetsController(this.window.decorView)?.apply {
            isAppearanceLightNavigationBars = false
        }

        // Injection runs before setup so promoRepo and premiumRepo are set by the time setup's
        // steps run.
        AndroidInjection.inject(this)
        // The home tab takes the app's main-screen interface as its host; it gets homeInteractor.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is HomeFragment) f.mainInteractor = homeInteractor
            }
        }, true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_main)
        setup()
    }

    private fun setup() {
        // Refreshes the active gold notes whenever a new note is broadcast
        newNoteReceiver = object : BroadcastReceiver() {
            override fun onReceive(contxt: Context?, intent: Intent?) {
                // Reads admirersViewModel, so it relies on initializeViewModels having run before
                // any broadcast reaches this receiver.
                admirersViewModel.getGoldNotes(null, ProNoteSource.ACTIVE, {}, {})
            }
        }
        clevertapDefaultInstance?.let {
            it.setCTNotificationInboxListener(this)
            it.initializeInbox()
        }
        setDarkMode()
        // These flags are reset to false on every creation of the activity, which starts a new
        // session for them.
        pref
            .edit()
            .putBoolean("has_made_first_comment_of_session", false)
            .putBoolean("settings_banner_marked_read_this_session", false)
            .apply()

        gson = Gson()
        setUpPusher()

        // Needs the nav_host_fragment from the layout, so it must follow setContentView.
        navController = this.findNavController(
            R.id.nav_host_fragment
        )

        binding?.navView?.setupWithNavController(navController)

        setKeyboardVisibilityListener(this, this)

        // Replaces the item listener installed by setupWithNavController. Tab taps therefore
        // navigate only through the branches below, while the bar still reflects destination
        // changes.
        binding?.navView?.setOnItemSelectedListener { item ->
            // Disable coachmark when bottom nav is clicked
            if (::admirersViewModel.isInitialized) {
                admirersViewModel.addFreeNoteRevealCoachMarkIsVisible(false)
            }

            // Each branch compares the current destination's label with the tab's label. A tap on
            // the tab already shown, or a tap while there is no current destination, does nothing.
            when (item.itemId) {
                R.id.navigation_home -> {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.label != getString(R.string.tab_bar_label_home)) {
                        homeViewModel.setResetDoubleTake(true)
                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationHome())
                        resetTabs()
                        // On the home tab, the dark bar styling is applied 200 ms after
                        // navigating, whereas the other tabs apply their styling immediately.
                        Handler(Looper.getMainLooper()).postDelayed({
                            setNavBarDark()
                            setDarkStatusBar()
                            setLightNavView(false, "NewMainActivty.setOnNavigationItemSelectedListener.navigation_home")
                        }, 200)
                    }
                }
                R.id.navigation_see_who_likes_me -> {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.label != getString(R.string.tab_bar_label_see_who_likes_me)) {
                        homeViewModel.setResetDoubleTake(true)
                        Analytics.track("admirer_tab_viewed", AnalyticsTrackerSelector.FIREBASE)
                        navigateToSWLM()
                        resetTabs(false)
                        setNavBarLight()
                        setLightStatusBar()
                        setLightNavView(true, "NewMainActivty.setOnNavigationItemSelectedListener.navigation_see_who_likes_me")
                    }
                }
                R.id.navigation_speed_dating -> {
                    val currentDestination = navController.currentDestination
                    val label =
                        getString(R.string.notification_settings_dates_section_header)
                    // Skips the branch when the current screen carries either of the two labels.
                    if (currentDestination != null && currentDestination.label != label &&
                        currentDestination.label != getString(R.string.speed_dating)) {
                        homeViewModel.setResetDoubleTake(true)
                        Analytics.track("did_tap_live_chat_tab", AnalyticsTrackerSelector.FIREBASE)
                        // The extra event fires only when the gender is exactly "male". A null
                        // user sends only the general event.
                        if (user?.gender == "male") {
                            Analytics.track("did_tap_live_chat_tab_male", AnalyticsTrackerSelector.FIREBASE)
                        }

                        openSpeedDating()
                        resetTabs()
                    }
                }
                R.id.navigation_chat -> {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.label != getString(R.string.tab_bar_label_chat_list)) {
                        homeViewModel.setResetDoubleTake(true)
                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationChat())
                        resetTabs()
                        setNavBarLight()
                        setLightStatusBar()
                        setLightNavView(true, "NewMainActivty.setOnNavigationItemSelectedListener.navigation_chat")
                    }
                }
                R.id.navigation_account -> {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.label != getString(R.string.settings_settings_title)) {
                        homeViewModel.setResetDoubleTake(true)
                        navController.navigate(MobileNavigationDirections.actionGlobalNavigationSettings())
                        resetTabs()
                        setLightStatusBar()
                        setLightNavView(true, "NewMainActivty.setOnNavigationItemSelectedListener.navigation_account")
                        setNavBarLight()
                    }
                }
            }
            // Runs for every tap, including a tap on the current tab, so mass-delete selection is
            // always cleared. Returning true lets the tapped item show as selected.
            seeWhoLikesMeViewModel.addMassDeleteSelected(false)
            true
        }

        // Must run before the view model calls below, which would otherwise hit uninitialized
        // lateinit properties.
        initializeViewModels()

        // The first callback hides the notes loader after a short delay. The second forwards the
        // header state to the see-who-likes-me view model.
        admirersViewModel.getNotes({
            // Keep the loader up for 200ms before hiding it
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                notesViewModel.hideLoader()
            }
            handler.postDelayed(runnable, 200)
        }, { notesHeaderState ->
            seeWhoLikesMeViewModel.addNotesLikesHeaderState(notesHeaderState)
        })

        // The result is true only when the client exists and its initialization state is COMPLETE.
        // A null client or an unfinished connection gives false.
        val isConnected = MutualApplication.client?.clientState?.initializationState?.value ==
            InitializationState.COMPLETE
        chatListViewModel.addGetStreamIsConnected(isConnected)

        // One stored sort option is sent to both view models, so the list and its filter screen
        // start from the same value.
        val sortOption = getSortOption(pref)
        seeWhoLikesMeViewModel.addSortOption(sortOption)
        admirerFiltersViewModel.addSortOption(sortOption)
        if (!premiumEnabledFromSendReceipt) {
            // Falls back to false when "swlm_premium" has never been saved.
            seeWhoLikesMeViewModel.setPremiumEnabled(pref.getBoolean("swlm_premium", false))
        }
        setupBottomSheets()
        setupClickListeners()
        applyMarketingPremiumPromoIfAppropriate()
        setupComposeView()
    }



    /**
     * Builds the Compose UI only when `freeNoteRevealedEnabled` is true. When it is false, or when
     * the binding or its `mainCompose` view is null, the ComposeView is left untouched. The method
     * depends on `abTestViewModel` already being assigned.
     */
    private fun setupComposeView() {
        if (abTestViewModel.getFreeNoteRevealedEnabled()) {
            // Inside `apply` the receiver `this` is the ComposeView, not the activity, which is
            // why the activity is later referenced with a qualified `this`.
            binding?.mainCompose?.apply {
                // Dispose the Composition when the view tree's lifecycle is destroyed
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // `setContent` replaces whatever composition the view held before. Calling this
                // method twice therefore swaps in fresh content rather than stacking two copies.
                setContent {
                    // `AppPreview` wraps the screen content, so everything in
                    // `SetupComposeViewContent` renders inside whatever it provides.
                    AppPreview {
                        // The label `@NewMainActivity` is required because a bare `this` here
                        // would resolve to the ComposeView from the enclosing `apply`, not to the
                        // activity the content needs.
                        SetupComposeViewContent(this@NewMainActivity)
                    }
                }
            }
        }
    }

    /**
     * Each `ViewModelProvider(this).get(...)` looks up the activity's ViewModelStore and creates
     * the instance only on the first request. A new provider object per line still yields a single
     * shared instance per class, and the same instance survives configuration changes. The order
     * of the `get` calls does not matter to one another. What matters is that the whole method
     * completes before anything reads these fields.
     */
    private fun initializeViewModels() {
        // The instance is scoped to this activity, so any fragment asking for an activity-scoped
        // `HomeViewModel` receives this same object.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        seeWhoLikesMeLockedViewModel = ViewModelProvider(this).get(SeeWhoLikesMeLockedViewModel::class.java)
        seeWhoLikesMePremiumViewModel = ViewModelProvider(this).get(SeeWhoLikesMePremiumViewModel::class.java)
        seeWhoLikesMeViewModel = ViewModelProvider(this).get(SeeWhoLikesMeViewModel::class.java)
        mutualUpSettingsViewModel = ViewModelProvider(this).get(MutualUpSettingsViewModel::class.java)
        uploadPhotoViewModel = ViewModelProvider(this).get(UploadPhotoViewModel::class.java)
        editPromptsViewModel = ViewModelProvider(this).get(EditPromptsViewModel::class.java)
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        likeHistoryViewModel = ViewModelProvider(this).get(LikeHistoryViewModel::class.java)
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
        admirerDistanceSliderViewModel = ViewModelProvider(this).get(AdmirerDistanceFiltersViewModel::class.java)
        distanceSliderViewModel = ViewModelProvider(this).get(PotentialsDistanceFiltersViewModel::class.java)
        speedDatingDistanceSliderViewModel = ViewModelProvider(this).get(SpeedDatingDistanceFiltersViewModel::class.java)
        // `chatViewModel` and the other private fields are assigned here, yet nothing in this file
        // reads them after assignment.
        chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        verifyAIViewModel = ViewModelProvider(this).get(VerifyAIViewModel::class.java)
        outOfProfilesViewModel = ViewModelProvider(this).get(OutOfProfilesViewModel::class.java)
        speedDatingViewModel = ViewModelProvider(this).get(SpeedDatingViewModel::class.java)
        speedDatingSettingsViewModel = ViewModelProvider(this ).get(SpeedDatingSettingsViewModel::class.java)
        // `vm` is the internal main ViewModel. Nothing else in this method depends on it, so its
        // position in the sequence is arbitrary.
        vm = ViewModelProvider(this ).get(MainViewModel::class.java)
        notesViewModel = ViewModelProvider(this ).get(RevealNotesViewModel::class.java)
        admirersViewModel = ViewModelProvider(this ).get(AdmirersViewModel::class.java)
        // This is the field `setupComposeView` reads. Because it is assigned this late in the
        // method, any call to `setupComposeView` made before this method returns would hit an
        // uninitialized lateinit.
        abTestViewModel = ViewModelProvider(this ).get(AbTestViewModel::class.java)
        accountViewModel = ViewModelProvider(this ).get(AccountViewModel::class.java)
        annualReport = ViewModelProvider(this ).get(AnnualReportViewModel::class.java)
        boostPaywallViewModel = ViewModelProvider(this ).get(BoostPaywallViewModel::class.java)
        boostCompletedViewModel = ViewModelProvider(this ).get(BoostCompletedViewModel::class.java)
        boostPurchasingViewModel = ViewModelProvider(this ).get(BoostPurchasingViewModel::class.java)
        // This is the last assignment. Once the method returns, every lateinit ViewModel field
        // declared in the class holds its activity-scoped instance.
        boostActiveViewModel = ViewModelProvider(this ).get(BoostActiveViewModel::class.java)
    }














    /**
     * Must run before any lateinit fragment field is read. Each `as` cast throws if the layout
     * lacks that fragment id or holds another type. If binding is null, the behaviors stay null.
     */
    private fun setupBottomSheets() {
        coachMarkPermissionFragment = supportFragmentManager.findFragmentById(R.id.coach_mark_permission_fragment) as CoachMarkPermissionFragment
        coachMarkPermissionFragment.interactor = this
        binding?.coachmarkPermissionScroll?.let {
            // Every sheet passes its own fraction. onHideCompletion makes the container INVISIBLE
            // rather than GONE, so it keeps its place in the layout.
            coachMarkPermissionBottomSheetBehavior = setupBottomSheetBehavior(0.48,
                it,
                this,
                onHideCompletion = { binding?.coachMarkPermissionContainer?.visibility = View.INVISIBLE }) { }
        }

        reportFragment = supportFragmentManager.findFragmentById(R.id.report_fragment) as UnmatchFragment
        binding?.reportScroll?.let {
            reportBottomSheetBehavior = setupBottomSheetBehavior(0.90,
                it,
                this,
                onHideCompletion = { binding?.reportContainer?.visibility = View.INVISIBLE }) { }
        }

        // The report sheet cannot be dragged, so it only opens or closes through code.
        reportBottomSheetBehavior?.isDraggable = false

        actionSheetFragment = supportFragmentManager.findFragmentById(R.id.action_sheet_frag) as ActionSheetFragment
        binding?.actionSheetScroll?.let {
            actionSheetBottomSheetBehavior = setupBottomSheetBehavior(0.45, it, this, onHideCompletion = { binding?.actionSheetContainer?.visibility = View.INVISIBLE }) { }
        }

        // The notes and boosts sheets share one fragment class, and setPaywallType is the only
        // thing that tells the two instances apart.
        notesPaywallFragment = supportFragmentManager.findFragmentById(R.id.notes_paywall_frag) as NotesBoostsPaywallFragment
        notesPaywallFragment.interactor = this
        notesPaywallFragment.paywallType = PaywallConfigurationEnum.NOTES
        binding?.notesPaywallScroll?.let {
            notesPaywallBottomSheetBehavior =
                setupBottomSheetBehavior(0.75, it, this, onHideCompletion = { binding?.notePaywallContainer?.visibility = View.INVISIBLE }) { }
        }
        // The two paywall sheets are closed straight after setup, so they start hidden. The other
        // sheets get no such call here.
        notesPaywallBottomSheetBehavior?.close()


        boostsPaywallFragment = supportFragmentManager.findFragmentById(R.id.boost_paywall_frag) as NotesBoostsPaywallFragment
        boostsPaywallFragment.interactor = this
        boostsPaywallFragment.paywallType = PaywallConfigurationEnum.BOOSTS
        binding?.boostPaywallScroll?.let {
            boostsPaywallBottomSheetBehavior = setupBottomSheetBehavior(0.75, it, this, onHideCompletion = { binding?.boostPaywallContainer?.visibility = View.INVISIBLE }) { }
        }
        boostsPaywallBottomSheetBehavior?.close()

        eventTicketFragment = supportFragmentManager.findFragmentById(R.id.event_ticket_frag) as EventTicketFragment
        binding?.eventTicketScroll?.let {
            eventTicketBottomSheetBehavior = setupBottomSheetBehavior(0.95, it, this, onHideCompletion = { binding?.eventTicketContainer?.visibility = View.INVISIBLE }) { }
        }

        setupComposeBottomSheet()
    }

    private fun setupClickListeners() {
        // A tap on the dimmed container outside the action sheet closes it.
        binding?.actionSheetContainer?.setOnClickListener {
            closeActionSheet()
        }
    }

    // Applies the language chosen in the app settings, if any
    override fun attachBaseContext(newBase: Context?) {
        // Mode 0 is Context.MODE_PRIVATE. If newBase is null, sharedPreferences is null, every
        // check below is false, and the base context is passed on unchanged.
        val sharedPreferences = newBase?.getSharedPreferences("change_language", Context.MODE_PRIVATE)
        // The flags are checked in order, so the first true one wins. For example, if both
        // enable_spanish and enable_portuguese are true, the locale is "es".
        if (sharedPreferences?.getBoolean("enable_english", false) == true) {
            super.attachBaseContext(ContextWrapper(newBase.setAppLocale("en")))
        } else if (sharedPreferences?.getBoolean("enable_spanish", false) == true) {
            super.attachBaseContext(ContextWrapper(newBase.setAppLocale("es")))
        } else if (sharedPreferences?.getBoolean("enable_portuguese", false) == true) {
            super.attachBaseContext(ContextWrapper(newBase.setAppLocale("pt")))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Registered in onPostCreate, so the bus is registered once per activity creation rather
        // than once per start.
        OttoBus.getInstance().register(this)
    }

    override fun onStart() {
        super.onStart()

        // The receiver is registered only when newNoteReceiver has been set. It listens for the
        // local "INTENT_ACTION_NOTE" action.
        newNoteReceiver?.let { LocalBroadcastManager.getInstance(this).registerReceiver(it, IntentFilter("INTENT_ACTION_NOTE")) }

        billingManager = LegacyBillingImpl(this)

        // settingsViewModel is lateinit, so it must be assigned before the first onStart or this
        // line throws.
        if (settingsViewModel.hideTabBar.value == true) {
            hideTabBar()
        }

        // A new container is created on every start, replacing the previous one.
        disposables = CompositeDisposable()

        presenter.onStart()
        presenter.checkNewMessages()

        // When this preference is true, the user is sent to the account tab with
        // SettingsAction.SETTINGS in the "action" argument. This needs navController to be
        // initialized already.
        if (pref.getBoolean("deep_link_to_change_app_icon", false)) {
            navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.SETTINGS))
        }

        subscribeToUser()

        // Hide the badges of all tabs
        binding?.navView?.getOrCreateBadge(R.id.navigation_home)?.isVisible = false
        // getOrCreateBadge creates each badge if it is missing, so every tab has a badge after the
        // first onStart.
        binding?.navView?.getOrCreateBadge(R.id.navigation_see_who_likes_me)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_chat)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_speed_dating)?.isVisible = false
        binding?.navView?.getOrCreateBadge(R.id.navigation_account)?.isVisible = false
    }

    private fun markSpeedDatingVisited() {
        presenter.markSpeedDatingVisited()
        // getBadge returns null for a tab that has no badge, so before onStart has created them
        // this line does nothing.
        binding?.navView?.getBadge(R.id.navigation_speed_dating)?.isVisible = false
    }










    /**
     * Reports the message through the presenter with the fixed can't-open-url string resource and
     * null as the second argument.
     */
    private fun showCantOpenLinkError(message : String) {
        presenter.onError(R.string.error_cant_open_url, null, message)
    }

    override fun getStreamViewModel(): ChannelListViewModel {
        return getStreamChatListViewModel
    }

    /**
     * Disposing any earlier subscription first keeps exactly one listener alive, so repeated calls
     * do not count a message twice. Only channels of type "messaging" touch the badge. A
     * NewMessageEvent is keyed by its sender's user id, while a NotificationMessageNewEvent is
     * mapped to a match profile against MainPresenter.getStreamUser and keyed by its connectionId.
     */
    override fun listenForNewMessages() {
        newMessageEventDisposable?.dispose()

        newMessageEventDisposable = MutualApplication.client?.subscribeFor(NewMessageEvent::class.java, NotificationMessageNewEvent::class.java) {event : ChatEvent ->
            if (event is NewMessageEvent && event.channelType=="messaging" && event.user.id != signedInUserId) {
                increaseChatBadgeIfMessageHasNotBeenRead(event.user.id)
            } else if (event is NotificationMessageNewEvent && event.channelType=="messaging"){
                val matchProfile = event.channel.toMatchProfile(NewMainPresenter.getStreamUser)
                increaseChatBadgeIfMessageHasNotBeenRead(matchProfile.connectionId)
            }
        }
    }

    /**
     * Works in two phases. First, the label of the current destination decides whether the screen
     * consumes the press (false) or the default pop should run (true). For example, on the home
     * tab with its fragment present, an open more-info panel is collapsed, and either way the
     * press never leaves home. Any exception is logged and the press is dropped.
     */
    override fun onBackPressed() {
        try {

            // Labels are matched against string resources and literal titles, so renaming a
            // destination label in the navigation graph silently changes which branch runs.
            val currentLabel = navController.currentDestination?.label
            val defaultOnBackPressed: Boolean = when (currentLabel) {
                getString(R.string.annual_report_account_view_title) -> {
                    false
                }
                getString(R.string.tab_bar_label_home) -> {
                    val homeFragment = getHomeFragment()
                    if (homeFragment == null) {
                        true
                    } else {
                        if (homeFragment.isShowingMoreInfo) {
                            homeFragment.handleMoreInfoVisibility()
                        }
                        false
                    }
                }
                getString(R.string.like_history_title) -> {
                    likeHistoryFragment?.close()
                    false
                }
                getString(R.string.admirer_filters_tab_string) -> {
                    showTabBar()
                    admirerFiltersFrag?.finish()
                    false
                }

                // These speed dating and match screens consume the press here without any action,
                // so the activity neither pops nor cleans up for them.
                getString(R.string.speed_dating_been_accepted_request),
                getString(R.string.speed_dating_been_declined_request),
                getString(R.string.speed_dating_decline_request),
                getString(R.string.speed_dating_incoming_request),
                getString(R.string.speed_dating_waiting_room),
                getString(R.string.speed_dating_continue_conversation),
                "It's Mutual",
                "Dates Purchase Complete" -> {
                    false
                }

                // When the ticket bottom sheet is open, it is closed first. A second press then
                // closes the events screen.
                getString(R.string.events_title) -> {
                    val eventsFragment = eventsFragment
                    if (eventTicketBottomSheetBehavior?.isOpen() == true) {
                        closeEventTicketBottomSheet()
                    } else {
                        eventsFragment?.close()
                    }
                    false
                }
                getString(R.string.chat_chat_page_title) -> {
                    getChatFragment()?.finish()
                    false
                }
                getString(R.string.speed_dating_list) -> {
                    speedDatingListFragment?.finish()
                    false
                }
                getString(R.string.upload_photo_title) -> {
                    uploadPhotoFragment?.finish()
                    false
                }
                // View profile consumes the press only while its more-info section is showing;
                // otherwise the stack is popped normally.
                getString(R.string.view_profile) -> {
                    val viewProfileFragment = getViewProfileFragment()
                    if (viewProfileFragment?.moreInfoIsShowing == true) {
                        viewProfileFragment.onProfileClick()
                        false
                    } else {
                        true
                    }
                }
                else -> true
            }

            // Second phase: cleanup keyed on the screen being left runs before super.onBackPressed
            // pops it, because after the pop currentDestination already names the screen below.
            if (defaultOnBackPressed) {
                val currentDestination = navController.currentDestination
                if (currentDestination != null) {
                    when (currentDestination.label) {
                        "Interests" -> {
                            onBackPressAlternative?.invoke()
                        }
                        getString(R.string.premium_settings_title_premium) -> {
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                            mutualUpSettingsViewModel.setWhiteHeaderShowing(false)
                        }
                        getString(R.string.chat_chat_page_title) -> {
                            onChatBackPressed(true)
                        }
                        getString(R.string.tab_bar_label_archive) -> {
                            //custom back, not resetTabs
                            onChatBackPressed(false)
                        }
                        getString(R.string.settings_settings_title),
                        getString(R.string.tab_bar_label_preferences),
                        getString(R.string.tab_bar_label_notification_settings) -> {
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }
                        getString(R.string.notification_settings_dates_section_header),
                        getString(R.string.tab_bar_label_mutual_dates_categories),
                        getString(R.string.tab_bar_label_mutual_dates_filtered) -> {
                            showTabBar()
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }
                        // Leaving see-who-likes-me calls resetTabs with true, and every unlisted
                        // screen falls through to resetTabs with its default argument.
                        getString(R.string.tab_bar_label_see_who_likes_me) -> {
                            resetTabs(true)
                        }
                        else -> {
                            resetTabs()
                        }
                    }
                    // After the pop, the new destination is checked. Returning to home restores
                    // the dark status bar and the non-light navigation view.
                    super.onBackPressed()
                    //handle on returning to a fragment
                    when (navController.currentDestination?.label) {
                        getString(R.string.tab_bar_label_home) -> {
                            setLightNavView(false, "newMain.home.onBack")
                            setDarkStatusBar()
                        }
                    }
                }
            }
        }catch(e:Exception){
            Timber.e(e)
        }
    }

    /**
     * Opens speed dating with no deep link and no preselected category. It then restyles the
     * status and navigation bars for that screen and records the visit.
     */
    private fun openSpeedDating() {
        navController.navigate(
            MobileNavigationDirections.actionGlobalNavigationSpeedDating()
        )
        setDarkStatusBar()
        setLightNavView(false, source = "NewMainActivty.openSpeedDating")
        setNavBarDark()
        markSpeedDatingVisited()
    }

    /**
     * Loads the user on the IO scheduler and handles the result on UI. On success the user is
     * cached and the FCM token is requested. When that request succeeds with a non-null token,
     * updateToken receives it along with updateFCMToken as the sender.
     * getFiltersToCheckSearchByStateValidity runs after every result, whether success or error.
     */
    private fun subscribeToUser() {
        Single.fromCallable { userRepo.getUserV2(signedInUserId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { it ->
                when (it) {
                    is Response.Success -> {
                        user = it.data
                        Timber.d("distanceBug adminArea ${user?.adminArea}")
                        val acctStatusId = user?.acctStatusId
                        val isNewUser = user?.acctStatusId == AccountStatusEnum.NEW.num
                        val isActiveUser = user?.acctStatusId == AccountStatusEnum.ACTIVE.num
                        Timber.i("sendReceiptBug NewMainActivity subscribeToUser user " +
                                "Account Status id $acctStatusId, is New $isNewUser, is active $isActiveUser")

                        // The completion listener reads the user field when the task finishes, not
                        // a value captured at this point.
                        FirebaseMessaging.getInstance().token
                            .addOnCompleteListener {
                                if (it.isSuccessful){
                                    val fcmToken = it.result
                                    if (fcmToken != null) {
                                        user?.let { currentUser ->
                                            MutualFirebaseInstanceIDService.updateToken(
                                                userId = currentUser.id,
                                                token = fcmToken,
                                                pref = pref,
                                                ::updateFCMToken
                                            )
                                        }
                                    }
                                }
                            }
                    }
                    is Response.Error -> {
                    }
                    else -> {}
                }
                getFiltersToCheckSearchByStateValidity()
            }
    }

    /**
     * Sends the device through miscRepo.authDevice on IO and ignores the returned value. On
     * success, successHandler receives the device's own token; any thrown error goes to
     * failHandler. Both run on the UI scheduler.
     */
    internal fun updateFCMToken(userDevice: UserDevice, successHandler: (String) -> Unit, failHandler: (Throwable) -> Unit) {
        Single.fromCallable { miscRepo.authDevice(userDevice) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { successHandler(userDevice.token) },
                { throwable -> failHandler(throwable) }
            )
    }

    /**
     * Clearing the hide flag leaves the tab bar visible when the activity comes back. The note
     * receiver is unregistered here, so it has to be registered again on a later start to keep
     * receiving.
     */
    override fun onStop() {
        super.onStop()
        settingsViewModel.setHideTabBar(false)
        presenter.onStop()

        disposables?.dispose()

        newNoteReceiver?.let{
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
    }

    /**
     * Runs on every resume, so each of these steps repeats whenever the user returns from another
     * activity or app.
     */
    override fun onResume() {
        super.onResume()
        handleAppLoaded()
        handleExtras()

        //apply marketing premium promo if user meets requirements
        if (pref.getString("marketing_premium_promo_event_name", "").isNotNullOrEmpty() && !isCheckingPremiumPromotion) {
            isCheckingPremiumPromotion = true
            applyMarketingPremiumPromoIfAppropriate()
        }
        Timber.d("appsFlyerDebugging eventName: ${pref.getString("marketing_premium_promo_event_name", "")} isCheckingPremiumPromotion $isCheckingPremiumPromotion")

        reloadSpeedDating()

        // On any screen except see-who-likes-me, the badge number is dropped in favour of a pink
        // dot; on that screen the count is kept persistent instead. Nothing happens when there is
        // no current destination yet.
        navController.currentDestination?.let { currentDestination ->
            if (currentDestination.label != getString(R.string.tab_bar_label_see_who_likes_me)) {
                swlmBadgeTimerElasped = true
                removeSWLMBadgeNumberAndShowPinkDot()
            } else {
                setPersistentSWLMBadgeCount()
            }
        }

        NewMainPresenter.isConnected
    }

    override fun openChatAndCancelNotifications() {
        navController.navigate(R.id.navigation_chat)
        cancelAllNotifications()
    }

    /**
     * Any entries already in outState are removed before super writes the activity's own state
     * into the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    /**
     * Only the chat event subscription ends here, so listenForNewMessages has to run again to
     * resume badge updates.
     */
    override fun onPause() {
        super.onPause()
        newMessageEventDisposable?.dispose()
    }

    /**
     * Unregisters from the Otto bus and disconnects from chat, so bus events are no longer
     * delivered to this destroyed instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        OttoBus.getInstance().unregister(this)
        disconnectFromChat()
    }





    /**
     * Consumes routing extras from the activity's current intent and then navigates, calls the
     * presenter, tracks analytics or starts another screen. Several blocks can fire for one
     * Intent. For example, a push with match_user_id, match_id and push_type chat_tab first sets
     * both ids, then calls openChatAndCancelNotifications, and then also navigates to
     * navigation_chat in the when.
     */
    private fun handleExtras() {
        if (intent.hasExtra(EXTRA_CALL_ID)) {
            intent.getLongExtra(EXTRA_CALL_ID, 0L)
            intent.removeExtra(EXTRA_CALL_ID)
        }
        // Read before the match block, which needs it to decide whether to open chat; it is only
        // removed later, inside let.
        val pushType = intent.getStringExtra(EXTRA_PUSH_TYPE)
        if (intent.hasExtra(EXTRA_MATCH_USER_ID)) {
            val matchUserId = intent.getStringExtra(EXTRA_MATCH_USER_ID)
            intent.removeExtra(EXTRA_MATCH_USER_ID)
            chatListViewModel.setMatchUserId(matchUserId)
            if (intent.hasExtra(EXTRA_MATCH_ID)) {
                val matchId = intent.getStringExtra(EXTRA_MATCH_ID)
                intent.removeExtra(EXTRA_MATCH_ID)
                chatListViewModel.setMatchId(matchId)
            }
            // A note push carries the match but leaves the user where they are; every other push
            // type, including none at all, opens chat.
            if (pushType != NOTE_RECEIVED) {
                openChatAndCancelNotifications()
            }
        }
        // Runs only when push_type is present; an unknown value removes the extra, matches no
        // branch and does nothing else.
        pushType?.let {
            intent.removeExtra(EXTRA_PUSH_TYPE)
            when (it) {
                NOTE_RECEIVED -> {
                    Timber.i("note_received push notification received")
                    // Sent through LocalBroadcastManager, so only receivers registered in this app
                    // process get INTENT_ACTION_NOTE.
                    LocalBroadcastManager.getInstance(applicationContext)
                        .sendBroadcast(Intent("INTENT_ACTION_NOTE"))
                    shouldGoToSWLM = true
                }

                ACCOUNT_SETTINGS -> {
                    Timber.i("Account Settings push notification received")
                    // Settings-related pushes all navigate to navigation_account and pass the
                    // wanted sub-screen as a SettingsAction under the "action" key.
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.SETTINGS)
                    )
                }

                MY_PROFILE -> {
                    Timber.i("My Profile push notification received")
                    // Uses navigateSafe with a generated global action rather than a raw
                    // destination id.
                    navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationPersonalInfo(true))
                }

                MUTUAL_UP_NOTES_PAYWALL -> {
                    Timber.i("MutualUp notes Paywall push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.MUTUAL_UP_NOTES_PAYWALL)
                    )
                }

                SPEED_DATING -> {
                    Timber.i("speed dating push notification received ")
                    // The button is shown and the tab is checked before openSpeedDating, so the
                    // bottom bar matches the opened screen.
                    showSpeedDatingButton()
                    val menuItem = binding?.navView?.menu?.findItem(R.id.navigation_speed_dating)
                    menuItem?.isChecked = true
                    openSpeedDating()
                }

                SPEED_DATING_REQUEST -> {
                    Timber.i("speed dating request notification received ")
                    if (intent.hasExtra(SPEED_DATING_REQUEST)) {
                        // The typed getSerializableExtra overload exists from API 33. Older
                        // versions use the deprecated untyped call with a safe cast, which yields
                        // null on a wrong type instead of throwing.
                        val sdDeeplink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra(
                                SPEED_DATING_REQUEST,
                                SDDeeplink::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra(SPEED_DATING_REQUEST) as? SDDeeplink
                        }
                        // The deeplink may still be null here; it is passed to the speed dating
                        // action together with INCOMING_REQUEST either way.
                        intent.removeExtra(SPEED_DATING_REQUEST)

                        Analytics.track(
                            "speed_dating_request_received",
                            listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.CLEVERTAP)

                         )

                        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSpeedDating(
                                SpeedDatingDeepLinks.INCOMING_REQUEST,
                                sdDeeplink
                            )
                        )
                    }
                }

                SPEED_DATING_ACCEPT -> {
                    Timber.i("speed dating accept push notification received ")
                    // Without the SDDeeplink extra this push type does nothing beyond the log
                    // line.
                    if (intent.hasExtra(SPEED_DATING_ACCEPT)) {
                        val sdDeeplink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra(SPEED_DATING_ACCEPT, SDDeeplink::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra(SPEED_DATING_ACCEPT) as? SDDeeplink
                        }
                        intent.removeExtra(SPEED_DATING_ACCEPT)


                        // Same destination as the request case, told apart only by
                        // SpeedDatingDeepLinks.ACCEPT.
                        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSpeedDating(
                                SpeedDatingDeepLinks.ACCEPT,
                                sdDeeplink
                            )
                        )
                    }
                }

                VERIFY_IDENTITY -> {
                    Timber.i("Edit Profile push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.VERIFY_IDENTITY)
                    )
                }

                EDIT_PROFILE -> {
                    Timber.i("Edit Profile push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.EDIT_PROFILE)
                    )
                }

                REDEEM_CODE -> {
                    Timber.i("Redeem Code push notification received")
                    // The code comes from a plain "code" extra, which is not removed here; a null
                    // value is passed on unchanged.
                    val code = intent.getStringExtra("code")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf(
                            "action" to SettingsAction.REDEEM_PROMO_CODE,
                            "code" to code
                        )
                    )
                }

                PROMO_CODE -> {
                    Timber.i("Promo Code push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.PROMO_CODE)
                    )
                }

                MUTUAL_UP_SETTINGS -> {
                    Timber.i("MutualUp Settings push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.MUTUAL_UP)
                    )
                }
                CHAT_TAB -> {
                    Timber.i("chat push notification received")
                    navController.navigate(R.id.navigation_chat)
                }
                SEE_WHO_LIKES_ME_TAB -> {
                    Timber.i("SWLM push notification received")
                    // Goes through navigateToSWLMThroughId rather than calling navController
                    // directly.
                    navigateToSWLMThroughId()
                }
                SETTINGS_TAB -> {
                    Timber.i("Settings push notification received")
                    // Opens the account tab with no action bundle, unlike the settings pushes
                    // above.
                    navController.navigate(R.id.navigation_account)
                }
                PROFILE_BOOST -> {
                    Timber.i("Profile Boost push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.MUTUAL_UP_BOOSTS_PAYWALL)
                    )
                }

                MUTUAL_UP_PAYWALL -> {
                    Timber.i("MutualUp Paywall push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.MUTUAL_UP_PAYWALL)
                    )
                }

                MUTUAL_UP_BOOSTS_PAYWALL -> {
                    Timber.i("MutualUp boosts Paywall push notification received")
                    navController.navigate(
                        R.id.navigation_account,
                        bundleOf("action" to SettingsAction.MUTUAL_UP_BOOSTS_PAYWALL)
                    )
                }

                SUBSCRIPTION_RENEWED -> {
                    Timber.i("Mutual onReceive from subscription renewed")
                    // The subscription pushes only ask the presenter to show a message and do not
                    // navigate.
                    presenter.showSubscriptionRenewedMessage()
                }

                SUBSCRIPTION_HOLD -> {
                    Timber.i("Mutual onReceive from account hold")
                    presenter.showAccountHoldMessage()
                }
                SUBSCRIPTION_LOST -> {
                    Timber.i("Mutual onReceive from subscription lost")
                    // The androidx edit extension applies asynchronously by default, so the flag
                    // is queued for storage before the lost message is shown.
                    pref.edit { putBoolean("has_logged_purchased_event_once_per_purchase", false) }
                    presenter.showSubscriptionLostMessage()
                }

                "subscription_restore" -> {
                    Timber.i("Mutual onReceive from account restore")
                    presenter.showAccountRestoreMessage()
                }

                // The two dates pushes differ only in the analytics event name they log before
                // openDatesMoved.
                NEW_DATES_MOVED -> {
                    Analytics.track("dates_purchases_notification", AnalyticsTrackerSelector.FIREBASE)
                    openDatesMoved(this)
                }

                EXTRA_DATES_MAIN -> {
                    Analytics.track("dates_main_notification", AnalyticsTrackerSelector.FIREBASE)
                    openDatesMoved(this)
                }

                INCOMING_VIDEO_CALL -> {
                    // Answering requires the deeplink; with a missing or wrongly typed extra the
                    // call push is dropped with no further action.
                    if (intent.hasExtra(VIDEO_CHAT_DEEPLINK)) {
                        val deepLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra(
                                VIDEO_CHAT_DEEPLINK,
                                VideoChatDeepLink::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra(VIDEO_CHAT_DEEPLINK) as? VideoChatDeepLink
                        }
                        intent.removeExtra(VIDEO_CHAT_DEEPLINK)
                        deepLink?.let {
                            // Starts the answer screen with applicationContext, passing the
                            // caller, receiver, caller name, match and channel taken from the
                            // deeplink.
                            openAnswerCallScreen(
                                applicationContext,
                                deepLink.callingUserId,
                                deepLink.receivingUserId,
                                deepLink.callingUserName,
                                deepLink.matchId,
                                deepLink.channelName
                            )
                        }
                    }
                }
            }
        }
        // The deeplink string is handled after the push type, so an Intent carrying both runs
        // both; handleDeepLink gets true as its second argument.
        val deeplink = intent.getStringExtra(EXTRA_DEEPLINK)
        deeplink?.let {
            intent.removeExtra(EXTRA_DEEPLINK)
            handleDeepLink(it, true)
        }
        // Dates entry points depend on presence alone: each extra is removed and opens the dates
        // screen, and separate analytics events tell a push apart from an email for date ids.
        if (intent.hasExtra(EXTRA_DATES_MAIN_FILTER_CATEGORY_ID)) {
            intent.removeExtra(EXTRA_DATES_MAIN_FILTER_CATEGORY_ID)
            openDatesMoved(this)
        }
        if (intent.hasExtra(EXTRA_PROMO_CODE)) {
            intent.removeExtra(EXTRA_PROMO_CODE)
            openDatesMoved(this)
        }
        if (intent.hasExtra(EXTRA_DATE_ID)) {
            Analytics.track("dates_detail_notification", AnalyticsTrackerSelector.FIREBASE)
            intent.removeExtra(EXTRA_DATE_ID)
            openDatesMoved(this)
        }
        if (intent.hasExtra(EXTRA_DATE_ID_EMAIL)) {
            Analytics.track("dates_detail_email", AnalyticsTrackerSelector.FIREBASE)
            intent.removeExtra(EXTRA_DATE_ID_EMAIL)
            openDatesMoved(this)
        }
        // The profile id extra is removed last, after whichever branch below runs.
        if (intent.hasExtra(EXTRA_SHARED_PROFILE_ID)) {
            val profileId = intent.getStringExtra(EXTRA_SHARED_PROFILE_ID)
            if (intent.hasExtra(EXTRA_SHARED_PROFILE_EXPIRES_AT)) {
                val expiresAt = intent.getStringExtra(EXTRA_SHARED_PROFILE_EXPIRES_AT)
                intent.removeExtra(EXTRA_SHARED_PROFILE_EXPIRES_AT)

                // fromSelf defaults to false and sharedUUID to an empty string when their extras
                // are missing, and both extras are removed whether or not the link is used.
                val fromSelf = if (intent.hasExtra(EXTRA_SHARED_FROM_SELF)) {
                    intent.getBooleanExtra(EXTRA_SHARED_FROM_SELF, false)
                } else false
                val sharedUUID = if (intent.hasExtra(EXTRA_SHARED_UUID)) {
                    intent.getStringExtra(EXTRA_SHARED_UUID)
                } else ""
                if (intent.hasExtra(EXTRA_SHARED_FROM_SELF)) {
                    intent.removeExtra(EXTRA_SHARED_FROM_SELF)
                }
                if (intent.hasExtra(EXTRA_SHARED_UUID)) {
                    intent.removeExtra(EXTRA_SHARED_UUID)
                }
                // getStringExtra returns null when the stored value is not a String, so a present
                // but non-string id or expiry skips loading without showing the expired message.
                // For example, an expires-at extra stored as a Long gives a null expiresAt, and
                // neither presenter call happens.
                if (profileId != null && expiresAt != null) {
                    val map = hashMapOf<String, Pair<Boolean, Pair<String?, String>>>()
                    map[profileId] = Pair(fromSelf, Pair(sharedUUID, expiresAt))
                    homeViewModel.setSharedProfileData(map)
                }
            } else {
                // Reached when the profile id is present but no expiry extra is.
                presenter.onProfileLinkExpiredOrNotFound()
            }

            intent.removeExtra(EXTRA_SHARED_PROFILE_ID)
        }
        if (intent.hasExtra(EXTRA_PROMO_CODE)) {
            Analytics.track(
                "promo_code_deep_link_opened",
                listOf(
                    AnalyticsTrackerSelector.FIREBASE,
                    AnalyticsTrackerSelector.LEANPLUM,
                    AnalyticsTrackerSelector.CLEVERTAP
                )
            )
            val promoCode = intent.getStringExtra(EXTRA_PROMO_CODE)
            intent.removeExtra(EXTRA_PROMO_CODE)
            promoCode?.let {
                mutualUpSettingsViewModel.setPromoCode(it)
                navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationMutualUpSettings())
            }

        }
    }






    /**
     * Matching is exact and case-sensitive, and a key with no branch falls through the when
     * without any effect. isFromHome is only used by the "myProfile" branch.
     */
    override fun handleDeepLink(deepLinkType : String, isFromHome : Boolean) {
        when (deepLinkType) {
            "annualReport" -> {
                navController.navigate(R.id.navigation_annual_report_landing_screen)
            }
            "likesTab" -> {
                navigateToSWLM()
            }
            "verifyIdentity" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.VERIFY_IDENTITY))
            }
            "mutualUpPaywall" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_PAYWALL))
            }
            "notesPaywall" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_NOTES_PAYWALL))
            }
            "boostsPaywall" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.MUTUAL_UP_BOOSTS_PAYWALL))
            }
            "profileBoost" -> {
                // Navigation to the one-day boost paywall happens only in the first callback. The
                // second callback shows the error modal instead, so a failed call never opens the
                // paywall.
                boostActiveViewModel.getPremium(
                    "appsFlyerDeeplink",
                    true,
                    {
                        openComposeBottomSheet(BoostScreen.PAYWALL)
                    },
                    {
                        getSupportModal(R.string.error_message, {}, null, "Error deeplinking to Boost paywall")
                    }
                )
            }
            "editProfile" -> {
                navController.navigate(R.id.navigation_account, bundleOf("action" to SettingsAction.EDIT_PROFILE))
            }
            "speedDating" -> {
                // The speed-dating menu item is checked directly rather than through navigation.
                // If binding is null, only showSpeedDatingButton and openSpeedDating run.
                showSpeedDatingButton()
                binding?.navView?.menu?.findItem(R.id.navigation_speed_dating)?.isChecked = true
                openSpeedDating()
            }
            "qrevent" -> {
                // Acts only when an AccountFragment is currently among the nav host's children;
                // otherwise the safe call makes this a no-op.
                navController.navigate(R.id.navigation_events)
            }
            "datesMain" -> {
                // "datesMain" and "datesPurchases" both end in openDatesMoved and differ only in
                // the analytics event they record.
                Analytics.track("dates_main_email", AnalyticsTrackerSelector.FIREBASE)
                openDatesMoved(this)
            }
            "shareApp" -> {
                shareApp(this)
            }
            "myProfile" -> {
                navController.navigateSafe(
                    MobileNavigationDirections.actionGlobalNavigationPersonalInfo(
                        isFromHome
                    )
                )
            }
            "datesPurchases" -> {
                Analytics.track("dates_purchases_email", AnalyticsTrackerSelector.FIREBASE)
                openDatesMoved(this)

            }
            "ysa2024" -> {
                openYSAPromotion(0)
            }
            "youLiked" -> {
                openYouLiked()
            }
        }
    }

    /**
     * Writes an empty string to the promo event key rather than removing the key, then clears the
     * in-memory flag. apply() persists asynchronously. source is used only in the log line.
     */
    internal fun turnOffCheckForPremiumPromo(source: String? = null) {
        Timber.d("appsFlyerDebugging turnOffCheckForPremiumPromo source $source")
        val editor = pref.edit()
        editor.putString("marketing_premium_promo_event_name", "")
        editor.apply()
        isCheckingPremiumPromotion = false
    }

    /**
     * Sends the readiness and push-permission events at most once per stored preferences.
     * Notification status is sampled only on that first call and is never re-reported if it later
     * changes.
     */
    private fun handleAppLoaded() {
        if (!pref.getBoolean("appLoaded",false)) {
            // The flag is written before tracking, so a repeat call made while tracking is still
            // under way still skips the block.
            pref.edit().putBoolean("appLoaded",true).apply()
            Analytics.track(
                "app_ready_for_popup",
                listOf(
                    AnalyticsTrackerSelector.FIREBASE,
                    AnalyticsTrackerSelector.LEANPLUM,
                    AnalyticsTrackerSelector.CLEVERTAP
                )
            )
            if (areNotificationsEnabled(this)){
                Analytics.track(
                    "push_notif_accepted",
                    listOf(
                        AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP
                    )
                )
            }
            else {
                Analytics.track(
                    "push_notif_declined",
                    listOf(
                        AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP
                    )
                )
            }
        }
    }

    private fun onChatBackPressed(needsToReloadChat: Boolean) {
        // Selects the tab by menu position, with index 2 being the third item. Reordering the menu
        // changes which tab this checks.
        binding?.navView?.menu?.getItem(2)?.isChecked = true
        showTabBar()
        removeSWLMBadgeNumberAndShowPinkDot()
        if (needsToReloadChat) {
            markChatNeedsReloaded(pref)
        }
    }

    /**
     * Takes one of two paths. When the view model's grid state holds no value, the removal is
     * delegated to the presenter's cache. Otherwise the displayed list is edited in place and
     * pushed back to the view model.
     */
    private fun removeYouLikedPotentialMatch(potentialMatchId: String) {
        if (likeHistoryViewModel.gridState.value == null) {
            presenter.removeFromYouLikedCache(potentialMatchId)
        } else {
            val arrayList = likeHistoryViewModel.likeHistoryList.value?.value?.toArrayList()
            if (arrayList != null) {
                // Only the first FullAdmirerItem whose admirer id equals the argument is removed.
                // Other item types, and admirers with a null id, never match. If nothing matches,
                // no state is republished.
                val potentialMatchToRemove = arrayList.firstOrNull { state ->
                    (state is FullAdmirerItem) && (state.admirer?.id == potentialMatchId)
                }
                potentialMatchToRemove?.let {
                    arrayList.remove(potentialMatchToRemove)
                    // Publishes the list, then the copied grid state, then the out-of-profiles
                    // flag. For example, a one-item list whose item matches becomes empty, so the
                    // copied state gets isOutOfProfiles true and visibility is set to true. If the
                    // grid state's inner value is null, the copy step is skipped but the list is
                    // still published.
                    likeHistoryViewModel.addList(arrayList)
                    likeHistoryViewModel.gridState.value?.value?.copy(
                        swlmListStateList = arrayList,
                        outOfProfilesIsVisible = arrayList.isEmpty()
                    )?.let { newState -> likeHistoryViewModel.addState(newState)}
                    if (arrayList.isEmpty()) likeHistoryViewModel.addOutOfProfilesIsVisible(
                        true
                    )
                }
            }
        }

    }
    /**
     * Switches between two palettes. A light appearance of the system navigation bar gives dark
     * system icons, paired with a white tab bar, a white bottom margin and the light tint list.
     * The dark variant uses a transparent tab bar, a black margin and the default tint list. A
     * null insets controller skips only the system-bar step.
     */
    override fun setLightNavView(enabled: Boolean, source: String) {
        Timber.i("bottomNavBug setLightNavView enabled $enabled source $source")
        if (enabled) {
            ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                isAppearanceLightNavigationBars = true
            }
            binding?.navView?.setBackgroundResource(R.color.white)
            binding?.blackBottomView?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding?.navView?.itemIconTintList =
                ContextCompat.getColorStateList(this, R.color.nav_light_menu_item_color)
        } else {
            ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                isAppearanceLightNavigationBars = false
            }
            binding?.navView?.setBackgroundResource(R.color.transparent)
            binding?.blackBottomView?.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            binding?.navView?.itemIconTintList =
                ContextCompat.getColorStateList(this, R.color.nav_menu_item_color)
        }

    }

    /**
     * A missing "dark_mode" key counts as false, so light mode is forced. setDefaultNightMode sets
     * the app-wide default rather than one for this activity only.
     */
    private fun setDarkMode(){
        val darkMode = pref.getBoolean("dark_mode",false)
        if (darkMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Finds the nav host by id, scans only its direct child fragments for the type, and returns
     * the first match. It returns null when the nav host or a matching fragment is absent. The
     * helpers below follow the same pattern.
     */
    /** This screen under the app's main-screen interface (newMain.MainInteractor), for the home tab. */
    private val homeInteractor = object : com.prilaren.newMain.MainInteractor, com.prilaren.newMain.Nav by this@NewMainActivity {
        override val chatChannel get() = getChatChannel()!!
        override val streamViewModel get() = getStreamViewModel()
        override fun setLightNavView(enabled: Boolean) = setLightNavView(enabled, "home")
        override fun openNotesPaywall(gender: Gender) = openNotesPaywall(gender, NoteBoostPaywallEntrance.COMMENT_MODAL)
        override fun openBoostsPaywall(gender: Gender) = openBoostsPaywall(gender, NoteBoostPaywallEntrance.COMMENT_MODAL)
        override fun openVerifyIdentity() = this@NewMainActivity.openVerifyIdentity()
        override fun openYouLiked() = this@NewMainActivity.openYouLiked()
        override fun expandProfile(admirer: PotentialMatch, tags: Pair<ArrayList<Interest>, ArrayList<Interest>>, sharedTraitsCount: Int, isAdmirer: Boolean) =
            this@NewMainActivity.expandProfile(admirer, tags, sharedTraitsCount, isAdmirer)
        override fun expandProfile(sharedView: android.widget.FrameLayout, admirer: PotentialMatch, tags: Pair<ArrayList<Interest>, ArrayList<Interest>>, sharedTraitsCount: Int) =
            this@NewMainActivity.expandProfile(admirer, tags, sharedTraitsCount, true)
        override fun closeActionSheet() = this@NewMainActivity.closeActionSheet()
        // The home tab opens the sheet with no paywall type, which this screen's own form does not take.
        override fun openActionSheet(media: CommentModalMedia?, gender: Gender, actionSheetState: ActionSheetState, commentModalState: CommentModalState?, potentialMatch: PotentialMatch, type: PaywallConfigurationEnum?) {
            typeForDisablingCellsInActionSheet = type
            actionSheetFragment.configure(media, type, gender, actionSheetState, commentModalState, potentialMatch)
            if (commentModalState == null) {
                binding?.actionSheetContainer?.visibility = View.VISIBLE
                binding?.actionSheetScroll?.let { actionSheetBottomSheetBehavior?.open(it) }
            }
        }
        override fun setUpPusher() = this@NewMainActivity.setUpPusher()
        override fun finishUnmatchingOrBlocking(userId: String) = this@NewMainActivity.finishUnmatchingOrBlocking(userId)
        override fun setActionSheetPeekHeight(peekHeight: Double) = this@NewMainActivity.setActionSheetPeekHeight(peekHeight)
        override fun fetchFilteredAdmirerCount() = this@NewMainActivity.fetchFilteredAdmirerCount()
        override fun upgradeToPremium() = this@NewMainActivity.upgradeToPremium()
        override fun setSWLMBadgeCount() = this@NewMainActivity.setSWLMBadgeCount()
        override fun onSetChatBadge(badgeNumber: Int, listOfUserIds: List<String>) = this@NewMainActivity.onSetChatBadge(badgeNumber, listOfUserIds)
        override fun setPersistentSWLMBadgeCount() = this@NewMainActivity.setPersistentSWLMBadgeCount()
        override fun closeReport() = this@NewMainActivity.closeReport()
        override fun openReport(userId: String, matched: Boolean, unmatch: Boolean, isReportingFromVideo: Boolean, admirerToBlock: PotentialMatch?, isArchived: Boolean) =
            this@NewMainActivity.openReport(userId, matched, unmatch, isReportingFromVideo, admirerToBlock, isArchived)
        override fun onIncreaseChatBadge(matchUserId: String) = this@NewMainActivity.onIncreaseChatBadge(matchUserId)
        override fun showDatesButton() = showSpeedDatingButton()
        override fun onPremiumPurchaseSuccess(fromCheckPurchase: Boolean) = this@NewMainActivity.onPremiumPurchaseSuccess(fromCheckPurchase)
        override fun openChat(matchId: String, admirer: PotentialMatch) = this@NewMainActivity.openChat(matchId, admirer)
        // Match expiry timers are the chat list's, which this version does not host; the home tab calls neither.
        override fun cancelTimer(match: com.prilaren.dataobjects.MatchProfile) {}
        override fun addExpirationTimerToNewMatch(match: com.prilaren.dataobjects.MatchProfile) {}
    }

    private fun getHomeFragment(): HomeFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager
        return childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()
            ?.firstOrNull()
    }

    private fun getViewProfileFragment(): ViewProfileFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager
        return childFragmentManager?.fragments?.filterIsInstance<ViewProfileFragment>()
            ?.firstOrNull()
    }

    private fun getAccountFragment(): AccountFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager
        return childFragmentManager?.fragments?.filterIsInstance<AccountFragment>()
            ?.firstOrNull()
    }
    private fun getMutualUpSettingsFragment(): MutualUpSettingsFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager
        return childFragmentManager?.fragments?.filterIsInstance<MutualUpSettingsFragment>()
            ?.firstOrNull()
    }
    /**
     * Same lookup for ChatFragment. Because only the nav host's direct children are searched, a
     * ChatFragment nested deeper is not found.
     */
    private fun getChatFragment(): ChatFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager
        return childFragmentManager?.fragments?.filterIsInstance<ChatFragment>()
            ?.firstOrNull()
    }





    /**
     * Gives the first child of the nav host that is a `SpeedDatingListFragment`. It gives null
     * when the nav host is absent or no such child exists. Nothing is cached: each read walks the
     * current fragment list, so callers must handle null on every read.
     */
    private val speedDatingListFragment: SpeedDatingListFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingListFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Uses the same search as the list lookup, only for a different type; the other lookups below
     * work the same way.
     */
    private val speedDatingBeenAcceptedFragment: SpeedDatingBeenAcceptedFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingBeenAcceptedFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingBeenDeclinedFragment: SpeedDatingBeenDeclinedFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingBeenDeclinedFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingDeclineRequestFragment: SpeedDatingDeclineRequestFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingDeclineRequestFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingIncomingRequestFragment: SpeedDatingIncomingRequestFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingIncomingRequestFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingRequestPendingFragment: SpeedDatingRequestPendingFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingRequestPendingFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingProfileCardFragment: SpeedDatingProfileCardFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingProfileCardFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingSettingsFragment: SpeedDatingSettingsFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingSettingsFragment) {
                    return frag
                }
            }
            return null
        }

    private val speedDatingNotificationsFragment: SpeedDatingNotificationsFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SpeedDatingNotificationsFragment) {
                    return frag
                }
            }
            return null
        }

    // Reloads the speed dating list when flagged and leaves whichever speed dating screen is open
    private fun reloadSpeedDating() {
        // A missing key reads as false, so the whole reload is skipped unless something has stored
        // true under this key.
        if (pref.getBoolean("reload_speed_dating", false)) {
            // Outside speed dating there is no fetch and no screen is closed, but the flag below
            // is still cleared.
            if (speedDatingViewModel.isInSpeedDating) {
                // Everything inside this lambda runs only when `getList` invokes its callback, so
                // the screen is closed after the fetch rather than straight away.
                speedDatingViewModel.getList {
                    // Set before any close or finish call, so the screen being closed can already
                    // read the new value.
                    speedDatingViewModel.shouldExitSpeedDating = true
                    // A null current destination skips the match entirely. A label that matches
                    // none of these strings leaves the current screen open, for example a
                    // destination that is not a speed dating screen.
                    navController.currentDestination?.let { destination ->
                        if (destination.label == getString(R.string.speed_dating_list)) {
                            // Each branch uses the exit method that its fragment exposes. A null
                            // lookup makes the branch do nothing, because of `?.`.
                            speedDatingListFragment?.close()
                        } else if (destination.label == getString(R.string.speed_dating_been_accepted_request)) {
                            speedDatingBeenAcceptedFragment?.finish()
                        } else if (destination.label == getString(R.string.speed_dating_been_declined_request)) {
                            speedDatingBeenDeclinedFragment?.close()
                        } else if (destination.label == getString(R.string.speed_dating_decline_request)) {
                            // This screen and the waiting room both take `close(true)`, while the
                            // profile card and notifications screens use `finish(null, null)`.
                            // Its close(true) is private: the result it sets, then the pop.
                            speedDatingDeclineRequestFragment?.let {
                                it.setFragmentResult("result_speed_dating_declined", bundleOf("result_speed_dating_declined" to true))
                                navController.popBackStack()
                            }
                        } else if (destination.label == getString(R.string.speed_dating_incoming_request)) {
                            speedDatingIncomingRequestFragment?.close()
                        } else if (destination.label == getString(R.string.speed_dating_waiting_room)) {
                            // The waiting room has no close of its own; leaving it pops it.
                            speedDatingRequestPendingFragment?.let { navController.popBackStack() }
                        } else if (destination.label == getString(R.string.speed_dating_profile_card)) {
                            speedDatingProfileCardFragment?.let {
                                it.setFragmentResult("result_speed_dating_profile_card_should_close", bundleOf(
                                    "result_speed_dating_profile_card_should_close" to true, "EXTRA_MATCH" to null, "match_id" to null))
                                navController.popBackStack()
                            }
                        } else if (destination.label == getString(R.string.speed_dating_settings)) {
                            // Its close() with no match sets no result and pops.
                            speedDatingSettingsFragment?.let { navController.popBackStack() }
                        } else if (destination.label == getString(R.string.speed_dating_notifications)) {
                            speedDatingNotificationsFragment?.let {
                                it.setFragmentResult("result_speed_dating_notification_settings_should_close", bundleOf(
                                    "result_speed_dating_notification_settings_should_close" to true, "EXTRA_MATCH" to null, "match_id" to null))
                                navController.popBackStack()
                            }
                        } else if (destination.label == getString(R.string.view_profile)) {
                            // `viewProfileFragment` is reached through the same label match, so a
                            // profile opened during speed dating is closed as well.
                            getViewProfileFragment()?.close()
                        }
                    }
                }
            }
            // This sits outside the `getList` callback, so the flag is cleared at once, before the
            // fetch finishes and even when the user is not in speed dating. A second call
            // therefore does nothing until the flag is set again. `edit` with its default
            // arguments writes with `apply`, so the disk write is asynchronous.
            pref.edit {
                putBoolean("reload_speed_dating", false)
            }
        }
    }

    /**
     * Searches for the photo upload screen with the same nav host search and gives null when it is
     * not among the children.
     */
    private val uploadPhotoFragment: UploadPhotoFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is UploadPhotoFragment) {
                    return frag
                }
            }
            return null
        }


    /**
     * Finds the likes and notes screen among the nav host's children, giving null when that screen
     * is not hosted.
     */
    private val likesAndNotesFragment: LikesAndNotesFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is LikesAndNotesFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Same search for the like history screen; the result can change between two reads as the user
     * navigates.
     */
    private val likeHistoryFragment: LikeHistoryFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is LikeHistoryFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Finds the admirer filters screen. It is a different type from `FiltersFragment`, so each
     * lookup finds only its own screen unless one type extends the other.
     */
    private val admirerFiltersFrag: AdmirerFiltersFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is AdmirerFiltersFragment) {
                    return frag
                }
            }
            return null
        }

    private val filtersFrag: FiltersFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is FiltersFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Finds the settings screen among the nav host's children, giving null otherwise.
     */
    private val settingsFragment: SettingsFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is SettingsFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * Finds the events screen with the same search; callers get null while events is not hosted.
     */
    private val eventsFragment: EventsFragment?
        get() {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.forEach { frag ->
                if (frag is EventsFragment) {
                    return frag
                }
            }
            return null
        }

    /**
     * The builder is always created, but the dialog is shown only while the activity is not
     * finishing and `isRunning()` holds. This avoids attaching a dialog to a window that is going
     * away.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(dialog)
        if (!isFinishing && isRunning()) {
            builder.showAlertDialogWithDefaultInsets()
        }
    }

    /**
     * With the default `true`, the bar is shown and the badge number is replaced by the pink dot.
     * Passing `false` shows the bar and leaves the badge as it is.
     */
    private fun resetTabs(shouldClearSWLMBadge: Boolean = true) {
        showTabBar()
        if (shouldClearSWLMBadge) {
            removeSWLMBadgeNumberAndShowPinkDot()
        }
    }











    // Subscriptions
    override fun subscribeToPremiumData() {
        // The chain sits inside the add argument, so when disposables is null the safe call skips
        // it and nothing subscribes; take(2) ends the subscription after two results.
        disposables?.add(
            premiumRepo.getForUser(signedInUserId)
                .subscribeOn(Schedulers.io())
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result is Response.Success) {
                        premiumModel = result.data
                        premiumModel?.let {

                            if (!premiumEnabledFromSendReceipt) {

                                // Only raises the flag from a false or unset state and never
                                // lowers an already true premium flag here.
                                if (!(seeWhoLikesMeViewModel.premiumEnabled.value?.value ?: false)) {
                                    seeWhoLikesMeViewModel.setPremiumEnabled(it.enabled ?: false)
                                }
                            }

                            if (shouldGoToSWLM) {
                                // Cleared before navigating so the second of the two results
                                // cannot navigate again.
                                shouldGoToSWLM = false
                                navigateToSWLM()
                                markSWLMAsActiveTab()
                            }

                            checkOneDayBoostStatus(it.boost)
                        }
                    } else {
                        // A failed or non-success result counts as not premium, unless a receipt
                        // has already enabled it.
                        if (!premiumEnabledFromSendReceipt) {
                            seeWhoLikesMeViewModel.setPremiumEnabled(false)
                        }
                    }
                })
    }





    @Subscribe
    fun wardHopped(e: WardHopEvent) {
        homeViewModel.setWardhopEvent(e)
    }

    @Subscribe
    fun onPremiumPurchased(e: PremiumPurchasedEvent) {
        seeWhoLikesMeViewModel.setPremiumEnabled(true)
        // The settings list is refreshed only when the settings screen is on top, matched by its
        // label string.
        if (navController.currentDestination?.label == getString(R.string.settings_settings_title)) {
            settingsFragment?.updateList()
        }
    }

    @Subscribe
    fun onResetMatchesEvent(e: ResetMatchesEvent) {
        homeViewModel.setResetMatchesEvent(e)
    }

    @Subscribe
    fun onNoGpsPermissions(e: NoGpsPermissionsEvent){
        homeViewModel.setNoGPSPermissionEvent(e)
    }

    private fun cancelAllNotifications(){
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancelAll()
    }

    //SWLM BADGE
    override fun fetchFilteredAdmirerCount() {
        likesAndNotesFragment?.fetchCount()
    }

    override fun setSWLMBadgeCount() {
        // The view model is lateinit, so the check avoids an exception when badges are requested
        // before it is assigned.
        if (this::seeWhoLikesMeViewModel.isInitialized) {
            seeWhoLikesMeViewModel.admirerCount.value?.let {
                // A nonzero count shows a plain dot; zero removes the badge; a null count leaves
                // the badge unchanged.
                if(it != 0) {
                    showSWLMPinkDot()

                }else{
                    binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)
                }
            }
        }
    }

    override fun setPersistentSWLMBadgeCount() {
        if (this::seeWhoLikesMeViewModel.isInitialized) {
            seeWhoLikesMeViewModel.admirerCount.value?.let {
                Timber.i("blueCow setSWLMBadgeCount admirer badge set")
                showAdmirersCountIndicator(it, false)
            } ?: run {
                Timber.i("blueCow setSWLMBadgeCount view model null")
            }
        }else{
            Timber.i("blueCow setSWLMBadgeCount view model not initialized")

        }
    }

    private fun showSWLMPinkDot() {
        // Removing first makes getOrCreateBadge return a new badge without a number, which renders
        // as a dot instead of keeping an old count.
        binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)
        createSWLMBadge()
    }

    override fun removeSWLMBadgeNumberAndShowPinkDot(){
        if (swlmBadgeTimerElasped) {
            seeWhoLikesMeViewModel.admirerCount.value?.let {
                if(it != 0) {
                    showSWLMPinkDot()
                } else {
                    binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)
                }
            }
        }
    }

    private fun createSWLMBadge() {
        seeWhoLikesMeBadge = binding?.navView?.getOrCreateBadge(R.id.navigation_see_who_likes_me)
        seeWhoLikesMeBadge?.apply {
            backgroundColor = ContextCompat.getColor(this@NewMainActivity, R.color.primary_color)
            // Shifts the badge 24dp down and 28dp across from its default anchor on the tab icon.
            verticalOffset = dpToPx(24,this@NewMainActivity)
            horizontalOffset = dpToPx(28,this@NewMainActivity)
            isVisible = true
            badgeTextColor = ContextCompat.getColor(this@NewMainActivity, R.color.white)

        }
    }

    override fun setShouldShowTabBar(show: Boolean) {
        shouldShowTabBar = show
    }

    override fun showTabBar() {
        // The tab bar appears only when no screen has asked for it hidden through
        // setShouldShowTabBar.
        if(shouldShowTabBar) {
            binding?.tabBarGroup?.visibility = VISIBLE
            // The bottom spacer shows only in gesture navigation mode and is hidden with
            // three-button navigation.
            if (isGestureNavigationMode(contentResolver)) {
                binding?.blackBottomView?.visibility = VISIBLE
            } else {
                binding?.blackBottomView?.visibility = GONE
            }
        }
    }

    override fun hideTabBar() {
            // Hides the bar whatever shouldShowTabBar holds; the flag only gates showing.
            binding?.tabBarGroup?.visibility = GONE
            binding?.blackBottomView?.visibility = GONE
    }

    override val selectedItem: Int
       // Returns 0 when the binding or nav view is null.
       get() = binding?.navView?.selectedItemId ?: 0

    @Subscribe
    fun onUserPrefsChanged(event: UserPrefsChangedEvent) {
        homeViewModel.setUserPrefChangedEvent( event)
    }


    override fun setUpPusher() {
        // This name must match the one built in disconnectFromChat, or the unsubscribe would
        // target a different channel.
        val chatChannelName = "private-profile@$signedInUserId"

        // Reuses an already subscribed channel, so calling this again does not open a second
        // subscription for the same name.
        chatChannel = if (pusher.getPrivateChannel(chatChannelName) != null) {
            pusher.getPrivateChannel(chatChannelName)!!
        } else {
            pusher.subscribePrivate(chatChannelName)!!
        }

        // Binds the same messageListener instance that disconnectFromChat later unbinds.
        chatChannel.bind("message-new", messageListener)
        Timber.i("pusher set up")
    }

    private fun disconnectFromChat() {
        // Skips teardown when setUpPusher never ran.
        if (this::chatChannel.isInitialized) {
            chatChannel.unbind("message-new", messageListener)
            val channel = "private-profile@$signedInUserId"
            pusher.unsubscribe(channel)
        }
    }

    private fun increaseChatBadgeIfMessageHasNotBeenRead(id: String){
        // With no current destination, the message is not counted.
        navController.currentDestination?.let { destination->
            if(destination.label == getString(R.string.chat_chat_page_title)){
                // On the chat page, a message counts only when another conversation is open; if no
                // conversation id is set, it is not counted.
                chatListViewModel.currentConversationUserId.value?.let {
                    if(it != id){
                        increaseChatBadge(id)
                    }
                }
            }else{
                increaseChatBadge(id)
            }
        }
    }

    private fun increaseChatBadge(id: String){
        // Duplicate senders are ignored: three messages from one user raise the badge once, from 2
        // to 3 for example, not to 5.
        if(!idsOfNewMessagesList.contains(id)){
            idsOfNewMessagesList.add(id)
            chatListViewModel.setListOfIds(idsOfNewMessagesList)
            // Continues from the badge's current number, so a badge showing 3 becomes 4; a missing
            // or numberless badge starts at 1.
            chatBadge?.let { badge ->
                if(badge.hasNumber()){
                    showChatNewMessagesIndicator(badge.number + 1, null)
                }else{
                    showChatNewMessagesIndicator(1, null)
                }
            } ?: run {
                showChatNewMessagesIndicator(1, null)
            }
        }
    }


    override fun onSetChatBadge(badgeNumber: Int, listOfUserIds: List<String>) {
        // A zero count removes the badge and zeroes its number, so a later increase starts from 1
        // again.
        if (badgeNumber == 0) {
            binding?.navView?.removeBadge(R.id.navigation_chat)
            chatBadge?.number = badgeNumber
        } else {
            // A nonzero count is drawn only when the badge already shows a number, so a dot-only
            // or missing badge is left as it is.
            if (chatBadge?.hasNumber() == true) {
                showChatNewMessagesIndicator(badgeNumber, null)
            }
        }
            chatListViewModel.setBadgeNumber(badgeNumber)
            // Replaces the local unread list with the given ids, so later increases dedupe against
            // the fresh set.
            idsOfNewMessagesList.clear()
            idsOfNewMessagesList.addAll(listOfUserIds)
            chatListViewModel.setListOfIds(listOfUserIds)
    }

    override fun onIncreaseChatBadge(matchUserId: String) {
        increaseChatBadge(matchUserId)
    }

    @Subscribe
    fun onNewLocation(e: NewLocationEvent){
        // Feature flags are refetched on every location change, but the home fragment hears of it
        // only while the home tab is on top.
        presenter.getFeatureFlags()
        navController.currentDestination?.label?.let { label->
            if(label == getString(R.string.tab_bar_label_home)){
                getHomeFragment()?.onNewLocation()
            }
        }
    }

    override fun updateState(state: NewMainPresenter.State) {
        // Runs on the main thread because showing a dialog touches views; states without an
        // AlertDialog show nothing.
        runOnUiThread {
            state.dialog?.let {
                if(it is AlertDialog){
                    showAlertDialog(it)
                }
            }
        }
    }

















    fun notifySearchByStateTurnedOff() {
        // The home fragment is notified only when the left side is null, such as when no filters
        // fragment is returned; both flags are false, so it neither updates the view pager nor
        // reloads filters.
        filtersFrag?.loadFilters() ?: getHomeFragment()?.onUserPrefsChanged(
            UserPrefsChangedEvent(false, false)
        )
        // Runs in every case, after whichever fragment path was taken.
        distanceSliderViewModel.getFilters(false)
    }

    fun openYSAPromotion(code: Int) {
        runOnUiThread {
            // The delay is posted after moving to the UI thread, so the tab bar hides and the
            // promotion opens one second after the call; if no home fragment is returned then,
            // only the tab bar hides.
            Handler(Looper.getMainLooper()).postDelayed({
                hideTabBar()
                navController.navigate(R.id.navigation_ysa_promotion, YSAPromotionFragmentArgs(code).toBundle())
            }, 1000)
        }
    }

    override fun cacheLikeMePreviewUserId(userId: String) {
        runOnUiThread { chatListViewModel.setLikedMePreviewUserId(userId) }
    }

    override fun showAdmirersCountIndicator(count: Int, shouldDisappearIn5Second: Boolean) {
        runOnUiThread {
            // The view model receives every count, including zero, before any badge decision is
            // made.
            seeWhoLikesMeViewModel.setAdmirerCount(count)
            Timber.i("likedMeCount admirer count in new main activity ${count}")
            // Example: count 3 with the flag set shows 3 on the badge, and five seconds later
            // removeSWLMBadgeNumberAndShowPinkDot is called unless the current destination's label
            // matches the see-who-likes-me or likes-and-notes tab label. A count of 0 removes the
            // badge instead.
            if (count != 0) {
                createSWLMBadge()
                seeWhoLikesMeBadge?.number = count
                if (shouldDisappearIn5Second) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        swlmBadgeTimerElasped = true
                        val currentDestination = navController.currentDestination
                        // A null current destination also leaves the number in place.
                        if (currentDestination != null &&
                            (currentDestination.label != getString(R.string.tab_bar_label_see_who_likes_me)) &&
                            (currentDestination.label != getString(R.string.tab_bar_label_likes_and_notes))
                        ) {
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }
                    }, 5000)
                }
            } else {
                binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)
            }
        }
    }

    override fun showSpeedDatingButton() {
        binding?.navView?.menu?.findItem(R.id.navigation_speed_dating)
            ?.setIcon(R.drawable.ic_tab_bar_icon_speed_dating)
        //show a 'new' indicator until the user has visited speed dating
        if (pref.getBoolean("speed_dating_join_enabled", false)) {
            if (!pref.getBoolean("has_visited_speed_dating", false)) {
                showSpeedDatingNewIndicator()
            }
        }
        // The item is made visible in all cases, even when the indicator is not shown.
        var item = binding?.navView?.menu?.findItem(R.id.navigation_speed_dating)
        item?.isVisible = true
    }

    override fun showDatesNewIndicator() = showSpeedDatingNewIndicator()

    // The tree's view names this tab's dot the dates indicator.
    override fun showReconnectInstagramDialog() {
        ReconnectInstagramDialogFragment().show(supportFragmentManager, "reconnect_instagram")
        presenter.markReconnectInstagramDialogSeen()
    }

    override fun openFreeTrial(trialType: String) {
        startActivity(Intent(this, FreeTrialActivity::class.java)
            .putExtra("free_trial_level", if (trialType == "1month") FreeTrialLevel.ONE else FreeTrialLevel.THREE))
    }

    fun showSpeedDatingNewIndicator() {
        // getOrCreateBadge reuses an existing badge, and unlike the chat badge no number is set
        // here; the 24 dp vertical and 28 dp horizontal offsets are converted to pixels for this
        // screen.
        val speedDatingDotIndicator =
            binding?.navView?.getOrCreateBadge(R.id.navigation_speed_dating)
        speedDatingDotIndicator?.let {
            it.backgroundColor =
                ContextCompat.getColor(this, R.color.primary_color)
            it.verticalOffset = dpToPx(24, this)
            it.horizontalOffset = dpToPx(28, this)
            it.isVisible = true
        }
    }

    override fun showChatNewMessagesIndicator(
        count: Int,
        idsOfNewMessagesList: java.util.ArrayList<String>?,
    ) {
        // A null list leaves the stored ids and the view model's ids unchanged, but the badge
        // below is still updated.
        idsOfNewMessagesList?.let {
            this.idsOfNewMessagesList.addAll(it)
            chatListViewModel.setListOfIds(this.idsOfNewMessagesList)
        }
        chatBadge = binding?.navView?.getOrCreateBadge(R.id.navigation_chat)
        chatBadge?.apply {
            backgroundColor = ContextCompat.getColor(this@NewMainActivity, R.color.primary_color)
            verticalOffset = dpToPx(24, this@NewMainActivity)
            horizontalOffset = dpToPx(32, this@NewMainActivity)
            // Replaces any previous number rather than adding to it; the same count is sent to the
            // chat list view model below.
            number = count
            isVisible = true
            badgeTextColor = ContextCompat.getColor(this@NewMainActivity, R.color.white)
        }
        chatListViewModel.setBadgeNumber(count)
    }

    override fun openUrlString(url: String) {
        // A false result means the link could not be opened, so the presenter reports the
        // cant-open-url error.
        if (!openUrl(this, url, null)) {
            presenter.onError(
                R.string.error_cant_open_url,
                null,
                "can't open google play subscription link"
            )
        }
    }

    override fun onConsumeResponse(purchaseToken: String, responseCode: Int) {
        // Runs for every consumed token, whether or not either analytics branch matches.
        premiumRepo.invalidateCacheForUser(signedInUserId)
        // Both lists are null before a restore run, and the == true checks count that as no match.
        // A token in both lists is tracked only as a subscription restore, because the first
        // matching branch wins.
        when {
            subsPurchaseTokens?.contains(purchaseToken) == true -> {
                Analytics.track(
                    "mutual_up_restore_purchase", listOf(
                        AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP
                    )
                )
            }
            inAppPurchaseTokens?.contains(purchaseToken) == true -> {
                Analytics.track(
                    "restored_purchase_note", listOf(
                        AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP
                    )
                )
            }
        }
    }

    override fun onBillingSetupFinished() {
        Timber.i("billingManager MainActivity.onBillingSetupFinished")
        // Restore begins only once the billing client reports that setup is finished.
        checkPurchasesMade()
    }

    private fun checkPurchasesMade() {
        // The id comes from shared prefs, not from signedInUserId; a missing or empty id skips the
        // whole restore and only logs an error.
        var userId = pref.getString("user__id", "")
        if (userId.isNotNullOrEmpty()) {
            // Both lists are reset before either query, so onConsumeResponse sees only tokens from
            // this run.
            inAppPurchaseTokens = arrayListOf()
            subsPurchaseTokens = arrayListOf()
            billingManager?.apply {
                // Nothing is recorded when the response code is not OK, and an empty in-app list
                // does nothing.
                queryPurchases(BillingClient.SkuType.INAPP) { billingResult, purchaseList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        for (i in purchaseList.indices) {
                            val puchaseData = purchaseList[i].originalJson
                            val signature = purchaseList[i].signature
                            Timber.d("checkPurchasesMade: puchaseData: %s", puchaseData)
                            Timber.d("checkPurchasesMade: signature: %s", signature)
                            try {
                                // The purchase JSON is parsed with JSONObject and then re-parsed
                                // into a Gson JsonObject for sendReceipt. If parsing throws, the
                                // token is not recorded, no receipt is sent and a
                                // purchase_restore_error event is tracked.
                                val receipt = JsonParser.parseString(JSONObject(puchaseData).toString()).asJsonObject
                                val token: String = purchaseList[i].purchaseToken
                                // The token is recorded before the request is enqueued, so it
                                // stays listed even if the upload later fails.
                                inAppPurchaseTokens?.add(token)
                                MutualApi.getMutualApi().sendReceipt(receipt).enqueue(
                                    RestoreReceiptCallback(
                                        this@NewMainActivity,
                                        purchaseToken = token,
                                        gsonObject = receipt
                                    )
                                )
                            } catch (e: Exception) {
                                //if this fails, it won't try to sync
                                Timber.d("checkPurchasesMade: error: %s", e)
                                Analytics.track("purchase_restore_error")
                            }
                        }
                    }
                }
            }
            billingManager?.apply {
                // Works like the in-app loop, but stores tokens in subsPurchaseTokens and uses
                // SubsReceiptCallback.
                queryPurchases(BillingClient.SkuType.SUBS) { billingResult, purchaseList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (purchaseList.isNotEmpty()) {
                            for (i in purchaseList.indices) {
                                val puchaseData = purchaseList[i].originalJson
                                val signature = purchaseList[i].signature

                                Timber.d("checkPurchasesMade: puchaseData: %s", puchaseData)
                                Timber.d("checkPurchasesMade: signature: %s", signature)

                                try {
                                    val receipt = JsonParser.parseString(JSONObject(puchaseData).toString()).asJsonObject
                                    val token: String = purchaseList[i].purchaseToken
                                    subsPurchaseTokens?.add(token)
                                    MutualApi.getMutualApi().sendReceipt(receipt).enqueue(
                                        SubscriptionReceiptCallback(
                                            this@NewMainActivity,
                                            purchaseToken = token,
                                            gsonObject = receipt
                                        )
                                    )
                                } catch (e: Exception) {
                                    //if this fails, it won't try to sync
                                    Timber.d("checkPurchasesMade: error: %s", e)
                                    Analytics.track("purchase_restore_error")
                                }


                            }

                        } else {
                            //no subscriptions found: let the purchase event be logged again on a later purchase
                            val editor = pref.edit()
                            // Only an OK response with zero subscriptions resets this flag; an
                            // empty in-app result never changes it.
                            editor.putBoolean("has_logged_purchased_event_once_per_purchase", false)
                            editor.apply()
                        }
                    }
                }
            }
        } else {
            Timber.e("sendReceiptBug NewMainActivity.checkPurchasesMade no user id present userId $userId")
        }
    }

    override fun openYouLiked() {
        // Opens the account destination with the like-history action as its argument.
        navController.navigate(R.id.navigation_like_history)
    }

    override fun openVerifyIdentity() {
        getHomeFragment()?.openVerifyIdentity()
    }

    override fun expandProfile(
        admirer: PotentialMatch,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>?,
        sharedTraitsCount: Int,
        isAdmirer: Boolean,
    ) {
        if (tags == null) return
        // The arguments are passed in a different order from this method's parameters, with
        // isAdmirer second and before tags. Nothing happens when no likes-and-notes fragment is
        // returned.
        likesAndNotesFragment?.expandProfile(admirer, isAdmirer, tags, sharedTraitsCount)
    }



    /**
     * Restarts the billing connection, closes only the notes sheet and clears the
     * verifying-purchase dialog on both paywalls, so neither dialog is left showing. The action
     * sheet is reopened with the stored fields only when requested and otherUser is set.
     */
    override fun closeNotePaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {
        billingManager?.startConnection()
        notesPaywallBottomSheetBehavior?.close()
        boostsPaywallFragment.dismissVerifyingPurchaseDialog()
        notesPaywallFragment.dismissVerifyingPurchaseDialog()
        if (shouldReopenActionSheet) {
            otherUser?.let {
                reopenActionSheet(commentMedia, usersGender, it, actionSheetState)
            }
        }
    }

    /**
     * Routes a note purchase to the fragment behind the current destination. For example, with the
     * view-profile label shown, the action sheet is reconfigured in place rather than opened.
     */
    override fun onNotePurchaseSuccess() {
        navController.currentDestination?.apply {
            when (label) {
                getString(R.string.tab_bar_label_home) -> {
                    getHomeFragment()?.onNotePurchaseSuccess()
                }
                getString(R.string.premium_settings_title_premium) -> {
                    getMutualUpSettingsFragment()?.onNotePurchaseSuccess()
                }
                getString(R.string.tab_bar_label_account) -> {
                    // The account screen uses one shared callback for both note and boost
                    // purchases.
                    getAccountFragment()?.onBoostOrNotePurchaseSuccess()
                }
                getString(R.string.like_history_title) -> {
                    likeHistoryFragment?.onNotePurchaseSuccess()
                }
                getString(R.string.view_profile) -> {
                    getViewProfileFragment()?.apply {
                        otherUser?.let {
                            actionSheetFragment.configure(
                                commentMedia,
                                null,
                                usersGender,
                                ActionSheetState.YOU_LIKED,
                                CommentModalState.GOLD_NOTE,
                                it
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors closeNotePaywall but closes the boosts sheet; both verifying dialogs are still
     * dismissed.
     */
    override fun closeBoostPaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState) {
        billingManager?.startConnection()
        boostsPaywallBottomSheetBehavior?.close()
        boostsPaywallFragment.dismissVerifyingPurchaseDialog()
        notesPaywallFragment.dismissVerifyingPurchaseDialog()
        if (shouldReopenActionSheet) {
            otherUser?.let {
                reopenActionSheet(commentMedia, usersGender, it, actionSheetState)
            }
        }
    }

    /**
     * Same routing as onNotePurchaseSuccess, except the view-profile branch selects
     * CommentModalState.BOOST.
     */
    override fun onBoostPurchaseSuccess() {
        navController.currentDestination?.apply {
            when (label) {
                getString(R.string.tab_bar_label_home) -> {
                    getHomeFragment()?.onBoostPurchaseSuccess()
                }
                getString(R.string.premium_settings_title_premium) -> {
                    getMutualUpSettingsFragment()?.onBoostPurchaseSuccess()
                }
                getString(R.string.tab_bar_label_account) -> {
                    getAccountFragment()?.onBoostOrNotePurchaseSuccess()
                }
                getString(R.string.like_history_title) -> {
                    likeHistoryFragment?.onBoostPurchaseSuccess()
                }
                getString(R.string.view_profile) -> {
                    getViewProfileFragment()?.apply {
                        otherUser?.let {
                            actionSheetFragment.configure(
                                commentMedia,
                                null,
                                usersGender,
                                ActionSheetState.YOU_LIKED,
                                CommentModalState.BOOST,
                                it
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the home destination reacts; on any other label the call is dropped.
     */
    override fun onCoachMarksEnabled() {
        navController.currentDestination?.apply {
            when (label) {
                getString(R.string.tab_bar_label_home) -> {
                    getHomeFragment()?.onCoachMarksEnabled()
                }
            }
        }
    }

    override fun onCoachMarksDisabled() {
        navController.currentDestination?.apply {
            if (label == getString(R.string.tab_bar_label_home)) getHomeFragment()?.onCoachMarksDisabled()
        }
    }

    override fun closeCoachmarkPermission() {
        coachMarkPermissionBottomSheetBehavior?.close()
    }

    /**
     * Any failure while copying, writing or resolving the URI is logged, and no share sheet is
     * shown.
     */
    override fun shareImage(photo: Bitmap, shareTitle: String, shareMessage: String) {
        val directoryManager = SystemDirectoryManager(this)
        try {
            // Brightens and saturates a copy of the photo, then shares it as a cached PNG
            val config = Bitmap.Config.ARGB_8888
            // copy(config, true) yields a mutable ARGB_8888 bitmap, so the adjustments never touch
            // the caller's photo, which may itself be immutable.
            val b = adjustBitmapBrightness(photo.copy(config, true), brightness = true)
            val updatedBitmap = b.updateBitmapSaturation(1f)
            // The random UUID gives each share its own cache file, so a repeated share never
            // overwrites a file another app may still be reading.
            val file = File(directoryManager.cacheDir, "Mutual-Annual-Report-${UUID.randomUUID()}.png")
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            updatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            // The authority must match a FileProvider declared in the manifest whose paths include
            // directoryManager.cacheDir, or getUriForFile throws and the catch only logs it.
            val shareImageUri = FileProvider.getUriForFile(this, "com.prilaren.provider", file)
            shareImageUri(shareImageUri, shareTitle)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Sends a content URI through the system chooser with a temporary read grant, so the receiving
     * app can open the file without storage permission.
     */
    private fun shareImageUri(photo: Uri, shareTitle: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, photo)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/png"
        // Attaching the URI as ClipData lets the read grant travel through the chooser to the app
        // the user picks, not only to the chooser.
        shareIntent.clipData = ClipData.newRawUri("", photo)
        startActivity(Intent.createChooser(shareIntent, shareTitle))
    }

    /**
     * Delegates directly to the presenter.
     */
    override fun getFiltersToCheckSearchByStateValidity() {
        // The tree's presenter holds no search-by-state check (its user has no state code), so there is nothing to ask.
    }

    override fun markSWLMAsActiveTab() {
        // Setting selectedItemId selects that tab as though the user had tapped it.
        binding?.navView?.selectedItemId = R.id.navigation_see_who_likes_me
    }

    /**
     * The container is made visible before opening, since a hidden container would show nothing.
     */
    override fun openCoachMarkPermissionsBottomSheet() {
        binding?.coachMarkPermissionContainer?.visibility = View.VISIBLE
        binding?.coachmarkPermissionScroll?.let {
            coachMarkPermissionBottomSheetBehavior?.open(it)
            // The flag is written only when the scroll view exists in the binding, so it stays
            // unset if the sheet could not be opened.
            pref.edit { putBoolean("has_seen_coach_mark_permission_once", true) }
        }
    }

    /**
     * Does nothing when getClevertapDefaultInstance returns null.
     */
    override fun setLocation(location: Location) {
        clevertapDefaultInstance?.setLocation(location)
    }

    /**
     * Acts only while the likes-and-notes tab is shown; a null admirer id is passed on as an empty
     * string.
     */
    override fun openChat(matchId: String, admirer: PotentialMatch) {
        navController.currentDestination?.apply {
            if (label == getString(R.string.tab_bar_label_likes_and_notes)) {
                likesAndNotesFragment?.openChat(matchId, admirer.id ?: "")
            }
        }
    }

    /**
     * Either likes label reaches the same likes-and-notes fragment accessor.
     */
    override fun upgradeToPremium() {
        navController.currentDestination?.apply {
            if (label == getString(R.string.tab_bar_label_likes_and_notes) || label == getString(R.string.tab_bar_label_see_who_likes_me)) {
                likesAndNotesFragment?.upgradeToPremium()
            }
        }
    }

    /**
     * Ignored until the action sheet behavior has been assigned.
     */
    override fun setActionSheetPeekHeight(peekHeight: Double) {
        actionSheetBottomSheetBehavior?.let { com.prilaren.helper.mutualcommonandnetworking.utils.setPeekHeight(peekHeight, it, this) }
    }

    /**
     * Always reconfigures the sheet, but makes the container visible and opens it only when
     * commentModalState is null. With a comment modal state the sheet is configured but left
     * unopened here.
     */
    override fun openActionSheet(media: CommentModalMedia, gender: Gender, actionSheetState: ActionSheetState, commentModalState: CommentModalState?, potentialMatch: PotentialMatch, type: PaywallConfigurationEnum) {
        typeForDisablingCellsInActionSheet = type
        actionSheetFragment.configure(media, type, gender, actionSheetState, commentModalState, potentialMatch)
        if (commentModalState == null) {
            binding?.actionSheetContainer?.visibility = View.VISIBLE
            binding?.actionSheetScroll?.let { actionSheetBottomSheetBehavior?.open(it) }
        }
    }

	
	///////////////////////////
	// MAIN VAR
	///////////////////////////
	
	
	//endregion
	
	
	
	
	
	
	
	///////////////////////////
	// REPORT
	///////////////////////////
	
	override fun finishUnmatchingOrBlocking(userId: String) {
		// If there is no current destination, nothing happens.
		navController.currentDestination?.also { destination ->
			Timber.e("JaneDoe finishUnmatchingOrBlocking currentDestination $destination")
			// Labels are matched as strings. Three come from string resources and so follow the
			// locale, while "View Profile" is a literal. Any other label falls through with no
			// action.
			when (destination.label) {
				getString(R.string.tab_bar_label_home) -> {
					getHomeFragment()?.finishUnmatchingOrBlocking()
				}
				getString(R.string.chat_chat_page_title) -> {
					Timber.e("JaneDoe chat fragment")
					getChatFragment()?.finishUnmatchingOrBlocking()
				}
				"View Profile" -> getViewProfileFragment()?.finishUnmatchingOrBlocking()
				getString(R.string.speed_dating_incoming_request) -> {
					// Only this branch uses userId. It removes the user from the visible speed
					// dating list before the incoming request screen closes.
					speedDatingViewModel.removeVisibleUser(userId)
					speedDatingIncomingRequestFragment?.close()
				}
			}
		}
	}
	
	override fun closeReport() {
		// The keyboard is hidden before the sheet closes, because the report form contains a
		// reason text field.
		hideKeyboard()
		reportBottomSheetBehavior?.close()
		
		navController.currentDestination?.also { destination ->
			when (destination.label) {
				// The tab bar is brought back only on home and the chat list. Other destinations
				// keep their current state.
				getString(R.string.tab_bar_label_home),
				getString(R.string.tab_bar_label_chat_list),
				-> {
					showTabBar()
				}
			}
		}
		
		// Restores ADJUST_RESIZE, undoing the ADJUST_PAN that openReport set.
		window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
	}
	
	override fun openReport(
		userId: String,
		matched: Boolean,
		unmatch: Boolean,
		isReportingFromVideo: Boolean,
		admirerToBlock: PotentialMatch?, isArchived: Boolean,
	) {
		Timber.e("JaneDoe openReport $userId")
		// While the report is open, the keyboard pans the window instead of resizing the layout.
		window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
		// This writes to the fragment's binding directly, so the fragment's view must already
		// exist when a report is opened.
		reportFragment.otherUserId = userId
		reportFragment.isArchived = isArchived
		reportFragment.isMatched = matched
		reportFragment.unmatch = unmatch
		reportFragment.isReportingFromVideoChat = isReportingFromVideo
		// Resets the sheet to its form: the form is shown, the submitted page is hidden, the
		// reason is cleared and inappropriateBio is selected. Without this, a previous report's
		// state would still show.
		reportFragment.binding.mainPageGroup.visibility = View.VISIBLE
		reportFragment.binding.reportSubmitted.root.visibility = View.GONE
		reportFragment.binding.reasonEditText.setText("")
		reportFragment.binding.radioGroup.check(R.id.inappropriateBio)
		
		binding?.reportContainer?.visibility = View.VISIBLE
		binding?.reportScroll?.also { reportScroll ->
			reportBottomSheetBehavior?.open(reportScroll)
		}
	}
	
	private fun updatePremiumOnHomeScreen() {
		getHomeFragment()?.invalidatePremium()
	}
	
	override fun onPremiumPurchaseSuccess(fromCheckPurchase: Boolean) {
		// Hides the out-of-daily-swipes screen and stops it from being shown again.
		getHomeFragment()?.also { homeFragment ->
			homeFragment.hideOutOfDailySwipesFragment(true)
			homeFragment.shouldShowOutOfDailySwipes = false
		}
		updatePremiumOnHomeScreen()
		
		// A success that came from a purchase check does not start another purchase check.
		if (!fromCheckPurchase) {
			checkPurchasesMade()
		}
	}
	
	///////////////////////////
	// CHAT
	///////////////////////////
	override fun getChatChannel(): PrivateChannel? {
		// Returns the current channel, or null if none is set.
		return chatChannel ?: null
	}
	
	///////////////////////////
	// BOOSTS PAYWALL
	///////////////////////////
	
	override fun openBoostsPaywall(
		gender: Gender,
		entrance: NoteBoostPaywallEntrance,
	) {
		// This event goes to three trackers every time the sheet opens.
		Analytics.track("boosts_paywall_view",
			listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP))
		
		// Each open starts from a clean state. success is cleared and any previous billing
		// connection is ended before setBillingMangr runs, and entrance is assigned before that
		// call.
		boostsPaywallFragment.success = false
		boostsPaywallFragment.billingManager?.endConnection()
		boostsPaywallFragment.gender = gender
		boostsPaywallFragment.getPremiumBalance()
		boostsPaywallFragment.setCount()
		boostsPaywallFragment.setBillingMangr()
		
		binding?.boostPaywallContainer?.visibility = View.VISIBLE
		binding?.boostPaywallScroll?.also { boostPaywallScroll ->
			boostsPaywallBottomSheetBehavior?.open(boostPaywallScroll)
		}
	}
	
	override fun openBoostsPaywall(
		gender: Gender,
		potentialMatch: PotentialMatch,
		media: CommentModalMedia?,
		actionSheetState: ActionSheetState,
	) {
		// Sets the action sheet state on the fragment, then delegates to the shorter overload,
		// which assigns the same entrance again.
		boostsPaywallFragment.actionSheetState = actionSheetState
		openBoostsPaywall(gender, NoteBoostPaywallEntrance.COMMENT_MODAL)
		
		// The match, gender and media are stored only after the sheet has opened.
		otherUser = potentialMatch
		usersGender = gender
		commentMedia = media
	}
	
	override fun openNotesPaywall(
		gender: Gender,
		potentialMatch: PotentialMatch,
		media: CommentModalMedia?,
		actionSheetState: ActionSheetState,
	) {
		// Works the same way as the boosts overload, but for the notes paywall fragment.
		notesPaywallFragment.actionSheetState = actionSheetState
		openNotesPaywall(gender, NoteBoostPaywallEntrance.COMMENT_MODAL)
		
		otherUser = potentialMatch
		usersGender = gender
		commentMedia = media
	}
	
	///////////////////////////
	// NOTES PAYWALL
	///////////////////////////
	override fun openNotesPaywall(
		gender: Gender,
		entrance: NoteBoostPaywallEntrance,
	) {
		Analytics.track("notes_paywall_view",
			listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP))
		
		notesPaywallFragment.success = false
		notesPaywallFragment.billingManager?.endConnection()
		notesPaywallFragment.gender = gender
		notesPaywallFragment.getPremiumBalance()
		notesPaywallFragment.setCount()
		notesPaywallFragment.setBillingMangr()
		
		// The paid notes name is placed into the incentive template. The result is written only if
		// the fragment's binding is present.
		val premiumText = notesPaywallFragment.getString(R.string.premium_upgrade_incentive_notes_weekly_new_plural,
			notesPaywallFragment.getString(R.string.paid_notes_name))
		notesPaywallFragment.binding?.mutualUpButton?.freeNoteText1?.text = premiumText
		
		binding?.notePaywallContainer?.visibility = View.VISIBLE
		binding?.notesPaywallScroll?.also { notesPaywallScroll ->
			notesPaywallBottomSheetBehavior?.open(notesPaywallScroll)
		}
	}
	
	/**
	 * Rebuilds the action sheet with null as its fourth argument and the stored disabling type as
	 * its last.
	 */
	private fun reopenActionSheet(
		commentMedia: CommentModalMedia?,
		gender: Gender,
		potentialMatch: PotentialMatch?,
		actionSheetState: ActionSheetState,
	) {
		// The sheet takes a media and a type; without them it is not reopened.
		val type = typeForDisablingCellsInActionSheet
		if (commentMedia != null && potentialMatch != null && type != null)
			openActionSheet(commentMedia, gender, actionSheetState, null, potentialMatch, type)
	}
	
	/**
	 * Searches only the direct children of the nav host. It returns the first
	 * PersonalInfoFragment, or null if the nav host is missing or has none.
	 */
	private fun getPersonalInfoFragment(): PersonalInfoFragment? {
		supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.also { nav_host ->
			nav_host.fragments.forEach { fragment: Fragment? ->
				if (fragment is PersonalInfoFragment) {
					return fragment
				}
			}
		}
		
		return null
	}
	
	/**
	 * This no-argument overload refreshes the preferences screen, while the overload that takes
	 * fromCheckPurchase refreshes home.
	 */
	override fun onPremiumPurchaseSuccess() {
		updatePremiumOnPreferencesScreen() // Preferences Screen
	}
	
	///////////////////////////
	// PREFERENCES SCREEN / APPLY FILTERS DATA COLLECTION
	///////////////////////////
	//region Preferencces Screen
	private fun getPreferencesFragment(): FiltersFragment? {
		// Uses the same nav host child search as above, here for FiltersFragment.
		supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.also { nav_host ->
			nav_host.fragments.forEach { fragment: Fragment? ->
				if (fragment is FiltersFragment) {
					return fragment
				}
			}
		}
		
		return null
	}
	
	/**
	 * Picks the speed dating or potentials slider model and calls getPremium on it before
	 * returning it. The reassignment stores the same object back in its field.
	 */
	override fun getViewModel(isInSpeedDating: Boolean): DistanceFilterViewModelInterface {
		return if (isInSpeedDating) {
			speedDatingDistanceSliderViewModel.also { speedDatingViewModel ->
				speedDatingViewModel.getPremium()
				speedDatingDistanceSliderViewModel = speedDatingViewModel
			}
		} else {
			distanceSliderViewModel.also { dsVM ->
				dsVM.getPremium()
				distanceSliderViewModel = dsVM
			}
		}
	}
	/**
	 * Forwarded to the preferences fragment; it does nothing when that fragment is not in the nav
	 * host.
	 */
	override fun setPeekHeight(peekHeight: Double) {
		getPreferencesFragment()?.setPeekHeightForBottomSheet(peekHeight)
	}
	
	/**
	 * Also a no-op when no FiltersFragment is found.
	 */
	override fun openWardhop() {
		getPreferencesFragment()?.openWardhop()
	}
	//endregion
	
	
	/**
	 * Closes the data-collection sheet only when the preferences fragment is present.
	 */
	override fun closeApplyFilters() {
		getPreferencesFragment()?.closeDataCollectionBottomSheet()
	}













    /**
     * Photos and prompts are fetched again so the paywall reflects the edited profile, then the
     * sheet reopens on the PAYWALL screen.
     */
    override fun reopenBoostPaywallAfterProfileEdit() {
        boostPaywallViewModel.getPhotosAndPrompts()
        openComposeBottomSheet(BoostScreen.PAYWALL)
    }

    /**
     * The flag is set before the view model is asked to show the sheet; the screen is chosen and
     * the sheet shown inside the callback passed to vm.addShowBottomSheet(true), and for any
     * screen other than PAYWALL the user is fetched first.
     */
    override fun openComposeBottomSheet(screen: BoostScreen) {
        composeBottomSheetIsExpanded = true
        Timber.i("billingManager.openComposeBottomSheet composeBottomSheetIsExpanded${composeBottomSheetIsExpanded} screen $screen")
        vm.addShowBottomSheet(true) {
            OpenComposeBottomSheetAction(screen, this@NewMainActivity).invoke()
            if (screen == BoostScreen.PAYWALL) {
                // show() suspends until the sheet animation finishes, so it must run in a
                // coroutine.
                coroutineScope.launch {
                    modalSheetState.show()
                }
            } else {
                coroutineScope.launch {
                    modalSheetState.show()
                    delay(100)
                }
                Timber.i("modalSheetState.show() when to renew modalSheetState.isVisible ${modalSheetState.isVisible} ${modalSheetState.targetValue}")
            }
        }
    }

    /**
     * Called once the sheet has closed; resets the boost view model and clears the expanded flag.
     */
    fun onComposeBottomSheetIsClosed() {
        boostPurchasingViewModel.onClose()
        composeBottomSheetIsExpanded = false
    }

    /**
     * Starts the close; the expanded flag stays true until onComposeBottomSheetIsClosed runs.
     */
    fun onCloseComposeBottomSheet() {
        // Hide the sheet first, then drop it from the view model on the UI thread.
        coroutineScope.launch {
            modalSheetState.hide()
            runOnUiThread {
                // An empty callback is passed because closing needs no follow-up screen setup.
                vm.addShowBottomSheet(false) { }
            }
            Timber.i("billingManager.onCloseComposeBottomSheet.2323 composeBottomSheetIsExpanded $composeBottomSheetIsExpanded")
        }
    }

    /**
     * Forwards all seven values unchanged to the preferences screen; nothing happens when that
     * fragment is null.
     */
    override fun onApplyFiltersDataChanged(
        dataType: AdvancedFilteringDataTypes,
        integer: Int?,
        int2: Int?,
        bool1: Boolean?,
        bool2: Boolean?,
        listOfInts: List<Int>,
        bool3: Boolean?
    ) {
        getPreferencesFragment()?.onDataChanged(dataType, integer, int2, bool1, bool2, listOfInts, bool3)
    }

    override fun setApplyFiltersIconAsset(iconID: Int) {
        getPreferencesFragment()?.setIcon(iconID)
    }

    override fun setApplyFiltersTitleAsset(titleID: Int) {
        getPreferencesFragment()?.setTitle(titleID)
    }

    /**
     * The tab bar is hidden while the keyboard is up only on the three mutual dates destinations,
     * so typing there gets the full height; for example, the keyboard opening on the filtered
     * destination calls hideTabBar, and closing it calls showTabBar. Other destinations and a null
     * destination are left alone.
     */
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        if (keyboardVisible) {
            val destination = navController.currentDestination
            if (destination != null) {
                when (destination.label) {
                    getString(R.string.tab_bar_label_mutual_dates),
                    getString(R.string.tab_bar_label_mutual_dates_categories),
                    getString(R.string.tab_bar_label_mutual_dates_filtered),
                    -> {
                        hideTabBar()
                    }
                }
            }
        } else {
            val destination = navController.currentDestination
            if (destination != null) {
                when (destination.label) {
                    getString(R.string.tab_bar_label_mutual_dates),
                    getString(R.string.tab_bar_label_mutual_dates_categories),
                    getString(R.string.tab_bar_label_mutual_dates_filtered),
                    -> {
                        showTabBar()
                    }
                }
            }
        }
    }

    /**
     * Each settings callback below delegates to the settings fragment and does nothing when it is
     * null.
     */
    override fun closeDeleteAccount() {
        settingsFragment?.closeDeleteFlow()
    }

    override fun setPausedOnViewModel() {
        // Marks the account as paused in the home view model so the home screen reflects it.
        homeViewModel.setPauseAccount(true)
    }

    override fun openHome() {
        settingsFragment?.openHome()
    }

    override fun openMutualUpSettings() {
        settingsFragment?.openMutualUpSettings()
    }

    override fun openFilters() {
        settingsFragment?.openFilters(null)
    }

    // Modals
    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog {
        val faq = getListOfPrilaRenFAQArticleIds()
        val simpleUser: SimpleUser = if (user != null && user is User) {
            user?.toSimpleUser() ?: getEmptySimpleUser()
        } else {
            getEmptySimpleUser()
        }
        val isPremium = premiumModel?.enabled ?: false
        val supportRequest = SupportRequest(
            messageId = messageId,
            context = this,
            dismissCallback = dismissCallback,
            melviNiaHandler = melviNiaHandler,
            user = simpleUser,
            customFAQArticleIds = faq,
            fragManager = supportFragmentManager,
            isPremium = isPremium,
            errorCode = errorCode,
            errorMessage = errorMessage
        )
        return getSupportDialog(supportRequest)
    }

    /**
     * Opens the help beacon with a fixed promo code hint, forcing bottom sheet presentation, using
     * the same user and premium fallbacks as getSupportModal.
     */
    override fun contactSupport() {
        val isPremium = premiumModel?.enabled ?: false
        val simpleUser: SimpleUser = if (user != null && user is User) {
            user?.toSimpleUser() ?: getEmptySimpleUser()
        } else {
            getEmptySimpleUser()
        }
        melviNiaHandler.showBeaconHelp(isPremium, simpleUser, this, false, "Promo code invalid", null, true, null,
            supportFragmentManager, null, null, true)
    }

    override fun openEventTicketBottomSheet() {
        // isEmpty() != false is true both for an empty value and for a null one; for example, a
        // null value gives null != false, which is true, so the event id is requested.
        if (eventTicketFragment.vm.eventIdItemImpl.value?.isEmpty() != false) {
            // No event id loaded yet, so request it
            eventTicketFragment.vm.getEventId()
        }
        // The container is made visible before the sheet opens so the behaviour has a visible view
        // to expand.
        binding?.eventTicketContainer?.visibility = View.VISIBLE
        binding?.eventTicketScroll?.let { scroll ->
            eventTicketBottomSheetBehavior?.let { it.open(scroll) }
        }
    }

    override fun closeEventTicketBottomSheet() {
        eventTicketBottomSheetBehavior?.let { it.close() }
    }

    /**
     * Only like history and view profile handle a dislike; like history receives
     * MediaSwipeType.NONE and an empty string, and any other destination ignores the call.
     */
    override fun dislikeFromActionSheet(potentialMatch: PotentialMatch) {
        val destination = navController.currentDestination
        if (destination != null) {
            when (destination.label) {
                getString(R.string.like_history_title) -> likeHistoryFragment?.onDislike(potentialMatch, MediaSwipeType.NONE, "")
                // The profile screen opens no action sheet here (its openActionSheet is empty), so none comes from it.
                getString(R.string.view_profile) -> Unit
            }
        }
    }

    /**
     * Logs the dismissal to Firebase, closes the sheet, then restores the tab bar according to the
     * destination.
     */
    override fun closeActionSheet() {
        Analytics.track("like_action_sheet_dismiss", AnalyticsTrackerSelector.FIREBASE)
        actionSheetBottomSheetBehavior?.let { it.close() }
        val destination = navController.currentDestination
        if (destination != null) {
            when (destination.label) {
                getString(R.string.tab_bar_label_home) -> {
                    // On home the tab bar returns only when the home fragment exists and is not
                    // showing more info; with no home fragment nothing changes.
                    if (getHomeFragment() != null) {
                        getHomeFragment()?.setSwipeFragmentScrollable()
                        if (getHomeFragment()?.isShowingMoreInfo == false) {
                            showTabBar()
                        }
                    }
                }

                getString(R.string.view_profile) -> {
                    // don't show tabBar
                }

                else -> {
                    showTabBar()
                }
            }
        }
    }

    /**
     * Sends the comment modal request to the home, like history or view profile fragment by
     * destination label; other destinations and a null destination ignore it.
     */
    override fun openCommentModal(
        media: CommentModalMedia?,
        gender: Gender,
        state: CommentModalState,
        potentialMatch: PotentialMatch,
    ) {
        val destination = navController.currentDestination
        if (destination != null) {
            when (destination.label) {
                getString(R.string.tab_bar_label_home) -> {
                    getHomeFragment()?.openCommentModal(media, gender, state, potentialMatch)
                }

                getString(R.string.like_history_title) -> {
                    likeHistoryFragment?.openCommentModal(media, gender, state, potentialMatch)
                }

                // The profile screen opens no action sheet here, so no comment modal comes from it.
                getString(R.string.view_profile) -> Unit
            }
        }
    }






    private fun applyMarketingPremiumPromoIfAppropriate() {
        Timber.d("appsFlyerDebugging Grant Premium for Promo NewMain.applyMarketingPremiumPromoIfAppropriate ${pref.getString("marketing_premium_promo_event_name", "")}")
        // A missing or null preference becomes an empty code, and an empty code skips redemption
        // entirely.
        val promoCode = pref.getString("marketing_premium_promo_event_name", "") ?:""
        if (promoCode.isNotNullOrEmpty()) {
            applyMarketingPremiumPromo(
                promoRepo,
                promoCode,
                {},
                {
                    // The error callback may arrive off the main thread, so the view work is moved
                    // onto it; the promo view is made visible before any dialog is queued.
                    runOnUiThread {
                        handlePremiumPromoVisibility(true)
                        Timber.d("appsFlyerDebugging Grant Premium for Promo NewMain.showError")
                        Handler(Looper.getMainLooper()).postDelayed({
                            // A true flag queues an error dialog whose positive button calls this
                            // method again, so each retry rereads the stored code. A false flag
                            // queues a support modal that hides the promo view again when
                            // dismissed.
                            if(it) {
                                vm.addDialog(
                                    AlertDialog(
                                        title = getString(R.string.alert_error_title),
                                        message = getString(R.string.login_premium_promo_error),
                                        positiveText = getString(R.string.actions_okay),
                                        negativeText = getString(R.string.actions_cancel),
                                        positiveCallback = { applyMarketingPremiumPromoIfAppropriate() },
                                        dismissCallback = {}
                                    )
                                )
                            } else {
                                val isVisible = binding?.premiumPromo?.isVisible == true
                                Timber.d("appsFlyerDebugging Grant Premium for Promo NewMain.showError isVisible $isVisible")
                                vm.addDialog(
                                    getSupportModal(
                                        messageId = R.string.login_premium_promo_error,
                                        dismissCallback = { handlePremiumPromoVisibility(false) },
                                        errorCode = null,
                                        errorMessage = "failed to redeem premium promo"
                                    )
                                )
                            }

                        }, 100)

                    }

                },
                { _, premiumGranted, duration ->
                    runOnUiThread {
                        // The promo check is switched off before the granted screen is drawn.
                        turnOffCheckForPremiumPromo("showComposeScreen")
                        showPremiumGrantedScreen(premiumGranted, duration)
                    }
                },
                ""
            )
        }
    }
    override fun showPremiumGrantedScreen(premiumGranted: Boolean, duration: Int?) {
        handlePremiumPromoVisibility(true)
        Timber.d("appsFlyerDebugging Grant Premium for Promo isNull ${binding?.premiumPromo == null}")
        // If binding or the promo view is null, nothing is shown, although the visibility call
        // above has already run.
        binding?.premiumPromo?.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PremiumGrantedContent(premiumGranted, duration, this@NewMainActivity)
            }
        }
    }

    /**
     * Marks premium as enabled for the likes screen and drops the cached premium state for the
     * signed-in user. It then opens likes and notes or queues a premium share banner, and finally
     * subscribes to premium data again.
     */
    internal fun grantPremium(shouldGoToSWLM: Boolean) {
        seeWhoLikesMeViewModel.setPremiumEnabled(true)
        premiumRepo.invalidateCacheForUser(signedInUserId)

        if (shouldGoToSWLM) {
            navigateToSWLMThroughId()
        } else {
            // Display Premium banner
            accountViewModel.addShareBannerType(Pair(PremiumStatus.PREMIUM, 0))
        }

        subscribeToPremiumData()
    }

    private fun navigateToSWLMThroughId() {
        navigateToLikesAndNotes()
    }

    private fun navigateToSWLM() {
        navigateToLikesAndNotes()
    }

    /**
     * Navigates with the global likes and notes action and passes a source string that identifies
     * this caller.
     */
    private fun navigateToLikesAndNotes() {
        openSWLM(
            navController = navController,
            action = MobileNavigationDirections.actionGlobalNavigationLikesAndNotes(),
            source = "MainActivity.navigateToSWLM.LikesAndNotes"

        )
    }

    private fun updatePremiumOnPreferencesScreen() {
        // Does nothing when no preferences fragment is held.
        getPreferencesFragment()?.refetchPremium()
    }

    internal fun handlePremiumPromoVisibility(visible: Boolean) {
        binding?.premiumPromo?.isVisible = visible
    }

    fun loadSharedProfileIntoViewProfile(userId: String, isSameGender: Boolean, isOwnProfile: Boolean) {
	    // Any open profile view is closed before the shared profile is opened. The event is sent
	    // to Firebase, Leanplum and CleverTap.
	    runOnUiThread {
            getViewProfileFragment()?.close()
            Analytics.track(
                "profile_link_opened",
                    listOf(AnalyticsTrackerSelector.FIREBASE,
                        AnalyticsTrackerSelector.LEANPLUM,
                        AnalyticsTrackerSelector.CLEVERTAP))
            // A same-gender link enables notes navigation and sets hasMatches false, and
            // hasMatches is true otherwise; an own-profile link opens in commenting mode.
            navController.navigateSafe(
                MobileNavigationDirections.actionGlobalNavigationViewProfile(
                    userId = userId,
                    isLoggedInUser = isOwnProfile,
                    isMatched = false,
                    isSameGender = isSameGender,
                    source = "MainActivity.loadSharedProfileIntoViewProfile",
                )
            )
        }
    }

    override fun handleSharedProfileSwipe(
        potentialMatch: PotentialMatch,
        liked: Boolean,
        type: MediaSwipeType,
        mediaId: String
    ) {
        // A match with a null id is posted with an empty target id.
        presenter.postConnection(
            getConnectionModel(
                signedInUserId,
                potentialMatch.id ?: "",
                liked,
                type,
                mediaId
            )
        )
    }

    /**
     * Returns a banner only when the first tag is "banner", the bannerImage value is non-empty and
     * a deeplink or externalLink is present. Missing JSON keys read as empty text and a missing
     * priority reads as 0. For example, tags ["banner"] with an image and only an externalLink
     * give a banner; an empty tag list or a "promo" first tag gives null.
     */
    private fun getCleverTapBanner(message: CTInboxMessage): CleverTapBanner? {
        val tags: List<String> = message.tags
        return if (tags.isNotEmpty()) {
            val type = tags[0]
            val id = message.messageId
            val jsonData = message.customData
            val image = jsonData.optString("bannerImage")
            val deeplink = jsonData.optString("deeplink")
            val externalLink = jsonData.optString("externalLink")
            val priority = jsonData.optInt("priority")
            if (type == "banner" && image.isNotEmpty() && (deeplink.isNotEmpty() || externalLink.isNotEmpty())) {
                CleverTapBanner(image, priority, deeplink, id, externalLink)
            } else null
        } else null
    }

    override fun inboxDidInitialize() {
        val cleverTapInstance = clevertapDefaultInstance
        if (cleverTapInstance != null) {
            Timber.d("cleverTapBanner (cleverTapInstance.inboxMessageUnreadCount) > 0 ${cleverTapInstance.inboxMessageUnreadCount > 0}")
            // With no unread messages, the account view model is not updated at all, so its
            // earlier banner list is left as it was.
            if (cleverTapInstance.inboxMessageUnreadCount > 0) {
                val listOfUnreadMessages = cleverTapInstance.unreadInboxMessages
                val listOfBanners = arrayListOf<CleverTapBanner>()
                listOfUnreadMessages.forEach {
                    val cleverTapBanner = getCleverTapBanner(it)
                    if (cleverTapBanner != null) {
                        // When QR event codes are enabled every valid banner is kept; otherwise
                        // banners whose deep link targets "qrevent" are dropped.
                        if(pref.getBoolean("qr_event_codes_enabled", false)) {
                            addBannerIfAppropriate(listOfBanners, cleverTapBanner)
                        }
                        else if(!cleverTapBanner.isSpecificDeepLink("qrevent")) {
                            addBannerIfAppropriate(listOfBanners, cleverTapBanner)
                        }
                    }
                }

                runOnUiThread {
                    // Banners are sorted in ascending priority, and ties keep inbox order because
                    // sortedBy is stable; priorities 3, 1, 2 arrive as 1, 2, 3. The list is handed
                    // over on the UI thread.
                    listOfBanners.sortedBy { it.priority }.let { sortedListOfBanners ->
                        accountViewModel.addCleverTapBannerList(sortedListOfBanners)
                    }
                }
            }
        }
    }

    private fun addBannerIfAppropriate(
        listOfBanners: ArrayList<CleverTapBanner>,
        cleverTapBanner: CleverTapBanner
    ) {
        // The first banner seen with a given image wins, and later banners with that image are
        // skipped even if their priority is lower.
        if (listOfBanners.isEmpty()) {
            listOfBanners.add(cleverTapBanner)
        } else {
            if (!listOfBanners.hasBannerWithSameImage(cleverTapBanner)) {
                listOfBanners.add(cleverTapBanner)
            }
        }
    }

    internal fun showFreeRevealAvailable() {
        // Runs one second after being posted and only if the container is still bound. The arrow's
        // left margin is set to the centre of tab index 1 before the reveal view is shown.
        binding?.container?.postDelayed({
            val centerOfTab = calculateCenterOfTabBarItem(1)
            binding?.freeNoteRevealArrow?.apply {
                // The arrow must sit in a ConstraintLayout, or this cast throws.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(centerOfTab, 0, 0, 0)
                }
            }
            binding?.freeNoteReveal?.isVisible = true
        }, 1000)
    }

    /**
     * Treats the screen width as five equal tabs and returns the tab's centre minus 20 dp. On a
     * 1080 px screen where 20 dp is 60 px, index 1 gives 216 + 108 - 60 = 264 px.
     */
    private fun calculateCenterOfTabBarItem(tabBarItemIndex: Int) =
        (ScreenMetricsCompat.getScreenSize(this).width / 5f).let { tabBarItemWidth ->
            (tabBarItemIndex * tabBarItemWidth + tabBarItemWidth / 2f)
                .toInt() - dpToPx(20, this)
        }


	// endregion

	// region - Companion


	//endregion

	//region - Compose BottomSheet

	private fun setupComposeBottomSheet() {
		binding?.composeBottomSheet?.apply {
			// The composition is disposed when the view tree's lifecycle owner is destroyed, not
			// when the view detaches.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				AppPreview {
					SetupComposeBottomSheetContent(this@NewMainActivity)
				}
			}
		}
	}

	@Composable
	fun HandleBottomSheetLaunchedEffects() {
		val boostUiData by boostPurchasingViewModel.boostState.collectAsState()
		// Keyed on action alone, so the effect restarts only when action changes; updates to other
		// state fields with the same action do not rerun it.
		LaunchedEffect(boostUiData.action) {
			BottomSheetActionEffect(boostUiData, this@NewMainActivity).invoke(this)
		}
		// observeAsState yields null before the first emission, and the second value unwraps the
		// inner payload, so the effect is keyed on the inner error.
		val error = boostPurchasingViewModel.error.observeAsState().value?.value
		LaunchedEffect(error) {
			SupportErrorEffect(error, this@NewMainActivity).invoke(this)
		}
	}

	fun purchaseOneDayBoost() {
		// Taps made while a purchase is already in progress are dropped.
		if (!boostPurchasingViewModel.isPurchasing) {
			boostPurchasingViewModel.onPurchase(
				"app.mutual.android.profileboost.1day.2025.1", this@NewMainActivity
			)
		}
	}

	fun onOneDayBoostPurchaseSuccess() {
		// The duration argument is "24" joined to the localized hour abbreviation.
		Toast.makeText(
			this,
			getString(
				R.string.boost_purchase_successful,
				"24" + getString(R.string.general_hour_abbreviation)
			),
			Toast.LENGTH_LONG
		).show()
		onCloseComposeBottomSheet()
		// Fetching premium again refreshes the account state after the purchase.
		accountViewModel.getPremium("accountFrag.onResume", true)
	}

	private fun checkOneDayBoostStatus(boostCurrentStatus: BoostCurrentStatus?) {
		// The preference defaults to false, so nothing runs unless the flag was stored as true.
		if (pref.getBoolean("24_hour_boost_enabled", false)) {
			Timber.i("billingManager get premium called")
			// if boost completion has not been checked yet, only then we should do isBoostCompleted
			if (!pref.getBoolean("boost_completion_checked", false)) {
				Timber.i("billingManager get premium called")
				// A null status skips the whole check and leaves the checked flag false, so a
				// later call with a status tries again.
				boostCurrentStatus?.let { status ->
					Timber.i("billingManager get premium called status $status")
					// Both callbacks write the same value to both view models, keeping them in
					// step.
					val isBoostCompleted = isBoostCompleted(status, updateStatus = { boostStatus ->
						boostPurchasingViewModel.updateStatus(boostStatus)
						accountViewModel.updateStatus(boostStatus)
					},
						updateIsWithinTimeFrame = { withInTimeFrame ->
							boostPurchasingViewModel.updateIsWithinTimeFrame(withInTimeFrame)
							accountViewModel.updateIsWithinTimeFrame(withInTimeFrame)
						}
					)
					Timber.i("billingManager newBoostFeature.connected isBoostCompleted $isBoostCompleted status $status")
					if (isBoostCompleted) {
						// This is written only when the boost is complete; after that, later calls
						// stop at the earlier check.
						pref.edit {
							putBoolean("boost_completion_checked", true)
						}
						if (!pref.getBoolean("boost_complete_screen_shown_once", false)
						) {
							// The shown-once flag is saved before the sheet opens, so the
							// completion screen is not shown again on later checks.
							pref.edit {
								putBoolean("boost_complete_screen_shown_once", true)
							}
							// The stats fetch starts before the sheet opens, and its result
							// callback is empty.
							boostCompletedViewModel.getBoostStats { }
							openComposeBottomSheet(BoostScreen.COMPLETION)
						}
					}
				}
			}
		}
	}
	//endregion

	// region - CleverTap Inbox Listener ---------------------------------------------------------------------------------------------

	override fun inboxMessagesDidUpdate() {
	}

	// endregion ---------------------------------------------------------------------------------------------

	//region - Billing Interactor

	override fun onBillingServiceDisconnected() {
	}

	/**
	 * Purchase updates from this callback are ignored here.
	 */
	override fun onPurchasesUpdated(responseCode: Int, list: ArrayList<String>) {
	}

	//endregion


}

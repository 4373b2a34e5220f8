/*
 * Hosts the app's main screen as a single activity that holds the injected repositories,
 * presenter, Pusher client and preferences, plus a large set of nullable view models, bottom-sheet
 * fragments and their behaviors that start empty. The chat list comes from a Stream channel-list
 * view model whose factory is built lazily from the signed-in user's id, so that id must be
 * injected before the factory is first read. Pusher events on a private channel pass through
 * messageListener, which parses the sender id and raises the chat badge on the UI thread unless
 * the sender is the signed-in user. The companion entry point starts the activity as the root of a
 * fresh task.
 */
package com.prilaren.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.viewModels
import androidx.compose.material.ModalBottomSheetState
import androidx.fragment.app.FragmentActivity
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
import com.prilaren.filters.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.filters.dataCollection.distanceSlider.AdmirerDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.distanceSlider.PotentialsDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.distanceSlider.SpeedDatingDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.filters.dataCollection.doubleThumbedSlider.DoubleThumbedBottomSheetViewModel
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

/**
 * Implements the presenter's View and many interactor and listener interfaces, so one activity
 * instance is the receiver for every one of these contracts, including CleverTap inbox callbacks
 * through CTInboxListener.
 */
class NewMainActivity :
    FragmentActivity(),
    MainPresenter.View,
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
    lateinit var presenter: MainPresenter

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
    override var onBackPressAlternative: (() -> Unit)? = null

    private var onApplyFiltersDataCollectionBackPressedAlternative: (() -> Unit)? = null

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
    private var actionSheetFragment: ActionSheetFragment? = null
    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var disposables: CompositeDisposable? = null
    private var user: User? = null
    /**
     * Stays null until assigned, and messageListener calls gson through a safe call, so while it
     * is null every incoming event yields no user object and is dropped.
     */
    private var gson: Gson? = null

    private var premiumModel: PremiumBalanceModel? = null
    private var chatChannel: PrivateChannel? = null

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
    private var abTestViewModel: AbTestViewModel? = null
    private var accountViewModel: AccountViewModel? = null
    private var homeViewModel: HomeViewModel? = null
    private var settingsViewModel: SettingsViewModel? = null
    private var notificationSettingsViewModel: NotificationSettingsViewModel? = null
    private var verifyIdentityViewModel: VerifyIdentityViewModel? = null
    private var verifyAIViewModel: VerifyAIViewModel? = null
    private var likeHistoryViewModel: LikeHistoryViewModel? = null
    private var editProfileHomeViewModel: EditProfileHomeViewModel? = null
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
    private var coachMarkPermissionFragment: CoachMarkPermissionFragment? = null
    private var coachMarkPermissionBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // speeed dating viewmodels
    private var speedDatingViewModel: SpeedDatingViewModel? = null
    private var speedDatingSettingsViewModel: SpeedDatingSettingsViewModel? = null

    private var outOfProfilesViewModel: OutOfProfilesViewModel? = null

    //SpeedDating filter fragment
    private var speedDatingDistanceSliderViewModel: SpeedDatingDistanceFiltersViewModel? = null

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
    private var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel? = null

    // BoostsPaywallFragment
    private var boostsPaywallFragment: NotesBoostsPaywallFragment? = null
    private var boostsPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Paywall configuration used to decide which cells in the action sheet are disabled; it is
     * null when none is set.
     */
    private var typeForDisablingCellsInActionSheet: PaywallConfigurationEnum? = null
    private var seeWhoLikesMeLockedViewModel: SeeWhoLikesMeLockedViewModel? = null
    private var seeWhoLikesMePremiumViewModel: SeeWhoLikesMePremiumViewModel? = null
    var annualReport: AnnualReportViewModel? = null
    /**
     * Starts false, meaning the see-who-likes-me badge timer is treated as not yet elapsed.
     */
    private var swlmBadgeTimerElasped = false
    var notesViewModel: RevealNotesViewModel? = null

    // NotesPaywallFragment
    private var notesPaywallFragment: NotesBoostsPaywallFragment? = null
    private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // ReportFragment
    private var reportFragment: UnmatchFragment? = null
    private var reportBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // Event Ticket fragment
    private var eventTicketFragment: EventTicketFragment? = null
    private var eventTicketBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // EditPrompts
    private var editPromptsViewModel: EditPromptsViewModel? = null
    private var chatViewModel: ChatViewModel? = null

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
        override fun onSubscriptionSucceeded(s: String) {
            Timber.d("message Subscription Succeeded: $s")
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
        override fun onAuthenticationFailure(s: String, e: Exception) {
            Timber.e(e, s)
        }
    }

    // ViewProfile
    private var viewProfileViewModel: ViewProfileViewModel? = null


    /**
     * Like the other screen view models, these start as null and are created only when needed.
     */
    private var debugMenuViewModel: DebugMenuViewModel? = null
    private var mutualUpSettingsViewModel: MutualUpSettingsViewModel? = null

    private var distanceSliderViewModel: PotentialsDistanceFiltersViewModel? = null
    private var doubleThumbedBottomSheetViewModel: DoubleThumbedBottomSheetViewModel? = null

    // Interests
    private var interestViewModel: InterestsViewModel? = null

    // UploadPhoto
    private var uploadPhotoViewModel: UploadPhotoViewModel? = null

    // PersonalInformation
    private var personalInfoViewModel: PersonalInfoViewModel? = null

    // PersonalInformationDataCollecting
    private var personalInfoDataCollectingViewModel: PersonalInfoDataCollectingViewModel? = null

    // AdmirerFilters
    private var admirerFiltersViewModel: AdmirerFiltersViewModel? = null

    // AdmirerDistanceFilters
    private var admirerDistanceSliderViewModel: AdmirerDistanceFiltersViewModel? = null
    /**
     * Admirer-specific counterpart of the double-thumbed slider view model above, kept in its own
     * field.
     */
    private var admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel? =
        null

    // BoostViewModels
    internal lateinit var boostPaywallViewModel: BoostPaywallViewModel
    /**
     * Boost flow view models are internal lateinit, so they must be assigned before any read,
     * including reads from other classes in this module.
     */
    internal lateinit var boostPurchasingViewModel: BoostPurchasingViewModel
    internal lateinit var boostActiveViewModel: BoostActiveViewModel
    internal lateinit var boostCompletedViewModel: BoostCompletedViewModel


    /**
     * Created once on the first read, using the application context so the activity itself is not
     * retained; the type is nullable, so callers must handle a missing instance.
     */
    private val clevertapDefaultInstance: CleverTapAPI? by lazy {
        CleverTapAPI.getDefaultInstance(applicationContext)
    }


    companion object {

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
                addDeepLinkExtras(intentWithExtras)
            }
            context.startActivity(intent)
        }
    }
}

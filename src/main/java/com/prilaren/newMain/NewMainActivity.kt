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
import com.prilaren.MutualApplication
import com.prilaren.actionSheet.ActionSheetFragment
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.chat.ChatViewModel
import com.prilaren.chat.chatList.ChatListEventHandlerFactory
import com.prilaren.chat.chatList.ChatListViewModel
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
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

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
     * Read once when the activity instance is built. A config change after that takes effect only
     * for a new instance.
     */
    private val remoteValueDisplayFullAdmirerTabCount = DynamicConfig.getBoolean("display_full_admirer_tab_count")

    private lateinit var binding: ActivityNewMainBinding

    private var outOfProfilesViewModel: OutOfProfilesViewModel? = null
    private var datesAllWithinCategoryViewModel: AllDatesWithinCategoryViewModel? = null
    private var datesFilteredViewModel: FilteredDatesViewModel? = null
    private var datesMainViewModel: DatesMainViewModel? = null
    private var uploadPhotoViewModel: UploadPhotoViewModel? = null
    private var editProfileHomeViewModel: EditProfileHomeViewModel? = null
    private var personalInfoViewModel: PersonalInfoViewModel? = null
    private var personalInfoDataCollectingViewModel: PersonalInfoDataCollectingViewModel? = null
    private var interestViewModel: InterestsViewModel? = null
    private var verifyIdentityViewModel: VerifyIdentityViewModel? = null
    private var verifyAIViewModel: VerifyAIViewModel? = null
    private var seeWhoLikesMeLockedViewModel: SeeWhoLikesMeLockedViewModel? = null
    private var seeWhoLikesMePremiumViewModel: SeeWhoLikesMePremiumViewModel? = null

    private var speedDatingListViewModel: SpeedDatingListViewModel? = null
    private var speedDatingSettingsViewModel: SpeedDatingSettingsViewModel? = null

    private var mutualUpSettingsViewModel: MutualUpSettingsViewModel? = null
    private var notificationSettingsViewModel: NotificationSettingsViewModel? = null
    private var viewProfileViewModel: ViewProfileViewModel? = null
    private var youLikedViewModel: YouLikedViewModel? = null

    private var admirerFiltersViewModel: AdmirerFiltersViewModel? = null
    private var admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel? = null
    private var admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel? = null

    private var distanceSliderBottomSheetViewModel: DistanceSliderBottomSheetViewModel? = null
    private var doubleThumbedBottomSheetViewModel: DoubleThumbedBottomSheetViewModel? = null

    private var reviewPurchaseViewModel: ReviewPurchaseViewModel? = null

    private var aboutYouViewModel: AboutYouViewModel? = null
    private var settingsViewModel: SettingsViewModel? = null
    private var chatViewModel: ChatViewModel? = null
    private var homeViewModel: HomeViewModel? = null
    private var debugMenuViewModel: DebugMenuViewModel? = null
    /**
     * Must be assigned before freeTrialResultLauncher can return result code 20003, or reading it
     * throws.
     */
    lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    /**
     * Built lazily so the filter and sort read signedInUserId after injection has set it. Both are
     * fixed at first access, so a later change to the id is not picked up.
     */
    private val factoryDelegate = lazy {
        val factory: ChannelViewModelFactory
        // All five conditions must hold, so group chats, archived channels and channels still
        // flagged as new matches are left out of the list.
        val filter = Filters.and(
            Filters.`in`("members", listOf(signedInUserId)),
            Filters.eq("new_match", false),
            Filters.eq("archived", false),
            Filters.eq("type", "messaging"),
            Filters.eq("member_count", 2),
        )
        // ONLY NON-ARCHIVED 1:1 MESSAGING CHANNELS OF THE USER, FAVORITED FIRST, THEN BY LAST MESSAGE

        val sort = QuerySortByField.descByName(
            "favorited_by_$signedInUserId"
        ).desc(
            "last_message_at"
        )

        // The application-held client gets ChatListEventHandlerFactory for list events. The
        // fallback below uses the library's default event handling.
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
            // Used only when MutualApplication.client is null. The filter, sort and limit of 15
            // match the branch above.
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
    private val factory: ChannelViewModelFactory by factoryDelegate

    /**
     * Reading this view model is what first builds the factory above, and with it the
     * user-specific filter.
     */
    private val getStreamChatListViewModelDelegate = viewModels<ChannelListViewModel> { factory }

    private var swlmBadgeTimerElasped = false
    private var freeTrialHasBeenLaunchedOnceThisSession = false

    private var actionSheetBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var actionSheetFragment: ActionSheetFragment? = null

    /**
     * Defaults to MALE until a user is loaded and sets it.
     */
    private var usersGender = Gender.MALE

    /**
     * Holds ids as plain strings with no deduplication, so the same id can appear more than once
     * if it is added twice.
     */
    private val idsOfNewMessagesList = ArrayList<String>()

    private var seeWhoLikesMeBadge: BadgeDrawable? = null

    private var hasCheckedPopups = false

    /**
     * Keeps track of whether or not the purchase has used the subscribe or buy boost path for checkout.
     */
    private var premiumEnabledFromSendReceipt = false

    /**
     * Used to track if the next screen should be SWLM or not.
     */
    private var shouldGoToSWLM = false

    private var variantEnabled: Boolean = false
    private var baselineEnabled: Boolean = false
    private var displayFullAdmirerTabCount = false

    /**
     * A public field (JvmField) lets field injection write it. The Named qualifier picks the user
     * id string among other bound strings.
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

    private var user: User? = null
    private var otherUser: PotentialMatch? = null
    private var premiumModel: PremiumBalanceModel? = null
    private var commentMedia: CommentModalMedia? = null
    private var gson: Gson? = null
    private var chatChannel: PrivateChannel? = null
    private var newMessageEventDisposable: Disposable? = null
    private var disposables: CompositeDisposable? = null

    private var onBackPressAlternative: (() -> Unit)? = null

    private var onApplyFiltersDataCollectionBackPressedAlternative: (() -> Unit)? = null

    private var chatBadge: BadgeDrawable? = null

    lateinit var billingManager: MyBillingImpl

    private var inAppPurchaseTokens: ArrayList<String>? = null
    private var subsPurchaseTokens: ArrayList<String>? = null

    private var reportFragment: UnmatchFragment? = null

    private var typeForDisablingCellsInActionSheet: PaywallConfigurationEnum? = null
    private var boostsPaywallFragment: NotesBoostsPaywallFragment? = null
    private var notesPaywallFragment: NotesBoostsPaywallFragment? = null
    private var boostsPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var notesPaywallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var reportBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var hasMadeFreeTrialCall = false
    private var navController: NavController? = null

    @Inject
    lateinit var presenter: NewMainPresenter

    @Inject
    lateinit var premiumRepo: PremiumRepository

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var pusher: Pusher

    /**
     * Uses the default factory, unlike the Stream channel list view model above.
     */
    private val chatListViewModelDelegate = viewModels<ChatListViewModel>()

    /**
     * Pusher may call these listeners off the main thread, so every list update is posted through
     * runOnUiThread.
     */
    private val messageListener = object : PrivateChannelEventListener {
        override fun onSubscriptionSucceeded(s: String) {
            Timber.d("message Subscription Succeeded: $s")
        }

        override fun onAuthenticationFailure(s: String, e: Exception) {
            Timber.e(e, s)
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.d("${event?.channelName}: ${event?.eventName}: ${event?.data}")

            // While gson is null, nothing is parsed and incoming events are dropped.
            val chatMessage: ChatMessage? = gson?.fromJson(event?.data, ChatMessage::class.java)
            // Messages sent by the signed-in user are skipped, so the user's own messages never
            // count as new.
            if (chatMessage != null && chatMessage.userId != signedInUserId.toString()) {
                runOnUiThread {
                    chatMessage.let {
                        // A missing sender id is passed as an empty string rather than null.
                        validateNewMessageHasntBeenRead(it.userId ?: "")
                        addMessageToList(it)
                    }
                }
            }
        }
    }

    private val newMatchListener = object : PrivateChannelEventListener {
        override fun onSubscriptionSucceeded(s: String) {
            Timber.d("message Subscription Succeeded: $s")
        }

        override fun onAuthenticationFailure(s: String, e: Exception) {
            Timber.e(e, s)
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.d("${event?.channelName}: ${event?.eventName}: ${event?.data}")

            // Any non-null parsed match is handled. Unlike messages, the sender is not compared
            // with the signed-in user.
            val newMatch: NewMatchGsonObj? = gson?.fromJson(event?.data, NewMatchGsonObj::class.java)
            if (newMatch != null) {
                runOnUiThread {
                    newMatch.let {
                        validateNewMessageHasntBeenRead(it.userId)
                        // The timestamp is replaced with the device time at receipt, so the list
                        // orders matches by arrival rather than by any time in the payload.
                        addNewMatchToList(it.copy(timeStamp = Date()))
                        // A new match removes that user from the You Liked list, so they are not
                        // shown in both places.
                        removeYouLikedPotentialMatch(it.userId)
                    }
                }
            }
        }
    }

    private val newNoteListener = object : PrivateChannelEventListener {
        override fun onSubscriptionSucceeded(s: String) {
            Timber.d("message Subscription Succeeded: $s")
        }

        override fun onAuthenticationFailure(s: String, e: Exception) {
            Timber.e(e, s)
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.d("${event?.channelName}: ${event?.eventName}: ${event?.data}")

            // Notes are added with no sender check and no read-state validation.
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
     * Registered at construction because AndroidX requires result launchers to be registered
     * before the activity reaches STARTED.
     */
    private var freeTrialResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.
            StartActivityForResult(),
        ) { result ->

            if (result.resultCode == 20002) {
                // Result code 20002 hands the free trial acknowledgement to the presenter. Any
                // code other than 20002 or 20003 is ignored.
                presenter.acknowledgeFreeTrial()
            } else if (result.resultCode == 20003) {
                // Result code 20003 turns premium on directly in the view model, without going
                // through the presenter.
                seeWhoLikesMeViewModel.setPremiumEnabled(true)
            }
        }
}

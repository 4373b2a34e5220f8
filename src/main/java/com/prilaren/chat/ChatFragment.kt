/*
 * The one-to-one chat screen (the navigation graph's single chat). It shows the Stream channel
 * named by its arguments through CustomMessagesScreen: the messages, the composer and the header
 * with the other user's profile, report, options and video-call buttons. The video-call modals
 * (before the call, permissions, rating) are compose-destinations bottom sheets of the video_call
 * graph hosted over the chat; this fragment is their interactor and starts VideoCallActivity.
 * ChatPresenter gives the premium state (read receipts and video chat need it) and the REST side of
 * the chat; its view callbacks for the older chat list are taken and left to that list.
 */
package com.prilaren.chat

import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.prilaren.C
import com.prilaren.MobileNavigationDirections
import com.prilaren.getTimeLeft
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.BottomSheetLayoutWithDestinations
import com.prilaren.composables.Dialog
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.dataobjects.UiChatMessage
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.newMain.MainInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import com.prilaren.ui.paywall.PaywallActivity
import com.prilaren.user.UserRepository
import com.prilaren.videoCall.BeforeCallModalFragment
import com.prilaren.videoCall.BeforeCallModalInteractor
import com.prilaren.videoCall.VidChatPermissionFragment
import com.prilaren.videoCall.VidChatPermissionInteractor
import com.prilaren.videoCall.VideoCallActivity
import com.prilaren.videoCall.rateCall.CallRatingModalFragment
import com.prilaren.videoCall.rateCall.CallRatingModalInteractor
import com.pusher.client.Pusher
import com.prilaren.R
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import dagger.Lazy
import dagger.android.support.AndroidSupportInjection
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import java.io.Serializable
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

class ChatFragment : Fragment(), ChatPresenter.View, BeforeCallModalInteractor,
    VidChatPermissionInteractor, CallRatingModalInteractor {

    @Inject
    @field:Named("user__id")
    lateinit var signedInUserId: String

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var pusher: Lazy<Pusher>

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var presenter: ChatPresenter

    private val args: ChatFragmentArgs by navArgs()
    val isInSpeedDating: Boolean get() = args.isInSpeedDating
    val isUnmatched: Boolean get() = args.isUnmatched
    val speedDatingUser: SpeedDatingUser? get() = args.speedDatingUser

    /** The Stream channel's cid ("messaging:<match id>"); the match id when none was passed. */
    private val channelId: String
        get() = args.channelId?.takeIf { it.isNotEmpty() } ?: "messaging:${args.matchProfile.matchId}"

    lateinit var navController: NavController
    private var interactor: MainInteractor? = null

    val speedDatingListViewModel: SpeedDatingListViewModel by createViewModelLazy(
        SpeedDatingListViewModel::class, ChatFragmentSpeedDatingListStore(this),
        ChatFragmentSpeedDatingListExtras(null, this), ChatFragmentSpeedDatingListFactory(this)
    )
    val chatListViewModel: ChatListViewModel by createViewModelLazy(
        ChatListViewModel::class, ChatFragmentChatListStore(this),
        ChatFragmentChatListExtras(null, this), ChatFragmentChatListFactory(this)
    )
    val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()
    val chatViewModel: ChatViewModel by viewModels()

    private val messagesFactory by lazy { MessagesViewModelFactory(requireContext(), channelId) }
    val listViewModel: MessageListViewModel by viewModels { messagesFactory }
    val composerViewModel: MessageComposerViewModel by viewModels { messagesFactory }
    val attachmentsPickerViewModel: AttachmentsPickerViewModel by viewModels { messagesFactory }

    /** Drives the video-call bottom sheets; set once the sheet's nav host is composed. */
    var bottomSheetNavController: NavHostController? = null
    var beforeCallModalFragment: BeforeCallModalFragment? = null
    var vidChatPermissionFragment: VidChatPermissionFragment? = null
    var callRatingFragment: CallRatingModalFragment? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        interactor = context as? MainInteractor
    }

    @OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        navController = findNavController()
        // When the continue question after a speed date closes, the speed date is over: back to the list,
        // which hands a match (It's Mutual's message) on to its chat.
        setFragmentResultListener("result_speed_dating_continue_conversation_should_close") { _, result ->
            if (result.getString("match_id") != null) {
                result.putBoolean("result_speed_dating_main_list_should_close", true)
                setFragmentResult("result_speed_dating_main_list_should_close", result)
            }
            finish()
        }
        // The declined screen's Back (the other left the timed chat) ends the chat too.
        setFragmentResultListener("result_speed_dating_decline_continue_conversation_should_close") { _, _ -> finish() }
        val isMale = args.matchProfile.gender?.equals("male", ignoreCase = true)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Own messages are drawn in white (GetChatBubbleTextColor), so their bubble takes a dark colour.
                ChatTheme(colors = StreamColors.defaultColors().copy(ownMessagesBackground = colorResource(R.color.v3_darker_teal))) {
                    val bottomSheetNavigator = rememberBottomSheetNavigator()
                    BottomSheetLayoutWithDestinations(bottomSheetNavigator = bottomSheetNavigator) { sheetNavController ->
                        bottomSheetNavController = sheetNavController
                        // A speed-dating chat shows its five minutes' countdown, and asks to go on when they are up.
                        val timer by speedDatingListViewModel.getTimerString().observeAsState()
                        val shouldContinue by speedDatingListViewModel.getShouldOpenContinueConversation().observeAsState()
                        LaunchedEffect(shouldContinue?.value) { openContinueConversation(shouldContinue?.value == true) }
                        // The other leaving the date (match-left) ends it on the declined screen.
                        val declinedChat by speedDatingListViewModel.getDeclinedChat().observeAsState()
                        LaunchedEffect(declinedChat?.value) { declineChat(declinedChat?.value) }
                        // Read in the composition, so the header gets the other member once the channel has loaded.
                        val otherUser = listViewModel.channel.getOtherUsers(null).firstOrNull { it.id != signedInUserId }
                        ChatFragmentMessagesContent(this@ChatFragment, isMale, timer?.value, otherUser).invoke()
                        // The video-call sheets are composed only while openBottomSheet has them shown.
                        val showBottomSheet by chatViewModel.showBottomSheet.observeAsState()
                        if (showBottomSheet?.value == true) {
                            ChatFragmentNavHost(rememberAnimatedNavHostEngine(), sheetNavController, this@ChatFragment)
                        }
                        Dialog(speedDatingListViewModel.getDialog(), speedDatingListViewModel::addDialog)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        if (args.isFromArchiveScreen) presenter.setMatchUnarchived(args.matchProfile.matchId)
        interactor?.hideTabBar()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /** The time left of a new match's day to answer, counted from the channel's creation. */
    fun getTimeLeft(createdAt: Date?): String = createdAt?.let { getTimeLeft(it, resources, 1) } ?: ""

    /** Leaves the chat, back to where it was opened from. */
    fun finish() {
        if (args.shouldShowTabBarOnBack) interactor?.showTabBar()
        navController.popBackStack()
    }

    /** After an unmatch or a block from this chat, the chat is closed. */
    fun finishUnmatchingOrBlocking() {
        finish()
    }

    fun report(): () -> Unit = {
        val otherUserId = listViewModel.channel.getOtherUsers(null).firstOrNull { it.id != signedInUserId }?.id
        if (otherUserId != null) {
            interactor?.openReport(otherUserId, true, false, false, null, args.isFromArchiveScreen)
        }
    }

    fun getStreamViewProfile(userId: String) {
        navController.navigateSafe(
            MobileNavigationDirections.actionGlobalNavigationViewProfile(
                userId = userId, isLoggedInUser = false, isMatched = true, isSameGender = false,
                source = "chat", speedDatingUser = speedDatingUser
            )
        )
    }

    fun openChatOptions() {
        interactor?.openReport(args.matchProfile.connectionId, true, true, false, null, args.isFromArchiveScreen)
    }

    fun openGifSearch() {
        attachmentsPickerViewModel.changeAttachmentState(true)
    }

    fun openReadReceiptPaywall() {
        openPaywall(PaywallActivity.PaywallEntrance.chat_read_receipt)
    }

    fun sendMessageCompletion() {
        chatListViewModel.addHasSentMessage(true)
        pref.edit().putBoolean(C.pref.has_sent_message, true).apply()
    }

    fun openBottomSheet() {
        chatViewModel.addShowBottomSheet(true)
    }

    /**
     * Puts a video-call modal's fragment into the bottom sheet's container view, in the transaction
     * that the container commits once its view is attached.
     */
    fun getCommitFunction(containerFragment: Fragment, tag: String): (FragmentTransaction, Int) -> Unit =
        { transaction, containerId -> transaction.replace(containerId, containerFragment, tag) }

    private fun openPaywall(entrance: PaywallActivity.PaywallEntrance) {
        val intent = Intent(context, PaywallActivity::class.java)
        intent.putExtra("paywall_entrance", entrance as Serializable)
        startActivity(intent)
    }

    private fun closeBottomSheet() {
        chatViewModel.addShowBottomSheet(false)
        bottomSheetNavController?.popBackStack()
    }

    // BeforeCallModalInteractor
    override fun closeVideoInfoModal() = closeBottomSheet()

    override fun openVidChatPaywall() = openPaywall(PaywallActivity.PaywallEntrance.chat_vid_chat)

    override fun videoCallAndMicPermissions() {
        bottomSheetNavController?.navigate(com.prilaren.destinations.VidChatPermissionScreenDestination.route)
    }

    // VidChatPermissionInteractor
    override fun startCall() {
        closeBottomSheet()
        val otherUser = listViewModel.channel.getOtherUsers(null).firstOrNull { it.id != signedInUserId }
        val intent = Intent(requireContext(), VideoCallActivity::class.java)
        intent.putExtra("thisUserId", signedInUserId)
        intent.putExtra("otherUserId", otherUser?.id ?: args.matchProfile.connectionId)
        intent.putExtra("channel_name", args.matchProfile.matchId)
        intent.putExtra("other_users_name", otherUser?.name ?: args.matchProfile.firstName)
        intent.putExtra("other_users_photo", args.matchProfile.photos?.firstOrNull() as Serializable?)
        intent.putExtra("match_id", args.matchProfile.matchId)
        intent.putExtra("isCaller", true)
        startActivity(intent)
    }

    override fun closeVidChatPermissions() = closeBottomSheet()

    // CallRatingModalInteractor
    override fun closeRateModal() = closeBottomSheet()

    // ChatPresenter.View: the premium state is kept by the presenter and read by the modals.
    override fun updateState(newState: ChatPresenter.State) {
        (newState.dialog as? AlertDialog)?.let { dialog -> speedDatingListViewModel.addDialog(dialog) }
    }

    override fun handleGetPremium(isPremiumUser: Boolean) {
        beforeCallModalFragment?.isPremium = isPremiumUser
    }

    override fun handleGetMoreMessagesSuccess(messageList: List<ChatMessage>) = Unit
    override fun handleSendMessageFail(errorMessage: UiChatMessage, code: Int, errorCodeFromBody: String?) = Unit
    override fun handleSendMultipleMessagesSuccess(successMessage: UiChatMessage, messageId: Int) = Unit
    override fun handleSendMessageSuccess(successMessage: UiChatMessage) = Unit
    override fun updateMessage(messageToUpdate: UiChatMessage) = Unit
    override fun handleGetChatHistoryFail() = Unit
    override fun handleGetChatHistorySuccess(messageList: List<ChatMessage>) = Unit
    override fun handleCommentHistory(commentHistory: List<Comment>) = Unit
}

/**
 * The video_call graph's bottom sheets, each built by the chat's own sheet class, called from a
 * composable lambda (the Compose compiler gives a class no composable invoke of the function type).
 */
internal fun beforeCallModalContent(fragment: ChatFragment): @Composable (com.ramcosta.composedestinations.scope.BottomSheetDestinationScope<Unit>) -> Unit =
    BeforeCallModalBottomSheet(fragment).let { sheet -> { scope -> sheet(scope) } }

internal fun vidChatPermissionContent(fragment: ChatFragment): @Composable (com.ramcosta.composedestinations.scope.BottomSheetDestinationScope<Unit>) -> Unit =
    VidChatPermissionBottomSheet(fragment).let { sheet -> { scope -> sheet(scope) } }

internal fun callRatingContent(fragment: ChatFragment): (Fragment, String) -> ((FragmentTransaction, Int) -> Unit) =
    ChatFragmentCommitRef(fragment)

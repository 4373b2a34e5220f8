/*
 * Hosts the main tab screen: it owns the bottom navigation badges, the tab bar's visibility, and
 * the live chat message feed, and it forwards Otto bus events to the home and see-who-likes-me
 * view models. Premium data from a repository stream updates the premium flag and may trigger a
 * pending SWLM navigation. New chat messages arrive on a private channel keyed by the signed-in
 * user id. A message for the open conversation is saved and the conversation reloaded; any other
 * message raises the chat badge. idsOfNewMessagesList and the chat badge together track unread
 * conversations, and onSetChatBadge resets both.
 */
package com.prilaren.main

import android.app.NotificationManager
import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.clevertap.android.sdk.CTInboxListener
import com.google.android.material.badge.BadgeDrawable
import com.google.gson.Gson
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.billing.BillingInteractor
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.NewLocationEvent
import com.prilaren.otto.events.NoGpsPermissionsEvent
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.WardHopEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.isGestureNavigationMode
import com.prilaren.home.HomeViewModel
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.otto.events.PremiumPurchasedEvent
import com.prilaren.otto.events.ResetMatchesEvent
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.settings.DeleteAccountInteractor
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.SubscriptionEventListener
import com.squareup.otto.Subscribe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Acts as the presenter's view and as the callback target for many feature interactors, so
 * fragments reach tab bar, badge and chat state through the methods below.
 */
class NewMainActivity : FragmentActivity(), MainPresenter.View, BillingInteractor, MainInteractor,
    ActionSheetInteractor, NotesBoostsPaywallInteractor, EditProfileInteractor,
    ApplyFiltersDataCollectionInteractor, KeyboardVisibilityListener,
    DeleteAccountInteractor, CoachMarkPermissionInteractor, CTInboxListener {

    /**
     * When true, the next successful premium result opens SWLM and marks its tab, then clears the
     * flag.
     */
    private var shouldGoToSWLM = false
    private var swlmBadgeTimerElasped = false
    /**
     * Once set, premium results from the repository no longer change the premium flag, so a
     * just-sent receipt is not overridden by older server data.
     */
    var premiumEnabledFromSendReceipt = false
    private var shouldShowTabBar = true

    @JvmField
    @Inject
    @field:Named("user__id")
    var signedInUserId: String = ""

    /**
     * Holds one user id per sender with unread messages, so the chat badge counts conversations
     * rather than single messages.
     */
    private val idsOfNewMessagesList: ArrayList<String> = ArrayList()
    private var disposables: CompositeDisposable? = null
    private var premiumModel: PremiumBalanceModel? = null

    lateinit var navController: NavController

    var binding : ActivityNewMainBinding?= null

    lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel

    private lateinit var homeViewModel: HomeViewModel

    private lateinit var chatChannel: PrivateChannel

    //badges
    private var seeWhoLikesMeBadge: BadgeDrawable? = null
    private var chatBadge: BadgeDrawable? = null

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
            seeWhoLikesMeViewModel.admirerCount.value?.value?.let {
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
            seeWhoLikesMeViewModel.admirerCount.value?.value?.let {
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
            seeWhoLikesMeViewModel.admirerCount.value?.value?.let {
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
                binding?.bottomMargin?.visibility = VISIBLE
            } else {
                binding?.bottomMargin?.visibility = GONE
            }
        }
    }

    override fun hideTabBar() {
            // Hides the bar whatever shouldShowTabBar holds; the flag only gates showing.
            binding?.tabBarGroup?.visibility = GONE
            binding?.bottomMargin?.visibility = GONE
    }

    override fun getSelectedItem(): Int {
       // Returns 0 when the binding or nav view is null.
       return binding?.navView?.selectedItemId ?: 0
    }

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
        // Skips teardown when setUpPusher never ran or the channel is no longer subscribed.
        if (this::chatChannel.isInitialized && chatChannel.isSubscribed) {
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
                homeFragment?.onNewLocation()
            }
        }
    }

    override fun updateState(state: MainPresenter.State) {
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



    /**
     * Created once with the activity so bind and unbind receive the same listener object.
     */
    private val messageListener = object : SubscriptionEventListener {
        override fun onEvent(channel: String, event: String, data: String) {
            Timber.i("pusher messagewasit new new $data")
            Timber.i("pusher shouldReloadList")

            // Registers this activity as the inbox listener each time a message event arrives.
            ctInstance?.inboxListener = this@NewMainActivity

            // The raw event data is parsed here and also passed unchanged to the save calls below.
            val newMessageResponse = Gson().fromJson(data, NewMessageResponse::class.java)
            val currentConversationUserId = chatListViewModel.currentConversationUserId.value

            Timber.i("pusher onEvent: ${newMessageResponse.messages?.toString()}")

            // A message from the user whose conversation is open is stored, not badged; all other
            // messages go to the badge path.
            if (currentConversationUserId == newMessageResponse.messages?.matchProfile?.userId) {
                // Replacing earlier unread messages, saving the new one and saving the last
                // message run in that order on the io scheduler, and only after all three is the
                // conversation reloaded.
                disposables?.add(
                    chatListViewModel.replacePreviousUnreadMessages(data).flatMap {
                        chatListViewModel.saveNewUnreadMessage(data, null)
                    }
                    .flatMapCompletable {
                        chatListViewModel.saveLastMessage(data)
                    }
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            chatListViewModel.setLastMessage(newMessageResponse)
                            // Set before getConversation so the reload replaces the list rather
                            // than adding to it.
                            chatListViewModel.replace = true
                            chatListViewModel.getConversation()
                            Timber.i("pusher shouldReloadList AND NOT SHOWING")

                        },{
                            // Any failure in the three writes sets the error flag, and the
                            // conversation is not reloaded.
                            chatListViewModel.isError.value = true
                            Timber.i("pusher shouldReloadList AND NOT SHOWING ERROR: $it ")
                        })
                )
            } else {
                Timber.i("PUSHER MESSAGE NOT FOR THE CORRECT CONVERSATION USER_ID CLASHING")
                // The message belongs to another conversation, so count it as unread
                increaseChatBadgeIfMessageHasNotBeenRead(newMessageResponse.messages!!.matchProfile!!.userId)
            }
        }
    }

}

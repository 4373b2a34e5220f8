package com.prilaren.newMain

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.google.android.material.badge.BadgeDrawable
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.NewMatchGsonObj
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.dates.datessdk.ottoEvents.ShowHideTabBar
import com.prilaren.helper.BillingInteractor
import com.prilaren.otto.events.NoGpsPermissionsEvent
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.WardHopEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.home.HomeViewModel
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.otto.events.PremiumPurchasedEvent
import com.prilaren.otto.events.ResetMatchesEvent
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.settings.DeleteAccountInteractor
import com.pusher.client.channel.PrivateChannel
import com.squareup.otto.Subscribe
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class NewMainActivity:FragmentActivity(),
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
        DeleteAccountInteractor
{

    // Lazy keeps one instance per listener, so unbind removes the same object that bind
    // registered.
    private val newMatchListener by lazy { NewMatchListener(this) }
    private val messageListener by lazy { MessageListener(this) }
    private val newNoteListener by lazy { NewNoteListener(this) }


    private lateinit var navController: NavController

    private lateinit var homeViewModel: HomeViewModel

    private var binding:ActivityNewMainBinding? = null

    internal lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel

    private var displayFullAdmirerTabCount = false

    private var swlmBadgeTimerElasped = false

private fun checkPopupsWithFreeTrial(){

    // The Instagram reconnect check runs only for users without a free trial.
    getPresenter().checkFreeTrial() { hasFreeTrial ->
        if (!hasFreeTrial)
            checkPopupsPremium()
    }
}

   private  fun checkPopupsPremium(){
        getPresenter().checkReconnectInstagram { }
    }

    @Subscribe
    fun wardHopped(event:WardHopEvent){
        // Otto events may only be delivered after homeViewModel is assigned. Otherwise this
        // lateinit access throws.
        homeViewModel.setWardhopEvent(event)
    }

    @Subscribe
    fun onPremiumPurchased(event:PremiumPurchasedEvent){
        seeWhoLikesMeViewModel.setPremiumEnabled(true)
        // The settings list is refreshed only while settings is the current screen. Screens are
        // matched by their label text, so it must equal this string resource.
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
       // Cancels every notification this app has posted, not just chat ones.
       val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        nm?.cancelAll()
    }

    override fun fetchFilteredAdmirerCount() {
        getSWLMFragment()?.fetchCount()
    }

    override fun setSWLMBadgeCount() {
        if (this::seeWhoLikesMeViewModel.isInitialized) {
            // A null count leaves the badge as it is, and a count of zero removes it.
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
        // The old badge is removed first so getOrCreateBadge returns a new badge with the settings
        // below, not one that still shows a number.
        binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)

        createSWLMBadge()
    }

    /** Once the badge timer has elapsed, shows the pink dot if there are admirers,
     * otherwise removes the badge.
     */
    private fun removeSWLMBadgeNumberAndShowPinkDot(){
        if (swlmBadgeTimerElasped) {
            seeWhoLikesMeViewModel.admirerCount.value?.let {admirerCount->
                if(admirerCount != 0){
                    showSWLMPinkDot()
                }else{
                    binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)

                }
            }
        }
    }

    private var seeWhoLikesMeBadge : BadgeDrawable? = null

    private fun createSWLMBadge(){
         seeWhoLikesMeBadge = binding?.navView?.getOrCreateBadge(R.id.navigation_see_who_likes_me)

        seeWhoLikesMeBadge?.let {
            it.backgroundColor =  ContextCompat.getColor(this, R.color.primary_color)
            // Places the badge at 24dp vertically and 28dp horizontally on the tab icon.
            val verticalOffset = dpToPx(24,this)
            it.verticalOffset = verticalOffset

            val horizontalOffset = dpToPx(28,this)
            it.horizontalOffset = horizontalOffset

            // With three characters the badge shows up to 99, and larger counts show as "99+".
            // When displayFullAdmirerTabCount is set, the whole count is shown.
            if (!displayFullAdmirerTabCount) it.setMaxCharacterCount(3)
            it.isVisible = true
            it.badgeTextColor = ContextCompat.getColor(this, R.color.white)
        }
    }


    override fun showTabBar(){
        binding?.tabBarGroup?.visibility = View.VISIBLE
    }

    override fun hideTabBar(){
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

    override fun getSelectedItem(): Int {
      // Returns 0 when the binding is gone.
      return binding?.navView?.selectedItemId ?: 0
    }

    @Subscribe
    fun onUserPrefsChanged(event: UserPrefsChangedEvent){
        homeViewModel.setUserPrefChangedEvent(event)
    }


    @JvmField @Inject @field:Named("user__id") var signedInUserId = ""
    private lateinit var chatChannel: PrivateChannel

    override fun setUpPusher(){
        val myChannel = "private-profile@$signedInUserId"
        // An already-subscribed channel is reused instead of subscribing a second time.
        chatChannel = pusher.getPrivateChannel(myChannel) ?: pusher.subscribePrivate(myChannel)

        chatChannel.bind("match-new", newMatchListener)
        chatChannel.bind("message-new", messageListener)
        chatChannel.bind("comment-new", newNoteListener)
        Timber.i("pusher set up")

    }

    private fun disconnectFromChat(){
           // setUpPusher may never have run, so the lateinit channel is checked before use.
           if (this::chatChannel.isInitialized) {
               if(chatChannel.isSubscribed){
                   chatChannel.unbind("match-new", newMatchListener)
                   chatChannel.unbind("message-new", messageListener)
                   chatChannel.unbind("comment-new", newNoteListener)
                   // This name must stay identical to the one built in setUpPusher, or the
                   // unsubscribe misses the channel.
                   val myChannel = "private-profile@$signedInUserId"
                   pusher.unsubscribe(myChannel)
               }
           }
    }


    private fun addMessageToList(chatMessage: ChatMessage){


        navController.currentDestination?.let { currentDestination ->
            if(currentDestination.label == getString(R.string.tab_bar_label_chat_list)){

                getChatListFragment()?.let {
                    it.addMessageToChatList(chatMessage, true)
                }

            }else{
                val existingMessagesMap = chatListViewModel.messagesList.value
                // Only a message from the user whose conversation is open keeps a timestamp, set
                // to now. On every other screen, or with no open conversation, the timestamp is
                // cleared to null.
                val modifiedChatMessage = when (currentDestination.label) {

                    getString(R.string.chat_chat_page_title) -> {
                        chatListViewModel.currentConversationUserId.value?.let { chatUserIdInView ->
                            if (chatUserIdInView == chatMessage.userId) {
                                return@let chatMessage.copy(timestamp = Date())
                            }else{
                                return@let chatMessage.copy(timestamp = null)
                            }
                        }?:run{
                            return@run chatMessage.copy(timestamp = null)
                        }
                    }
                    else -> { chatMessage.copy(timestamp = null) }
                }


                // The map holds one entry per userId, so a newer message replaces the earlier one
                // for that user. The existing map is changed in place and then set again so
                // observers get notified.
                existingMessagesMap?.let {
                            chatMessage.userId?.let { userId ->
                                // update it here
                                existingMessagesMap[userId] = modifiedChatMessage
                                chatListViewModel.setMessagesList(existingMessagesMap)
                            }
                }?:run{
                    // With no map yet, a new one is started. A message with a null userId is keyed
                    // under an empty string.
                    val messageHashMap : HashMap<String , ChatMessage> = hashMapOf(Pair(chatMessage.userId ?: "", modifiedChatMessage))
                    chatListViewModel.setMessagesList(messageHashMap)
                }
            }
        }
    }




    private fun addNewMatchToList(match: NewMatchGsonObj){

        navController.currentDestination?.let { currentDestination ->
            if(currentDestination.label == getString(R.string.tab_bar_label_chat_list)){

                getChatListFragment()?.let { chatListFragment ->
                    val newMatchArrayList = arrayListOf<NewMatchGsonObj>()
                    chatListViewModel.newMatchesList.value?.let {
                        newMatchArrayList.addAll(it)
                    }
                    // Example: stored [A, B] becomes [M, A, B], and the fragment gets the reversed
                    // view [B, A, M], so the new match ends up last.
                    newMatchArrayList.add(0,match)
                    chatListFragment.addNewMatchToChatList(newMatchArrayList.asReversed())

                }
            }else{
                // The view model update for a match arriving off-screen is run on the UI thread.
                // The new match goes first, in a fresh list, so the stored list is never mutated.
                this.runOnUiThread {
                    chatListViewModel.newMatchesList.value?.let {
                        val newList = toArrayList(it)
                        newList.add(0,match)
                        chatListViewModel.setNewMatchesList(newList.toList())
                    }?: run {
                        chatListViewModel.setNewMatchesList(listOf(match))
                    }
                }
            }
        }
    }



}

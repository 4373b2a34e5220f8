package com.prilaren.newMain

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.google.android.material.badge.BadgeDrawable
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetInteractor
import com.prilaren.databinding.ActivityNewMainBinding
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory.AllDatesWithinCategoryViewModel
import com.prilaren.dates.datessdk.experiences.browse.filteredExperiences.FilteredDatesViewModel
import com.prilaren.dates.datessdk.experiences.browse.main.DatesLoginInteractor
import com.prilaren.dates.datessdk.experiences.browse.main.DatesMainViewModel
import com.prilaren.freeTrial.FreeTrialActivity
import com.prilaren.freeTrial.FreeTrialLevel
import com.prilaren.helper.BillingInteractor
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.NewLocationEvent
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.PurchasedDateEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.KeyboardVisibilityListener
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.library.instagram.ReconnectInstagramDialogFragment
import com.prilaren.library.instagram.ReconnectInstagramInteractor
import com.prilaren.notesPaywall.NotesBoostsPaywallInteractor
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.settings.DeleteAccountInteractor
import com.squareup.otto.Subscribe
import timber.log.Timber

class NewMainActivity : FragmentActivity(),
    NewMainPresenter.View,
    MainInteractor,
    BillingInteractor,
    DatesLoginInteractor,
    ActionSheetInteractor,
    ReconnectInstagramInteractor,
    EditProfileInteractor,
    NotesBoostsPaywallInteractor,
    ApplyFiltersDataCollectionInteractor,
    KeyboardVisibilityListener,
    DeleteAccountInteractor{

    private var binding: ActivityNewMainBinding? = null
    private lateinit var navController: NavController
    private lateinit var datesMainViewModel: DatesMainViewModel
    private lateinit var datesFilteredViewModel: FilteredDatesViewModel
    private lateinit var datesAllWithinCategoryViewModel: AllDatesWithinCategoryViewModel

    internal lateinit var seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    private var seeWhoLikesMeBadge: BadgeDrawable? = null
    private val idsOfNewMessagesList =  ArrayList<String>()
    private var chatBadge: BadgeDrawable? = null

    private var swlmBadgeTimerElasped = false
    private var freeTrialHasBeenLaunchedOnceThisSession = false
    /**
     * Registered in a property initializer so it runs before the activity starts, as the result
     * API requires. The result is ignored.
     */
    private var freeTrialResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }


    private fun addNewNoteToList(comment: Comment){
        val destination = navController.currentDestination ?: return
        if (destination.label == getString(R.string.tab_bar_label_chat_list)){
            val previousList = ArrayList<Comment>()
            chatListViewModel.getNewNotesList().value?.let { previousList.addAll(it) }
            previousList.add(0, comment)
            // previousList is newest-first, and asReversed hands the fragment a reversed view with
            // the new note last. For example, stored [B, A] plus C gives [C, B, A], and the
            // fragment sees [A, B, C]. On this tab only the fragment is updated, not the view
            // model.
            chatListFragment?.addNewNoteToChatList(previousList.asReversed())
        } else {
            // Off the chat list tab, the note goes into the view model newest-first at index 0.
            // The read, copy and write all run on the main thread.
            runOnUiThread {
                val model = chatListViewModel.getNewNotesList().value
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


    /**
     * On the chat list tab, the fragment drops the match directly. Elsewhere, the match is queued
     * at the front of the expired list for the chat list to handle later.
     */
    private fun removeMatchFromChatList(match: MatchProfile){
        val destination = navController.currentDestination ?: return
        if (destination.label == getString(R.string.tab_bar_label_chat_list)){
            chatListFragment?.removeNewMatchFromChatList(match)
        } else {
            runOnUiThread {
                val model = chatListViewModel.getExpiredMatchList().value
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
        // The badge grows when a message arrives off the chat page. It also grows on the chat page
        // while a conversation with a different user is open. A null conversation id leaves the
        // badge unchanged.
        if (destination != null){
            if (destination.label != getString(R.string.chat_chat_page_title)){
                increaseChatBadge(matchUserId)
            } else {
                // if current fragment equals chat and we are not in an active conversation with this user
                val conversationUserId = chatListViewModel.getCurrentConversationUserId().value
                if (conversationUserId != null && conversationUserId != matchUserId){
                    increaseChatBadge(matchUserId)
                }
            }
        }

    }

    private fun increaseChatBadge(matchUserId: String) {
        // Each user is counted once until onSetChatBadge replaces the ids, so the badge counts
        // users rather than messages. For example, messages from A, A and B give 2.
        if (!idsOfNewMessagesList.contains(matchUserId)) {
            idsOfNewMessagesList.add(matchUserId)
            chatListViewModel.setListOfIds(idsOfNewMessagesList)
            val badge = chatBadge
            if (badge != null) {
                // A badge that shows no number restarts the count at 1 instead of adding to it.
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
        // Zero removes the badge from the nav bar but keeps chatBadge, with its number reset to 0.
        if (badgeNumber == 0){
            binding?.navView?.removeBadge(R.id.navigation_chat)
            chatBadge?.number = badgeNumber
        } else {
            // A non-zero count is only shown when a numbered badge already exists. Otherwise the
            // count is still stored in the view model below.
            if (chatBadge != null && chatBadge!!.hasNumber()) {
                showChatNewMessagesIndicator(badgeNumber, null)
            }
        }

        chatListViewModel.setBadgeNumber(badgeNumber)
        // Replaces the tracked ids so later increases dedupe against exactly these users.
        idsOfNewMessagesList.clear()
        idsOfNewMessagesList.addAll(listOfUserIds)
        chatListViewModel.setListOfIds(listOfUserIds)
    }


    override fun onIncreaseChatBadge(matchUserId: String) {
        increaseChatBadge(matchUserId)
    }


    @Subscribe
    fun onNewLocation(@Suppress("UNUSED_PARAMETER") event: NewLocationEvent) {
        presenter.getFeatureFlags()
        // Feature flags refresh on every location event. The home fragment is only told when it is
        // the current destination.
        if (navController.currentDestination?.label == getString(R.string.tab_bar_label_home)) {
            homeFragment?.onNewLocation()
        }
    }

    @Subscribe
    fun onDatePurchased(@Suppress("UNUSED_PARAMETER") event: PurchasedDateEvent) {
        // With no current destination, no dates page is refreshed.
        val destination = navController.currentDestination ?: return
        when (destination.label) {
            resources.getString(R.string.tab_bar_label_mutual_dates_filtered) -> {
                // get the value of the previous fragment's label
                val previousBackStackEntry = navController.previousBackStackEntry ?: return
                // Categories are refreshed only when the categories page sits directly beneath the
                // filtered page in the back stack.
                if (previousBackStackEntry.destination.label == resources.getString(
                        R.string.tab_bar_label_mutual_dates_categories
                    )
                ) {
                    // refresh the filtered dates page
                    datesFilteredViewModel.setDatePurchased(true)
                    // refresh the categories if were not at a new location
                    datesAllWithinCategoryViewModel.isNewLocation().value?.let {
                        // A null isNewLocation value skips the refresh, the same as being at a new
                        // location.
                        if (!it)
                            datesAllWithinCategoryViewModel.setDatePurchased(true)
                    }
                    // refresh the main page if were not at a new location
                    datesMainViewModel.isNewLocation().value?.let {
                        if (!it)
                            datesMainViewModel.setDatePurchased(true)
                    }
                } else {
                    // refresh the filtered dates page
                    datesFilteredViewModel.setDatePurchased(true)
                    // refresh the main page if were not at a new location
                    datesMainViewModel.isNewLocation().value?.let {
                        if (!it)
                            datesMainViewModel.setDatePurchased(true)
                    }
                }
            }
            resources.getString(R.string.tab_bar_label_mutual_dates_categories) -> {
                datesAllWithinCategoryViewModel.setDatePurchased(true)
                // refresh the main page if were not at a new location
                datesMainViewModel.isNewLocation().value?.let {
                    if (!it) //not at a new location
                        datesMainViewModel.setDatePurchased(true)
                }
            }
            //main mutual dates page
            else -> datesMainViewModel.setDatePurchased(true)
        }
    }

    private fun resetDatesViewModels(){
        datesMainViewModel.setDatePurchased(false)
        datesFilteredViewModel.setDatePurchased(false)
        datesAllWithinCategoryViewModel.setDatePurchased(false)
        datesMainViewModel.setState(null)
        datesAllWithinCategoryViewModel.setState(null)
    }


    // Mark dates as visited through the presenter, then hide the dates badge

    private fun markDatesVisited() {
        presenter.markDatesVisited()
        // getBadge gives null when no dates badge was ever created. An existing badge is hidden,
        // not removed.
        val badge: BadgeDrawable? = binding?.navView?.getBadge(R.id.navigation_dates)
        if (badge != null) {
            badge.isVisible = false
        }
    }

    // ALERTS

    override fun updateState(state: NewMainPresenter.State) {
        runOnUiThread {
            val dialog = state.dialog
            // Only AlertDialog states are shown. Any other dialog type is ignored.
            when (dialog) {
                is AlertDialog -> showAlertDialog(dialog)
            }
        }
    }

    override fun cacheLikeMePreviewUserId(userId: String) {
        runOnUiThread {
            chatListViewModel.setLikedMePreviewUserId(userId)
        }
    }


    // RECONNECT INSTAGRAM INTERACTOR
    override fun showReconnectInstagramDialog(){
        val dialog = ReconnectInstagramDialogFragment()
        dialog.setInteractor(this)
        dialog.show(supportFragmentManager, "reconnect_instagram")
        // The dialog is marked seen as soon as it is shown, not when it is dismissed.
        presenter.markReconnectInstagramDialogSeen()
    }

    override fun openFreeTrial(trialType: String) {
        // The flag lives on this activity instance, so a recreated activity can launch the trial
        // again.
        if (!freeTrialHasBeenLaunchedOnceThisSession){
            freeTrialHasBeenLaunchedOnceThisSession = true
            val intent = Intent(this, FreeTrialActivity::class.java)
            // Any trial type other than "1month", including an empty one, gets
            // FreeTrialLevel.THREE.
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
        runOnUiThread{
            seeWhoLikesMeViewModel.setAdmirerCount(count)
            Timber.e("AlexMorgan admirer count in new main activity $count")
            if (count != 0){
                createSWLMBadge()
                seeWhoLikesMeBadge?.number = count
                if (shouldDisappearIn5Second){
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The flag is set even when the user is on the see-who-likes-me tab. There
                        // the number is kept, and elsewhere it is swapped for the dot.
                        swlmBadgeTimerElasped = true
                        val destination = navController.currentDestination
                        if (destination != null && destination.label != getString(R.string.tab_bar_label_see_who_likes_me)) {
                            removeSWLMBadgeNumberAndShowPinkDot()
                        }
                    }, 5000) //5 seconds
                }
            } else {
                // A zero count removes the badge entirely rather than showing 0.
                binding?.navView?.removeBadge(R.id.navigation_see_who_likes_me)
            }
        }
    }


}

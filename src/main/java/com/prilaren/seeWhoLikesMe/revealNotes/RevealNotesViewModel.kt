/*
 * Drives the screen that reveals notes from people who liked the user: it loads the signed-in
 * user, turns like and dislike actions into connection or dislike-note requests, and reports each
 * outcome to the UI. A like or dislike goes through swipeUpAction or swipeDownAction into
 * postConnection and then postConnectionAPI. That call runs on the IO scheduler, and its response
 * picks the success, rate-limit or failure branch, all of which end in handleSwipeOff on the UI
 * thread. A successful like that should open a chat also fetches the match id and emits an
 * OpenChat. Each UI event pairs one Compose MutableState with a LiveData that is posted the same
 * state object after every change.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.api.repos.AdmirersRepository
import com.prilaren.api.repos.ChatRepository
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.dataobjects.ComposeActions
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.dataobjects.DislikeNote
import com.prilaren.dataobjects.ExpandProfileNotes
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.Note
import com.prilaren.dataobjects.OpenChat
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.getConnectionModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.runOnUiThreadUtil
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.sharedAlerts.onSwipeDailyLimitReached
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class RevealNotesViewModel : ViewModel() {

    @Inject
    lateinit var admirersRepo: AdmirersRepository

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var chatRepo: ChatRepository

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var tagRepo: TagRepository

    @Inject
    lateinit var filtersRepo: FiltersRepository

    /**
     * Read from the "user__id" preference in init, and left as an empty string when that key is
     * missing.
     */
    var userId: String = ""
    /**
     * Stays null until getUserV2 succeeds and remains null on failure, so log lines fall back to
     * placeholder names.
     */
    var user: User? = null

    init {
        // Must run before pref is read, because a lateinit field throws if it is accessed before
        // injection sets it.
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
        // Called only after userId is assigned, so the user request never goes out with the
        // initial empty id.
        subscribeToUser()
    }

    private fun subscribeToUser() {
        Single.fromCallable {
            // user is assigned inside the callable on the IO thread, not in the UI observer; error
            // responses and thrown exceptions leave it unchanged.
            val response = userRepo.getUserV2(userId)
            if (response is Response.Success) user = response.data
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({}, { Timber.e(it) })
    }

    private fun showLoader() {
        addLoaderIsVisible(true)
    }

    fun hideLoader() {
        addLoaderIsVisible(false)
    }


    /**
     * Sends a connection with liked = false and no chat opening. removeAdmirerCompletion runs
     * before the request starts, so the card leaves the UI without waiting for the network.
     */
    private fun swipeDownAction(
        admirerId: String,
        firstName: String,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel,
        type: MediaSwipeType,
        mediaId: String,
        removeAdmirerCompletion: () -> Unit
    ) {
        // Tracked whether or not user has loaded, unlike swipe up, which tracks only when user is
        // non-null.
        Analytics.track("swipe_down")

        if (user != null) Timber.i("%s, user_id %s, swiped down on %s, user_id %s in See Who Likes Me Mode", user?.firstName ?: "no first name", userId, firstName, admirerId)
        else Timber.i("signed in User is null when trying to swipe down")

        removeAdmirerCompletion()
        postConnection(admirerId, firstName, false, false, seeWhoLikesMeViewModel = seeWhoLikesMeViewModel, chatListViewModel = chatListViewModel, type = type, mediaId = mediaId)
    }


    /**
     * When shouldPostConnection is false, no request is sent and the swipe is handled as a
     * successful like right away. removeAdmirerCompletion is called after the request is only
     * scheduled, so it always runs before the response arrives.
     */
    private fun swipeUpAction(
        admirerId: String,
        firstName: String,
        shouldOpenChat: Boolean,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel,
        shouldPostConnection: Boolean,
        type: MediaSwipeType,
        mediaId: String,
        removeAdmirerCompletion: () -> Unit
    ) {
        if (user != null) {
            Analytics.track("swipe_up")
            Timber.i("%s, user_id %s, swiped up on %s, user_id %s in See Who Likes Me Mode", user?.firstName ?: "no name found", userId, firstName, admirerId)
        } else Timber.i("signed in User is null when trying to swipe up")

        if (shouldPostConnection) {
            postConnection(admirerId, firstName, true, shouldOpenChat, seeWhoLikesMeViewModel, chatListViewModel, type = type,mediaId= mediaId)
        } else handlePostConnectionSuccess(true, admirerId, firstName, chatListViewModel)

        removeAdmirerCompletion()
    }

    /**
     * Shows the daily swipe limit alert; both of its buttons clear the dialog. No handleSwipeOff
     * call happens on this path, so the liked-me count reload is skipped.
     */
    private fun handleTooManyRequestsFail() {
        runOnUiThreadUtil {
            onSwipeDailyLimitReached(res, { addDialog(null) }, { addDialog(null) })
        }
    }

    /**
     * Routes to handleSwipeOff with postConnectionSuccess = false, which skips the match log but
     * still runs doPostSwipe.
     */
    private fun handlePostConnectionFail(liked: Boolean, admirerId: String, firstName: String, chatListViewModel: ChatListViewModel) {
        runOnUiThreadUtil {
            handleSwipeOff(liked, admirerId, firstName, false, chatListViewModel)
        }
    }

    private fun handlePostConnectionSuccess(liked: Boolean, admirerId: String, firstName: String, chatListViewModel: ChatListViewModel) {
        runOnUiThreadUtil {
            handleSwipeOff(liked, admirerId, firstName, true, chatListViewModel)
        }
    }

    private fun postConnection(
        admirerId: String,
        firstName: String,
        liked: Boolean,
        shouldOpenChat: Boolean,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel,
        type: MediaSwipeType,
        mediaId : String
    ) {
        // userId is passed as the current user. This relies on init having already read it from
        // preferences.
        val model = getConnectionModel(currentUserId = userId, admirerId = admirerId, liked = liked, type = type,mediaId)
        postConnectionAPI(model, liked, admirerId, firstName, shouldOpenChat, seeWhoLikesMeViewModel, chatListViewModel)
    }

    /**
     * Posts the connection off the main thread and branches on the response type. Success logs the
     * match and may open a chat, HTTP 429 shows the limit alert, and any other error or thrown
     * exception goes to the failure path.
     */
    fun postConnectionAPI(
        model: ConnectionModel,
        liked: Boolean,
        admirerId: String,
        firstName: String,
        shouldOpenChat: Boolean,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        Single.fromCallable { userRepo.postConnection(model) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    when (it) {
                        is Response.Success -> {
                            Analytics.track("admirer_note_match", AnalyticsTrackerSelector.FIREBASE)
                            handlePostConnectionSuccess(liked, admirerId, firstName, chatListViewModel)
                            // The match id is requested only after the server accepts the
                            // connection, so a chat never opens for a failed like.
                            if (shouldOpenChat) getMatchId(admirerId, seeWhoLikesMeViewModel)
                        }
                        is Response.Error.OtherError -> {
                            // Only OtherError carries a code checked here. For example, 429 shows
                            // the limit dialog, while 500 goes to handlePostConnectionFail.
                            if (it.code == 429) handleTooManyRequestsFail()
                            else handlePostConnectionFail(liked, admirerId, firstName, chatListViewModel)
                        }
                        else -> handlePostConnectionFail(liked, admirerId, firstName, chatListViewModel)
                    }
                }, {
                    handlePostConnectionFail(liked, admirerId, firstName, chatListViewModel)
                    Timber.e(it)
                }
            )
    }

    /**
     * Looks up the match between the current user and the admirer. The "swlmNotesViewModel"
     * argument is passed to getMatchId as is.
     */
    fun getMatchId(admirerId: String, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        Single.fromCallable { chatRepo.getMatchId(userId, admirerId, "swlmNotesViewModel") }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { res ->
                    if (res is Response.Success) {
                        // Expects the success data to be a JsonObject whose "id" field is a
                        // string. That string becomes the matchId of the emitted OpenChat.
                        val matchId = (res.data as JsonObject).get("id").asString
                        openChat(matchId, admirerId)
                    } else onGetMatchFailed(seeWhoLikesMeViewModel)
                },
                {
                    onGetMatchFailed(seeWhoLikesMeViewModel)
                    Timber.e(it)
                }
            )
    }

    private fun onGetMatchFailed(seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel){
        // Failure is reported through SeeWhoLikesMeViewModel.onError with a string resource and a
        // diagnostic note, rather than through this view model's dialog.
        seeWhoLikesMeViewModel.onError(null, R.string.chat_failed_to_find_match, null, "can't get match id for opening chat from swlm locked")
    }

    fun openChat(matchId: String, admirerId: String) {
        addOpenChat(OpenChat(matchId, PotentialMatch(null, null).apply { id = admirerId }))
    }

    /**
     * The match is logged only when liked is true and the request succeeded. doPostSwipe runs in
     * every case.
     */
    private fun handleSwipeOff(liked: Boolean, admirerId: String, firstName: String, postConnectionSuccess: Boolean, chatListViewModel: ChatListViewModel) {
        runOnUiThreadUtil {
            if (liked && postConnectionSuccess) handleIfLiked(admirerId, firstName)

            doPostSwipe(admirerId, chatListViewModel)
        }
    }


    private fun handleIfLiked(admirerId: String, firstName: String) {
        Timber.i("SWLM Notes: User %s, user_id %s, matched with user %s, user_id %s", user?.firstName ?: "no first name", userId, firstName, admirerId)
    }


    /**
     * The local userId shadows the field and holds the chat list's like-me preview id. For
     * example, preview "a1" with admirerId "a1" triggers a liked-me count reload, while admirerId
     * "b2" or a null preview does nothing.
     */
    private fun doPostSwipe(admirerId: String, chatListViewModel: ChatListViewModel) {
        val userId = chatListViewModel.likeMePreviewUserId.value
        if (userId != null && admirerId == userId) {
            chatListViewModel.setShouldReloadLikedMeCount(true)
        }
    }

    fun revealNote(note: Note) {
        addRevealedStandardNote(note)
    }

    //region dialog
    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    /**
     * A single state object is reused. Passing null to addDialog is how every dialog here is
     * dismissed.
     */
    private var dialogItemImpl = mutableStateOf<AlertDialog?>(null)
    val dialog:LiveData<MutableState<AlertDialog?>> get() = dialogItem
    /**
     * The Compose state is updated directly, while postValue delivers the same object to LiveData
     * observers on the main thread, so callers on background threads can use it too.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }
//endregion

    //region onClickAction
    private val onClickActionItems = MutableLiveData<MutableState<ComposeActions?>>()
    private val onClickActionItemImpl = mutableStateOf<ComposeActions?>(null)
    val onClickAction:LiveData<MutableState<ComposeActions?>> get() = onClickActionItems
    fun addOnClickAction(item: ComposeActions) {
        onClickActionItemImpl.value = item
        onClickActionItems.postValue(onClickActionItemImpl)
    }
//endregion

//region expandProfile
    private val expandProfileItems = MutableLiveData<MutableState<ExpandProfileNotes?>>()
    private val expandProfileItemImpl = mutableStateOf<ExpandProfileNotes?>(null)
    val expandProfile:LiveData<MutableState<ExpandProfileNotes?>> get() = expandProfileItems
    fun addExpandProfile(item: ExpandProfileNotes) {
        expandProfileItemImpl.value = item
        expandProfileItems.postValue(expandProfileItemImpl)
    }
//endregion

//region loaderIsVisible
    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts as true, but loaderIsVisible has no value until the first call to addLoaderIsVisible
     * posts it.
     */
    private val loaderIsVisibleItemImpl = mutableStateOf(true)
    val loaderIsVisible:LiveData<MutableState<Boolean>> get() = loaderIsVisibleItem
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }
//endregion

    //region openChat
    private val openChatItems = MutableLiveData<MutableState<OpenChat?>>()
    private val openChatItemImpl = mutableStateOf<OpenChat?>(null)
    val openChat: LiveData<MutableState<OpenChat?>> get() = openChatItems
    fun addOpenChat(item: OpenChat) {
        openChatItemImpl.value = item
        openChatItems.postValue(openChatItemImpl)
    }
//endregion

//region revealedStandardNote
    private val revealedStandardNoteItems = MutableLiveData<MutableState<Note?>>()
    /**
     * Unlike the other holders, this state is public, so Compose code can read the revealed note
     * without the LiveData.
     */
    val revealedStandardNoteItemImpl = mutableStateOf<Note?>(null)
    val revealedStandardNote:LiveData<MutableState<Note?>> get() = revealedStandardNoteItems
    fun addRevealedStandardNote(item: Note?) {
        revealedStandardNoteItemImpl.value = item
        revealedStandardNoteItems.postValue(revealedStandardNoteItemImpl)
    }
//endregion
    fun nextInLineIsVisible(isPremium :Boolean,standardNotesCount:Int):Boolean{
        // Shows the next-in-line item only for non-premium users who have more than one standard
        // note. For example, non-premium with 2 notes gives true, with 1 note gives false, and
        // premium always gives false.
        return !isPremium && standardNotesCount > 1

    }

    /**
     * Runs the whole request on Schedulers.io with no UI observer; handleSwipeOff moves to the UI
     * thread itself. Unlike the swipe paths, removeAdmirerCompletion runs on the IO thread and
     * only after the request has finished.
     */
    fun dislikeNote(admirerId: String,firstName : String,chatListViewModel: ChatListViewModel,removeAdmirerCompletion: () -> Unit) {
        val dislikeNote = DislikeNote(userId, admirerId)
        Observable.fromCallable {
            if (userRepo.dislikeNote(dislikeNote) is Response.Success) {
                handleSwipeOff(false, admirerId, firstName, true, chatListViewModel)
            } else handleSwipeOff(false, admirerId, firstName, false, chatListViewModel)
            removeAdmirerCompletion()
            // The callable needs some value to emit, and nothing downstream reads it.
            Any()
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                handleSwipeOff(false, admirerId, firstName, false, chatListViewModel)
                removeAdmirerCompletion()
                Timber.e(it)
            })
    }

    fun like(
        admirerId: String,
        firstName: String,
        shouldOpenChat: Boolean,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel,
        shouldPostConnection: Boolean,
        type: MediaSwipeType,
        mediaId: String,
        removeAdmirerCompletion: () -> Unit){
        // Public entry for a like, which passes all arguments straight to swipeUpAction.
        swipeUpAction(admirerId,firstName, shouldOpenChat, seeWhoLikesMeViewModel, chatListViewModel, shouldPostConnection,type,mediaId,removeAdmirerCompletion)

    }

    fun dislike(
        admirerId: String,
        firstName: String,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel,
        type: MediaSwipeType,
        mediaId: String,
        removeAdmirerCompletion: () -> Unit
    ) {
        // Public entry for a dislike, which sends a connection with liked = false rather than
        // calling dislikeNote.
        swipeDownAction(admirerId,firstName,seeWhoLikesMeViewModel,chatListViewModel,type,mediaId,removeAdmirerCompletion)
    }

    fun confirmDislike(
        admirerId: String, firstName : String, seeWhoLikesMeViewModel : SeeWhoLikesMeViewModel, chatListViewModel: ChatListViewModel,type: MediaSwipeType,mediaId: String, removeAdmirerCompletion: () -> Unit) {
        // The body is empty, so the dialog shows only the question title and two buttons.
        val title = res.getString(R.string.admirers_remove_profile_question)
        val body = ""
        val posText = res.getString(R.string.actions_cancel)
        val negText = res.getString(R.string.remove)
        // The labels are crossed over: the positive button shows the remove text and runs dislike,
        // and the negative button shows cancel and only dismisses the dialog.
        addDialog(AlertDialog(title, body, positiveText = negText, negativeText = posText, positiveCallback = { dislike(admirerId, firstName, seeWhoLikesMeViewModel, chatListViewModel,type, mediaId,removeAdmirerCompletion) }, negativeCallback = {addDialog(null) }, dismissCallback = { addDialog(null) }))
    }
}

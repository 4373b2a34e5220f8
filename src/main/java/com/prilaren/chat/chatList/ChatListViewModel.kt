/*
 * Holds the state behind a chat list screen: two paged lists of Stream chat channels (notes and
 * new matches), a live event subscription that keeps those lists current, a token fetch and
 * reconnect flow, and a long set of LiveData fields that other screens set and observe. queryNotes
 * loads notes 30 at a time. Once a page comes back short, empty or failed, it calls
 * queryNewMatches, so the two lists are fetched as one chain. Both queries and subscribeToEvents
 * share canPaginate, listState and the channel holders, and each changes a list by building a new
 * one and passing it to addNoteChannels or addNewMatchesChannels. clear() resets the pages, flags
 * and lists and disposes the event listeners; onCleared() runs it and also drops the token
 * request.
 */
package com.prilaren.chat.chatList

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.MutualApplication
import com.prilaren.chat.isDisliked
import com.prilaren.chat.isMessaging
import com.prilaren.chat.isNewMatch
import com.prilaren.chat.isNote
import com.prilaren.chat.isUnmatched
import com.prilaren.connectGetStreamUser
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.ConnectionProfile
import com.prilaren.dataobjects.GetStreamTokenResponse
import com.prilaren.dataobjects.ListState
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.NewMatchGsonObj
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.models.LikedMeModel
import com.prilaren.user.UserRepository
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.events.ChannelDeletedEvent
import io.getstream.chat.android.client.events.ChannelUpdatedEvent
import io.getstream.chat.android.client.events.NotificationAddedToChannelEvent
import io.getstream.chat.android.client.events.UnknownEvent
import io.getstream.chat.android.client.subscribeFor
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable as RxDisposable
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class ChatListViewModel : ViewModel() {

    /**
     * The one global subscription made by subscribeToEvents. Each call replaces it, and
     * clearDisposables disposes it.
     */
    private var eventDisposable: Disposable? = null

    /**
     * Both injected fields are set by Injection.inject in init. Because they are lateinit, reading
     * either before that call throws.
     */
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var userRepo: UserRepository

    /**
     * Index of the next notes page to request. The request offset is this value times 30, so page
     * 2 asks from offset 60, the 61st to 90th channel. Zero means the first page, which skips the
     * canPaginate and listState check in queryNotes.
     */
    private var notePageNumber = mutableStateOf(0)

    /**
     * Same scheme for new matches. It is read by queryNewMatches and reset to zero by
     * clearNewMatches.
     */
    private var newMatchPageNumber = mutableStateOf(0)

    /**
     * One flag is shared by notes and new matches. It is false while a request is in flight and
     * after a short page, which blocks further pages until a full page arrives or clear() runs. A
     * short page of notes sets it back before it hands on to the new matches.
     */
    private var canPaginateHolder: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Backed by Compose state, so composables that read this property recompose when it changes.
     * The initial false means no page past the first is sent until a full page of 30 has come back
     * and set it true.
     */
    var canPaginate: Boolean
        get() {
            return canPaginateHolder.value
        }
        set(value) {
            canPaginateHolder.value = value
        }

    /**
     * Shared by both queries. It is LOADING for a first page and PAGINATING for later ones, and
     * the callbacks then set IDLE, PAGINATION_EXHAUST or ERROR. A page past the first is sent only
     * while this is IDLE.
     */
    private val listStateHolder: MutableState<ListState> = mutableStateOf(ListState.IDLE)
    var listState: ListState
        get() {
            return listStateHolder.value
        }
        set(value) {
            listStateHolder.value = value
        }

    /**
     * Listeners added by subscribeToRefreshNewMatchesEvent, one for each call. clearDisposables
     * disposes them all and starts a fresh list.
     */
    private var listOfDisposables = arrayListOf<Disposable>()

    /**
     * The pending request started by getGetStreamToken, disposed in onCleared. Each retry
     * overwrites it.
     */
    private var tokenDisposable: RxDisposable? = null

    /**
     * Read once from preferences at construction, and empty when nothing is stored. Within this
     * class only the token request reads it. The query and event methods compare against their own
     * userId argument.
     */
    var userId = ""

    init {
        // Must come first, since pref is lateinit and the next line reads it.
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * Listens on the global client for three event types and edits the lists in place rather than
     * reloading them. If MutualApplication.client is null, nothing is subscribed and
     * eventDisposable becomes null.
     */
    fun subscribeToEvents(userId: String) {
        // Disposing the previous subscription first leaves only one listener, so calling this
        // again does not apply each event twice.
        eventDisposable?.dispose()
        eventDisposable = MutualApplication.client?.subscribeFor(
            NotificationAddedToChannelEvent::class,
            ChannelDeletedEvent::class,
            ChannelUpdatedEvent::class
        ) { event ->
            when (event) {
                is NotificationAddedToChannelEvent -> {
                    // Only the channel that watch() returns from the server is added to a list.
                    // When the client is null, the event is dropped.
                    val channelClient = MutualApplication.client?.channel(
                        event.channelType,
                        event.channelId
                    )
                    // Notes created by the userId argument are not added. This is the same
                    // condition the notes query applies on the server and again on the client.
                    if (event.channel.isNote()) {
                        channelClient?.watch()?.enqueue { result ->
                            if (result is Result.Success) {
                                result.getOrNull()?.let { channel ->
                                    if (channel.createdBy.id != userId) {
                                        // The new channel goes to the end. toSet() keeps
                                        // first-seen order and drops only entries equal to one
                                        // already present.
                                        val channels = noteChannelsItemImpl.value.toArrayList()
                                        channels.add(channel)
                                        addNoteChannels(channels.toSet().toList())
                                    }
                                }
                            }
                        }
                    } else if (event.channel.isNewMatch()) {
                        // New matches are added without the creator check. Each one also gets the
                        // refresh listener, so a later refresh_new_matches event can remove it.
                        channelClient?.watch()?.enqueue {
                            if (it is Result.Success) {
                                it.getOrNull()?.let { channel ->
                                    val channels = newMatchesChannelsItemImpl.value.toArrayList()
                                    channels.add(channel)
                                    addNewMatchesChannels(channels.toSet().toList())
                                    MutualApplication.client?.let { client ->
                                        subscribeToRefreshNewMatchesEvent(channel, client)
                                    }
                                }
                            }
                        }
                    }
                }
                is ChannelUpdatedEvent -> {
                    if (event.channel.isNote()) {
                        // A note is removed only when it is frozen or isDisliked() is true. Any
                        // other update to a note leaves the list as it is.
                        if (event.channel.frozen || event.channel.isDisliked()) {
                            val channels = noteChannelsItemImpl.value.toArrayList()
                            // Matched by cid. If the channel is not in the list, nothing is
                            // posted.
                            channels.find {
                                it.cid == event.cid
                            }?.let {
                                channels.remove(it)
                                addNoteChannels(channels.toSet().toList())
                            }
                        }
                    } else if (event.channel.isMessaging()) {
                        // Updates to messaging channels act on the new matches list. A channel
                        // that is frozen or isUnmatched() is taken out of it.
                        if (event.channel.frozen || event.channel.isUnmatched()) {
                            val channels = newMatchesChannelsItemImpl.value.toArrayList()
                            channels.find {
                                it.cid == event.cid
                            }?.let {
                                channels.remove(it)
                                addNewMatchesChannels(channels.toSet().toList())
                            }
                        }
                    }
                }
                is ChannelDeletedEvent -> {
                    // Deletion is handled only for notes. A deleted channel in the new matches
                    // list stays there until another event or a reload removes it.
                    if (event.channel.isNote()) {
                        val channels = noteChannelsItemImpl.value.toArrayList()
                        channels.find {
                            it.cid == event.cid
                        }?.let {
                            channels.remove(it)
                            addNoteChannels(channels.toSet().toList())
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Requests the next page of notes, or the first page when the page number is zero. A later
     * page is sent only when canPaginate is true and listState is IDLE, so a call made while a
     * request is in flight does nothing.
     */
    fun queryNotes(client: ChatClient, userId: String) {
        if (notePageNumber.value == 0 || (
                    notePageNumber.value != 0 &&
                    canPaginate && listState == ListState.IDLE)) {
            listState = if (notePageNumber.value == 0)
                ListState.LOADING
            else
                ListState.PAGINATING
            // Cleared before sending, so further calls are turned away until the callback decides
            // whether a full page came back.
            canPaginate = false

            // Server side filter: note channels that are neither hidden nor archived, have exactly
            // two members including userId, and were not created by userId.
            val filter = Filters.and(
                Filters.eq("type", "note"),
                Filters.eq("hidden", false),
                Filters.ne("created_by_id", userId),
                Filters.`in`("members", listOf(userId)),
                Filters.eq("member_count", 2),
                Filters.eq("archived", false)
            )
            // The offset counts channels, not pages, so page 3 starts at offset 90. Results are
            // sorted newest first by created_at, and each carries at most one message and two
            // members.
            val requestFilter = QueryChannelsRequest(
                filter,
                offset = notePageNumber.value * 30,
                limit = 30,
                QuerySortByField.descByName("created_at"),
                messageLimit = 1,
                memberLimit = 2
            ).apply {
                // These flags ask the server to watch the returned channels and to include their
                // state in the reply.
                this.watch = true
                this.state = true
            }

            client.queryChannels(requestFilter).enqueue { result ->
                if (result is Result.Success) {
                    result.getOrNull()?.let { channels ->
                        canPaginate = channels.size == 30
                        if (channels.size == 30) {
                            addHasMoreNotes(true)
                            listState = ListState.IDLE
                        } else {
                            // Notes are exhausted, continue with the new matches
                            addHasMoreNotes(false)
                            listState = ListState.IDLE
                            // Set true only so that queryNewMatches passes its guard on later
                            // pages. That call sets it false again as it sends its request, and it
                            // also overwrites listState. The next line then sets listState to
                            // PAGINATING until the new-match callback settles it.
                            canPaginate = true
                            queryNewMatches(client, userId)
                            listState = ListState.PAGINATING
                        }
                        // After a full page the page number moves on, from 0 to 1 for example, so
                        // the next call uses offset 30. After a short page this reads the flag
                        // that queryNewMatches has just cleared, so the note page number stays
                        // where it is.
                        if (canPaginate)
                            notePageNumber.value += 1

                        val noteChannels: ArrayList<Channel> = noteChannelsItemImpl.value.toArrayList()
                        // Own notes are filtered again on the client side. New channels are
                        // appended to the current list and known ones are replaced by cid.
                        channels.forEach { channel ->
                            if (channel.createdBy.id != userId) {
                                val index = noteChannels.indexOfFirst { it.cid == channel.cid }
                                if (index >= 0) noteChannels[index] = channel else noteChannels.add(channel)
                            }
                        }
                        addNoteChannels(noteChannels.toSet().toList())
                    } ?: run {
                        // A success with no value, or a failure, also hands on to new matches. It
                        // leaves listState as LOADING or PAGINATING and canPaginate false, so
                        // queryNewMatches runs only while its own page number is still zero.
                        addHasMoreNotes(false)
                        queryNewMatches(client, userId)
                    }
                } else {
                    addHasMoreNotes(false)
                    queryNewMatches(client, userId)
                }
            }
        }
    }

    /**
     * Requests a page of new-match channels. The guard and the shared flags are the same as in
     * queryNotes. When queryNotes calls this with listState IDLE and canPaginate true, the guard
     * passes whatever the page number is.
     */
    fun queryNewMatches(client: ChatClient, userId: String) {
        if (newMatchPageNumber.value == 0 || (
                    newMatchPageNumber.value != 0 &&
                            canPaginate &&
                            listState == ListState.IDLE)) {
            listState = if (newMatchPageNumber.value == 0)
                ListState.LOADING
            else
                ListState.PAGINATING
            canPaginate = false
            // Unfrozen, unarchived two-member channels that include userId and have new_match set.
            // Unlike notes, there is no created-by condition here or in the result handling.
            val filter = Filters.and(
                Filters.`in`("members", listOf(userId)),
                Filters.eq("frozen", false),
                Filters.eq("new_match", true),
                Filters.eq("archived", false),
                Filters.eq("member_count", 2)
            )
            // Same offset rule as notes, with 30 per page. No message limit is set here.
            val requestFilter = QueryChannelsRequest(
                filter = filter,
                offset = newMatchPageNumber.value * 30,
                limit = 30,
                querySort = QuerySortByField.descByName("created_at"),
                memberLimit = 2
            ).apply {
                this.watch = true
                this.state = true
            }

            client.queryChannels(requestFilter).enqueue { result ->
                if (result is Result.Success) {
                    result.getOrNull()?.let { channels ->
                        canPaginate = channels.size == 30
                        if (channels.size == 30) {
                            addHasMoreNewMatches(true)
                            listState = ListState.IDLE
                        } else {
                            addHasMoreNewMatches(false)
                            // With PAGINATION_EXHAUST and canPaginate false, every later new-match
                            // page is turned away. Only a zero page number, as after clear(),
                            // passes the guard again.
                            listState = ListState.PAGINATION_EXHAUST
                        }

                        if (canPaginate)
                            newMatchPageNumber.value += 1

                        // Unlike notes, a page is appended with addAll, and no channel is replaced
                        // by cid. toSet() removes only entries equal to ones already held.
                        val newNewMatchesChannels =
                            newMatchesChannelsItemImpl.value.toArrayList()
                        newNewMatchesChannels.addAll(channels)
                        addNewMatchesChannels(newNewMatchesChannels.toSet().toList())
                        // Each returned channel gets its own refresh listener, tracked in
                        // listOfDisposables for clearDisposables.
                        channels.forEach { channel ->
                            subscribeToRefreshNewMatchesEvent(channel, client)
                        }
                    } ?: run {
                        // A success with no value and a failure both end in ERROR with canPaginate
                        // false, so only a zero page number lets a new request through.
                        listState = ListState.ERROR
                    }
                } else {
                    listState = ListState.ERROR
                }
            }
        }
    }

    /**
     * Runs when the ViewModel is destroyed. It disposes the event listeners and the token request;
     * clear() also posts empty lists.
     */
    override fun onCleared() {
        clear()
        tokenDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Watches the messaging channel with the given id. On success it posts callId, the match and
     * the channel together through pushNotificationData. Nothing is posted on failure or when
     * there is no client.
     */
    fun openGetStreamChannel(channelId: String, match: MatchProfile, callId: Long) {
        MutualApplication.client?.channel(
            channelType = "messaging",
            channelId = channelId
        )?.watch()?.enqueue { result ->
            if (result is Result.Success) {
                result.getOrNull()?.let { channel ->
                    addPushNotificationData(Pair(callId, Pair(match, channel)))
                }
            }
        }
    }

    /**
     * Subscribes on one channel for events of type UnknownEvent and reacts only to type
     * refresh_new_matches.
     */
    private fun subscribeToRefreshNewMatchesEvent(channel: Channel, client: ChatClient) {
        val channelClient =
            client.channel(channelType = channel.type, channelId = channel.id)
        // Drops the channel named by the custom event from the new matches list
        val callback = ChatEventListener<UnknownEvent> { chatEvent ->
            val type = chatEvent.type
            if (type == "refresh_new_matches") {
                // The cid is taken from the raw payload and must be a String. Any other value
                // gives null, which matches no channel, so nothing is removed.
                val cid: String? = chatEvent.rawData["cid"] as? String
                // Searches the current list at event time, not the channel this listener was made
                // for. The channel removed is the one named in the payload, which may differ from
                // the one the event arrived on.
                val channel = newMatchesChannelsItemImpl.value.find {
                    it.cid == cid
                }
                channel?.let {
                    val newList = newMatchesChannelsItemImpl.value.toArrayList()
                    newList.remove(channel)
                    addNewMatchesChannels(newList.toSet().toList())
                }
            }
        }

        // Kept so that clearDisposables can dispose it.
        val disposable = channelClient.subscribeFor<UnknownEvent>(callback)
        listOfDisposables.add(disposable)
    }

    /**
     * Resets both lists, both page numbers, the shared flags and the listeners. Afterwards the
     * next queryNotes call sends a first page, since a zero page number skips the guard.
     */
    fun clear() {
        clearNotes()
        clearNewMatches()
        clearPagination()
        clearDisposables()
    }

    /**
     * hasMoreNotes goes back to true, the value it starts with before any page loads.
     */
    private fun clearNotes() {
        addNoteChannels(emptyList())
        addHasMoreNotes(true)
        notePageNumber.value = 0
    }

    /**
     * Puts the shared flags back to the values they start with.
     */
    private fun clearPagination() {
        listState = ListState.IDLE
        canPaginate = false
    }

    private fun clearNewMatches() {
        newMatchPageNumber.value = 0
        addHasMoreNewMatches(true)
        addNewMatchesChannels(emptyList())
    }

    /**
     * eventDisposable is disposed here but not replaced, so subscribeToEvents must be called again
     * before channel events are handled once more.
     */
    private fun clearDisposables() {
        listOfDisposables.forEach { disposable ->
            disposable.dispose()
        }
        listOfDisposables = arrayListOf()

        eventDisposable?.dispose()
    }

    fun retryConnectGetStream() {
        // The retrying flag is set back to false in both callbacks. The second one also runs after
        // the first when a connect was made, so it leaves the connected state as the first set it.
        addGetStreamIsRetrying(item = true)
        getGetStreamToken()
    }

    /**
     * Fetches a token on the IO scheduler and handles the result on the UI scheduler. On a Success
     * response, the token is stored under its preference key with apply(), which updates the
     * preferences in memory at once and writes to disk in the background. Both the success and the
     * error handler end in the same connectGetStreamUser call; only the success path stores a new
     * token first.
     */
    private fun getGetStreamToken() {
        tokenDisposable = Single.fromCallable {
            userRepo.getGetStreamToken(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success<*>) {
                    (response.data as GetStreamTokenResponse).let {
                        val prefEditor = pref.edit()
                        prefEditor.putString("get_stream_token_2", it.token)
                        prefEditor.apply()
                    }
                }

                connectGetStreamUser(
                    userId,
                    pref,
                    {
                        addGetStreamIsConnected(it)
                        addGetStreamIsRetrying(item = false)
                    },
                    {
                        addGetStreamIsRetrying(item = false)
                    }
                )
            }, { t ->
                Timber.e(t)
                connectGetStreamUser(
                    userId,
                    pref,
                    {
                        addGetStreamIsConnected(it)
                        addGetStreamIsRetrying(item = false)
                    },
                    {
                        addGetStreamIsRetrying(item = false)
                    }
                )
            })
    }

    /**
     * Each setter in this block sets the value on the existing LiveData, so observers already
     * attached see the new value. The same holds for every pair down to cursorTimeStamp.
     */
    private var _activeMatchesList: MutableLiveData<ArrayList<MatchProfile>?> =
        MutableLiveData<ArrayList<MatchProfile>?>().apply { value = null }
    var activeMatchesList: LiveData<ArrayList<MatchProfile>?> = _activeMatchesList
    /**
     * Every setter in this block writes with .value, which LiveData allows only on the main
     * thread.
     */
    fun setActiveMatchesList(list: ArrayList<MatchProfile>?) {
        _activeMatchesList.value = list
        activeMatchesList = _activeMatchesList
    }

    private var _newMatchesAndNotesList: MutableLiveData<ArrayList<ConnectionProfile>?> =
        MutableLiveData<ArrayList<ConnectionProfile>?>().apply { value = null }
    var newMatchesAndNotesList: LiveData<ArrayList<ConnectionProfile>?> = _newMatchesAndNotesList
    fun setNewMatchesAndNotesList(list: ArrayList<ConnectionProfile>?) {
        _newMatchesAndNotesList.value = list
        newMatchesAndNotesList = _newMatchesAndNotesList
    }

    private var _matchUserId: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }
    var matchUserId: LiveData<String?> = _matchUserId
    fun setMatchUserId(matchUserId: String?) {
        _matchUserId.value = matchUserId
        this.matchUserId = _matchUserId
    }

    private var _matchId: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }
    var matchId: LiveData<String?> = _matchId
    fun setMatchId(matchId: String?) {
        _matchId.value = matchId
        this.matchId = _matchId
    }

    private var _callId: MutableLiveData<Long?> = MutableLiveData<Long?>().apply { value = null }
    var callId: LiveData<Long?> = _callId
    fun setCallId(callId: Long?) {
        _callId.value = callId
        this.callId = _callId
    }

    /**
     * Starts false rather than null, as do the reload flag and hasMoreFavorites. isInitialLoad
     * starts true, and every other value in this block starts null.
     */
    private var _isChatDisabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var isChatDisabled: LiveData<Boolean> = _isChatDisabled
    fun setChatDisabled(chatDisabled: Boolean) {
        _isChatDisabled.value = chatDisabled
        isChatDisabled = _isChatDisabled
    }

    private var _shouldReloadLikedMeCount: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var shouldReloadLikedMeCount: LiveData<Boolean> = _shouldReloadLikedMeCount
    fun setShouldReloadLikedMeCount(shouldReload: Boolean) {
        _shouldReloadLikedMeCount.value = shouldReload
        shouldReloadLikedMeCount = _shouldReloadLikedMeCount
    }

    private var _likeMePreviewUserId: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }
    var likeMePreviewUserId: LiveData<String?> = _likeMePreviewUserId
    fun setLikedMePreviewUserId(userId: String?) {
        _likeMePreviewUserId.value = userId
        likeMePreviewUserId = _likeMePreviewUserId
    }

    private var _badgeNumber: MutableLiveData<Int?> = MutableLiveData<Int?>().apply { value = null }
    var badgeNumber: LiveData<Int?> = _badgeNumber
    fun setBadgeNumber(badgeNumber: Int?) {
        _badgeNumber.value = badgeNumber
        this.badgeNumber = _badgeNumber
    }

    private var _listOfUserIdsWhoHaveSentUnreadMessages: MutableLiveData<List<String>?> =
        MutableLiveData<List<String>?>().apply { value = null }
    var listOfUserIdsWhoHaveSentUnreadMessages: LiveData<List<String>?> = _listOfUserIdsWhoHaveSentUnreadMessages
    /**
     * Takes a non-null list, so unlike most setters here it cannot reset the value to null.
     */
    fun setListOfIds(list: List<String>) {
        _listOfUserIdsWhoHaveSentUnreadMessages.value = list
        listOfUserIdsWhoHaveSentUnreadMessages = _listOfUserIdsWhoHaveSentUnreadMessages
    }

    private var _currentConversationUserId: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }
    var currentConversationUserId: LiveData<String?> = _currentConversationUserId
    fun setCurrentlyViewedConversationUserId(userId: String?) {
        _currentConversationUserId.value = userId
        currentConversationUserId = _currentConversationUserId
    }

    private var _chatMessageToAddToChatList: MutableLiveData<List<Pair<String, ChatMessage>>?> =
        MutableLiveData<List<Pair<String, ChatMessage>>?>().apply { value = null }
    var chatMessagesToAddToChatList: LiveData<List<Pair<String, ChatMessage>>?> = _chatMessageToAddToChatList
    fun setChatMessages(chatMessage: List<Pair<String, ChatMessage>>?) {
        _chatMessageToAddToChatList.value = chatMessage
        chatMessagesToAddToChatList = _chatMessageToAddToChatList
    }

    private var _messagesList: MutableLiveData<HashMap<String, ChatMessage>?> =
        MutableLiveData<HashMap<String, ChatMessage>?>().apply { value = null }
    var messagesList: LiveData<HashMap<String, ChatMessage>?> = _messagesList
    fun setMessagesList(chatMessageList: HashMap<String, ChatMessage>?) {
        _messagesList.value = chatMessageList
        messagesList = _messagesList
    }

    private var _userIdToMarkRead: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }
    var userIdToMarkRead: LiveData<String?> = _userIdToMarkRead
    fun setUserIdToMarkRead(userId: String?) {
        _userIdToMarkRead.value = userId
        userIdToMarkRead = _userIdToMarkRead
    }

    private var _newMatchesList: MutableLiveData<List<NewMatchGsonObj>?> =
        MutableLiveData<List<NewMatchGsonObj>?>().apply { value = null }
    var newMatchesList: LiveData<List<NewMatchGsonObj>?> = _newMatchesList
    fun setNewMatchesList(chatMessageList: List<NewMatchGsonObj>?) {
        _newMatchesList.value = chatMessageList
        newMatchesList = _newMatchesList
    }

    private var _newNotesList: MutableLiveData<List<Comment>?> = MutableLiveData<List<Comment>?>().apply { value = null }
    var newNotesList: LiveData<List<Comment>?> = _newNotesList
    fun setNewNotesList(notesList: List<Comment>?) {
        _newNotesList.value = notesList
        newNotesList = _newNotesList
    }

    private var _isInitialLoad: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    var isInitialLoad: LiveData<Boolean> = _isInitialLoad
    fun setIsInitialLoad(initialLoad: Boolean) {
        _isInitialLoad.value = initialLoad
        isInitialLoad = _isInitialLoad
    }

    private var _favoritesToAddList: MutableLiveData<MatchProfile?> = MutableLiveData<MatchProfile?>().apply { value = null }
    var favoritesToAddList: LiveData<MatchProfile?> = _favoritesToAddList
    fun setFavoritesToAddList(list: MatchProfile?) {
        _favoritesToAddList.value = list
        favoritesToAddList = _favoritesToAddList
    }

    private var _expiredMatchList: MutableLiveData<List<MatchProfile>?> =
        MutableLiveData<List<MatchProfile>?>().apply { value = null }
    var expiredMatchList: LiveData<List<MatchProfile>?> = _expiredMatchList
    fun setExpiredMatchList(list: List<MatchProfile>?) {
        _expiredMatchList.value = list
        expiredMatchList = _expiredMatchList
    }

    private var _currentFavoriteTimeStamp: MutableLiveData<Long?> = MutableLiveData<Long?>().apply { value = null }
    var currentFavoriteTimeStamp: LiveData<Long?> = _currentFavoriteTimeStamp
    fun setCurrentFavoriteTimeStamp(timeStamp: Long?) {
        _currentFavoriteTimeStamp.value = timeStamp
        currentFavoriteTimeStamp = _currentFavoriteTimeStamp
    }

    private var _currentFavoriteCursor: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }
    var currentFavoriteCursor: LiveData<String?> = _currentFavoriteCursor
    fun setCurrentFavoriteCursor(cursor: String?) {
        _currentFavoriteCursor.value = cursor
        currentFavoriteCursor = _currentFavoriteCursor
    }

    private var _currentTimeStamp: MutableLiveData<Long?> = MutableLiveData<Long?>().apply { value = null }
    var currentTimeStamp: LiveData<Long?> = _currentTimeStamp
    fun setCurrentTimeStamp(timeStamp: Long?) {
        _currentTimeStamp.value = timeStamp
        currentTimeStamp = _currentTimeStamp
    }

    private var _currentCursor: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }
    var currentCursor: LiveData<String?> = _currentCursor
    fun setCurrentCursor(cursor: String?) {
        _currentCursor.value = cursor
        currentCursor = _currentCursor
    }

    private var _hasMoreFavorites: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().apply { value = false }
    var hasMoreFavorites: LiveData<Boolean?> = _hasMoreFavorites
    fun setHasMoreFavorites(hasMoreFavorites: Boolean?) {
        _hasMoreFavorites.value = hasMoreFavorites
        this.hasMoreFavorites = _hasMoreFavorites
    }

    private var _isLastPageMain: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().apply { value = null }
    var isLastPageMain: LiveData<Boolean?> = _isLastPageMain
    fun setIsLastPageMain(isLastPage: Boolean?) {
        _isLastPageMain.value = isLastPage
        isLastPageMain = _isLastPageMain
    }

    private var _currentNewTimeStamp: MutableLiveData<Long?> = MutableLiveData<Long?>().apply { value = null }
    var currentNewTimeStamp: LiveData<Long?> = _currentNewTimeStamp
    fun setCurrentNewTimeStamp(timeStamp: Long?) {
        _currentNewTimeStamp.value = timeStamp
        currentNewTimeStamp = _currentNewTimeStamp
    }

    private var _currentNewCursor: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }
    var currentNewCursor: LiveData<String?> = _currentNewCursor
    fun setCurrentNewCursor(cursor: String?) {
        _currentNewCursor.value = cursor
        currentNewCursor = _currentNewCursor
    }

    private var _isLastPageNew: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().apply { value = null }
    var isLastPageNew: LiveData<Boolean?> = _isLastPageNew
    fun setIsLastPageNew(isLastPage: Boolean?) {
        _isLastPageNew.value = isLastPage
        isLastPageNew = _isLastPageNew
    }

    private var _cursorTimeStamp: MutableLiveData<Date?> = MutableLiveData<Date?>().apply { value = null }
    var cursorTimeStamp: LiveData<Date?> = _cursorTimeStamp
    fun setCursorTimeStamp(timestamp: Date?) {
        _cursorTimeStamp.value = timestamp
        cursorTimeStamp = _cursorTimeStamp
    }

    /**
     * From here on each value has two parts: a Compose MutableState that is updated at once, and a
     * LiveData that is given that same MutableState object on every add call. postValue may be
     * called from any thread and delivers on the main thread. Several posts made before delivery
     * reach observers only once, with the last one. The LiveData has no value until its first add
     * call, so observers receive nothing before then.
     */
    private val listOfPhotosToCommentOnItem = MutableLiveData<MutableState<List<String>>>()
    private val listOfPhotosToCommentOnItemImpl: MutableState<List<String>> = mutableStateOf<List<String>>(emptyList())
    val listOfPhotosToCommentOn: LiveData<MutableState<List<String>>> get() {
        return listOfPhotosToCommentOnItem
    }
    fun addListOfPhotosToCommentOn(item: List<String>) {
        listOfPhotosToCommentOnItemImpl.value = item
        listOfPhotosToCommentOnItem.postValue(listOfPhotosToCommentOnItemImpl)
    }

    private val hasMoreNotesItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts true, the same value clearNotes sets it back to. queryNotes sets it false when a page
     * is short or empty, or the request fails.
     */
    private val hasMoreNotesItemImpl: MutableState<Boolean> = mutableStateOf<Boolean>(true)
    val hasMoreNotes: LiveData<MutableState<Boolean>> get() {
        return hasMoreNotesItem
    }
    fun addHasMoreNotes(item: Boolean) {
        hasMoreNotesItemImpl.value = item
        hasMoreNotesItem.postValue(hasMoreNotesItemImpl)
    }

    private val hasMoreNewMatchesItem = MutableLiveData<MutableState<Boolean>>()
    private val hasMoreNewMatchesItemImpl: MutableState<Boolean> = mutableStateOf<Boolean>(true)
    val hasMoreNewMatches: LiveData<MutableState<Boolean>> get() {
        return hasMoreNewMatchesItem
    }
    fun addHasMoreNewMatches(item: Boolean) {
        hasMoreNewMatchesItemImpl.value = item
        hasMoreNewMatchesItem.postValue(hasMoreNewMatchesItemImpl)
    }

    private val pushNotificationDataItem = MutableLiveData<MutableState<Pair<Long, Pair<MatchProfile, Channel>>?>>()
    private val pushNotificationDataItemImpl: MutableState<Pair<Long, Pair<MatchProfile, Channel>>?> = mutableStateOf(null)
    val pushNotificationData: LiveData<MutableState<Pair<Long, Pair<MatchProfile, Channel>>?>> get() {
        return pushNotificationDataItem
    }
    fun addPushNotificationData(item: Pair<Long, Pair<MatchProfile, Channel>>?) {
        pushNotificationDataItemImpl.value = item
        pushNotificationDataItem.postValue(pushNotificationDataItemImpl)
    }

    private val noteChannelsItem = MutableLiveData<MutableState<List<Channel>>>()
    /**
     * The query and event code reads this Impl value back as the current notes list, so it holds
     * the latest add call even before the posted value is delivered.
     */
    private val noteChannelsItemImpl: MutableState<List<Channel>> = mutableStateOf(emptyList())
    val noteChannels: LiveData<MutableState<List<Channel>>> get() {
        return noteChannelsItem
    }
    fun addNoteChannels(item: List<Channel>) {
        noteChannelsItemImpl.value = item
        noteChannelsItem.postValue(noteChannelsItemImpl)
    }

    private val newMatchesChannelsItem = MutableLiveData<MutableState<List<Channel>>>()
    /**
     * Read by queryNewMatches, subscribeToEvents and the refresh listener as the current new
     * matches list.
     */
    private val newMatchesChannelsItemImpl: MutableState<List<Channel>> = mutableStateOf(emptyList())
    val newMatchesChannels: LiveData<MutableState<List<Channel>>> get() {
        return newMatchesChannelsItem
    }
    fun addNewMatchesChannels(item: List<Channel>) {
        newMatchesChannelsItemImpl.value = item
        newMatchesChannelsItem.postValue(newMatchesChannelsItemImpl)
    }

    private val likedMeModelItem = MutableLiveData<MutableState<LikedMeModel?>>()
    private val likedMeModelItemImpl: MutableState<LikedMeModel?> = mutableStateOf(null)
    val likedMeModel: LiveData<MutableState<LikedMeModel?>> get() {
        return likedMeModelItem
    }
    fun addLikedMeModel(item: LikedMeModel?) {
        likedMeModelItemImpl.value = item
        likedMeModelItem.postValue(likedMeModelItemImpl)
    }

    private val hasSentMessageItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Unlike the other holders, this MutableState is public. Writing it directly changes the state
     * without posting to hasSentMessage.
     */
    val hasSentMessageItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val hasSentMessage: LiveData<MutableState<Boolean>> get() {
        return hasSentMessageItem
    }
    fun addHasSentMessage(item: Boolean) {
        hasSentMessageItemImpl.value = item
        hasSentMessageItem.postValue(hasSentMessageItemImpl)
    }

    private val isMaleItem = MutableLiveData<MutableState<Boolean>>()
    private val isMaleItemImpl: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Exposed as a function rather than a property, and it returns the same LiveData on every
     * call.
     */
    fun isMale(): LiveData<MutableState<Boolean>> {
        return isMaleItem
    }
    fun addIsMale(item: Boolean) {
        isMaleItemImpl.value = item
        isMaleItem.postValue(isMaleItemImpl)
    }

    private val getStreamIsConnectedItem = MutableLiveData<MutableState<Boolean>>()
    private val getStreamIsConnectedItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val getStreamIsConnected: LiveData<MutableState<Boolean>> get() {
        return getStreamIsConnectedItem
    }
    /**
     * Within this class, only the connect callbacks in getGetStreamToken call this.
     */
    fun addGetStreamIsConnected(item: Boolean) {
        getStreamIsConnectedItemImpl.value = item
        getStreamIsConnectedItem.postValue(getStreamIsConnectedItemImpl)
    }

    private val getStreamIsRetryingItem = MutableLiveData<MutableState<Boolean>>()
    private val getStreamIsRetryingItemImpl: MutableState<Boolean> = mutableStateOf(false)
    val getStreamIsRetrying: LiveData<MutableState<Boolean>> get() {
        return getStreamIsRetryingItem
    }
    /**
     * Set true by retryConnectGetStream and set back to false by the connect callbacks.
     */
    fun addGetStreamIsRetrying(item: Boolean) {
        getStreamIsRetryingItemImpl.value = item
        getStreamIsRetryingItem.postValue(getStreamIsRetryingItemImpl)
    }
}

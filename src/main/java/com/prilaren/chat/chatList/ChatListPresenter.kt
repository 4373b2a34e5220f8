/*
 * Presenter for a chat list screen that loads three collections (favorite/active matches, new
 * matches and notes) off the UI thread and merges them into two sorted lists the view reads.
 * Results come back on the UI scheduler, update the lists and the paging cursors, and only then
 * notify the view. Every paging field mirrors each new value into the view's view model through
 * its setter. All dialogs travel through one `State` object whose single `dialog` slot each error
 * overwrites. The view receives state and callbacks only between `onStart` and `onStop`. A pending
 * `matchUserId` is resolved after each full load by `openMatchChat`.
 */
package com.prilaren.chat.chatList

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.ConnectionProfile
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MatchesPaginatedResponse
import com.prilaren.dataobjects.NewMatchGsonObj
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.toNoteProfile
import com.prilaren.getTimeLeftInHours
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

/**
 * Talks to the screen only through the nested `View` interface. `userId` is the signed-in user and
 * is sent with every chat list and match-id request.
 */
class ChatListPresenter @Inject constructor(
    val view: View,
    private val repo: ChatRepository,
    private val res: ResourceProvider,
    private val pref: SharedPreferences,
    private val userRepo: UserRepository,
    @Named("user__id") val userId: String
) {
    // region fields
    var started = false
    /**
     * Kept as all favorites first, then all other matches, each group newest `sortByDate` first;
     * `parseActiveMatches` rebuilds it as a new list each time.
     */
    var activeMatchesList = arrayListOf<MatchProfile>()
    /**
     * Kept as notes first, then matches, each group oldest `sortByDate` first, with duplicates (by
     * equals) removed by `parseNewMatchesAndNewNotes`.
     */
    var newMatchesAndNotesList = arrayListOf<ConnectionProfile>()
    /**
     * Only ever set to true here, when a parsed batch of new matches is non-empty.
     */
    var hasNewMatches = false
    /**
     * User id of a chat waiting to be opened. `openMatchChat` looks it up after a full load and
     * clears it once the chat is found or opened.
     */
    var matchUserId: String? = null

    /**
     * Cleared here only after a successful page: "new" clears this flag, while "active" and
     * "favorite" clear `pageIsLoadingMain`.
     */
    var pageIsLoadingNew = false
    var pageIsLoadingMain = false

    /**
     * Cursor for the next "active" page. The setter pushes every assignment to the view model,
     * whether or not the view is started.
     */
    var currentActiveCursor: String? = null
        set(value) {
            field = value
            view.setMainCursorToViewModel(value)
        }

    /**
     * Paired with `currentActiveCursor`; both are sent together and replaced together from the
     * same paging response.
     */
    var currentActiveTimeStamp: Long? = null
        set(value) {
            field = value
            view.setMainTimeStampToViewModel(value)
        }

    //favorites list
    var currentFavoriteCursor: String? = null
        set(value) {
            field = value
            view.setFavoriteCursorToViewModel(value)
        }

    /**
     * Set from the "favorite" paging response, either in `handleResponse` or in
     * `getChatList("favorite")`.
     */
    var currentFavoriteTimeStamp: Long? = null
        set(value) {
            field = value
            view.setFavoriteTimeStampToViewModel(value)
        }

    /**
     * Cursor for the next "new" page; any `getChatList` type other than "active" or "favorite"
     * also reads and writes this pair.
     */
    var currentNewCursor: String? = null
        set(value) {
            field = value
            view.setNewCursorToViewModel(value)
        }

    var currentNewTimeStamp: Long? = null
        set(value) {
            field = value
            view.setNewTimeStampToViewModel(value)
        }

    /**
     * True when the last favorites response carried a non-null cursor; forced to false when the
     * first favorites page comes back empty.
     */
    var hasMoreFavorites = false
        set(value) {
            field = value
            view.setHasMoreFavoritesToViewModel(value)
        }

    /**
     * True when an "active" page comes back with a null cursor, i.e. the server returned no
     * further cursor.
     */
    var isLastPageMain = false
        set(value) {
            field = value
            view.setIsLastPageMainToViewModel(value)
        }

    /**
     * Set only for the exact type "new", although other unknown types still move the new cursor
     * pair.
     */
    var isLastPageNew = false
        set(value) {
            field = value
            view.setIsLastPageNewToViewModel(value)
        }

    /**
     * A value assigned while stopped is stored but not pushed; the view sees it only with the next
     * assignment made while `started` is true.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    // endregion

    // region lifecycle management

    fun onStart() {
        started = true

        // The indicator is turned on at every start until `markArchiveListButtonClicked` records
        // the click in preferences.
        if (isArchiveListButtonNew()) {
            state = state.copy(archiveButtonNewIndicatorVisibility = VISIBLE)
        }
    }

    fun onStop() {
        started = false
    }

    // endregion

    fun getActiveMatchesNewMatchesAndNotes() {

        // First page of favorites: null cursor and timestamp. The three requests run in parallel,
        // each on its own IO subscription.
        val favoritesSubscription = Observable.fromCallable { repo.getChatList(userId, "favorite", null, null) }
            .subscribeOn(AppSchedulers.IO)

        val newMatchesSubscription = Observable.fromCallable { repo.getChatList(userId, "new", null, null) }
            .subscribeOn(AppSchedulers.IO)

        val newNotesSubscription = Observable.fromCallable { repo.getActiveNotes(userId) }
            .subscribeOn(AppSchedulers.IO)

        // handleResponse runs once on the UI thread, only after all three calls have returned.
        // Each result may be a success or a failure.
        Observable.zip(
            favoritesSubscription,
            newMatchesSubscription,
            newNotesSubscription,
            Function3 { firstResponse: Response<MatchesPaginatedResponse>,
                        secondResponse: Response<MatchesPaginatedResponse>,
                        thirdResponse: Response<List<NoteProfile>> ->
                Triple(firstResponse, secondResponse, thirdResponse)
            })
            .observeOn(AppSchedulers.UI)
            .subscribe { handleResponse(it.first, it.second, it.third) }
    }

    /**
     * Appends the fetched notes to the current combined list and regroups it; a failure shows the
     * retry dialog, whose retry calls this method again.
     */
    fun getActiveNotes() {
        Single.fromCallable { repo.getActiveNotes(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
                if (response is Response.Success) {
                    parseNewNotes(response.data)
                    if (started) {
                        view.handleGetMatchesAndNotesSuccess(isFavoritesCall = false)
                    }
                } else {
                    onGetNotesFail()
                }
            }
    }

    fun getChatList(type: String) {
        // Chooses the cursor/timestamp pair by type, so each list pages independently, e.g.
        // "favorite" sends `currentFavoriteCursor` and `currentFavoriteTimeStamp`.
        Single.fromCallable {
            if (type == "active") {
                repo.getChatList(userId, type, currentActiveCursor, currentActiveTimeStamp)
            } else if (type == "favorite") {
                repo.getChatList(userId, type, currentFavoriteCursor, currentFavoriteTimeStamp)
            } else {
                repo.getChatList(userId, type, currentNewCursor, currentNewTimeStamp)
            }
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
                if (response is Response.Success) {
                    val matchesList = response.data.matches

                    if (type == "favorite") {
                        // Example: a favorites page with cursor "c2" gives `hasMoreFavorites =
                        // true`; a page with a null cursor gives false.
                        hasMoreFavorites = response.data.paging.cursor != null
                    }

                    if (type == "active") {
                        isLastPageMain = response.data.paging.cursor == null
                    }

                    if (type == "new") {
                        isLastPageNew = response.data.paging.cursor == null
                    }

                    // The new cursor is stored after the flags are derived from it, so the next
                    // call for the same type continues from this page.
                    if (type == "active") {
                        currentActiveCursor = response.data.paging.cursor
                        currentActiveTimeStamp = response.data.paging.timestamp
                    } else if (type == "favorite") {
                        currentFavoriteCursor = response.data.paging.cursor
                        currentFavoriteTimeStamp = response.data.paging.timestamp
                    } else {
                        currentNewCursor = response.data.paging.cursor
                        currentNewTimeStamp = response.data.paging.timestamp
                    }

                    if (type == "active" || type == "favorite") {
                        // Active and favorite pages share one list: the page is appended and the
                        // whole list is re-sorted, so favorites stay on top however pages arrive.
                        activeMatchesList.addAll(matchesList)
                        parseActiveMatches(activeMatchesList)
                    } else {
                        // Appends to the combined list and regroups it, so notes already loaded
                        // are kept.
                        parseNewMatches(matchesList)
                    }

                    if (type == "favorite") {
                        if (started) {
                            view.handleGetMatchesAndNotesSuccess(isFavoritesCall = true)
                        }
                    } else {
                        if (started) {
                            view.handleGetMatchesAndNotesSuccess(isFavoritesCall = false)
                        }
                    }

                    if (type == "active" || type == "favorite") {
                        pageIsLoadingMain = false
                    } else {
                        pageIsLoadingNew = false
                    }
                } else {
                    // Paging fields and loading flags are left untouched on failure; the dialog's
                    // reload asks the view to reset and start over.
                    onGetChatListFailed()
                }
            }
    }

    /**
     * Handles the favorites response. A non-empty page replaces `activeMatchesList` with those
     * favorites. An empty one sets `hasMoreFavorites` false and falls through to loading the first
     * "active" page with the current active cursor. A null `data` or `matches` does nothing.
     */
    private fun handleActiveMatches(activeMatchesResponse: Response<MatchesPaginatedResponse>) {
        activeMatchesResponse.data?.let { activeMatchesDto ->
            activeMatchesDto.matches?.let { activeMatches ->
                when {
                    activeMatches.isNotEmpty() -> {
                        hasMoreFavorites = activeMatchesDto.paging?.cursor != null
                        parseActiveMatches(activeMatches)
                    }
                    else -> {
                        hasMoreFavorites = false
                        getChatList("active")
                    }
                }
            }
        }
    }

    /**
     * Called once per full load with the three zipped results. Full success updates everything and
     * tells the view once with `isFavoritesCall = true`. Otherwise each result that arrived is
     * applied on its own, and at most the later error dialog stays visible, since each one
     * overwrites `state.dialog`.
     */
    private fun handleResponse(
        activeMatchesResponse: Response<MatchesPaginatedResponse>,
        newMatchesResponse: Response<MatchesPaginatedResponse>,
        notesResponse: Response<List<NoteProfile>>
    ) {
        // Stamped before any branch, so it records the load time even when all three calls failed.
        ChatListFragment.loadTimeStamp = java.util.Date()
        when {
            activeMatchesResponse is Response.Success
                && newMatchesResponse is Response.Success
                && notesResponse is Response.Success -> {
                // Runs before the favorite cursor is stored; an empty favorites page here starts
                // the "active" load, which reads the active cursor, not the favorite one.
                handleActiveMatches(activeMatchesResponse)

                currentFavoriteCursor = activeMatchesResponse.data.paging.cursor
                currentFavoriteTimeStamp = activeMatchesResponse.data.paging.timestamp

                currentNewCursor = newMatchesResponse.data.paging.cursor
                currentNewTimeStamp = newMatchesResponse.data.paging.timestamp
                parseNewMatchList(newMatchesResponse.data.matches, notesResponse.data)
                // Runs only after both lists are rebuilt, so the pending match can be looked up in
                // the fresh data.
                openMatchChat()
                if (started) {
                    view.handleGetMatchesAndNotesSuccess(isFavoritesCall = true)
                }
            }
            else -> {

                // Marks that the favorites error was already shown, so the branches below avoid
                // showing a second one.
                var failFlag = false

                if (activeMatchesResponse is Response.Success) {
                    currentFavoriteCursor = activeMatchesResponse.data.paging.cursor
                    currentFavoriteTimeStamp = activeMatchesResponse.data.paging.timestamp

                    handleActiveMatches(activeMatchesResponse)

                    if (started) {
                        view.handleGetMatchesAndNotesSuccess(isFavoritesCall = true)
                    }
                } else {
                    failFlag = true

                    if (started) {
                        view.handleGetMatchesAndNotesFail()
                    }
                    // Unlike the view call above, the dialog is set even when stopped; it reaches
                    // the view with the next state change made while started.
                    onError(R.string.chat_failed_to_load_conversations)
                }

                when {
                    // Cases below, e.g. favorites ok and notes failed: matches are parsed without
                    // notes and the notes retry dialog replaces nothing. With favorites failed and
                    // notes failed, the notes dialog overwrites the load error.
                    newMatchesResponse is Response.Success
                        && notesResponse is Response.Success -> {
                        currentNewCursor = newMatchesResponse.data.paging.cursor
                        currentNewTimeStamp = newMatchesResponse.data.paging.timestamp
                        parseNewMatchList(newMatchesResponse.data.matches, notesResponse.data)
                        if (started) {
                            view.handleGetMatchesAndNotesSuccess(isFavoritesCall = false)
                        }

                    }
                    newMatchesResponse is Response.Success -> {
                        currentNewCursor = newMatchesResponse.data.paging.cursor
                        currentNewTimeStamp = newMatchesResponse.data.paging.timestamp
                        parseNewMatchList(newMatchesResponse.data.matches, null)
                        onGetNotesFail()
                    }
                    notesResponse is Response.Success -> {
                        // Rebuilds the combined list from notes only, so new matches from an
                        // earlier load are dropped from it.
                        parseNewMatchList(null, notesResponse.data)
                        if (started) {
                            view.handleGetMatchesAndNotesSuccess(isFavoritesCall = false)
                            // Reached when favorites succeeded but new matches failed: the view
                            // gets a success for the notes, then a failure and the error dialog
                            // for the missing matches.
                            if (!failFlag) {
                                view.handleGetMatchesAndNotesFail()
                                onError(R.string.chat_failed_to_load_conversations)
                            }
                        }
                    }
                    // Only new matches and notes both failed while favorites succeeded; when
                    // favorites also failed the error was already shown and nothing more happens.
                    !failFlag -> {
                        if (started) {
                            view.handleGetMatchesAndNotesFail()
                        }
                        onError(R.string.chat_failed_to_load_conversations)
                    }
                }

                // Runs even after partial failure, using whatever lists were rebuilt.
                openMatchChat()
            }
        }
    }

    /**
     * The view builds the dialog and may return null, which leaves no dialog in `state`; the
     * dismiss callback clears the slot.
     */
    fun onError(
        messageId: Int,
        errorCode: String? = null,
        errorMessage: String? = null,
    ) {
        state = state.copy(
            dialog = view.getSupportModal(
                messageId = messageId,
                dismissCallback = { state = state.copy(dialog = null) },
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )
    }

    /**
     * Reassigning the field before grouping is safe even when the argument is the field itself,
     * because the parameter still refers to the old list. Example: A(fav, date 3), B(not, 5),
     * C(fav, 1) gives A, C, B.
     */
    fun parseActiveMatches(activeMatches: List<MatchProfile>) {
        activeMatchesList = arrayListOf()
        activeMatches.groupBy { it.isFavorite }.also { groups ->
            groups[true]?.let { activeMatchesList.addAll(it.sortedByDescending { it.sortByDate }) }
            groups[false]?.let { activeMatchesList.addAll(it.sortedByDescending { it.sortByDate }) }
        }
    }

    /**
     * Builds a fresh combined list from scratch, so whatever was in `newMatchesAndNotesList`
     * before is replaced.
     */
    private fun parseNewMatchList(newMatches: List<MatchProfile>?, newNotes: List<NoteProfile>?) {
        val newMatchesAndNotes = arrayListOf<ConnectionProfile>()

        newMatches?.let {
            if (newMatches.isNotEmpty()) {
                hasNewMatches = true
            }

            newMatchesAndNotes.addAll(newMatches)
            newMatches.forEach { match ->
                if (getTimeLeftInHours(match.matchedAt) <= 1F) {
                    view.addExpirationTimerToNewMatch(match)
                }
            }
        }
        newNotes?.let {
            newMatchesAndNotes.addAll(it)
        }
        parseNewMatchesAndNewNotes(newMatchesAndNotes)
    }

    /**
     * `toSet` removes entries equal to an earlier one and keeps first-seen order before grouping.
     * Example: match M(date 2), note N(date 5), match L(date 1) gives N, L, M. Like
     * `parseActiveMatches`, it reassigns the field first, which is safe when the argument is the
     * field.
     */
    fun parseNewMatchesAndNewNotes(listOfMatches: List<ConnectionProfile>) {
        newMatchesAndNotesList = arrayListOf()
        listOfMatches.toSet().groupBy { it is NoteProfile }.also { groups ->
            groups[true]?.let { newMatchesAndNotesList.addAll(it.sortedBy { it.sortByDate }) }
            groups[false]?.let { newMatchesAndNotesList.addAll(it.sortedBy { it.sortByDate }) }
        }
    }

    /**
     * Appends a page to the existing combined list; the regroup removes any entry equal to one
     * already present.
     */
    fun parseNewMatches(matchList: List<ConnectionProfile>) {
        newMatchesAndNotesList.addAll(matchList)
        parseNewMatchesAndNewNotes(newMatchesAndNotesList)
    }

    private fun parseNewNotes(newNotes: List<NoteProfile>?) {
        newNotes?.let {
            newMatchesAndNotesList.addAll(newNotes)
        }
        parseNewMatchesAndNewNotes(newMatchesAndNotesList)
    }

    /**
     * Search order: active list by `id`, then new matches by `connectionId`, then notes by
     * `connectionId`, and only then a network fetch. `singleOrNull` yields null when two entries
     * match, so duplicates fall through to the next search. Each `return` leaves the whole method,
     * because `let` is inlined.
     */
    private fun openMatchChat() {
        matchUserId?.let { id ->
            activeMatchesList.singleOrNull { it.id == id }?.let { activeMatchToOpen ->
                if (started) {
                    view.openMatchChatWithMatchId(activeMatchToOpen, activeMatchToOpen.matchId)
                }
                // Cleared even when the view is stopped, so that open is dropped rather than
                // retried later.
                matchUserId = null
                return
            }

            newMatchesAndNotesList.singleOrNull { it is MatchProfile && it.connectionId == id }
                ?.let { newMatchToOpen ->
                    if (started) {
                        view.openMatchChatWithMatchId(
                            newMatchToOpen as MatchProfile,
                            newMatchToOpen.matchId
                        )
                    }
                    matchUserId = null
                    return
                }

            // A note with this id only clears the pending open; no chat is opened for a note.
            newMatchesAndNotesList.singleOrNull { it is NoteProfile && it.connectionId == id }
                ?.let {
                    matchUserId = null
                    return
                }

            // `matchUserId` stays set until the fetch succeeds, so a failed fetch leaves it for
            // the next full load.
            getMatchByIdAndOpenIt(id)
        }
    }

    /**
     * The parameter shadows the `userId` field, so `this.userId` is the signed-in user and
     * `userId` the match. Profile and match id are fetched in parallel and handled together once
     * both have returned.
     */
    fun getMatchByIdAndOpenIt(userId: String) {
        val matchSubscription = Observable.fromCallable { userRepo.getMatchProfileById(userId) }
            .subscribeOn(AppSchedulers.IO)

        val matchIdSubscription = Observable.fromCallable { repo.getMatchId(this.userId, userId, "chat list getMatchByIdAndOpenIt") }
            .subscribeOn(AppSchedulers.IO)

        Observable.zip(
            matchSubscription,
            matchIdSubscription,
            BiFunction { firstResponse: Response<MatchProfile>, secondResponse: Response<JsonObject> ->
                Pair(
                    firstResponse,
                    secondResponse
                )
            })
            .observeOn(AppSchedulers.UI)
            .subscribe { handleGetMatchAndMatchIdResponse(it.first, it.second) }
    }

    /**
     * Used when the match id is already known, so only the profile is fetched; `matchedAt` is set
     * to now on the opened copy.
     */
    fun getMatchAndOpenIt(userId: String, matchId: String) {
        Single.fromCallable { userRepo.getMatchProfileById(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
                if (response is Response.Success) {
                    this.matchUserId = null
                    val match = response.data.copy(matchId = matchId, matchedAt = Date())
                    if (started) {
                        view.openMatchChatWithMatchId(match, matchId)
                    }
                } else {
                    onGetMatchFailed()
                }
            }
    }

    private fun handleGetMatchAndMatchIdResponse(
        matchResponse: Response<MatchProfile>,
        matchIdResponse: Response<JsonObject>,
    ) {
        if (matchResponse is Response.Success && matchIdResponse is Response.Success) {
            this.matchUserId = null
            val matchDto = matchResponse.data
            // The match id comes from the "id" member of the JSON response.
            val matchIdResponse = matchIdResponse.data.get("id").asString
            val match = matchDto.copy(matchId = matchIdResponse, matchedAt = Date())
            if (started) {
                view.openMatchChatWithMatchId(match, matchIdResponse)
            }
        } else {
            onGetMatchFailed()
        }
    }

    /**
     * Same parallel fetch as `getMatchByIdAndOpenIt`, but the result is added to the chat list
     * using the incoming message's details instead of opened.
     */
    fun getMatchByIdAndAddToChatList(userId: String, chatMessage: ChatMessage, shouldVibrate: Boolean) {
        val matchSubscription = Observable.fromCallable { userRepo.getMatchProfileById(userId) }
            .subscribeOn(AppSchedulers.IO)

        val matchIdSubscription = Observable.fromCallable { repo.getMatchId(this.userId, userId, "chat list getMatchByIdAndAddToChatList") }
            .subscribeOn(AppSchedulers.IO)

        Observable.zip(
            matchSubscription,
            matchIdSubscription,
            BiFunction { firstResponse: Response<MatchProfile>, secondResponse: Response<JsonObject> ->
                Pair(firstResponse, secondResponse)
            })
            .observeOn(AppSchedulers.UI)
            .subscribe { handleGetMatchResponse(it.first, it.second, chatMessage, shouldVibrate) }
    }

    private fun handleGetMatchResponse(
        matchResponse: Response<MatchProfile>,
        matchIdResponse: Response<JsonObject>,
        chatMessage: ChatMessage,
        shouldVibrate: Boolean
    ) {
        if (matchResponse is Response.Success && matchIdResponse is Response.Success) {
            this.matchUserId = null
            val matchDto = matchResponse.data
            val matchIdResponse = matchIdResponse.data.get("id").asString
            // leading fields take the last message's date, text and sender; the third one is cleared
            val match = matchDto.copy(
                getStringFromDate(chatMessage.createdAt ?: Date()),
                chatMessage.text,
                null,
                chatMessage.userId,
                matchedAt = Date(),
                matchId = matchIdResponse
            )
            // `shouldVibrate` is passed through unchanged for the view to act on.
            if (started) {
                view.addProfileToChatList(match, shouldVibrate)
            }
        } else {
            onGetMatchFailed()
        }
    }

    /**
     * One profile request per incoming item, all run in parallel and zipped. RxJava's `zip` over
     * an empty source list completes without emitting, so an empty input calls nothing.
     */
    fun getNewMatchesByIdAndAddToChatList(listOfMatches: List<NewMatchGsonObj>) {
        val listOfObservables = listOfMatches
            .map { Observable.fromCallable { userRepo.getMatchProfileById(it.userId) } }
            .map { it.subscribeOn(AppSchedulers.IO) }

        // The zipper wraps the array in a one-element list, which is why the results are read from
        // `listOfResponses[0]`.
        Observable.zip(listOfObservables) { array: Array<Any> -> listOf(array) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { listOfResponses ->
                if (listOfResponses.isNotEmpty()) {
                    var failFlag = false
                    listOfResponses[0].forEach { response ->
                        if (response is Response.Success<*>) {
                            val matchDto = response.data as? MatchProfile
                            matchDto?.let { matchProfile ->
                                val userId = matchProfile.connectionId
                                // Each profile is joined back to its input item by `connectionId`;
                                // with repeated user ids, the first input item supplies `matchId`
                                // and `matchedAt` for all of them.
                                listOfMatches.firstOrNull { it.userId == userId }?.let { gsonObj ->
                                    val match = matchProfile.copy(
                                        matchId = gsonObj.matchId,
                                        matchedAt = gsonObj.matchedAt ?: Date())
                                    if (started) {
                                        view.addProfileToNewMatchList(match)
                                    }
                                }
                            }
                        } else if (!failFlag) {
                            onGetNewMatchFailed()
                            failFlag = true
                        }
                    }
                }
            }
    }

    /**
     * Same pattern as `getNewMatchesByIdAndAddToChatList`, fetching one note profile per comment
     * author and joining back by `commentorId`.
     */
    fun getNewNotesByIdAndAddToChatList(listOfComments: List<Comment>) {
        val listOfObservables = listOfComments
            .map { Observable.fromCallable { userRepo.getNoteProfileById(it.commentorId) } }
            .map { it.subscribeOn(AppSchedulers.IO) }

        Observable.zip(listOfObservables) { array: Array<Any> -> listOf(array) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { listOfResponses ->
                if (listOfResponses.isNotEmpty()) {
                    var failFlag = false
                    listOfResponses[0].forEach { response ->
                        if (response is Response.Success<*>) {
                            val noteProfile = response.data as? NoteProfile
                            noteProfile?.let { note ->
                                val userId = note.connectionId
                                listOfComments.firstOrNull { it.commentorId == userId }?.let { comment ->
                                    val note = note.copy(listOf(comment))
                                    if (started) {
                                        view.addNoteToNewMatchList(note)
                                    }
                                }
                            }
                        } else if (!failFlag) {
                            onGetNewNoteFailed()
                            failFlag = true
                        }
                    }
                }
            }
    }

    /**
     * Analytics run first, then the local list is updated without reloading. A failure leaves the
     * list unchanged and picks the favorite or unfavorite dialog from `body.favorite`.
     */
    fun favoriteConversation(match: MatchProfile, body: FavoriteMatchBody) {
        Single.fromCallable { repo.favoriteConversation(body) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
                if (response is Response.Success) {
                    if (body.favorite) {
                        Analytics.track("favorited_conversation_from_chat_list",
                            mapOf("favorited" to "user $userId just favorited user ${match.id}")
                        )
                    } else {
                        Analytics.track("unfavorited_conversation",
                            mapOf("unfavorited" to "user $userId just unfavorited user ${match.id}")
                        )
                    }

                    // Found by equals on the original object. The copy then replaces it in place,
                    // and the re-sort moves it into or out of the favorites group. For a match
                    // no longer in the list (reloaded meanwhile, or built from a channel) nothing is
                    // replaced.
                    val index = activeMatchesList.indexOf(match)
                    val newMatch = match.copy(isFavorite = body.favorite)
                    if (index != -1) {
                        activeMatchesList[index] = newMatch
                    }
                    parseActiveMatches(activeMatchesList)
                    if (started) {
                        view.updateChatList()
                    }
                } else {
                    if (body.favorite) {
                        onFavoriteFailed()
                    } else {
                        onUnfavoriteFailed()
                    }
                }
            }
    }

    /**
     * Loads the user and converts it with `toNoteProfile`; `openNoteInMain` is called without the
     * `started` check most other view calls use.
     */
    fun getNoteProfileAndOpenItInMain(userId: String) {
        Single.fromCallable { userRepo.getUserV2(userId, false) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
                if (response is Response.Success) {
                    val note = response.data.toNoteProfile()
                    view.openNoteInMain(note)
                } else {
                    onError(messageId = R.string.unable_to_find_new_note,
                        errorMessage = "can't find note")
                }
            }
    }

    /**
     * The reload button asks the view to reset and load again, then clears the dialog; that view
     * call is not gated on `started`.
     */
    fun onGetChatListFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.chat_list_failed),
                positiveText = res.getString(R.string.reload),
                positiveCallback = {
                    view.resetAndStartLoad()
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        )
    }

    /**
     * Routed through `onError`, so the view builds this dialog with the optional error code and
     * message.
     */
    private fun onGetMatchFailed(errorCode: String? = null, errorMessage: String? = null) {
        onError(
            messageId = R.string.chat_failed_to_find_match,
            errorCode = errorCode,
            errorMessage = errorMessage
        )
    }

    private fun onGetNewMatchFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.unable_to_find_new_match),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        )
    }

    private fun onGetNewNoteFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.unable_to_find_new_note),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        )
    }

    /**
     * Retry clears the dialog before `getActiveNotes` runs, so a second failure can set a fresh
     * dialog.
     */
    private fun onGetNotesFail() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.new_notes_failed_to_load),
                positiveText = res.getString(R.string.actions_retry),
                positiveCallback = {
                    state = state.copy(dialog = null)
                    getActiveNotes()
                },
                neutralText = res.getString(R.string.actions_cancel),
                neutralCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        )
    }

    fun onFavoriteFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.favorite_conversation_failed),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        )
    }

    fun onUnfavoriteFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.unfavorite_conversation_failed),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        )
    }

    /**
     * The OK button navigates home when started but does not clear the dialog; only dismissing
     * clears it.
     */
    fun onChatDisabled() {
        state = state.copy(
            dialog = AlertDialog(
                message = res.getString(R.string.chat_disabled_alert),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    if (started) {
                        view.navigateHome()
                    }
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
            )
        )
    }

    /**
     * Analytics fire only when `isGetStream` is true, choosing the event by gesture. Confirming
     * asks the view to unmatch but does not clear the dialog itself.
     */
    fun onConfirmUnmatch(userId: String, isLongPress: Boolean, isGetStream: Boolean) {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.unmatch_confirm_title),
                message = res.getString(R.string.unmatch_confirm_desc),
                positiveText = res.getString(R.string.actions_unmatch),
                positiveCallback = {
                    if (isGetStream) {
                        if (isLongPress) {
                            Analytics.track("chat_selected_unmatch_from_longpress", AnalyticsTrackerSelector.FIREBASE)
                        } else {
                            Analytics.track("chat_selected_unmatch_from_swipe_action", AnalyticsTrackerSelector.FIREBASE)
                        }
                    }

                    if (started) {
                        view.unmatch(userId)
                    }
                },
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        )
    }

    fun isArchiveListButtonNew(): Boolean {
        // A missing key counts as not clicked, so the button shows as new until
        // `markArchiveListButtonClicked` runs.
        return !pref.getBoolean("archive_list_button_clicked", false)
    }

    fun markArchiveListButtonClicked() {
        val editor = pref.edit()
        editor.putBoolean("archive_list_button_clicked", true)
        // `apply` writes the preference asynchronously; the indicator is hidden right away through
        // state.
        editor.apply()

        state = state.copy(archiveButtonNewIndicatorVisibility = GONE)
    }

    /**
     * Everything the view redraws from; the indicator defaults to hidden until `onStart` finds the
     * button still new.
     */
    data class State(
        val dialog: Dialog? = null,

        val archiveButtonNewIndicatorVisibility: Int = GONE,
    )

    /**
     * Implemented by the screen. The `set...ToViewModel` methods receive every paging change, and
     * the rest carry results, dialogs and navigation.
     */
    interface View {
        fun resetAndStartLoad()
        fun setMainCursorToViewModel(cursor: String?)
        fun setMainTimeStampToViewModel(timeStamp: Long?)
        fun setFavoriteCursorToViewModel(cursor: String?)
        fun setFavoriteTimeStampToViewModel(timeStamp: Long?)
        fun setNewCursorToViewModel(cursor: String?)
        fun setNewTimeStampToViewModel(timeStamp: Long?)
        fun setHasMoreFavoritesToViewModel(hasMoreFavorites: Boolean)
        fun setIsLastPageMainToViewModel(isLastPage: Boolean)
        fun setIsLastPageNewToViewModel(isLastPage: Boolean)
        fun handleGetMatchesAndNotesSuccess(isFavoritesCall: Boolean)
        fun handleGetMatchesAndNotesFail()
        fun openMatchChatWithMatchId(match: MatchProfile, matchId: String)
        fun openNoteInMain(noteProfile: NoteProfile)
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?,
        ): AlertDialog?

        fun addExpirationTimerToNewMatch(match: MatchProfile)
        fun addProfileToChatList(match: MatchProfile, shouldVibrate: Boolean)
        fun addProfileToNewMatchList(match: MatchProfile)
        fun addNoteToNewMatchList(note: NoteProfile)
        fun updateChatList()
        fun unmatch(userId: String)
        fun navigateHome()
        /**
         * Receives each `State` assigned while the presenter is started.
         */
        fun updateState(state: State)
    }
}

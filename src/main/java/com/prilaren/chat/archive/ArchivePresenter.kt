/*
 * Loads archived matches and inactive notes from ChatRepository on the IO scheduler and merges
 * them into one list for the View, with notes first and each group ordered newest first by
 * sortByDate. The matches response alone drives paging: its cursor and timestamp are stored and
 * passed to getChatList, which merges the next page into sortedList. Failures and confirmations
 * are shown by putting an AlertDialog into state, and each dialog callback clears it again by
 * copying state with dialog = null. The state setter forwards to the View only between onStart and
 * onStop; changes made while stopped are stored in the field but not pushed.
 */
package com.prilaren.chat.archive

import android.content.SharedPreferences

import com.prilaren.R
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.ConnectionProfile
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MatchesPaginatedResponse
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.toNoteProfile
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Named

/**
 * The injected userId is the owner of every list and notes request; getNoteProfileAndOpenItInMain
 * and onConfirmUnmatch take their own userId parameter, which shadows this property inside them.
 */
class ArchivePresenter @Inject constructor(
    private val view: View,
    private val repo: ChatRepository,
    private val userRepo: UserRepository,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    @Named("user__id") val userId: String
) {

    /**
     * Holds the list last sent to the View; handleSortedList replaces it on every load, and
     * favoriteConversation edits single entries in place.
     */
    var sortedList: MutableList<ConnectionProfile> = mutableListOf()
    /**
     * True once a matches response came back with a null cursor, meaning there is no further page.
     */
    var isLastPage: Boolean = false
    var pageIsLoading: Boolean = false
    /**
     * Cursor and timestamp from the latest matches response; getListData ignores them and always
     * asks from the start with null, null.
     */
    private var currentCursor: String? = null
    private var currentTimeStamp: Long? = null
    var started = false

    var state: State = State()
        set(value) {
            field = value
            // While stopped, the new state is kept in the field but the View gets no updateState
            // call.
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Starts the first full load; parseCombinedList builds from the responses only, so any earlier
     * sortedList is discarded rather than merged.
     */
    fun getListData() {
        showLoader()
        // Both requests run in parallel on IO, and zip waits for both. The combiner only pairs
        // the answers, so handleResponse runs on the UI thread after observeOn.
        Observable.zip(
            Observable.fromCallable { repo.getChatList(userId, "archived", null, null) }
                .subscribeOn(AppSchedulers.IO),
            Observable.fromCallable { repo.getInactiveNotes(userId) }
                .subscribeOn(AppSchedulers.IO),
            { matchesResponse, NotesResponse ->
                Pair(matchesResponse, NotesResponse)
            }
        )
            .observeOn(AppSchedulers.UI)
            .subscribe { handleResponse(it.first, it.second) }
    }

    /**
     * Fetches the next archived page with the stored cursor and timestamp; unlike the other loads
     * it neither shows nor hides the loader.
     */
    fun getChatList() {
        Single.fromCallable { repo.getChatList(userId, "archived", currentCursor, currentTimeStamp) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { it ->
                when (it) {
                    is Response.Success -> {
                        val matches = it.data.matches
                        // For example, a page whose paging.cursor is null sets isLastPage to true
                        // and stores null as the next cursor.
                        isLastPage = it.data.paging.cursor == null
                        currentCursor = it.data.paging.cursor
                        currentTimeStamp = it.data.paging.timestamp
                        parseMatchesList(matches)
                        pageIsLoading = false
                    }

                    else -> {
                        onMatchesFailedToLoad()
                    }
                }
            }
    }


    /**
     * The new page is merged with what is already shown and the whole list is re-sorted, so new
     * matches land by date among the old ones rather than at the end.
     */
    private fun parseMatchesList(matches: List<MatchProfile>?) {
        val list: ArrayList<ConnectionProfile> = ArrayList()
        list.addAll(sortedList)
        if (matches != null) list.addAll(matches)
        handleSortedList(list)
    }

    /**
     * Retry path for notes alone: the result is added to the current sortedList, which after a
     * notes failure holds only matches.
     */
    fun getNotesData() {
        showLoader()
        Single.fromCallable { repo.getInactiveNotes(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { it ->
                when (it) {
                    is Response.Success -> {
                        parseNotesList(it.data)
                        hideLoader()
                    }

                    else -> {
                        onNotesFailedToLoad()
                        hideLoader()
                    }
                }
            }
    }

    private fun parseNotesList(notes: List<NoteProfile>?) {
        val list: ArrayList<ConnectionProfile> = ArrayList()
        list.addAll(sortedList)
        if (notes != null) list.addAll(notes)
        handleSortedList(list)
    }

    /**
     * Four outcomes: both succeed, only matches, only notes, or neither; each partial failure
     * keeps the part that loaded and offers a retry for the missing one.
     */
    private fun handleResponse(
        matchesResponse: Response<MatchesPaginatedResponse>,
        NotesResponse: Response<List<NoteProfile>>
    ) {
        if (matchesResponse is Response.Success && NotesResponse is Response.Success) {
            isLastPage = matchesResponse.data.paging.cursor == null
            currentCursor = matchesResponse.data.paging.cursor
            currentTimeStamp = matchesResponse.data.paging.timestamp
            parseCombinedList(matchesResponse.data.matches, NotesResponse.data)
            hideLoader()

            // The first-visit alert appears only when both requests succeed, and keeps appearing
            // on later full loads until its OK button is pressed.
            if (isArchiveListNew()) {
                onNewArchiveListAlertNeeded()
            }
        } else if (matchesResponse is Response.Success) {
            isLastPage = matchesResponse.data.paging.cursor == null
            currentCursor = matchesResponse.data.paging.cursor
            currentTimeStamp = matchesResponse.data.paging.timestamp
            // Paging still comes from the matches response, so later pages load normally even
            // though notes failed.
            parseCombinedList(matchesResponse.data.matches, null)
            hideLoader()
            onNotesFailedToLoad()
        } else if (NotesResponse is Response.Success) {
            // Paging fields are left as they were, so getChatList retries with whatever cursor was
            // stored before.
            parseCombinedList(null, NotesResponse.data)
            hideLoader()
            onMatchesFailedToLoad()
        } else {
            hideLoader()
            onFailedToLoad()
        }
    }

    private fun parseCombinedList(matches: List<MatchProfile>?, notes: List<NoteProfile>?) {
        val list: ArrayList<ConnectionProfile> = ArrayList()
        if (matches != null) list.addAll(matches)
        if (notes != null) list.addAll(notes)
        handleSortedList(list)
    }

    /**
     * Splits the list into notes and everything else, sorts each part by sortByDate descending and
     * concatenates notes before matches. Example: notes dated 5 and 9 plus a match dated 7 come
     * out as note 9, note 5, match 7, so a newer match never moves above an older note.
     */
    fun handleSortedList(combinedList: ArrayList<ConnectionProfile>) {
        sortedList = mutableListOf()
        // The key is true only for NoteProfile, so MatchProfile entries and any other
        // ConnectionProfile fall in the false group.
        val listOfItem = combinedList.groupBy { it is NoteProfile }
        listOfItem.get(true)?.let { notesList ->
            sortedList.addAll(notesList.asSequence().sortedByDescending { it.sortByDate }.toList())
        }
        listOfItem.get(false)?.let { matchesList ->
            sortedList.addAll(matchesList.asSequence().sortedByDescending { it.sortByDate }.toList())
        }
        // An empty result, including both inputs being null, goes to handleEmptyList instead of
        // handing an empty list to the View.
        if (sortedList.isNotEmpty()) {
            view.handleGetListSuccess(sortedList)
        } else {
            view.handleEmptyList()
        }
    }

    /**
     * Looks up the given user through UserRepository and converts the result with toNoteProfile
     * before the View opens it; any non-Success response shows the generic error dialog.
     */
    fun getNoteProfileAndOpenItInMain(userId: String) {
        Single.fromCallable { userRepo.getUserV2(userId, false) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
                if (response is Response.Success) {
                    view.openNoteInMain(response.data.toNoteProfile())
                } else {
                    onOpenNoteFailed()
                }
            }
    }

    /**
     * Retry reloads only notes through getNotesData; every callback first clears the dialog so it
     * is not shown again.
     */
    private fun onNotesFailedToLoad() {
        val dialogState = AlertDialog(
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = {
                state = state.copy(dialog = null)
                getNotesData()
            },
            title = "",
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = {
                state = state.copy(dialog = null)
            },
            message = res.getString(R.string.archived_notes_failed_to_load),
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        )
        state = state.copy(dialog = dialogState)
    }

    /**
     * Retry calls getChatList, which uses the stored cursor and timestamp rather than starting
     * over.
     */
    private fun onMatchesFailedToLoad() {
        val dialogState = AlertDialog(
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = {
                state = state.copy(dialog = null)
                getChatList()
            },
            title = "",
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = {
                state = state.copy(dialog = null)
            },
            message = res.getString(R.string.archived_matches_failed_to_load),
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        )
        state = state.copy(dialog = dialogState)
    }

    /**
     * Shown when both requests failed: Retry repeats the full load, and Cancel closes the screen,
     * but only while started.
     */
    private fun onFailedToLoad() {
        val dialogState = AlertDialog(
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = {
                state = state.copy(dialog = null)
                getListData()
            },
            title = "",
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = {
                state = state.copy(dialog = null)
                if (started)
                    view.finish()
            },
            message = res.getString(R.string.archive_list_failed_to_load),
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        )
        state = state.copy(dialog = dialogState)
    }

    /**
     * Only the OK button writes the viewed flag; dismissing leaves it unset, so the alert returns
     * on the next successful full load.
     */
    private fun onNewArchiveListAlertNeeded() {
        val dialogState = AlertDialog(
            positiveText = res.getString(R.string.ok),
            positiveCallback = {
                markArchiveListViewed()
                state = state.copy(dialog = null)
            },
            title = "",
            message = res.getString(R.string.archive_empty_list_message),
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        )
        state = state.copy(dialog = dialogState)
    }

    private fun onOpenNoteFailed() {
        val dialogState = AlertDialog(
            positiveText = res.getString(R.string.ok),
            positiveCallback = {
                state = state.copy(dialog = null)
            },
            title = "",
            message = res.getString(R.string.oh_no_error_occurred),
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        )
        state = state.copy(dialog = dialogState)
    }

    /**
     * The analytics event name depends on whether the unmatch came from a long press or a swipe;
     * the View is asked to unmatch only while started.
     */
    fun onConfirmUnmatch(userId: String, isLongPress: Boolean) {
        val dialogState = AlertDialog(
            title = res.getString(R.string.unmatch_confirm_title),
            message = res.getString(R.string.unmatch_confirm_desc),
            positiveText = res.getString(R.string.actions_unmatch),
            positiveCallback = {
                if (isLongPress) {
                    Analytics.track(
                        "chat_selected_unmatch_from_longpress",
                        AnalyticsTrackerSelector.FIREBASE
                    )
                } else {
                    Analytics.track(
                        "chat_selected_unmatch_from_swipe_action",
                        AnalyticsTrackerSelector.FIREBASE
                    )
                }
                if (started)
                    view.unmatch(userId)
            },
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = {
                state = state.copy(dialog = null)
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        )
        state = state.copy(dialog = dialogState)
    }

    /** Pins or unpins an archived match; once the backend takes it, its row at [position] shows the new state. */
    fun favoriteConversation(match: MatchProfile, position: Int, body: FavoriteMatchBody) {
        Single.fromCallable { repo.favoriteConversation(body) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
                if (response is Response.Success) {
                    // The copy differs from match only in isFavorite, taken from body.favorite.
                    val favored = match.copy(isFavorite = body.favorite)
                    // A match no longer in the list (reloaded meanwhile) is not replaced.
                    val index = sortedList.indexOf(match)
                    if (index != -1) sortedList[index] = favored
                    // The View is told even when the match was not found in sortedList, using the
                    // position the caller passed in; a failed response changes nothing.
                    view.handleFavoriteConversation(position, favored)
                }
            }
    }

    /**
     * Missing key reads as false, so the list counts as new until markArchiveListViewed has stored
     * true.
     */
    private fun isArchiveListNew(): Boolean {
        val prefName = "archive_list_viewed"
        return !pref.getBoolean(prefName, false)
    }

    private fun markArchiveListViewed() {
        val editor = pref.edit()
        editor.putBoolean("archive_list_viewed", true)
        // apply writes the flag in the background, without waiting for it to reach disk.
        editor.apply()
    }

    private fun showLoader() {
        // Uses android.view.View constants, because the name View inside this class refers to the
        // nested interface.
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    private fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }


    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    /**
     * Callbacks the screen implements; handleFavoriteConversation has an empty default body, so a
     * View may leave it out.
     */
    interface View {
        fun updateState(state: ArchivePresenter.State)
        fun handleGetListSuccess(data: List<ConnectionProfile>)
        fun handleEmptyList()
        fun unmatch(matchId: String)
        fun openNoteInMain(noteProfile: NoteProfile)
        fun finish()
        fun handleFavoriteConversation(position: Int, match: MatchProfile) {}
    }

    /**
     * The default loaderVisibility is VISIBLE, so a fresh state shows the loader until a load
     * calls hideLoader.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = android.view.View.VISIBLE
    )
}

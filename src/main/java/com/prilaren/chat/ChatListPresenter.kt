/*
 * Loads a user's active matches and new notes from the chat repository on the IO scheduler and
 * handles the results on the UI scheduler, keeping sorted lists for the chat screen and a State
 * object for dialogs and the archive-button indicator. The combined load fetches both lists in
 * parallel, rebuilds the lists from whatever succeeded, opens any pending chat named by
 * matchUserId and then tells the view the outcome. The lists, the pending id and the started flag
 * are shared mutable fields, and every call into the view is gated on started, which onStart and
 * onStop toggle. Favoriting sends the inverted flag to the repository and, on success, re-sorts
 * the active list in place.
 */
package com.prilaren.chat

import android.content.SharedPreferences

import com.prilaren.AlertDialog
import com.prilaren.Dialog
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.ConnectionProfile
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MatchesResponse
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.util.ResourceProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject
import javax.inject.Named

import kotlin.properties.Delegates

/**
 * The injected user id is passed to every repository call as a string.
 */
class ChatListPresenter @Inject constructor(
  private val view:         View,
  private val repo:         ChatRepository,
  private val res:          ResourceProvider,
  private val pref:         SharedPreferences,
  @Named("user_id") private val userId:      Long
) {

  /**
   * Every call the presenter makes into this interface happens only while started is true.
   */
  interface View {
    fun updateState(state: State)
    fun updateChatList()
    fun handleGetMatchesAndNotesSuccess()
    fun handleGetMatchesAndNotesFail()
    fun openMatchChat(match: MatchProfile)
  }

  /**
   * The visibility field holds an Android View visibility constant and defaults to GONE.
   */
  data class State(
    val dialog:                       Dialog? = null,
    val archiveButtonNewIndicatorVisibility: Int = android.view.View.GONE
  )

  /**
   * Each assignment fires this observer, even with an equal value; while stopped the value is
   * still kept, so onStart can push the latest state.
   */
  var state by Delegates.observable(State()) { _, _, state ->
    if (started) view.updateState(state)
  }
  /**
   * Results that arrive while stopped still update the lists, but the view is not told.
   */
  var started = false
  var activeMatchesList = ArrayList<MatchProfile>()
  /**
   * Reset to the full active list on every parse, so a filter typed earlier is dropped when data
   * reloads or a favorite changes.
   */
  var filteredActiveMatches: List<MatchProfile> = emptyList()
  /**
   * New matches and notes are mixed here as ConnectionProfile entries, ordered newest first by
   * sortByDate.
   */
  var newMatchesAndNotesList = ArrayList<ConnectionProfile>()

  /**
   * Id of a chat to open once data loads; it is compared with MatchProfile.id in the active list
   * and with connectionId in the new list.
   */
  var matchUserId: String? = null

  fun onStart() {
    started = true
    // Both branches send the state: the copy goes through the observer, the else branch pushes it
    // directly.
    if (isArchiveListButtonNew()) {
      state = state.copy(archiveButtonNewIndicatorVisibility = android.view.View.VISIBLE)
    } else {
      view.updateState(state)
    }
  }

  fun onStop() {
    started = false
  }

  fun getActiveMatchesNewMatchesAndNotes() {
    // zip waits until both fetches, each run on IO, have emitted, then handles the pair together
    // on the UI scheduler.
    Observable.zip(
      Observable.fromCallable { repo.getActiveMatches(userId.toString()) }
        .subscribeOn(AppSchedulers.IO),
      Observable.fromCallable { repo.getActiveNotes(userId.toString()) }
        .subscribeOn(AppSchedulers.IO),
      BiFunction { matchesResponse: Response<MatchesResponse>, notesResponse: Response<List<NoteProfile>> ->
        Pair(matchesResponse, notesResponse)
      }
    ).observeOn(AppSchedulers.UI)
      .subscribe { handleResponse(it.first, it.second) }
  }

  /**
   * Used by the notes-failure dialog's retry button; it reloads only notes.
   */
  fun getActiveNotes() {
    Single.fromCallable { repo.getActiveNotes(userId.toString()) }
      .subscribeOn(AppSchedulers.IO)
      .observeOn(AppSchedulers.UI)
      .subscribe { response: Response<List<NoteProfile>> ->
        if (response is Response.Success) {
          // Fetched notes are added to the current mixed list rather than replacing it.
          parseNewNotes(response.data)
          if (started) view.handleGetMatchesAndNotesSuccess()
        } else {
          handleGetNotesFail()
        }
      }
  }

  private fun handleResponse(
    matchesResponse: Response<MatchesResponse>,
    notesResponse:   Response<List<NoteProfile>>
  ) {
    if (matchesResponse is Response.Success && notesResponse is Response.Success) {
      parseActiveMatches(matchesResponse.data.matches)
      parseNewMatchesAndNotes(matchesResponse.data.newMatches, notesResponse.data)
      openMatchChat()
      if (started) view.handleGetMatchesAndNotesSuccess()

    } else if (matchesResponse is Response.Success) {
      parseActiveMatches(matchesResponse.data.matches)
      parseNewMatchesAndNotes(matchesResponse.data.newMatches, null)
      openMatchChat()
      if (started) view.handleGetMatchesAndNotesSuccess()
      handleGetNotesFail()

    } else if (notesResponse is Response.Success) {
      parseNewMatchesAndNotes(null, notesResponse.data)
      openMatchChat()
      if (started) { view.handleGetMatchesAndNotesSuccess() ; view.handleGetMatchesAndNotesFail() }
    } else {
      if (started)  view.handleGetMatchesAndNotesFail()
    }
  }

  // Favorites come first; each group is ordered newest first
  private fun parseActiveMatches(activeMatches: List<MatchProfile>) {
    // A fresh list is built because favoriteConversation passes activeMatchesList itself as the
    // input. Example: A (favorite, older), B (not favorite, newest), C (favorite, newer) gives C,
    // A, B.
    activeMatchesList = arrayListOf()
    val groups: Map<Boolean, List<MatchProfile>> = activeMatches.groupBy { it.isFavorite }
    groups[true]?.let { activeMatchesList.addAll(it.sortedByDescending { it.sortByDate }) }
    groups[false]?.let { activeMatchesList.addAll(it.sortedByDescending { it.sortByDate }) }
    // Both fields now refer to the same list object.
    filteredActiveMatches = activeMatchesList
  }

  /**
   * Either argument may be null and then adds nothing; the rest is rebuilt from scratch.
   */
  private fun parseNewMatchesAndNotes(newMatches: List<MatchProfile>?, newNotes: List<NoteProfile>?) {
    val array = arrayListOf<ConnectionProfile>()
    newMatches?.let { array.addAll(it) }
    newNotes?.let { array.addAll(it) }
    newMatchesAndNotesList = arrayListOf()
    newMatchesAndNotesList.addAll(array.sortedByDescending { it.sortByDate })
  }

  private fun parseNewNotes(newNotes: List<NoteProfile>?) {
    val array = arrayListOf<ConnectionProfile>()
    array.addAll(newMatchesAndNotesList)
    newNotes?.let { array.addAll(it) }
    newMatchesAndNotesList = arrayListOf()
    newMatchesAndNotesList.addAll(array.sortedByDescending { it.sortByDate })
  }

  private fun openMatchChat() {
    // singleOrNull yields null for zero or several hits; the id is cleared once found, even when
    // the view is stopped and nothing opens.
    matchUserId?.let { matchId: String ->
      val matchFromActiveMatches: MatchProfile? = activeMatchesList.singleOrNull { it.id == matchId }
      matchFromActiveMatches?.let {
        if (started) view.openMatchChat(it)
        matchUserId = null
      }
      val matchFromNewMatchesAndNotes: ConnectionProfile? = newMatchesAndNotesList.singleOrNull { (it is MatchProfile) && it.connectionId == matchId }
      matchFromNewMatchesAndNotes?.let {
        if (started) view.openMatchChat(it as MatchProfile)
        matchUserId = null
      }
    }

  }

  /**
   * Keeps the active matches whose first name holds [query], in any case; an empty query keeps all.
   */
  fun filterActiveMatches(query: String) {
    // A null first name never matches; query "an" keeps "Anna" and "Dan".
    filteredActiveMatches = if (query.isEmpty()) activeMatchesList
      else activeMatchesList.filter { it.firstName?.contains(query, ignoreCase = true) == true }
  }

  /** Favorites the match, or unfavorites it when it is a favorite already. */
  fun toggleFavorite(match: MatchProfile) {
    // The body carries the user id, match.matchId and the negation of the current flag.
    favoriteConversation(match, FavoriteMatchBody(userId.toString(), match.matchId, !match.isFavorite))
  }

  /**
   * On success an analytics event for the direction taken is tracked and the list updated; on
   * failure a dialog for that direction is shown.
   */
  fun favoriteConversation(match: MatchProfile, body: FavoriteMatchBody) {
    Single.fromCallable {
      repo.favoriteConversation(body)
    }
    .subscribeOn(AppSchedulers.IO)
    .observeOn(AppSchedulers.UI)
    .subscribe { response ->
      if (response is Response.Success) {
        if (body.favorite) {
          Analytics.track(
            "favorited_conversation_from_chat_list",
            mapOf("favorited" to "user $userId just favorited user ${match.id}")
          )
        } else {
          Analytics.track(
            "unfavorited_conversation",
            mapOf("unfavorited" to "user $userId just unfavorited user ${match.id}")
          )
        }

        // The match is found by equality, swapped for a copy with the new flag, then regrouped so
        // it moves between the favorite and non-favorite groups.
        val index = activeMatchesList.indexOf(match)
        val updatedMatch = match.copy(isFavorite = body.favorite)
        activeMatchesList.set(index, updatedMatch)
        parseActiveMatches(activeMatchesList)
        if (started) view.updateChatList()

      } else {
        if (body.favorite) handleFavoriteFailed()
        else handleUnfavoriteFailed()
      }
    }
  }

  private fun handleGetNotesFail() {
    // Retry clears the dialog before reloading notes; cancel and dismiss only clear it.
    state = state.copy(
      dialog = AlertDialog(
        title            = res.getString(R.string.notes_purchase_error_oops),
        message          = res.getString(R.string.new_notes_failed_to_load),
        positiveText    = res.getString(R.string.retry),   positiveCallback = { state = state.copy(dialog = null); getActiveNotes() },
        neutralText   = res.getString(R.string.cancel),  neutralCallback = { state = state.copy(dialog = null) },
        dismissCallback     = { state = state.copy(dialog = null) }
      )
    )
  }

  /**
   * A single OK button and dismissal both clear the dialog; the unfavorite variant differs only in
   * its message.
   */
  private fun handleFavoriteFailed() {
    state = state.copy(
      dialog = AlertDialog(
        title            = res.getString(R.string.notes_purchase_error_oops),
        message          = res.getString(R.string.favorite_conversation_failed),
        positiveText    = res.getString(R.string.ok), positiveCallback = { state = state.copy(dialog = null) },
        dismissCallback     = { state = state.copy(dialog = null) }
      )
    )
  }

  private fun handleUnfavoriteFailed() {
    state = state.copy(
      dialog = AlertDialog(
        title            = res.getString(R.string.notes_purchase_error_oops),
        message          = res.getString(R.string.unfavorite_conversation_failed),
        positiveText    = res.getString(R.string.ok), positiveCallback = { state = state.copy(dialog = null) },
        dismissCallback     = { state = state.copy(dialog = null) }
      )
    )
  }

  private fun isArchiveListButtonNew(): Boolean {
    // Missing key reads as false, so the indicator shows on first run until
    // markArchiveListButtonClicked stores true.
    val isClicked = pref.getBoolean(PREF_ARCHIVE_LIST_BUTTON_CLICKED, false)
    return !isClicked
  }

  fun markArchiveListButtonClicked() {
    pref.edit().let {
      it.putBoolean(PREF_ARCHIVE_LIST_BUTTON_CLICKED, true)
      // apply writes asynchronously; the indicator is hidden right away through the state
      // observer.
      it.apply()
    }
    state = state.copy(archiveButtonNewIndicatorVisibility = android.view.View.GONE)
  }

  companion object {
    private const val PREF_ARCHIVE_LIST_BUTTON_CLICKED = "archive_list_button_clicked"

    /**
     * The favorite flag in its numeric form.
     */
    const val IS_FAVORITE = 1
    const val IS_NOT_FAVORITE = 0
  }

}

/*
 * Loads a user's admirer notes (active and archived gold notes plus standard notes) from
 * repositories on the IO scheduler and publishes them to the UI. Each published list or flag is a
 * private mutableStateOf holder paired with a MutableLiveData that is re-posted with that same
 * holder on every update, so observers keep one state object whose value changes. getNotes fetches
 * active gold and standard notes together, picks the notes or likes header, and may start a
 * countdown that refetches notes when the next free reveal is due. The remove functions drop an
 * admirer from the repositories and then from the in-memory lists.
 */
package com.prilaren.seeWhoLikesMe

import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.api.repos.AdmirersRepository
import com.prilaren.user.UserRepository
import com.prilaren.composables.NotesAndLikesState
import com.prilaren.dataobjects.GoldNote
import com.prilaren.dataobjects.Note
import com.prilaren.dataobjects.ProNoteSource
import com.prilaren.dataobjects.StandardNotesResponse
import com.prilaren.di.Injection
import com.prilaren.hasFreeNoteReveal
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.runOnUiThreadUtil
import io.getstream.chat.android.client.ChatClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class AdmirersViewModel : ViewModel() {
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var admirersRepo: AdmirersRepository
    @Inject lateinit var userRepo: UserRepository

    /**
     * Read once in init from the "user__id" preference, falling back to empty; every repository
     * request uses it.
     */
    var userId = ""

    /**
     * Limits archived (INACTIVE) gold notes to one fetch per view model; it is set before the
     * request starts, so it stays true whatever the outcome.
     */
    var hasGotArchivedNotes = false

    private var freeRevealTimer: CountDownTimer? = null

    init {
        Injection.inject(this)

        // pref is lateinit, so Injection.inject must run first or this read throws.
        userId = pref.getString("user__id", "") ?: ""
    }

    override fun onCleared() {
        freeRevealTimer?.cancel()
        super.onCleared()
    }

    /**
     * zip waits for both repository calls and runs the combiner once when both have emitted; its
     * body is forced onto the UI thread before touching state or invoking the callbacks.
     */
    fun getNotes(onHideLoader: () -> Unit, setHeaderStatCompletion: (completion: NotesAndLikesState) -> Unit) {
        Observable.zip(
            Observable.fromCallable {
                // Always passes waitForAdmirersList = true, whereas getGoldNotes sets it only for
                // a non-INACTIVE source with a chat client.
                admirersRepo.getGoldNotes(
                    userId = userId,
                    status = ProNoteSource.ACTIVE,
                    fromCache = false
                )
            }.subscribeOn(AppSchedulers.IO),
            Observable.fromCallable { admirersRepo.getStandardNotes(userId) }.subscribeOn(AppSchedulers.IO),
            { notesResponse, standardResponse ->
                runOnUiThreadUtil {
                    // These stay null when a response is not Success, so the header check below
                    // treats a failed request the same as an empty one.
                    var goldNotes: List<GoldNote>? = null
                    var standardNotes: List<Note>? = null

                    if (notesResponse is Response.Success) {
                        goldNotes = notesResponse.data
                        addActiveGoldNotesList(notesResponse.data)
                    }

                    if (standardResponse is Response.Success) {
                        standardNotes = standardResponse.data.profiles
                        addNoteList(standardResponse.data.profiles)

                        // With no notes the coach-mark flag is left at its previous value rather
                        // than reset.
                        if (standardResponse.data.noteCount > 0) {
                            addFreeNoteRevealCoachMarkIsVisible(item = hasFreeNoteReveal(standardResponse.data.secondsUntilNextReveal == null, standardResponse.data.profiles))
                        }

                        Timber.d("archivedNotesBug.freeNoteReveal body ${standardResponse.data}")

                        // Only a positive countdown starts the timer; null or zero skip it.
                        standardResponse.data.secondsUntilNextReveal?.let { secondsUntilNextReveal ->
                            if (secondsUntilNextReveal > 0) {
                                setFreeRevealTimer(secondsUntilNextReveal= secondsUntilNextReveal)
                            }
                        }
                    }

                    // Example: gold call failed and standard returned two profiles gives NOTES;
                    // both empty or both failed gives LIKES.
                    if (goldNotes.isNotNullOrEmpty() || standardNotes.isNotNullOrEmpty()) {
                        setHeaderStatCompletion(NotesAndLikesState.NOTES)
                    } else  {
                        setHeaderStatCompletion(NotesAndLikesState.LIKES)
                    }

                    onHideLoader()
                }
            }
        ).observeOn(AppSchedulers.UI).subscribe()
    }

    /**
     * Ticks every 10 ms over the whole duration and splits the remaining milliseconds into parts.
     * Example: 3725 s is 3,725,000 ms, giving seconds 3725 % 60 = 5, minutes 62 % 60 = 2, hours 1,
     * shown as "1h 2m"; 125 s gives hours 0 and shows "2m 5s".
     */
    internal fun setFreeRevealTimer(secondsUntilNextReveal: Int) {
        freeRevealTimer?.cancel()
        freeRevealTimer = object: CountDownTimer(secondsUntilNextReveal.toLong() * 1000, 10) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished/1000) % 60
                val minutes = (millisUntilFinished / (1000*60) % 60)
                val hours = (millisUntilFinished / (1000*60*60))

                if (hours == 0.toLong()) {
                    addTicketTimerString(item = "${minutes}m ${seconds}s")
                } else {
                    addTicketTimerString(item = "${hours}h ${minutes}m")

                }
            }

            /**
             * After showing "0m" it refetches notes with no-op callbacks; if the new response
             * carries another positive countdown, a fresh timer starts.
             */
            override fun onFinish() {
                addTicketTimerString(item = "0m")
                getNotes(
                    onHideLoader = {

                    },
                    setHeaderStatCompletion = {

                    }
                )
            }

        }.start()
    }

    /**
     * ACTIVE is fetched on every call; INACTIVE only on the first call, later calls do nothing and
     * invoke neither callback.
     */
    fun getGoldNotes(
        client: ChatClient?,
        source: ProNoteSource,
        onFail: () -> Unit,
        onPrepareToLoadNewMatches: () -> Unit
    ) {
        if (source == ProNoteSource.ACTIVE || (source == ProNoteSource.INACTIVE && !hasGotArchivedNotes)) {

            if (source == ProNoteSource.INACTIVE) {
                hasGotArchivedNotes = true
            }

            // Runs on IO and delivers on UI; a non-Success response and a thrown error both end in
            // onFail, and only success reaches onPrepareToLoadNewMatches.
            Single.fromCallable {
                admirersRepo.getGoldNotes(
                    userId = userId,
                    status = source,
                    fromCache = !(source != ProNoteSource.INACTIVE && client != null)
                )
            }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                    { response ->
                        if (response is Response.Success) {
                            if (source == ProNoteSource.ACTIVE) {
                                addActiveGoldNotesList(response.data)
                            } else {
                                addInactiveGoldNotesList(response.data)
                            }

                            onPrepareToLoadNewMatches()
                        } else {
                            onFail()
                        }
                    },
                    { throwable ->
                        onFail()
                        Timber.e(throwable)
                    }
                )
        }
    }

    /**
     * Clears the admirer from both repositories first, then from the standard list and from both
     * gold lists since the sender may sit in either; removeCompletion runs synchronously
     * afterwards.
     */
    fun removeNote(admirerId: String, removeCompletion: () -> Unit) {
        userRepo.removeFromLikedMeList(admirerId)
        admirersRepo.removeActiveGoldNote(admirerId)

        removeNote(admirerId)
        removeGoldNote(id = admirerId, source = ProNoteSource.ACTIVE)
        removeGoldNote(id = admirerId, source = ProNoteSource.INACTIVE)
        removeCompletion()
    }

    /**
     * Matches on senderId and removes only the first match; a null id or no match leaves the list
     * and its LiveData untouched.
     */
    private fun removeGoldNote(id: String?, source: ProNoteSource) {
        var items = if (source == ProNoteSource.ACTIVE) activeGoldNotesItemImpl.value else inactiveGoldNotesItemImpl.value
        id?.let { id ->
            val item = items.find {
                it.senderId == id
            }

            item?.let { note ->
                val mutableList = items.toArrayList()
                mutableList.remove(note)
                items = mutableList

                if (source == ProNoteSource.ACTIVE) {
                    addActiveGoldNotesList(items)
                } else {
                    addInactiveGoldNotesList(items)
                }
            }
        }
    }

    /**
     * Standard notes match on Note.id rather than a sender id; like the gold variant, a null id or
     * no match publishes nothing.
     */
    fun removeNote(id: String?) {
        id?.let { id ->
            val item = notesItemImpl.value.find {
                it.id == id
            }
            item?.let { note ->

                val mutableList: ArrayList<Note> = notesItemImpl.value.toArrayList()
                mutableList.remove(note)
                val items = mutableList

                addNoteList(items)
            }
        }
    }

    /**
     * The Compose state changes immediately when set, while the LiveData is re-posted with the
     * same holder so observers on the main thread pick up the new value later.
     */
    private val activeGoldNotesItemImpl = mutableStateOf<List<GoldNote>>(emptyList())
    private val activeGoldNotesItem = MutableLiveData<MutableState<List<GoldNote>>>()
    val activeGoldNotes: LiveData<MutableState<List<GoldNote>>>
        get() = activeGoldNotesItem

    /**
     * postValue may coalesce rapid posts, but since every post carries the same holder, observers
     * still read the latest list.
     */
    fun addActiveGoldNotesList(goldNotes: List<GoldNote>) {
        activeGoldNotesItemImpl.value = goldNotes
        activeGoldNotesItem.postValue(activeGoldNotesItemImpl)
    }

    private val inactiveGoldNotesItemImpl = mutableStateOf<List<GoldNote>>(emptyList())
    private val inactiveGoldNotesItem = MutableLiveData<MutableState<List<GoldNote>>>()
    val inactiveGoldNotes: LiveData<MutableState<List<GoldNote>>>
        get() = inactiveGoldNotesItem

    internal fun addInactiveGoldNotesList(goldNotes: List<GoldNote>) {
        inactiveGoldNotesItemImpl.value = goldNotes
        inactiveGoldNotesItem.postValue(inactiveGoldNotesItemImpl)
    }

    private val notesItemImpl = mutableStateOf<List<Note>>(emptyList())
    private val notesItem = MutableLiveData<MutableState<List<Note>>>()
    val notes: LiveData<MutableState<List<Note>>>
        get() = notesItem

    internal fun addNoteList(item: List<Note>) {
        notesItemImpl.value = item
        notesItem.postValue(notesItemImpl)
    }

    /**
     * Empty until the countdown's first tick or finish writes a string.
     */
    private val freeRevealStringItemImpl = mutableStateOf("")
    private val freeRevealStringItem = MutableLiveData<MutableState<String>>()
    val freeRevealString: LiveData<MutableState<String>>
        get() = freeRevealStringItem

    fun addTicketTimerString(item: String) {
        freeRevealStringItemImpl.value = item
        freeRevealStringItem.postValue(freeRevealStringItemImpl)
    }

    /**
     * False until getNotes sees a positive noteCount and sets it.
     */
    private val freeNoteRevealCoachMarkIsVisibleItemImpl = mutableStateOf(false)
    private val freeNoteRevealCoachMarkIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    val freeNoteRevealCoachMarkIsVisible: LiveData<MutableState<Boolean>>
        get() = freeNoteRevealCoachMarkIsVisibleItem

    fun addFreeNoteRevealCoachMarkIsVisible(item: Boolean) {
        freeNoteRevealCoachMarkIsVisibleItemImpl.value = item
        freeNoteRevealCoachMarkIsVisibleItem.postValue(freeNoteRevealCoachMarkIsVisibleItemImpl)
    }
}

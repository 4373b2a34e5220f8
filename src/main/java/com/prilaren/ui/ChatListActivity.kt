/*
 * Shows the chat list screen: a row of new matches and notes above a searchable list of active
 * conversations, both read from the injected ChatListPresenter. The presenter reports back through
 * the View methods (updateState, handleGetMatchesAndNotesSuccess, handleGetMatchesAndNotesFail,
 * updateChatList), and each of them applies its changes inside runOnUiThread. onStart creates the
 * CompositeDisposable that the user subscription in onResume is added to, so the Android lifecycle
 * order of onStart before onResume is relied on. A chosen note is handed back to the caller as a
 * serialized NoteProfile with result code 10002 or 10009, and the screen then finishes. Typing in
 * the search box filters conversations through presenter.filterActiveMatches and, once typing has
 * paused for 3 seconds, tracks an analytics event.
 */
package com.prilaren.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SearchView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R
import com.prilaren.bindMatch
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.showSeeWhoLikesMeDisabledWhenSuspendedAlert
import com.prilaren.analytics.Analytics
import com.prilaren.chat.ChatActivity
import com.prilaren.chat.ChatListPresenter
import com.prilaren.chat.adapters.NewMatchAdapter
import com.prilaren.chat.archive.ArchiveActivity
import com.prilaren.chat.views.ConversationViewHolder
import com.prilaren.chat.views.ListViewHolder
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.User
import com.prilaren.models.LikedMeModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.otto.OttoBus
import com.prilaren.otto.events.SeeWhoLikesMeEntryPoint
import com.prilaren.otto.events.SeeWhoLikesMeEvent
import com.prilaren.premium.PremiumRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.ui.paywall.PaywallActivity
import com.prilaren.user.UserRepository

import dagger.android.AndroidInjection

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.TimerTask

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class ChatListActivity : Activity(), ChatListPresenter.View, NewMatchAdapter.Host {

    /**
     * Id of the signed-in user. It is the key for the user and premium lookups and is passed to
     * bindMatch as a string.
     */
    @Inject
    @field:Named("user_id")
    @JvmField
    var signedInUserId: Long = 0
    /**
     * Assigned by subscribeToUser on each onResume and removed in onPause. Because onPause only
     * follows onResume, it is set whenever onPause reads it.
     */
    private lateinit var getUserRx: Disposable
    @Inject
    lateinit var userRepo: UserRepository
    @Inject
    lateinit var premiumRepo: PremiumRepository
    /**
     * Recreated in every onStart and disposed in onStop. subscribeToUser adds to it with !!, so it
     * must exist before onResume runs.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Holds the last successful premium balance. It stays null until the first Success arrives and
     * keeps its old value on failures.
     */
    override var premiumBalanceModel: PremiumBalanceModel? = null
    private lateinit var likedMeModel: LikedMeModel
    /**
     * Set by makeCountAndListRequest. It is checked on each premium Success so the request is
     * started from the first one.
     */
    var seeWhoLikesMeRequestMade = false

    /**
     * Stays null until subscribeToUser gets a Success, so openSeeWhoLikesMe treats a user that is
     * not yet loaded as not suspended.
     */
    var signedInUser: User? = null

    /**
     * Task that tracks the search analytics event; searchTimer is the Timer running the most
     * recent one.
     */
    private var userSearchedTimerTask: TimerTask? = null
    private var searchTimer: java.util.Timer? = null

    /**
     * Holds no list of its own; count and items are read from presenter.filteredActiveMatches on
     * every call.
     */
    val conversationAdapter: ConversationAdapter = ConversationAdapter()
    /**
     * Lazy so the Activity is first used as Context and for SharedPreferences when onCreate
     * assigns it to the list, not during construction.
     */
    val newMatchesAdapter: NewMatchAdapter by lazy { NewMatchAdapter(this, this, PreferenceManager.getDefaultSharedPreferences(this)) }

    /**
     * Both receivers are unregistered in onPause when non-null.
     */
    var newMessageReceiver: BroadcastReceiver? = null
    var newMatchReceiver: BroadcastReceiver? = null

    @Inject
    lateinit var presenter: ChatListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before presenter is read below; otherwise the lateinit access throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_chat_list)

        // Null when the extra is absent; the presenter receives it as is.
        val matchUserId = intent.getStringExtra("match_user_id")
        presenter.matchUserId = matchUserId

        val backnav = findViewById<LinearLayout>(R.id.backnav)
        backnav.setOnClickListener {
            // The back arrow reports RESULT_CANCELED, so the caller receives no note result.
            this.setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // The "fast" flag records that the chat timer tutorial was acknowledged. Until it is set,
        // the dialog appears on every create.
        val tutorialPrefs = getSharedPreferences("tutorial", Context.MODE_PRIVATE)
        val fastTutorial = tutorialPrefs.getBoolean("fast", false)

        val conversationList = findViewById<RecyclerView>(R.id.conversationList)
        // With no item animator, the notifyDataSetChanged refreshes below redraw rows without
        // change animations.
        conversationList.itemAnimator = null
        conversationList.layoutManager?.supportsPredictiveItemAnimations()
        conversationList.adapter = conversationAdapter

        val newMatchList = findViewById<RecyclerView>(R.id.newMatchList)
        newMatchList.adapter = newMatchesAdapter

        // The dialog cannot be cancelled, so it only closes through the positive button, and that
        // button stores the flag.
        if (!fastTutorial) {
            val atd = AlertDialog.Builder(this)
            atd.setTitle(R.string.alert_title_chat_timer_tutorial)
            atd.setMessage(R.string.alert_message_chat_timer_tutorial)
                    .setCancelable(false)
                    .setPositiveButton(R.string.alert_button_chat_timer_tutorial) { di, i ->
                        val fastTutorialPrefs = tutorialPrefs.edit()
                        fastTutorialPrefs.putBoolean("fast", true)
                        fastTutorialPrefs.apply()
                    }

            atd.create().show()
        }

        // The status bar color needs API 21. The light status bar flag (dark icons) needs API 23,
        // so it is nested inside the first check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.chat_header_gray)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                val root = findViewById<RelativeLayout>(R.id.root)
                root.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        val searchView = findViewById<SearchView>(R.id.chat_search)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering is asynchronous. publishResults later updates the presenter's filtered
                // list on the main thread.
                conversationAdapter.filter.filter(newText)

                // Each change cancels the previous Timer and schedules a new one, so the event
                // fires only after 3 seconds without typing. Example: typing "a" and then "ab" one
                // second later cancels the first timer, and the event fires 3 s after "ab".
                if (searchTimer !== null) {
                    searchTimer!!.cancel()
                    scheduleUserSearchedTimer()
                } else {
                    scheduleUserSearchedTimer()
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                conversationAdapter.filter.filter(query)
                return false
            }
        })

        val archiveBtn = findViewById<ImageView>(R.id.archive_btn)
        // Opens the archive with request code 700; onActivityResult handles its result.
        archiveBtn.setOnClickListener {
            presenter.markArchiveListButtonClicked()
            val intent = Intent(this, ArchiveActivity::class.java)
            // 700: request code for the archive screen
            startActivityForResult(intent, 700)
        }
    }

    /**
     * Acts only on the archive result with code 10002 that carries a NoteProfile. An extra of
     * another type returns through ?: return. The note is then passed on to this screen's caller
     * with code 10002.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10002: a note was opened from the archive
        if (requestCode == 700 && resultCode == 10002) {
            if (data != null && data.hasExtra("note_profile")) {
                loadNewNoteInMain(data.getSerializableExtra("note_profile") as? NoteProfile ?: return, true)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Subscribes to the premium balance on the io scheduler and delivers it on the main thread,
     * where the premium fields are written.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()

        disposables = CompositeDisposable()

        val premiumBalanceDisposable = premiumRepo.getForUser(signedInUserId.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Response<PremiumBalanceModel>> {
                    override fun accept(response: Response<PremiumBalanceModel>) {
                        // Non-Success responses are ignored.
                        if (response is Response.Success<PremiumBalanceModel>) {
                            premiumBalanceModel = response.data as PremiumBalanceModel

                            // Only Successes before the flag is set start the request; later
                            // emissions just refresh premiumBalanceModel.
                            if(!seeWhoLikesMeRequestMade) {
                                makeCountAndListRequest()
                            }
                        }
                    }
                })

        disposables!!.add(premiumBalanceDisposable)
    }

    override fun onStop() {
        super.onStop()
        // Disposing cancels the premium and user subscriptions. A disposed CompositeDisposable
        // cannot take new items, which is why onStart builds a fresh one.
        disposables!!.dispose()
        presenter.onStop()
    }

    /**
     * Shows the spinner and asks the presenter for matches and notes.
     * handleGetMatchesAndNotesSuccess or handleGetMatchesAndNotesFail hides the spinner again.
     */
    override fun onResume() {
        super.onResume()

        Analytics.track("chat_list_opened")

        OttoBus.getInstance().register(this)

        subscribeToUser()
        findViewById<LinearLayout>(R.id.loadingSpinnerLayout).visibility = View.VISIBLE
        presenter.getActiveMatchesNewMatchesAndNotes()
    }

    override fun onPause() {
        super.onPause()
        // CompositeDisposable.remove also disposes the removed subscription, so user updates stop
        // while paused, and onResume subscribes again.
        if (disposables != null) {
            disposables!!.remove(getUserRx)
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is logged instead of crashing.
        try {
            if (newMessageReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(newMessageReceiver!!)
            }
            if (newMatchReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(newMatchReceiver!!)
            }
        } catch (ex: IllegalArgumentException) {
            Timber.e(ex)
        }
    }

    override fun onDestroy() {
        // Cancels any pending search timer so the analytics task does not run after the screen is
        // gone.
        searchTimer?.cancel()
        super.onDestroy()
        OttoBus.getInstance().unregister(this)
    }

    /**
     * Shows either the new-message text or the chat icon in the header, never both.
     */
    private fun switchOutHeader(hasNewMatches: Boolean) {
        if (hasNewMatches) {
            findViewById<AppCompatTextView>(R.id.chat_header_newmessage).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.chat_header_chat_icon).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.chat_header_newmessage).visibility = View.GONE
            findViewById<ImageView>(R.id.chat_header_chat_icon).visibility = View.VISIBLE
        }
    }

    /**
     * The conversations header gets height 0 instead of GONE; prepScreenForNewMatches restores
     * WRAP_CONTENT.
     */
    private fun prepScreenForNoNewMatches() {
        switchOutHeader(false)
        findViewById<View>(R.id.divider).visibility = View.GONE

        var params = findViewById<AppCompatTextView>(R.id.conversations_header).layoutParams
        params.height = 0
        findViewById<AppCompatTextView>(R.id.conversations_header).layoutParams = params
    }

    private fun prepScreenForNewMatches() {
        switchOutHeader(true)
        findViewById<View>(R.id.divider).visibility = View.VISIBLE

        var params = findViewById<AppCompatTextView>(R.id.conversations_header).layoutParams
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        findViewById<AppCompatTextView>(R.id.conversations_header).layoutParams = params
    }

    /**
     * The empty-state layout and the search box are toggled together, so the search box is hidden
     * when there is nothing to search.
     */
    private fun showNoMessagesLayout() {
        findViewById<View>(R.id.no_messages).visibility = View.VISIBLE
        findViewById<View>(R.id.no_messages_white_margin).visibility = View.VISIBLE
        hideSearch()
    }

    private fun hideNoMessagesLayout() {
        findViewById<View>(R.id.no_messages).visibility = View.GONE
        findViewById<View>(R.id.no_messages_white_margin).visibility = View.GONE
        showSearch()
    }

    private fun hideSearch() {
        findViewById<SearchView>(R.id.chat_search).visibility = View.GONE
    }

    private fun showSearch() {
        findViewById<SearchView>(R.id.chat_search).visibility = View.VISIBLE
    }

    /**
     * Keeps signedInUser current for the suspension check. The disposables!! call needs the
     * composite created in onStart.
     */
    private fun subscribeToUser() {
        getUserRx = userRepo.getUserRx(signedInUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response is Response.Success) signedInUser = response.data
                }

        disposables!!.add(getUserRx)
    }

    /**
     * Only marks the request as made, on the main thread.
     */
    private fun makeCountAndListRequest() {
        GlobalScope.launch(Dispatchers.Main) {
            seeWhoLikesMeRequestMade = true
        }
    }

    /**
     * A suspended account gets an alert. Any other user posts the event with the CHAT entry point,
     * and this screen finishes.
     */
    override fun openSeeWhoLikesMe() {
        if(signedInUser?.acctStatus == "suspended") {
            showSeeWhoLikesMeDisabledWhenSuspendedAlert(this@ChatListActivity, resources)
        } else {
            OttoBus.getInstance().post(SeeWhoLikesMeEvent(SeeWhoLikesMeEntryPoint.CHAT))
            finish()
        }
    }

    private fun showAlertDialog(dialog: com.prilaren.AlertDialog) {
        val alertDialogBuilder = getAlertDialogBuilder(this, dialog)

        // Skips showing a dialog on an Activity that is already finishing.
        if (!isFinishing) {
            alertDialogBuilder.show()
        }
    }

    /**
     * Adapter for active conversations. Its filter does not compute results itself but hands the
     * query to the presenter, which owns the filtered list.
     */
    inner class ConversationAdapter : RecyclerView.Adapter<ListViewHolder>(), Filterable {

        override fun getItemCount(): Int {
            return this@ChatListActivity.presenter.filteredActiveMatches.size
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Runs on the Filter's worker thread. The presenter keeps the filtered list
                 * itself, so the returned FilterResults stay empty.
                 */
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    return FilterResults()
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    // A null constraint is passed on as "".
                    presenter.filterActiveMatches(constraint?.toString() ?: "")
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            // Inflates into the conversation RecyclerView for layout params only (attachToRoot
            // false); RecyclerView attaches the row itself.
            val v = LayoutInflater.from(this@ChatListActivity).inflate(R.layout.item_match_conversation, findViewById<RecyclerView>(R.id.conversationList), false)
            return ConversationViewHolder(v)
        }

        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            if (holder !is ConversationViewHolder) {
                return
            }

            // The filtered list can be shorter
            // than the position RecyclerView asks for. Such positions are logged and skipped
            // instead of throwing IndexOutOfBoundsException.
            if (position > presenter.filteredActiveMatches.size - 1) {
                Timber.e("ConversationAdapter.onBindViewHolder: position would have caused an IndexOutOfBoundsException")
                return
            }

            var match = presenter.filteredActiveMatches.get(position)

            // A null entry is logged and leaves the row as it was.
            if(match == null) {
                Timber.e("ConversationAdapter.onBindViewHolder: match is null")
                return
            }

            Timber.d("Bind Conversation: ${match.firstName ?: ""}  ${match.id}")

            if (match.isFavorite) {
                holder.favorite.setImageResource(R.drawable.star_filled)
            } else {
                holder.favorite.setImageResource(R.drawable.star_empty)
            }

            // The listener is replaced on every bind, so a recycled row toggles the match it
            // currently shows.
            holder.favorite.setOnClickListener {
                presenter.toggleFavorite(match)
            }

            // bindMatch fills in the rest of the row.
            bindMatch(this@ChatListActivity, match, holder, signedInUserId.toString())
        }
    }

    /**
     * Runs on the UI thread because the presenter may call it from another thread. A dialog is
     * shown only when it is a com.prilaren.AlertDialog, and the indicator takes the state's value
     * as a View visibility constant.
     */
    override fun updateState(state: ChatListPresenter.State) {
        runOnUiThread(object : Runnable {
            override fun run() {
                if(state.dialog is com.prilaren.AlertDialog) {
                    this@ChatListActivity.showAlertDialog(state.dialog as com.prilaren.AlertDialog)
                }

                this@ChatListActivity.findViewById<View>(R.id.archive_button_new_indicator).visibility = state.archiveButtonNewIndicatorVisibility
            }
        })
    }

    /**
     * Example: if the only new-match item is the see-who-likes-me entry (count 1, seeWhoLikedMe
     * non-null), the header shows the chat icon but the divider stays. A count of 0 collapses the
     * section, and any other count shows it. The empty-conversation layout depends only on the
     * conversation count.
     */
    override fun handleGetMatchesAndNotesSuccess() {
        runOnUiThread(object : Runnable {
            override fun run() {
                newMatchesAdapter.list = presenter.newMatchesAndNotesList

                this@ChatListActivity.findViewById<LinearLayout>(R.id.loadingSpinnerLayout).visibility = View.GONE
                conversationAdapter.notifyDataSetChanged()
                newMatchesAdapter.notifyDataSetChanged()

                if (newMatchesAdapter.itemCount == 1 && newMatchesAdapter.seeWhoLikedMe != null) {
                    switchOutHeader(false)
                    findViewById<View>(R.id.divider).visibility = View.VISIBLE
                } else if (newMatchesAdapter.itemCount == 0) {
                    prepScreenForNoNewMatches()
                } else {
                    prepScreenForNewMatches()
                }

                if (conversationAdapter.itemCount == 0) {
                    showNoMessagesLayout()
                } else {
                    hideNoMessagesLayout()
                }
            }
        })
    }

    /**
     * The load error replaces the empty state only when no conversations are shown; a list that is
     * already filled stays visible.
     */
    override fun handleGetMatchesAndNotesFail() {
        runOnUiThread(object : Runnable {
            override fun run() {
                this@ChatListActivity.findViewById<LinearLayout>(R.id.loadingSpinnerLayout).visibility = View.GONE
                if (conversationAdapter.itemCount == 0) {
                    hideNoMessagesLayout()
                    findViewById<AppCompatTextView>(R.id.failedToLoad).visibility = View.VISIBLE
                    hideSearch()
                }
            }
        })
    }

    /**
     * The caller reads the NoteProfile under "note_profile". Code 10002 marks a note opened from
     * the archive, and the default false gives 10009.
     */
    fun loadNewNoteInMain(noteProfile: NoteProfile, noteOpenedFromArchive: Boolean = false) {
        val bundle = Bundle()
        bundle.putSerializable("note_profile", noteProfile)
        val intent = Intent()
        intent.putExtras(bundle)
        // 10002: note opened from the archive, 10009: new note
        if (noteOpenedFromArchive) {
            setResult(10002, intent)
        } else {
            setResult(10009, intent)
        }
        finish()
    }

    // NewMatchAdapter.Host: a new match opens its conversation, a note goes back to the caller, and the
    // see-who-likes-me entry opens the paywall for someone without premium.
    override fun openNewMatchChat(match: MatchProfile, isNewMatch: Boolean) = openMatchChat(match)

    /**
     * Notes from the new-match row always use result code 10009.
     */
    override fun openNoteInMain(noteProfile: NoteProfile) = loadNewNoteInMain(noteProfile)

    /**
     * Opens the paywall on its see-who-likes-me side and marks the chat entry point.
     */
    override fun openPaywall() {
        startActivity(Intent(this, PaywallActivity::class.java)
            .putExtra("starting_side", getString(R.string.see_who_likes_me))
            .putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.chat_see_who_likes_me as java.io.Serializable))
    }

    /**
     * Wrapped in runOnUiThread so it can be called from any thread. ChatActivity receives the
     * match as the serialized "EXTRA_MATCH".
     */
    override fun openMatchChat(match: MatchProfile) {
        runOnUiThread(object : Runnable {
            override fun run() {
                val intent = Intent(this@ChatListActivity, ChatActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("EXTRA_MATCH", match)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
    }

    /**
     * Each call creates a new Timer. The task cancels its own timer after tracking, so the timer's
     * thread ends once the event is sent.
     */
    private fun scheduleUserSearchedTimer() {
        val timer = java.util.Timer()
        userSearchedTimerTask = null
        userSearchedTimerTask = object : TimerTask() {
            override fun run() {
                Analytics.track("chat_list_searched")
                timer.cancel()
            }
        }

        timer.schedule(userSearchedTimerTask, 3000L)
        searchTimer = timer
    }

    /**
     * Reapplies the current query so the filtered list reflects the presenter's new data; an empty
     * query skips filtering. Filtering is asynchronous, so this notify may come first, and
     * publishResults notifies again once the filter finishes.
     */
    override fun updateChatList() {
        val searchQuery = findViewById<SearchView>(R.id.chat_search).query
        if (searchQuery.length > 0) {
            conversationAdapter.filter.filter(findViewById<SearchView>(R.id.chat_search).query)
        }
        conversationAdapter.notifyDataSetChanged()
    }
}

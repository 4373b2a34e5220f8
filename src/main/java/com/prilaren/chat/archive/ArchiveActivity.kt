/*
 * Shows archived connections in a list that the injected adapter renders and filters, with a
 * search box that narrows the list as the user types. The injected presenter drives data and
 * state. onStart and onStop pass the lifecycle on, and onResume asks the presenter for the list.
 * The presenter answers through the View callbacks, which switch between the list and the empty
 * view, refresh single rows, and show dialogs or the loader. Row and presenter actions either open
 * another screen or hand a note back to the caller as the result.
 */
package com.prilaren.chat.archive

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.prilaren.AlertDialog
import com.prilaren.R
import com.prilaren.activity.UnMatchActivity
import com.prilaren.analytics.Analytics
import com.prilaren.chat.ChatActivity
import com.prilaren.databinding.ActivityArchiveBinding
import com.prilaren.dataobjects.ConnectionProfile
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import dagger.android.AndroidInjection
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class ArchiveActivity : AppCompatActivity(),
    ArchivePresenter.View,
    ArchiveListAdapter.Activity {

    @Inject
    lateinit var presenter: ArchivePresenter
    @Inject
    lateinit var adapter: ArchiveListAdapter
    lateinit var binding: ActivityArchiveBinding
    /**
     * Pending analytics task and the timer running it; both stay null until the search text first
     * changes.
     */
    private var userSearchedTimerTask: TimerTask? = null
    private var searchTimer: Timer? = null

    /**
     * Marks the result as cancelled so the caller can tell a plain back press from the note
     * hand-off in openNoteInMain.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before anything touches presenter or adapter, which stay
        // uninitialised until then.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_archive)

        // With no item animator, row updates such as notifyItemChanged apply without animation.
        binding.archiveList.itemAnimator = null
        val layoutManager = binding.archiveList.layoutManager
        layoutManager?.supportsPredictiveItemAnimations()
        binding.archiveList.adapter = adapter
        setupClickListeners()

        binding.archiveSearch.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter.filter.filter(query)
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            // Each keystroke filters at once while the analytics timer restarts: typing a, b, c
            // within three seconds cancels two timers and tracks one search, three seconds after
            // the c.
            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter.filter(newText)
                if (searchTimer != null) {
                    searchTimer!!.cancel()
                    scheduleUserSearchedTimer()
                } else {
                    scheduleUserSearchedTimer()
                }
                return false
            }
        })
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        // Stops a pending search event from firing after the screen is destroyed and ends the
        // timer's thread.
        searchTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, so changes made in the report or chat screens
        // show up.
        presenter.getListData()
    }

    fun setupClickListeners() {
        binding.backnav.setOnClickListener { onBackPressed() }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this@ArchiveActivity, dialog)
        // The dialog is skipped once the activity is finishing.
        if (!isFinishing) builder.show()
    }

    // Tracks a search only once the user has stopped typing for three seconds
    private fun scheduleUserSearchedTimer() {
        userSearchedTimerTask = null
        userSearchedTimerTask = object : TimerTask() {
            override fun run() {
                Analytics.track("archive_list_searched")
            }
        }
        // A cancelled java.util.Timer cannot schedule again, so each restart builds a new one; the
        // task runs on the timer's own thread.
        searchTimer = Timer()
        searchTimer!!.schedule(userSearchedTimerTask, 3000L)
    }

    /***************************************************************************************
     * These are handling any commands we got from the presenter to update the UI           *
     *                                                                                      *
     ***************************************************************************************/

    override fun handleFavoriteConversation(position: Int, match: MatchProfile) {
        // Presenter callbacks may arrive off the main thread, so view changes here go through
        // runOnUiThread; only the row at the position passed to favoriteConversation is refreshed.
        runOnUiThread {
            adapter.notifyItemChanged(position)
        }
    }

    override fun handleGetListSuccess(list: List<ConnectionProfile>) {
        // Shows the search box and the list and hides the empty view; handleEmptyList does the
        // reverse.
        runOnUiThread {
            adapter.list = list
            binding.archiveSearch.visibility = View.VISIBLE
            binding.archiveList.visibility = View.VISIBLE
            binding.noMessagesOrNotes.visibility = View.GONE
        }
    }

    override fun handleEmptyList() {
        runOnUiThread {
            binding.archiveSearch.visibility = View.GONE
            binding.archiveList.visibility = View.GONE
            binding.noMessagesOrNotes.visibility = View.VISIBLE
        }
    }

    override fun updateState(state: ArchivePresenter.State) {
        runOnUiThread {
            // Only an AlertDialog is shown and any other dialog value is ignored, while the loader
            // visibility is applied on every update.
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
            binding.loadingSpinnerLayout.visibility = state.loaderVisibility
        }
    }

    override fun openNoteInMain(noteProfile: NoteProfile) {
        val bundle = Bundle()
        // The caller reads the note from the "note_profile" extra when the result code is 10002.
        bundle.putSerializable("note_profile", noteProfile)
        val returnIntent = Intent()
        returnIntent.putExtras(bundle)
        setResult(10002, returnIntent)
        finish()
    }

    /**
     * Builds the request from the presenter's user id, the match id and the new flag, and passes
     * position on so the presenter can refresh that one row via handleFavoriteConversation.
     */
    fun favoriteConversation(match: MatchProfile, position: Int, favorite: Boolean) {
        val userId = presenter.userId.toString()
        val matchId = match.matchId
        val favoriteBody = FavoriteMatchBody(userId, matchId, favorite)
        presenter.favoriteConversation(match, position, favoriteBody)
    }

    // The row's report and delete actions (and the presenter's confirmed unmatch) open the report screen;
    // a match's row opens its conversation.
    override fun report(id: String) = UnMatchActivity.start(this, id, false, true)

    /**
     * Opens the same screen as report, with the first flag true instead of false.
     */
    override fun unmatch(id: String) = UnMatchActivity.start(this, id, true, true)

    override fun openIndividualConversation(match: MatchProfile) {
        // The match travels as the "EXTRA_MATCH" extra; unlike openNoteInMain, this screen stays
        // open underneath.
        startActivity(Intent(this, ChatActivity::class.java).putExtra("EXTRA_MATCH", match))
    }
}

package com.prilaren.home

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.R
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.ConnectionModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.otto.events.DoubleTakeEvent
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import javax.inject.Inject
import timber.log.Timber

class HomeFragment : Fragment(),
    SwipeFragment.InteractionListener,
    AboutUserFragment.InteractionListener,
    AdView,
    HomePresenter.View,
    FilterSuggestionListAdapter.Activity,
    SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor,
    CommentModalInteractor,
    RemindersInteractor,
    CoachMarkPermissionInteractor {

    @Inject
    lateinit var presenter: HomePresenter

    /**
     * Index 0 is the next profile in the stack.
     */
    private lateinit var queuedMatches: ArrayList<PotentialMatch>

    private var binding: FragmentHomeBinding? = null

    private var premiumModel: PremiumBalanceModel? = null

    override fun suggestUpdate() {
        context?.let { content ->
            val builder =
                AlertDialog.Builder(content, R.style.MyDialogTheme)
            builder.setTitle(getString(R.string.update_required_title))
            val self = this
            builder.setPositiveButton(getString(R.string.update_now)) { dialog, _ ->
                self.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${self.activity?.packageName}")
                    ))
                dialog.dismiss()
            }
            builder.setNegativeButton(getString(R.string.actions_cancel)) { _, _ ->
                // do nothing
            }
            builder.setCancelable(true)

            activity?.let {
                // The dialog is shown only while the fragment is attached and the activity is not
                // finishing, since showing a dialog for a finishing activity can fail.
                if (!it.isFinishing && isAdded) {
                        builder.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    override fun disableUndoButton(enableSeeWhoLikesMe: Boolean) {
        if (isAdded) {
            // The change is posted to the UI thread because the view is touched here. It has an
            // effect only when enableSeeWhoLikesMe is false.
            activity?.runOnUiThread {
                // only applies in swipe mode
                if (!enableSeeWhoLikesMe) {
                    binding?.btnDoubleTake?.alpha = 0.5F
                    binding?.btnDoubleTake?.isEnabled = false
                }
            }
        }
    }

    override fun enableUndoButton(enableSeeWhoLikesMe: Boolean) {
        if (isAdded) {
            activity?.let {
                // Unlike disableUndoButton, this also requires the activity to be running.
                if (it.isRunning()) {
                    activity?.runOnUiThread {
                        // only applies in swipe mode
                        if (!enableSeeWhoLikesMe) {
                            binding?.btnDoubleTake?.alpha = 1F
                            binding?.btnDoubleTake?.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the double take state.
     * When [shouldUpdateQueuedMatches] is set, the double-taken matches are
     * also removed from the queue so they are not shown again.
     */
    fun resetDoubleTake(shouldUpdateQueuedMatches: Boolean = false) {
        if (shouldUpdateQueuedMatches) {
            // This must run before doubleTakesArray is cleared below, or nothing would be removed
            // from the queue. queuedMatches is lateinit, so calling with true before it is
            // assigned throws.
            queuedMatches.removeAll(doubleTakesArray)
            homeViewModel.setPotentialMatches(queuedMatches)
        }
        presenter.setLastMatch(null)
        presenter.setLastSwipeMatchUserId(null)
        presenter.clearConnectionMap()
        doubleTakesArray.clear()
    }

    /**
     * These are the matches brought back since the last resetDoubleTake.
     */
    private var doubleTakesArray: ArrayList<PotentialMatch> = arrayListOf()

    private var swipeFragment: SwipeFragment? = null


    private var doubleTakeBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Adds the match to the You Liked list,
     * or to the cache if the grid isn't loaded yet.
     */

    private fun addYouLikedPotentialMatch(potentialMatch: PotentialMatch,
                                          comment: Comment?,
    ) {
        if (isAdded) {
            activity?.let {
                if (it.isRunning()) {
                    // A null grid state means the You Liked grid is not loaded yet, so the match
                    // goes to the presenter's cache instead.
                    if (youLikedViewModel.gridState.value == null) {
                        presenter.addToYouLikedCache(potentialMatch)
                    } else {
                        // This works on a copy of the list. If there is no list yet, nothing is
                        // added.
                        val list = youLikedViewModel.swlmList.value?.value?.toArrayList()
                        if (list != null) {
                            val item = list.firstOrNull { item ->
                                item is FullAdmirerItem && item.admirer?.id == potentialMatch.id
                            } as? FullAdmirerItem
                            val commentCache: List<Comment>

                            if (item != null) {
                                // If they're already in list make sure comment is set
                                val admirer = item.admirer
                                val itemComment = admirer?.comments?.firstOrNull()
                                // An existing entry is replaced only when a non-null comment
                                // differs from its first stored comment. It is rebuilt at the same
                                // index so the grid order is kept. Otherwise the list and state
                                // are left as they are.
                                if (comment != null && comment != itemComment) {
                                    val index = list.indexOf(item)
                                    list.remove(item)

                                    list.add(index, FullAdmirerItem(admirer = potentialMatch))

                                    // add to list
                                    youLikedViewModel.addList(list)

                                    // The cache keeps one comment per commenteeId: any older one
                                    // is removed and the new one appended. If the cache has no
                                    // value, only the list is put into the state.
                                    commentCache = youLikedViewModel.commentsHashMap.value?.value
                                        ?.toArrayList()
                                        ?.let { cache ->
                                            cache.firstOrNull { it.commenteeId == comment.commenteeId }
                                                ?.let { old ->
                                                    cache.remove(old)
                                                }
                                            cache.add(comment)
                                            youLikedViewModel.addCommentHashMap(cache)
                                            cache
                                        } ?: emptyList()


                                    val currentState = youLikedViewModel.gridState.value?.value
                                    val newState = if (commentCache.isNotEmpty()) {
                                        currentState?.copy(comments = commentCache)?.let{
                                            it.copy(swlmList = list)
                                        }
                                    } else {
                                        currentState?.copy(swlmList = list)
                                    }
                                    if (newState != null) {
                                        youLikedViewModel.addState(newState)
                                    }
                                }
                            } else {
                                // newly added
                                list.add(0, FullAdmirerItem(admirer = potentialMatch))
                                // The new match was inserted at index 0, so the most recent like
                                // comes first.
                                youLikedViewModel.addList(list)
                                val newComments = comment?.let{ newComment ->
                                    youLikedViewModel.commentsHashMap.value?.value
                                        ?.toArrayList()?.let { cache ->
                                            cache.firstOrNull { it.commenteeId == newComment.commenteeId }
                                                ?.let { old ->
                                                    cache.remove(old)
                                                }
                                            cache.add(newComment)
                                            youLikedViewModel.addCommentHashMap(cache)
                                            cache
                                        } ?: emptyList()
                                } ?: emptyList()

                                val currentState = youLikedViewModel.gridState.value?.value
                                val stateWithComments = if (newComments.isNotEmpty()) {
                                    currentState?.copy(comments = newComments)
                                } else {
                                    currentState
                                }
                                // A size of 1 means the new match is the only entry. The
                                // explanation item is added after it.
                                if (list.size == 1) {
                                    list.add(ExplanationItem(
                                        showingMostRecentExplanationItem = TitleSubtitleItem(
                                            isShowingMostRecent = true,
                                            titleResId = R.string.you_liked_showing_most_recent,
                                            subtitleResId = R.string.you_liked_want_to_see_more
                                        )
                                    ))
                                }
                                // The list now holds at least one match, so the out-of-profiles
                                // state is turned off.
                                val newState = stateWithComments?.copy(swlmList = list, outOfProfiles = false)

                                if (newState != null) {
                                    youLikedViewModel.addState(newState)
                                }
                                youLikedViewModel.addOutOfProfilesIsVisible(false)
                            }

                        }
                    }
                }
            }
        }
    }

    private fun removeYouLikedPotentialMatch(potentialMatch: PotentialMatch) {
        // This mirrors addYouLikedPotentialMatch: before the grid loads, the removal goes to the
        // presenter's cache.
        if (youLikedViewModel.gridState.value == null) {
            presenter.removeFromYouLikedCache(potentialMatch)
        } else {
            val list = youLikedViewModel.swlmList.value?.value?.toArrayList()

            if (list != null) {
                val item = list.firstOrNull { item ->
                    item is FullAdmirerItem && item.admirer?.id == potentialMatch.id
                }
                if (item != null) {
                    list.remove(item)
                    youLikedViewModel.addList(list)
                    youLikedViewModel.gridState.value?.value?.let {
                        // Removing the last match switches the grid to its out-of-profiles state.
                        // If the match is not in the list, nothing changes.
                        val newState = it.copy(swlmList = list, outOfProfiles = list.isEmpty())
                        youLikedViewModel.addState(newState)
                    }
                    if (list.isEmpty()) {
                        youLikedViewModel.addOutOfProfilesIsVisible(true)
                    }
                }
            }
        }
    }


    /**
     * Brings the last match back to the top of the swipe stack.
     */
    private fun onDoubleTakeEvent(event: DoubleTakeEvent) {
        // Only a SUCCESS event acts, and only while a last match is held. Otherwise nothing
        // changes.
        if (event.result == DoubleTakeEvent.STATUS.SUCCESS && hasLastMatch()) {
            removeNoteProfile()
            removeSharedProfile()
            presenter.getLastMatch()?.let{ _last->
                val connectionModel = ((presenter.getConnectionMap() as Map<*, *>)[_last.id] as ConnectionModel?)
                val liked = connectionModel?.liked ?: false
                // The restored match goes to index 0 of both the swipe stack and queuedMatches, so
                // both keep the same order. It is also recorded in doubleTakesArray so
                // resetDoubleTake(true) can take it out of the queue again.
                swipeFragment?.addAt(presenter.getProfileSwipeItem(_last, liked), 0)
                doubleTakesArray.add(_last)
                queuedMatches.add(0, _last)
                homeViewModel.setPotentialMatches(queuedMatches)

                // The restored match is now the head of the queue, so its details are fetched
                // next.
                startNextProfileDetailFetch(queuedMatches[0])

                hideNormalOutOfProfiles()

                // This logs before the last match is cleared on the next line.
                if (hasLastMatch()) {
                    Timber.i("%s, user id %s, was just brought back", _last.firstName, _last.id)
                }
                // With the last match cleared, the next double take has to fetch the last swipe
                // again through the presenter.
                presenter.setLastMatch(null)
                // No analytics event is sent while premiumModel is still null.
                premiumModel?.let {
                    if (it.enabled == true) {
                        Analytics.track("premium_double_take_digested")
                    } else {
                        Analytics.track("ad_double_take_digested")
                    }
                }
                presenter.setGettingLastSwipe(false)
                // The new-dot indicator is hidden only on the first double take after the undo
                // button is new.
                if (presenter.isUndoButtonNew()) {
                    presenter.markUndoButtonClicked()
                    binding?.undoButtonNewIndicator?.newDot?.visibility = View.GONE
                }
            }
        }
    }

    override fun closeDoubleTakePanel() {
        doubleTakeBottomSheetBehavior?.close()
    }

    private fun openDoubleTakePanel() {
        binding?.doubleTakeContainer?.visibility = View.VISIBLE
        binding?.doubleTakeScroll?.let { _scrollView ->
            doubleTakeBottomSheetBehavior?.open(_scrollView)
        }

    }

    private fun setUpDoubleTake() {
        binding?.btnDoubleTake?.setOnClickListener {
            // Clicks are ignored until premiumModel is loaded. Premium users double take directly,
            // or the last swipe is fetched first. Other users get the double take panel.
            premiumModel?.let {
                if (it.enabled == true) {
                    if (hasLastMatch()) {
                        sendDoubleTakeEvent()
                    } else {
                        presenter.getLastSwipeAndDoubleTake()
                    }
                } else {
                    openDoubleTakePanel()
                }
            }
        }
    }

    /**
     * No premium check is made in this mode.
     */
    private fun onDoubleTakeInSeeWhoLikesMeMode() {
        if (hasLastMatch()) {
            sendDoubleTakeEvent()
        } else {
            presenter.getLastSwipeAndDoubleTake()
        }
    }

    override fun hasLastMatch(): Boolean {
        return presenter.hasLastMatch()
    }

    override fun getLastSwipeAndShowAd() {
        // The loader is shown before the request so it covers the whole fetch.
        showFreeDoubleTakeLoader()
        presenter.getLastSwipeAndShowAd()
    }

    override fun sendDoubleTakeEvent() {
        onDoubleTakeEvent(DoubleTakeEvent(DoubleTakeEvent.STATUS.SUCCESS))
    }
}

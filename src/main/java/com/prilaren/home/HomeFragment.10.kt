package com.prilaren.home

import android.view.View
import androidx.fragment.app.Fragment
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.getSharedTraits
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class HomeFragment : Fragment(), SwipeFragment.InteractionListener,
    AboutUserFragment.InteractionListener, AdView, HomePresenter.View, FilterSuggestionListAdapter.Activity,
    SeeWhoLikesMeMoreOptionsInteractor, DoubleTakeFragInteractor, CommentModalInteractor, RemindersInteractor,
    CoachMarkPermissionInteractor {

    // Views
    private var aboutUserFragment: AboutUserFragment? = null
    private var swipeFragment: SwipeFragment? = null

    //Model
    private var binding: FragmentHomeBinding? = null
    private var user: User? = null
    private var swipedIds: HashSet<String>? = null
    private var usedIds: HashSet<String>? = null
    private var tagCall: Disposable? = null
    private var queuedMatches: ArrayList<PotentialMatch> = ArrayList()
    // Util
    private var shouldFetchPotentialMatches = false
    private var noMoreProfilesShouldShow = false
    private var normalOutOfProfilesShouldShowOnAttach = false
    private var normalOutOfProfilesShouldHideOnAttach = false
    private var locationResetAttempted = false
    private var currentCallId: String? = null
    private var adOnlyMode = false
    private var adMobSwipeAdShowing = false

    @Inject
    lateinit var promptRepo: PromptRepository

    @Inject
    lateinit var tagRepo: TagRepository

    @Inject
    @field:Named("user__id")
    lateinit var signedInUserId: String

    /**
     * Pages are filtered before queueing: ids already used or swiped, and matches with no photos,
     * are skipped. The rest are added to the end of queuedMatches and to the swipe stack in the
     * same order.
     */
    override fun handleGetPotentialMatchSuccess(body: List<PotentialMatch>) {
        activity?.runOnUiThread {
            when {
                body.isEmpty() -> {
                    Timber.i("infinityLoader: no more matches")
                    checkUserLocation()

                    // While a swipe ad is showing, out-of-profiles is only flagged, so the ad is
                    // not covered.
                    if (adMobSwipeAdShowing) {
                        noMoreProfilesShouldShow = true
                    } else if (user?.paused != true) {
                        if (isAdded && activity?.isRunning() == true) {
                            openNormalOutOfProfiles()
                            Timber.i("Rowan1234 handleGetPotentialMatchSuccess 1 out of profile showing")
                        } else {
                            // Not added or not running, so the screen is flagged and shown on
                            // attach.
                            normalOutOfProfilesShouldShowOnAttach = true
                        }
                    }

                }
                else -> {
                    // A non-empty page re-arms the location reset, so the next empty page may
                    // check location again.
                    locationResetAttempted = false
                    binding?.run {
                        outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility = View.GONE
                    }
                }
            }

            Timber.i("infinityLoader: Number of PotentialMatch Returned from Server: %s", body.size)
            val list = ArrayList<Any?>()
            val sb = StringBuilder()

            if(adOnlyMode) {
                adPresenter.incSwipeCount()
            }

            body.forEach { potentialMatch ->
                if(potentialMatch.id.isNullOrEmpty()) {
                    Timber.e("null or empty id: ${potentialMatch.id} user name ${potentialMatch.firstName}")
                }
                var tempUserIdOfAd = potentialMatch.id

                if (usedIds?.contains(tempUserIdOfAd) == true) {
                    Timber.i("Rowan1234 used ids contains $tempUserIdOfAd")
                    return@forEach
                }

                if (swipedIds?.contains(tempUserIdOfAd) == true) {
                    Timber.i("Rowan1234 swipe ids contains $tempUserIdOfAd")
                    return@forEach
                }

                if (potentialMatch.photos.isEmpty()) {
                    Timber.i("Rowan1234 match photo is empty for $tempUserIdOfAd")
                    return@forEach
                }

                // Comma only between ids, giving a line like "a, b, c".
                if (sb.toString().isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(potentialMatch.id)

                Timber.d("%s%s%s", "quinn456: match: ", potentialMatch.firstName, potentialMatch.id)
                // Recorded before the match is queued, so a repeated id in later pages is skipped.
                usedIds?.add(tempUserIdOfAd ?: "")
                if (isAdded && activity?.isRunning() == true) {
                    activity?.runOnUiThread {
                        homeViewModel.setPotentialMatchesUsedIds(usedIds)
                    }
                }
                list.add(presenter.getProfileSwipeItem(potentialMatch, null))
                queuedMatches.add(potentialMatch)
            }

            Timber.i("infinityLoader: Potential Matches User Ids: [%s]", sb.toString())
            // queuedMatches also holds matches from earlier pages, so out-of-profiles shows only
            // when nothing at all is waiting.
            if (queuedMatches.isEmpty()) {
                if (adMobSwipeAdShowing) {
                    noMoreProfilesShouldShow = true
                } else if (user?.paused != true) {
                    if (isAdded && activity?.isRunning() == true) {
                        openNormalOutOfProfiles()
                        Timber.i("Rowan1234 handleGetPotentialMatchSuccess 2 out of profile showing")
                    } else {
                        normalOutOfProfilesShouldShowOnAttach = true
                    }
                }
                loadSharedProfileIfAppropriate("handleGetPotentialMatchSuccess")
            } else {
                Timber.i("infinityLoader: quedMatchesSize ${queuedMatches.size}")
                if (isAdded && activity?.isRunning() == true) {
                    activity?.runOnUiThread {
                        homeViewModel.setPotentialMatches(queuedMatches)
                        hideNormalOutOfProfiles()
                    }
                } else {
                    normalOutOfProfilesShouldHideOnAttach = true
                }

                swipeFragment?.addSwipeItems(list)
                // The head of the queue is taken, not the head of this response, so a match queued
                // from an earlier page is detailed first.
                val match = queuedMatches[0]

                // Runs off the calling thread; the UI calls inside startNextProfileDetailFetch are
                // posted back with runOnUiThread.
                Thread {
                    startNextProfileDetailFetch(match)
                }.start()

            }
        }
    }

    private fun startNextProfileDetailFetch(match: PotentialMatch?) {
        Timber.i("resurrect100: match: $match")
        if (match != null) {
            // A missing height becomes inToCm(0).
            match.heightCm = inToCm(match.heightIn ?: 0)
            aboutUserFragment?.let { aboutUserFragment ->
                aboutUserFragment.activity?.let {
                    if (aboutUserFragment.isAdded) {
                        aboutUserFragment.setSameGender(match.gender == user?.gender)
                        if (isAdded && activity?.isRunning() == true) {
                            activity?.runOnUiThread {
                                aboutUserFragment.setNoteButtonVisibility(false)
                            }
                        }
                    }
                }
            }

            // currentCallId marks the match whose details are wanted now. setTagsAndSharedTraits
            // and setPrompt drop any result whose id differs, so late replies for an earlier match
            // never reach the views.
            currentCallId = match.id
            // Dispose the previous interests request before starting a new one, so only the newest
            // match's tag pair is delivered.
            tagCall?.dispose()
            tagCall =
                Observable.combineLatest(
                    tagRepo.getInterestsForUserRX(currentCallId ?: ""),
                    tagRepo.getInterestsForUserRX(signedInUserId),
                    BiFunction { matchInterests: Response<List<Interest>>, yourInterests: Response<List<Interest>> ->
                        Pair(matchInterests, yourInterests)
                    }
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getTagCallback(currentCallId ?: "", match))

            // The prompt lookup and the setPrompt call both run inside the callable. A failed
            // lookup gives an empty prompt list.
            Single.fromCallable {
                val listOfPrompts =
                    promptRepo.getUserPrompts(currentCallId ?: "")
                when (listOfPrompts) {
                    is Response.Success -> {
                        setPrompt(
                            match.id ?: "", listOfPrompts.data, match
                        )
                    }
                    else -> setPrompt(
                        match.id ?: "", emptyList(), match
                    )
                }
            }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe()
        } else {
            // A null match drops the queue head and publishes the shorter queue. The next head is
            // non-null, so the recursion goes at most one level deep.
            if(queuedMatches.isNotEmpty()) {
                queuedMatches.removeAt(0)
                homeViewModel.setPotentialMatches(queuedMatches)
            }
            if(queuedMatches.isNotEmpty()) {
                startNextProfileDetailFetch(queuedMatches[0])
            }
        }
        // Runs after both branches, including the one where the queue empties.
        loadSharedProfileIfAppropriate("startNextProfileDetailFetch")
    }

    private fun getTagCallback(
        matchId: String, match: PotentialMatch
    ): Consumer<Pair<Response<List<Interest>>, Response<List<Interest>>>> {
        // Match tags are compared with the user's tags by tagInterestId, ignoring case, and keep
        // the match's order. For example, match [A, B] against yours [a] gives matches [A] and
        // misses [B]. If the match has tags but yours is null, nothing is set.
        return Consumer {
            val matchInterests = it.first
            val yourInterests = it.second
            val matchTags = matchInterests.data
            val yourTags = yourInterests.data

            // A match with no tags still clears the views by sending an empty pair.
            if (matchTags == null || matchTags.isEmpty()) {
                setTagsAndSharedTraits(
                    matchId, Pair(ArrayList(), ArrayList()), match
                )
            } else if (yourTags != null) {
                val matches = ArrayList<Interest>()
                val misses = ArrayList<Interest>()
                // Are tags in match? If yes to a tag, add to matches.
                for (matchTag in matchTags) {
                    var found = false
                    for (yourTag in yourTags) {
                        if (matchTag.tagInterestId.equals(yourTag.tagInterestId, true)) {
                            found = true
                            break
                        }
                    }
                    if (found) {
                        matches.add(matchTag)
                    } else {
                        misses.add(matchTag)
                    }
                }
                setTagsAndSharedTraits(
                    matchId, Pair(matches, misses), match
                )
            }
        }
    }

    private fun setTagsAndSharedTraits(
        id: String, pair: Pair<ArrayList<Interest>, ArrayList<Interest>>, match: PotentialMatch
    ) {
        // Guard against stale callbacks; see currentCallId.
        if (id == currentCallId) {

            aboutUserFragment?.activity?.let {
                if (aboutUserFragment?.isAdded == true) {
                    aboutUserFragment?.setTags(pair)
                }
            }
            swipeFragment?.let {
                if(it.isAdded && it.activity != null) {
                    it.setTagsAndSharedTraits(id, pair.first, getSharedTraits(match, user))
                }
            }
        }
    }

    private fun setPrompt(id: String, promptList: List<Prompt>, match: PotentialMatch) {
        if (id == currentCallId) {
            Timber.e("rowanSharedProfile ${match.firstName} CURRENTCALLID $currentCallId ${match.firstName}'s id: ${match.id}")
            aboutUserFragment?.activity?.let {
                if (aboutUserFragment?.isAdded == true) {
                    aboutUserFragment?.setUser(match)
                    aboutUserFragment?.setAbout(promptList)
                }
            }
        } else {
            Timber.e("rowanSharedProfile ELSE ${match.firstName} CURRENTCALLID $id ${match.firstName}'s id: ${match.id}")
        }
    }

    /**
     * Clearing both sets lets previously seen profiles pass the filter again. The view model
     * copies are set to null, not to empty sets.
     */
    private fun resetIds() {
        swipedIds?.clear()
        usedIds?.clear()
        if (isAdded && activity?.isRunning() == true) {
            activity?.runOnUiThread {
                homeViewModel.setPotentialMatchesSwipedIds(null)
                homeViewModel.setPotentialMatchesUsedIds(null)
            }
        }
    }

    /**
     * Does nothing unless shouldFetchPotentialMatches is set. A destroyed activity stops here. A
     * stopped activity keeps its queue and only tries the shared profile.
     */
    private fun clearAndGetMatches() {
        if(shouldFetchPotentialMatches) {
            activity?.let {
                // The fragment state is read once, so the log below reports the same values the
                // branch used.
                val isAdded = isAdded
                val isRunning = it.isRunning()

                if(it.isDestroyed) {
                    Timber.i( "infinityLoader: activity is destroyed")
                    return
                }

                if (isRunning) {
                    Timber.i( "infinityLoader: activity is started")
                    resetMatches()
                    fetchMoreMatches()
                } else {
                    Timber.i("infinityLoader: isRunning: $isRunning")
                    loadSharedProfileIfAppropriate("clearAndGetMatches")
                }

                if (!(isAdded && isRunning)) {
                    Timber.i("infinityLoader: frag not added at clearAndGetMatches. isAdded: $isAdded isRunning: $isRunning")
                } else {
                    Timber.i("infinityLoader: activity is added and running")
                }
            }
        } else {
            Timber.i("infinityLoader: shouldFetchPotentiallMatches is false")
        }
    }

    /**
     * Runs on the UI thread because it clears the swipe stack and the queue that the UI reads.
     */
    private fun resetMatches() {
        activity?.runOnUiThread {
            homeViewModel.setOOPSuggestions(null)
            binding?.notifyChange()

            swipeFragment?.clear()
            queuedMatches.clear()
            resetDoubleTake()
        }
    }

}

/*
 * Builds the locked grid of people who liked the signed-in user. It loads the active notes and the
 * liked-me count together, then fetches the free admirer list and turns everything into list items
 * for the View. All screen data lives in one immutable State that is replaced through copy, and
 * each replacement reaches the View only between onStart and onStop. The grid is built in this
 * order: an explanation item, notes shown in full, admirers whose first comment is delivered shown
 * in full, other admirers blurred, then placeholders that pad up to the total count. Full items
 * expand a profile, while blurred and placeholder items open the paywall. Flags from remote config
 * and preferences choose the sorted list call and the online-status marker.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import android.content.SharedPreferences
import com.prilaren.R
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.getSortOption
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.LikedMeModel
import com.prilaren.models.Tag
import com.prilaren.seeWhoLikesMe.AdmirerItem
import com.prilaren.seeWhoLikesMe.BlurredAdmirer
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.PlaceHolderAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * Every repository call uses userId as the signed-in user's id, and the View receives all
 * rendering, navigation and dialog work.
 */
class SeeWhoLikesMeLockedGridPresenter @Inject constructor(
    private val view: View,
    private val res: ResourceProvider,
    private val tagsRepo: TagRepository,
    private val pref: SharedPreferences,
    @Named("user__id") val userId: String,
    private val userRepo: UserRepository,
    private val chatRepo: ChatRepository
) {

    /**
     * True between onStart and onStop; the state observer checks it, so nothing is pushed to the
     * view while the screen is stopped.
     */
    var started = false

    // the view is only updated while started
    var state by Delegates.observable(State()) { _, _, newState ->
        if (started) {
            // Every assignment to state reaches the view twice, once to render and once to store
            // in the view model, even when the copied fields are unchanged; inside the observer,
            // state already holds newState.
            view.updateState(newState)
            view.setStateToViewModel(state)
        }
    }

    /**
     * These flags are read once, when the presenter is constructed, so later changes to config or
     * preferences need a new presenter.
     */
    private val remoteConfigOnlineStatusEnabled =
        DynamicConfig.getBoolean("is_swlm_online_status_displayed")
    private val baselineEnabled = pref.getBoolean("enable_online_status_baseline", false)
    private val variantEnabled = pref.getBoolean("enable_online_status_variant", false)

    /**
     * The baseline preference overrides both other sources. Example: baseline false, remote false,
     * variant true gives true; baseline true gives false whatever the others are.
     */
    private val onlineStatusEnabled = !baselineEnabled
            && (remoteConfigOnlineStatusEnabled || variantEnabled)

    private val remoteConfigShowSort = DynamicConfig.getBoolean("is_admirer_sort_enabled")
    private val sortBaselineEnabled = pref.getBoolean("enable_swlm_sort_baseline", false)
    private val sortVariantEnabled = pref.getBoolean("enable_swlm_sort_variant", false)

    /**
     * Same rule as the online-status flag; when true, handleLikedCountAndPreviewResponse calls
     * getLikedMeListV2 instead of getLikedMeList.
     */
    private val sortEnabled = !sortBaselineEnabled
            && (remoteConfigShowSort || sortVariantEnabled)

    init {
        // Tag loading starts at construction, before onStart, so tags that arrive early are stored
        // in state but only shown by the next push.
        getSignedInUserTags()
    }

    fun onStop() {
        started = false
    }

    fun onStart() {
        started = true
        // Pushes the current state directly, because assignments made while stopped were not
        // forwarded; updateOnClicks then reassigns state, which pushes again.
        view.updateState(state)
        updateOnClicks()
    }

    private fun updateOnClicks() {

        // Rebinds the onClick lambdas on each item so they call into this presenter instance: full
        // admirers expand their profile, blurred and placeholder items open the paywall, and any
        // other item, such as the explanation, is kept as it is.
        val admirers = state.swlmListStateList.toArrayList()

        admirers.forEach { listState ->

            if (listState is FullAdmirerItem) {

                // indexOf finds the first element equal to this data-class item, and the copy is
                // written over that position.
                val index = admirers.indexOf(listState)
                admirers[index] = listState.copy(
                    onClick = {
                        listState.admirer?.let { expandProfile(it) }
                    }
                )

            } else if (listState is BlurredAdmirer) {
                val index = admirers.indexOf(listState)
                val copy = listState.copy(onClick = this::openPaywall)
                admirers[index] = copy
            } else if (listState is PlaceHolderAdmirer) {
                val index = admirers.indexOf(listState)
                val copy = listState.copy(onClick = this::openPaywall)
                admirers[index] = copy
            }
        }
        state = state.copy(swlmListStateList = admirers.toList())
    }

    fun decreaseSeeWhoLikesMeCount() {
        state = state.copy(seeWhoLikesMeCount = state.seeWhoLikesMeCount - 1)
    }

    fun hideLoader() {
        state = state.copy(loaderIsVisible = false)
    }

    fun showLoader() {
        state = state.copy(loaderIsVisible = true)
    }

    fun addAdmirer(admirer: PotentialMatch) {
        val list = state.swlmListStateList.toArrayList()
        // Index 0 puts the new admirer ahead of every other item, including the explanation item.
        list.add(0, FullAdmirerItem(onClick = { expandProfile(admirer) }, admirer = admirer))
        state = state.copy(swlmListStateList = list.toList())
    }

    fun removeAdmirer(admirer: PotentialMatch) {
        // Matches by admirer id among full items only; blurred or placeholder entries with that id
        // remain, and an unknown id leaves state untouched.
        val itemToRemove =
            state.swlmListStateList.find { it is FullAdmirerItem && it.admirer?.id == admirer.id }
        if (itemToRemove != null) {
            val index = state.swlmListStateList.indexOf(itemToRemove)
            val updatedList = state.swlmListStateList.toArrayList()
            updatedList.removeAt(index)
            state = state.copy(swlmListStateList = updatedList.toList())
        }
    }

    /**
     * Fetches active notes and the liked-me count in parallel on the IO scheduler; zip waits for
     * both and hands the pair to the UI thread. The loader stays visible until the handler or the
     * follow-up list load hides it.
     */
    fun getLikedMeCountAndAdmirerPreview() {
        Timber.i("blueCow refreshList entered")
        showLoader()
        val admirersPreviewObservable = Observable
            .fromCallable {
                chatRepo.getActiveNotes(userId)
            }
            .subscribeOn(AppSchedulers.IO)


        val likedMeCountObservable = Observable
            .fromCallable {
                userRepo.getLikedMeCount(userId, false)
            }
            .subscribeOn(AppSchedulers.IO)

        Observable.zip(admirersPreviewObservable, likedMeCountObservable) { admirersPreviewResponse, likedMeCountResponse ->
            Pair(admirersPreviewResponse, likedMeCountResponse)
        }
            .observeOn(AppSchedulers.UI)
            .subscribe { (admirersPreviewResponse, likedMeCountResponse) ->
                handleLikedCountAndPreviewResponse(admirersPreviewResponse, likedMeCountResponse)
            }
    }

    /**
     * Rebuilds the grid from scratch with the explanation item first, then one full item per
     * active note. activeNotesList keeps the notes apart so the placeholder count can use them
     * later.
     */
    private fun handleLikedCountAndPreviewResponse(
        admirersPreviewResponse: Response<List<NoteProfile>>,
        countResponse: Response<LikedMeModel>
    ) {

        val placeHolderList = arrayListOf<SWLMListState>()
        addExplanation(placeHolderList)

        val admirersPreviewList = arrayListOf<SWLMListState>()
        if (admirersPreviewResponse is Response.Success) {
            addNotes(admirersPreviewList, admirersPreviewResponse)
        }

        val newList = arrayListOf<SWLMListState>()

        newList.addAll(placeHolderList)
        newList.addAll(admirersPreviewList)

        state = state.copy(activeNotesList = admirersPreviewList, swlmListStateList = newList)

        // With a count above zero, the admirer list is fetched and appended to the list just
        // stored. With a count of zero, notes alone hide the empty screen, and with no notes the
        // out-of-profiles view shows.
        if (countResponse is Response.Success) {

            Timber.i("blueCow refreshList success")
            val data = countResponse.data
            Timber.i("blueCow refreshList success. Count: ${data.count}")
            state = state.copy(seeWhoLikesMeCount = data.count, errorIsVisible = false)
            if (data.count > 0) {
                hideSeeWhoLikesMeOutOfProfiles()
                Timber.i("blueCow get liked me list about to be called")
                if (sortEnabled) {
                    getLikedMeListV2()
                } else {
                    getLikedMeList()
                }
            } else if (admirersPreviewList.isNotEmpty()) {
                hideSeeWhoLikesMeOutOfProfiles()
                hideLoader()
            } else {
                hideLoader()
                state = state.copy(outOfProfilesIsVisible = true)
            }
        } else {
            Timber.i("blueCow get liked me count failed")
            state = state.copy(errorIsVisible = true)
            hideLoader()
            state = state.copy(swlmListStateList = emptyList())
        }
    }

    /**
     * Fetches the free admirer list, appends its items after the explanation and notes already in
     * state, then pads the list with placeholders.
     */
    fun getLikedMeList() {
        Single.fromCallable {
            userRepo.getFreeLikedMeList(userId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    val listToAddTo = arrayListOf<SWLMListState>()
                    val admirers = it.data.admirers.toArrayList()
                    Timber.i("blueCow both api calls succeeded. List Size: ${admirers.size}")
                    addAdmirers(admirers, listToAddTo)

                    val fullList = state.swlmListStateList.toArrayList()

                    fullList.addAll(listToAddTo)

                    state = state.copy(
                        swlmListStateList = fullList
                    )

                    // Sets the online-status flag on the admirer objects in place; passing false
                    // means state is not reassigned here, and a later assignment carries the
                    // change.
                    setOnlineStatusEnabled(fullList, false)

                    // Counts the real items: notes, delivered-comment admirers and blurred
                    // admirers. The +1 in the call covers the explanation item. Example: a total
                    // of 10 with 2 notes, 1 delivered and 3 blurred gives 6, then 7, so
                    // addPlaceHolders computes 10 - 7 = 3.
                    val nonPlaceholderCount =
                        state.activeNotesList.size + state.uniqueNotesList.size + state.nonNotesList.size
                    if (nonPlaceholderCount != 0) {
                        val listToAddTo2 = arrayListOf<SWLMListState>()
                        addPlaceHolders(
                            nonPlaceholderCount + 1,
                            state.seeWhoLikesMeCount,
                            listToAddTo2
                        )

                        fullList.addAll(listToAddTo2)
                    } else {
                        // With no real items at all, the out-of-profiles view shows even though
                        // the count was above zero.
                        showSeeWhoLikesMeOutOfProfiles()
                    }

                    // fullList is the same ArrayList stored above and was appended to afterwards;
                    // this assignment is what pushes the placeholders to the view.
                    state = state.copy(swlmListStateList = fullList)
                } else {
                    // A non-success response keeps the explanation and notes in the grid and only
                    // raises the error flag.
                    state = state.copy(errorIsVisible = true)
                }
                hideLoader()
            }, {
                Timber.e(it)

                state = state.copy(errorIsVisible = true)
                hideLoader()
            })
    }

    fun getLikedMeListV2() {
        // The sort option is read from preferences when the call starts, so a sort change takes
        // effect on the next load.
        val sortOption = getSortOption(pref)
        Single.fromCallable {
            // Apart from this sorted repository call, the handling below matches getLikedMeList
            // step for step.
            userRepo.getFreeAdmirersV2(userId, sortOption)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    val listToAddTo = arrayListOf<SWLMListState>()
                    val admirers = it.data.admirers.toArrayList()
                    Timber.i("blueCow both api calls succeeded. List Size: ${admirers.size}")
                    addAdmirers(admirers, listToAddTo)

                    val fullList = state.swlmListStateList.toArrayList()

                    fullList.addAll(listToAddTo)

                    state = state.copy(
                        swlmListStateList = fullList
                    )

                    setOnlineStatusEnabled(fullList, false)

                    val nonPlaceholderCount =
                        state.activeNotesList.size + state.uniqueNotesList.size + state.nonNotesList.size
                    if (nonPlaceholderCount != 0) {
                        val listToAddTo2 = arrayListOf<SWLMListState>()
                        addPlaceHolders(
                            nonPlaceholderCount + 1,
                            state.seeWhoLikesMeCount,
                            listToAddTo2
                        )

                        fullList.addAll(listToAddTo2)
                    } else {
                        showSeeWhoLikesMeOutOfProfiles()
                    }

                    state = state.copy(swlmListStateList = fullList)
                } else {
                    state = state.copy(errorIsVisible = true)
                }
                hideLoader()
            }, {
                Timber.e(it)

                state = state.copy(errorIsVisible = true)
                hideLoader()
            })
    }

    fun postConnection(
        model: ConnectionModel,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        shouldOpenChat: Boolean
    ) {
        // Sends a like or pass. The view gets the same liked, swipeItem and psi back with
        // whichever outcome occurs, so it can act on that exact swipe.
        Single.fromCallable { userRepo.postConnection(model) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    // Success is reported before the optional chat lookup, so a chat opens only if
                    // getMatchId also succeeds; a psi without a potentialMatch skips the lookup.
                    view.handlePostConnectionSuccess(liked, swipeItem, psi)
                    if (shouldOpenChat) {
                        // use potential match object to get match id
                        psi.potentialMatch?.let { potentialMatch ->
                            getMatchId(potentialMatch)
                        }
                    }
                } else if (response is Response.Error.OtherError) {
                    // HTTP 429 Too Many Requests gets its own callback; any other code, any other
                    // error type and any thrown exception go to the generic failure callback.
                    if (response.code == 429) {
                        view.handleTooManyRequestsFail(liked, swipeItem, psi)
                    } else {
                        view.handlePostConnectionFail(liked, swipeItem, psi)
                    }
                } else {
                    view.handlePostConnectionFail(liked, swipeItem, psi)
                }
            }, { throwable ->
                view.handlePostConnectionFail(liked, swipeItem, psi)
                Timber.e(throwable)
            })
    }

    /**
     * Looks up the match between the signed-in user and this admirer, sending a null admirer id as
     * an empty string. Every failure path shows the match-not-found modal with no code or message.
     */
    fun getMatchId(admirer: PotentialMatch) {
        Single.fromCallable {
            chatRepo.getMatchId(
                userId,
                admirer.id ?: ""
            )
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                // if successful open chat screen
                if (response is Response.Success) {
                    // Reads the "id" entry of the response data as a string and opens the chat
                    // with it.
                    val matchId = response.data["id"].asString
                    view.openChat(matchId, admirer)
                } else {
                    onGetMatchFailed(null, null)
                }
            }, { throwable ->
                // show error dialog
                onGetMatchFailed(null, null)
                Timber.e(throwable)
            })
    }

    private fun onGetMatchFailed(errorCode: String?, errorMessage: String?) {
        onError(R.string.chat_failed_to_find_match, errorCode, errorMessage)
    }

    /**
     * The view builds the modal and the presenter stores it in state; the dismiss callback clears
     * dialog, so the next push removes it.
     */
    fun onError(
        messageId: Int,
        errorCode: String?,
        errorMessage: String?
    ) {
        state = state.copy(
            dialog = view.getSupportModal(
                messageId,
                { state = state.copy(dialog = null) },
                errorCode,
                errorMessage
            )
        )
    }

    /**
     * Looks the admirer up again at click time, so the tags and count come from the latest state,
     * which updateTags and updateSharedTraits may have changed since the lambda was made. If the
     * full item is gone, the click does nothing.
     */
    private fun expandProfile(admirer: PotentialMatch) {
        val fullAdmirerItem =
            state.swlmListStateList.find { it is FullAdmirerItem && it.admirer?.id == admirer.id } as FullAdmirerItem?
        if (fullAdmirerItem != null) {
            view.expandProfile(
                admirer,
                fullAdmirerItem.tags,
                fullAdmirerItem.sharedTraitsCount
            )
        }
    }

    /**
     * Chooses a URL in this order: main photo, first entry of photos, then a fixed default. Each
     * call therefore appends exactly one entry to admirersPhotos, which supplies placeholder
     * images.
     */
    private fun addPhotoToState(potentialMatch: PotentialMatch) {
        val photo = potentialMatch.photo

        // Get photo to use for potential match
        var bestUrl: String? = photo?.let { photo.getBestUrl() }
        if (bestUrl == null) {
            bestUrl = potentialMatch.photos.firstOrNull()?.getBestUrl()
            if (bestUrl == null) bestUrl = "https://photos.example/profiles/default_hd.jpg"
        }

        val photos = state.admirersPhotos.toArrayList()
        photos.add(bestUrl)

        state = state.copy(admirersPhotos = photos.toList())
    }

    /**
     * Uses cached tags and the cached shared-traits count when present; otherwise the item keeps
     * its defaults until updateTags or updateSharedTraits fills them in.
     */
    private fun addFullAdmirer(
        listToAddTo: ArrayList<SWLMListState>,
        potentialMatch: PotentialMatch
    ) {
        // used to get count of matching tags, tag and shared traits lists
        val tagsPair = state.tagsAndSharedTraitsCache[potentialMatch.id]

        if (tagsPair != null) {
            val count = tagsPair.second
            val tags = tagsPair.first
            listToAddTo.add(
                FullAdmirerItem(
                    onClick = { expandProfile(potentialMatch) },
                    admirer = potentialMatch,
                    sharedTraitsCount = count,
                    tags = tags
                )
            )
        } else {
            listToAddTo.add(
                FullAdmirerItem(
                    onClick = { expandProfile(potentialMatch) },
                    admirer = potentialMatch
                )
            )
        }
    }

    private fun addBlurredAdmirer(
        listToAddTo: ArrayList<SWLMListState>,
        potentialMatch: PotentialMatch
    ) {
        // used to get count of matching tags, tag and shared traits lists
        val tagsPair = state.tagsAndSharedTraitsCache[potentialMatch.id]

        if (tagsPair != null) {
            val count = tagsPair.second
            val tags = tagsPair.first
            // Any gender other than exactly "male", including null, maps to FEMALE.
            val gender = if (potentialMatch.gender == "male") Gender.MALE else Gender.FEMALE
            listToAddTo.add(
                BlurredAdmirer(
                    onClick = this::openPaywall,
                    admirer = potentialMatch,
                    sharedTraitsCount = count,
                    tags = tags,
                    gender = gender
                )
            )
        } else {
            val gender = if (potentialMatch.gender == "male") Gender.MALE else Gender.FEMALE
            listToAddTo.add(
                BlurredAdmirer(
                    onClick = this::openPaywall,
                    admirer = potentialMatch,
                    gender = gender
                )
            )
        }
    }

    /**
     * Each note becomes a PotentialMatch and a full item, and its photo is recorded for
     * placeholders; a null data list adds nothing.
     */
    private fun addNotes(
        listToAddTo: ArrayList<SWLMListState>,
        notes: Response<List<NoteProfile>>
    ) {
        notes.data?.forEach { note ->
            val potentialMatch = PotentialMatch(note, null)

            // Get photo to use for potential match, and add to state for placeholders
            addPhotoToState(potentialMatch)

            addFullAdmirer(listToAddTo, potentialMatch)
        }
    }

    private fun addExplanation(listToAddTo: ArrayList<SWLMListState>) {
        listToAddTo.add(
            ExplanationItem()
        )
    }

    /**
     * First pass: records a photo for every admirer, duplicates included, and marks as duplicates
     * those already in the grid as any AdmirerItem with the same id, such as a note.
     */
    private fun addAdmirers(
        listOfAdmirers: ArrayList<LikedMePotentialMatch>,
        listToAddTo: ArrayList<SWLMListState>
    ) {
        val duplicateAdmirers = arrayListOf<LikedMePotentialMatch>()

        listOfAdmirers.forEach {
            //Get photo to use for potential match, and add to state
            addPhotoToState(it)

            val isDuplicate = state.swlmListStateList.any { item ->
                item is AdmirerItem
                        && item.admirer?.id == it.id
            }

            if (isDuplicate) {
                // already in the list, so remove from liked me list
                duplicateAdmirers.add(it)
            }
        }
        val listOfUniqueAdmirers = arrayListOf<SWLMListState>()

        // remove notes from liked me count list
        listOfAdmirers -= duplicateAdmirers
        listOfAdmirers.forEach { admirer ->
            if (admirer.id.isNullOrEmpty()) {
                admirer.id = "0"
            }

            // Only admirers whose first comment has type "deliver" are shown in full at this step.
            if (!admirer.comments.isNullOrEmpty()
                && admirer.comments?.firstOrNull()?.type == "deliver"
            ) {
                // shows as a note
                addFullAdmirer(listToAddTo, admirer)
            }
        }
        // At this point listToAddTo holds only the delivered-comment items, and toSet drops any
        // equal duplicates before they are stored.
        state = state.copy(
            uniqueNotesList = listToAddTo.toSet().toList()
        )

        // Every remaining admirer not already shown in full becomes a blurred item. It is added
        // both to the grid list and to nonNotesList, which feeds the placeholder count.
        listOfAdmirers.forEach { admirer ->
            val alreadyAdded = listToAddTo.find {
                it is FullAdmirerItem
                        && it.admirer?.id == admirer.id
            }

            if (alreadyAdded == null) {
                // blurred in grid
                addBlurredAdmirer(listToAddTo, admirer)
                addBlurredAdmirer(listOfUniqueAdmirers, admirer)
            }
        }
        state = state.copy(
            nonNotesList = listOfUniqueAdmirers
        )
    }

    /**
     * Cycles through admirersPhotos for placeholder images, wrapping back to index 0 after the
     * last photo.
     */
    private fun addPlaceHolders(
        nonPlaceholderCount: Int,
        totalCount: Int,
        listToAddTo: ArrayList<SWLMListState>
    ) {
        val placeHolderCount = totalCount - nonPlaceholderCount

        if (placeHolderCount > 0) {

            var startIndex = 0
            (0..placeHolderCount).toList().forEach { _ ->

                val photo = state.admirersPhotos[startIndex]
                // Gives each placeholder the gender opposite to view.gender; a null gender gives
                // MALE.
                val gender = if (view.gender == Gender.MALE) Gender.FEMALE else Gender.MALE
                listToAddTo.add(
                    PlaceHolderAdmirer(
                        photoUrl = photo,
                        gender = gender,
                        onClick = this::openPaywall
                    )
                )
                startIndex++
                if (startIndex > state.admirersPhotos.size - 1) {
                    startIndex = 0
                }
            }
        }
    }

    /**
     * Subscribes to the user's tag stream and takes at most two emissions. Successful ones are
     * stored as signedInUserTags, and the subscription is disposed after an emission is handled.
     */
    private fun getSignedInUserTags() {
        var postTagsDisposable: Disposable? = null
        postTagsDisposable = tagsRepo.getTagsForUserRX(userId)
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .take(2)
            .subscribe { response ->
                if (response is Response.Success) {
                    state = state.copy(
                        signedInUserTags = response.data
                    )
                }

                postTagsDisposable?.dispose()
            }
    }

    fun addSharedTraitsAndTagsToCache(userId: String, count: Int, tags: Pair<ArrayList<Tag>, ArrayList<Tag>>) {
        // The map is changed in place and the same instance goes back into the copy; reassigning
        // state still triggers the push. The value is tags first and count second, matching what
        // addFullAdmirer and addBlurredAdmirer read.
        val cache = state.tagsAndSharedTraitsCache
        cache[userId] = Pair(tags, count)

        state = state.copy(tagsAndSharedTraitsCache = cache)
    }

    /**
     * A blurred item takes precedence when both kinds carry the id. Only the first match is
     * updated, and an id not in the grid changes nothing.
     */
    fun updateSharedTraits(count: Int, userId: String) {
        val blurredItem =
            state.swlmListStateList.find { it is BlurredAdmirer && it.admirer?.id == userId } as BlurredAdmirer?
        val fullItem =
            state.swlmListStateList.find { it is FullAdmirerItem && it.admirer?.id == userId } as FullAdmirerItem?

        when {
            blurredItem != null -> {
                val indexCurrent = state.swlmListStateList.indexOf(blurredItem)
                val updatedList = state.swlmListStateList.toArrayList()
                updatedList[indexCurrent] = blurredItem.copy(sharedTraitsCount = count)
                state = state.copy(swlmListStateList = updatedList.toList())
            }

            fullItem != null -> {
                val indexCurrent = state.swlmListStateList.indexOf(fullItem)
                val updatedList = state.swlmListStateList.toArrayList()
                updatedList[indexCurrent] = fullItem.copy(sharedTraitsCount = count)
                state = state.copy(swlmListStateList = updatedList.toList())
            }
        }
    }

    /**
     * Same lookup and precedence as updateSharedTraits, but it replaces the tags pair instead of
     * the count.
     */
    fun updateTags(tags: Pair<ArrayList<Tag>, ArrayList<Tag>>, userId: String) {
        val blurredItem =
            state.swlmListStateList.find { it is BlurredAdmirer && it.admirer?.id == userId } as BlurredAdmirer?
        val fullItem =
            state.swlmListStateList.find { it is FullAdmirerItem && it.admirer?.id == userId } as FullAdmirerItem?

        when {
            blurredItem != null -> {
                val indexCurrent = state.swlmListStateList.indexOf(blurredItem)
                val updatedList = state.swlmListStateList.toArrayList()
                updatedList[indexCurrent] = blurredItem.copy(tags = tags)
                state = state.copy(swlmListStateList = updatedList.toList())
            }

            fullItem != null -> {
                val indexCurrent = state.swlmListStateList.indexOf(fullItem)
                val updatedList = state.swlmListStateList.toArrayList()
                updatedList[indexCurrent] = fullItem.copy(tags = tags)
                state = state.copy(swlmListStateList = updatedList.toList())
            }
        }
    }


    /**
     * Writes the flag directly onto the admirer objects, which other lists in state may share;
     * shouldSetState also makes the given list the new grid.
     */
    fun setOnlineStatusEnabled(list: List<SWLMListState>, shouldSetState: Boolean) {
        list.forEach { item ->
            if (item is AdmirerItem) {
                item.admirer?.onlineStatusEnabled = onlineStatusEnabled
            }
        }
        if (shouldSetState) {
            state = state.copy(swlmListStateList = list)
        }
    }

    private fun openPaywall() {
        view.openSeeWhoLikesMePaywall()
    }

    fun showSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = true)
    }

    private fun hideSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = false)
    }

    fun getProfileSwipeItem(
        match: PotentialMatch,
        signedInUserHasLiked: Boolean?,
        hasLiked: Boolean
    ): ProfileSwipeItem {
        return com.prilaren.getProfileSwipeItem(match, signedInUserHasLiked, hasLiked)
    }

    /**
     * Shows a fixed out-of-swipes alert; both OK and dismissal clear the dialog from state.
     */
    fun onSwipeDailyLimitReached() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.out_of_daily_swipes_error),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    interface View {
        /**
         * Read when placeholders are built; the placeholders get the opposite gender.
         */
        val gender: Gender?

        fun setStateToViewModel(state: State)

        fun updateState(state: State)

        fun expandProfile(
            admirer: PotentialMatch,
            tags: Pair<ArrayList<Tag>, ArrayList<Tag>>,
            sharedTraitsCount: Int
        )

        fun handlePostConnectionFail(
            liked: Boolean,
            swipeItem: SwipeItem,
            psi: ProfileSwipeItem
        )

        fun handlePostConnectionSuccess(
            liked: Boolean,
            swipeItem: SwipeItem,
            psi: ProfileSwipeItem
        )

        fun handleTooManyRequestsFail(
            liked: Boolean,
            swipeItem: SwipeItem,
            psi: ProfileSwipeItem
        )

        fun openChat(matchId: String, admirer: PotentialMatch)

        fun openSeeWhoLikesMePaywall()

        /**
         * Returns the alert used by onError; the presenter stores it in state instead of showing
         * it.
         */
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog
    }

    /**
     * loaderIsVisible starts true, so the loader shows until the first load finishes. The notes,
     * unique-notes and non-notes lists sit beside the grid list so the placeholder count can be
     * worked out from them.
     */
    data class State(
        val loaderIsVisible: Boolean = true,
        val dialog: Dialog? = null,
        val signedInUserTags: List<Tag> = listOf(),
        //tags and shared traits count per user id
        val tagsAndSharedTraitsCache: HashMap<String, Pair<Pair<ArrayList<Tag>, ArrayList<Tag>>, Int>> = hashMapOf(),
        val seeWhoLikesMeCount: Int = 0,
        val activeNotesList: List<SWLMListState> = listOf(),
        val uniqueNotesList: List<SWLMListState> = listOf(),
        val nonNotesList: List<SWLMListState> = listOf(),
        val swlmListStateList: List<SWLMListState> = listOf(),
        val admirersPhotos: List<String> = listOf(),
        val outOfProfilesIsVisible: Boolean = false,
        val errorIsVisible: Boolean = false
    )
}

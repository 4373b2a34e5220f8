/*
 * Drives the locked "who likes me" screen. It loads the signed-in user's active notes, admirer
 * count, optional filtered count and free admirers, and merges them into one State. It updates
 * admirers as they are liked or disliked and posts one-shot UI events such as opening a chat,
 * expanding a profile or showing the paywall. Every change goes through the state setter, which
 * pushes the whole State to gridState and each changed visibility flag or list to its own
 * LiveData. Repository calls run on the IO scheduler and their results are applied on the UI
 * scheduler, so State is read and written on the main thread. Callers pass in the parent
 * SeeWhoLikesMeViewModel for errors, counts and gender.
 */
package com.prilaren.seeWhoLikesMe.locked

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.R
import com.prilaren.api.FiltersRepository
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.ExpandProfile
import com.prilaren.dataobjects.FreeSWLMResponse
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.OpenChat
import com.prilaren.dataobjects.OpenSWLMPaywall
import com.prilaren.dataobjects.PersistentSWLMBadgeCount
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.ReloadSWLM
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.di.Injection
import com.prilaren.getSortOption
import com.prilaren.helper.getAdmirerFiltersAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.LikedMeModel
import com.prilaren.seeWhoLikesMe.AdmirerItem
import com.prilaren.seeWhoLikesMe.BlurredAdmirer
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.PlaceHolderAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.runOnUiThread
import timber.log.Timber

/**
 * Holds the locked-grid state for one screen. The repositories and preferences are field-injected
 * in init, so none of them may be touched before Injection.inject has run.
 */
class SeeWhoLikesMeLockedViewModel : ViewModel() {
    /**
     * Number of swipes made through this instance. trackSwipes reads it to fire its analytics
     * events on the first and tenth swipe only.
     */
    private var countSwipes = 0

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var tagRepo: TagRepository

    @Inject
    lateinit var chatRepo: ChatRepository

    @Inject
    lateinit var filtersRepo: FiltersRepository

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var res: ResourceProvider

    var user: User? = null
    var userId = ""

    /**
     * Single source of truth for the screen. Always replace it with state.copy(...) rather than
     * changing its contents, because the setter only notices a new object and pushes it to the UI
     * from there.
     */
    var state = State()
        set(value) {
            field = value

            // The full State goes to gridState on every assignment, even when nothing observable
            // has changed.
            addGridState(value)

            // Each flag is re-posted only when it differs from the value its LiveData holder last
            // carried. This keeps repeated copies, such as the several per response, from
            // re-posting unchanged flags. Inside the setter, state already reads the new field.
            if (loaderIsVisible.value?.value != state.loaderIsVisible) addLoaderIsVisible(state.loaderIsVisible)
            if (outOfProfilesIsVisible.value?.value != state.outOfProfilesIsVisible) {
                addOutOfProfilesIsVisible(state.outOfProfilesIsVisible)
            }
            if (outOfFilteredProfilesIsVisible.value?.value != state.outOfFilteredAdmirers) {
                addOutOfFilteredProfilesIsVisible(state.outOfFilteredAdmirers)
            }
            if (errorIsVisible.value?.value != state.errorIsVisible) addErrorIsVisible(state.errorIsVisible)
            // The list is compared with equals on the held list. An assignment that keeps an equal
            // list therefore does not call addList.
            if (swlmList.value?.value != state.swlmListStateList) addList(state.swlmListStateList)
            // if out of profiles is showing, turn the loader off
            if (state.outOfProfilesIsVisible && state.loaderIsVisible) hideLoader()
        }

    /**
     * The property initializers written below this block, including the LiveData holders the state
     * setter uses, run after it. The state setter must not run synchronously in here.
     * subscribeToUser is safe only because its work is scheduled on IO.
     */
    init {
        Injection.inject(this)
        // Falls back to an empty id when the preference is missing. Every later repository call
        // then uses that empty id.
        userId = pref.getString("user__id", "") ?: ""
        // user stays null until this asynchronous load succeeds. The swipe logging paths fall back
        // to a separate message while it is null.
        subscribeToUser()
    }

    /**
     * Backing holder for scrollPositionMap. setScrollMap replaces it with a new LiveData instance
     * instead of setting its value.
     */
    private var _scrollPositionMap = MutableLiveData<Map<String, ScrollPosition>>(mutableMapOf())
    val saveMap = mutableMapOf<String, ScrollPosition>()
    var scrollPositionMap: LiveData<Map<String, ScrollPosition>> = _scrollPositionMap

    /**
     * Fetches the signed-in user on IO and keeps it only on Response.Success. Any other response
     * leaves user as it was, and no error is surfaced.
     */
    fun subscribeToUser() {
        Single.fromCallable {
            val response = userRepo.getUserV2(userId)
            if (response is Response.Success<*>) user = response.data as User
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe()
    }

    /**
     * Factory for the tags consumer. It receives the subscription's ref and the target view model,
     * so the lambda holds neither one itself.
     */
    private val getSignedInUserTagsConsumer: (Ref.ObjectRef<Disposable>, SeeWhoLikesMeLockedViewModel) -> Consumer<Response<List<Interest>>> =
        { ref, vm ->
            Consumer { response ->
                when (response) {
                    is Response.Success<*> -> vm.state = vm.state.copy(signedInUserTags = response.data as List<Interest>)
                    else -> {}
                }
                // Disposes the subscription after the first delivered response, whatever its type.
                // Later emissions are not handled.
                ref.element?.dispose()
            }
        }

    /**
     * Loads the signed-in user's interests into state.signedInUserTags. A failure leaves the
     * previous tags unchanged.
     */
    fun getSignedInUserTags() {
        val ref = Ref.ObjectRef<Disposable>()
        // ref.element is assigned only after subscribe returns. Results are delivered on the UI
        // scheduler, so the consumer runs after ref has been set.
        ref.element = tagRepo.getInterestsForUserRX(userId).subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).take(2)
            .subscribe(
                getSignedInUserTagsConsumer(
                    ref,
                    this
                )
            )
    }

    /**
     * Handles the filter-reset response. On success it reloads through the filtered path, then
     * runs the caller's completion. On any other response it hides the loader, and only a
     * Response.Error also reports to the parent.
     */
    private val clearFiltersResponseConsumer: (() -> Unit, SeeWhoLikesMeLockedViewModel, SeeWhoLikesMeViewModel) -> Consumer<Response<AdmirerFilters>> =
        { completion, vm, parent ->
            Consumer { response ->
                when (response) {
                    is Response.Success<*> -> {
                        // Passing false for fromCache makes the filtered count come fresh from the
                        // repository after filters change.
                        vm.getAbTestList(false, parent)
                        completion()
                    }
                    is Response.Error<*> -> {
                        // completion is not called on failure, so callers must not rely on it to
                        // clean up.
                        vm.hideLoader()
                        parent.onError(
                            null,
                            R.string.error_issue_persists,
                            null,
                            "failed to clear admirer filters"
                        )
                    }

                    else -> {
                        vm.hideLoader()
                    }
                }
            }
        }

    /**
     * Shows the loader, calls the filters repository for the user's admirer filters with false as
     * the second argument, and hands the result to clearFiltersResponseConsumer. A thrown error
     * hides the loader, reports the message to the parent and logs it.
     */
    fun clearFilters(
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        completion: () -> Unit
    ) {
        // On success the loader stays up until getAbTestList's own responses hide it.
        showLoader()
        Single.fromCallable {
            filtersRepo.getAdmirerFilters(
                userId,
                false
            )
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI).subscribe(
                clearFiltersResponseConsumer(
                    completion,
                    this,
                    seeWhoLikesMeViewModel
                ),
                { err ->
                    hideLoader()
                    seeWhoLikesMeViewModel.onError(
                        null,
                        R.string.error_issue_persists,
                        null,
                        "failed to clear admirer filters " + err.message
                    )
                    Timber.e(
                        err
                    )
                }
            )

    }

    /**
     * Entry point for a refresh. The admirer-filters A/B flag in preferences chooses the
     * three-call filtered flow; otherwise the two-call flow runs. fromCache only matters on the
     * filtered path.
     */
    fun getLikedMeCountAndAdmirerPreview(
        fromCache: Boolean,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    ) {
        if (getAdmirerFiltersAbTestEnabled(pref)) {
            getAbTestList(fromCache, seeWhoLikesMeViewModel)
        } else {
            getList(seeWhoLikesMeViewModel)
        }
    }

    /**
     * Refresh without filters. It shows the loader, fetches the active notes and the liked-me
     * count together, and hands both results to handleLikedCountAndPreviewResponse, which builds
     * the list and hides the loader.
     */
    fun getList(seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        timber.log.Timber.i("blueCow refreshList entered")
        showLoader()
        // Both calls run in parallel on IO. Each result is delivered on the main thread, so the
        // zip combiner, handleLikedCountAndPreviewResponse and its state changes run there too.
        Observable.zip(
            Observable.fromCallable { chatRepo.getActiveNotes(userId) }
                .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI),
            Observable.fromCallable { userRepo.getLikedMeCount(userId, false) }
                .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI),
            { notesResponse, likedMeCountResponse ->
                handleLikedCountAndPreviewResponse(notesResponse, likedMeCountResponse, seeWhoLikesMeViewModel)
            }
        )
            .observeOn(AppSchedulers.UI)
            .subscribe { }
    }

    /**
     * Refresh with admirer filters. It also fetches the filtered admirer count, which may come
     * from cache.
     */
    fun getAbTestList(
        fromCache: Boolean,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    ) {
        timber.log.Timber.i("blueCow refreshList entered")
        showLoader()
        // This is the same flow as getList plus the filtered admirer count. The combiner also runs
        // on the main thread.
        Observable.zip(
            Observable.fromCallable { chatRepo.getActiveNotes(userId) }
                .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI),
            Observable.fromCallable { userRepo.getLikedMeCount(userId, false) }
                .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI),
            Observable.fromCallable { filtersRepo.getFilteredAdmirerCount(userId, fromCache) }
                .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI),
            { notesResponse, likedMeCountResponse, filteredAdmirersCountResponse ->
                if (likedMeCountResponse is Response.Success<*> && filteredAdmirersCountResponse is Response.Success<*>) {
                    // Both counts are read only when both calls succeeded. If either failed, the
                    // else branch falls back to the unfiltered handling.
                    val likedMeCount = likedMeCountResponse.data as LikedMeModel
                    val filteredAdmirerCount = (filteredAdmirersCountResponse.data as LikedMeModel).count
                    // Stored before the check below so that later placeholder and count-display
                    // logic read the new filtered count.
                    state = state.copy(filteredAdmirerCount = filteredAdmirerCount)
                    // if no admirers match the filters, show the out of filtered admirers view
                    if (state.filteredAdmirerCount == 0 && likedMeCount.count > 0) {
                        // Example: 7 admirers in total, 0 matching the filters. The
                        // out-of-filtered view shows and the loader hides. The list is not
                        // rebuilt, so the items from the previous load stay in state.
                        showOutOfFilteredAdmirers()
                        hideLoader()
                    } else {
                        hideOutOfFilteredAdmirers()
                        handleLikedCountAndPreviewResponse(notesResponse, likedMeCountResponse, seeWhoLikesMeViewModel)
                    }
                } else {
                    // If either count call failed, the out-of-filtered view is hidden, because no
                    // zero filtered count can be confirmed.
                    hideOutOfFilteredAdmirers()
                    handleLikedCountAndPreviewResponse(notesResponse, likedMeCountResponse, seeWhoLikesMeViewModel)
                }
            }
        ).observeOn(AppSchedulers.UI).subscribe { }
    }

    /**
     * Builds the head of the list and decides what comes next. On a count failure it shows the
     * error and clears the list. On a positive count it keeps the loader up and fetches the
     * admirers. On zero it either leaves only the notes or shows the out-of-profiles view.
     */
    private fun handleLikedCountAndPreviewResponse(
        notesResponse: Response<List<NoteProfile>>,
        likedMeCountResponse: Response<LikedMeModel>,
        parent: SeeWhoLikesMeViewModel
    ) {
        // The explanation item is always first, so downstream code counts one extra entry beyond
        // the notes and admirers.
        val explanationsList = arrayListOf<SWLMListState>()
        addExplanation(explanationsList)
        val notesList = arrayListOf<SWLMListState>()

        // The explanation and notes replace the list; on a notes failure it holds the explanation
        // alone.
        if (notesResponse is Response.Success<*>) {
            addNotes(notesList, notesResponse)
        }
        val completeList = arrayListOf<SWLMListState>()
        completeList.addAll(explanationsList)
        completeList.addAll(notesList)
        state = state.copy(
            activeNotesList = notesList,
            swlmListStateList = completeList
        )
        // Failing notes do not block this step; only the count response decides between the error
        // and success branches.
        if (likedMeCountResponse is Response.Success<*>) {
            timber.log.Timber.i("blueCow refreshList success")
            val data = likedMeCountResponse.data as LikedMeModel
            timber.log.Timber.i("blueCow refreshList success. Count: ${data.count}")
            state = state.copy(
                seeWhoLikesMeCount = data.count,
                errorIsVisible = false
            )
            // Example: count 3 makes getLikedMeListV2 append the admirers and hide the loader
            // itself. Count 0 with 2 notes leaves the explanation plus 2 note cards and hides the
            // loader here.
            if (data.count > 0) {
                hideSeeWhoLikesMeOutOfProfiles()
                timber.log.Timber.i("blueCow get liked me list about to be called")
                getLikedMeListV2(parent)
            } else {
                if (notesList.isNotEmpty()) {
                    hideSeeWhoLikesMeOutOfProfiles()
                    hideLoader()
                } else {
                    hideLoader()
                    // No admirers and no notes: the state setter sees out-of-profiles visible
                    // together with the loader and hides the loader again.
                    state = state.copy(outOfProfilesIsVisible = true)
                }
            }
        } else {
            timber.log.Timber.i("blueCow get liked me count failed")
            state = state.copy(errorIsVisible = true)
            hideLoader()
            // Runs after the list was set above, so on a count failure the explanation and notes
            // are discarded again.
            state = state.copy(swlmListStateList = listOf())
        }
    }

    /**
     * Fetches the free admirers with the user's saved sort option. It appends their cards after
     * the explanation and notes, then fills up to the total count with locked placeholders. It
     * must run after handleLikedCountAndPreviewResponse has set the list and counts it appends to.
     */
    fun getLikedMeListV2(seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        // Read on the calling thread before the IO hop, so the sort in effect at call time is the
        // one used.
        val sortOption = getSortOption(pref)
        Single.fromCallable {
            userRepo.getFreeAdmirersV2(
                userId,
                sortOption
            )
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success<*>) {
                        val newAdmirerList = arrayListOf<SWLMListState>()
                        val data = response.data as FreeSWLMResponse
                        val admirers = data.admirers.toArrayList()
                        timber.log.Timber.i("blueCow both api calls succeeded. List Size: ${admirers.size}")

                        addAdmirers(admirers, newAdmirerList)
                        // Copies the current list (explanation plus notes) so the new admirer
                        // cards go after them.
                        val addedData = state.swlmListStateList.toArrayList()
                        addedData.addAll(newAdmirerList)
                        state = state.copy(swlmListStateList = addedData)
                        // Number of real cards: active notes, admirers with delivered comments and
                        // blurred admirers. addAdmirers has just refreshed the last two lists in
                        // state.
                        var i =
                            state.activeNotesList.size + state.uniqueNotesList.size + state.nonNotesList.size
                        if (i != 0) {
                            val list = arrayListOf<SWLMListState>()
                            // Adds one for the explanation item. Example: 2 notes, 1 delivered, 4
                            // blurred gives 8. With a total of 12 admirers, addPlaceHolders gets a
                            // difference of 4.
                            i += 1
                            // With filters on, placeholders fill up to the filtered count. Without
                            // them they fill up to the total liked-me count.
                            if (getAdmirerFiltersAbTestEnabled(pref))
                                addPlaceHolders(i, state.filteredAdmirerCount, list, seeWhoLikesMeViewModel)
                            else addPlaceHolders(i, state.seeWhoLikesMeCount, list, seeWhoLikesMeViewModel)
                            addedData.addAll(list)
                        } else {
                            // No notes and no admirers were produced, so the out-of-profiles view
                            // is shown instead of placeholders.
                            showSeeWhoLikesMeOutOfProfiles()
                        }
                        state = state.copy(swlmListStateList = addedData)
                    } else {
                        state = state.copy(errorIsVisible = true)
                    }
                    // Runs for both success and non-success responses, so the loader always clears
                    // when this call completes.
                    hideLoader()
                },
                {
                    Timber.e(it)
                    state = state.copy(errorIsVisible = true)
                    hideLoader()
                }
            )
    }

    /**
     * Appends locked placeholder cards when totalAdmirerCount exceeds nonPlaceholderCount. Each
     * placeholder reuses a photo from state.admirersPhotos and opens the paywall on click. Nothing
     * is added when the difference is zero or negative.
     */
    private fun addPlaceHolders(
        nonPlaceholderCount: Int,
        totalAdmirerCount: Int,
        listToAddTo: ArrayList<SWLMListState>,
        parent: SeeWhoLikesMeViewModel
    ) {
        val difference = totalAdmirerCount - nonPlaceholderCount
        if (difference > 0) {
            // cycle through the admirers' photos for the placeholders
            var photoIndex = 0
            (0..difference).toList().forEach {
                // Placeholder gender is the opposite of the parent's gender: MALE for any parent
                // gender other than MALE.
                listToAddTo.add(
                    PlaceHolderAdmirer(
                        photoUrl = state.admirersPhotos[photoIndex],
                        gender = if (parent.gender == Gender.MALE) Gender.FEMALE else Gender.MALE,
                        onClick = ::openPaywall
                    )
                )
                photoIndex += 1
                // Wraps back to the first photo after the last one. With 3 photos the indices run
                // 0, 1, 2, 0, 1 and so on.
                if (photoIndex > state.admirersPhotos.size - 1) photoIndex = 0
            }
        }
    }

    /**
     * The explanation header entry; handleLikedCountAndPreviewResponse always puts it first.
     */
    private fun addExplanation(listToAddTo: ArrayList<SWLMListState>) {
        listToAddTo.add(ExplanationItem())
    }

    /**
     * Turns each active note into a PotentialMatch, records its photo for placeholders and adds it
     * as a full, clickable card. A null data list adds nothing.
     */
    private fun addNotes(listToAddTo: ArrayList<SWLMListState>, response: Response<List<NoteProfile>>) {
        response.data?.forEach {
            val noteProfile = PotentialMatch(it, null)
            addPhotoToState(noteProfile)
            addFullAdmirer(listToAddTo, noteProfile)
        }
    }

    /**
     * Appends one photo URL per admirer to state.admirersPhotos, duplicates included. Placeholders
     * later cycle through this list.
     */
    private fun addPhotoToState(admirer: PotentialMatch) {
        // Order of preference: the best URL of the main photo, then the best URL of the first
        // entry in photos, then a fixed fallback image.
        val photo = admirer.photo?.let { photo -> getBestUrl(photo) }
        var url = photo
        if (url == null) {
            url = admirer.photos.firstOrNull()?.let { photo -> getBestUrl(photo) }
            if (url == null) url =
                        "https://photos.app.example/profiles/placeholder_hd.jpg"
        }
        // Builds a new list and assigns a new State, so the state setter sees the change.
        val list = state.admirersPhotos.toArrayList()
        list.add(url)
        state = state.copy(admirersPhotos = list.toList())
    }

    /**
     * Adds an expandable card for an admirer. If tags and a shared-traits count for this id are
     * cached, they are attached; otherwise the card is built with the item's defaults.
     */
    private fun addFullAdmirer(listToAddTo: ArrayList<SWLMListState>, admirer: PotentialMatch) {
        // The cache key is the admirer id. The value is a Pair of the tags pair and the
        // shared-traits count.
        val pair = state.tagsAndSharedTraitsCache[admirer.id]
        if (pair != null) {
            val sharedTraitsCount = pair.second
            val tags = pair.first
            listToAddTo.add(
                FullAdmirerItem(
                    onClick = { expandProfile(admirer) },
                    admirer = admirer,
                    sharedTraitsCount = sharedTraitsCount,
                    tags = tags
                )
            )
        } else {
            listToAddTo.add(
                FullAdmirerItem(
                    onClick = { expandProfile(admirer) },
                    admirer = admirer
                )
            )
        }
    }

    /**
     * Same cache lookup as addFullAdmirer, but the card is locked and its click opens the paywall
     * instead of expanding.
     */
    private fun addBlurredAdmirer(listToAddTo: ArrayList<SWLMListState>, admirer: PotentialMatch) {
        val pair = state.tagsAndSharedTraitsCache[admirer.id]
        if (pair != null) {
            val sharedTraitsCount = pair.second
            val tags = pair.first
            listToAddTo.add(
                BlurredAdmirer(
                    onClick = ::openPaywall,
                    admirer = admirer,
                    sharedTraitsCount = sharedTraitsCount,
                    tags = tags,
                    gender = if (admirer.gender == "male") Gender.MALE else Gender.FEMALE
                )
            )
        } else {
            listToAddTo.add(
                BlurredAdmirer(
                    onClick = ::openPaywall,
                    admirer = admirer,
                    gender = if (admirer.gender == "male") Gender.MALE else Gender.FEMALE
                )
            )
        }
    }

    /**
     * Splits fetched admirers into full cards (first comment of type deliver) and blurred cards.
     * It appends them to listToAddTo and records uniqueNotesList and nonNotesList, which
     * getLikedMeListV2 uses to size the placeholders.
     */
    private fun addAdmirers(
        listOfAdmirers: ArrayList<LikedMePotentialMatch>,
        listToAddTo: ArrayList<SWLMListState>
    ) {
        // Photos are recorded before duplicates are removed, so an admirer already in the list
        // adds its photo again.
        listOfAdmirers.forEach { addPhotoToState((it as PotentialMatch)) }

        // remove any admirers with ids we already have
        if (listOfAdmirers.any { state.swlmListStateList.any { item -> item is AdmirerItem && item.admirer?.id == it.id } }) {
            // Admirers whose id already appears on an AdmirerItem in the current list are dropped.
            // A note card and an admirer card for the same person therefore do not both appear.
            val idsToRemove = listOfAdmirers.filter { admirer ->
                state.swlmListStateList.any { item -> item is AdmirerItem && item.admirer?.id == admirer.id }
            }
            listOfAdmirers.removeAll(idsToRemove)
        }

        listOfAdmirers.forEach { it ->
            if (it.id.isNullOrEmpty()) it.id = "0"
            // Only the first comment's type is checked. An admirer whose first comment is of
            // another type becomes a blurred card even if a later one is delivered.
            val comments = it.comments
            if (!comments.isNullOrEmpty() && comments.firstOrNull()?.type == "deliver") {
                addFullAdmirer(
                    listToAddTo,
                    it
                )
            }
        }
        // Distinct full items added in this call; getLikedMeListV2 counts them as real cards.
        val fullItems = listToAddTo.toSet().toList()
        state = state.copy(
            uniqueNotesList = fullItems
        )

        // Separate copy of the blurred cards, used only to record their count and content in
        // nonNotesList.
        val blurredItemsWithNoTraitsOrTags = arrayListOf<SWLMListState>()
        listOfAdmirers.forEach {
            var logInItem: SWLMListState? = null
            // Marks admirers that already got a full card above, so each admirer ends up as either
            // full or blurred, never both.
            listToAddTo.forEach { parent ->
                if (parent is FullAdmirerItem && parent.admirer?.id == it.id) {
                    logInItem = parent
                }
            }
            if (logInItem == null) {
                // Added twice on purpose: once to the displayed list and once to the nonNotesList
                // copy.
                addBlurredAdmirer(listToAddTo, (it as PotentialMatch))
                addBlurredAdmirer(blurredItemsWithNoTraitsOrTags, (it))
            }
        }

        state = state.copy(nonNotesList = blurredItemsWithNoTraitsOrTags)
    }

    /**
     * Emits an ExpandProfile event for an admirer. It reads the card currently in the list, so
     * tags or shared traits set later by updateTags or updateSharedTraits are included. If no full
     * card with that id is found, nothing is emitted.
     */
    private fun expandProfile(admirer: PotentialMatch) {
        val admirerItem =
            state.swlmListStateList.firstOrNull { it is FullAdmirerItem && it.admirer?.id == admirer.id } as? FullAdmirerItem
        if (admirerItem != null) {
            addExpandProfile(ExpandProfile(admirer, true, admirerItem.tags, admirerItem.sharedTraitsCount))
        }
    }

    /**
     * Emits the paywall event. Blurred cards and placeholders bind to this as their click handler.
     */
    internal fun openPaywall() {
        addOpenSWLMPaywall(OpenSWLMPaywall())
    }

    /**
     * Attaches tags to the first card of this admirer id, checking blurred cards before full ones.
     * The card is replaced with a copy in a new list so the state setter sees the change. If no
     * card matches, nothing happens.
     */
    fun updateTags(tags: Pair<ArrayList<Interest>, ArrayList<Interest>>, userId: String) {
        val blurredAdmirerItem =
            state.swlmListStateList.firstOrNull { it is BlurredAdmirer && it.admirer?.id == userId } as? BlurredAdmirer
        val fullItem =
            state.swlmListStateList.firstOrNull { it is FullAdmirerItem && it.admirer?.id == userId } as? FullAdmirerItem
        if (blurredAdmirerItem != null) {
            val indexOfItem = state.swlmListStateList.indexOf(blurredAdmirerItem)
            val newItem = blurredAdmirerItem.copy(tags = tags)
            val swlmList = state.swlmListStateList.toArrayList()
            // indexOf finds the first element equal to the found card. That is the same card as
            // long as no earlier card compares equal to it.
            swlmList[indexOfItem] = newItem
            state = state.copy(
                swlmListStateList =
                        swlmList.toList()
            )
        } else if (fullItem != null) {
            val indexOfItem = state.swlmListStateList.indexOf(fullItem)
            val newItem = fullItem.copy(tags = tags)
            val swlmList = state.swlmListStateList.toArrayList()
            swlmList[indexOfItem] = newItem
            state = state.copy(
                swlmListStateList =
                        swlmList.toList()
            )
        }
    }

    /**
     * Stores tags and the shared-traits count for later cards of this admirer. The HashMap in the
     * current State is changed in place and then put into a new copy.
     */
    fun addSharedTraitsAndTagsToCache(
        userId: String, count: Int,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>
    ) {
        val map = state.tagsAndSharedTraitsCache
        map[userId] = Pair(tags, count)
        state = state.copy(tagsAndSharedTraitsCache = map)
    }

    /**
     * Same replacement as updateTags, but for the shared-traits count: blurred card first, else
     * full card, else no change.
     */
    fun updateSharedTraits(count: Int, userId: String) {
        val blurredAdmirerItem =
            state.swlmListStateList.firstOrNull { it is BlurredAdmirer && it.admirer?.id == userId } as? BlurredAdmirer
        val fullItem =
            state.swlmListStateList.firstOrNull { it is FullAdmirerItem && it.admirer?.id == userId } as? FullAdmirerItem
        if (blurredAdmirerItem != null) {
            val indexOfItem = state.swlmListStateList.indexOf(blurredAdmirerItem)
            val newItem = blurredAdmirerItem.copy(sharedTraitsCount = count)
            val swlmList = state.swlmListStateList.toArrayList()
            swlmList[indexOfItem] = newItem
            state = state.copy(
                swlmListStateList =
                        swlmList.toList()
            )
        } else if (fullItem != null) {
            val indexOfItem = state.swlmListStateList.indexOf(fullItem)
            val newItem = fullItem.copy(sharedTraitsCount = count)
            val swlmList = state.swlmListStateList.toArrayList()
            swlmList[indexOfItem] = newItem
            state = state.copy(
                swlmListStateList =
                        swlmList.toList()
            )
        }
    }

    /**
     * Removes the first FullAdmirerItem with the admirer's id from the list. Blurred cards and
     * placeholders are not touched, and nothing changes when no full card matches.
     */
    fun removeAdmirer(admirer: PotentialMatch) {
        val fullItem =
            state.swlmListStateList.firstOrNull { it is FullAdmirerItem && it.admirer?.id == admirer.id }
        if (fullItem != null) {
            val indexOfItem = state.swlmListStateList.indexOf(fullItem)
            val swlmList = state.swlmListStateList.toArrayList()
            swlmList.removeAt(indexOfItem)
            state = state.copy(
                swlmListStateList =
                        swlmList.toList()
            )
        }
    }

    /**
     * Called once per completed swipe. It lowers both counts in state, then pushes the new numbers
     * to the parent and the badge.
     */
    fun decreaseLikesMeCount(
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    ) {
        decreaseSeeWhoLikesMeCount()
        updateLikeCount(context, seeWhoLikesMeViewModel)
    }

    /**
     * Reports the current counts to the parent on the UI thread. The combined filtered and total
     * string is only posted while the parent has one or more active filters.
     */
    private fun updateLikeCount(context: Context, parent: SeeWhoLikesMeViewModel) {
        context.runOnUiThread {
            val filteredAdmirerCount = state.filteredAdmirerCount
            val admirerCount = state.seeWhoLikesMeCount
            if ((parent.filtersCount.value?.value ?: 0) > 0) {
                // Formatting arguments go in this order: filtered count, then total count.
                // Example: 4 filtered of 10 passes 4 and 10.
                parent.addFilteredAdmirerCountString(
                    getString(
                        R.string.admirer_filters_display_number_of_admirers,
                        filteredAdmirerCount,
                        admirerCount
                    )
                )
            }
            parent.setAdmirerCount(admirerCount)
            Timber.e("JaneDoe admirer count in locked fragment $admirerCount")
            // Posts a badge-count event so observers refresh the persistent badge.
            addPersistentSWLMBadgeCount((PersistentSWLMBadgeCount()))
        }
    }

    /**
     * Decrements the total and filtered counts by one each, with no lower bound, and stores the
     * new filtered count in the filters repository.
     */
    private fun decreaseSeeWhoLikesMeCount() {
        var newSWLMCount = state.seeWhoLikesMeCount
        newSWLMCount -= 1
        var newFilteredAdmirerCount = state.filteredAdmirerCount
        newFilteredAdmirerCount -= 1
        state = state.copy(
            seeWhoLikesMeCount = newSWLMCount,
            filteredAdmirerCount = newFilteredAdmirerCount
        )
        filtersRepo.updateFilteredAdmirerCount(newFilteredAdmirerCount)
        // The out-of-filtered view is only shown when the filters A/B flag is on. Without it,
        // reaching zero here changes only the counts.
        if (newFilteredAdmirerCount <= 0 && getAdmirerFiltersAbTestEnabled(pref)) {
            showOutOfFilteredAdmirers()
        }
    }

    /**
     * Puts a full card for the admirer back at the top of the list. The rate-limit path uses it to
     * restore a card that was removed when the swipe began.
     */
    private fun addAdmirer(admirer: PotentialMatch) {
        val list = state.swlmListStateList.toArrayList()

        list.add(
            0,
            FullAdmirerItem(
                onClick = { expandProfile(admirer) },
                admirer = admirer
            )
        )
        state = state.copy(
            swlmListStateList =
                    list.toList()
        )
    }

    /**
     * Posts a like or dislike and routes the outcome. Success goes through
     * handlePostConnectionSuccess, which lowers counts and removes the admirer from the liked-me
     * list, and can then open a chat. HTTP 429 shows the daily-limit dialog. Every other result or
     * thrown error goes to handlePostConnectionFail.
     */
    fun postConnectionAPI(
        model: ConnectionModel,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        shouldOpenChat: Boolean,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        Single.fromCallable { userRepo.postConnection(model) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    when {
                        response is Response.Success<*> -> {
                            handlePostConnectionSuccess(
                                liked,
                                swipeItem,
                                psi,
                                context,
                                seeWhoLikesMeViewModel,
                                chatListViewModel
                            )
                            // The chat is opened only after a successful post, and only for an
                            // item that carries a PotentialMatch, because getMatchId needs the
                            // admirer.
                            if (shouldOpenChat) {
                                psi.potentialMatch?.let { admirer ->
                                    getMatchId(admirer, seeWhoLikesMeViewModel)
                                }
                            }
                        }
                        response is Response.Error.OtherError -> {
                            // 429 is the HTTP "too many requests" status. Here it is treated as
                            // the daily swipe limit rather than a generic failure.
                            if (response.code == 429) {
                                handleTooManyRequestsFail(liked, swipeItem, psi, context)
                            } else {
                                handlePostConnectionFail(
                                    liked,
                                    swipeItem,
                                    psi,
                                    context,
                                    seeWhoLikesMeViewModel,
                                    chatListViewModel
                                )
                            }
                        }
                        else -> handlePostConnectionFail(
                            liked,
                            swipeItem,
                            psi,
                            context,
                            seeWhoLikesMeViewModel,
                            chatListViewModel
                        )
                    }
                },
                {
                    // Thrown errors are handled like non-429 failures, then logged.
                    handlePostConnectionFail(
                        liked,
                        swipeItem,
                        psi,
                        context,
                        seeWhoLikesMeViewModel,
                        chatListViewModel
                    )
                    Timber.e(it)
                }
            )
    }

    /**
     * Looks up the match id between the user and this admirer, then emits OpenChat. An admirer
     * with a null id is sent as an empty string. Any non-success response or error reports the
     * failure to the parent.
     */
    fun getMatchId(admirer: PotentialMatch, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        Single.fromCallable {
            chatRepo.getMatchId(
                userId,
                admirer.id ?: "",
                "swlmLockedViewModel"
            )
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success<*>) {
                        // Expects a JSON object with a string "id" field. A missing field would
                        // throw inside this success callback.
                        val matchId = (response.data as JsonObject).get("id").asString
                        openChat(matchId, admirer)
                    } else {
                        onGetMatchFailed(seeWhoLikesMeViewModel)
                    }
                },
                {
                    onGetMatchFailed(seeWhoLikesMeViewModel)
                    Timber.e(it)
                }
            )
    }

    /**
     * Reports through the parent's shared error handler with a chat-specific message and a log
     * description.
     */
    private fun onGetMatchFailed(parent: SeeWhoLikesMeViewModel) {
        parent.onError(
            null,
            R.string.chat_failed_to_find_match,
            null,
            "can't get match id for opening chat from swlm locked"
        )
    }

    /**
     * Emits the OpenChat event that observers of openChat act on.
     */
    fun openChat(matchId: String, admirer: PotentialMatch) {
        addOpenChat(OpenChat(matchId, admirer))
    }

    /**
     * Builds an alert whose OK and dismiss actions both clear the dialog from state. The dialog is
     * only published through gridState, because the state setter has no separate dialog push.
     */
    private fun onSwipeDailyLimitReached() {
        val limitReachedDialog = AlertDialog(
            title = res.getString(R.string.notes_purchase_error_oops),
            message = res.getString(R.string.out_of_daily_swipes_error),
            positiveText = res.getString(R.string.ok),
            positiveCallback = {
                state = state.copy(dialog = null)
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        )
        state = state.copy(dialog = limitReachedDialog)
    }

    /**
     * Likes an admirer from the grid. With shouldPostConnection false, the server post is skipped
     * and the success handling runs directly.
     */
    fun like(
        admirer: PotentialMatch,
        shouldOpenChat: Boolean,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel,
        shouldPostConnection: Boolean
    ) {
        // true and true are passed as the signed-in user's like and as hasLiked for this like.
        val psi = getProfileSwipeItem(admirer, true, true)
        swipeUpAction(
            psi,
            shouldOpenChat,
            context,
            seeWhoLikesMeViewModel,
            chatListViewModel,
            shouldPostConnection
        )
    }

    /**
     * Dislikes an admirer. The card is removed before the post is sent, and the dislike never
     * opens a chat.
     */
    fun dislike(
        admirer: PotentialMatch,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        val psi = getProfileSwipeItem(admirer, false, true)
        swipeDownAction(psi, context, seeWhoLikesMeViewModel, chatListViewModel)
    }

    /**
     * Thin wrapper that exposes the top-level getProfileSwipeItem builder on this view model.
     */
    fun getProfileSwipeItem(
        match: PotentialMatch,
        signedInUserHasLiked: Boolean?,
        hasLiked: Boolean
    ): ProfileSwipeItem {
        return com.prilaren.getProfileSwipeItem(match, signedInUserHasLiked, hasLiked)
    }

    /**
     * Counts swipes for this instance only; the counter resets when the view model is recreated.
     */
    private fun trackSwipes() {
        countSwipes += 1
        when (countSwipes) {
            1 -> Analytics.track("swlm_first_swipe")
            10 -> Analytics.track("swlm_tenth_swipe")
        }
    }

    private fun swipeDownAction(
        swipeItem: SwipeItem,
        context: Context,
        parent: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        // Only profile swipe items are handled; other SwipeItem types do nothing here.
        if (swipeItem.type == Type.PROFILE) {
            trackSwipes()
            Analytics.track("swipe_down")
            val psi = swipeItem as ProfileSwipeItem
            user?.run {
                Timber.i(
                    "%s, user_id %s, swiped down on %s, user_id %s in See Who Likes Me Mode",
                    firstName ?: "no first name",
                    this@SeeWhoLikesMeLockedViewModel.userId,
                    psi.name,
                    psi.profileId
                )
            } ?: Timber.i(
                "signed in User is null when trying to swipe down"
            )
            // Removed right away, before the server answers. A 429 response is the only outcome
            // that re-adds the card.
            psi.potentialMatch?.let {
                removeAdmirer(it)
            }
            // shouldOpenChat is false for dislikes.
            postConnection(
                psi.profileId,
                false,
                swipeItem,
                psi,
                false,
                context,
                parent,
                chatListViewModel
            )
        }
    }

    /**
     * Handles a like. It either posts the connection or goes straight to the success handling,
     * then removes the admirer's full card from the list.
     */
    private fun swipeUpAction(
        swipeItem: SwipeItem,
        shouldOpenChat: Boolean,
        context: Context,
        parent: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel,
        shouldPostConnection: Boolean
    ) {
        if (swipeItem.type == Type.PROFILE) {
            trackSwipes()
            Analytics.track("swipe_up")
            val psi = swipeItem as ProfileSwipeItem
            user?.run {
                Timber.i(
                    "%s, user_id %s, swiped up on %s, user_id %s in See Who Likes Me Mode",
                    firstName ?: "no name found",
                    this@SeeWhoLikesMeLockedViewModel.userId,
                    psi.name,
                    psi.profileId
                )
            } ?: Timber.i(
                "signed in User is null when trying to swipe up"
            )
            // With posting skipped, the counts drop and the admirer leaves the liked-me list at
            // once. The success branch of postConnectionAPI, including opening a chat, does not
            // run.
            if (shouldPostConnection) postConnection(
                psi.profileId,
                true,
                swipeItem,
                psi,
                shouldOpenChat,
                context,
                parent,
                chatListViewModel
            )
            else handlePostConnectionSuccess(
                true,
                swipeItem,
                psi,
                context,
                parent,
                chatListViewModel
            )
            // Removal runs after the post is started. The post completes asynchronously, so the
            // card is gone before the response arrives.
            psi.potentialMatch?.let {
                removeAdmirer(it)
            }
        }
    }

    /**
     * Passes postConnectionSuccess false to handleSwipeOff, which acts only on success. After a
     * failed post the counts and liked-me list keep their values, and the card stays removed.
     */
    private fun handlePostConnectionFail(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        context: Context,
        parent: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        context.runOnUiThread {
            handleSwipeOff(liked, swipeItem, psi, false, context, parent, chatListViewModel)
        }
    }

    /**
     * Runs the post-swipe bookkeeping on the UI thread, with postConnectionSuccess true.
     */
    private fun handlePostConnectionSuccess(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        context: Context,
        parent: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        context.runOnUiThread {
            handleSwipeOff(liked, swipeItem, psi, true, context, parent, chatListViewModel)
        }
    }

    /**
     * Shows the daily-limit dialog and puts the admirer's card back at the top of the list, so a
     * rate-limited swipe leaves a card visible. The counts are not changed.
     */
    private fun handleTooManyRequestsFail(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        context: Context
    ) {
        context.runOnUiThread {
            onSwipeDailyLimitReached()
            psi.potentialMatch?.let {
                addAdmirer(it)
            }
        }
    }

    /**
     * Builds the connection model from the signed-in user, the target profile and the like flag,
     * then posts it.
     */
    private fun postConnection(
        profileId: String,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        shouldOpenChat: Boolean,
        context: Context,
        parent: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        val model = ConnectionModel(
            userId = userId,
            matchUserId = profileId,
            liked = liked
        )
        postConnectionAPI(
            model,
            liked,
            swipeItem,
            psi,
            shouldOpenChat,
            context,
            parent,
            chatListViewModel
        )
    }

    /**
     * Does nothing unless the post succeeded. On success it logs a like match when there is a
     * PotentialMatch, then always runs doPostSwipe, even without a match.
     */
    private fun handleSwipeOff(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        postConnectionSuccess: Boolean,
        context: Context,
        parent: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        context.runOnUiThread {
            if (postConnectionSuccess) {
                val match = psi.potentialMatch
                if (liked && match != null) handleIfLiked(match, swipeItem)
                doPostSwipe(match, psi.profileId, context, parent, chatListViewModel)
            }
        }
    }

    /**
     * Bookkeeping after a successful swipe. It lowers the counts, removes the admirer from the
     * repository's liked-me list and, if the chat list previews this admirer, asks it to reload
     * its count. It also shows out-of-profiles once the total reaches zero.
     */
    internal fun doPostSwipe(
        match: PotentialMatch?,
        matchId: String?,
        context: Context,
        parent: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        decreaseLikesMeCount(context, parent)
        if (match != null) {
            // An admirer with a null id is removed with an empty string as its id.
            userRepo.removeFromLikedMeList(match.id ?: "")
            // Only the chat list's preview for this same admirer id triggers a reload of its
            // liked-me count.
            chatListViewModel.likeMePreviewUserId.value?.let {
                if (match.id == it) {
                    chatListViewModel.setShouldReloadLikedMeCount(true)
                }
            }
        } else if (matchId != null) {
            userRepo.removeFromLikedMeList(matchId)
        }
        // Checks for exactly zero after the decrement. Example: a count of 1 becomes 0 here and
        // shows the empty view.
        if (state.seeWhoLikesMeCount == 0) showSeeWhoLikesMeOutOfProfiles()
    }

    /**
     * Only logs the match. Replies to a note are skipped, and the message format depends on
     * whether the profile has a first name.
     */
    internal fun handleIfLiked(potentialMatch: PotentialMatch, swipeItem: SwipeItem) {
        val profile = potentialMatch.toMatchProfile()
        if (!swipeItem.repliedToNote) {
            profile.firstName?.let {
                Timber.i(
                    "SWLM Locked: User %s, user_id %s, matched with user %s, user_id %s",
                    user?.firstName ?: "no first name",
                    userId,
                    profile.firstName,
                    profile.id
                )
            } ?: Timber.i(
                "SWLM Locked: User %s, user_id %s, matched with user_id %s",
                user?.firstName ?: "no first name",
                userId,
                profile.id
            )
        }
    }

    /**
     * Public so callers can force the empty view. The state setter then also hides the loader if
     * it is up.
     */
    fun showSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = true)
    }

    private fun hideSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = false)
    }

    private fun showOutOfFilteredAdmirers() {
        state = state.copy(outOfFilteredAdmirers = true)
    }

    private fun hideOutOfFilteredAdmirers() {
        state = state.copy(outOfFilteredAdmirers = false)
    }

    /**
     * Loader visibility is part of State, so it is published through the state setter like every
     * other flag.
     */
    private fun showLoader() {
        state = state.copy(loaderIsVisible = true)
    }

    /**
     * Public because the parent flows, such as clearFilters, need to end the loading state on
     * error.
     */
    fun hideLoader() {
        state = state.copy(loaderIsVisible = false)
    }

    /**
     * Each event below pairs a LiveData with one long-lived Compose MutableState holder. The add
     * method writes the holder's value and posts the same holder, so observers read its latest
     * value. Clearing an event means passing null.
     */
    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)
    val dialog: LiveData<MutableState<AlertDialog?>> get() = dialogItem
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        // postValue may be called from any thread. Several posts before the main thread runs
        // deliver only the latest one.
        dialogItem.postValue(dialogItemImpl)
    }

    /**
     * Badge-refresh event, posted by updateLikeCount after each completed swipe.
     */
    private val persistentSWLMBadgeCountItems =
        MutableLiveData<MutableState<PersistentSWLMBadgeCount?>>()
    private val persistentSWLMBadgeCountItemImpl = mutableStateOf<PersistentSWLMBadgeCount?>(null)
    val persistentSWLMBadgeCount: LiveData<MutableState<PersistentSWLMBadgeCount?>> get() = persistentSWLMBadgeCountItems
    fun addPersistentSWLMBadgeCount(item: PersistentSWLMBadgeCount?) {
        persistentSWLMBadgeCountItemImpl.value = item
        persistentSWLMBadgeCountItems.postValue(persistentSWLMBadgeCountItemImpl)
    }

    private val openChatItems = MutableLiveData<MutableState<OpenChat?>>()
    private val openChatItemImpl = mutableStateOf<OpenChat?>(null)
    val openChat: LiveData<MutableState<OpenChat?>> get() = openChatItems
    fun addOpenChat(item: OpenChat?) {
        openChatItemImpl.value = item
        openChatItems.postValue(openChatItemImpl)
    }

    private val reloadSWLMItems = MutableLiveData<MutableState<ReloadSWLM?>>()
    private val reloadSWLMItemImpl = mutableStateOf<ReloadSWLM?>(null)
    val reloadSWLM: LiveData<MutableState<ReloadSWLM?>> get() = reloadSWLMItems
    fun addReloadSWLM(item: ReloadSWLM?) {
        reloadSWLMItemImpl.value = item
        reloadSWLMItems.postValue(reloadSWLMItemImpl)
    }

    private val openSWLMPaywallItems = MutableLiveData<MutableState<OpenSWLMPaywall?>>()
    private val openSWLMPaywallItemImpl = mutableStateOf<OpenSWLMPaywall?>(null)
    val openSWLMPaywall: LiveData<MutableState<OpenSWLMPaywall?>> get() = openSWLMPaywallItems
    fun addOpenSWLMPaywall(item: OpenSWLMPaywall?) {
        openSWLMPaywallItemImpl.value = item
        openSWLMPaywallItems.postValue(openSWLMPaywallItemImpl)
    }

    private val expandProfileItems = MutableLiveData<MutableState<ExpandProfile?>>()
    private val expandProfileItemImpl = mutableStateOf<ExpandProfile?>(null)
    val expandProfile: LiveData<MutableState<ExpandProfile?>> get() = expandProfileItems
    fun addExpandProfile(item: ExpandProfile?) {
        expandProfileItemImpl.value = item
        expandProfileItems.postValue(expandProfileItemImpl)
    }

    /**
     * Whole-State stream, fed on every state assignment. The dialog is published only through it.
     */
    private val gridItems = MutableLiveData<MutableState<State?>>()
    private val gridItemImpl = mutableStateOf<State?>(null)
    val gridState: LiveData<MutableState<State?>> get() = gridItems
    fun addGridState(item: State) {
        gridItemImpl.value = item
        gridItems.postValue(gridItemImpl)
    }

    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts as true to match State's default loaderIsVisible, so the grid starts in the loading
     * state.
     */
    private val loaderIsVisibleItemImpl = mutableStateOf(true)
    val loaderIsVisible: LiveData<MutableState<Boolean>> get() = loaderIsVisibleItem
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    private val outOfProfilesIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val outOfProfilesIsVisibleItemImpl = mutableStateOf(false)
    val outOfProfilesIsVisible: LiveData<MutableState<Boolean>> get() = outOfProfilesIsVisibleItem
    fun addOutOfProfilesIsVisible(item: Boolean) {
        outOfProfilesIsVisibleItemImpl.value = item
        outOfProfilesIsVisibleItem.postValue(outOfProfilesIsVisibleItemImpl)
    }

    private val outOfFilteredProfilesIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val outOfFilteredProfilesIsVisibleItemImpl = mutableStateOf(false)
    val outOfFilteredProfilesIsVisible: LiveData<MutableState<Boolean>> get() = outOfFilteredProfilesIsVisibleItem
    fun addOutOfFilteredProfilesIsVisible(item: Boolean) {
        outOfFilteredProfilesIsVisibleItemImpl.value = item
        outOfFilteredProfilesIsVisibleItem.postValue(outOfFilteredProfilesIsVisibleItemImpl)
    }

    private val errorIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val errorIsVisibleItemImpl = mutableStateOf(false)
    val errorIsVisible: LiveData<MutableState<Boolean>> get() = errorIsVisibleItem
    fun addErrorIsVisible(item: Boolean) {
        errorIsVisibleItemImpl.value = item
        errorIsVisibleItem.postValue(errorIsVisibleItemImpl)
    }

    /**
     * Displayed list of explanation, notes, admirer cards and placeholders. addList is driven only
     * by the state setter's equality check.
     */
    private val swlmListItem = MutableLiveData<MutableState<List<SWLMListState>>>()
    private val swlmListItemImpl = mutableStateOf<List<SWLMListState>>(listOf())
    val swlmList: LiveData<MutableState<List<SWLMListState>>> get() = swlmListItem
    fun addList(item: List<SWLMListState>) {
        swlmListItemImpl.value = item
        swlmListItem.postValue(swlmListItemImpl)
    }

    // Save the scroll positions
    fun setScrollMap(map: MutableMap<String, ScrollPosition>) {
        // A new LiveData replaces the old one rather than updating it. Observers still attached to
        // the previous scrollPositionMap do not get this map and must read the property again.
        val mutLiveData = MutableLiveData<Map<String, ScrollPosition>>()
        mutLiveData.value = map
        _scrollPositionMap = mutLiveData
        scrollPositionMap = mutLiveData
    }

    // Set by the other version's photo screen after photos were edited: the empty-state
    // suggestions are then stale.
    private var shouldRefetchEmptySuggestions = false
    /**
     * Only stores the flag; nothing shown here reads it.
     */
    fun setShouldRefetchEmptySuggestions(value: Boolean) { shouldRefetchEmptySuggestions = value }

    /**
     * Immutable snapshot behind the screen; change it only through copy. tagsAndSharedTraitsCache
     * is the exception: addSharedTraitsAndTagsToCache changes its HashMap in place.
     * seeWhoLikesMeCount and filteredAdmirerCount are decremented per swipe and can drop below
     * zero. admirersPhotos grows by one entry per note or admirer seen.
     */
    data class State(
        val loaderIsVisible: Boolean = true,
        val dialog: Dialog? = null,
        val signedInUserTags: List<Interest> = emptyList(),
        val tagsAndSharedTraitsCache: HashMap<String, Pair<Pair<ArrayList<Interest>, ArrayList<Interest>>, Int>> = hashMapOf(),
        val seeWhoLikesMeCount: Int = 0,
        val filteredAdmirerCount: Int = 0,
        val activeNotesList: List<SWLMListState> = listOf(),
        val uniqueNotesList: List<SWLMListState> = listOf(),
        val nonNotesList: List<SWLMListState> = listOf(),
        val swlmListStateList: List<SWLMListState> = listOf(),
        val admirersPhotos: List<String> = listOf(),
        val outOfProfilesIsVisible: Boolean = false,
        val outOfFilteredAdmirers: Boolean = false,
        val errorIsVisible: Boolean = false
    )
}

/*
 * Holds the state of an interests picker. It loads every interest for the stored user, splits them
 * into ten category lists, tracks the selected count, and records which choices must be added to
 * or removed from the server. Each category list, the count, and the loader, quit and onboarding
 * flags is a Compose state object created once and re-posted through a LiveData, so observers
 * always receive the same instance and see later edits through Compose snapshot state. Clicks
 * change the lists and the pending add and delete sets only locally; nothing reaches the server
 * until onSave, which either quits at once or runs saveInterests. A failed save reloads through
 * getAllTags, which also resets the pending sets.
 */
package com.prilaren.editVersion3.interests

import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.InterestsCategoryNames
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.user.TagRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class InterestsViewModel : ViewModel() {

    /**
     * pref and tagRepo are filled by Injection.inject in init; as lateinit fields, reading either
     * before that throws.
     */
    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var tagRepo: TagRepository

    /**
     * Read once in init from the "user__id" preference, with a fallback when the key is missing;
     * every repository call in this class passes it.
     */
    var userId = ""

    /**
     * These are the pending server changes since the last load: interestsToAdd holds interests the
     * user selected, and interestsToDelete holds those deselected. onInterestClicked keeps an
     * interest out of both when a click undoes an earlier one.
     */
    private var interestsToAdd = arrayListOf<Interest>()
    private var interestsToDelete = arrayListOf<Interest>()

    /**
     * Each category pairs a LiveData with a state list; its add helper refills the list in place
     * and posts that same list object, so the LiveData never holds a different instance.
     */
    private val hobbiesItem: MutableLiveData<SnapshotStateList<Interest>> = MutableLiveData()
    private val hobbiesItemImpl: SnapshotStateList<Interest> = mutableStateListOf()

    private val musicItem: MutableLiveData<SnapshotStateList<Interest>> = MutableLiveData()
    private val musicItemImpl: SnapshotStateList<Interest> = mutableStateListOf()

    private val valuesItem: MutableLiveData<SnapshotStateList<Interest>> = MutableLiveData()
    private val valuesItemImpl: SnapshotStateList<Interest> = mutableStateListOf()

    private val faithItem: MutableLiveData<SnapshotStateList<Interest>> = MutableLiveData()
    private val faithItemImpl: SnapshotStateList<Interest> = mutableStateListOf()

    private val foodItem: MutableLiveData<SnapshotStateList<Interest>> = MutableLiveData()
    private val foodItemImpl: SnapshotStateList<Interest> = mutableStateListOf()

    private val sportsItem: MutableLiveData<SnapshotStateList<Interest>> = MutableLiveData()
    private val sportsItemImpl: SnapshotStateList<Interest> = mutableStateListOf()

    private val moviesItem: MutableLiveData<SnapshotStateList<Interest>> = MutableLiveData()
    private val moviesItemImpl: SnapshotStateList<Interest> = mutableStateListOf()

    private val travelItem: MutableLiveData<SnapshotStateList<Interest>> = MutableLiveData()
    private val travelItemImpl: SnapshotStateList<Interest> = mutableStateListOf()

    private val petsItem: MutableLiveData<SnapshotStateList<Interest>> = MutableLiveData()
    private val petsItemImpl: SnapshotStateList<Interest> = mutableStateListOf()

    private val popCultureItem: MutableLiveData<SnapshotStateList<Interest>> = MutableLiveData()
    private val popCultureItemImpl: SnapshotStateList<Interest> = mutableStateListOf()

    /**
     * interestCountImpl is public, so a screen can read it directly as well as through
     * getInterestCount; MutableIntState is a MutableState<Int>, which lets it be posted here.
     */
    private val interestCountItem: MutableLiveData<MutableState<Int>> = MutableLiveData()
    val interestCountImpl: MutableIntState = mutableIntStateOf(0)

    private val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    /**
     * The loader starts visible, so the screen shows loading until the first successful getAllTags
     * calls hideLoader.
     */
    private val loaderIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(true)

    private val shouldQuitItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    private val shouldQuitItemImpl: MutableState<Boolean> = mutableStateOf(false)

    init {
        // pref must be filled before the next line reads it, so these two steps cannot swap.
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * Fetches all interests on the IO scheduler and applies the result on the UI scheduler. Only a
     * Response.Success changes state and hides the loader; any other response, or an error, leaves
     * the lists and the loader as they were, and errors are only logged.
     */
    fun getAllTags() {
        showLoader()
        val observable = Single.fromCallable { tagRepo.getAllInterests(userId) }
        observable
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success) {
                        // clear data
                        interestsToAdd = arrayListOf()
                        // The pending sets are emptied because the fresh list becomes the base
                        // from which later clicks are tracked.
                        interestsToDelete = arrayListOf()
                        // Every category is emptied first so that a category absent from the new
                        // response shows no entries instead of keeping entries from the previous
                        // load.
                        addHobbies(listOf())
                        addMusic(listOf())
                        addValues(listOf())
                        addFaith(listOf())
                        addFood(listOf())
                        addSports(listOf())
                        addMovies(listOf())
                        addTravel(listOf())
                        addPets(listOf())
                        addPopCulture(listOf())

                        // One pass groups interests by tagCategoryId, keeping response order
                        // within each category. For example, three interests in categories A, B,
                        // A, where only the second has a userSelectedTagId, give A→[first, third],
                        // B→[second with isSelected true] and a count of 1.
                        val fullList = response.data
                        // divide the interests by category
                        val map: HashMap<Any?, ArrayList<Interest>> = hashMapOf()
                        // number of interests the user already selected
                        var selectedInterestsCounter = 0
                        // selected interests (use for logging)
                        val selectedInterests = arrayListOf<Any?>()
                        for (interest in fullList) {
                            var tmpInterest = interest
                            // An interest counts as already chosen when the response carries a
                            // userSelectedTagId for it. Only those get the isSelected copy; the
                            // rest keep whatever isSelected the response held.
                            if (interest.userSelectedTagId != null)  {
                                // already selected interests are shown as selected
                                selectedInterestsCounter++
                                selectedInterests.add(interest.tagText)
                                tmpInterest = interest.copy(isSelected = true)
                            }
                            if (map.containsKey(tmpInterest.tagCategoryId)) {
                                val listWithInterests = map[tmpInterest.tagCategoryId]?.toArrayList()
                                if (listWithInterests != null) {
                                    listWithInterests.add(tmpInterest)
                                    // interest and tmpInterest share tagCategoryId, because the
                                    // copy only changes isSelected.
                                    map[interest.tagCategoryId] = listWithInterests
                                }
                            } else {
                                map[interest.tagCategoryId] = arrayListOf(tmpInterest)
                            }
                        }

                        Timber.i("interestBug selected interests " + selectedInterests)

                        // The count is set from the server data, replacing any count built up by
                        // earlier clicks.
                        addInterestCount(selectedInterestsCounter)

                        // Only these ten category ids are read back from the map; interests under
                        // any other tagCategoryId are grouped but never placed in a list.
                        map[InterestsCategoryNames.HOBBIES.id]?.let {
                            addHobbies(it)
                        }
                        map[InterestsCategoryNames.MUSIC_TASTE.id]?.let {
                            addMusic(it)
                        }
                        map[InterestsCategoryNames.VALUES.id]?.let {
                            addValues(it)
                        }
                        map[InterestsCategoryNames.FAITH.id]?.let {
                            addFaith(it)
                        }
                        map[InterestsCategoryNames.FOOD.id]?.let {
                            addFood(it)
                        }
                        map[InterestsCategoryNames.SPORTS_ACTIVITIES.id]?.let {
                            addSports(it)
                        }
                        map[InterestsCategoryNames.MOVIES.id]?.let {
                            addMovies(it)
                        }
                        map[InterestsCategoryNames.TRAVEL_OUT_DOORS.id]?.let {
                            addTravel(it)
                        }
                        map[InterestsCategoryNames.PETS.id]?.let {
                            addPets(it)
                        }
                        map[InterestsCategoryNames.POP_CULTURE.id]?.let {
                            addPopCulture(it)
                        }
                        // The loader is hidden only after every category list has been posted.
                        hideLoader()
                    }
                },
                {
                    Timber.e(it)
                }
            )
    }

    /**
     * Builds one Observable per pending add and one per pending delete, adds first, and joins them
     * with zip. The pending sets are not cleared here: success posts shouldQuit, and failure
     * reloads, which resets them.
     */
    fun saveInterests() {
        // bulky save of interests when save is clicked
        val ops = arrayListOf<Observable<*>>()
        interestsToAdd.forEach { interest ->
            val op = Observable
                .fromCallable { tagRepo.addInterest(userId, interest) }
                .subscribeOn(AppSchedulers.IO)
            ops.add(op)
        }
        interestsToDelete.forEach { interest ->
            val op = Observable
                .fromCallable { tagRepo.deleteInterest(userId, interest.userSelectedTagId ?: "", interest) }
                .subscribeOn(AppSchedulers.IO)
            ops.add(op)
        }

        // zip emits once, after every add and delete call has emitted, and only then signals quit
        // (when every call succeeded).
        // With no sources it would complete without emitting, so onSave never calls this with both
        // lists empty.
        Observable.zip(ops) { args ->
            listOf(args)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { listOfResponses ->
                if (listOfResponses.all { args -> args.all { it is Response.Success<*> } }) {
                    // The zipper wraps the results array in a one-item list, so the check walks
                    // that single array. Every response must be a Response.Success; one failure is
                    // enough to take the reload branch.
                    addShouldQuit(true)
                } else {
                    Timber.e("interestBug save failed for some interests")
                    // Reloads what the server holds, so the screen shows which changes were not
                    // saved and back can still close it.
                    getAllTags()
                }
            }
    }

    /**
     * Routes the change to the state list of the given category and lets updateExistingInterest
     * rewrite that category through its add helper; any other category value changes nothing.
     */
    private fun updateInterest(
        interest: Interest,
        newInterest: Interest,
        category: InterestsCategoryNames
    ) {
        when (category) {
            InterestsCategoryNames.HOBBIES -> updateExistingInterest(
                interest, newInterest, hobbiesItemImpl.toArrayList()
            ) { interestsList ->
                addHobbies(interestsList)
            }

            InterestsCategoryNames.MUSIC_TASTE -> updateExistingInterest(
                interest, newInterest, musicItemImpl.toArrayList()
            ) { interestsList ->
                addMusic(interestsList)
            }

            InterestsCategoryNames.VALUES -> updateExistingInterest(
                interest, newInterest, valuesItemImpl.toArrayList()
            ) { interestsList ->
                addValues(interestsList)
            }

            InterestsCategoryNames.FAITH -> updateExistingInterest(
                interest, newInterest, faithItemImpl.toArrayList()
            ) { interestsList ->
                addFaith(interestsList)
            }

            InterestsCategoryNames.FOOD -> updateExistingInterest(
                interest, newInterest, foodItemImpl.toArrayList()
            ) { interestsList ->
                addFood(interestsList)
            }

            InterestsCategoryNames.SPORTS_ACTIVITIES -> updateExistingInterest(
                interest, newInterest, sportsItemImpl.toArrayList()
            ) { interestsList ->
                addSports(interestsList)
            }

            InterestsCategoryNames.MOVIES -> updateExistingInterest(
                interest, newInterest, moviesItemImpl.toArrayList()
            ) { interestsList ->
                addMovies(interestsList)
            }

            InterestsCategoryNames.TRAVEL_OUT_DOORS -> updateExistingInterest(
                interest, newInterest, travelItemImpl.toArrayList()
            ) { interestsList ->
                addTravel(interestsList)
            }

            InterestsCategoryNames.PETS -> updateExistingInterest(
                interest, newInterest, petsItemImpl.toArrayList()
            ) { interestsList ->
                addPets(interestsList)
            }

            InterestsCategoryNames.POP_CULTURE -> updateExistingInterest(
                interest, newInterest, popCultureItemImpl.toArrayList()
            ) { interestsList ->
                addPopCulture(interestsList)
            }

            else -> {}
        }
    }

    /**
     * Looks up the item by tagInterestId but picks the slot to overwrite by equality with
     * interest, so the caller must pass the item exactly as the list holds it. When no item has
     * that tagInterestId, nothing changes and completion is not called. completion gets a separate
     * List from toList, so the add helper that clears its state list before refilling it still
     * receives the new items.
     */
    private fun updateExistingInterest(
        interest: Interest,
        newInterest: Interest,
        interestsList: ArrayList<Interest>,
        completion : (List<Interest>) -> Unit
    ) {
        val existingInterest = interestsList.find {
            it.tagInterestId == interest.tagInterestId
        }

        existingInterest?.let {
            interestsList[interestsList.indexOf(interest)] = newInterest
            completion(interestsList.toList())
        }
    }

    /**
     * active is the new selection state. The count moves by one per click; for example, with 3
     * selected, a click with active true gives 4. The category list then gets a copy of interest
     * with isSelected set to match.
     */
    fun onInterestClicked(
        interest: Interest,
        active: Boolean,
        category: InterestsCategoryNames
    ) {
        if (active) {
            addInterestCount(interestCountImpl.intValue + 1)
            updateInterest(
                interest,
                interest.copy(isSelected = true),
                category
            )
        } else {
            addInterestCount(interestCountImpl.intValue - 1)
            updateInterest(
                interest,
                interest.copy(isSelected = false),
                category
            )
        }

        // The pending sets hold a net change. Selecting an interest that waits for deletion
        // cancels the deletion, and deselecting one that waits to be added cancels the add. So
        // deselecting a saved interest and selecting it again leaves both sets empty for it, and
        // onSave has nothing to send. Matching uses the equality of Interest, so it relies on the
        // same value being passed on both clicks.
        if (active) {
            if (!interestsToDelete.contains(interest)) {
                Timber.i("interestBug add unsavedInterests " + interest.tagText)
                interestsToAdd.add(interest)
            } else {
                Timber.i("interestBug interestsToDelete remove " + interest.tagText)
                interestsToDelete.remove(interest)
            }
        } else {
            if (!interestsToAdd.contains(interest)) {
                Timber.i("interestBug deleteInterest " + interest.tagText)
                interestsToDelete.add(interest)
            } else {
                Timber.i("interestBug interestsToAdd remove " + interest.tagText)
                interestsToAdd.remove(interest)
            }
        }
    }

    /**
     * An interest shows under the category it belongs to; with no category it shows nowhere.
     */
    fun shouldShowInterest(interest: Interest, category: InterestsCategoryNames?) =
        category != null && interest.tagCategoryId == category.id

    /**
     * Shows the loader before deciding, so on the save path it stays visible until quit is posted
     * or a reload succeeds.
     */
    fun onSave() {
        showLoader()
        if (interestsToAdd.isEmpty() && interestsToDelete.isEmpty()) {
            // simply close
            addShouldQuit(true)
        } else {
            // save interests
            saveInterests()
        }
    }

    /**
     * Both loader wrappers go through addLoaderIsVisible, so the state value and its LiveData
     * change together.
     */
    fun showLoader() {
        addLoaderIsVisible(true)
    }
    fun hideLoader() {
        addLoaderIsVisible(false)
    }

    fun getHobbies(): LiveData<SnapshotStateList<Interest>> {
        return hobbiesItem
    }
    /**
     * Clears and refills the same state list, then posts it. postValue hands the value to the main
     * thread, and the list has already changed by the time observers are notified. The other
     * category helpers below follow this same pattern.
     */
    private fun addHobbies(item: List<Interest>) {
        hobbiesItemImpl.clear()
        hobbiesItemImpl.addAll(item)
        hobbiesItem.postValue(hobbiesItemImpl)
    }
    fun getMusic(): LiveData<SnapshotStateList<Interest>> {
        return musicItem
    }
    private fun addMusic(item: List<Interest>) {
        musicItemImpl.clear()
        musicItemImpl.addAll(item)
        musicItem.postValue(musicItemImpl)
    }
    fun getValues(): LiveData<SnapshotStateList<Interest>> {
        return valuesItem
    }
    private fun addValues(item: List<Interest>) {
        valuesItemImpl.clear()
        valuesItemImpl.addAll(item)
        valuesItem.postValue(valuesItemImpl)
    }
    fun getFaith(): LiveData<SnapshotStateList<Interest>> {
        return faithItem
    }
    private fun addFaith(item: List<Interest>) {
        faithItemImpl.clear()
        faithItemImpl.addAll(item)
        faithItem.postValue(faithItemImpl)
    }
    fun getFood(): LiveData<SnapshotStateList<Interest>> {
        return foodItem
    }
    private fun addFood(item: List<Interest>) {
        foodItemImpl.clear()
        foodItemImpl.addAll(item)
        foodItem.postValue(foodItemImpl)
    }
    fun getSports(): LiveData<SnapshotStateList<Interest>> {
        return sportsItem
    }
    private fun addSports(item: List<Interest>) {
        sportsItemImpl.clear()
        sportsItemImpl.addAll(item)
        sportsItem.postValue(sportsItemImpl)
    }
    fun getMovies(): LiveData<SnapshotStateList<Interest>> {
        return moviesItem
    }
    private fun addMovies(item: List<Interest>) {
        moviesItemImpl.clear()
        moviesItemImpl.addAll(item)
        moviesItem.postValue(moviesItemImpl)
    }
    fun getTravel(): LiveData<SnapshotStateList<Interest>> {
        return travelItem
    }
    private fun addTravel(item: List<Interest>) {
        travelItemImpl.clear()
        travelItemImpl.addAll(item)
        travelItem.postValue(travelItemImpl)
    }
    fun getPets(): LiveData<SnapshotStateList<Interest>> {
        return petsItem
    }
    private fun addPets(item: List<Interest>) {
        petsItemImpl.clear()
        petsItemImpl.addAll(item)
        petsItem.postValue(petsItemImpl)
    }
    fun getPopCulture(): LiveData<SnapshotStateList<Interest>> {
        return popCultureItem
    }
    private fun addPopCulture(item: List<Interest>) {
        popCultureItemImpl.clear()
        popCultureItemImpl.addAll(item)
        popCultureItem.postValue(popCultureItemImpl)
    }

    fun getInterestCount(): LiveData<MutableState<Int>> {
        return interestCountItem
    }
    /**
     * Stores the value as given, with no clamping. The count stays right only while select and
     * deselect clicks come in matching pairs.
     */
    fun addInterestCount(item: Int) {
        interestCountImpl.intValue = item
        interestCountItem.postValue(interestCountImpl)
    }
    fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> {
        return loaderIsVisibleItem
    }
    /**
     * Updates the state value first, so an observer holding the earlier posted instance already
     * sees the new flag.
     */
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }
    fun getShouldQuit(): LiveData<MutableState<Boolean>> {
        return shouldQuitItem
    }
    /**
     * Only onSave and a fully successful saveInterests set this to true; nothing in this class
     * sets it back to false.
     */
    fun addShouldQuit(item: Boolean) {
        shouldQuitItemImpl.value = item
        shouldQuitItem.postValue(shouldQuitItemImpl)
    }

    // Whether the screen is shown in onboarding rather than in profile editing.
    private val isInOnboardingItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    private val isInOnboardingItemImpl: MutableState<Boolean> = mutableStateOf(false)
    fun isInOnboarding(): LiveData<MutableState<Boolean>> {
        return isInOnboardingItem
    }
    /**
     * The flag stays false until the screen calls this; it follows the same set-then-post pattern
     * as the other flags.
     */
    fun addIsInOnboarding(item: Boolean) {
        isInOnboardingItemImpl.value = item
        isInOnboardingItem.postValue(isInOnboardingItemImpl)
    }
}

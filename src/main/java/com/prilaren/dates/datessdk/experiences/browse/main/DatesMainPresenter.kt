/*
 * Drives a dates browsing screen with three sections: a short featured list, category rows with
 * single featured entries placed between them, and a paged list of all experiences. Each change
 * replaces the State value, and its setter pushes the new value to the View while started or marks
 * it for replay in onStart. startLoadFlow begins loading: without a stored area id it first asks
 * the repository whether dates exist nearby, then startInitialLoad requests featured and category
 * data on the IO scheduler and handles the results on the UI scheduler. Each section sets a
 * populated flag and calls shouldLoaderHide, which hides the loader once all three flags are true.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryWithExperiencesListModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperiencesIsFeatured
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import io.reactivex.rxjava3.core.Single
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The init block calls loadUser during construction, and its callback can call
 * view.handlePromoCode, so the View must accept calls from the moment the presenter is built.
 */
class DatesMainPresenter @Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    private val datesLocationInteractor: LocationInteractor,
    private val simpleUserInteractor: SimpleUserInteractor,
    @param:Named("user__id") val userId: String,
    private val pref: SharedPreferences
) {
    /**
     * Assigned only inside the getUser callback in loadUser, so reading it before that callback
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var user: SimpleUser
    /**
     * -1 means nothing selected and matches the -1 that the position lookups below return when no
     * id matches.
     */
    var featuredClickedDatePosition: Int = -1
        set(value) {
            field = value
            // Unlike state, these clicked-date setters forward to the View whether or not the
            // presenter is started, so the view model holds the latest selection even while
            // stopped.
            view.setFeaturedClickedDatePositionToViewModel(value)
        }
    var featuredClickedDateId: String? = null
        set(value) {
            field = value
            view.setFeaturedClickedDateIdToViewModel(value)
        }
    /**
     * Paired with categoryType, which tells getCategoryDatePositionWithSameId which kind of row to
     * search for this id.
     */
    var categoryClickedDateId: String? = null
        set(value) {
            field = value
            view.setCategoryClickedDateIdToViewModel(value)
        }
    var categoryType: ExperiencesIsFeatured? = null
        set(value) {
            field = value
            view.setCategoryTypeToViewModel(value)
        }
    var allExperiencesClickedDatePosition: Int = -1
        set(value) {
            field = value
            view.setAllExperiencesClickedDatePositionToViewModel(value)
        }
    var allExperiencesClickedDateId: String? = null
        set(value) {
            field = value
            view.setAllExperiencesClickedDateIdToViewModel(value)
        }
    /**
     * Set by the state setter while stopped and cleared by onStart after it replays the latest
     * state once.
     */
    private var shouldUpdateStateOnStart = false
    /**
     * Rendering and saving to the view model happen only while started. A state set while stopped
     * is replayed in onStart through updateState alone, so setStateToViewModel does not see that
     * value until a later assignment.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
                view.setStateToViewModel(value)
            } else {
                shouldUpdateStateOnStart = true
            }
        }
    /**
     * Also read by shouldLoaderHide and loadPage, which skip their View calls while the screen is
     * stopped.
     */
    var started = false

    init {
        loadUser()
    }

    private fun loadUser() {
        // Once the user arrives, a promo code cached under "dates_promo_code" goes straight to the
        // View; without one, getPromoCode fetches it and fills the cache for next time.
        simpleUserInteractor.getUser(userId) {
            this.user = it
            val code = pref.getString("dates_promo_code", null)
            if (code != null) {
                view.handlePromoCode(code)
            } else {
                getPromoCode()
            }
        }
    }

    fun onStart() {
        started = true
        // Replays only the most recent state, so several assignments made while stopped lead to a
        // single render.
        if (shouldUpdateStateOnStart) {
            shouldUpdateStateOnStart = false
            view.updateState(state)
        }
    }

    fun onStop() {
        started = false
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = GONE)
    }

    /**
     * A null or empty area id means location mode: the nearby check runs with the current lat/lng
     * first. With an area id the check is skipped and the load runs with a null latLng, so the
     * area id drives the queries.
     */
    fun startLoadFlow() {
        val areaId = pref.getString("area_id", null)
        if (areaId.isNullOrEmpty()) {
            getDateOptions(datesLocationInteractor.getLatLng(), areaId)
        } else {
            state = state.copy(noDatesViewVisibility = GONE)
            startInitialLoad(null, areaId)
        }
    }

    fun showNoDatesView() {
        state = state.copy(loaderVisibility = GONE, noDatesViewVisibility = VISIBLE)
    }

    /**
     * Only a successful answer with nearbyDates false shows the no-dates view. A failed or
     * unsuccessful check still starts the load, so a broken check does not block the screen.
     */
    fun getDateOptions(latLng: String?, areaId: String?) {
        Single.fromCallable {
            repo.getDateOptions(latLng)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ result ->
                if (result is Response.Success) {
                    if (result.data.nearbyDates) {
                        state = state.copy(noDatesViewVisibility = GONE)
                        startInitialLoad(latLng, areaId)
                    } else {
                        showNoDatesView()
                    }
                } else {
                    startInitialLoad(latLng, areaId)
                }
            }, {
                startInitialLoad(latLng, areaId)
            })
    }

    /**
     * The repository flag is tri-state: null means no initial featured request has finished, so
     * one is made with isInitialLoad true; true or false means an earlier one finished, and
     * handleBoostedList decides whether to reuse it. Categories are requested on every call.
     */
    private fun startInitialLoad(latLng: String?, areaId: String?) {
        showHowToUseDialog()
        val startedFeatureLoadBefore = repo.initialFeaturedExperiencesLoadSucceeded
        if (startedFeatureLoadBefore == null) {
            getBoostedExperiences(latLng = latLng, isInitialLoad = true, areaId = areaId)
        } else {
            handleBoostedList()
        }
        getCategories()
    }

    fun resetState() {
        state = State()
    }

    /**
     * Failures are only logged, so the promo code is asked for again on the next construction
     * while nothing is cached.
     */
    fun getPromoCode() {
        Single.fromCallable {
            repo.getMyPromoCode()
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ result ->
                if (result is Response.Success) {
                    val promoModel = result.data
                    val editor = pref.edit()
                    editor.putString("dates_promo_code", promoModel.promoCode)
                    editor.apply()
                    view.handlePromoCode(promoModel.promoCode)
                }
            }, {
                Timber.e(it)
            })
    }

    private fun showHowToUseDialog() {
        // The preference defaults to false, so the dialog is shown until
        // turnOffShowMutualDatesHowToUseDialog stores true.
        if (!pref.getBoolean("has_seen_mutual_dates_how_to_use_once", false)) {
            state = state.copy(showMutualDatesHowToUseDialog = true)
        }
    }

    fun turnOffShowMutualDatesHowToUseDialog() {
        val editor = pref.edit()
        editor.putBoolean("has_seen_mutual_dates_how_to_use_once", true)
        editor.apply()
        state = state.copy(showMutualDatesHowToUseDialog = false)
    }

    /**
     * Reuses the repository's featured list only when the initial load succeeded and the list is
     * still held. In every other case it fetches again with isInitialLoad false, so that request
     * neither changes the repository flag nor shows the retry view on failure.
     */
    fun handleBoostedList() {
        val areaId = pref.getString("area_id", null)
        // Location is sent only when no area id is stored, the same rule as startLoadFlow.
        val latLng = if (areaId.isNullOrEmpty()) datesLocationInteractor.getLatLng() else null
        val featuredSucceeded = repo.initialFeaturedExperiencesLoadSucceeded
        if (featuredSucceeded != null) {
            if (featuredSucceeded) {
                val featuredExperiences = repo.getFourOrLessFeaturedExperiences()
                if (featuredExperiences != null) {
                    state = state.copy(
                        featuredExperiencesList = featuredExperiences,
                        featuredExperiencesRetryLoadVisibility = GONE
                    )
                    markFeatureListLoaded()
                } else {
                    getBoostedExperiences(latLng, areaId = areaId)
                }
            } else {
                getBoostedExperiences(latLng, areaId = areaId)
            }
        } else {
            getBoostedExperiences(latLng, areaId = areaId)
        }
    }

    /**
     * On success the response body is not read here; the featured list comes back from
     * repo.getFourOrLessFeaturedExperiences. A null from it becomes an empty list, and the section
     * is marked loaded either way.
     */
    fun getBoostedExperiences(latLng: String?, isInitialLoad: Boolean = false, areaId: String?) {
        Single.fromCallable {
            repo.listBoostedExperiences(latLng, areaId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ result ->
                if (result is Response.Success) {
                    if (isInitialLoad) {
                        repo.initialFeaturedExperiencesLoadSucceeded = true
                    }
                    val categories = repo.getFourOrLessFeaturedExperiences()
                    if (categories != null) {
                        state = state.copy(
                            featuredExperiencesList = categories,
                            featuredExperiencesRetryLoadVisibility = GONE
                        )
                        markFeatureListLoaded()
                    } else {
                        state = state.copy(
                            featuredExperiencesList = arrayListOf(),
                            featuredExperiencesRetryLoadVisibility = GONE
                        )
                        markFeatureListLoaded()
                    }
                } else {
                    handleGetBoostedExperiencesFail(isInitialLoad)
                }
            }, {
                handleGetBoostedExperiencesFail(isInitialLoad)
            })
    }

    /**
     * Only the initial load records failure and shows the retry view. Both cases mark the featured
     * section loaded so the loader can still hide.
     */
    private fun handleGetBoostedExperiencesFail(isInitialLoad: Boolean) {
        if (isInitialLoad) {
            repo.initialFeaturedExperiencesLoadSucceeded = false
            showFeaturedListRetryLoad()
        }
        markFeatureListLoaded()
    }

    private fun showFeaturedListRetryLoad() {
        state = state.copy(featuredExperiencesRetryLoadVisibility = VISIBLE)
    }

    /**
     * Fire-and-forget report: the result is subscribed to but not read.
     */
    fun boostDateClick(boostOrderId: String, source: String, position: Int) {
        Single.fromCallable {
            repo.boostDateClick(boostOrderId, source, position)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    fun trackDateClick(experienceId: String, position: Int) {
        Single.fromCallable {
            repo.trackDateClick(experienceId, position)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * Called on the caller's thread, unlike the click reports above, which run on the IO
     * scheduler.
     */
    fun saveBoostedDateView(body: BoostDateViewBody) {
        repo.saveBoostedDateView(body)
    }

    fun saveNormalDateView(body: TrackDateViewBody) {
        repo.saveNormalDateView(body)
    }

    /**
     * Also calls finishLoadingCategories, which sets categoriesPopulated and sets the category
     * list visibility from whether categoriesAndExperiencesList is empty at that moment.
     */
    private fun markFeatureListLoaded() {
        state = state.copy(featuredPopulated = true)
        shouldLoaderHide()
        finishLoadingCategories()
    }

    /**
     * Returns the index of the first entry with this experienceId, e.g. id "b" in [a, b, c] gives
     * 1, and -1 when none matches.
     */
    fun getFeaturedDatePositionWithSameId(id: String): Int {
        val date = state.featuredExperiencesList.firstOrNull { it.experienceId == id }
        if (date != null) {
            return state.featuredExperiencesList.indexOf(date)
        }
        return -1
    }

    /**
     * Both counters are reset at the start of each getExperiencesByCategory call.
     * categoryRemovedCount detects that every category came back empty, and
     * featuredExperiencesAddedCount alternates small and big featured rows.
     */
    private var categoryRemovedCount = 0
    private var featuredExperiencesAddedCount = 0

    /**
     * latLng and areaId are read before the request and passed on to getExperiencesByCategory;
     * repo.listCategories itself takes neither.
     */
    fun getCategories() {
        var latLng: String? = null
        val areaId = pref.getString("area_id", null)
        if (areaId.isNullOrEmpty()) {
            latLng = datesLocationInteractor.getLatLng()
        }
        Single.fromCallable {
            repo.listCategories()
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ result ->
                if (result is Response.Success) {
                    val categories = result.data
                    state = state.copy(categoriesList = categories)
                    if (state.categoriesList.isEmpty()) {
                        hideCategoriesList()
                    } else {
                        getExperiencesByCategory(latLng, areaId, categories)
                    }
                } else {
                    showCategoriesRetryLoad()
                }
            }, {
                showCategoriesRetryLoad()
                Timber.e(it)
            })
    }

    fun getExperiencesByCategory(latLng: String?, areaId: String?, categoryList: ArrayList<ExperienceCategoryModel>) {
        categoryRemovedCount = 0
        featuredExperiencesAddedCount = 0
        // Clears the list held by the current State in place, without a new assignment, so the
        // View is not told until the next state change.
        state.categoriesAndExperiencesList.clear()
        Single.fromCallable {
            repo.getExperiencesByCategory(latLng, areaId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ result ->
                if (result is Response.Success) {
                    val experiencesByCategories = result.data
                    if (experiencesByCategories.isNotEmpty()) {
                        // Builds one row per category in the repository's order, collecting from
                        // every group the experiences whose categories contain it. Categories [A,
                        // B] with groups {e1(A), e2(A, B)} and {e3(B)} give A: [e1, e2] and B:
                        // [e2, e3].
                        categoryList.forEachIndexed { index, category ->
                            val experienceList = arrayListOf<ExperienceModel>()
                            experiencesByCategories.forEach { experiencesByCategory -> //go over each list group
                                experienceList.addAll(experiencesByCategory.experiences.filter { experience -> experience.categories?.contains(category) == true })
                            }
                            if (experienceList.isNotEmpty()) {
                                addOrRemoveCategory(
                                    category,
                                    experienceList,
                                    index,
                                    categoryList.size - 1
                                )
                            } else {
                                // Passing the last index lets a removal on the final category
                                // still finish loading.
                                removeCategory(index, categoryList.size - 1)
                            }
                        }
                        // Runs after all rows are built; it inserts the featured entries and then
                        // calls finishLoadingCategories.
                        addFeaturedExperiencesBetweenCategories()
                    } else {
                        hideCategoriesList()
                    }
                } else {
                    showCategoriesRetryLoad()
                }
            }, {
                showCategoriesRetryLoad()
                Timber.e(it)
            })
    }

    // Inserts a single featured experience at every second category position
    private fun addFeaturedExperiencesBetweenCategories() {
        // Targets are computed from the list before any insertion, and each later target is
        // shifted by one for every entry inserted before it. Eight categories C0..C7 give
        // [2, 5, 8] and end as C0 C1 F C2 C3 F C4 C5 F C6 C7.
        val memoListIndex = arrayListOf<Int>()
        state.categoriesAndExperiencesList.forEachIndexed { index, _ ->
            if (index != 0 && index % 2 == 0) {
                // The general formula below also gives 2 for index 2 (2 + 1 - 1), so both branches
                // agree.
                if (index == 2) {
                    memoListIndex.add(index)
                } else {
                    memoListIndex.add(index + index / 2 - 1)
                }
            }
        }
        memoListIndex.forEach {
            // A null from the repository skips this slot, and featuredExperiencesAddedCount stays
            // unchanged.
            val experience = repo.getSingleFeaturedExperience()
            if (experience != null) {
                // The first inserted entry is small and the second big, then they alternate: a
                // count of 0 checks 1 (odd, small), and a count of 1 checks 2 (even, big).
                val featureType = if (((featuredExperiencesAddedCount + 1) % 2) == 0)
                    ExperiencesIsFeatured.IS_BIG_FEATURED
                else
                    ExperiencesIsFeatured.IS_SMALL_FEATURED
                val experienceListWithFeatures =
                    ExperienceCategoryWithExperiencesListModel(null, featureType, arrayListOf(experience))
                val list = state.categoriesAndExperiencesList
                list.add(it, experienceListWithFeatures)
                // The list is changed in place; assigning a copy is what runs the state setter and
                // notifies the View.
                state = state.copy(categoriesAndExperiencesList = list)
                featuredExperiencesAddedCount++
            }
        }
        finishLoadingCategories()
    }

    private fun addOrRemoveCategory(category: ExperienceCategoryModel, experienceList: List<ExperienceModel>, index: Int, listEndIndex: Int) {
        if (experienceList.isNotEmpty()) {
            addCategory(category, experienceList, index, listEndIndex)
        } else {
            removeCategory(index, listEndIndex)
        }
    }

    /**
     * Categories are matched by equality. A repeated category merges into its existing row, and
     * toSet drops duplicate experiences while keeping first-seen order. Only the append branch can
     * finish loading.
     */
    private fun addCategory(category: ExperienceCategoryModel, experienceList: List<ExperienceModel>, index: Int, listEndIndex: Int) {
        val categoryAlreadyInList =
            state.categoriesAndExperiencesList.firstOrNull { it.category == category }
        if (categoryAlreadyInList != null) {
            val alreadyInListIndex = state.categoriesAndExperiencesList.indexOf(categoryAlreadyInList)
            val currentExperienceList = categoryAlreadyInList.experiencesList
            val newList = arrayListOf<ExperienceModel>()
            newList.addAll(currentExperienceList)
            newList.addAll(experienceList)
            val distinctList = newList.toSet().toList()
            val newCategory = ExperienceCategoryWithExperiencesListModel(
                category,
                ExperiencesIsFeatured.NOT_FEATURED, distinctList
            )
            val list = state.categoriesAndExperiencesList
            list[alreadyInListIndex] = newCategory
            state = state.copy(categoriesAndExperiencesList = list)
        } else {
            val newCategory = ExperienceCategoryWithExperiencesListModel(
                category,
                ExperiencesIsFeatured.NOT_FEATURED, experienceList
            )
            val list = state.categoriesAndExperiencesList
            list.add(newCategory)
            state = state.copy(categoriesAndExperiencesList = list)
            finishLoadingCategoriesIfAppropriate(index, listEndIndex)
        }
    }

    /**
     * Hides the section when every category was removed: with three categories listEndIndex is 2,
     * and the third removal makes the count 3, which equals 2 + 1.
     */
    private fun removeCategory(index: Int, listEndIndex: Int) {
        categoryRemovedCount++
        if (categoryRemovedCount == listEndIndex + 1) {
            hideCategoriesList()
        } else {
            finishLoadingCategoriesIfAppropriate(index, listEndIndex)
        }
    }

    private fun finishLoadingCategoriesIfAppropriate(index: Int, listEndIndex: Int) {
        if (index == listEndIndex) {
            finishLoadingCategories()
        }
    }

    /**
     * Marks the categories section populated whatever the outcome, showing the list only when at
     * least one row exists.
     */
    private fun finishLoadingCategories() {
        state = if (state.categoriesAndExperiencesList.isNotEmpty()) {
            state.copy(
                categoriesPopulated = true, categoriesListVisibility = VISIBLE,
                categoriesRetryLoadVisibility = GONE
            )
        } else {
            state.copy(
                categoriesPopulated = true, categoriesListVisibility = GONE,
                categoriesRetryLoadVisibility = GONE
            )
        }
        shouldLoaderHide()
    }

    /**
     * Used when there is nothing to show; unlike showCategoriesRetryLoad it keeps the retry view
     * hidden.
     */
    private fun hideCategoriesList() {
        state = state.copy(
            categoriesPopulated = true, categoriesListVisibility = GONE,
            categoriesRetryLoadVisibility = GONE
        )
        shouldLoaderHide()
    }

    /**
     * Sets categoriesPopulated even on failure so the overall loader is not left waiting on this
     * section.
     */
    private fun showCategoriesRetryLoad() {
        state = state.copy(
            categoriesPopulated = true, categoriesListVisibility = GONE,
            categoriesRetryLoadVisibility = VISIBLE
        )
        shouldLoaderHide()
    }

    /**
     * Searches only rows of the given type and returns (row index in the full list, position
     * within that row). The loop does not stop early, so the last matching row wins. Rows [C0, C1,
     * F, C2] with the id third in C1 and NOT_FEATURED give (1, 2); no match gives (-1, -1).
     */
    fun getCategoryDatePositionWithSameId(id: String, type: ExperiencesIsFeatured): Pair<Int, Int> {
        var pairCoordinates = Pair(-1, -1)
        val experienceList = state.categoriesAndExperiencesList.filter { it.isFeatured == type }
        experienceList.forEachIndexed { index, categories ->
            val date = categories.experiencesList.firstOrNull { it.experienceId == id }
            if (date != null) {
                pairCoordinates = Pair(
                    state.categoriesAndExperiencesList.indexOf(
                        experienceList[index]
                    ), categories.experiencesList.indexOf(date)
                )
            }
        }
        return pairCoordinates
    }

    /**
     * Returns an unsubscribed Single for the caller's pager. A failed page becomes an empty
     * PagedData, and only an initial failure shows retry, marks the list loaded while started, and
     * checks the loader.
     */
    fun loadPage(pageKey: String?, isInitialLoad: Boolean): Single<PagedData<ExperienceModel>> {
        val areaId = pref.getString("area_id", null)
        val latLng = if (areaId.isNullOrEmpty()) datesLocationInteractor.getLatLng() else null
        return repo.listAllExperiencesRx(latLng, pageKey, areaId)
            .map { result ->
                if (result is Response.Success) {
                    // The retry view is hidden only when the page holds items; an empty successful
                    // page leaves it as it was.
                    if (result.data.data.isNotEmpty()) {
                        view.hideAllExperiencesRetryLoad()
                    }
                    result.data
                } else {
                    if (isInitialLoad) {
                        if (started) {
                            view.showAllExperiencesRetryLoad()
                            view.markAllExperiencesListLoaded()
                        }
                        shouldLoaderHide()
                    }
                    PagedData(listOf(), null, null)
                }
            }
    }

    fun getAllExperiencesDatePositionWithSameId(id: String): Int {
        val date = state.allExperiencesList.firstOrNull { it.experienceId == id }
        if (date != null) {
            return state.allExperiencesList.indexOf(date)
        }
        return -1
    }

    fun resetAllExperiencesList() {
        state = state.copy(allExperiencesList = arrayListOf())
    }

    /**
     * Appends to the current list in place, then assigns a copy so the setter notifies the View.
     */
    fun addToAllExperienceList(list: List<ExperienceModel>) {
        val allExperiencesList = state.allExperiencesList
        allExperiencesList.addAll(list)
        state = state.copy(allExperiencesList = allExperiencesList)
    }

    /**
     * Cleared on first use, so loadTimestamp keeps the time of the first completed load unless a
     * caller sets this back to true.
     */
    var shouldSetLoadTimeStamp = true
    var loadTimestamp: Date? = null
    fun shouldLoaderHide() {
        // Waits for all three populated flags. When all three lists are empty the no-dates view is
        // shown, and the loader is hidden in either case.
        if (state.allExperiencesPopulated && state.categoriesPopulated && state.featuredPopulated) {
            if (state.allExperiencesList.isEmpty() && state.featuredExperiencesList.isEmpty() && state.categoriesAndExperiencesList.isEmpty()) {
                showNoDatesView()
            }
            if (shouldSetLoadTimeStamp) {
                shouldSetLoadTimeStamp = false
                loadTimestamp = Date()
                if (started) {
                    view.setLoadTimeStamp()
                }
            }
            hideLoader()
        }
    }

    /**
     * copy is shallow, so the ArrayList fields are shared between the old and new State; in-place
     * changes to them show up in both. Visibility fields hold View.VISIBLE or View.GONE.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = VISIBLE,
        val featuredExperiencesList: ArrayList<ExperienceModel> = arrayListOf(),
        val featuredExperiencesRetryLoadVisibility: Int = GONE,
        val featuredPopulated: Boolean = false,
        val categoriesList: ArrayList<ExperienceCategoryModel> = arrayListOf(),
        val categoriesAndExperiencesList: ArrayList<ExperienceCategoryWithExperiencesListModel> = arrayListOf(),
        val categoriesPopulated: Boolean = false,
        val categoriesListVisibility: Int = VISIBLE,
        val categoriesRetryLoadVisibility: Int = GONE,
        val allExperiencesList: ArrayList<ExperienceModel> = arrayListOf(),
        val allExperiencesPopulated: Boolean = false,
        val allExperiencesRetryLoadVisibility: Int = GONE,
        val noDatesViewVisibility: Int = GONE,
        val showMutualDatesHowToUseDialog: Boolean = false
    )

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        /**
         * The dismiss callback clears the dialog from state, which pushes a state without it to
         * the View.
         */
        state = state.copy(dialog = view.getSupportModal(messageId, { state = state.copy(dialog = null) }, errorCode, errorMessage))
    }

    /**
     * The screen that renders State. Methods named ...ToViewModel store values, and updateState
     * draws them.
     */
    interface View {
        fun setStateToViewModel(state: State)
        fun updateState(state: State)

        fun loadAllExperiencesList()
        fun markAllExperiencesListLoaded()
        fun setFeaturedClickedDatePositionToViewModel(position: Int)
        fun setFeaturedClickedDateIdToViewModel(id: String?)
        fun setCategoryClickedDateIdToViewModel(id: String?)
        fun setCategoryTypeToViewModel(type: ExperiencesIsFeatured?)
        fun setAllExperiencesClickedDatePositionToViewModel(position: Int)
        fun setAllExperiencesClickedDateIdToViewModel(id: String?)
        /**
         * The presenter passes a callback that the dialog must call on dismissal so the state
         * drops the dialog.
         */
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?
        fun handlePromoCode(promoCode: String)
        fun setLoadTimeStamp()
        fun showAllExperiencesRetryLoad()
        fun hideAllExperiencesRetryLoad()
    }
}

/*
 * Loads and shows a browse screen of experiences in three sections: featured experiences, category
 * groups with featured entries mixed in, and paged all-experiences. Each load runs on the IO
 * scheduler and reports back on the UI scheduler, except the pages from loadPage. All results go
 * into one immutable State through copy. The state setter pushes each new State to the view while
 * started, and otherwise holds it until onStart. Each section sets its own populated flag when it
 * finishes, and the loader hides only once all three flags are true.
 */
package com.prilaren.experiences.browse.main

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.edit.photo.PagedData
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryWithExperiencesListModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperiencesIsFeatured
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.getLatLng
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class ExperiencesMainPresenter @Inject constructor(private val view: View,
                                                   private val repo: ExperiencesRepository,
                                                   private val userRepo: UserRepository,
                                                   private val pref: SharedPreferences,
                                                   private val res: ResourceProvider,
                                                   @Named("user_id") val userId: Long) {

    /**
     * Full snapshot the view renders. The visibility fields hold android.view.View VISIBLE or
     * GONE. The three populated flags stay false until their section has finished, whether it
     * succeeded, came back empty or failed, and shouldLoaderHide needs all three.
     */
    data class State(val dialog: Dialog? = null,
                     val loaderVisibility: Int = VISIBLE,
                     val featuredExperiencesList: ArrayList<ExperienceModel> = arrayListOf(),
                     val featuredExperiencesRetryLoadVisibility: Int = GONE,
                     val featuredPopulated: Boolean = false,
                     val categoriesList: ArrayList<ExperienceCategoryModel> = arrayListOf(),
                     val categoriesAndExperiencesList: ArrayList<ExperienceCategoryWithExperiencesListModel> = arrayListOf(),
                     val categoriesPopulated: Boolean = false,
                     val categoriesListVisibility: Int = VISIBLE,
                     val categoriesRetryLoadVisibility: Int = GONE,
                     val allExperiencesPopulated: Boolean = false,
                     val allExperiencesRetryLoadVisibility: Int = GONE,
                     val noDatesViewVisibility: Int = GONE,
                     val showMutualDatesHowToUseDialog: Boolean = false)

    /**
     * Set by onStart and cleared by onStop. It decides whether the state setter and
     * shouldLoaderHide call into the view.
     */
    var started: Boolean = false
    var shouldUpdateStateOnStart = false

    /**
     * Every assignment goes through this setter, even one that changes no value, so each copy is
     * one updateState while started. While stopped, only the flag is set.
     */
    var state: State = State()
        set(value) {
            field = value

            if (started) {
                view.updateState(value)
            } else {
                shouldUpdateStateOnStart = true
            }
        }

    /**
     * Stops loadTimestamp being recorded more than once. Nothing in this class sets it back to
     * true, resetState included.
     */
    var shouldSetLoadTimeStamp = true
    var loadTimestamp: Date? = null

    /**
     * Loading starts at construction, before onStart. State changes made before then are delivered
     * as a single updateState when onStart runs.
     */
    init {
        startLoadFlow()
    }

    fun onStart() {
        started = true

        // Only the latest State is delivered, so the view never sees intermediate states made
        // while stopped.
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
     * With no saved area_id, whether null or empty, the device location is used and date options
     * are checked before loading. With an area id the check is skipped and latLng is passed as
     * null.
     */
    fun startLoadFlow() {
        val areaId = pref.getString("area_id", null)

        if (areaId.isNullOrEmpty()) {
            val latLngString = getLatLng(userRepo)
            getDateOptions(latLngString, areaId)
        } else {
            state = state.copy(noDatesViewVisibility = GONE)
            startInitialLoad(null, areaId)
        }
    }

    /**
     * categoryRemovedCount counts groups dropped from a category response.
     * featuredExperiencesAddedCount picks small or big for each featured entry inserted. This
     * class never resets either one.
     */
    var categoryRemovedCount = 0
    var featuredExperiencesAddedCount = 0

    /**
     * Only a successful response with nearbyDates false stops loading. It hides the loader and
     * shows the no-dates view without loading any section. A non-success response or an error
     * still goes on to load.
     */
    fun getDateOptions(latLng: String?, areaId: String?) {
        Single.fromCallable {
            repo.getDateOptions(latLng)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        if (response.data.nearbyDates) {
                            state = state.copy(noDatesViewVisibility = GONE)
                            startInitialLoad(latLng, areaId)
                        } else {
                            state = state.copy(loaderVisibility = GONE, noDatesViewVisibility = VISIBLE)
                        }
                    } else {
                        startInitialLoad(latLng, areaId)
                    }
                }, {
                    startInitialLoad(latLng, areaId)
                })
    }

    /**
     * The featured section is fetched as an initial load only while the repository flag is still
     * null, meaning no first attempt has finished. Otherwise the result already in the repository
     * is reused. Categories are fetched every time.
     */
    private fun startInitialLoad(latLngString: String?, areaId: String?) {
        showHowToUseDialog()

        if (repo.initialFeaturedExperiencesLoadSucceeded == null) {
            getBoostedExperiences(latLngString, true, areaId)
        } else {
            handleBoostedList()
        }

        getCategories()
    }

    fun resetState() {
        state = State()
    }

    private fun showHowToUseDialog() {
        if (!pref.getBoolean("has_seen_mutual_dates_how_to_use_once", false)) {
            state = state.copy(showMutualDatesHowToUseDialog = true)
        }
    }

    /**
     * Saves the seen flag with apply, which writes in the background. This stops
     * showHowToUseDialog raising the dialog on later loads.
     */
    fun turnOffShowMutualDatesHowToUseDialog() {
        val editor = pref.edit()
        editor.putBoolean("has_seen_mutual_dates_how_to_use_once", true)
        editor.apply()

        state = state.copy(showMutualDatesHowToUseDialog = false)
    }

    /**
     * The cached featured list is used only when the first load succeeded and the repository
     * returns a non-null list. In every other case, including a failed first load, a fresh
     * non-initial fetch runs.
     */
    fun handleBoostedList() {
        val areaId = pref.getString("area_id", null)
        var latLngString: String? = null

        if (areaId.isNullOrEmpty()) {
            latLngString = getLatLng(userRepo)
        }

        val initialFeaturedExperiencesLoadSucceeded = repo.initialFeaturedExperiencesLoadSucceeded

        if (initialFeaturedExperiencesLoadSucceeded != null && initialFeaturedExperiencesLoadSucceeded) {
            val featuredExperiences = repo.getFiveOrLessFeaturedExperiences()

            if (featuredExperiences != null) {
                state = state.copy(featuredExperiencesList = featuredExperiences, featuredExperiencesRetryLoadVisibility = GONE)
                markFeatureListLoaded()
                return
            }
        }

        getBoostedExperiences(latLngString, false, areaId)
    }

    /**
     * On success the featured list is replaced by up to five items from the repository, or by an
     * empty list if it returns null. The featured section is marked populated in every outcome, so
     * a failure never leaves the loader waiting.
     */
    fun getBoostedExperiences(latLng: String?, isInitialLoad: Boolean = false, areaId: String?) {
        Single.fromCallable {
            repo.listBoostedExperiences(latLng, areaId)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        if (isInitialLoad) repo.initialFeaturedExperiencesLoadSucceeded = true

                        val experiences = repo.getFiveOrLessFeaturedExperiences()

                        if (experiences != null) {
                            state = state.copy(featuredExperiencesList = experiences, featuredExperiencesRetryLoadVisibility = GONE)
                        } else {
                            state = state.copy(featuredExperiencesList = arrayListOf(), featuredExperiencesRetryLoadVisibility = GONE)
                        }

                        markFeatureListLoaded()
                    } else {
                        handleGetBoostedExperiencesFail(isInitialLoad)
                    }
                }, {
                    handleGetBoostedExperiencesFail(isInitialLoad)
                })
    }

    /**
     * Only a failed initial load records the failure in the repository and shows the retry
     * control. A later failed fetch leaves the list on screen as it was.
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

    fun boostDateClick(boostOrderId: String, source: String, position: Int) {
        /*
            this method does not guarantee the request succeeds.
         */
        Single.fromCallable {
            repo.boostDateClick(boostOrderId, source, position)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ }, { Timber.e(it) })
    }

    fun trackDateClick(experienceId: String, position: Int) {
        /*
            this method does not guarantee the request succeeds.
         */
        Single.fromCallable {
            repo.trackDateClick(experienceId, position)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ }, { Timber.e(it) })
    }

    /**
     * Unlike the click trackers, this call runs straight away on the caller's thread, with no
     * scheduler.
     */
    fun saveBoostedDateView(body: BoostDateViewBody) {
        repo.saveBoostedDateView(body)
    }

    private fun markFeatureListLoaded() {
        state = state.copy(featuredPopulated = true)

        shouldLoaderHide()
    }

    /**
     * areaId and latLngString are read here, before the request, and reused for the per-category
     * request. An empty category list ends the category section at once.
     */
    fun getCategories() {
        val areaId = pref.getString("area_id", null)
        var latLngString: String? = null

        if (areaId.isNullOrEmpty()) {
            latLngString = getLatLng(userRepo)
        }

        Single.fromCallable {
            repo.listCategories()
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        // Stored before fetching the groups, because getDateCategory matches each
                        // group's categories against this list.
                        state = state.copy(categoriesList = response.data)

                        if (state.categoriesList.isEmpty()) {
                            hideCategoriesList()
                        } else {
                            getExperiencesByCategory(latLngString, areaId)
                        }
                    } else {
                        showCategoriesRetryLoad()
                    }
                }, {
                    showCategoriesRetryLoad()
                    Timber.e(it)
                })
    }

    /**
     * Walks the groups in response order, and each index is either added or removed. The section
     * finishes when the last index is handled or when every group has been removed. Example: with
     * 3 groups, endIndexVal is 2. Group 0 is added, group 1 is removed (count 1, not 3), and group
     * 2 is added, so index 2 equals 2 and the section finishes.
     */
    fun getExperiencesByCategory(latLng: String?, areaId: String?) {
        Single.fromCallable {
            repo.getExperiencesByCategory(latLng, areaId)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        val experiencesWithCategory = response.data

                        if (experiencesWithCategory.isNotEmpty()) {
                            val endIndexVal = experiencesWithCategory.size - 1

                            experiencesWithCategory.forEachIndexed { index, categoryWithExperiences ->
                                if (categoryWithExperiences.experiences == null || categoryWithExperiences.experiences.isEmpty()) {
                                    removeCategory(index, endIndexVal)
                                } else {
                                    val categoryOfExperiences = getDateCategory(categoryWithExperiences.experiences[0].categories)

                                    if (categoryOfExperiences != null) {
                                        // every second category after the first is preceded by a featured experience
                                        if (index != 0 && index % 2 == 0) {
                                            // When the repository has no single featured item
                                            // left, the next featured page is requested if a
                                            // pagination id exists. That request is asynchronous,
                                            // so this category is still added below without a
                                            // featured entry before it.
                                            val featuredExperience = addFeaturedExperienceAndThenCategory(categoryOfExperiences, categoryWithExperiences.experiences, index, endIndexVal)

                                            if (featuredExperience == null) {
                                                if (repo.featuredExperiencesPaginationId != null) {
                                                    getBoostedExperiences(latLng, false, areaId)
                                                }

                                                addOrRemoveCategory(categoryOfExperiences, categoryWithExperiences.experiences, index, endIndexVal)
                                            }
                                        } else {
                                            addOrRemoveCategory(categoryOfExperiences, categoryWithExperiences.experiences, index, endIndexVal)
                                        }
                                    } else {
                                        removeCategory(index, endIndexVal)
                                    }
                                }
                            }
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

    /**
     * Checks every known category in categoriesList order, and a later match overwrites an earlier
     * one. Example: with categoriesList [A, B] and experience categories [B, A], the result is B.
     * It returns null when categories is null or nothing matches.
     */
    private fun getDateCategory(categories: List<ExperienceCategoryModel>?): ExperienceCategoryModel? {
        var dateCategory: ExperienceCategoryModel? = null

        state.categoriesList.forEach { category ->
            val foundCategory = categories?.firstOrNull {
                it.id == category.id
            }

            if (foundCategory != null) {
                dateCategory = foundCategory
            }
        }

        return dateCategory
    }

    /**
     * Returns null and adds nothing when no featured item is available. Otherwise it inserts a
     * one-item featured group before the category, alternating small and big. With count 0,
     * (0+1)%2 is 1, so small. With count 1, 2%2 is 0, so big.
     */
    private fun addFeaturedExperienceAndThenCategory(categoryOfExperiences: ExperienceCategoryModel, experiences: List<ExperienceModel>, index: Int, endIndexVal: Int): ExperienceModel? {
        val singleFeaturedExperience = repo.getSingleFeaturedExperience()

        if (singleFeaturedExperience != null) {
            val isBigFeatured = (featuredExperiencesAddedCount + 1) % 2 == 0

            val featuredCategory = ExperienceCategoryWithExperiencesListModel(null, if (isBigFeatured) ExperiencesIsFeatured.IS_BIG_FEATURED else ExperiencesIsFeatured.IS_SMALL_FEATURED, arrayListOf(singleFeaturedExperience))

            // Adds to the list object the current State holds, then assigns a copy so the setter
            // runs and the view is notified.
            val list = state.categoriesAndExperiencesList
            list.add(featuredCategory)

            state = state.copy(categoriesAndExperiencesList = list)

            featuredExperiencesAddedCount++

            addOrRemoveCategory(categoryOfExperiences, experiences, index, endIndexVal)
        }

        return singleFeaturedExperience
    }

    /**
     * Empty experiences count as a removal, so the end-of-list check still runs for this index.
     */
    private fun addOrRemoveCategory(categoryOfExperiences: ExperienceCategoryModel, experiences: List<ExperienceModel>, index: Int, endIndexVal: Int) {
        if (experiences.isNotEmpty()) {
            addCategory(categoryOfExperiences, experiences, index, endIndexVal)
        } else {
            removeCategory(index, endIndexVal)
        }
    }

    /**
     * Featured is NOT_FEATURED here, because featured entries are built only in
     * addFeaturedExperienceAndThenCategory.
     */
    private fun addCategory(categoryOfExperiences: ExperienceCategoryModel, experiences: List<ExperienceModel>, index: Int, endIndexVal: Int) {
        val model = ExperienceCategoryWithExperiencesListModel(categoryOfExperiences, ExperiencesIsFeatured.NOT_FEATURED, experiences)

        val list = state.categoriesAndExperiencesList
        list.add(model)

        state = state.copy(categoriesAndExperiencesList = list)

        finishLoadingCategoriesIfAppropriate(index, endIndexVal)
    }

    /**
     * When the removals equal the group count (endIndexVal + 1), the whole list is hidden.
     * Example: with 2 groups both removed, the count reaches 2 and equals 1 + 1. Otherwise,
     * reaching the last index finishes normally.
     */
    private fun removeCategory(index: Int, endIndexVal: Int) {
        categoryRemovedCount++

        if (categoryRemovedCount == endIndexVal + 1) {
            hideCategoriesList()
        } else {
            finishLoadingCategoriesIfAppropriate(index, endIndexVal)
        }
    }

    /**
     * Only the last index finishes the section. Earlier indices just add to or skip the list.
     */
    private fun finishLoadingCategoriesIfAppropriate(index: Int, endIndex: Int) {
        if (index == endIndex) {
            finishLoadingCategories()
        }
    }

    /**
     * The list is shown only if at least one group or featured entry was added. Otherwise it stays
     * hidden, with no retry control.
     */
    private fun finishLoadingCategories() {
        state = if (state.categoriesAndExperiencesList.isNotEmpty()) {
            state.copy(categoriesPopulated = true, categoriesListVisibility = VISIBLE, categoriesRetryLoadVisibility = GONE)
        } else {
            state.copy(categoriesPopulated = true, categoriesListVisibility = GONE, categoriesRetryLoadVisibility = GONE)
        }

        shouldLoaderHide()
    }

    /**
     * Marks the section populated so that an empty result still lets the loader hide.
     */
    private fun hideCategoriesList() {
        state = state.copy(categoriesPopulated = true, categoriesListVisibility = GONE, categoriesRetryLoadVisibility = GONE)

        shouldLoaderHide()
    }

    /**
     * Also marks the section populated, so a failed request shows retry and still lets the loader
     * hide.
     */
    private fun showCategoriesRetryLoad() {
        state = state.copy(categoriesPopulated = true, categoriesListVisibility = GONE, categoriesRetryLoadVisibility = VISIBLE)

        shouldLoaderHide()
    }

    /**
     * updateState gets every State once started. setLoadTimeStamp is called at most once, after
     * all three sections first finish. loadAllExperiencesList is never called from this class.
     */
    interface View {
        fun loadAllExperiencesList()
        fun updateState(state: State)
        fun setLoadTimeStamp()
    }

    /**
     * Returns the request without subscribing to it. The map body, state assignments included,
     * runs on whatever thread the caller's chain delivers the response on. A successful page does
     * not mark the all-experiences section populated, so the caller must call
     * markAllExperiencesListLoaded for the loader to hide.
     */
    fun loadPage(pageKey: String?, isInitialLoad: Boolean): Single<PagedData<ExperienceModel>> {
        val areaId = pref.getString("area_id", null)
        var latLngString: String? = null

        if (areaId.isNullOrEmpty()) {
            latLngString = getLatLng(userRepo)
        }

        return repo.listAllExperiencesRx(latLngString, pageKey, areaId)
                .map { response ->
                    if (response is Response.Success) {
                        // Retry is hidden only when the page has items. An empty successful page
                        // leaves it as it was.
                        if (response.data.data.isNotEmpty()) {
                            state = state.copy(allExperiencesRetryLoadVisibility = GONE)
                        }

                        response.data
                    } else {
                        if (isInitialLoad) {
                            showAllExperiencesRetryLoad()
                            markAllExperiencesListLoaded()
                        }

                        // Failure yields an empty page with both keys null, and the error is not
                        // passed down the stream.
                        PagedData(listOf(), null, null)
                    }
                }
    }

    private fun showAllExperiencesRetryLoad() {
        state = state.copy(allExperiencesRetryLoadVisibility = VISIBLE)
    }

    /**
     * Public because only the failure path of loadPage calls it inside this class.
     */
    fun markAllExperiencesListLoaded() {
        state = state.copy(allExperiencesPopulated = true)

        shouldLoaderHide()
    }

    /**
     * Called whenever a section finishes. The first time all three are populated, it records
     * loadTimestamp. It notifies the view only if started at that moment, and the notice is not
     * sent later if it was stopped.
     */
    private fun shouldLoaderHide() {
        if (state.allExperiencesPopulated && state.categoriesPopulated && state.featuredPopulated) {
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
}

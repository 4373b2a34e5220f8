/*
 * Presents a category's experience list alongside a short featured list, keeping every screen
 * value in one immutable State that is replaced by copy and pushed to the View only while the
 * screen is started. Construction loads the featured list at once, from the repository's cache
 * when an earlier load succeeded and otherwise by a background request, while the view drives
 * paging of the main list through loadPage. Each path ends by marking its list populated. Only
 * once both flags are set is the load time stamped, a single time, and the loader hidden. Location
 * comes from a saved area id when one exists, otherwise from the user's coordinates.
 */
package com.prilaren.experiences.browse.allExperiencesWithinCategory

import android.content.SharedPreferences

import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.R
import com.prilaren.edit.photo.PagedData
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.getLatLng
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider

import io.reactivex.Single

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Of the calls to the view, only finish and setLoadTimeStamp are guarded by started; getCatId and
 * updateState are reached without that check.
 */
class AllExperiencesWithinCategoryPresenter @Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    private val userRepo: UserRepository,
    @Named("user_id") val userId: Long) {

    /**
     * Overwritten from the view on every loadPage call; an empty id makes loadPage use the listing
     * without a category.
     */
    var categoryId: String = ""
    var started = false

    /**
     * Every write either reaches the view at once or, while stopped, only raises
     * shouldUpdateStateOnStart, so several writes while stopped collapse into one replay of the
     * latest value in onStart.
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
     * Replays a state that changed while stopped; the flag is cleared first so a second onStart
     * does not push it again.
     */
    fun onStart() {
        started = true
        if (shouldUpdateStateOnStart) {
            shouldUpdateStateOnStart = false
            view.updateState(state)
        }
    }
    /**
     * After this, state writes are stored but not shown until the next onStart.
     */
    fun onStop() {
        started = false
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    fun resetState() {
        state = State()
    }

    /**
     * Declared before the init block so its false initialiser runs before handleBoostedList writes
     * state; placed after init, it would reset to false and lose the pending replay from
     * construction.
     */
    var shouldUpdateStateOnStart = false

    /**
     * The repository flag is a nullable Boolean: null and false both refetch, and true reuses the
     * cached featured list unless that cache is null.
     */
    fun handleBoostedList() {
        val initialFeaturedExperiencesLoadSucceeded = repo.initialFeaturedExperiencesLoadSucceeded
        if (initialFeaturedExperiencesLoadSucceeded != null) {
            if (initialFeaturedExperiencesLoadSucceeded) {
                val fiveOrLessFeaturedExperiences = repo.getFiveOrLessFeaturedExperiences()
                if (fiveOrLessFeaturedExperiences != null) {
                    state = state.copy(featuredExperiencesList = fiveOrLessFeaturedExperiences, featuredExperiencesRetryLoadVisibility = android.view.View.GONE)
                    markFeatureListLoaded()
                } else {
                    getBoostedExperiences()
                }
            } else {
                getBoostedExperiences()
            }
        } else {
            getBoostedExperiences()
        }
    }

    private fun getBoostedExperiences() {
        // A saved area id takes priority: coordinates are looked up only when it is null or empty,
        // and otherwise latLng is sent as null.
        val postcodeAreaId = pref.getString("area_id", null)
        val latLng: String? =
            if (postcodeAreaId == null || postcodeAreaId.isEmpty()) { getLatLng(userRepo) } else { null }

        // The request runs on the IO scheduler and both callbacks run on the UI scheduler, so the
        // state writes below reach the view from the UI side; the returned Disposable is not kept.
        Single
            .fromCallable {
                repo.listBoostedExperiences(latLng, postcodeAreaId)
            }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe (
                { result ->
                    if(result is Response.Success) {
                        // The list is read back from the repository cache, not from result; a null
                        // cache after a successful request becomes an empty list, not a failure.
                        val fiveOrLessFeaturedExperiences = repo.getFiveOrLessFeaturedExperiences()
                        if (fiveOrLessFeaturedExperiences != null) {
                            state = state.copy(featuredExperiencesList = fiveOrLessFeaturedExperiences, featuredExperiencesRetryLoadVisibility = android.view.View.GONE)
                            markFeatureListLoaded()
                        } else {
                            state = state.copy(featuredExperiencesList = ArrayList(), featuredExperiencesRetryLoadVisibility = android.view.View.GONE)
                            markFeatureListLoaded()
                        }
                    } else {
                        // Both a non-success response and a thrown error show retry, yet still
                        // count as populated so the loader can hide.
                        showFeaturedListRetryLoad()
                        markFeatureListLoaded()
                    }

                },
                {
                    showFeaturedListRetryLoad()
                    markFeatureListLoaded()
                }
            )
    }

    /**
     * Fire-and-forget: the result is ignored and errors are only logged.
     */
    fun boostDateClick(boostOrderId: String, source: String, position: Int) {
        Single
            .fromCallable {
                repo.boostDateClick(boostOrderId, source, position)
            }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ }, { Timber.e(it) })
    }

    fun trackDateClick(experienceId: String, position: Int) {
        Single
            .fromCallable {
                repo.trackDateClick(experienceId, position)
            }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ }, { Timber.e(it) })
    }

    /**
     * Unlike the two calls above, this runs on the caller's thread with no scheduler applied.
     */
    fun saveBoostedDateView(body: BoostDateViewBody) {
        repo.saveBoostedDateView(body)
    }

    private fun showFeaturedListRetryLoad() {
        state = state.copy(featuredExperiencesRetryLoadVisibility = android.view.View.VISIBLE)
    }

    /**
     * Either list finishing may be the last one needed, so each marker re-checks whether the
     * loader can hide.
     */
    private fun markFeatureListLoaded() {
        state = state.copy(featuredPopulated = true)
        shouldLoaderHide()
    }

    /**
     * Set only once, the first time both lists are populated; stays null until then.
     */
    var loadTimestamp: Date? = null
    /**
     * One-shot guard: after the first stamp, later re-populations hide the loader without
     * restamping.
     */
    var shouldSetLoadTimeStamp = true

    // Runs after the properties above are initialised.
    init {
        handleBoostedList()
    }

    /**
     * Chooses the category endpoint when the view supplies a non-empty id and the general listing
     * otherwise, using the same area-or-location rule as the featured request.
     */
    fun loadPage(pageKey: String?, isInitialLoad: Boolean): Single<PagedData<ExperienceModel>> {
        categoryId = view.getCatId()
        val postcodeAreaId = pref.getString("area_id", null)
        val latLng: String? =
            if (postcodeAreaId == null || postcodeAreaId.isEmpty()) { getLatLng(userRepo) } else { null }
        val observable =
            if (categoryId.isNotEmpty()) {
                repo.listAllExperiencesWithinCategoryRx(categoryId, latLng, pageKey, postcodeAreaId)
            } else {
                repo.listAllExperiencesRx(latLng, pageKey, postcodeAreaId)
            }

        // No scheduler is applied here, so the state writes inside map run on whichever thread the
        // returned Single emits on.
        return observable
            .map { result ->
                if (result is Response.Success) {
                    // An empty first page opens the no-results dialog; an empty later page is
                    // treated as the end of the data.
                    if (result.data.data.isNotEmpty()) {
                        state = state.copy(allExperiencesRetryLoadVisibility = android.view.View.GONE)
                    } else if (isInitialLoad) {
                        onNoResults()
                    }
                    result.data
                } else {
                    // A failure on a later page is not shown; it becomes an empty page with null
                    // keys, so paging stops there.
                    if (isInitialLoad) {
                        showAllExperiencesRetryLoad()
                        markAllExperiencesListLoaded()
                    }
                    PagedData(emptyList(), null, null)
                }
            }
    }

    private fun showAllExperiencesRetryLoad() {
        state = state.copy(allExperiencesRetryLoadVisibility = android.view.View.VISIBLE)
    }

    fun markAllExperiencesListLoaded() {
        state = state.copy(allExperiencesPopulated = true)
        shouldLoaderHide()
    }

    /**
     * Example: featured finishes first and sets featuredPopulated, but the loader stays visible;
     * when markAllExperiencesListLoaded follows, both flags are true, so the time is stamped and
     * the loader becomes GONE.
     */
    private fun shouldLoaderHide() {
        if (state.allExperiencesPopulated && state.featuredPopulated) {
            if (shouldSetLoadTimeStamp) {
                shouldSetLoadTimeStamp = false
                loadTimestamp = Date()
                if (started) { view.setLoadTimeStamp() }
            }
            hideLoader()
        }
    }

    /**
     * Builds the helper utils AlertDialog: OK finishes the screen only while started, and
     * dismissing clears dialog from state so it is not shown again on the next update.
     */
    private fun onNoResults() {
        state = state.copy(dialog = com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog(
            res.getString(R.string.notes_purchase_error_oops),
            res.getString(R.string.no_category_results),
            positiveText = res.getString(R.string.ok),
            positiveCallback = {
                if (started) { view.finish() }
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        ))
    }

    /**
     * Defaults describe a fresh load: loader visible, both retry controls hidden, no featured
     * items and neither list populated.
     */
    data class State(val dialog: Dialog? = null,
                     val loaderVisibility: Int = android.view.View.VISIBLE,
                     val allExperiencesPopulated: Boolean = false,
                     val allExperiencesRetryLoadVisibility: Int = android.view.View.GONE,
                     val featuredExperiencesList: ArrayList<ExperienceModel> = ArrayList(),
                     val featuredExperiencesRetryLoadVisibility: Int = android.view.View.GONE,
                     val featuredPopulated: Boolean = false)

    /**
     * Only positiveText and dismissCallback are required; onNoResults builds the utils
     * AlertDialog, not this nested type.
     */
    data class AlertDialog(val title: String? = null,
                           val message: String? = null,
                           val positiveText: String,
                           val positiveCallback: (() -> Unit)? = null,
                           val negativeText: String? = null,
                           val negativeCallback: (() -> Unit)? = null,
                           val neutralText: String? = null,
                           val neutralCallback: (() -> Unit)? = null,
                           val dismissCallback: () -> Unit) : com.prilaren.Dialog

    /**
     * getCatId is read on every page load, so the id it returns may change between pages.
     */
    interface View {
        fun finish()
        fun getCatId(): String
        fun loadAllExperiencesList()
        fun setLoadTimeStamp()
        fun updateState(state: State)
    }

}

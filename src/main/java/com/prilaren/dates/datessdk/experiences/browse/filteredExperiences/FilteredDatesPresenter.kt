/*
 * Loads a filtered, paged list of experiences and keeps the screen's UI state for it. Construction
 * starts an asynchronous category fetch, because loadPage turns the category names stored in
 * preferences into server ids using that list. Filter values come from SharedPreferences, and each
 * page request goes through the repository. Every change replaces the immutable State, which
 * reaches the View only between onStart and onStop. The clicked-item id and position setters copy
 * each value into the view's view model.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import android.content.SharedPreferences

import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

import io.reactivex.rxjava3.core.Single

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class FilteredDatesPresenter @Inject constructor(
    internal val view: View,
    private val repo: ExperiencesRepository,
    private val datesLocationInteractor: LocationInteractor,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    @Named("user__id") val userId : String
) {

    /**
     * Gates View callbacks: state pushes, the timestamp notice and finish() from the dialog all
     * check this flag first.
     */
    var started = false
    /**
     * The setter forwards every assignment to the view, null included.
     */
    var allExperiencesClickedDateId: String? = null
        set(id) {
            field = id
            view.setAllExperiencesClickedDateIdToViewModel(id)
        }


    /**
     * -1 means no position is recorded; every assignment is forwarded to the view.
     */
    var allExperiencesClickedDatePosition: Int = -1
        set(position) {
            field = position
            view.setAllExperiencesClickedDatePositionToViewModel(position)
        }

    var updateDatesResultSet = false

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    /**
     * State changes made while stopped are stored but not pushed, and onStart does not resend
     * them, so the view sees them only at the next assignment after onStart.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
        }


    /**
     * Visibility fields hold android.view.View constants; the defaults show both the loader and
     * the list before any data arrives.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val listVisibility: Int = android.view.View.VISIBLE,
        val allExperiencesList : ArrayList<ExperienceModel> = arrayListOf(),
        val categoriesFromServerList : ArrayList<ExperienceCategoryModel> = arrayListOf(),
        val categoriesAPICallFinished : Boolean = false,
        val retryLoadVisibility: Int = android.view.View.GONE,
    )

    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    /**
     * Runs the blocking repository call on IO and applies the result on UI. A non-success response
     * leaves the category list empty but still marks the call finished. A thrown error is only
     * logged, so categoriesAPICallFinished stays false.
     */
    fun getCategories() {
        Single.fromCallable { repo.listCategories() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if(response is Response.Success) {
                    state = state.copy(categoriesFromServerList = response.data)
                }
                state = state.copy(categoriesAPICallFinished = true)
            }, { t ->
                Timber.e(t)
            })
    }

    /**
     * Set once, on the first successful initial load; shouldSetLoadTimeStamp prevents later loads
     * from overwriting it.
     */
    var loadTimestamp: Date? = null
    var shouldSetLoadTimeStamp = true

    /**
     * Runs after the property initializers above, so state already exists when the fetch result is
     * applied.
     */
    init {
        getCategories()
    }

    /**
     * Builds the query from preferences, using default price 0–50 and distance 50, all sent as
     * strings. Returns an unsubscribed Single; state side effects happen only when the caller
     * subscribes.
     */
    fun loadPage(pageKey: String?, isInitialLoad: Boolean): Single<PagedData<ExperienceModel>> {
        val priceMin = pref.getInt("e_pref_price_min", 0).toString()
        val priceMax = pref.getInt("e_pref_price_max", 50).toString()
        val distance = pref.getInt("e_pref_distance", 50).toString()

        val categoriesString = pref.getStringSet("e_pref_categories", mutableSetOf<String>())
        var categoryIds : String = ""
        if (categoriesString != null){
            val i = categoriesString.iterator()
            while(i.hasNext()) {
                val categoryString = i.next()
                // Names with no matching server category are skipped. If the categories have not
                // loaded yet, every name is skipped and no category filter is sent. For example,
                // {"Food","Art"} with only Food→"3" yields "3".
                val model = state.categoriesFromServerList.firstOrNull { it.name == categoryString }
                if (model != null) {
                    if (categoryIds.isNotEmpty()) {
                        categoryIds += ","
                    }
                    categoryIds += model.id
                }
            }
        }
        // An empty selection becomes null so the filter is left out of the request.
        val categoryIdsToPass : String? = if(categoryIds.isEmpty()) null else categoryIds


        // Set iteration order decides the order of the days. A comma follows each entry that has
        // another after it, so {"MONDAY","FRIDAY"} gives the two enum nums joined by a comma.
        val daysOfWeekString = pref.getStringSet("e_pref_days_available", mutableSetOf<String>())
        var days : String = ""
        if (daysOfWeekString != null){
            val i = daysOfWeekString.iterator()
            while(i.hasNext()) {
                val day = i.next()
                if(day != null) {
                    when(day){
                        "MONDAY" -> days += DaysOfWeekEnum.MONDAY.num
                        "TUESDAY" -> days += DaysOfWeekEnum.TUESDAY.num
                        "WEDNESDAY" -> days += DaysOfWeekEnum.WEDNESDAY.num
                        "THURSDAY" -> days += DaysOfWeekEnum.THURSDAY.num
                        "FRIDAY" -> days += DaysOfWeekEnum.FRIDAY.num
                        "SATURDAY" -> days += DaysOfWeekEnum.SATURDAY.num
                        "SUNDAY" -> days += DaysOfWeekEnum.SUNDAY.num
                    }
                }
                if (i.hasNext()) {
                    days += ","
                }
            }
        }
        val daysToPass : String? = if(days.isEmpty()) null else days
        val selectedRegionId = pref.getString("area_id", null)
        // Device location is only sent when no area has been selected
        val loc : String? = if (selectedRegionId.isNullOrEmpty()) datesLocationInteractor.getLatLng() else null
        return repo.listFilteredExperiencesRx(loc, pageKey, priceMin, priceMax, distance, categoryIdsToPass, daysToPass, selectedRegionId)
            .map { response ->
                if (response is Response.Success) {
                    // Only the first successful initial load records the timestamp.
                    if (isInitialLoad && shouldSetLoadTimeStamp) {
                        shouldSetLoadTimeStamp = false
                        loadTimestamp = Date()
                        if (started)
                            view.setLoadTimeStamp()
                    }

                    if(response.data.data.isNotEmpty()){
                        state = state.copy(listVisibility = android.view.View.VISIBLE, retryLoadVisibility = android.view.View.GONE)
                    }else{
                        // An empty first page shows the no-results dialog; an empty later page
                        // changes nothing.
                        if(isInitialLoad) onNoResults()
                    }
                    response.data
                } else {
                    if(isInitialLoad) state = state.copy(listVisibility = android.view.View.GONE, retryLoadVisibility = android.view.View.VISIBLE)
                    // On failure an empty page with null keys is returned, so paging ends. On an
                    // initial load the list is hidden and retry is shown.
                    PagedData(listOf(), null, null)
                }
            }
    }

    fun trackDateClick(experienceId: String, position: Int) {
        // Fire-and-forget: the result is ignored.
        Single.fromCallable { repo.trackDateClick(experienceId, position) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * Returns the index of the first experience with this id, or -1 when none matches.
     */
    fun getAllExperiencesDatePositionWithSameId(id: String): Int {
        val model = state.allExperiencesList.firstOrNull { it.experienceId == id }
        if (model != null) {
            return state.allExperiencesList.indexOf(model)
        }
        return -1
    }

    fun resetAllExperiencesList(){
        state = state.copy(allExperiencesList = arrayListOf())
    }

    /**
     * Appends to the existing ArrayList in place, so the new State shares the same list instance
     * with earlier State objects.
     */
    fun addToAllExperienceList(list: List<ExperienceModel>) {
        val mList = state.allExperiencesList
        mList.addAll(list)
        state = state.copy(allExperiencesList = mList)
    }

    /**
     * Calls the repository directly on the caller's thread, unlike the scheduled calls above.
     */
    fun saveNormalDateView(body: TrackDateViewBody){
        repo.saveNormalDateView(body)
    }

    private fun onNoResults() {
       showNoResultsDialog()
    }

    /**
     * The dialog lives in state. OK finishes the view only while started, and dismissing clears
     * the dialog from state.
     */
    private fun showNoResultsDialog() {
        val dialog = AlertDialog(
            title = res.getString(R.string.notes_purchase_error_oops),
            message = res.getString(R.string.no_filter_results),
            positiveText = res.getString(R.string.ok),
            positiveCallback = {
                if (started)
                    view.finish()
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            },
        )
        state = state.copy(dialog = dialog)
    }

    /**
     * Callbacks the presenter drives; updateState receives the whole State on each change while
     * started.
     */
    interface View {
        fun updateState(state: State)
        fun setLoadTimeStamp()
        fun setAllExperiencesClickedDateIdToViewModel(id: String?)
        fun setAllExperiencesClickedDatePositionToViewModel(position: Int)
        fun finish()
    }
}

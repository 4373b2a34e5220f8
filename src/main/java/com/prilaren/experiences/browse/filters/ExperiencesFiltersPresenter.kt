/*
 * Keeps the state of an experience filter screen (price range, distance, days of week and
 * categories) and pushes each new State to the View while the screen is started. Construction runs
 * startLoadFlow, which resets the state and starts three background loads: the user, the server's
 * filter bounds and the category list, each run on the IO scheduler with results handled on the UI
 * scheduler. When the bounds request finishes, successfully or not, the saved preferences are
 * clamped into those bounds and the day and category selections are rebuilt. Every user change is
 * written to SharedPreferences under "e_pref_*" keys and then replaces state with a copy. onStart
 * and onStop decide whether those replacements reach the view.
 */
package com.prilaren.experiences.browse.filters

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.edit
import com.prilaren.R
import com.prilaren.experiences.supportingFiles.dataObjects.DaysAvailableModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceFilterMinsAndMaxesResponse
import com.prilaren.experiences.supportingFiles.dataObjects.FilterCategoryModel
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.getLatLng
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.ceil
import kotlin.math.floor

/**
 * userId is injected by name and is used only to fetch the user whose location labels the filter.
 */
class ExperiencesFiltersPresenter @Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    private val userRepo: UserRepository,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    @Named("user_id") val userId: Long
) {

    /**
     * Holds only the location used when no area name is stored.
     */
    var user = User()
    /**
     * While false, state assignments are kept but not sent to the view; onStart sends the latest
     * one.
     */
    var started = false
    /**
     * True once the bounds request has finished in any way. onStart re-applies saved values only
     * then, so stored preferences are not clamped against the default bounds 0, 100 and 300 before
     * the server's bounds arrive.
     */
    private var boundsLoaded = false

    /**
     * Every assignment, including each copy() made by the handlers below, triggers a view update
     * while started.
     */
    var state = State()
        set(value) {
            field = value
            if (started) view.updateState(field)
        }

    interface View {
        fun updateState(state: State)
    }

    data class User(
        val currentLocation: String = ""
    )

    /**
     * The current price and distance values stay -1 until setCurrentValues runs. copy() is
     * shallow, so successive states share the same selected lists, which the handlers below mutate
     * in place.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = VISIBLE,
        val categoriesFiltersVisibility: Int = VISIBLE,
        val currentPriceRangeString: String = "",
        val currentDistanceString: String = "",
        val currentMaxPrice: Int = -1,
        val currentMinPrice: Int = -1,
        /**
         * this value is in miles
         */
        val currentDistance: Int = -1,
        val minPrice: Int = 0,
        val maxPrice: Int = 100,
        /**
         * In miles
         */
        val maxDistance: Int = 300,
        val locationDisplayText: String = "",
        val selectedDayOfWeekList: ArrayList<DaysOfWeekEnum> = ArrayList(),
        val allDaysOfWeekList: ArrayList<DaysAvailableModel> = ArrayList(),
        val selectedCategoriesList: ArrayList<ExperienceCategoryModel> = ArrayList(),
        val allCategoriesList: ArrayList<FilterCategoryModel> = ArrayList(),
        val categoriesFromServerList: ArrayList<ExperienceCategoryModel> = ArrayList()
    )

    /**
     * Marker type for state.dialog; AlertDialog is the implementation declared here.
     */
    interface Dialog

    data class AlertDialog(
        val title: String? = null,
        val message: String? = null,
        val positiveText: String,
        val positiveCallback: (() -> Unit)? = null,
        val negativeText: String? = null,
        val negativeCallback: (() -> Unit)? = null,
        val neutralText: String? = null,
        val neutralCallback: (() -> Unit)? = null,
        val dismissCallback: () -> Unit
    ) : Dialog

    init {
        startLoadFlow()
    }

    /**
     * The three requests run at once and may finish in any order. For that reason, both the bounds
     * and category callbacks re-apply the saved category selection. A lat/long is computed only
     * when no area id is stored; otherwise null is sent with the area id.
     */
    fun startLoadFlow() {
        state = State()
        boundsLoaded = false
        loadUser()
        val currentAreaId = pref.getString("area_id", null)
        var latLong: String? = null
        if (currentAreaId.isNullOrEmpty()) latLong = getLatLng(userRepo)
        getFilterMinAndMaxes(latLong, currentAreaId)
        getCategories()
    }

    fun onStart() {
        started = true
        // Re-applies saved values in case they changed while the screen was stopped, then pushes
        // the state even if nothing changed.
        if (boundsLoaded) setCurrentValues()
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    /**
     * Only a Response.Success changes anything. A stored area name takes priority over the user's
     * location, and " >" is appended to either. Other responses are ignored and errors are only
     * logged.
     */
    private fun loadUser() {
        Single.fromCallable { userRepo.getUser(userId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                    { response ->
                        if (response is Response.Success) {
                            user = response.data.toPresenterUser()
                            val currentAreaName = pref.getString("area_name", null)
                            state = state.copy(
                                locationDisplayText = if (!currentAreaName.isNullOrEmpty()) {
                                    "$currentAreaName >"
                                } else {
                                    "${user.currentLocation} >"
                                }
                            )
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
    }

    /**
     * A null location becomes an empty string, so the label would read " >".
     */
    private fun com.prilaren.dataobjects.User.toPresenterUser(): User {
        return User(
            currentLocation = location ?: ""
        )
    }

    private fun getFilterMinAndMaxes(latLong: String?, currentAreaId: String?) {
        Single.fromCallable {
            repo.getExperienceFilterMinsAndMaxes(latLong, currentAreaId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success) {
                        val successResponse = response.data
                        // Equal minimum and maximum prices collapse the minimum to 0 so the slider
                        // still has a range; for example, both 25 gives 0 to 25. Otherwise a
                        // positive minimum is floored: 12.7 becomes 12.
                        state = if (successResponse.filters.minPrice == successResponse.filters.maxPrice) {
                            state.copy(minPrice = 0)
                        } else if (successResponse.filters.minPrice <= 0) {
                            state.copy(minPrice = 0)
                        } else {
                            state.copy(minPrice = floor(successResponse.filters.minPrice).toInt())
                        }
                        // The maximum price and the distance are rounded up, so 49.2 becomes 50.
                        // Non-positive values fall back to the defaults 100 and 300.
                        state = if (successResponse.filters.maxPrice <= 0) {
                            state.copy(maxPrice = 100)
                        } else {
                            state.copy(maxPrice = ceil(successResponse.filters.maxPrice).toInt())
                        }
                        state = if (successResponse.filters.maxDistance <= 0) {
                            state.copy(maxDistance = 300)
                        } else {
                            state.copy(maxDistance = ceil(successResponse.filters.maxDistance).toInt())
                        }
                        boundsLoaded = true
                        setCurrentValues()
                    } else {
                        boundsLoaded = true
                        setCurrentValues()
                    }
                },
                {
                    boundsLoaded = true
                    setCurrentValues()
                    Timber.e(it)
                }
            )
    }

    private fun getCategories() {
        Single.fromCallable { repo.listCategories() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success) {
                        state = state.copy(categoriesFromServerList = response.data)

                        // setCategoriesSelected must run before state.copy is evaluated here, or
                        // its result would be overwritten by the older state.
                        state = if (state.categoriesFromServerList.isNotEmpty()) {
                            setCategoriesSelected()
                            state.copy(categoriesFiltersVisibility = VISIBLE)
                        } else {
                            state.copy(categoriesFiltersVisibility = GONE)
                        }
                    } else {
                        state = state.copy(categoriesFiltersVisibility = GONE)
                    }
                },
                {
                    state = state.copy(categoriesFiltersVisibility = GONE)
                    Timber.e(it)
                }
            )
    }

    /**
     * A saved minimum is kept only inside [minPrice, maxPrice], and the maximum is checked the
     * same way. With bounds 10 to 80, a saved minimum of 5 becomes 10 and a saved maximum of 95
     * becomes 80. Distance is only capped above: a saved 500 with a maximum of 300 becomes 300.
     */
    private fun setCurrentValues() {
        val minPrice = if (pref.getInt("e_pref_price_min", state.minPrice) <= state.maxPrice &&
            pref.getInt("e_pref_price_min", state.minPrice) >= state.minPrice
        ) {
            pref.getInt("e_pref_price_min", state.minPrice)
        } else {
            state.minPrice
        }
        val maxPrice = if (pref.getInt("e_pref_price_max", state.maxPrice) <= state.maxPrice &&
            pref.getInt("e_pref_price_max", state.maxPrice) >= state.minPrice
        ) {
            pref.getInt("e_pref_price_max", state.maxPrice)
        } else {
            state.maxPrice
        }
        val distance = if (pref.getInt("e_pref_distance", state.maxDistance) > state.maxDistance) {
            state.maxDistance
        } else {
            pref.getInt("e_pref_distance", state.maxDistance)
        }

        // Routing through the change handlers also writes the clamped values back to preferences.
        onPriceRangeChange(
            minPrice,
            maxPrice
        )

        onDistanceChange(distance)

        setDaysSelected()
        setCategoriesSelected()
    }

    /**
     * Each saved name is matched to a server category by name, and names with no match are
     * dropped. Each match re-saves the list, so the preference ends up holding only matched names.
     * When the server list is still empty, nothing matches and the stored set is left untouched.
     */
    private fun setCategoriesSelected() {
        state = state.copy(selectedCategoriesList = ArrayList())
        pref.getStringSet("e_pref_categories", LinkedHashSet())?.forEach {
            val categoryModel = state.categoriesFromServerList.firstOrNull { c -> c.name == it }
            categoryModel?.let { c ->
                onCategorySelected(c)
            }
        }

        // Builds one entry per server category, in server order, flagged by whether it is
        // currently selected.
        val allCatList: ArrayList<FilterCategoryModel> = ArrayList()
        state.categoriesFromServerList.forEach {
            if (state.selectedCategoriesList.contains(it)) {
                allCatList.add(FilterCategoryModel(it, true))
            } else {
                allCatList.add(FilterCategoryModel(it, false))
            }
        }
        state = state.copy(allCategoriesList = allCatList)
    }

    /**
     * Duplicates are ignored. The list is changed in place and then reassigned through copy so
     * that the state setter notifies the view.
     */
    fun onCategorySelected(category: ExperienceCategoryModel) {
        if (!state.selectedCategoriesList.contains(category)) {
            state.selectedCategoriesList.add(category)
            saveSelectedCategories(state.selectedCategoriesList)
            state = state.copy(selectedCategoriesList = state.selectedCategoriesList)
        }
    }

    fun onCategoryRemoved(category: ExperienceCategoryModel) {
        if (state.selectedCategoriesList.contains(category)) {
            state.selectedCategoriesList.remove(category)
            saveSelectedCategories(state.selectedCategoriesList)
            state = state.copy(selectedCategoriesList = state.selectedCategoriesList)
        }
    }

    /**
     * Categories with a null name are not saved.
     */
    private fun saveSelectedCategories(list: ArrayList<ExperienceCategoryModel>) {
        val savedList = LinkedHashSet<String>()
        list.forEach { category ->
            category.name?.let { savedList.add(it) }
        }
        pref.edit {
            putStringSet("e_pref_categories", savedList)
        }
    }

    /**
     * Maps stored day names back to enum constants; unrecognised strings are skipped.
     */
    private fun setDaysSelected() {
        state = state.copy(selectedDayOfWeekList = ArrayList())
        pref.getStringSet("e_pref_days_available", LinkedHashSet())?.forEach {
            when (it) {
                DaysOfWeekEnum.MONDAY.name -> onDaySelected(DaysOfWeekEnum.MONDAY)
                DaysOfWeekEnum.TUESDAY.name -> onDaySelected(DaysOfWeekEnum.TUESDAY)
                DaysOfWeekEnum.WEDNESDAY.name -> onDaySelected(DaysOfWeekEnum.WEDNESDAY)
                DaysOfWeekEnum.THURSDAY.name -> onDaySelected(DaysOfWeekEnum.THURSDAY)
                DaysOfWeekEnum.FRIDAY.name -> onDaySelected(DaysOfWeekEnum.FRIDAY)
                DaysOfWeekEnum.SATURDAY.name -> onDaySelected(DaysOfWeekEnum.SATURDAY)
                DaysOfWeekEnum.SUNDAY.name -> onDaySelected(DaysOfWeekEnum.SUNDAY)
            }
        }

        // Builds one entry per enum constant, in declaration order, with its selected flag.
        val allDaysList: ArrayList<DaysAvailableModel> = ArrayList()
        DaysOfWeekEnum.values().forEach {
            if (state.selectedDayOfWeekList.contains(it)) {
                allDaysList.add(DaysAvailableModel(it, true))
            } else {
                allDaysList.add(DaysAvailableModel(it, false))
            }
        }
        state = state.copy(allDaysOfWeekList = allDaysList)
    }

    fun onDaySelected(enum: DaysOfWeekEnum) {
        if (!state.selectedDayOfWeekList.contains(enum)) {
            state.selectedDayOfWeekList.add(enum)
            saveSelectedDays(state.selectedDayOfWeekList)
            state = state.copy(selectedDayOfWeekList = state.selectedDayOfWeekList)
        }
    }

    fun onDayRemoved(enum: DaysOfWeekEnum) {
        if (state.selectedDayOfWeekList.contains(enum)) {
            state.selectedDayOfWeekList.remove(enum)
            saveSelectedDays(state.selectedDayOfWeekList)
            state = state.copy(selectedDayOfWeekList = state.selectedDayOfWeekList)
        }
    }

    /**
     * Days are stored by enum name, the form setDaysSelected matches against.
     */
    private fun saveSelectedDays(list: ArrayList<DaysOfWeekEnum>) {
        val savedList = LinkedHashSet<String>()
        list.forEach {
            savedList.add(it.name)
        }

        pref.edit {
            putStringSet("e_pref_days_available", savedList)
        }
    }

    /**
     * @param progress the value of this distance is in miles
     */
    fun onDistanceChange(progress: Int) {
        // The distance is saved in miles. The label is the number followed by the miles string
        // resource, formatted with "%d %s".
        pref.edit {
            putInt("e_pref_distance", progress)
        }
        state = state.copy(
            currentDistanceString = String.format("%d %s", progress, res.getString(R.string.miles)),
            currentDistance = progress
        )
    }

    fun onPriceRangeChange(minValue: Int, maxValue: Int) {
        pref.edit {
            putInt("e_pref_price_min", minValue)
            putInt("e_pref_price_max", maxValue)
        }
        // "$$minValue" produces a literal dollar sign before the number, so 10 and 80 give "$10 -
        // $80".
        state = state.copy(
            currentPriceRangeString = "$$minValue - $$maxValue",
            currentMaxPrice = maxValue,
            currentMinPrice = minValue
        )
    }

    /**
     * Resets the distance to the maximum and the price to 0 through maxPrice. Note that the lower
     * price is 0, not state.minPrice. It then empties both stored sets and rebuilds both lists
     * from them, leaving nothing selected.
     */
    fun onClearFilters() {
        onDistanceChange(state.maxDistance)
        onPriceRangeChange(0, state.maxPrice)

        pref.edit {
            putStringSet("e_pref_days_available", LinkedHashSet())
            putStringSet("e_pref_categories", LinkedHashSet())
        }
        setDaysSelected()
        setCategoriesSelected()
    }
}

/*
 * Drives an experience-filter screen. It loads a price range and a list of categories from the
 * repository and shows an area name or the current location as a label. It also restores the
 * user's price, distance, day and category choices from SharedPreferences. Every change goes
 * through the state setter, which stores a new State copy and pushes it to the View only between
 * onStart and onStop. Loading begins in init, before any View is started, so results that arrive
 * early wait in state until onStart delivers them. The public on… handlers write each choice to
 * preferences before updating state, so stored and shown values stay in step.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters

import android.content.SharedPreferences
import androidx.core.content.edit
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysAvailableModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.FilterCategoryModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.floor
import timber.log.Timber

/**
 * All dependencies arrive through the injected constructor, and the presenter keeps no
 * subscription handles for the Single chains it starts.
 */
class ExperiencesFiltersPresenter @Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    private val dateLocationInteractor: LocationInteractor,
    private val pref: SharedPreferences,
    private val res: ResourceProvider
) {

    var user: User = User()
    /**
     * Gates the state setter: true only between onStart and onStop, so updates made while stopped
     * are kept but not sent to the View.
     */
    var started = false
    /**
     * Replacing the whole value is the only way state changes here; each handler builds a copy, so
     * one field can change without touching the others.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(field)
            }
        }

    /**
     * Runs at construction, so location and repository requests are already under way before the
     * View calls onStart.
     */
    init {
        startLoadFlow()
    }


    fun startLoadFlow() {
        // Resets to the defaults: price 0–100, max distance 200 and empty lists. A second call
        // starts from a clean slate instead of mixing in old data.
        state = State()
        getCurrentLocation()

        val areaId = pref.getString("area_id", null)

        // When no area id is stored (null or empty), the filter ranges are requested by the
        // device's lat/lng. Otherwise only the stored area id is sent and the lat/lng is null.
        if (areaId == null || areaId.isEmpty()) {
            getFilterMinAndMaxes(dateLocationInteractor.getLatLng(), areaId)
        } else {
            getFilterMinAndMaxes(null, areaId)
        }

        // Runs in parallel with the ranges request; the category selections are rebuilt by
        // whichever of the two finishes with the server list in place.
        getCategories()
    }

    /**
     * Pushes the current state once, because updates made while not started were held back by the
     * setter.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }


    // region Location logic
    private fun getCurrentLocation() {
        // The success callback receives the location as a String. The stored area name, if
        // present, wins over that location for the label.
        dateLocationInteractor.getLocation({
            user = toPresenterUser(it)

            val areaName = pref.getString("area_name", null)
            // The area name "Utah County" is displayed as "Utah"; any other name is shown
            // unchanged.
            val displayedAreaName = if (areaName == "Utah County") {
                "Utah"
            } else {
                areaName
            }

            val locationDisplayText =
                if (!displayedAreaName.isNullOrEmpty()) {
                    "$displayedAreaName >"
                } else {
                    "${user.currentLocation} >"
                }

            state = state.copy(locationDisplayText = locationDisplayText)
        }, {
            val areaName = pref.getString("area_name", null)
            if (!areaName.isNullOrEmpty()) {
                val displayedAreaName = if (areaName == "Utah County") "Utah" else areaName
                state = state.copy(locationDisplayText = "$displayedAreaName >")
            }
            Timber.w("Current location unavailable")
        })
    }

    private fun toPresenterUser(location: String): User {
        return User(currentLocation = location)
    }
    // endregion


    // region Data load
    private fun getFilterMinAndMaxes(latLng: String?, areaId: String?) {
        // The repository call runs on the IO scheduler and its result is handled on the UI
        // scheduler, where state can be changed.
        Single.fromCallable {
            repo.getExperienceFilterMinsAndMaxes(latLng, areaId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        val data = response.data

                        // If min equals max, the lower bound becomes 0 so the slider still has a
                        // range; for example, min = max = 40 gives 0–40.
                        state = if (data.filters.minPrice == data.filters.maxPrice) {
                            state.copy(minPrice = 0)
                        } else {
                            // A non-positive min becomes 0; otherwise it is floored so the range
                            // covers the server value, e.g. 12.5 becomes 12.
                            if (data.filters.minPrice <= 0)
                                state.copy(minPrice = 0)
                            else {
                                val minPriceDisplayed = floor(data.filters.minPrice).toInt()
                                state.copy(minPrice = minPriceDisplayed)
                            }
                        }
                        // A non-positive max falls back to 100; otherwise it is rounded up, e.g.
                        // 87.2 becomes 88.
                        state = if (data.filters.maxPrice <= 0) {
                            state.copy(maxPrice = 100)
                        } else {
                            val maxPriceDisplayed = ceil(data.filters.maxPrice).toInt()
                            state.copy(maxPrice = maxPriceDisplayed)
                        }

                        // Saved selections are restored only after min and max are known, so they
                        // can be clamped to this range.
                        setCurrentValues()
                    }
                    else -> {
                        // A non-success response still restores saved selections, checked against
                        // the default 0–100 range.
                        setCurrentValues()
                    }
                }
            }, {
                setCurrentValues()
                Timber.e(it)
            })
    }

    /**
     * Fetches the categories; their presence alone decides whether the category filter section is
     * shown.
     */
    private fun getCategories() {
        Single.fromCallable {
            repo.listCategories()
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        state = state.copy(categoriesFromServerList = response.data)
                        state = if (state.categoriesFromServerList.isNotEmpty()) {
                            // Selections are rebuilt here as well, because setCurrentValues may
                            // have run while the server list was still empty and matched nothing.
                            setCategoriesSelected()
                            state.copy(categoriesFiltersVisibility = android.view.View.VISIBLE)
                        } else {
                            state.copy(categoriesFiltersVisibility = android.view.View.GONE)
                        }
                    }
                    else -> {
                        // Any failure hides the category section rather than showing an empty one.
                        state = state.copy(categoriesFiltersVisibility = android.view.View.GONE)
                    }
                }
            }, {
                state = state.copy(categoriesFiltersVisibility = android.view.View.GONE)
                Timber.e(it)
            })
    }
    // endregion


    private fun setCurrentValues() {

        // A saved min is kept only if it lies within [minPrice, maxPrice]; with range 10–80, a
        // saved 5 falls back to 10.
        val priceRangeMin =
            if (pref.getInt("e_pref_price_min", state.minPrice) <= state.maxPrice &&
                pref.getInt("e_pref_price_min", state.minPrice) >= state.minPrice
            ) {
                pref.getInt("e_pref_price_min", state.minPrice)
            } else {
                state.minPrice
            }

        // The saved max is checked against the same range; with range 10–80, a saved 90 falls back
        // to 80.
        val priceRangeMax =
            if (pref.getInt("e_pref_price_max", state.maxPrice) <= state.maxPrice &&
                pref.getInt("e_pref_price_max", state.maxPrice) >= state.minPrice
            ) {
                pref.getInt("e_pref_price_max", state.maxPrice)
            } else {
                state.maxPrice
            }

        // Distance has only an upper check: a saved value above maxDistance (200 by default)
        // becomes maxDistance, and smaller values pass through.
        val distanceValue =
            if (pref.getInt("e_pref_distance", state.maxDistance) <= state.maxDistance) {
                pref.getInt("e_pref_distance", state.maxDistance)
            } else {
                state.maxDistance
            }


        // These handlers also write the clamped values back to preferences, so out-of-range saved
        // values are replaced.
        onPriceRangeChange(priceRangeMin, priceRangeMax)
        onDistanceChange(distanceValue)
        setDaysSelected()
        setCategoriesSelected()
    }


    // region Filter Category logic
    private fun setCategoriesSelected() {
        // Starts empty so that the stored names alone decide which categories are selected.
        state = state.copy(selectedCategoriesList = ArrayList())

        val categoryNamesSelectedStored =
            pref.getStringSet("e_pref_categories", mutableSetOf<String>())

        // Stored names are matched to server categories by name, and names with no match are
        // skipped. Each match is saved again through onCategorySelected, so after at least one
        // match the stored set holds only matched names.
        categoryNamesSelectedStored?.forEach { categoryName ->
            val category = state.categoriesFromServerList.find { c ->
                c.name == categoryName
            }

            if (category != null)
                onCategorySelected(category)
        }

        // Builds one entry per server category, in server order, marked with whether it is
        // selected; the View gets the full list with flags.
        val allCategories = arrayListOf<FilterCategoryModel>()

        state.categoriesFromServerList.forEach {
            if (state.selectedCategoriesList.contains(it)) {
                allCategories.add(FilterCategoryModel(it, true))
            } else {
                allCategories.add(FilterCategoryModel(it, false))
            }
        }

        state = state.copy(allCategoriesList = allCategories)
    }

    /**
     * Ignores a category that is already selected, so repeated taps neither duplicate it in the
     * list nor in preferences.
     */
    fun onCategorySelected(category: ExperienceCategoryModel) {
        if (!state.selectedCategoriesList.contains(category)) {
            val selectedCategoriesTemp = state.selectedCategoriesList
            selectedCategoriesTemp.add(category)

            saveSelectedCategories(selectedCategoriesTemp)

            state = state.copy(selectedCategoriesList = selectedCategoriesTemp)
        }
    }

    /**
     * Does nothing if the category is not selected; otherwise it removes the category, saves the
     * names and updates state.
     */
    fun onCategoryRemoved(category: ExperienceCategoryModel) {
        if (state.selectedCategoriesList.contains(category)) {
            val selectedCategoriesTemp = state.selectedCategoriesList
            selectedCategoriesTemp.remove(category)

            saveSelectedCategories(selectedCategoriesTemp)

            state = state.copy(selectedCategoriesList = selectedCategoriesTemp)
        }
    }

    private fun saveSelectedCategories(selectedCategoriesList: ArrayList<ExperienceCategoryModel>) {
        // Categories with a null name are left out of the stored set, so they cannot be restored
        // by name later.
        val selectedCategoryNamesList = selectedCategoriesList.mapNotNull { c -> c.name }

        val categoryNamesSelectedStored =
            LinkedHashSet<String>(selectedCategoryNamesList)

        pref.edit {
            putStringSet("e_pref_categories", categoryNamesSelectedStored)
        }
    }
    // endregion


    // region Days of Week Logic
    private fun setDaysSelected() {
        // Cleared first, so each stored day is added once through onDaySelected.
        state = state.copy(selectedDayOfWeekList = ArrayList())

        val daysSelectedStoredRaw =
            pref.getStringSet("e_pref_days_available", mutableSetOf<String>())

        // Stored strings are matched to enum constants by their exact upper-case names; any other
        // string is ignored.
        daysSelectedStoredRaw?.forEach { dayString ->
            when (dayString) {
                "MONDAY" -> {
                    onDaySelected(DaysOfWeekEnum.MONDAY)
                }
                "TUESDAY" -> {
                    onDaySelected(DaysOfWeekEnum.TUESDAY)
                }
                "WEDNESDAY" -> {
                    onDaySelected(DaysOfWeekEnum.WEDNESDAY)
                }
                "THURSDAY" -> {
                    onDaySelected(DaysOfWeekEnum.THURSDAY)
                }
                "FRIDAY" -> {
                    onDaySelected(DaysOfWeekEnum.FRIDAY)
                }
                "SATURDAY" -> {
                    onDaySelected(DaysOfWeekEnum.SATURDAY)
                }
                "SUNDAY" -> {
                    onDaySelected(DaysOfWeekEnum.SUNDAY)
                }
            }
        }

        val allDaysAvailableModel = arrayListOf<DaysAvailableModel>()

        // Produces one entry per enum constant in declaration order, each with its selected flag,
        // whatever order the days were saved in.
        DaysOfWeekEnum.values().forEach {
            if (state.selectedDayOfWeekList.contains(it)) {
                allDaysAvailableModel.add(DaysAvailableModel(it, true))
            } else {
                allDaysAvailableModel.add(DaysAvailableModel(it, false))
            }
        }

        state = state.copy(allDaysOfWeekList = allDaysAvailableModel)
    }

    /**
     * Adds the day only if absent, saves all selected day names, then publishes state.
     */
    fun onDaySelected(enum: DaysOfWeekEnum) {
        if (!state.selectedDayOfWeekList.contains(enum)) {
            val selectedDayOfWeekList = state.selectedDayOfWeekList
            selectedDayOfWeekList.add(enum)

            saveSelectedDays(selectedDayOfWeekList)

            state = state.copy(selectedDayOfWeekList = selectedDayOfWeekList)
        }
    }

    fun onDayRemoved(enum: DaysOfWeekEnum) {
        if (state.selectedDayOfWeekList.contains(enum)) {
            val selectedDayOfWeekList = state.selectedDayOfWeekList
            selectedDayOfWeekList.remove(enum)

            saveSelectedDays(selectedDayOfWeekList)

            state = state.copy(selectedDayOfWeekList = selectedDayOfWeekList)
        }
    }

    /**
     * Days are stored by enum name, the same strings setDaysSelected matches when reading them
     * back.
     */
    private fun saveSelectedDays(
        selectedDayOfWeekList: ArrayList<DaysOfWeekEnum>
    ) {
        val daysStringListRaw = selectedDayOfWeekList.map { day ->
            day.name
        }

        val daysStringListSelectedStored =
            LinkedHashSet<String>(daysStringListRaw)

        pref.edit {
            putStringSet("e_pref_days_available", daysStringListSelectedStored)
        }
    }
    // endregion


    fun onDistanceChange(progress: Int) {
        // Saves the slider value before updating state, so the stored and displayed distance
        // always match.
        pref.edit {
            putInt("e_pref_distance", progress)
        }

        // Formats the number, a space and the miles string resource; for example, 25 gives "25 "
        // followed by that text.
        val currentDistanceString = String.format(
            "%d %s",
            progress,
            res.getString(R.string.miles)
        )
        state = state.copy(
            currentDistanceString = currentDistanceString,
            currentDistance = progress
        )
    }

    /**
     * Both bounds are written in one edit, so the min and max in preferences are updated together.
     */
    fun onPriceRangeChange(minValue: Int, maxValue: Int) {
        pref.edit {
            putInt("e_pref_price_min", minValue)
            putInt("e_pref_price_max", maxValue)
        }

        // In the template the first $ is a literal, so 10 and 80 produce "$10 - $80".
        val currentPriceRangeString = "$$minValue - $$maxValue"
        state = state.copy(
            currentPriceRangeString = currentPriceRangeString,
            currentMaxPrice = maxValue,
            currentMinPrice = minValue
        )
    }


    /**
     * Resets distance to the maximum and the price to the full loaded range, both of which also
     * write to preferences.
     */
    fun onClearFilters() {
        onDistanceChange(state.maxDistance)
        onPriceRangeChange(state.minPrice, state.maxPrice)

        // Empty sets are written rather than keys removed, so later reads find an empty selection.
        pref.edit {
            putStringSet(
                "e_pref_days_available",
                emptySet<String>()
            )
            putStringSet(
                "e_pref_categories",
                emptySet<String>()
            )
        }

        // Rebuilding from the now-empty sets produces full day and category lists with nothing
        // selected.
        setDaysSelected()
        setCategoriesSelected()
    }


    // region MVP Global
    data class User(
        val currentLocation: String = ""
    )

    /**
     * An immutable snapshot of everything the View renders; the current… fields hold -1 or empty
     * strings until the first price or distance change sets them.
     */
    data class State(
        val dialog: Dialog? = null,

        val loaderVisibility: Int = android.view.View.VISIBLE,
        val categoriesFiltersVisibility: Int = android.view.View.VISIBLE,

        val currentPriceRangeString: String = "",
        val currentDistanceString: String = "",
        val currentMaxPrice: Int = -1,
        val currentMinPrice: Int = -1,
        val currentDistance: Int = -1,
        val minPrice: Int = 0,
        val maxPrice: Int = 100,
        val maxDistance: Int = 200,
        val locationDisplayText: String = "",

        val selectedDayOfWeekList: ArrayList<DaysOfWeekEnum> = arrayListOf(),
        val allDaysOfWeekList: ArrayList<DaysAvailableModel> = arrayListOf(),

        val selectedCategoriesList: ArrayList<ExperienceCategoryModel> = arrayListOf(),
        val allCategoriesList: ArrayList<FilterCategoryModel> = arrayListOf(),

        val categoriesFromServerList: ArrayList<ExperienceCategoryModel> = arrayListOf()
    )

    /**
     * Sealed, so the only Dialog types are those in the same package and module, such as
     * AlertDialog here.
     */
    sealed interface Dialog

    /**
     * Describes an alert with optional title, message and buttons; only positiveText and
     * dismissCallback must be given.
     */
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

    /**
     * Implemented by the screen; it receives the full State each time, not partial changes.
     */
    interface View {
        fun updateState(state: State)
    }
    // endregion
}

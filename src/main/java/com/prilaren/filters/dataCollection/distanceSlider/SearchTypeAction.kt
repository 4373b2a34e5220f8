/*
 * Callback for picking a distance search type. It records the choice in Compose state, sets the
 * distance-off, by-country and by-state flags through the supplied setters, and then calls
 * updateFilters once. Each branch sets all three flags, so a previous selection never leaves a
 * stale flag on.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import android.content.Context
import android.location.Geocoder
import androidx.compose.runtime.MutableState
import com.prilaren.filters.FiltersViewModelInterface
import java.util.Locale

/**
 * Handles search type selection
 */
internal class SearchTypeAction(
    private val searchType: DistanceSearchType,
    private val reversGeoCode: (Geocoder) -> Unit,
    private val context: Context,
    private val onDistanceOffChanged: (Boolean) -> Unit,
    private val onSearchByCountryChanged: (Boolean) -> Unit,
    private val onSearchByStateChanged: (Boolean) -> Unit,
    private val onImperialDistanceFilterChanged: (Int) -> Unit,
    private val filters: FiltersViewModelInterface.Filters,
    private val updateFilters: () -> Unit,
    private val selectedSearchType: MutableState<DistanceSearchType>
) : () -> Unit {
    override fun invoke() {
        // Updated before any setter runs, so code reading selectedSearchType during the callbacks
        // already sees the new choice.
        selectedSearchType.value = searchType
        when (searchType) {
            DistanceSearchType.COUNTRY -> {
                // Only the country branch starts reverse geocoding, using a Geocoder built with
                // the device's default locale.
                reversGeoCode(Geocoder(context, Locale.getDefault()))
                onDistanceOffChanged(false)
                onSearchByCountryChanged(true)
                onSearchByStateChanged(false)
            }

            DistanceSearchType.STATE -> {
                onDistanceOffChanged(false)
                onSearchByCountryChanged(false)
                onSearchByStateChanged(true)
            }

            DistanceSearchType.GLOBAL -> {
                onDistanceOffChanged(true)
                onSearchByCountryChanged(false)
                onSearchByStateChanged(false)
            }

            else -> {
                // Any other search type is treated as radius search. The current searchRange is
                // re-applied, with null becoming 0, before all three flags are cleared.
                onImperialDistanceFilterChanged(filters.searchRange ?: 0)
                onDistanceOffChanged(false)
                onSearchByCountryChanged(false)
                onSearchByStateChanged(false)
            }
        }

        // Runs exactly once after the flag setters, whichever branch was taken.
        updateFilters()
    }
}

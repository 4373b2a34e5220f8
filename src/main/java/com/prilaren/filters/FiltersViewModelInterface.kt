/*
 * Defines a filters view model whose current selection lives in filtersItemImpl as a Filters
 * value. Implementers supply how filters are fetched (getFilters), stored (addFilters), converted
 * into a request body (toBody) and sent (updateFilters). filtersInit starts the fetch, and
 * makeFiltersObj is the shared way to build a Filters before handing it to addFilters.
 * updateFiltersLocally then turns the stored selection into an AppFilters for a caller.
 */
package com.prilaren.filters

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.AppFilters
import com.prilaren.dataobjects.DistanceFilterType
import com.prilaren.filters.dataCollection.distanceSlider.DistanceSearchType
import com.prilaren.util.ResourceProvider
import dagger.Lazy

interface FiltersViewModelInterface {
    var userId: String
    val sharedPref: SharedPreferences
    val res: ResourceProvider
    val userRepo: Lazy<UserRepository>
    val filters: LiveData<MutableState<Filters?>>
    val filtersItemImpl: MutableState<Filters?>
    val type: DistanceFilterType?

    fun getFilters(isInitCall: Boolean)

    fun addFilters(item: Filters?)

    fun Filters.toBody(): AppFilters?

    // Splits the title on whitespace and slashes, putting each part on its own line
    fun getTitle(type: DistanceSearchType): String = res.getString(type.titleId).split("[\\s\\/]".toRegex()).let {
        val builder = StringBuilder()
        it.forEachIndexed { count, s ->
            builder.append(s)
            if (count != it.size - 1) {
                builder.append(if (type == DistanceSearchType.GLOBAL) "/\n" else "\n")
            }
        }
        builder.toString()
    }

    fun makeFiltersObj(
        ageHigh: Int?,
        ageLow: Int?,
        searchRange: Int?,
        searchByCountry: Boolean?,
        searchByState: Boolean?,
        distanceOff: Boolean?
    ): Filters {
        // Only searchRange gets a default (null becomes 10); every other argument passes through
        // unchanged, and sortOption is always left null here.
        return Filters(
            ageLow = ageLow,
            ageHigh = ageHigh,
            searchRange = searchRange ?: 10,
            searchByCountry = searchByCountry,
            searchByState = searchByState,
            distanceOff = distanceOff
        )
    }

    fun updateFiltersLocally(completion: (AppFilters) -> Unit) {
        // If no filters have been stored yet, or toBody yields null, completion is never called.
        filtersItemImpl.value?.toBody()?.let { completion(it) }
    }

    fun updateFilters(source: String, completion: (AppFilters) -> Unit)

    fun filtersInit(isInitCall: Boolean) {
        getFilters(isInitCall)
    }
    /**
     * Every field is nullable, with null meaning "not set"; each toBody implementation picks the
     * defaults.
     */
    data class Filters(
        val ageLow: Int? = null,
        val ageHigh: Int? = null,
        val sortOption: AdmirerSortOption? = null,
        val searchRange: Int? = null,
        val searchByCountry: Boolean? = null,
        val searchByState: Boolean? = null,
        val distanceOff: Boolean? = null
    ) {
        /** The distance part, as a distance sheet hands it back when it closes. */
        fun toResult(): com.prilaren.dataobjects.AFilters = com.prilaren.dataobjects.DistancePrefData(searchRange, searchByCountry, distanceOff)
    }
}

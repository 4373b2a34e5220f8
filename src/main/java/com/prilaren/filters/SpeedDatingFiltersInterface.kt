/*
 * Loads and edits speed-dating filters by chaining two background fetches that report back on the
 * UI scheduler. getFilters first reads the general potential-matches filters, then always goes on
 * to getSpeedDatingFilters. On success, getSpeedDatingFilters merges both results into a Filters
 * through addFilters and passes the raw data to toViewModelState. toBody maps the stored Filters
 * back into a SpeedDatingFilters, and updateFilters hands that body to the caller.
 */
package com.prilaren.filters

import com.prilaren.filters.FiltersViewModelInterface.Filters
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.dataobjects.AppFilters
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.speedDating.network.SpeedDatingRepository
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

interface SpeedDatingFiltersInterface : FiltersViewModelInterface {
    val filtersRepo: Lazy<SpeedDatingRepository>
    val potentialFiltersRepo: Lazy<FiltersRepository>

    /**
     * Both a non-success response and an error continue with null potential filters, so a failure
     * on the first fetch never blocks the speed-dating fetch.
     */
    override fun getFilters(isInitCall:Boolean) {
        Single
            .fromCallable { potentialFiltersRepo.get().getFilters(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    getSpeedDatingFilters(isInitCall, it.data)
                } else {
                    getSpeedDatingFilters(isInitCall, null)
                }
            }, {
                getSpeedDatingFilters(isInitCall, null)
                Timber.e(it)
            })
    }
    /**
     * A non-success response or an error leaves the stored filters untouched; errors are only
     * logged.
     */
    fun getSpeedDatingFilters(isInitCall: Boolean, potentialsFilters: com.prilaren.dataobjects.Filters?) {
        Single
            .fromCallable { filtersRepo.get().getFilters() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    it.data
                        .toViewModelFilters(isInitCall, potentialsFilters)
                    // Runs after toViewModelFilters, so addFilters has already been called with
                    // the merged values by the time the state hook sees the same data.
                    it.data.toViewModelState(isInitCall, potentialsFilters)
                }
            }, {
                Timber.e(it)
            })
    }

     override fun Filters.toBody(): SpeedDatingFilters {
        // Arguments are positional (state, country, range, ageLow, ageHigh), and unset fields
        // become false, false, 1000, 18 and 65.
        return SpeedDatingFilters(
            this.searchByState ?: false,
            this.searchByCountry ?: false,
            this.searchRange ?: 1000,
            this.ageLow ?: 18,
            this.ageHigh ?: 65
        )
    }

     fun SpeedDatingFilters.toViewModelFilters(
        isInitCall: Boolean,
        potentialsFilters: com.prilaren.dataobjects.Filters?
    ) {
        this.run {
            addFilters(
                makeFiltersObj(
                    ageHigh = if (isInitCall && potentialsFilters != null) potentialsFilters.prefAgeHigh?.value
                        ?: maxAge
                    else maxAge,
                    ageLow = if (isInitCall && potentialsFilters != null) potentialsFilters.prefAgeLow?.value
                        ?: minAge
                    else minAge,
                    searchRange = if (searchByState || searchByCountry) null else maxDistance,
                    searchByState = searchByState,
                    searchByCountry = if (isInitCall) true else searchByCountry,
                    distanceOff = null
                )
            )
        }
    }

    fun SpeedDatingFilters.toViewModelState(
        isInitCall: Boolean,
        potentialsFilters: com.prilaren.dataobjects.Filters?
    )

    /**
     * Makes no network call; it only passes the converted body to completion, and skips completion
     * when nothing is stored.
     */
    override fun updateFilters(source: String, completion: (AppFilters) -> Unit) {
        filtersItemImpl.value?.toBody()?.let { completion(it) }
    }
}

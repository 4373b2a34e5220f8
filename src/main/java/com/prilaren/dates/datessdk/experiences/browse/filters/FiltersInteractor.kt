/*
 * Actions a host of the filters screen implements: choosing a location, closing, applying and
 * returning to filters.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters

interface FiltersInteractor {
    fun onNewLocationChosen()
    fun openLocationPicker()
    fun closeFilters()
    fun applyFilters()
    fun backToFilters()
}

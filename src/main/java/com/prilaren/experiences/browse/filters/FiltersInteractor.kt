/*
 * Callbacks the filters host implements; the fragment calls closeFilters and openLocationPicker.
 */
package com.prilaren.experiences.browse.filters

interface FiltersInteractor {
    fun applyFilters()
    fun closeFilters()
    fun openLocationPicker()
    fun onNewLocationChosen()
    fun backToFilters()
}

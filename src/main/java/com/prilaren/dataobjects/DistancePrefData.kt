package com.prilaren.dataobjects

/**
 * The distance choice of the filters' distance sheet: the radius in miles, and whether the search
 * covers the whole country or the whole world (distance off). Any of them may be unset.
 */
data class DistancePrefData(val searchRange: Int?, val searchByCountry: Boolean?, val distanceOff: Boolean?) : AFilters()

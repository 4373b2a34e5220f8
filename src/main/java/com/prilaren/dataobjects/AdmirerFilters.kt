/*
 * Admirer filter settings, each field wrapped in GsonForceNull, plus two helpers: getCount tallies
 * how many filter groups are active (age range and distance), and getEmptyAdmirerFilters builds a
 * value in which every field wraps null.
 */
package com.prilaren.dataobjects

import com.prilaren.api.GsonForceNull

data class AdmirerFilters(val prefAgeHigh: GsonForceNull<Int>?,
                          val prefAgeLow: GsonForceNull<Int>?,
                          val distanceOff: GsonForceNull<Boolean>?,
                          val searchByCountry: GsonForceNull<Boolean>?,
                          val prefSearchRadius: GsonForceNull<Int>?
) : AppFilters()

/**
 * Admirer filters reset to no age range and no distance limit: distance off, no country search
 * and no radius.
 */
val distanceOffAdmirerFilters = AdmirerFilters(
    GsonForceNull(null), GsonForceNull(null), GsonForceNull(true), GsonForceNull(false), GsonForceNull(null)
)

fun AdmirerFilters.getCount(completion: (Int) -> Unit) {
    var count = 0

    // Age range
    if (this.prefAgeHigh?.value != null && this.prefAgeLow?.value != null) {
        count += 1
    }

    // Distance
    if (this.prefSearchRadius?.value != null || this.searchByCountry?.value == true) {
        count += 1
    }

    completion(count)
}

fun getEmptyAdmirerFilters(): AdmirerFilters = AdmirerFilters(
        GsonForceNull(null),
        GsonForceNull(null),
        GsonForceNull(null),
        GsonForceNull(null),
        GsonForceNull(null)
)

/*
 * Each distance search mode is paired with a string resource for its title and a drawable for its
 * icon, both referenced through R.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import com.prilaren.R

enum class DistanceSearchType(val titleId: Int, val iconId: Int) {
    SLIDER(R.string.distance_search_custom_distance, R.drawable.ic_distance_filters_slider),
    STATE(R.string.distance_search_same_state, R.drawable.ic_distance_filters_state),
    COUNTRY(R.string.distance_search_same_country, R.drawable.ic_distance_filters_country),
    GLOBAL(R.string.distance_search_global, R.drawable.ic_distance_filter_global)
}

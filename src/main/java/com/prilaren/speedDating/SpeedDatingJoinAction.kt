/*
 * Captures the age bounds, the country and state flags and the miles at construction; invoking it
 * has the fragment build filters from them and join speed dating.
 */
package com.prilaren.speedDating

class SpeedDatingJoinAction(
    private val ageLow: Int,
    private val ageHigh: Int,
    private val searchByCountry: Boolean,
    private val searchByState: Boolean,
    private val miles: Int,
    private val fragment: SpeedDatingLandingScreenFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.joinSpeedDating(
            fragment.getSpeedDatingFilters(
                ageLow, ageHigh, searchByCountry, searchByState, miles
            )
        )
    }

}

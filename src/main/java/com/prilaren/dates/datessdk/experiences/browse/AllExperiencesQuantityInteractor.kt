/*
 * Callback for recording a clicked date's position and id in all-experiences browsing.
 */
package com.prilaren.dates.datessdk.experiences.browse

interface AllExperiencesQuantityInteractor {

    fun storeClickedAllExperienceDateInfo(position: Int, dateId: String)

}

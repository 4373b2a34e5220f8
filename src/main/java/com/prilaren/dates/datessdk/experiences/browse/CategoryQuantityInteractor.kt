/*
 * Callback for recording a clicked date's id along with its ExperiencesIsFeatured type in category
 * browsing.
 */
package com.prilaren.dates.datessdk.experiences.browse

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperiencesIsFeatured

interface CategoryQuantityInteractor {

    fun storeClickedCategoryDateInfo(dateId: String, type: ExperiencesIsFeatured)

}

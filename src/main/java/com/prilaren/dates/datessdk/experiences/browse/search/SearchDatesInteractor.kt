/*
 * Callbacks the search fragment delegates to when it closes the search view or opens an
 * experience's full detail.
 */
package com.prilaren.dates.datessdk.experiences.browse.search

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel

interface SearchDatesInteractor {

    fun closeSearchView()

    fun openFullDetail(id: String, date: ExperienceModel?, chatMatchId: String?, chatName: String?, chatPhotoUrl: String?)
}

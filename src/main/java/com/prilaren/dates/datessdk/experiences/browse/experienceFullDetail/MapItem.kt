/*
 * Full-detail entry for the map; data class equality compares its state.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

data class MapItem(override val state: ExperienceFullDetailPresenter.State) : FullDetailItem()

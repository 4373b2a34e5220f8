/*
 * Full-detail entry for included items; data class equality compares its state.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

data class IncludedItemsItem(override val state: ExperienceFullDetailPresenter.State) : FullDetailItem()

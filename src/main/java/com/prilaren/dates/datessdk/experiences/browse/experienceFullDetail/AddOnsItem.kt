package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

/**
 * Full-detail list row for the add-ons section, carrying the presenter State it overrides from
 * FullDetailItem.
 */
data class AddOnsItem(override val state: ExperienceFullDetailPresenter.State) : FullDetailItem()

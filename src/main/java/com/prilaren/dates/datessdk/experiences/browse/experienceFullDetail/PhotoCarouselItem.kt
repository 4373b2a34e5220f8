/*
 * Full-detail entry for the photo carousel; data class equality compares its state.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

data class PhotoCarouselItem(override val state: ExperienceFullDetailPresenter.State) : FullDetailItem()

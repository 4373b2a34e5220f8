/*
 * Full-detail entry for the title; data class equality compares its state.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

data class TitleItem(override val state: ExperienceFullDetailPresenter.State) : FullDetailItem()

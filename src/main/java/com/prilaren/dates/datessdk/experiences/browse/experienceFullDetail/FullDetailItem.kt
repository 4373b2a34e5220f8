/*
 * Base type for full-detail entries, each of which exposes a presenter State.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

abstract class FullDetailItem {
    abstract val state: ExperienceFullDetailPresenter.State
}

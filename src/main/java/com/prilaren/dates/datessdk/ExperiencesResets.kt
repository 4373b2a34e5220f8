package com.prilaren.dates.datessdk

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import timber.log.Timber

/**
 * resetDates and resetDateOptions for the repository of the experiences screens (another version
 * of the dates screens), which that version's main screens hold: after a new location, the cached
 * filter ranges, date options and featured dates, or only the date options, are dropped.
 */
fun resetDates(experiencesRepo: ExperiencesRepository) {
    experiencesRepo.resetDates()
    Timber.i("Dates reset")
}

fun resetDateOptions(experiencesRepo: ExperiencesRepository) {
    experiencesRepo.invalidateDateOptions()
    Timber.i("Dates Options reset")
}

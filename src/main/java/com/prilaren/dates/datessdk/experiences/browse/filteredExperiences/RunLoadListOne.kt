package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

/**
 * Runs the given Runnable at once on the caller's thread, without ever suspending.
 */
private suspend fun runLoadListOne(runnable: Runnable) = runnable.run()

package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

/**
 * Calls the Runnable directly and returns when it finishes; nothing here suspends.
 */
private suspend fun runLoadListTwo(runnable: Runnable) = runnable.run()

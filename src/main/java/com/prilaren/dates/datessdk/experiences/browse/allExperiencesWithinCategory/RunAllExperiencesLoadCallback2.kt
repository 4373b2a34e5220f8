/*
 * Works like runAllExperiencesLoadCallback1, calling runnable.run() inline and returning its Unit
 * result.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal suspend fun runAllExperiencesLoadCallback2(runnable: Runnable) = runnable.run()

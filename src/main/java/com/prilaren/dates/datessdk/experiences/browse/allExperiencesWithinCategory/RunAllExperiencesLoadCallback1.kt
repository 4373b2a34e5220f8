/*
 * Runs the Runnable directly in the caller's coroutine; nothing here actually suspends.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal suspend fun runAllExperiencesLoadCallback1(runnable: Runnable) = runnable.run()

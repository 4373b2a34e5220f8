/*
 * Runs the given runnable synchronously on the calling coroutine; nothing here suspends.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

suspend fun runLoadAllExperiencesList1(runnable: Runnable) {
    runnable.run()
}

/*
 * Runs the runnable directly in the caller's coroutine; no suspension point occurs.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

suspend fun runLoadAllExperiencesList2(runnable: Runnable) {
    runnable.run()
}

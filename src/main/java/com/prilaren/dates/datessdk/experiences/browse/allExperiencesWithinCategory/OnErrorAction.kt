/*
 * Wraps the fragment's onError as a no-argument callback, calling it once per invocation.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal class OnErrorAction(private val fragment: AllDatesWithinCategoryFragment) : () -> Unit {

    override fun invoke() {
        fragment.onError()
    }
}

/*
 * A no-argument callback that asks the fragment to retry loading the all-experiences list.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal class RetryAllExperiencesLoadAction(private val fragment: AllDatesWithinCategoryFragment) : () -> Unit {

    override fun invoke() {
        fragment.onAllExperiencesRetryLoad()
    }
}

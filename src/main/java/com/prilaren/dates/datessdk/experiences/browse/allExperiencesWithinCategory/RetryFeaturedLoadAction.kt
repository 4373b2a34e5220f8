/*
 * A no-argument callback that calls the fragment's onFeaturedFragmentRetryLoad each time it is
 * invoked.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal class RetryFeaturedLoadAction(private val fragment: AllDatesWithinCategoryFragment) : () -> Unit {

    override fun invoke() {
        fragment.onFeaturedFragmentRetryLoad()
    }
}

/*
 * A no-argument callback that calls the fragment's shareDatesAppWrapper each time it runs.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal class ShareDatesAppAction(private val fragment: AllDatesWithinCategoryFragment) : () -> Unit {

    override fun invoke() {
        fragment.shareDatesAppWrapper()
    }
}

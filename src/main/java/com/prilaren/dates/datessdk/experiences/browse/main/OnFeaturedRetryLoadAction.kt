/*
 * Zero-argument callback that forwards to the fragment's featured-section retry handler.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

class OnFeaturedRetryLoadAction(
    private val fragment: DatesMainFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onFeaturedFragmentRetryLoad()
    }
}

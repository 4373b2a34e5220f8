/*
 * Zero-argument callback that forwards to the fragment's all-experiences retry handler.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

class OnAllExperiencesRetryLoadAction(
    private val fragment: DatesMainFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onAllExperiencesRetryLoad()
    }
}

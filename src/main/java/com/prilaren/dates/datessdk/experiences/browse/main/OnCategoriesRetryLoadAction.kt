/*
 * Zero-argument callback that forwards to the fragment's categories retry handler.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

class OnCategoriesRetryLoadAction(
    private val fragment: DatesMainFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onCategoriesRetryLoad()
    }
}

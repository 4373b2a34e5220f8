/*
 * Zero-argument callback that forwards straight to the fragment's error handler.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

class OnErrorAction(
    private val fragment: DatesMainFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.onError()
    }
}

/*
 * Zero-argument callback forwarding to the fragment's share-app wrapper method.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

class ShareDatesAppAction(
    private val fragment: DatesMainFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.shareDatesAppWrapper()
    }
}

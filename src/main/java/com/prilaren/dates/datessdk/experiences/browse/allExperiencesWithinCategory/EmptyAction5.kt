/*
 * A no-argument function object whose invoke does nothing, for callers needing a callback.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal object EmptyAction5 : () -> Unit {

    override fun invoke() {

    }
}

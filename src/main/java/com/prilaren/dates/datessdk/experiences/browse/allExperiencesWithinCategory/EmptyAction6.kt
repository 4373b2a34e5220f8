/*
 * A shared no-argument callback that does nothing when invoked, any number of times.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal object EmptyAction6 : () -> Unit {

    override fun invoke() {

    }
}

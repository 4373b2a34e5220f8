/*
 * Singleton callback with an empty body, usable wherever a no-argument function is required.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal object EmptyAction7 : () -> Unit {

    override fun invoke() {

    }
}

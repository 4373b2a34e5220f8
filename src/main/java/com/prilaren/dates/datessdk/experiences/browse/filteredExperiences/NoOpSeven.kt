/*
 * A shared stateless instance, usable wherever an empty Function0<Unit> callback is required.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// invoke(): Unit (Function0<Unit>), does nothing
private object NoOpSeven : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}

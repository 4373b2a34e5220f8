/*
 * A single shared function object that does nothing, usable wherever a () -> Unit is required.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import kotlin.jvm.internal.Lambda

internal object SetupFiveNoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}

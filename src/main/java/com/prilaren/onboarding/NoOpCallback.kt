/*
 * Supplies a shared callback that does nothing when invoked.
 */
package com.prilaren.onboarding

internal object NoOpCallback : () -> Unit {

    override fun invoke() {}
}

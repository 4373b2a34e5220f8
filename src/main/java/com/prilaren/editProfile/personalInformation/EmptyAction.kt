/*
 * A single shared no-argument callback whose invocation has no effect.
 */
package com.prilaren.editProfile.personalInformation

/**
 * Action that does nothing.
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {}
}

/*
 * A shared () -> Unit callback that does nothing when invoked.
 */
package com.prilaren.speedDating.settings.profileCard

internal object PreviewEmptyAction : () -> Unit {
    override fun invoke() {}
}

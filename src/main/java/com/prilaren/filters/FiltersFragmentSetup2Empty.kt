/*
 * Does nothing when invoked; serves as a no-op callback object.
 */
package com.prilaren.filters

internal object FiltersFragmentSetup2Empty : () -> Unit {
    override fun invoke() {}
}

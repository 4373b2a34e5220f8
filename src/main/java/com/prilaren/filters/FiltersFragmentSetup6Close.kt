/*
 * Invoking it closes the fragment, passing null for both close arguments.
 */
package com.prilaren.filters

internal class FiltersFragmentSetup6Close(
    private val fragment: FiltersFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.close(null, null)
    }
}

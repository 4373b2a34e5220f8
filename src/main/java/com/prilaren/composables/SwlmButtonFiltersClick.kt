/*
 * Wraps the given extender's filtersOnClick as a no-argument function that forwards each call.
 */
package com.prilaren.composables

private class SwlmButtonFiltersClick(private val swlmExtender: SWLMExtender) : () -> Unit {
    override fun invoke(): Unit = swlmExtender.filtersOnClick.invoke()
}

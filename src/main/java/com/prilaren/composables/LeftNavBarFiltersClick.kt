/*
 * Wraps the extender's filtersOnClick as a no-argument function that forwards each call.
 */
package com.prilaren.composables

private class LeftNavBarFiltersClick(private val extender: SWLMExtender) : () -> Unit {
    override fun invoke(): Unit = extender.filtersOnClick.invoke()
}

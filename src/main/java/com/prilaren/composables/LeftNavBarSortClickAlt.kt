/*
 * Wraps the extender's sortOnClick as a no-argument function that forwards each call.
 */
package com.prilaren.composables

private class LeftNavBarSortClickAlt(private val extender: SWLMExtender) : () -> Unit {
    override fun invoke(): Unit = extender.sortOnClick.invoke()
}

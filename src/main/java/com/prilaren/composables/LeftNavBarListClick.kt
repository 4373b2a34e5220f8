/*
 * Forwards to filtersOnClick and ignores both the url and analytic arguments.
 */
package com.prilaren.composables

private class LeftNavBarListClick(private val extender: SWLMExtender) : (String, String) -> Unit {
    override fun invoke(url: String, analytic: String): Unit = extender.filtersOnClick.invoke()
}

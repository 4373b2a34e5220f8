/*
 * Another no-op () -> Unit that has no effect when invoked.
 */
package com.prilaren.filters.admirerFilters

object ToolsListNoOpB : () -> Unit {
    override fun invoke() {}
}

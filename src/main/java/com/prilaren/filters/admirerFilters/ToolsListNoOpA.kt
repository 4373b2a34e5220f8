/*
 * No-op callback for places that require a () -> Unit.
 */
package com.prilaren.filters.admirerFilters

object ToolsListNoOpA : () -> Unit {
    override fun invoke() {}
}

/*
 * A no-op action that takes no arguments and returns nothing.
 */
package com.prilaren.preferences.admirerFilters

internal val AdmirerFiltersFragmentEmptyAction1: () -> Unit = {  }

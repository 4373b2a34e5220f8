/*
 * Holds one integer remainder, with data-class equality, copy and toString.
 */
package com.prilaren.dataobjects

data class RemainingSwipeCountBody(val remainder: Int)

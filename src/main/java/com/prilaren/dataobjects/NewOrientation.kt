package com.prilaren.dataobjects

/**
 * Where a part sits: START/END along a row, TOP/BOTTOM in a column (the pager's dots).
 */
enum class NewOrientation {
    START,
    END,
    TOP,
    BOTTOM
}

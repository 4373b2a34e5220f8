package com.prilaren

/**
 * Where a price's currency symbol stands: before the amount, between its whole and decimal
 * parts, or after it.
 */
enum class CurrencySymbolPosition {
    BEGINNING,
    MIDDLE,
    END
}

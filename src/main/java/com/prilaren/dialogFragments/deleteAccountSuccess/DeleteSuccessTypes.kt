/*
 * Picks which layout and button action the deletion dialog uses.
 */
package com.prilaren.dialogFragments.deleteAccountSuccess

enum class DeleteSuccessTypes {
    FAVORABLE,
    UNFAVORABLE,
    DATES
}

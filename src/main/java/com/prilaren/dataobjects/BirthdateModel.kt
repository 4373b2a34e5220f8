/*
 * Holds a single optional birthdate, null when none is set.
 */
package com.prilaren.dataobjects

import java.util.Date

data class BirthdateModel(
        val birthdate: Date?
)

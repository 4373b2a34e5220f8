/*
 * Two-value source flag for pro notes, either ACTIVE or INACTIVE.
 */
package com.prilaren.dataobjects

enum class ProNoteSource {
    ACTIVE,
    INACTIVE
}

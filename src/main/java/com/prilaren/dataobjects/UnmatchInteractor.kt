/*
 * Declares two callbacks, one that closes a report and one that finishes unmatching.
 */
package com.prilaren.dataobjects

interface UnmatchInteractor {
    fun closeReport()
    fun finishUnmatching()
}

/*
 * Callback contract with two methods, closeReport and finishUnmatching, whose effects implementers
 * decide.
 */
package com.prilaren.ui

interface UnmatchInteractor {
    fun closeReport()
    fun finishUnmatching()
}

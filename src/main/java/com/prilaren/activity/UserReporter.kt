/*
 * Declares submitReport, the callback UnMatchActivity implements to send its report.
 */
package com.prilaren.activity

interface UserReporter {
    fun submitReport()
}

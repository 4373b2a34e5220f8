/*
 * Callback a confirmation dialog uses to make its owner send the report.
 */
package com.prilaren.unmatch

interface UserReporter {
  fun submitReport()
}

/*
 * Function value that finishes the given activity when invoked.
 */
package com.prilaren.datesMoved

internal class CloseActivityAction(private val activity: MutualDatesMovedActivity)
    : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}

/*
 * Function value that finishes the given activity, same as CloseActivityAction.
 */
package com.prilaren.datesMoved

internal class DismissActivityAction(private val activity: MutualDatesMovedActivity)
    : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}

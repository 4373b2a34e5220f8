/*
 * Function value that opens the mutual dates link through the activity's goToMutualDates.
 */
package com.prilaren.datesMoved

internal class GoToMutualDatesAction(private val activity: MutualDatesMovedActivity)
    : () -> Unit {

    override fun invoke() {
        activity.goToMutualDates()
    }
}

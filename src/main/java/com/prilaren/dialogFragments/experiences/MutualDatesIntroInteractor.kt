/*
 * Callback through which the intro dialog's openDates button hands off its action.
 */
package com.prilaren.dialogFragments.experiences

interface MutualDatesIntroInteractor {
    fun openDates()
}

/*
 * Callbacks the coach-mark prompt fires after the user makes a choice.
 */
package com.prilaren.home.coachmarkPermission

interface CoachMarkPermissionInteractor {
    fun onCoachMarksEnabled()
    fun onCoachMarksDisabled()
    fun closeCoachmarkPermission()
}

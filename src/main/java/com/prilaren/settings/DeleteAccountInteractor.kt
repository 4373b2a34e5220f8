/*
 * Declares six no-argument callbacks; implementers decide what each does and when.
 */
package com.prilaren.settings

interface DeleteAccountInteractor {

    fun openFilters()

    fun setPausedOnViewModel()

    fun openHome()

    fun showTabBar()

    fun openMutualUpSettings()

    fun closeDeleteAccount()

}

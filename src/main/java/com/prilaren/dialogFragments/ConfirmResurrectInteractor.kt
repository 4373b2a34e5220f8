/*
 * Callback for a confirmed swipe reset; it receives the dialog's resurrect100 flag.
 */
package com.prilaren.dialogFragments

interface ConfirmResurrectInteractor {
    fun onResurrect(resurrect100: Boolean)
}

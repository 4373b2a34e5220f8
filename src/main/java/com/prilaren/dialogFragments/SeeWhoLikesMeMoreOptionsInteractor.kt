/*
 * Host actions called by the see-who-likes-me options dialog's buttons.
 */
package com.prilaren.dialogFragments

interface SeeWhoLikesMeMoreOptionsInteractor {
    fun confirmBringEveryoneBack()
    fun turnOnMassDownSwipe()
    fun undoLastAction()
}

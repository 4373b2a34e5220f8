/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.prilaren.newMain

object CheckPopupsPremiumHandler : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }

}

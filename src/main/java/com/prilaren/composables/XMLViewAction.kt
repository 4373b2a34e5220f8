/*
 * Supplies one shared callback that accepts a View and ignores it.
 */
package com.prilaren.composables

import android.view.View

object XMLViewAction : (View) -> Unit {
    override fun invoke(view: View) {

    }
}

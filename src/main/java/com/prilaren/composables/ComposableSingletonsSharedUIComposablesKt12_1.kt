/*
 * Holds a (View) -> Unit lambda that ignores its View.
 */
package com.prilaren.composables

import android.view.View

internal object ComposableSingletonsSharedUIComposablesKt12_1 {
    internal val `lambda-1`: (View) -> Unit = {
    }
}

/*
 * Holds an empty composable lambda that emits nothing when called.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSharedUIComposablesKt2 {
    internal val `lambda-10`: @Composable () -> Unit = {
    }
}

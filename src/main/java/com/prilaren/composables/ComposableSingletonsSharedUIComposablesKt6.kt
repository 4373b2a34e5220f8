/*
 * Holds a composable lambda that calls TitleAndSubtitle without arguments.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSharedUIComposablesKt6 {
    internal val `lambda-2`: @Composable () -> Unit = {
        TitleAndSubtitle()
    }
}

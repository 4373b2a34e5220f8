/*
 * Holds an empty composable lambda with a ColumnScope receiver, which emits no column content.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSharedUIComposablesKt11 {
    internal val `lambda-7`: @Composable ColumnScope.() -> Unit = {
    }
}

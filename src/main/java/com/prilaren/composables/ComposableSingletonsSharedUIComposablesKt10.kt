/*
 * Holds one composable lambda that draws Card at a fixed height of 200 dp, passing the theme's
 * primary colour as its second argument.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

internal object ComposableSingletonsSharedUIComposablesKt10 {
    internal val `lambda-6`: @Composable () -> Unit = {
        Card(Modifier.height(200.dp), AppTheme.colors.primary)
    }
}

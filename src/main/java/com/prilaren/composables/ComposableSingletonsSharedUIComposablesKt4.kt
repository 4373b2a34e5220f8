/*
 * Holds one composable lambda that draws the filled close icon, tinted with the theme's icon tint.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

internal object ComposableSingletonsSharedUIComposablesKt4 {
    /**
     * The 15 dp padding wraps the 24 dp size, so this icon takes 54 dp square and lines up with
     * the search icon built the same way.
     */
    internal val `lambda-12`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "",
            modifier = Modifier.padding(15.dp).size(24.dp),
            tint = AppTheme.colors.iconTint
        )
    }
}

/*
 * Holds one composable lambda that draws the filled search icon, tinted with the theme's icon
 * tint.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

internal object ComposableSingletonsSharedUIComposablesKt3 {
    /**
     * The padding comes before the size in the chain, so the glyph is 24 dp but the icon takes 54
     * dp on each axis (15 + 24 + 15).
     */
    internal val `lambda-11`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "",
            modifier = Modifier.padding(15.dp).size(24.dp),
            tint = AppTheme.colors.iconTint
        )
    }
}

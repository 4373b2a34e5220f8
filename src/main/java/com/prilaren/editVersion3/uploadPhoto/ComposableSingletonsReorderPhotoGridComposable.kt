/*
 * Holds one shared lazy-grid item composable that shows an outlined tip built from the photos_tip
 * string resource.
 */
package com.prilaren.editVersion3.uploadPhoto

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prilaren.R
import com.prilaren.composables.BlueLightBulbTipOutlined

object `ComposableSingletons$ReorderPhotoGridComposableKt` {
    /**
     * The LazyGridItemScope receiver lets this lambda serve directly as a grid item body; "6"
     * fills the string's format argument.
     */
    internal val lambda_1: @Composable() (LazyGridItemScope.() -> Unit) = @Composable { BlueLightBulbTipOutlined(tip = stringResource(R.string.photos_tip, "6")) }
}

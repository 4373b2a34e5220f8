package com.prilaren.composables

import androidx.compose.runtime.Composable

/**
 * Empty composable content.
 */
internal val `lambda-1`: @Composable () -> Unit = {
}

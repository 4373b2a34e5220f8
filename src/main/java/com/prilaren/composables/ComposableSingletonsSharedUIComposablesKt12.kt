/*
 * Holds a composable lambda that shows XMLView over all available space, with the
 * activity_login_facebook layout resource and the no-op View callback kept in its own object.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prilaren.R

internal object ComposableSingletonsSharedUIComposablesKt12 {
    internal val `lambda-8`: @Composable () -> Unit = {
        XMLView(
            Modifier.fillMaxSize(), R.layout.activity_login_facebook,
            ComposableSingletonsSharedUIComposablesKt12_1.`lambda-1`
        )
    }
}

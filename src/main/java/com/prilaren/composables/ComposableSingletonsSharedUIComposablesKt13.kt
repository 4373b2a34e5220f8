/*
 * Holds a composable lambda that passes LinkifyText a fixed message holding web addresses, both
 * bare and inside parentheses.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSharedUIComposablesKt13 {
    internal val `lambda-9`: @Composable () -> Unit = {
        LinkifyText(message = "This is a test to see if links show up like (https://google.com) or https://bing.com Did it work?")
    }
}

/*
 * Holds a reusable composable lambda that draws ToolsComposable.
 */
package com.prilaren.seeWhoLikesMe.premium

import androidx.compose.runtime.Composable

object ComposableSingletonsSWLMPremiumScreenKt {
    internal var toolsComposable: @Composable () -> Unit = {
        ToolsComposable()
    }
}

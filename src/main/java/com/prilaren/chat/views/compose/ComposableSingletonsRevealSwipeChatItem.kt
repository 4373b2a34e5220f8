/*
 * Holds three reusable composable lambdas that each draw one image resource inside a RowScope, so
 * they can serve as the contents of the action buttons shown when a chat item is swiped open.
 */
package com.prilaren.chat.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.prilaren.R

// Button contents for the actions revealed by swiping a chat item.
object `ComposableSingletons$RevealSwipeChatItemKt` {

    // Exit icon, tinted white.
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Image(painter = painterResource(R.drawable.ic_exit), contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White))
    }

    /**
     * Delete icon drawn in its own colors; unlike the exit icon it gets no tint, and the null
     * contentDescription leaves it unlabelled for accessibility services.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Image(painter = painterResource(R.drawable.ic_slide_to_delete), contentDescription = null)
    }

    /**
     * Report icon, also untinted and unlabelled; because these are vars, code in the same module
     * can reassign them, which changes every button that reads them.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Image(painter = painterResource(R.drawable.ic_white_report), contentDescription = null)
    }
}

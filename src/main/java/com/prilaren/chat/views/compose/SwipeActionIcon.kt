/*
 * The icons of the chat row's swipe actions: each IconType names its drawable, and Icon draws it
 * tagged for tests with the action's name.
 */
package com.prilaren.chat.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.prilaren.R

enum class IconType(@DrawableRes val drawable: Int) {
    UNMATCH(R.drawable.ic_unmatch),
    DELETE(R.drawable.ic_trash),
    REPORT(R.drawable.ic_report),
}

@Composable
fun Icon(testTag: String, iconType: IconType, modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = iconType.drawable),
        contentDescription = testTag,
        modifier = modifier.testTag(testTag)
    )
}

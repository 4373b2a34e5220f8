/*
 * Composable entry point that renders only the fragment's SortOptions content, opted into
 * experimental Material APIs.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

internal class SortOptionsSheetContent(val fragment: SeeWhoLikesMeFragment)

@Composable
@OptIn(ExperimentalMaterialApi::class)
internal fun SortOptionsSheetContent.Content() {
    fragment.SortOptions()
}

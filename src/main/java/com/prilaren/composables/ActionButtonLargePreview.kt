/*
 * IDE preview of ActionButtonLarge, the only preview here that passes an argument: an iconId from
 * the app's resources.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.prilaren.R

@Preview(showBackground = true)
@Composable
fun ActionButtonLargePreview() {
    // Shown with a real drawable.
    ActionButtonLarge(iconId = R.drawable.ic_archive_icon)
}

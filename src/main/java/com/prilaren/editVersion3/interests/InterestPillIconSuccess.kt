package com.prilaren.editVersion3.interests

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.glide.GlideImageState

// Draws the loaded image at 20dp once Glide has succeeded.
internal val interestPillIconSuccess: @Composable BoxScope.(GlideImageState.Success) -> Unit = {
    val imageBitmap = it.imageBitmap
    if (imageBitmap != null)
        Image(
            bitmap = imageBitmap,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
        )
}

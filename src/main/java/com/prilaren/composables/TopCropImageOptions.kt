package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

// Glide request options for TopCropImage, caching all image variants on disk
val topCropImageRequestOptions: @Composable () -> RequestOptions = {
    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
}

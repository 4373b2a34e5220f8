/*
 * Builds Glide request options that cache both the fetched data and the decoded images on disk.
 * Each call creates a new instance.
 */
package com.prilaren.annualReport

import androidx.compose.runtime.Composable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object InterestRequestOptions {

    @Composable
    operator fun invoke(): RequestOptions {
        return RequestOptions().diskCacheStrategy(
            DiskCacheStrategy.ALL
        )
    }
}

/*
 * Supplies the Glide request options for interest pill images. The work is built inside a
 * replaceable Compose group, with optional trace markers around it.
 */
package com.prilaren.editVersion3.interests

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

private object InterestPillDiskCacheOptions : Function2<Composer, Int, RequestOptions> {
    override fun invoke(composer: Composer, changed: Int): RequestOptions {
        composer.startReplaceableGroup(-1991665)
            if (isTraceInProgress()) {
                traceEventStart(
                    -1991665,
                    changed,
                    -1,
                    "com.prilaren.editVersion3.interests.InterestsFragment.InterestPill.<anonymous>.<anonymous>.<anonymous> (InterestsFragment.kt:354)"
                )
            }
            // A new RequestOptions is built on every call and tells Glide to cache images on disk
            // through DiskCacheStrategy.ALL.
            val rememberedValue = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        // The group must be closed before the value is returned, so that the start and end calls
        // on the composer stay paired.
        composer.endReplaceableGroup()
            return rememberedValue
    }
}

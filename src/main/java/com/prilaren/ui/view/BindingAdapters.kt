/*
 * A data-binding adapter that picks the dot bitmap drawn by a DistanceSeekBar. It uses the value
 * bound to the shouldOnlyShowMiles layout attribute.
 */
package com.prilaren.ui.view

import android.graphics.Bitmap

import androidx.databinding.BindingAdapter

import com.prilaren.R

object BindingAdapters {

    @BindingAdapter("app:shouldOnlyShowMiles")
    @JvmStatic
    fun bindIsShouldOnlyShowMiles(
        seek: DistanceSeekBar,
        shouldOnlyShowMiles: Boolean = false
    ) {
        with(seek) {
            // Both branches scale to the same 8 by 26 pixel size with filtering. Only the source
            // drawable differs: the transparent ticker when only miles are shown, the white ticker
            // otherwise.
            mDotBitmap =
                if (shouldOnlyShowMiles) {
                    Bitmap.createScaledBitmap(
                        getBitmapFromVectorDrawable(
                            context,
                            R.drawable.transparent_ticker
                        ), 8, 26, true
                    )
                } else {
                    Bitmap.createScaledBitmap(
                        getBitmapFromVectorDrawable(
                            context,
                            R.drawable.whiteticker
                        ), 8, 26, true
                    )
                }
        }
    }
}

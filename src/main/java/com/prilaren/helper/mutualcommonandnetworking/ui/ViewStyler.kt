/*
 * Binds a layout's style attribute to a Paris style; null is ignored.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.view.View
import androidx.databinding.BindingAdapter
import com.airbnb.paris.extensions.style

@BindingAdapter("style")
fun View.style(style: Int?) {
    style?.let { style(it) }
}

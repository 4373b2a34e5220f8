/*
 * Single-method callback that receives the Int position of a clicked image.
 */
package com.prilaren.helper.carousel

interface ImageClickListener {
    fun onClick(position: Int)
}

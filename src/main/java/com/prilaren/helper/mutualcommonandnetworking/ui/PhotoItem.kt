/*
 * Data class, so two items are equal only when both url and photoId match.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

data class PhotoItem(
        val url: String,
        val photoId: String
) : PagerItem()

/*
 * Holds the parts needed to show an error: an optional title, an Int messageId, and the error's
 * optional code and text.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

data class Error(
    val title: String? = null,
    val messageId: Int,
    val errorCode: String?,
    val errorMessage: String?
)

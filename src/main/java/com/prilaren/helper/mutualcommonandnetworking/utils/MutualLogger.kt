/*
 * Adapts TooLargeTool's Logger to Timber, logging exceptions with the tag at error level while
 * dropping plain messages.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import com.gu.toolargetool.Logger
import timber.log.Timber

class MutualLogger(private val tag: String = "TooLargeTool"): Logger {
    override fun logException(e: Exception) {
        Timber.e("exception: $e, message: ${e.message}, tag: $tag")
    }

    override fun log(msg: String) {
        // Regular messages are intentionally ignored
    }
}

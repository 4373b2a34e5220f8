/*
 * Error handler that passes any Throwable to Timber at error level.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import timber.log.Timber

internal object TagsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Timber.e(e)
}

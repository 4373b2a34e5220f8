/*
 * Logs each Throwable an RxJava stream reports through Timber at error level.
 */
package com.prilaren.seeWhoLikesMe.premium

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object TagsAndSharedTraitsErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}

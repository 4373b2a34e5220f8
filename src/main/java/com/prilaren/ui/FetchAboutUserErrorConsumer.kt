/*
 * An RxJava error consumer that logs each received throwable at error level through Timber.
 */
package com.prilaren.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object FetchAboutUserErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}

/*
 * Logs any Throwable passed to this RxJava consumer with Timber.e and swallows it.
 */
package com.prilaren.home

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object HomePresenterCheckVersionErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}

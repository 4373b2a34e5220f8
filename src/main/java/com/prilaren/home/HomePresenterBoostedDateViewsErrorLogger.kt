/*
 * Consumes a Throwable by logging it through Timber at error level and nothing more.
 */
package com.prilaren.home

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object HomePresenterBoostedDateViewsErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}

/*
 * Logs any error from canceling a match request through Timber at error level.
 */
package com.prilaren.speedDating.viewModel

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class CancelMatchRequestErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
    }

}

/*
 * Logs any error from accepting a match request through Timber at error level.
 */
package com.prilaren.speedDating.viewModel

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class AcceptMatchRequestErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
    }

}

/*
 * Logs any error from sending a heartbeat through Timber at error level.
 */
package com.prilaren.speedDating.viewModel

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class SendHeartBeatErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
    }

}

/*
 * Logs any error from the user subscription through Timber at error level.
 */
package com.prilaren.speedDating.viewModel

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class SubscribeToUserErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
    }

}

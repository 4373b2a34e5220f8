/*
 * Logs any error from the continue-conversation request through Timber, with no other handling.
 */
package com.prilaren.speedDating.viewModel

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class ContinueConversationErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
    }

}

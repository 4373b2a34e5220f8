/*
 * Logs any throwable it receives through Timber at error level, without rethrowing.
 */
package com.prilaren.speedDating.list

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object LeaveChatErrorHandler : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
    }

}

/*
 * Adapts a plain Kotlin error handler into an RxJava Consumer, passing each error on unchanged.
 */
package com.prilaren.newMain

import io.reactivex.rxjava3.functions.Consumer

class FcmTokenFailureConsumer(
    private val failHandler: (Throwable) -> Unit
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        failHandler.invoke(error)
    }
}

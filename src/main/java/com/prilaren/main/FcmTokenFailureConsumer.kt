/*
 * RxJava consumer that hands each error to the failure handler unchanged.
 */
package com.prilaren.main

import io.reactivex.rxjava3.functions.Consumer

internal class FcmTokenFailureConsumer(private val failHandler: (Throwable) -> Unit) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        failHandler.invoke(t)
    }
}

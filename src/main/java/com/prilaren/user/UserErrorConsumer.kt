/*
 * Turns any Throwable into an OtherError response pushed with onNext, so failures reach
 * subscribers as values instead of ending the stream through onError.
 */
package com.prilaren.user

import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class UserErrorConsumer<T>(
    private  val emitter: ObservableEmitter<Response<User>>
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        emitter.onNext(Response.Error.OtherError( "throwable: " + throwable.message))
    }

}

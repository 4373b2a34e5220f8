/*
 * An Rx consumer of a networking Response<Any> whose accept takes no action, whatever the response
 * variant.
 */
package com.prilaren.speedDating.list

import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.functions.Consumer

internal object RejectMatchRequestResultHandler : Consumer<Response<Any>> {

    override fun accept(response: Response<Any>) {

    }

}

/*
 * Takes the response to rejecting a match request and does nothing with it, whatever its outcome.
 */
package com.prilaren.speedDating.viewModel

import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.functions.Consumer

class RejectMatchRequestResponseConsumer : Consumer<Response<Any>> {

    override fun accept(response: Response<Any>) {}

}

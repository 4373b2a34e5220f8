/*
 * Turns a device-update response into a token callback: only a successful response calls the
 * handler, and any other response is dropped without notice.
 */
package com.prilaren.newMain

import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.functions.Consumer

class FcmTokenSuccessConsumer(
    private val successHandler: (String) -> Unit,
    private val userDevice: UserDevice
) : Consumer<Response<UserDevice>> {

    override fun accept(response: Response<UserDevice>) {
        when (response) {
            is Response.Success -> {
                // The token comes from the device given at construction, not from the response.
                val token = userDevice.token
                // A null token reaches the handler as an empty string.
                successHandler.invoke(token.orEmpty())
            }
            else -> {}
        }
    }
}

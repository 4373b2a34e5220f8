/*
 * RxJava consumer for the token update response; on success it passes the success handler the
 * token of the device it was built with, not a value read from the response.
 */
package com.prilaren.main

import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.functions.Consumer

internal class UpdateFcmTokenSuccessConsumer(private val successHandler: (String) -> Unit,
                                            private val userDevice: UserDevice) :
    Consumer<Response<UserDevice>> {
    override fun accept(t: Response<UserDevice>) {
        // Any response other than Success is ignored, so neither handler runs for it.
        when(t)
        {
            is Response.Success -> {
                successHandler.invoke(userDevice.token.orEmpty())
            }
            else -> {}
        }
    }

}

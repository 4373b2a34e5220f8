/*
 * Turns the activity's FCM token update into a three-argument function, passing the device, the
 * success callback and the failure callback straight through.
 */
package com.prilaren.main

import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice

internal class UpdateFcmTokenFunction(val receiver: NewMainActivity) : Function3<UserDevice,
        (String) -> Unit,
        (Throwable) -> Unit,
        Unit> {
    override fun invoke(
        userDevice: UserDevice,
        successHandler: (String) -> Unit,
        failHandler: (Throwable) -> Unit
    ) {
        receiver.updateFCMToken(userDevice, successHandler, failHandler)
    }

}

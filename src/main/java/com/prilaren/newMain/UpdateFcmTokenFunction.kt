/*
 * Wraps the activity's FCM token update as a function value. Invoking it passes the device and
 * both handlers straight to the activity.
 */
package com.prilaren.newMain

import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice

class UpdateFcmTokenFunction(
    private val activity: NewMainActivity
) : (UserDevice, (String) -> Unit, (Throwable) -> Unit) -> Unit {

    override fun invoke(userDevice: UserDevice,
                        successHandler: (String) -> Unit,
                        failHandler: (Throwable) -> Unit) {
        activity.updateFCMToken(
            userDevice,
            successHandler,
            failHandler
        )
    }

}

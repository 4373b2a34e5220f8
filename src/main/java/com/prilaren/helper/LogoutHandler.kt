/*
 * Implements the logout interactor so that Facebook logout and phone logout both make the same
 * single logout call; the passed context is not used.
 */
package com.prilaren.helper

import android.content.Context
import com.melvinia.beacon.Beacon
import com.prilaren.helper.mutualcommonandnetworking.interactors.LogoutInteractor

class LogoutHandler : LogoutInteractor {

    override fun logoutFromFacebook(context: Context) {
        Beacon.logout()
    }

    override fun logoutFromPhone(context: Context) {
        Beacon.logout()
    }
}

/*
 * Contract for logging the user out of Facebook or phone sign-in, each given a Context.
 */
package com.prilaren.helper.mutualcommonandnetworking.interactors

import android.content.Context

interface LogoutInteractor {
    fun logoutFromFacebook(context : Context)
    fun logoutFromPhone(context : Context)
}

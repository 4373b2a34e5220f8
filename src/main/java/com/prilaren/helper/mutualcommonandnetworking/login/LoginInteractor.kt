/*
 * The login screen's host implements this interface to be told that sign-in succeeded.
 */
package com.prilaren.helper.mutualcommonandnetworking.login

interface LoginInteractor {

    fun onLoginSuccess()
}

/*
 * Starts phone sign-in by passing the call straight to the view's phone-auth flow.
 */
package com.prilaren.login.loginHandlers

import com.prilaren.login.LoginPresenter

class FirebaseLoginHandler(private val view: LoginPresenter.View) {

  fun start() {
    view.loginWithFirebasePhoneAuth()
  }

}

/*
 * Starts Google sign-in by passing the call straight to the presenter's view.
 */
package com.prilaren.login.loginHandlers

import com.prilaren.login.LoginPresenter

class GoogleLoginHandler(private val view: LoginPresenter.View) {

  fun start() {
    view.loginWithGoogle()
  }

}

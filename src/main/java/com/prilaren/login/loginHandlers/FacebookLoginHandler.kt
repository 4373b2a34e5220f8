/*
 * Starts Facebook sign-in by passing the call straight to the presenter's view.
 */
package com.prilaren.login.loginHandlers

import com.prilaren.login.LoginPresenter

class FacebookLoginHandler(private val view: LoginPresenter.View) {

  fun start() {
    view.loginWithFacebook()
  }

}

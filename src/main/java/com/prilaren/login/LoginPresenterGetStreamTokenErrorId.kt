/*
 * Callback given as continueNav after a token error; resumes login with the id.
 */
package com.prilaren.login

class LoginPresenterGetStreamTokenErrorId(private val presenter: LoginPresenter): (String)->Unit {
    override fun invoke(id: String) {
        presenter.continueLoginFromGetStreamToken(id)
    }
}

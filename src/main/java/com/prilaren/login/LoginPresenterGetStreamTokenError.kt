package com.prilaren.login

import com.prilaren.connectGetStreamUser
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

//region getGetStreamToken()
class LoginPresenterGetStreamTokenError(private val id: String,private val presenter: LoginPresenter): Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        // After logging, still calls connectGetStreamUser with the captured id, so login continues
        // through LoginPresenterGetStreamTokenErrorId.
        connectGetStreamUser(
            id = id,
            pref = presenter.pref,
            setGetStreamConnected = LoginPresenterGetStreamTokenErrorFlag,
            continueNav = LoginPresenterGetStreamTokenErrorId(presenter)
        )
    }
}
//endregion

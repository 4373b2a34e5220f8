package com.prilaren.login

import com.prilaren.connectGetStreamUser
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

//region getGetStreamToken()
class LoginPresenterGetStreamToken3Error(private val id: String,private val presenter: LoginPresenter): Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        // After logging, still calls connectGetStreamUser with the captured id, so login continues
        // through LoginPresenterGetStreamToken3Id.
        connectGetStreamUser(
            id = id,
            pref = presenter.pref,
            setGetStreamConnected = LoginPresenterGetStreamToken3Flag,
            continueNav = LoginPresenterGetStreamToken3Id(presenter)
        )
    }
}
//endregion

/*
 * Consumes the signup response: on success it parses the new account id, records analytics, sets
 * the id in Leanplum and AppsFlyer, and starts the follow-up patch and user-fetch calls. An
 * "account_exists" error shows a popup if the screen is started, and every other error is reported
 * and the login reset.
 */
package com.prilaren.login

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.leanplum.Leanplum
import com.prilaren.dataobjects.IdObject
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.functions.Consumer

class LoginPresenterSignupResponse(private val loginMethod: LoginMethod, private val presenter: LoginPresenter): Consumer<Response<JsonObject>> {
    override fun accept(response: Response<JsonObject>) {
        if (response is Response.Success) {
            // The body is parsed into IdObject through a TypeToken subclass; its id drives every
            // follow-up call below.
            val idObject = GsonBuilder().create().fromJson<IdObject>(response.data, LoginPresenterSignupMyType().type)
            Analytics.track("account_created", mapOf("source" to loginMethod.name))
            // The same event is sent again, this time aimed at AppsFlyer.
            Analytics.track("account_created", mapOf("source" to loginMethod.name), AnalyticsTrackerSelector.APPSFLYER)
            when (loginMethod) {
                LoginMethod.PHONE -> {
                    Analytics.track("new_account_created_through_phone", AnalyticsTrackerSelector.FIREBASE)
                }
                else -> {
                    Analytics.track("new_account_created_through_google", AnalyticsTrackerSelector.FIREBASE)
                    presenter.patchGoogleUser(idObject.id)
                }
            }
            Leanplum.setUserId(idObject.id)
            presenter.view.setAppsflyerUserId(idObject.id)
            presenter.patchAppVersion(idObject.id)
            presenter.getUser(id = idObject.id)
        } else if (response is Response.Error.OtherError) {
            when (response.errorBody) {
                "account_exists" -> {
                    Analytics.track("account_already_exists", AnalyticsTrackerSelector.FIREBASE)
                    // The popup is skipped while the view is stopped, and this path never resets
                    // the login.
                    if (presenter.started) {
                        presenter.view.showAccountAlreadyExistsPopup()
                    }
                }
                else -> {
                    presenter.handleSignupError(response)
                    presenter.resetLogin()
                }
            }
        } else if (response is Response.Error) {
            presenter.handleSignupError(response)
            presenter.resetLogin()
        }
    }


}
//endregion

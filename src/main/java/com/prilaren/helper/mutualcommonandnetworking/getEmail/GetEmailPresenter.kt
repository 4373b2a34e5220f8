/*
 * Lets a screen change the signed-in user's email. The caller sets the view and calls setUser
 * before updateUser. updateUser swaps the email into a copy of the user, sends it as a JSON body
 * with the injected user id through the patch interactor, and passes the result to the view.
 * Premium status is requested at construction, and onStop forwards to the premium interactor.
 */
package com.prilaren.helper.mutualcommonandnetworking.getEmail

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.PatchUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

class GetEmailPresenter @Inject constructor(private val patchUserInteractor: PatchUserInteractor, private val premiumInteractor: PremiumInteractor) {
    @field:[Inject Named("user__id")]
    var signedInUserId : String = ""

    /**
     * Lateinit: calling updateUser before setUser throws, because the copy reads this field.
     */
    private lateinit var user: SimpleUser
    lateinit var view: View
    private var started = false
    private var disposables: CompositeDisposable? = null

    init {
        premiumInteractor.getPremium()
    }

    fun updateUser(email: String) {
        user = user.copy(email = email)

        val payload = JsonObject()
        payload.addString("email", user.email ?: "")

        patchUserInteractor.updateEmail(payload, signedInUserId, successHandler = {
            if (started) {
                view.handleUpdateUserSuccess(it)
            }
        }, failHandler = {
            if (started) {
                view.handleUpdateUserFail()
            }
        })
    }

    fun isValidEmail(email: String) = com.prilaren.helper.mutualcommonandnetworking.utils.isValidEmail(email)

    fun setUser(user: SimpleUser) {
        this.user = user
    }

    fun isPremium() = premiumInteractor.isPremium()

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
        premiumInteractor.onStop()
    }

    interface View {
        fun handleUpdateUserSuccess(user: SimpleUser)
        fun handleUpdateUserFail()
    }
}

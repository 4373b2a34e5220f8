package com.prilaren.dialogFragments.getEmail

import com.prilaren.UserInfoValidation
import com.prilaren.dataobjects.User
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetEmailPresenter @Inject constructor(
        private val userRepo: UserRepository,
        private val premiumRepo: PremiumRepository
) {
    @field:[Inject Named("user_id")]
    @JvmField
    var signedInUserId = 0L
    private lateinit var user : User
    private lateinit var premiumBalanceModel: PremiumBalanceModel
    private var started = false
    lateinit var view : GetEmailPresenter.View
    private var disposables : CompositeDisposable? = null

    interface View {
        fun handleUpdateUserFail()
        fun handleUpdateUserSuccess(user : User)
    }

    init {
        disposables = CompositeDisposable()
        // Load the premium balance so isPremium() can answer once it arrives
        disposables?.add(premiumRepo.getForUser(signedInUserId)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(Consumer {result ->
                    if (result is Response.Success) {
                        premiumBalanceModel = result.data
                    }
                }))
    }

    /**
     * setUser must run first, since user is lateinit. The email is written onto that same User
     * object before the request, so it stays changed even if the update fails.
     */
    fun updateUser (email : String) {
        user.email = email
        GlobalScope.launch{
            val response = userRepo.updateUser(user)
            if (response is Response.Success<*>) {
                // Results reach the view only between onStart and onStop. The request itself is
                // never cancelled.
                if (started) view.handleUpdateUserSuccess(user)
            } else {
                if (started) view.handleUpdateUserFail()
            }
        }
    }

    fun isValidEmail(email : String) : Boolean{
        return UserInfoValidation.isValidEmail(email)
    }

    fun setUser(user : User) {
        this.user = user
    }

    fun isPremium() : Boolean {
        // The balance arrives asynchronously and is stored only on Success, so until then, or
        // after a failure, this reports false instead of throwing.
        return if (this::premiumBalanceModel.isInitialized) {
            premiumBalanceModel.enabled == true
        } else false
    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
        // After this, a balance that has not arrived yet is never stored.
        disposables?.dispose()
    }
}

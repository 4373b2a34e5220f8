/*
 * Keeps whether the current user has premium enabled. getPremium loads the balance on the IO
 * scheduler and stores it on the UI scheduler, isPremium reads the stored answer, and onStop drops
 * the pending request. isPremium reports false until a successful response arrives.
 */
package com.prilaren.helper

import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject
import javax.inject.Named

class PremiumHandler: PremiumInteractor {

    @Inject
    lateinit var premiumRepo: PremiumRepository

    @Inject
    @Named("user__id")
    var userId = ""

    private var disposables: CompositeDisposable? = null
    private var premiumBalanceModel: PremiumBalanceModel? = null

    init {
        Injection.inject(this@PremiumHandler)
    }

    override fun getPremium() {
        // Disposing the earlier request first means that after repeated calls only the newest one
        // can overwrite the stored model.
        disposables?.dispose()
        disposables = CompositeDisposable()
        disposables?.add(
            premiumRepo.getForUser(userId)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(Consumer {
                    // A response that is not Success leaves the previously stored model, and so
                    // the isPremium answer, unchanged.
                    if (it is Response.Success) {
                        premiumBalanceModel = it.data
                    }
                })
        )
    }

    override fun isPremium(): Boolean {
        return premiumBalanceModel?.enabled ?: false
    }

    override fun onStop() {
        disposables?.dispose()
    }
}

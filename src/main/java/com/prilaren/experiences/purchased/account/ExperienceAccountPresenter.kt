/*
 * Loads and holds the screen state for a user's purchased experiences, their account credit and
 * their premium status, and pushes each change to the injected View. Construction starts the user,
 * credit, premium-balance and purchase-list requests at once. Each request runs on the IO
 * scheduler and is handled on the UI scheduler. Its result goes into an immutable State that is
 * replaced by copy, and the state setter forwards each new value to the view only between onStart
 * and onStop.
 */
package com.prilaren.experiences.purchased.account

import android.annotation.SuppressLint

import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.dataobjects.User
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class ExperienceAccountPresenter
@Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    private val userRepo: UserRepository,
    private val premiumRepo: PremiumRepository,
    @Named("user_id")
    val userId: Long) {

    // Set only when the premium request returns Response.Success. Until then it is uninitialised,
    // which isPremium checks for before reading it.
    lateinit var premiumBalanceModel: PremiumBalanceModel

    // Visibility fields hold android.view.View constants. The defaults show the loader and both
    // lists, and hide retry, the no-purchases layout and credit, so this is what the screen looks
    // like before any response arrives.
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val listVisibility: Int = android.view.View.VISIBLE,
        val retryLoadVisibility: Int = android.view.View.GONE,
        val unredeemedListVisibility: Int = android.view.View.VISIBLE,
        val redeemedListVisibility: Int = android.view.View.VISIBLE,
        val noPurchasesLayoutVisibility: Int = android.view.View.GONE,
        val mutualCreditVisibility: Int = android.view.View.GONE,
        val mutualCredit: String = "",
        val unredeemedDatesList: List<PurchasedExperience> = emptyList(),
        val redeemedDatesList: List<PurchasedExperience> = emptyList()
    )

    interface View {
        fun updateState(state: State)
    }

    var state = State()
        set(value) {
            field = value
            // The view is only told about changes while started. Changes made before onStart stay
            // in state, and onStart sends the current state to the view.
            if (started) view.updateState(value)
        }
    // Holds only the premium-balance subscription. The other requests are not added, so onStop
    // disposes that one alone.
    private var disposables: CompositeDisposable? = null

    var started = false

    lateinit var user: User

    // These requests start at injection, before onStart. Results that arrive earlier update state
    // silently and are delivered by onStart. Because each request runs on the IO scheduler, their
    // completion order is not fixed.
    init {
        getUser()
        getMutualCredit()
        disposables = CompositeDisposable()
        disposables?.add(premiumRepo.getForUser(userId)
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe {
                // Non-success responses are ignored, so isPremium keeps returning false.
                if (it is Response.Success) {
                    premiumBalanceModel = it.data
                }
            })
        getPurchasedDates()
    }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
        disposables?.dispose()
    }

    fun showLoader(){
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader(){
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    // Both a non-success response and a stream error end in handleGetPurchasedDatesFail, so the
    // loader is hidden on every path.
    fun getPurchasedDates(){
        showLoader()

        Single.fromCallable{
            repo.listPurchasedExperiences()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success){

                    // Merge all arrays to show expired too
                    val mergedPurchasedDates = ArrayList<PurchasedExperience>()
                    val result = response.data

                    // The redeemed list takes reviewable, reviewed, refunded, then expired
                    // entries, in that order, with null groups skipped. Example: 2 reviewable,
                    // null reviewed, 0 refunded and 1 expired give 3 entries. The expired one is
                    // flagged before it is added.
                    result.reviewable?.let { mergedPurchasedDates.addAll(it) }
                    result.reviewed?.let { mergedPurchasedDates.addAll(it) }
                    result.refunded?.let { mergedPurchasedDates.addAll(it) }
                    result.expired?.forEach { it.expired = true }
                    result.expired?.let { mergedPurchasedDates.addAll(it) }

                    // The no-purchases layout shows only when both usable and the merged list are
                    // empty. Example: empty usable and 3 merged entries hide the unredeemed list,
                    // show the redeemed list and hide the no-purchases layout.
                    state = state.copy(
                        listVisibility = android.view.View.VISIBLE,
                        retryLoadVisibility = android.view.View.GONE,
                        unredeemedListVisibility = if(result.usable.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE,
                        redeemedListVisibility = if (mergedPurchasedDates.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE,
                        noPurchasesLayoutVisibility =
                            if (result.usable.isNullOrEmpty() && mergedPurchasedDates.isNullOrEmpty()) android.view.View.VISIBLE else android.view.View.GONE,
                        unredeemedDatesList = result.usable ?: emptyList(),
                        redeemedDatesList = mergedPurchasedDates
                    )

                    // This is a second state assignment, so a started view receives two updates.
                    hideLoader()
                }else{
                    handleGetPurchasedDatesFail()
                }
            }, {
                handleGetPurchasedDatesFail()
                Timber.e(it)
            })
    }

    // The previous lists stay in state. Only list and retry visibility change.
    private fun handleGetPurchasedDatesFail() {
        state = state.copy(
            listVisibility = android.view.View.GONE,
            retryLoadVisibility = android.view.View.VISIBLE
        )
        hideLoader()
    }

    @SuppressLint("CheckResult")
    fun getUser(){
        Single.fromCallable {
            userRepo.getUser(userId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success){
                    user = it.data
                }
            }, {
                Timber.e(it)
            })
    }

    @SuppressLint("CheckResult")
    fun getMutualCredit(){
        Single.fromCallable {
            repo.getMutualCredit()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    // The value is in cents and is divided by 100 for display. Example: 1250
                    // becomes 12.5, formatted as "$12.50".
                    val creditInCents = it.data.mutualCredit

                    val amountString = "$" + java.lang.String.format("%.2f", creditInCents / 100.00)

                    // When the credit is zero the credit row is hidden and mutualCredit keeps its
                    // previous text.
                    state = if (creditInCents == 0) {
                        state.copy(mutualCreditVisibility = android.view.View.GONE)
                    } else {
                        state.copy(
                            mutualCreditVisibility = android.view.View.VISIBLE,
                            mutualCredit = amountString
                        )
                    }
                }
            }, {
                Timber.e(it)
            })
    }

    // Returns false until a successful premium response has arrived, and afterwards is true only
    // when enabled equals true.
    fun isPremium(): Boolean {
        if (this::premiumBalanceModel.isInitialized) {
            return premiumBalanceModel.enabled == true
        }
        return false
    }

}

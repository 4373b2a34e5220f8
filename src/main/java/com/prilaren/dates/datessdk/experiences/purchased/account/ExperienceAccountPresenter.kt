/*
 * Loads a user's purchased experiences, mutual credit and promo code from the repository on the IO
 * scheduler, and folds each result into an immutable State on the UI scheduler. Every update
 * replaces state through copy, and the state setter passes it to the View only between onStart and
 * onStop. All loads begin in init, at construction, so results can arrive before the view is
 * started. The promo code is cached in SharedPreferences under "dates_promo_code", and a cached
 * value skips its network request.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.content.edit

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ListPurchasedExperiencesResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.MutualCreditModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PromoCode
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class ExperienceAccountPresenter @Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    private val simpleUserInteractor: SimpleUserInteractor,
    private val pref: SharedPreferences,
    @Named("user__id") val userId: String
) {
    var started = false
    /**
     * Assigned only from the loadUser callback; reading it before that callback runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: SimpleUser
    var state: State = State()
        set(value) {
            field = value
            // The view only receives a state while started. Changes made while stopped are kept in
            // the field, and onStart sends the current state to the view.
            if (started) view.updateState(value)
        }

    /**
     * With these defaults the first state shows the loader and lists, and hides retry,
     * no-purchases, credit and promo code until results replace them; visibility fields hold the
     * View constants VISIBLE and GONE.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = VISIBLE,
        val listVisibility: Int = VISIBLE,
        val retryLoadVisibility: Int = GONE,
        val unredeemedListVisibility: Int = VISIBLE,
        val redeemedListVisibility: Int = VISIBLE,
        val noPurchasesLayoutVisibility: Int = GONE,
        val mutualCreditVisibility: Int = GONE,
        val mutualCredit: String = "",
        val promoCode: String = "",
        val promoCodeVisibility: Int = GONE,
        val unredeemedDatesList: List<PurchasedExperience> = emptyList(),
        val redeemedDatesList: List<PurchasedExperience> = emptyList()
    )

    init {
        loadUser()
        getMutualCredit()
        getPurchasedDates()
        /**
         * apply returns the cached string itself, which is non-null, so the elvis branch calls
         * getPromoCode only when no code is cached.
         */
        pref.getString("dates_promo_code", null)?.apply {
            state = state.copy(
                promoCode = this,
                promoCodeVisibility = VISIBLE
            )
        } ?: getPromoCode()
    }

    /**
     * Pushes the current state at once, so changes made while stopped reach the view here.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = GONE)
    }

    // region Purchased Dates
    fun getPurchasedDates() {
        // The loader is shown before every request, including a retry after a failure.
        showLoader()
        Single.fromCallable {
            repo.listPurchasedExperiences()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
            { response ->
                if (response is Response.Success) {
                    val payload = response.data as ListPurchasedExperiencesResponse
                    val purchasedExperiences = mutableListOf<PurchasedExperience>()
                    payload.reviewable?.apply { purchasedExperiences.addAll(this) }
                    payload.reviewed?.apply { purchasedExperiences.addAll(this) }
                    payload.refunded?.apply { purchasedExperiences.addAll(this) }
                    // Expired items are flagged before merging, so they can still be told apart in
                    // the combined history list.
                    payload.expired?.forEach {
                        it.expired = true
                        purchasedExperiences.add(it)
                    }
                    val sortedPurchasedDates =
                        purchasedExperiences.sortedByDescending { it.usedAt ?: it.refundAt ?: it.expiresAt }
                    // The usable items fill unredeemedDatesList, and the merged history fills
                    // redeemedDatesList.
                    val redeemedDates = payload.usable ?: emptyList()
                    val unredeemedDatesVisibility = if (payload.usable.isNullOrEmpty()) GONE else VISIBLE
                    val redeemedDatesVisibility = if (sortedPurchasedDates.isEmpty()) GONE else VISIBLE
                    // No purchases layout state
                    val showNoPurchasesLayout = payload.usable.isNullOrEmpty() && sortedPurchasedDates.isEmpty()
                    state = state.copy(
                        listVisibility = VISIBLE,
                        retryLoadVisibility = GONE,
                        unredeemedListVisibility = unredeemedDatesVisibility,
                        redeemedListVisibility = redeemedDatesVisibility,
                        noPurchasesLayoutVisibility = if (showNoPurchasesLayout) VISIBLE else GONE,
                        unredeemedDatesList = redeemedDates,
                        redeemedDatesList = sortedPurchasedDates
                    )
                    // The list update and the loader update are two separate assignments, so a
                    // started view receives two updateState calls.
                    hideLoader()
                } else {
                    handleGetPurchasedDatesFail()
                }
            },
            {
                handleGetPurchasedDatesFail()
                Timber.e(it)
            }
        )
    }

    /**
     * Handles both a non-Success response and a thrown error: the list is hidden and the retry
     * view is shown, and the earlier lists stay in state.
     */
    private fun handleGetPurchasedDatesFail() {
        state = state.copy(
            listVisibility = GONE,
            retryLoadVisibility = VISIBLE
        )
        hideLoader()
    }
    // endregion

    // region User
    private fun loadUser() {
        // user is assigned whenever the interactor invokes the callback.
        simpleUserInteractor.getUser(userId) { user = it }
    }
    // endregion

    // region Mutual Credit
    fun getMutualCredit() {
        Single.fromCallable {
            repo.getMutualCredit()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success) {
                        val payload = response.data as MutualCreditModel
                        val mutualCredit = payload.mutualCredit
                        // A zero amount hides the credit; a non-Success response or an error
                        // leaves the credit fields unchanged, which keeps them hidden by default.
                        state = if (mutualCredit == 0) {
                            state.copy(
                                mutualCreditVisibility = GONE
                            )
                        } else {
                            // The amount is divided by 100 and shown with two decimals, so 1250
                            // becomes "$12.50"; String.format uses the default locale, so the
                            // decimal separator can differ.
                            val displayMutualCredit = String.format("$%.2f", payload.mutualCredit / 100.0)
                            state.copy(
                                mutualCredit = displayMutualCredit,
                                mutualCreditVisibility = VISIBLE
                            )
                        }
                    }
                },
                { Timber.e(it) }
            )
    }
    // endregion

    // region Promo Code
    fun getPromoCode() {
        Single.fromCallable {
            repo.getMyPromoCode()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success) {
                        val payload = response.data as PromoCode
                        // The code is stored before state changes, so later presenters read it
                        // from the cache in init and skip this request.
                        pref.edit {
                            putString("dates_promo_code", payload.promoCode)
                        }
                        state = state.copy(
                            promoCode = payload.promoCode,
                            promoCodeVisibility = VISIBLE
                        )
                    } else {
                        // A non-Success response and a thrown error both hide the promo code; any
                        // cached code stays in preferences.
                        state = state.copy(
                            promoCodeVisibility = GONE
                        )
                    }
                },
                {
                    state = state.copy(
                        promoCodeVisibility = GONE
                    )
                    Timber.e(it)
                }
            )
    }
    // endregion

    interface View {
        /**
         * Called from the state setter and from onStart; updates from the requests arrive on the
         * UI scheduler.
         */
        fun updateState(state: State)
    }
}

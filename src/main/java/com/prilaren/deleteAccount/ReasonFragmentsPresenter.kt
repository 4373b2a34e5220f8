/*
 * Backs the account-deletion reason screens: it loads the user and the premium balance when
 * constructed, then turns clicks into repository calls to pause, refresh or resurrect the account.
 * Repository work runs on background dispatchers or schedulers, and results come back on the main
 * thread. Results reach the View only while started is true, which onStart and onStop toggle;
 * results that arrive while stopped are dropped. The view must be assigned before onError is
 * called or before state changes while started.
 */
package com.prilaren.deleteAccount

import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.models.PauseAccountModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.user.UserRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReasonFragmentsPresenter @Inject constructor(
    @Named("user__id")
    val userId: String,
    val userRepo: UserRepository,
    private val premiumRepo: PremiumRepository
){

    interface View {

        fun handlePauseSuccess()

        fun handleRefreshSuccess()

        fun getSupportModal(messageId: Int,
                            dismissCallback: () -> Unit,
                            errorCode: String,
                            errorMessage: String): AlertDialog


        fun updateState(state: State)

        fun handlePauseFail()
        fun handleRefreshFail()
        fun navigateToPaywall()
        fun navigateToMutualUpSettings()

    }

    data class State(

        val dialog: Dialog? =null
    )

    var user: User? = null
        private set
    var started = false
    lateinit var view: View

    /**
     * The setter pushes each new state to the view only while started. A change made while stopped
     * is kept but is not replayed by onStart.
     */
    var state = State()
        set(value) {
            field = value
            if (started) view.updateState(field)
        }

    var premiumBalanceModel: PremiumBalanceModel? = null

    /**
     * This runs during construction, before the view is set, so it only writes fields. The premium
     * lookup starts after the user fetch finishes, whether or not that fetch succeeded. take(2)
     * limits it to two emissions, and the latest success wins.
     */
    init {
        GlobalScope.launch(Dispatchers.Main) {
            val userResponse = withContext(Dispatchers.Default) {
                userRepo.getUserV2(userId)
            }
            if (userResponse is Response.Success)
                user = userResponse.data

            premiumRepo.getForUser(userId)
                .subscribeOn(AppSchedulers.IO)
                .take(2)
                .observeOn(AppSchedulers.UI)
                .subscribe { premiumResponse ->
                    if (premiumResponse is Response.Success)
                        premiumBalanceModel = premiumResponse.data
                }


        }

    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    fun onPauseAccountClicked(pause: PauseAccountModel) {
        GlobalScope.launch(Dispatchers.Main) {
            when (val response = withContext(Dispatchers.Default) {
                userRepo.pauseAccount(userId, pause)
            }) {

                is Response.Success -> {

                    // The paused flag is stored locally from the server's reply before the view is
                    // told about success.
                    withContext(Dispatchers.Default) {
                        userRepo.setUserPaused(userId, response.data.paused)
                    }
                    if (started) view.handlePauseSuccess()
                }

                else -> {
                    if (started) view.handlePauseFail()
                }
            }

        }


    }
    fun onPremiumFeatureClicked() {
        // A null balance, from a lookup that has not finished or did not succeed, counts as not
        // enabled and leads to the paywall.
        if (premiumBalanceModel?.enabled==true)
        {
            if (started) view.navigateToMutualUpSettings()
        }
        else
        {
            if (started) view.navigateToPaywall()
        }


    }


    fun onRefreshAccountClicked(refresh100:Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            // When refresh100 is true, resurrect100 replaces refreshAccount, and both report
            // through the same refresh success and fail callbacks.
            val response =if (!refresh100)  withContext(Dispatchers.Default) {
                userRepo.refreshAccount(userId)
            }else withContext(Dispatchers.Default) {
                userRepo.resurrect100(userId)
            }
            if (response is Response.Success) {

                if (started) view.handleRefreshSuccess()
            } else
            {
                if (started) view.handleRefreshFail()
            }


        }


    }
    /**
     * This reads view regardless of started. The dismiss callback clears the dialog through the
     * state setter, which also notifies the view if started.
     */
    fun onError(messageId:Int, errorCode: String, errorMessage: String) {

            state = state.copy(

                dialog = view.getSupportModal(
                    messageId,
                    { state = state.copy(dialog = null) },
                    errorCode,
                    errorMessage
                )

            )



    }

}

/*
 * Presenter for the last account-deletion step. At construction it loads the user off the main
 * thread, then subscribes to the user's premium balance. Each result is stored only when the
 * response is a Success. Deletion calls deleteAccount, and on success submits the view's feedback
 * before calling handleDeleteSuccess; any other response calls handleDeleteFail.
 * compileAlertDialogMessage reads the cached balance, so its text depends on whether the premium
 * load has finished.
 */
package com.prilaren.deleteAccount.finalScreen

import android.content.SharedPreferences
import com.prilaren.R
import com.prilaren.dataobjects.User
import com.prilaren.models.FeedbackModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The final screen for deleting your account.
 * Loads the user and their premium balance so [compileAlertDialogMessage] can warn about an active premium.
 */
class DeleteAccountFinalScreenPresenter @Inject constructor(
    val view: View,
    @Named("user_id") private val userId: Long,
    @Named("is_phone_auth") val isPhoneAuth: Boolean,
    val pref: SharedPreferences,
    private val userRepo: UserRepository,
    private val premiumRepo: PremiumRepository,
    private val res: ResourceProvider,
) {

    /**
     * Set to true by onStart and never set back to false in this class.
     */
    var started: Boolean = false

    lateinit var user: User
        private set
    /**
     * Stays null until the premium request returns a Success, so until then the dialog leaves out
     * the premium paragraph.
     */
    private var premiumBalanceModel: PremiumBalanceModel? = null

    init {
        GlobalScope.launch(Dispatchers.Main) {
            // The premium request is built only after this user fetch returns, so the two loads
            // run one after the other.
            when (val resource = withContext(Dispatchers.Default) { userRepo.getUser(userId) }) {
                is Response.Success -> user = resource.data
                else -> {}
            }

            premiumRepo.getForUser(userId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Responses other than Success are ignored, so any earlier value is kept.
                    when (it) {
                        is Response.Success -> {
                            premiumBalanceModel = it.data
                        }
                        else -> {}
                    }
                }
        }
    }

    /** Deletes the account; on success submits the feedback, then reports the result to the view. */
    fun onDeleteAccountClicked() {
        GlobalScope.launch(Dispatchers.Main) {
            when (withContext(Dispatchers.Default) { userRepo.deleteAccount(userId.toString()) }) {
                is Response.Success -> {
                    // Feedback is sent only after the deletion succeeded, and handleDeleteSuccess
                    // runs only once this submission call returns.
                    withContext(Dispatchers.Default) { userRepo.submitFeedback(view.compileFeedback()) }
                    view.handleDeleteSuccess()
                }
                else -> {
                    view.handleDeleteFail()
                }
            }
        }
    }

    /** The screen has started. */
    fun onStart() {
        started = true
    }

    fun compileAlertDialogMessage(): String {
        var msg: String = res.getString(R.string.delete_account_final_desc)

        // With no balance loaded, or enabled false, the message is just the base description; with
        // enabled true, a blank line and the premium text are appended.
        if (premiumBalanceModel?.enabled == true) {
            msg += "\n\n"
            msg += res.getString(R.string.delete_account_final_premium_desc_android)
        }

        return msg
    }

    interface View {
        fun compileFeedback(): FeedbackModel
        fun handleDeleteSuccess()
        fun handleDeleteFail()
    }
}

/*
 * Loads the user's dating interest, lets the view change it and saves it back through
 * UserRepository. On construction the user is fetched on the IO scheduler, and on success both a
 * small local copy and the full repository object are kept. Every assignment to state reaches the
 * View only between onStart and onStop. doSave writes the value held in state into the repository
 * object and calls updateUser. Success sets a preference flag and calls onContinue; failure puts a
 * three-button AlertDialog into state.
 */
package com.prilaren.newOnboardingV2.relationshpInterest

import android.content.SharedPreferences
import com.prilaren.AlertDialog
import com.prilaren.Dialog
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class RelationshipInterestPresenter @Inject constructor(
    private val view: View,
    @Named("user_id") private val userId: Long,
    private val pref: SharedPreferences,
    private val userRepo: UserRepository,
    private val res: ResourceProvider
) {

    /**
     * Holds only the interest: it is rebuilt from the loaded user and overwritten from state on
     * each save.
     */
    private var user: User = User()
    /**
     * Kept so updateUser gets the loaded object with every other field as loaded; stays null until
     * a successful load, and then saving returns an OtherError without calling the repository.
     */
    private var repoUser: com.prilaren.dataobjects.User? = null

    var started: Boolean = false

    /**
     * While stopped, new states are kept but not sent; onStart delivers the latest one.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started)
                view.updateState(value)
        }

    interface View {
        fun updateState(state: State)
        fun onContinue()
    }

    init {
        // Only a Response.Success is used, so after any other response the loader stays visible
        // and repoUser stays null.
        Single.fromCallable { userRepo.getUser(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { userResponse -> setUser(userResponse) }
    }

    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        if (userResponse is Response.Success) {
            user = userResponse.data.toPresenterUser()
            repoUser = userResponse.data
            // Replaces any earlier progress: a stored interest of 3 sets relationshipInterest to 3
            // even if the view already reported 7.
            state = state.copy(loaderVisibility = android.view.View.GONE, relationshipInterest = user.datingInterest)
        }
    }

    private fun com.prilaren.dataobjects.User.toPresenterUser(): RelationshipInterestPresenter.User =
        RelationshipInterestPresenter.User(
            datingInterest = this.datingInterest
        )

    /**
     * Writes into the passed object and returns that same object, so repoUser carries the new
     * interest after any save attempt.
     */
    private fun RelationshipInterestPresenter.User.toRepoUser(user: com.prilaren.dataobjects.User): com.prilaren.dataobjects.User {
        user.datingInterest = this.datingInterest
        return user
    }

    data class User(
        val datingInterest: Int = 0
    )

    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val relationshipInterest: Int = 0,
        val dialog: Dialog? = null
    )

    fun hideLoader() {
        /**
         * Skips the copy, and the view update it would cause, when the loader is already hidden.
         */
        if (state.loaderVisibility == android.view.View.VISIBLE)
            state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    private fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun onStart() {
        // Set before pushing, so state changes made after this call also reach the view.
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun doSave() {
        // Shown before the save; each failure path hides it again, while success leaves it visible
        // as the flow moves on.
        showLoader()
        saveRelationshipInterest()
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success) {
                        continueFlow()
                    } else if (response is Response.Error) {
                        Timber.e(response.message)
                        hideLoader()
                        onRelationshipInterestNotSavedErrorCode(response.code)
                    }
                },
                { throwable ->
                    Timber.e(throwable)
                    hideLoader()
                    onRelationshipInterestNotSavedDialogNeeded()
                })
    }

    private fun continueFlow() {
        // If the save finishes while stopped, the flag is not written and onContinue is not
        // called, so the screen stays.
        if (started) {
            val editor = pref.edit()
            editor.putBoolean("relationship_interest_set", true)
            editor.apply()
            view.onContinue()
            Timber.i("New User Flow: Relationship Interest continued to next screen")
        }
    }

    private fun saveRelationshipInterest(): Single<Response<Any>> {
        // Runs on the IO scheduler, so it takes the interest held in state at that moment, not at
        // the doSave call.
        return Single.fromCallable {
            user = user.copy(
                datingInterest = state.relationshipInterest
            )
            repoUser?.let { repoUser ->
                userRepo.updateUser(user.toRepoUser(repoUser))
            } ?: Response.Error.OtherError("Unable to update user because repo user is null")
        }
    }

    private fun onRelationshipInterestNotSavedErrorCode(errorCode: Int) {
        // Retry clears the dialog and saves again, which may produce a new dialog. Continue
        // without saving goes through continueFlow and only moves on while started. The neutral
        // button and dismissal just clear the dialog and leave the user on this screen.
        val title = res.getString(R.string.relationship_interest_not_saved_title)
        val message =
            res.getString(R.string.relationship_interest_not_saved_message) +
                    "\n\n" +
                    res.getString(
                        R.string.error_message,
                        errorCode,
                        res.getString(R.string.enable_internet_text)
                    )
        val primaryButtonText = res.getString(R.string.retry_save)
        val primaryButtonAction = {
            state = state.copy(dialog = null)
            doSave()
        }
        val secondaryButtonText = res.getString(R.string.continue_without_saving)
        val secondaryButtonAction = {
            continueFlow()
            state = state.copy(dialog = null)
        }
        val thirdButtonText = res.getString(R.string.continue_changes)
        val thirdButtonAction = {
            state = state.copy(dialog = null)
        }
        val cancelAction = {
            state = state.copy(dialog = null)
        }
        // Publishing through state means the dialog reaches the view only while started, or at the
        // next onStart.
        state = state.copy(
            dialog =
            AlertDialog(
                title = title,
                message = message,
                positiveText = primaryButtonText,
                positiveCallback = primaryButtonAction,
                negativeText = secondaryButtonText,
                negativeCallback = secondaryButtonAction,
                neutralText = thirdButtonText,
                neutralCallback = thirdButtonAction,
                dismissCallback = cancelAction
            )
        )
    }

    /**
     * Offers the same three choices as the coded variant, but the message has no error code or
     * network text.
     */
    private fun onRelationshipInterestNotSavedDialogNeeded() {
        val title = res.getString(R.string.relationship_interest_not_saved_title)
        val message = res.getString(R.string.relationship_interest_not_saved_message)
        val thirdButtonText = res.getString(R.string.continue_changes)
        val thirdButtonAction = { state = state.copy(dialog = null) }
        val primaryButtonText = res.getString(R.string.retry_save)
        val primaryButtonAction = {
            state = state.copy(dialog = null)
            doSave()
        }
        val secondaryButtonText = res.getString(R.string.continue_without_saving)
        val secondaryButtonAction = {
            continueFlow()
            state = state.copy(dialog = null)
        }
        val cancelAction = { state = state.copy(dialog = null) }
        state = state.copy(
            dialog =
            AlertDialog(
                title = title,
                message = message,
                positiveText = primaryButtonText,
                positiveCallback = primaryButtonAction,
                negativeText = secondaryButtonText,
                negativeCallback = secondaryButtonAction,
                neutralText = thirdButtonText,
                neutralCallback = thirdButtonAction,
                dismissCallback = cancelAction

            )
        )
    }

    fun onRelationshipInterestChanged(progress: Int) {
        Timber.d("adjusted progress: $progress")
        // The value is only kept in state; it is persisted only when doSave runs.
        state = state.copy(relationshipInterest = progress)
    }

}

/*
 * Holds the account screen's display state and pushes it to a View while that view is started.
 * onStart marks the presenter started and sends the current state, and from then until onStop the
 * state setter forwards each assignment. Changes made while stopped are kept and delivered on the
 * next onStart. getFilters stores the filter count, onError installs a support dialog that clears
 * itself when dismissed, and makeAboutMeRequest passes the user's prompts to the view.
 */
package com.prilaren.account

import com.prilaren.api.FiltersRepository
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.getCount
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.models.Prompt
import com.prilaren.user.PromptRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class AccountPresenter @Inject constructor(
    private val view: View,
    private val filtersRepo: FiltersRepository,
    private val promptRepo: PromptRepository,
    @Named("user__id") val userId: String
) {
    data class State(val dialog: Dialog? = null, val filtersCount: Int = 0)

    var started: Boolean = false

    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun getFilters() {
        // The repository call runs on the IO scheduler and the result is handled on the UI
        // scheduler. Failed responses are ignored and thrown errors are only logged, so
        // filtersCount keeps its old value.
        Single.fromCallable { filtersRepo.getFilters(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ result ->
                if (result is Response.Success) {
                    updateFiltersCount(result.data)
                }
            }, { Timber.e(it) })
    }

    private fun updateFiltersCount(filters: Filters) {
        // getCount reports through a callback, and copy replaces only filtersCount, so any open
        // dialog stays in state.
        filters.getCount { count ->
            state = state.copy(filtersCount = count)
        }
    }

    fun makeAboutMeRequest() {
        // Runs on the calling thread, unlike getFilters. Any response other than Success leaves
        // the adapter unchanged.
        when (val result = promptRepo.getUserPrompts(userId)) {
            is Response.Success -> {
                view.setAboutYouToAdapter(result.data)
            }
            else -> {}
        }
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The dismiss callback resets dialog to null, so closing the modal pushes another
        // updateState while started. The returned dialog may itself be null.
        val result = view.getSupportModal(messageId, {
            state = state.copy(dialog = null)
        }, errorCode, errorMessage)
        state = state.copy(dialog = result)
    }

    interface View {
        fun updateState(state: State)
        fun setAboutYouToAdapter(userPromptsList: List<Prompt>)
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?
    }
}

/*
 * Gives the delete-account reason fragments two helpers for the presenter's view.
 * reasonSupportModal builds the support AlertDialog from the presenter's current user and premium
 * flag. showReasonState displays whatever AlertDialog a State carries. The two calls are
 * independent, and either can be used on its own from a Fragment.
 */
package com.prilaren.deleteAccount.fragments

import androidx.fragment.app.Fragment
import com.prilaren.deleteAccount.ReasonFragmentsPresenter
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.toSimpleUser

/**
 * The reason screens' side of [ReasonFragmentsPresenter.View]'s support modal and state, built as
 * the other screens build theirs: the support dialog for the presenter's user, shown when a state
 * carries it.
 */
internal fun Fragment.reasonSupportModal(
    presenter: ReasonFragmentsPresenter,
    messageId: Int,
    dismissCallback: () -> Unit,
    errorCode: String,
    errorMessage: String
): AlertDialog = getSupportDialog(SupportRequest(
    messageId = messageId,
    context = requireContext(),
    dismissCallback = dismissCallback,
    melviNiaHandler = MelviNiaHandler(),
    user = presenter.user?.toSimpleUser() ?: getEmptySimpleUser(),
    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
    fragManager = childFragmentManager,
    isPremium = presenter.premiumBalanceModel?.enabled == true,
    errorCode = errorCode,
    errorMessage = errorMessage
))

/**
 * The state only carries a dialog, and only an AlertDialog is shown; any other type, or null,
 * leaves the screen unchanged.
 */
internal fun Fragment.showReasonState(state: ReasonFragmentsPresenter.State) {
    // Posting to the UI thread lets presenters call this from any thread. When the fragment is
    // detached, activity is null and nothing is posted.
    activity?.runOnUiThread {
        // The cast is safe: a dialog of any other type returns from the lambda instead of
        // throwing.
        val dialog = state.dialog as? AlertDialog ?: return@runOnUiThread
        // context is checked again inside the posted block because the fragment can detach between
        // posting and running. The dialog is built with setCancelable = false.
        context?.let { showAlertDialogWithDefaultInsets(getAlertDialogBuilder(it, dialog, setCancelable = false)) }
    }
}

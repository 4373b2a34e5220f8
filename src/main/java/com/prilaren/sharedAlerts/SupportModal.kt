/*
 * Builds the support dialog shown after a failed request, and falls back to logging when no
 * context exists. onError wraps getSupportModal and passes its result, a dialog or null, to a
 * completion callback, so callers receive it through that callback rather than a return value.
 */
package com.prilaren.sharedAlerts

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import timber.log.Timber

fun getSupportModal(
    context: Context?,
    messageId: Int,
    dismissCallback: () -> Unit,
    errorCode: String?,
    errorMessage: String?,
    melviNiaHandler: MelviNiaInteractor,
    user: SimpleUser?,
    fragManager: FragmentManager,
    isPremium: Boolean
): AlertDialog? {
    if (context != null) {
        // The FAQ article list is fetched on every call and sent along with the request.
        val listOfPrilaRenFAQArticleIds = getListOfPrilaRenFAQArticleIds()

        // A missing user becomes an empty SimpleUser, so SupportRequest always gets a non-null
        // user.
        val userInfo = user ?: getEmptySimpleUser()

        return getSupportDialog(
            SupportRequest(
                messageId = messageId,
                context = context,
                dismissCallback = dismissCallback,
                melviNiaHandler = melviNiaHandler,
                user = userInfo,
                customFAQArticleIds = listOfPrilaRenFAQArticleIds,
                fragManager = fragManager,
                isPremium = isPremium,
                errorCode = errorCode,
                errorMessage = errorMessage

            )
        )
    } else {
        // Without a context no dialog can be built, so the error code and message are only logged
        // and null is returned.
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }
}

fun onError(
    dismissCallback: () -> Unit,
    melviNiaHandler: MelviNiaInteractor,
    user: SimpleUser,
    fragManager: FragmentManager,
    isPremium: Boolean,
    @StringRes messageId: Int,
    errorCode: String?,
    errorMessage: String?,
    context: Context?,
    completion: (AlertDialog?) -> Unit
) {
    val supportDialog = getSupportModal(
        context,
        messageId,
        dismissCallback,
        errorCode,
        errorMessage,
        melviNiaHandler,
        user,
        fragManager,
        isPremium
    )
    // completion runs once, synchronously, even when the dialog is null.
    completion(supportDialog)
}

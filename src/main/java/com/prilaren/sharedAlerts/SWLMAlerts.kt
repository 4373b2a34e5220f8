/*
 * Builds the alerts for the see-who-likes-me and swipe screens. Three functions return a dialog at
 * once from resource strings. The profile-link failure path instead hands a support dialog to a
 * completion callback rather than returning it. Every function passes its callbacks through
 * unchanged to getAlertDialog or onError.
 */
package com.prilaren.sharedAlerts

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

fun getOnSuspendedAlert(
    res: ResourceProvider,
    positiveCallback: () -> Unit,
    dismissCallback: () -> Unit
): AlertDialog {
    // No title or negative button is set, so the dialog shows only the suspension message and an
    // OK action.
    return getAlertDialog(
        message = res.getString(R.string.see_who_likes_me_disabled_for_suspension),
        positiveText = res.getString(R.string.ok), positiveCallback = positiveCallback,        dismissCallback = dismissCallback,

    )
}

fun getOnConstructProfileLinkFailedAlert(
    dismissCallback: () -> Unit,
    melviNiaHandler: MelviNiaInteractor,
    user: SimpleUser,
    fragManager: FragmentManager,
    isPremium: Boolean,
    errorCode: String?,
    errorMessage: String?,
    context: Context?,
    completion: (AlertDialog?) -> Unit,
) {
    // With a null context onError is never reached, so completion is called with null. For any
    // non-null context, onError always calls it.
    if (context != null) {
        onError(
            dismissCallback,
            melviNiaHandler,
            user,
            fragManager,
            isPremium,
            messageId = R.string.error_share_profile_not_allowed,
            errorCode,
            errorMessage,
            context,
            { completion(it) },
        )
    } else {
        completion(null)
    }
}

fun getOnConfirmBringEveryoneBackAlert(
    res: ResourceProvider,
    positiveCallback: () -> Unit,
    negativeCallback: () -> Unit,
    dismissCallback: () -> Unit
): AlertDialog {
    // OK runs positiveCallback and the cancel button runs negativeCallback, while dismissal goes
    // to its own callback.
    return getAlertDialog(
        title = res.getString(R.string.alert_title_resetdownswipes),
        message = res.getString(R.string.alert_message_resetdownswipes),
        positiveText = res.getString(R.string.ok),
        positiveCallback = positiveCallback,
        negativeText = res.getString(R.string.actions_cancel),
        negativeCallback = negativeCallback,
        dismissCallback = dismissCallback
    )
}

fun onSwipeDailyLimitReached(
    res: ResourceProvider,
    positiveCallback: () -> Unit,
    dismissCallback: () -> Unit
): AlertDialog {
    // Only a positive OK button is given, with no negative action.
    return getAlertDialog(
        title = res.getString(R.string.notes_purchase_error_oops),
        message = res.getString(R.string.out_of_daily_swipes_error),
        positiveText = res.getString(R.string.ok),
        positiveCallback = positiveCallback,
        dismissCallback = dismissCallback
    )
}

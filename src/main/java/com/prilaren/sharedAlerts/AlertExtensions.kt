/*
 * Maps alert settings onto the shared AlertDialog constructor, so the alert builders in this
 * package need only name the fields they use.
 */
package com.prilaren.sharedAlerts

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

/**
 * dismissCallback defaults to a no-op lambda, so it is never null.
 */
internal fun getAlertDialog(
    title: String? = null,
    message: String? = null,
    positiveText: String,
    positiveCallback: (() -> Unit)? = null,
    negativeText: String? = null,
    negativeCallback: (() -> Unit)? = null,
    dismissCallback: (() -> Unit) = {}
): AlertDialog {
    return AlertDialog(
        title = title,
        message = message,
        positiveText = positiveText,
        positiveCallback = positiveCallback,
        negativeText = negativeText,
        negativeCallback = negativeCallback,
        dismissCallback = dismissCallback
    )
}

/*
 * Immutable description of an alert: an optional title, a plain or styled message, up to three
 * labelled buttons with optional callbacks, and a required dismiss callback.
 */
package com.prilaren

import android.text.SpannableStringBuilder

data class AlertDialog(
    val title: String? = null,
    val message: String? = null,
    val styledMessage: SpannableStringBuilder? = null,
    val positiveText: String,
    val positiveCallback: (() -> Unit)? = null,
    val negativeText: String? = null,
    val negativeCallback: (() -> Unit)? = null,
    val neutralText: String? = null,
    val neutralCallback: (() -> Unit)? = null,
    val dismissCallback: () -> Unit
) : Dialog

package com.prilaren.dialogFragments.compose

/**
 * The prompt screens' more-options dialog is the one in dialogFragments; this name joins the
 * callers that look for it beside the other compose dialogs.
 */
typealias MoreOptionsDialogFragment = com.prilaren.dialogFragments.MoreOptionsDialogFragment

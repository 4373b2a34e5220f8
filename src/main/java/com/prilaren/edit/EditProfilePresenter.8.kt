package com.prilaren.edit

import com.prilaren.helper.AgePickerDelegate
import com.prilaren.library.instagram.InstagramApp

class EditProfilePresenter : InstagramApp.OAuthAuthenticationListener, AgePickerDelegate {
    // Marker for the dialog models the presenter can show.
    interface Dialog

    /**
     * Only positiveText and dismissCallback have no default, so every dialog must supply both;
     * other buttons are optional.
     */
    data class AlertDialog(
            val title: String? = null,
            val message: String? = null,
            val positiveText: String,
            val positiveCallback: (() -> Unit)? = null,
            val negativeText: String? = null,
            val negativeCallback: (() -> Unit)? = null,
            val neutralText: String? = null,
            val neutralCallback: (() -> Unit)? = null,
            val dismissCallback: () -> Unit
    ) : Dialog

    /**
     * AlertDialog's fields minus the neutral button; a separate type lets the view match it by
     * class.
     */
    data class FirstTimeUserProfileNotSavedDialog(
            val title: String? = null,
            val message: String? = null,
            val positiveText: String,
            val positiveCallback: (() -> Unit)? = null,
            val negativeText: String? = null,
            val negativeCallback: (() -> Unit)? = null,
            val dismissCallback: () -> Unit
    ) : Dialog

    /**
     * Single positive button only.
     */
    data class MissingDataDialog(
            val title: String? = null,
            val message: String? = null,
            val positiveText: String,
            val positiveCallback: (() -> Unit)? = null,
            val dismissCallback: () -> Unit
    ) : Dialog
}

package com.prilaren.edit

import com.prilaren.helper.AgePickerDelegate
import com.prilaren.library.instagram.InstagramApp

class EditProfilePresenter : InstagramApp.OAuthAuthenticationListener,
        AgePickerDelegate {

    // Dialog and bottom sheet types are plain data holders for the feet/inches and cm
    // height pickers and for the option lists, each with its text and callbacks.
    interface Dialog

    /**
     * cm defaults to 0 and may be omitted. positiveCallback gets a single whole-centimetre value.
     */
    data class MetricHeightDialog(
            val cm: Int = 0,
            val positiveText: String,
            val positiveCallback: (Int) -> Unit,
            val negativeText: String,
            val dismissCallback: () -> Unit
    ) : Dialog

    /**
     * feet and inches both default to 0 and may be omitted. positiveCallback gets them as two
     * separate values, feet first, not as one combined number.
     */
    data class ImperialHeightDialog(
            val feet: Int = 0,
            val inches: Int = 0,
            val positiveText: String,
            val positiveCallback: (Int, Int) -> Unit,
            val negativeText: String,
            val dismissCallback: () -> Unit
    ) : Dialog

    data class PromptBottomSheet(val title: String,
                                 val list: List<String>,
                                 val optionSelected: (Int) -> Unit,
                                 val dismissCallback: () -> Unit) : Dialog

    data class AddPhotoBottomSheet(val list: List<Int>,
                                   val optionSelected: (Int) -> Unit,
                                   val dismissCallback: () -> Unit) : Dialog
}

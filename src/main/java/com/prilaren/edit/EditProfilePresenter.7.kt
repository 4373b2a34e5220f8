package com.prilaren.edit

import android.view.View
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.models.Tag

class EditProfilePresenter : InstagramApp.OAuthAuthenticationListener,
        AgePickerDelegate {

    /**
     * State has only val properties, so every change must assign a new instance here.
     */
    private var state = State()

    /**
     * Defaults describe the screen before profile data arrives: the loader is visible and text
     * fields are empty. aboutMeCharactersRemaining starts at 300 to match the empty aboutMe. lat
     * and lng default to 0.0F, which cannot be told apart from a real zero coordinate.
     */
    data class State(
            val loaderVisibility: Int = View.VISIBLE,
            val photos: List<String> = emptyList(),
            val firstName: String = "",
            val age: String = "",
            val location: String = "",
            val lat: Float = 0.0F,
            val lng: Float = 0.0F,
            val locality: String = "",
            val admin_area: String = "",
            val country: String = "",
            val country_code: String = "",
            val height: String = "",
            val work: String = "",
            val school: String = "",
            val mission: String = "",
            val from: String = "",
            val prompt: String = "",
            val aboutMe: String = "",
            val lastName: String = "",
            val gender: String = "",
            val p_ward_hop: Boolean = false,
            val aboutMeCharactersRemainingVisibility: Int = View.GONE,
            val aboutMeCharactersRemaining: Int = 300,

            val tagList: List<Tag> = emptyList(),
            val relationshipInterest: Int = 0,

            val showAgeDialog: Boolean = false,
            val showLastNameField: Boolean = false,

            val showLocationField: Boolean = false,

            val makeFirstNameClickable: Boolean = false,
            val makeFirstNameDisabled: Boolean = false,
            val makeFirstNameEditable: Boolean = false,

            val dialog: Dialog? = null
    )

    /**
     * Marker type with no members; State.dialog holds at most one, and is null by default.
     */
    interface Dialog
}

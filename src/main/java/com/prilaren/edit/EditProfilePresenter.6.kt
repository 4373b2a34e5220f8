package com.prilaren.edit

import com.prilaren.helper.AgePickerDelegate
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.models.Photo
import com.prilaren.models.Tag
import java.util.Date

class EditProfilePresenter(

) : InstagramApp.OAuthAuthenticationListener, AgePickerDelegate {

    /**
     * Null until assigned, so every reader must handle null.
     */
    var user: User? = null

    /**
     * Has no members, so any class can implement it and be held in State.dialog.
     */
    interface Dialog
    
    /**
     * Every property has a default, so User() gives null strings, zero numbers, an empty photo
     * list and p_ward_hop false. photos is the only var, so it can be reassigned without copy().
     */
    data class User(
            val gender: String? = null,
            val firstName: String? = null,
            val lastName: String? = null,
            val age: Int = 0,
            val location: String? = null,
            val lat: Float = 0f,
            val lng: Float = 0f,
            val locality: String? = null,
            val admin_area: String? = null,
            val country: String? = null,
            val country_code: String? = null,
            var photos: List<Photo> = listOf(),
            val feet: Int = 0,
            val inches: Int = 0,
            val cm: Int = 0,
            val school: String? = null,
            val work: String? = null,
            val missionLocation: String? = null,
            val hometown: String? = null,
            val promptId: Int = 0,
            val datingInterest: Int = 0,
            val birthdate: Date? = null,
            val acctStatus: String? = null,
            val p_ward_hop: Boolean? = false,
            val prefSearchRadius: Int = 0,
            val distanceOff: Boolean = false
    )

    
    /**
     * Every field but loaderVisibility is private, so outside code can read only loaderVisibility.
     * The generated equals, hashCode, toString and copy still use every field, so two States that
     * differ only in a private field are not equal.
     */
    data class State(
            val loaderVisibility: Int,
            private val photos: List<String>,
            private val firstName: String,
            private val age: String,
            private val location: String,
            private val lat: Float,
            private val lng: Float,
            private val locality: String,
            private val admin_area: String,
            private val country: String,
            private val country_code: String,
            private val height: String,
            private val work: String,
            private val school: String,
            private val mission: String,
            private val from: String,
            private val prompt: String,
            private val aboutMe: String,
            private val lastName: String,
            private val gender: String,
            private val p_ward_hop: Boolean,
            private val aboutMeCharactersRemainingVisibility: Int,
            private val aboutMeCharactersRemaining: Int,
            private val tagList: List<Tag>,
            private val relationshipInterest: Int,
            private val showAgeDialog: Boolean,
            private val showLastNameField: Boolean,
            private val showLocationField: Boolean,
            private val makeFirstNameClickable: Boolean,
            private val makeFirstNameDisabled: Boolean,
            private val makeFirstNameEditable: Boolean,
            private val dialog: Dialog?
    )
}

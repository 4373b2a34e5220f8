package com.prilaren.edit

import com.prilaren.R
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.repo.Response
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import com.prilaren.util.getSmallestUrl
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditProfilePresenter(
    private val view: View,
    private val isPhoneAuth: Boolean,
    val userRepo: UserRepository,
    val res: ResourceProvider
) : InstagramApp.OAuthAuthenticationListener, AgePickerDelegate {

    /**
     * Reading state or user before they are assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var state: State
    lateinit var user: User

    private var ageUpdated = false
    private var profileEdited = false

    interface Dialog

    private fun onProfileNotSavedDialogNeeded() {
        val title = res.getString(R.string.profile_not_saved_title)
        val message = res.getString(R.string.profile_not_saved_message)
        // Yes closes the screen only when getStarted() is true. Otherwise the dialog stays up.
        val onYes: () -> Unit = { if (getStarted()) view.finish() }
        val yes = res.getString(R.string.yes)
        val onNo: () -> Unit = {  setState(state.copy(dialog = null)) }
        val no = res.getString(R.string.no)
        val onRetry: () -> Unit = { onSave() }
        val retry = res.getString(R.string.retry_save)
        val onCancel: () -> Unit = { setState(state.copy(dialog = null)) }
        setState(state.copy(dialog = AlertDialog(title, message, yes, onYes, retry, onRetry, no, onNo, onCancel)))
    }

    fun onMissingDataDetected(missingDataArray: ArrayList<MissingFields>) {
        val missingDataString = compileMissingDataString(user, missingDataArray)
        val title = res.getString(R.string.alert_missing_data_title)
        val message = String.format(res.getString(R.string.alert_missing_data_message), missingDataString)
        val okText = res.getString(R.string.ok)
        // OK does nothing itself. Only the dismiss callback clears the dialog.
        val onOk: () -> Unit = {}
        val onMissingDataDetectedDismiss: () -> Unit = { setState(state.copy(dialog = null)) }
        setState(state.copy(dialog = MissingDataDialog(title, message, okText, onOk, onMissingDataDetectedDismiss)))
    }

    private fun compileMissingDataString(user: User, neededDataArray: ArrayList<MissingFields>): String {
        val ret = StringBuilder()

        for (i in 0 until neededDataArray.size) {
            // Separators: two fields read "A and B"; with three or more, every field but the last
            // is followed by ", " and " and " precedes the last.
            if (neededDataArray.size > 1 && i == neededDataArray.size - 1) {
                ret.append(" and ")
            }

            // A listed field is written only if it is still empty in the current state, but its
            // separators are added either way.
            when (neededDataArray[i]) {
                EditProfilePresenter.MissingFields.FIRST_NAME -> if (state.firstName.isEmpty()) ret.append(res.getString(R.string.firstName).toLowerCase())
                EditProfilePresenter.MissingFields.LAST_NAME ->  if (state.lastName.isEmpty()) ret.append(res.getString(R.string.last_name).toLowerCase())
                // A null birthdate counts as missing age.
                EditProfilePresenter.MissingFields.AGE ->   if ((user.birthdate?.toString() ?: "").isEmpty()) ret.append(res.getString(R.string.age).toLowerCase())
                // Height counts as missing when empty or when it is one of the zero forms "0", "0
                // cm" or "0'0".
                EditProfilePresenter.MissingFields.HEIGHT ->  if (state.height.isEmpty() || state.height == "0" || state.height == "0 cm" || state.height == "0'0")
                    ret.append(res.getString(R.string.height).toLowerCase())
                EditProfilePresenter.MissingFields.GENDER ->  if (state.gender.isEmpty())
                    ret.append(res.getString(R.string.gender).toLowerCase())
            }

            if (neededDataArray.size >= 3 && i < neededDataArray.size - 1) {
                ret.append(", ")
            }
        }

        return ret.toString()
    }

    fun genderIsMissing(): Boolean {
        val gender = user.gender
        return gender == null || gender.isEmpty()
    }

    private fun lastNameIsMissing(): Boolean {
        val lastName = user.lastName
        return lastName == null || lastName.isEmpty()
    }

    fun onForwardClicked() {
        // The photo check runs before field validation, so a profile without photos never reaches
        // the missing-fields dialog.
        if (hasPhoto()) {
            if (validData()) {
                // Status becomes "pending" before the save, so the save writes it.
                user = user.copy(acctStatus = "pending")
                doSave(true)
            } else {
                onMissingDataDetected(getMissingFields())
            }
        }
    }

    private fun validData(): Boolean {
        return getMissingFields().size == 0
    }

    private fun hasPhoto(): Boolean {
        val done: () -> Unit = { setState(state.copy(dialog = null)) }
        // A null photo list counts as empty; both the OK button and dismissal clear the dialog.
        if (user.photos?.isEmpty() ?: true) {
            setState(state.copy(dialog = AlertDialog(null, res.getString(R.string.update_pre_req_photo), res.getString(R.string.ok),
                done, onPositiveDismiss = done)))

            return false
        }
        else {
            return true
        }
    }

    private fun isNew(): Boolean {
        // Status checks ignore case.
        return user.acctStatus != null && user.acctStatus.equals("new", true)
    }

    private fun isPending(): Boolean {
        return user.acctStatus != null && user.acctStatus.equals("pending", true)
    }

    private fun firstNameClickable(): Boolean = ! isPhoneAuth

    private fun firstNameDisabled(): Boolean = !isNew() && isPhoneAuth && !firstNameEditable()

    private fun firstNameEditable(): Boolean {
        return isPhoneAuth && (isNew() || state.firstName.isEmpty())
    }

    fun turnOffShowLastNameField() {
        setState(state.copy(showLastNameField = false))
    }

    fun turnOffShowLocationField() {
        setState(state.copy(showLocationField = false))
    }

    fun turnOffMakeFirstNameClickable() {
        setState(state.copy(makeFirstNameClickable = false))
    }

    fun turnOffMakeFirstNameDisabled() {
        setState(state.copy(makeFirstNameDisabled = false))
    }

    fun turnOffMakeFirstNameEditable() {
        setState(state.copy(makeFirstNameEditable = false))
    }


    override fun onAgeChanged(age: Int, date: Date) {
        ageUpdated = true
        user = user.copy(age = age, birthdate = date)
        setState(state.copy(age = age.toString()))
        profileEdited = true
    }

    fun onPhotoMoved(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition == -1) return false
        var fromPosition = fromPosition
        var toPosition = toPosition

        // A source index of -1 or one past the last photo rejects the move, and the caller gets
        // false.
        if (fromPosition > user.photos.size - 1) return false

        // A target past the end is clamped to the last index, so dropping beyond the list moves
        // the photo to the end.
        if (toPosition > user.photos.size - 1) toPosition = user.photos.size - 1

        var cachedPhotos = state.photos.toMutableList()
        // Adjacent swaps move one photo and keep the others in order, e.g. [a,b,c,d] moved from 0
        // to 2 gives [b,c,a,d].
        if (fromPosition < toPosition) {
            var i = fromPosition
            while (i < toPosition) {
                Collections.swap(cachedPhotos, i, i + 1)
                i++
            }
        } else {
            var i = fromPosition
            while (i >= toPosition + 1) {
                Collections.swap(cachedPhotos, i, i - 1)
                i--
            }
        }
        val finalPosition = toPosition
        GlobalScope.launch {
            updatePhotoOrdering()

            // The photo now at the target slot is matched by its smallest URL and saved; the
            // profile is marked edited only on Response.Success.
            val newPosition = user.photos.firstOrNull { it.getSmallestUrl() == cachedPhotos[finalPosition] }

            if (newPosition != null) {
                if (userRepo.updatePhoto(newPosition) is Response.Success) {
                    setProfileEdited(true)
                }
            }
        }
        setState(state.copy(photos = cachedPhotos))

        return true
    }

    fun updatePhotoOrdering() {
        // Order is the photo's index in state.photos; photos whose smallest URL is not in the
        // state keep their old order.
        state.photos.forEachIndexed { index, photoUrl ->
            user.photos.find { it.getSmallestUrl() == photoUrl }?.order = index
        }
    }

    enum class MissingFields {
        FIRST_NAME,
        LAST_NAME,
        GENDER,
        AGE,
        HEIGHT
    }

    private fun checkInstagramIntegration() {
    }

    interface View {
        fun handleGetAboutMeSuccess()

        fun handleGetAboutMeFail()

        fun handleGetTagsSuccess()

        fun handleGetTagsFail()

        fun handleSameLocation()

        fun handleFailedLocation()

        fun handleFailedPromptList()

        fun navigateToHome()

        fun updateState(state: EditProfilePresenter.State)
        fun finish()
        fun startInstagramPhotoPick()
        fun startCameraRollPhotoPick()
        fun startFacebookPhotoPick()
        fun startTagPick()

    }

}

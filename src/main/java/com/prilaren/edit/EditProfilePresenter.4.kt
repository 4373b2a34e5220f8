package com.prilaren.edit

import android.content.SharedPreferences
import androidx.core.content.edit
import com.prilaren.R
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.models.Prompt
import com.prilaren.repo.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.PromptRepository
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

class EditProfilePresenter
    : InstagramApp.OAuthAuthenticationListener, AgePickerDelegate {
    companion object {
        internal const val ABOUT_ME_MAX_CHARS = 300
        private const val ABOUT_ME_NEARING_LIMIT = 50
    }

    internal var user: User
    internal val userId: Long
    internal var repoUser: com.prilaren.dataobjects.User? = null
    var state: State
    private val view: View

    internal val userRepo: UserRepository
    private val promptRepo: PromptRepository
    private var promptList: List<Prompt>
    internal val res: ResourceProvider
    private val pref: SharedPreferences
    private var originalAboutMe: String? = null
    private var ageUpdated: Boolean = false
    var profileEdited: Boolean = false
    private var started: Boolean = false
    private var selectedPromptId: Int = 1


    enum class MissingFields {
        FIRST_NAME, LAST_NAME, GENDER, AGE, HEIGHT
    }

    interface Dialog


    fun onAboutMeChanged(aboutMe: String) {
        // Goes negative once the text passes the limit. For example, 260 chars leaves 40, which is
        // at most 50, so the counter is shown.
        val remainingChars = ABOUT_ME_MAX_CHARS - aboutMe.length
        state = state.copy(aboutMe = aboutMe,
                aboutMeCharactersRemaining = remainingChars,
                aboutMeViewVisibility = if (remainingChars <= ABOUT_ME_NEARING_LIMIT) android.view.View.VISIBLE else android.view.View.GONE)
        profileEdited = true
    }

    fun onAboutMeFocusChanged(hasFocus: Boolean) {
        state = state.copy(aboutMeViewVisibility = if (hasFocus && state.aboutMeCharactersRemaining <= ABOUT_ME_NEARING_LIMIT)
            android.view.View.VISIBLE else android.view.View.GONE)
    }

    fun onAboutMePromptClicked() {
        if (promptList.isNotEmpty()) {
            state = state.copy(alertDialog = PromptBottomSheet("",
                    promptList.map { it.question },
                    { position ->
                        val question = promptList[position]
                        selectedPromptId = question.id
                        state = state.copy(prompt = question.question, alertDialog = null)
                        profileEdited = true
                    },
                    { state = state.copy(alertDialog = null) })
            )
        } else {
            val response = promptRepo.getPromptList()
            when (response) {
                is Response.Success -> {
                    promptList = response.data

                    if (promptList.isNotEmpty()) {
                        // The recursive call runs only with a non-empty list, so it takes the
                        // first branch and cannot loop. An empty successful result shows nothing.
                        onAboutMePromptClicked()
                    }
                }
                else -> {
                    // View calls are skipped until the presenter has started.
                    if (started) {
                        view.handleFailedPromptList()
                    }
                }
            }
        }
    }


    fun onRelationshipInterestChanged(progress: Int) {
        Timber.d("adjusted progress: $progress")
        state = state.copy(relationshipInterestProgress = progress)
        profileEdited = true
    }

    internal fun makeAddPhotoRequest(index: Int, file: File, loaderPhotos: MutableList<String>) {
        GlobalScope.launch(Dispatchers.Main) {
            makeAddPhotoRequestCoroutine(view, state, file, index, loaderPhotos)
        }
    }
    fun uploadPhoto(file: File) {
        val loaderPhotos = state.photos.toMutableList()
        // A "no_photo" entry marks the first empty slot. With no such slot the index is -1, the
        // list is left unchanged and -1 is still passed on.
        val loaderIndex = loaderPhotos.indexOfFirst { it == "no_photo" }
        //set loader
        if (loaderIndex != -1) {
            loaderPhotos.removeAt(loaderIndex)
            loaderPhotos.add(loaderIndex, "app://spinner/${file.name}")
        }
        state = state.copy(photos = loaderPhotos)

        makeAddPhotoRequest(loaderIndex, file, loaderPhotos)
    }



    override fun onSuccess() {
        Timber.d("instagram success")
        checkInstagramIntegration()
    }
    override fun onFail(error: String?) {
        Timber.e(error)
    }

    fun onTagAddClicked() {
        if (started) {
            view.startTagPick()
        }
    }

    fun onBackPressed() {
        onSave()
    }

    // Without a photo, nothing is saved and the screen stays open.
    private fun onSave() {
        if (hasPhoto()) {
            if (validData()) {
                state = state.copy(progressVisibility = android.view.View.VISIBLE)
                doSave()
            } else {
                onMissingDataDetected(getMissingFields())
            }
        }
    }
    private fun doSave(newUser: Boolean = false) {
        state = state.copy(progressVisibility = android.view.View.VISIBLE)
        // The prompt is updated only when its id or the about-me text differs from what was
        // loaded. Any non-success prompt response is passed through as-is, so the user profile is
        // saved only after the prompt update succeeds.
        val responseSingle = if (selectedPromptId != user.promptId || state.aboutMe != originalAboutMe)
            promptRepo.updatePrompt(userId, selectedPromptId, state.aboutMe)
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .flatMap { promptResponse ->
                        when (promptResponse) {
                            is Response.Success -> saveUserProfile()
                                    .subscribeOn(AppSchedulers.IO)
                            is Response.Error.NetworkError -> Single.just(promptResponse)
                            else -> Single.just(promptResponse)
                        }
                    }
        else
            saveUserProfile().subscribeOn(AppSchedulers.IO)
        responseSingle
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    response ->
                    when (response) {
                        is Response.Success -> {
                            if (profileEdited) {
                                Timber.i("Profile Edited")
                            }
                            if (newUser) {
                                view.navigateToHome()
                            } else {
                                view.finish()
                            }
                        }
                        is Response.Error -> {
                            Timber.e("Profile Not Saved. \nMessage: %s \nCode: %d", response.message, response.code)
                            onProfileNotSavedErrorCode(newUser, response.code)
                        }
                    }
                }, { e ->
                    Timber.e(e)
                    onProfileNotSavedDialogNeeded()
                })
    }
    // fromCallable defers the work until subscription, so the user copy and updateUser run on the
    // IO scheduler, not when this method is called.
    private fun saveUserProfile(): Single<Response<Any>> = Single.fromCallable {
        user = user.copy(gender = state.gender,
                firstName = state.firstName,
                lastName = state.lastName,
                location = state.location,
                lat = state.lat,
                lng = state.lng,
                locality = state.locality,
                admin_area = state.admin_area,
                country = state.country,
                country_code = state.country_code,
                school = state.school,
                work = state.work,
                mission = state.mission,
                from = state.from,
                promptId = selectedPromptId,
                relationshipInterest = state.relationshipInterest)

        // A null repoUser yields an error response without calling updateUser.
        val response = repoUser?.let { userRepo.updateUser(user.toRepoUser(it)) }
                ?: Response.Error.OtherError("Unable to update user because repo user is null")

        // The flag is written before the response is inspected, so it is set whether or not
        // updateUser succeeded.
        if (ageUpdated) {
            pref.edit {
                putBoolean("age_updated", true)
            }
        }

        response
    }

    private fun onProfileNotSavedErrorCode(newUser: Boolean, errorCode: Int) {
        state = state.copy(progressVisibility = android.view.View.GONE, alertDialog = AlertDialog(
                res.getString(R.string.profile_not_saved_title),
                "${res.getString(R.string.profile_not_saved_message)}\n\n${res.getString(R.string.error_message, errorCode, res.getString(R.string.enable_internet_text))}",
                res.getString(R.string.retry_save),
                {
                    state = state.copy(progressVisibility = android.view.View.VISIBLE, alertDialog = null)

                    // Retry keeps the same newUser value, so a retried save still ends in the same
                    // navigation.
                    doSave(newUser)
                },
                if (newUser) null else res.getString(R.string.cancel),
                if (newUser) {
                    null
                } else {
                    {
                        view.finish()
                    }
                },
                res.getString(R.string.continue_changes),
                {
                    state = state.copy(alertDialog = null)
                },
                {
                    state = state.copy(alertDialog = null)
                }))
    }


    private fun getMissingFields(): ArrayList<MissingFields> {
        val list: ArrayList<MissingFields> = ArrayList()
        if (state.firstName.isEmpty()) {
            list.add(MissingFields.FIRST_NAME)
        }
        if (state.lastName.isEmpty()) {
            list.add(MissingFields.LAST_NAME)
        }
        // Age counts as missing when birthdate is null or its string form is empty.
        if ( user.birthdate == null ||
                user.birthdate.toString().isEmpty()) {
            list.add(MissingFields.AGE)
        }
        // Zero heights in each display form count as missing.
        if (state.height.isEmpty() || state.height == "0" ||
                state.height == "0 cm" || state.height == "0'0") {
            list.add(MissingFields.HEIGHT)
        }
        if (state.gender.isEmpty()) {
            list.add(MissingFields.GENDER)
        }

        return list
    }

    internal fun onGenderNotSavedDialogNeeded() {
        state = state.copy(alertDialog = AlertDialog(
                res.getString(R.string.gender_not_saved_title),
                res.getString(R.string.gender_not_saved_message),
                res.getString(R.string.yes),
                {
                    updateGender()
                },
                res.getString(R.string.no),
                {
                    switchGender()
                },
                null,
                null,
                {
                    state = state.copy(alertDialog = null)
                }))
    }
}

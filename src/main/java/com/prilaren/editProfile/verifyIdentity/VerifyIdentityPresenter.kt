/*
 * Drives an identity-verification screen. It loads the user's profile when constructed, fetches a
 * pose list that depends on the user's gender, and uses alert dialogs to confirm, upload and retry
 * a pose photo. All UI output goes through the single `state` property, whose setter passes each
 * new State to the view only between onStart and onStop. Dialog callbacks act on the presenter and
 * then reset `dialog` to null. A successful upload marks the cached user as pending, records an
 * analytics event and hands the upload model back to the view.
 */
package com.prilaren.editProfile.verifyIdentity

import android.content.SharedPreferences
import androidx.core.content.edit
import com.prilaren.R
import com.prilaren.UserInfoValidation
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.Pose
import com.prilaren.dataobjects.VerifyIdentityPhotoUploadModel
import com.prilaren.editProfile.uploadPhoto.uploadHelpers.PhotoUploadCoordinator
import com.prilaren.editProfile.uploadPhoto.uploadHelpers.PhotoUploadSource
import com.prilaren.editProfile.uploadPhoto.uploadHelpers.PhotoUploaderState
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class VerifyIdentityPresenter @Inject constructor(
    private var view: View,
    @param:Named("user__id") val userId: String,
    @param:Named("is_30_or_over") val is30OrOver: Boolean,
    private val res: ResourceProvider,
    private val userRepo: UserRepository,
    val pref: SharedPreferences
) {
    var started: Boolean = false
    /**
     * Set to true by setUser when the loaded profile status counts as verify-complete; nothing in
     * this class sets it back to false.
     */
    var verifyRequestAlreadySent: Boolean = false
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }
    /**
     * Both fields stay null until the profile load succeeds, so a getPoseList call made before
     * then asks for the "male" list.
     */
    private var user: User = User()
    /**
     * Stays null if the load fails, and then a successful upload skips the cache update.
     */
    private var repoUser: com.prilaren.dataobjects.User? = null

    data class User(
        val profileStatus: String? = null,
        val gender: String? = null
    )

    data class State(
        val transparentLoaderVisibility: Boolean = false,
        val poseToCopy: File? = null,
        val dialog: Dialog? = null,
        val progress: Int = 0,
        val profileStatus: com.prilaren.dataobjects.User.ProfileStatus = com.prilaren.dataobjects.User.ProfileStatus.UNVERIFIED,
        val retryPoseListLoadButtonVisibility: Int = android.view.View.GONE,
    )

    interface View {
        fun handleGetPoseListSuccess(poseList: List<Pose>)
        fun handleNoCamera()
        fun updateState(state: State)
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?

        fun handlePhotoUploadSuccess(model: VerifyIdentityPhotoUploadModel)

        fun presenterFinish()
    }

    init {
        // The user is loaded and applied on the IO thread
        Single.fromCallable { setUser(userRepo.getUserV2(userId)) }
            .subscribeOn(AppSchedulers.IO).observeOn(
                AppSchedulers.UI
            ).subscribe()
    }

    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        // Any non-success response leaves user, repoUser and verifyRequestAlreadySent unchanged.
        if (userResponse is Response.Success<com.prilaren.dataobjects.User>) {
            user = userResponse.data.toPresenterUser()
            repoUser = userResponse.data
            if (UserInfoValidation.isVerifyComplete(user.profileStatus)){
                verifyRequestAlreadySent = true
            }
        }
    }

    private fun com.prilaren.dataobjects.User.toPresenterUser(): User {
        return User(profileStatus, gender)
    }

    /**
     * Changes the receiver in place and returns that same object, so repoUser itself becomes
     * PENDING before it is written to the cache.
     */
    private fun com.prilaren.dataobjects.User.toRepoUser(): com.prilaren.dataobjects.User {
        this.profileStatus = com.prilaren.dataobjects.User.ProfileStatus.PENDING.status
        return this
    }

    fun onPoseNotSelectedAlertNeeded() {
        onError(
            R.string.verify_no_pose_selected,
            null,
            "no verify identity pose selected"
        )
    }

    fun onNoCameraAlertNeeded() {
        // Yes and No reach the view only while started, but each button and cancel clears the
        // dialog either way.
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.verify_identity),
                positiveText = res.getString(R.string.actions_yes),
                positiveCallback = {
                    if (started) {
                        view.handleNoCamera()
                    }
                    dismissDialog()
                },
                negativeText = res.getString(R.string.actions_no),
                negativeCallback = {
                    if (started) {
                        view.presenterFinish()
                    }
                    dismissDialog()
                },
                dismissCallback = {
                    dismissDialog()
                },
                message = res.getString(R.string.verify_identity_no_camera)
            )
        )
    }

    fun onError(
        messageId: Int,
        errorCode: String?,
        errorMessage: String?
    ) {
        // The view builds the dialog from the message and error details; its dismiss callback only
        // clears the dialog from state.
        state =
            state.copy(
                dialog = view.getSupportModal(
                    messageId,
                    { state = state.copy(dialog = null) },
                    errorCode,
                    errorMessage
                )
            )
    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    /**
     * showTransparentLoader already clears the dialog, so the later dismissDialog has no further
     * effect on state.
     */
    fun onKeepPhotoAlertNeeded(photo: File, poseId: Long) {
        state = state.copy(
            dialog = AlertDialog(
                positiveText = res.getString(R.string.actions_yes),
                positiveCallback = {
                    Timber.i("onKeepVerifyPhotoAlert positive call back invoked")
                    val model =
                        VerifyIdentityPhotoUploadModel(photo, poseId, userId)

                    showTransparentLoader()
                    //!!call upload photo and set callback
                    uploadPhoto(model)
                    dismissDialog()

                },
                negativeText = res.getString(R.string.actions_no),
                negativeCallback = {
                    dismissDialog()
                },
                dismissCallback = {
                    dismissDialog()
                },
                message = res.getString(R.string.verify_identity_alert_message)
            )
        )
    }

    private fun uploadPhoto(model: VerifyIdentityPhotoUploadModel) {
        // Each attempt, including retries, creates a new coordinator. The Long pose id is narrowed
        // with toInt, so ids outside the Int range wrap around.
        val picUploader = PhotoUploadCoordinator()
        picUploader.startPicUpload(
            userId,
            model.poseId.toInt(),
            model.photo,
            pref,
            PhotoUploadSource.VERIFY
        ) {
            // Uploader states other than Success and Error are ignored here.
            if (it is PhotoUploaderState.Success) {
                onUploadPhotoSuccess(model)
            } else if (it is PhotoUploaderState.Error) {
                Timber.e(it.error)
                // The loader is hidden before the failure dialog is set, because
                // hideTransparentLoader also sets dialog to null; in the reverse order it would
                // erase the retry dialog.
                hideTransparentLoader()
                onPhotoUploadFailed(model)
            }
        }
    }

    private fun onUploadPhotoSuccess(model: VerifyIdentityPhotoUploadModel) {
        Timber.i("Verify photo uploaded successfully.")
        // The cache update, analytics event and view callback happen only while started; a success
        // that arrives while stopped still hides the loader but is otherwise lost.
        if (started) {
            repoUser?.let { userRepo.updateUserInCache(it.toRepoUser()) }
            Analytics.track(
                "account_verified",
                listOf(
                    AnalyticsTrackerSelector.FIREBASE,
                    AnalyticsTrackerSelector.LEANPLUM,
                    AnalyticsTrackerSelector.CLEVERTAP
                )
            )
            view.handlePhotoUploadSuccess(model)
        }
        Timber.i("Presenter is Started when success received? $started")
        hideTransparentLoader()
    }

    private fun onPhotoUploadFailed(model: VerifyIdentityPhotoUploadModel) {
        // A retry reuses the same model and photo file. No deletes the local photo, while
        // cancelling keeps it so a later attempt can still use it.
        state = state.copy(
            dialog = AlertDialog(
                positiveText = res.getString(R.string.actions_yes),
                positiveCallback = {
                    Timber.i("User retried to upload verify photo")
                    showTransparentLoader()
                    //!!call upload photo and set callback
                    uploadPhoto(model)
                    dismissDialog()
                },
                negativeText = res.getString(R.string.actions_no),
                negativeCallback = {
                    model.photo.delete()
                    dismissDialog()
                },
                dismissCallback = {
                    dismissDialog()
                },
                title = res.getString(R.string.verify_identity),
                message = res.getString(R.string.verify_identity_photo_upload_fail)
            )
        )
    }

    fun getPhotoName(): String {
        // Returns an empty string both when the key is missing and when a null was stored.
        return pref.getString("verify_photo_url", "") ?: ""
    }

    fun onCameraScreenViewed() {
        // core-ktx edit without commit = true applies the change asynchronously.
        pref.edit { putBoolean("verify_camera_screen_viewed", true) }
    }

    fun getPoseList() {
        Single
            .fromCallable {
                userRepo
                    .getPoseList(user.gender ?: "male")
            }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    when (response) {
                        is Response.Success -> {
                            // On success the view gets the poses only while started, but the retry
                            // button is hidden either way, so a success that arrives while stopped
                            // still clears an earlier retry state.
                            if (started) view.handleGetPoseListSuccess(
                                response.data
                            )
                            state = state.copy(retryPoseListLoadButtonVisibility = android.view.View.GONE)
                        }
                        is Response.Error -> {
                            // An Error response and a thrown exception both make the retry button
                            // visible, so the user can call getPoseList again.
                            state = state.copy(retryPoseListLoadButtonVisibility = android.view.View.VISIBLE)
                        }
                        else -> {}
                    }
                },
                {
                    Timber.e(it)
                    state = state.copy(retryPoseListLoadButtonVisibility = android.view.View.VISIBLE)
                }
            )
    }

    fun showTransparentLoader() {
        // Showing or hiding the loader also closes any open dialog.
        state = state.copy(transparentLoaderVisibility = true, dialog = null)
    }

    fun hideTransparentLoader() {
        state = state.copy(transparentLoaderVisibility = false, dialog = null)
    }

    fun dismissDialog() {
        state = state.copy(dialog = null)
    }
}

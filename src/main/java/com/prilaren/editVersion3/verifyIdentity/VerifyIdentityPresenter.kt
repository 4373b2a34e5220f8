/*
 * Runs the identity-verification photo flow for one user and publishes all screen changes as
 * immutable State snapshots. At construction it loads the user on the IO scheduler, keeping a
 * two-field copy for decisions and the full object for a later cache write. getPoseList and
 * uploadPhoto call the repository in the background and move the result back to the UI scheduler,
 * where they switch the loader, the retry button or a dialog. Each dialog sits in State.dialog
 * until a callback clears it through dismissDialog. The screen must call onStart and onStop so
 * that State updates and view callbacks reach it only while it is started.
 */
package com.prilaren.editVersion3.verifyIdentity

import android.content.SharedPreferences

import com.prilaren.R
import com.prilaren.UserInfoValidation
import com.prilaren.dataobjects.Pose
import com.prilaren.dataobjects.VerifyIdentityPhotoUploadModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.core.Single

import java.io.File

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Preference key that onCameraScreenViewed sets to true.
 */
private const val IS_VIEWED_CAMERA_SCREEN = "verify_camera_screen_viewed"
/**
 * Preference key that getPhotoName reads.
 */
const val VERIFY_PHOTO = "verify_photo_url"

class VerifyIdentityPresenter @Inject constructor(
    private var view: VerifyIdentityPresenter.View,
    @Named("user__id") val userId: String,
    @Named("is_30_or_over") val is30OrOver: Boolean,
    private val res: ResourceProvider,
    private val userRepo: UserRepository,
    val pref: SharedPreferences,
) {

    /**
     * The screen implements this; updateState receives each new State assigned while the presenter
     * is started.
     */
    interface View {

        fun updateState(state: State)
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?

        fun handleNoCamera()
        fun presenterFinish()
        fun handleGetPoseListSuccess(poseList: List<Pose>)
        fun handlePhotoUploadSuccess(model: VerifyIdentityPhotoUploadModel)

    }

    /**
     * Set by onStart and onStop. A State assigned while this is false is only kept in the field,
     * and onStart does not resend it, so the view sees it at the next assignment.
     */
    var started = false

    /**
     * Set to true by setUser when the loaded profile status counts as verify complete.
     */
    var verifyRequestAlreadySent = false

    data class State(
        val transparentLoaderVisibility: Boolean = false,
        val poseToCopy: File? = null,
        val dialog: Dialog? = null,
        val progress: Int = 0,
        val profileStatus: com.prilaren.dataobjects.User.ProfileStatus = com.prilaren.dataobjects.User.ProfileStatus.UNVERIFIED,
        val retryPoseListLoadButtonVisibility: Int = android.view.View.GONE
    )

    /**
     * Every assignment, including each state.copy(...) below, pushes the whole snapshot to the
     * view at once when started.
     */
    var state = State()
        set(value) {
            field = value
            if (started) view.updateState(state)
        }

    /**
     * Keeps only the two strings the flow reads from the repository user.
     */
    data class User(
        val profileStatus: String? = null,
        val gender: String? = null
    )

    private var user = User()
    /**
     * Stays null unless the initial load succeeds; after an upload it is written back to the cache
     * as pending.
     */
    private var repoUser: com.prilaren.dataobjects.User? = null

    init {
        // Runs at construction, so getPoseList called before this finishes still sees a null
        // gender and uses the fallback.
        Single.fromCallable { setUser(userRepo.getUserV2(userId)) }
            .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe()
    }

    /**
     * Only a Success changes anything; any other response leaves the default empty User and a null
     * repoUser.
     */
    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        if (userResponse is Response.Success) {
            user = toPresenterUser(userResponse.data)
            repoUser = userResponse.data

            if (UserInfoValidation.isVerifyComplete(user.profileStatus)) {
                verifyRequestAlreadySent = true
            }

        }
    }

    /**
     * Returns an empty string both when the key is missing and when it holds null.
     */
    fun getPhotoName() = pref.getString(VERIFY_PHOTO, "") ?: ""

    private fun toPresenterUser(source: com.prilaren.dataobjects.User) =
        User(
            profileStatus = source.profileStatus,
            gender = source.gender
        )

    /**
     * apply changes the given object in place and returns it, so repoUser itself is marked with
     * the PENDING status string.
     */
    private fun toRepoUser(source: com.prilaren.dataobjects.User) =
        source.apply {
            profileStatus = com.prilaren.dataobjects.User.ProfileStatus.PENDING.status
        }

    /**
     * The same model is passed on to the failure dialog, which lets a retry resend exactly the
     * same photo, pose and user.
     */
    private fun uploadPhoto(model: VerifyIdentityPhotoUploadModel) {
        Single.fromCallable { userRepo.uploadVerifiedPhoto(model) }
            .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    when (it) {
                        is Response.Success -> {
                            Timber.i("Verify photo uploaded successfully.")
                            // The cache update, analytics event and view callback happen only
                            // while started, but the loader is hidden in every case.
                            if (started) {
                                // Skipped when repoUser is null, which happens when the initial
                                // user load did not succeed.
                                repoUser?.apply { userRepo.updateUserInCache(toRepoUser(this)) }
                                Analytics.track("account_verified")
                                view.handlePhotoUploadSuccess(model)
                            }
                            Timber.i("Presenter is Started when success received? $started")
                            hideTransparentLoader()
                        }
                        is Response.Error -> {
                            // A returned Error and a thrown exception follow the same path: hide
                            // the loader, then offer a retry.
                            Timber.e(it.message)
                            hideTransparentLoader()
                            onPhotoUploadFailed(model)
                        }
                        else -> {}
                    }
                },
                {
                    Timber.e(it)
                    hideTransparentLoader()
                    onPhotoUploadFailed(model)
                }
            )
    }

    fun getPoseList() {
        // If gender is still null, the fixed value "male" is sent.
        Single.fromCallable { userRepo.getPoseList(user.gender ?: "male") }
            .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    when (it) {
                        is Response.Success -> {
                            if (started) {
                                view.handleGetPoseListSuccess(it.data)
                            }
                            // The retry button is hidden even when the result arrives while
                            // stopped; only the list delivery needs the started view.
                            state = state.copy(retryPoseListLoadButtonVisibility = android.view.View.GONE)
                        }
                        is Response.Error -> {
                            // Both a returned Error and a thrown exception show the retry button
                            // so the screen can call getPoseList again.
                            state = state.copy(retryPoseListLoadButtonVisibility = android.view.View.VISIBLE)
                        }
                        else -> {}
                    }
                }, {
                    Timber.e(it)
                    state = state.copy(retryPoseListLoadButtonVisibility = android.view.View.VISIBLE)
                }
            )
    }

    fun showTransparentLoader() {
        // Showing the loader also clears any open dialog, since both change in one copy.
        state = state.copy(transparentLoaderVisibility = true, dialog = null)
    }

    fun hideTransparentLoader() {
        state = state.copy(transparentLoaderVisibility = false, dialog = null)
    }

    fun onNoCameraAlertNeeded() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.verify_identity),
                message = res.getString(R.string.verify_identity_no_camera),
                positiveText = res.getString(R.string.actions_yes),
                positiveCallback = {
                    if (started) view.handleNoCamera()
                    dismissDialog()
                },
                negativeText = res.getString(R.string.actions_no),
                negativeCallback = {
                    if (started) view.presenterFinish()
                    dismissDialog()
                },
                dismissCallback = { dismissDialog() }
            )
        )
    }

    /**
     * Yes builds the upload model from the photo, the pose id and userId, then shows the loader
     * and starts the upload before the dialog is cleared.
     */
    fun onKeepPhotoAlertNeeded(photo: File, poseId: Long) {
        state = state.copy(
            dialog = AlertDialog(
                message = res.getString(R.string.verify_identity_alert_message),
                positiveText = res.getString(R.string.actions_yes),
                positiveCallback = {
                    Timber.i("onKeepVerifyPhotoAlert positive call back invoked")
                    val model = VerifyIdentityPhotoUploadModel(photo, poseId, userId)
                    showTransparentLoader()
                    uploadPhoto(model)
                    dismissDialog()
                },
                negativeText = res.getString(R.string.actions_no),
                negativeCallback = { dismissDialog() },
                dismissCallback = { dismissDialog() }
            )
        )
    }

    fun onPoseNotSelectedAlertNeeded() {
        // Sends no error code, only a fixed message for the support modal.
        onError(R.string.verify_no_pose_selected, null, "no verify identity pose selected")
    }

    /**
     * The dialog is built by the view, and it may return null. Its dismiss callback clears
     * State.dialog the same way dismissDialog does.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
            dialog = view.getSupportModal(
                messageId = messageId,
                dismissCallback = {
                    state = state.copy(dialog = null)
                },
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )
    }

    /**
     * Yes resends the same model. No deletes the captured photo file, so that file can't be used
     * again.
     */
    private fun onPhotoUploadFailed(model: VerifyIdentityPhotoUploadModel) {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.verify_identity),
                message = res.getString(R.string.verify_identity_photo_upload_fail),
                positiveText = res.getString(R.string.actions_yes),
                positiveCallback = {
                    // retry
                    Timber.i("User retried to upload verify photo")
                    showTransparentLoader()
                    uploadPhoto(model)
                    dismissDialog()
                },
                negativeText = res.getString(R.string.actions_no),
                negativeCallback = {
                    model.photo.delete()
                    dismissDialog()
                },
                dismissCallback = { dismissDialog() }
            )
        )
    }

    fun onCameraScreenViewed() {
        // apply writes the flag in the background, not right away.
        with(pref.edit()) {
            putBoolean(IS_VIEWED_CAMERA_SCREEN, true)
            apply()
        }
    }

    fun dismissDialog() {
        state = state.copy(
            dialog = null
        )
    }

    fun onStart() {
        started = true
    }

    /**
     * After this, State changes are still stored but no longer sent to the view until it is
     * started again.
     */
    fun onStop() {
        started = false
    }
}

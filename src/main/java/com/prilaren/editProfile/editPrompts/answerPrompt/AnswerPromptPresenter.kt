/*
 * Drives the screen where a user answers a profile prompt. It loads a Prompt into an immutable
 * State, tracks remaining characters as the answer and comment are edited, handles an optional
 * photo (fetched by id, or saved from a bitmap and uploaded), and saves through PromptRepository.
 * Every change replaces `state`, whose setter passes the new value to the View only between
 * onStart and onStop; onStart then pushes the latest value, so nothing set while stopped is lost.
 * Saving may first deactivate an existing prompt through markPromptNotActive and continue to
 * onSave only after that succeeds. Failures become AlertDialog values in state, whose buttons
 * either retry the same step or clear the dialog.
 */
package com.prilaren.editProfile.editPrompts.answerPrompt

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.View as AndroidView

import com.prilaren.R
import com.prilaren.SystemDirectoryManager
import com.prilaren.api.repos.PromptRepository
import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.Prompt
import com.prilaren.edit.photo.AlbumApi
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Limits for the answer and the comment. The remaining counts in State are each limit minus the
 * current length, so they go negative once text is too long, and onSave rejects any negative
 * count.
 */
private const val maxAnswerCharacterCount = 350
private const val maxCommentCharacterCount = 300

/**
 * All collaborators are injected. userId is the value bound under the "user__id" name and is
 * passed to every repository and upload call.
 */
class AnswerPromptPresenter @Inject constructor(
    private val view: AnswerPromptPresenter.View,
    @Named("user__id") private val userId: String,
    private val promptRepo: PromptRepository,
    private val res: ResourceProvider,
    private val pref: SharedPreferences
) {

    /**
     * Held so that onStop can dispose a photo download that is still pending.
     */
    private var getPhotoSubscription: Disposable? = null
    private var commentIsPink: Boolean = false
    /**
     * Set by loadPromptIntoState and read after a successful save to choose which analytics event
     * is recorded.
     */
    private var isNewPrompt = false
    /**
     * The id resolved in loadPromptIntoState. It is sent with every save and handed back to the
     * View together with the saved prompt.
     */
    private var originalId = ""

    /**
     * These must be assigned from outside before use: sdm before savePhotoToDisk, and albumApi and
     * photoId before downloadPhoto. Reading one while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sdm: SystemDirectoryManager
    lateinit var albumApi: AlbumApi
    lateinit var photoId: String

    /**
     * Snapshot of everything the screen draws. Visibility fields hold android.view.View constants
     * such as GONE and VISIBLE. The loader starts visible until loadPromptIntoState hides it. A
     * non-null dialog is for the View to show, and every dialog action that dismisses it sets it
     * back to null.
     */
    data class State(
        val loaderIsVisible: Boolean = true,
        val answerCharactersRemainingVisibility: Int = AndroidView.GONE,
        val answerCharactersRemaining: Int = maxAnswerCharacterCount,
        val commentCharactersRemainingVisibility: Int = AndroidView.GONE,
        val commentCharactersRemaining: Int = maxCommentCharacterCount,
        val addPhotoButtonVisibility: Int = AndroidView.VISIBLE,
        val photoVisibility: Int = AndroidView.GONE,
        val answer: String = "",
        val comment: String = "",
        val answerHint: String = "",
        val commentHint: String = "",
        val questionKey: String = "",
        val promptTitle: String = "",
        val categoryKey: String = "",
        val order: Int? = null,
        val id: String = "",
        val promptId: String? = null,
        val originalPromptId: String? = null,
        val photoUrl: String? = null,
        val photoUrlToUpload: String? = null,
        val photoId: String? = null,
        val dialog: Dialog? = null
    )

    /**
     * Each change is made with copy and then assigned back to this property, so that the setter
     * always runs.
     */
    var state: State = State()
        set(value) {
            field = value
            /**
             * While the screen is stopped the value is only stored, and onStart delivers it later.
             */
            if (started) view.updateState(value)
        }
    var started = false

    /**
     * The subscription has no consumers. Its only effect is the state update done inside
     * getPhotoRx's map.
     */
    fun downloadPhoto() {
        getPhotoSubscription = getPhotoRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun getPhotoRx(): Single<Unit> {
        // On Success only photoUrlToUpload is set; photoUrl and the visibility flags stay
        // unchanged. Any other response is treated as Response.Error and logged. The map runs on
        // the main thread because the state setter may call into the View.
        return albumApi.getPhotoRx(photoId)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                when (it) {
                    is Response.Success -> {
                        state =
                            state.copy(
                                photoUrlToUpload = it.data.url
                            )
                    }
                    else -> {
                        val error = it as Response.Error<*>
                        Timber.e("Code: ${error.code} Message: ${error.message}")
                    }
                }
            }
    }

    /**
     * Disposes the pending photo download so its result cannot reach the View after stop, then
     * stops forwarding state.
     */
    fun onStop() {
        getPhotoSubscription?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        started = false
    }

    /**
     * Replays the current state so the View catches up on anything that was set while it was
     * stopped.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    /**
     * Shows the loader, writes the bitmap to a file on the Default dispatcher, then resumes on the
     * main thread to start the upload. The loader stays visible until uploadPhoto reports success,
     * or until a failure dialog appears.
     */
    fun onSaveCameraRollPhoto(photo: Bitmap) {
        showLoader()
        GlobalScope.launch(Dispatchers.Main)
        {
            val file = try {
                withContext(Dispatchers.Default) {
                    savePhotoToDisk(photo)
                }
            } catch (e: IOException) {
                Timber.e(e)
                hideLoader()
                onPhotoPickFailed()
                return@launch
            }
            uploadPhoto(file)
        }
    }

    internal fun savePhotoToDisk(photo: Bitmap): File {
        // A random UUID in the name means repeated crops never overwrite each other in the cache
        // directory. The image is written as a JPEG at quality 100, and the returned file is what
        // gets uploaded.
        val dest = File(sdm.cacheDir, "tmp_crop_photo_${UUID.randomUUID()}.jpeg")
        FileOutputStream(dest).use { stream ->
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        }
        return dest
    }

    fun showLoader() {
        state = state.copy(
            loaderIsVisible = true
        )
    }

    fun hideLoader() {
        state =
            state.copy(loaderIsVisible = false)
    }

    /**
     * Maps a Prompt into state. The title and comment hint come from a string resource when the
     * prompt names a key the View can resolve, and fall back to the prompt's literal text
     * otherwise. Afterwards the loader is hidden and the View is told the state is loaded.
     */
    fun loadPromptIntoState(prompt: Prompt, originalId: String?) {
        // A prompt without a promptId has not been saved before, so a later save is tracked as an
        // addition.
        isNewPrompt = (prompt.promptId == null)
        val questionKey = prompt.questionKey ?: ""
        // A non-empty originalId from the caller wins. With null or "" the prompt's own id is
        // kept; for example originalId = null and prompt.id = "42" gives "42".
        val id = if (originalId.isNullOrEmpty()) {
            prompt.id
        } else {
            originalId
        }
        this.originalId = id
        val promptTitle = if (prompt.questionKey.isNullOrEmpty()) {
            prompt.question ?: ""
        } else {
            // getStringId returns 0 when no resource matches the key, which selects the literal
            // fallback below.
            val stringId =
                view.getStringId(prompt.questionKey ?: "")
            // If the question key doesn't exist in the strings then return the default.
            if (stringId != 0) {
                res.getString(stringId)
            } else {
                prompt.question ?: ""
            }
        }
        val answer = prompt.text ?: ""
        val comment = prompt.caption ?: ""
        val order = prompt.order
        // A missing category gets fixed placeholder text, so categoryKey is never null in state.
        val categoryKey =
            prompt.categoryKey ?: "red blue category not found"

        val commentHint = if (prompt.suggestionCommentKey.isNullOrEmpty()) {
            prompt.suggestionComment ?: ""
        } else {
            val stringId =
                view.getStringId(prompt.suggestionCommentKey ?: "")
            if (stringId != 0) {
                res.getString(stringId)
            } else {
                prompt.suggestionComment ?: ""
            }
        }

        // Unlike the comment hint, the answer hint never uses the prompt's literal suggestion.
        // Both an absent key and a key that cannot be resolved give the generic fallback resource.
        val answerHint = if (prompt.suggestionTextKey.isNullOrEmpty()) {
            res.getString(
                R.string.prompt_suggestion_fallback
            )
        } else {
            val stringId =
                view.getStringId(prompt.suggestionTextKey ?: "")
            if (stringId != 0) {
                res.getString(stringId)
            } else {
                res.getString(
                    R.string.prompt_suggestion_fallback
                )
            }
        }
        val photoUrl = prompt.url
        val photoId = prompt.photoId
        // The id a save will target: promptId when present, otherwise the plain id.
        val promptId = prompt.promptId ?: prompt.id

        // Counts start from the stored text, so a stored 120-character answer shows 350 - 120 =
        // 230 remaining. A missing text or caption counts as length 0. Both counters stay hidden
        // either way.
        val answerCharactersRemaining =
            maxAnswerCharacterCount - (prompt.text?.length ?: 0)
        val commentCharactersRemaining =
            maxCommentCharacterCount - (prompt.caption?.length ?: 0)
        state = state.copy(
            answerCharactersRemainingVisibility = AndroidView.GONE,
            answerCharactersRemaining = answerCharactersRemaining,
            commentCharactersRemainingVisibility = AndroidView.GONE,
            commentCharactersRemaining = commentCharactersRemaining,
            addPhotoButtonVisibility = if (prompt.url == null) AndroidView.VISIBLE else AndroidView.GONE,
            photoVisibility = if (prompt.url != null) AndroidView.VISIBLE else AndroidView.GONE,
            answer = answer,
            comment = comment,
            answerHint = answerHint,
            commentHint = commentHint,
            questionKey = questionKey,
            promptTitle = promptTitle,
            categoryKey = categoryKey,
            order = order,
            id = id,
            promptId = promptId,
            originalPromptId = prompt.promptId,
            photoUrl = photoUrl,
            photoId = photoId
        )

        hideLoader()
        view.markStateLoaded()
    }

    /**
     * Recomputes the remaining count from the full text on each change, then mirrors the text into
     * the View's view model.
     */
    fun onAnswerChanged(answer: String) {
        state =
            state.copy(
                answer = answer,
                answerCharactersRemaining = maxAnswerCharacterCount - answer.length
            )

        view.setAnswerToViewModel(answer)
    }

    /**
     * Same as for the answer but against the 300-character comment limit. For example, 310
     * characters gives -10, which blocks saving.
     */
    fun onCommentChanged(comment: String) {
        state =
            state.copy(
                comment = comment,
                commentCharactersRemaining = maxCommentCharacterCount - comment.length
            )

        view.setCommentToViewModel(comment)
    }

    /**
     * Clears only the URL and id. The visibility fields are left as they are, and the next save
     * sends a null photoId.
     */
    fun deletePhoto() {
        state =
            state.copy(
                photoUrl = null,
                photoId = null
            )
    }

    /**
     * Decides whether an existing prompt must be deactivated first. A direct save happens only
     * when there is no originalPromptId and no entry is being replaced. Otherwise onSave runs only
     * after markPromptNotActive succeeds, including after a successful retry from its dialog.
     */
    fun getReadyToSave(shouldCloseAfterSave: Boolean, isReplacingEntry: Boolean) {
        if (state.originalPromptId.isNullOrEmpty()
            && !isReplacingEntry
        ) {
            //This prompt is being added, not saved, so we don't need to deactivate an existing prompt.
            onSave(shouldCloseAfterSave, isReplacingEntry)
        } else {
            markPromptNotActive { onSave(shouldCloseAfterSave, isReplacingEntry) }
        }

    }
    /**
     * The order of checks matters: an empty answer is reported before any length check, so an
     * empty answer with an over-long comment shows only the empty-answer dialog. A 360-character
     * answer gives 350 - 360 = -10 remaining and shows the count dialog without calling the
     * repository.
     */
    fun onSave(shouldCloseAfterSave: Boolean, isReplacingEntry: Boolean) {
        when {
            state.answer.isEmpty() -> onEmptyAnswer()
            state.answerCharactersRemaining < 0
                    || state.commentCharactersRemaining < 0 -> onCharacterCountExceeded()
            else -> {
                showLoader()
                Single
                    .fromCallable {
                        // The blocking repository call is wrapped in fromCallable so it runs on
                        // the IO scheduler, with the result delivered on the UI scheduler.
                        promptRepo.updatePrompt(
                            userId,
                            state.promptId ?: state.id,
                            state.answer,
                            state.photoId,
                            null,
                            originalId,
                            state.order
                        )
                    }
                    .subscribeOn(
                        AppSchedulers.IO
                    )
                    .observeOn(
                        AppSchedulers.UI
                    )
                    .subscribe(
                        {

                                when (it) {
                                    is Response.Success -> {
                                        // Records "bio_added" for a prompt that had no promptId
                                        // when loaded and "bio_updated" otherwise, to the same
                                        // three trackers.
                                        if (isNewPrompt){
                                            Analytics.track(
                                                "bio_added",
                                                listOf(
                                                    AnalyticsTrackerSelector.FIREBASE,
                                                    AnalyticsTrackerSelector.LEANPLUM,
                                                    AnalyticsTrackerSelector.CLEVERTAP
                                                )
                                            )
                                        } else {
                                            Analytics.track(
                                                "bio_updated",
                                                listOf(
                                                    AnalyticsTrackerSelector.FIREBASE,
                                                    AnalyticsTrackerSelector.LEANPLUM,
                                                    AnalyticsTrackerSelector.CLEVERTAP
                                                )
                                            )

                                        }
                                        // Display fields from state overwrite those in the
                                        // returned prompt, and promptId is set to the same id that
                                        // was saved. The View therefore receives a prompt it can
                                        // render directly, along with originalId.
                                        val promptWithId=it.data.copy(
                                            promptId = (state.promptId ?: state.id),
                                            question = state.promptTitle,
                                            questionKey = state.questionKey,
                                            suggestionComment = state.commentHint,
                                            suggestionText = state.answerHint,
                                            categoryKey = state.categoryKey
                                        )

                                        view.updatePrompt(promptWithId, originalId)
                                        // The View is asked to finish before the loader is hidden,
                                        // so the loader state may arrive while the screen is
                                        // already closing.
                                        if (shouldCloseAfterSave) view.finish()
                                        hideLoader()
                                    }
                                    else -> {
                                        hideLoader()
                                        // Failures reported by the server show a retry dialog
                                        // carrying the response's code and message.
                                        val error = it as Response.Error<Prompt>
                                        onSaveFailed(
                                            error.code,
                                            error.message,
                                            shouldCloseAfterSave,
                                            isReplacingEntry
                                        )
                                    }
                                }


                        },
                        {
                            // Thrown errors, including any raised inside the repository call, take
                            // this path with a fixed code of 300 and the throwable's message, or
                            // "" when it has none.
                            hideLoader()
                            onSaveFailed(300, it.message ?: "", shouldCloseAfterSave, isReplacingEntry)
                            Timber.e(it)
                        }
                    )


            }
        }
    }

    /**
     * Sends a PatchPromptBody with isActive false and estimatedPosition 0 for state.id, and calls
     * successHandler on the UI scheduler only after a Success response. state.id is parsed with
     * toInt inside the callable, so an id that is not numeric ends in the error branch below with
     * code 300.
     */
    fun markPromptNotActive(successHandler: () -> Unit) {
        val patchPromptBody = PatchPromptBody(
            isActive = false,
            order = 0
        )
        Single
            .fromCallable {
                promptRepo.deactivatePrompt(
                    patchPromptBody,
                    userId, state.id.toInt()
                )
            }
            .subscribeOn(
                AppSchedulers.IO
            )
            .observeOn(
                AppSchedulers.UI
            )
            .subscribe(
                {

                        when(it){
                            is Response.Success -> {
                                // Hides the loader before running the handler; onSave shows it
                                // again if its validation passes.
                                hideLoader()
                                successHandler()

                            }
                            else -> {
                                hideLoader()
                                val error = it as Response.Error<Any>
                                // The retry dialog keeps the same successHandler, so a later
                                // successful retry still continues on to onSave.
                                onPatchPromptFailed(error.code,error.message,successHandler)
                            }
                        }

                },
                {
                    hideLoader()
                    onPatchPromptFailed(300, it.message ?: "", successHandler)
                    Timber.e(it)
                }
            )
    }

    /**
     * Each attempt uses a new PhotoUploadCoordinator, passing userId, position 0 and the PROMPT
     * source. On success the callback stores the new URL and id and hides the loader. On error it
     * opens a retry dialog that uploads the same file again.
     */
    fun uploadPhoto(file: File) {
        val uploader =
            PhotoUploadCoordinator()
        uploader.startPicUpload(userId, 0, file, pref, PhotoUploadSource.PROMPT)
        {

                when (it) {
                    is PhotoUploaderState.Success -> {
                        state =
                            state.copy(
                                photoUrl = it.url,
                                photoId = it.id

                            )

                        hideLoader()
                    }
                    is PhotoUploaderState.Error -> {
                        onPhotoUploadFailed(
                            it.code,
                            it.error ?: "",
                            file
                        )
                    }
                }


        }
    }

    /**
     * Both the OK button and cancel only clear the dialog; the user must shorten the text before
     * saving again.
     */
    private fun onCharacterCountExceeded() {
        state =
            state.copy(
                dialog = AlertDialog(
                    title = res.getString(
                        R.string.exceeded_char_count_max_title
                    ),
                    message = res.getString(
                        R.string.exceeded_char_count_max_message
                    ),
                    positiveText = res.getString(
                        R.string.ok
                    ),
                    positiveCallback = {
                        state =
                            state.copy(
                                dialog = null
                            )
                    },
                    dismissCallback = {
                        state =
                            state.copy(
                                dialog = null
                            )
                    }
                )
            )
    }

    /**
     * Retry reruns only onSave, with the same flags, not the deactivation step. A prompt that was
     * already deactivated is therefore not patched a second time.
     */
    private fun onSaveFailed(
        code: Int,
        message: String?,
        shouldCloseAfterSave: Boolean,
        isReplacingEntry: Boolean
    ) {
        state =
            state.copy(
                dialog = AlertDialog(
                    title = res.getString(
                        R.string.notes_purchase_error_oops
                    ),
                    message = res.getString(
                        R.string.failed_to_save_about_you
                    ) + "\n\nError: $message \nCode: $code",
                    positiveText = res.getString(
                        R.string.actions_retry
                    ),
                    positiveCallback = {
                        onSave(shouldCloseAfterSave, isReplacingEntry)
                    },
                    negativeText = res.getString(
                        R.string.actions_cancel
                    ),
                    dismissCallback = {
                        state =
                            state.copy(
                                dialog = null
                            )
                    }
                )
            )
    }

    /**
     * Retry calls markPromptNotActive again with a wrapper around the original handler, so a
     * success still continues the chain toward onSave.
     */
    private fun onPatchPromptFailed(code: Int, message: String?, successHandler: () -> Unit) {
        state =
            state.copy(
                dialog = AlertDialog(
                    title = res.getString(
                        R.string.notes_purchase_error_oops
                    ),
                    message = res.getString(
                        R.string.failed_to_patch_prompt
                    ) + "\n\nError: $message \nCode: $code",
                    positiveText = res.getString(
                        R.string.actions_retry
                    ),
                    positiveCallback = {
                        markPromptNotActive { successHandler() }
                    },
                    negativeText = res.getString(
                        R.string.actions_cancel
                    ),
                    dismissCallback = {
                        state =
                            state.copy(
                                dialog = null
                            )
                    }
                )
            )
    }

    /**
     * The retry button reuses the captured file, so the cached JPEG written by savePhotoToDisk is
     * sent again without re-encoding the bitmap.
     */
    private fun onPhotoUploadFailed(code: Int, message: String?, file: File) {
        state =
            state.copy(
                dialog = AlertDialog(
                    title = res.getString(
                        R.string.photo_not_uploaded_title
                    ),
                    message = res.getString(
                        R.string.photo_not_uploaded_message
                    ) + "\n\nError: $message \nCode: $code",
                    positiveText = res.getString(
                        R.string.actions_retry
                    ),
                    positiveCallback = {
                        uploadPhoto(file)
                    },
                    negativeText = res.getString(
                        R.string.actions_cancel
                    ),
                    dismissCallback = {
                        state =
                            state.copy(
                                dialog = null
                            )
                    }
                )
            )
    }

    private fun onEmptyAnswer() {
        state =
            state.copy(
                dialog = AlertDialog(
                    title = res.getString(
                        R.string.notes_purchase_error_oops
                    ),
                    message = res.getString(
                        R.string.about_you_must_not_be_empty
                    ),
                    positiveText = res.getString(
                        R.string.ok
                    ),
                    positiveCallback = {
                        state =
                            state.copy(
                                dialog = null
                            )
                    },
                    dismissCallback = {
                        state =
                            state.copy(
                                dialog = null
                            )
                    }
                )
            )
    }

    /**
     * An empty message shows nothing. Otherwise the View gets an untitled dialog with the message
     * and an OK button that clears it.
     */
    fun onError(message: String) {
        if (message.isNotEmpty()) {
            state =
                state.copy(
                    dialog = AlertDialog(
                        title = "",
                        message = message,
                        positiveText = res.getString(
                            R.string.ok
                        ),
                        positiveCallback = {
                            state =
                                state.copy(
                                    dialog = null
                                )
                        },
                        dismissCallback = {
                            state =
                                state.copy(
                                    dialog = null
                                )
                        }
                    )
                )
        }
    }

    /**
     * The single button uses the cancel label as its positiveText, and no positiveAction is
     * passed; onCancelAction is the only action that clears this dialog.
     */
    fun onPhotoPickFailed() {
        state =
            state.copy(
                dialog = AlertDialog(
                    title = res.getString(
                        R.string.photo_not_uploaded_title
                    ),
                    message = res.getString(
                        R.string.photo_not_uploaded_message_2
                    ),
                    positiveText = res.getString(
                        R.string.actions_cancel
                    ),
                    dismissCallback = {
                        state =
                            state.copy(
                                dialog = null
                            )
                    }
                )
            )
    }

    /**
     * Contract the hosting screen implements: looking up string keys (0 when absent), mirroring
     * edits into its view model, rendering State, and receiving the saved prompt with the resolved
     * original id.
     */
    interface View {
        fun getStringId(stringName: String): Int
        fun setAnswerToViewModel(answer: String)
        fun setCommentToViewModel(comment: String)

        fun updateState(state: State)
        fun markStateLoaded()
        fun finish()
        fun updatePrompt(prompt: Prompt, originalId: String)
    }
}

/*
 * Drives the screen for answering one profile prompt. It keeps an immutable State snapshot,
 * replaces it with a copy on each user action, and pushes each new snapshot to the View only
 * between onStart and onStop. loadPromptIntoState fills the snapshot from a Prompt, and edits to
 * the answer and comment recompute the remaining-character counts. Saving may first deactivate the
 * old prompt, then sends the update through PromptRepository on the IO scheduler and handles the
 * result on the UI scheduler. Camera-roll photos are written as JPEG files, uploaded, and their
 * returned url and id kept in State; every failure sets a dialog whose retry button re-runs the
 * failed step.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt

import android.graphics.Bitmap
import android.view.View as AndroidView

import com.prilaren.C
import com.prilaren.R
import com.prilaren.SystemDirectoryManager
import com.prilaren.dataobjects.PatchPromptBody
import com.prilaren.dataobjects.PromptPhotoUploadModel
import com.prilaren.edit.photo.AlbumApi
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.models.Prompt
import com.prilaren.user.PromptRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Built by injection with the screen's View, the user id and the repository. albumApi, sdm and
 * photoId are assigned after construction and must be set before downloadPhoto or
 * onSaveCameraRollPhoto run, or the lateinit access throws.
 */
class AnswerPromptPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") private val userId: String,
    private val promptRepo: PromptRepository,
    private val res: ResourceProvider,
) {
    private var commentIsPink: Boolean = false
    /**
     * Set by loadPromptIntoState to the caller's id when one is given, else to the prompt's own
     * id; passed unchanged to the repository update and to View.updatePrompt.
     */
    private var originalId: String = ""
    /**
     * True when the loaded prompt had no promptId; it decides whether a successful save tracks
     * bio_added or bio_updated.
     */
    private var isNewPrompt: Boolean = false

    /**
     * Every assignment replaces the whole snapshot. The View hears of a change only while started,
     * so onStart re-sends the latest snapshot and changes made while stopped still reach the
     * screen.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
        }

    /**
     * Visibility fields hold Android View constants. The remaining-count fields go negative when
     * the text is over its limit, and onSave refuses to save in that case. A non-null dialog stays
     * shown until one of its callbacks sets it back to null.
     */
    data class State(
        val loaderIsVisible: Boolean = true,
        val answerCharactersRemainingVisibility: Int = AndroidView.GONE,
        val answerCharactersRemaining: Int = C.charCount.ABOUT_ME_MAX,
        val commentCharactersRemainingVisibility: Int = AndroidView.GONE,
        val commentCharactersRemaining: Int = C.charCount.ABOUT_ME_COMMENT_MAX,
        val addPhotoButtonVisibility: Int = AndroidView.VISIBLE,
        val photoVisibility: Int = AndroidView.GONE,
        val answer: String = "",
        val comment: String = "",
        val answerHint: String = "",
        val commentHint: String = "",
        val questionKey: String = "",
        val promptTitle: String = "",
        val order: Int? = null,
        val id: String = "",
        val promptId: String? = null,
        val originalPromptId: String? = null,
        val photoUrl: String? = null,
        val photoUrlToUpload: String? = null,
        val photoId: String? = null,
        val dialog: Dialog? = null,
    )

    /**
     * loadPromptIntoState treats a getStringId result of 0 as no match and falls back to the
     * fallback string or to the prompt's raw text.
     */
    interface View {
        fun markStateLoaded()
        fun updateState(state: State)
        fun setCommentToViewModel(comment: String)
        fun setAnswerToViewModel(answer: String)
        fun updatePrompt(prompt: Prompt, originalId: String)
        fun getStringId(stringName: String?): Int
        fun finish()

    }

    var started: Boolean = false

    fun onStart() {
        started = true
        view.updateState(state)
    }

    /**
     * Only the photo download is cancelled here. Saves and uploads keep running and may still set
     * state, which then reaches the View at the next onStart.
     */
    fun onStop() {
        started = false
        getPhotoSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun hideLoader() {
        state = state.copy(loaderIsVisible = false)
    }

    fun showLoader() {
        state = state.copy(loaderIsVisible = true)
    }

    /**
     * Must run before any save, since it sets originalId, isNewPrompt and the ids that onSave and
     * markPromptNotActive read.
     */
    fun loadPromptIntoState(prompt: Prompt, originalId: String?) {
        isNewPrompt = prompt.promptId == null
        val key: String = prompt.questionKey ?: ""
        this.originalId = if (originalId.isNullOrEmpty()) prompt.id else originalId
        // An empty or null text leaves the full limit. For example, with a limit of 300 and a
        // 120-character answer, 180 remain.
        val answerCharactersRemaining = if (prompt.text.isNullOrEmpty()) {
            C.charCount.ABOUT_ME_MAX
        } else {
            C.charCount.ABOUT_ME_MAX - prompt.text.length
        }
        val commentCharactersRemaining = if (prompt.caption.isNullOrEmpty()) {
            C.charCount.ABOUT_ME_COMMENT_MAX
        } else {
            C.charCount.ABOUT_ME_COMMENT_MAX - prompt.caption.length
        }
        // Each hint and the title resolve in the same order: the key looked up through the View,
        // then the prompt's raw text or fallback. promptId falls back to the prompt's id, while
        // originalPromptId keeps only a real promptId so getReadyToSave can tell whether the
        // prompt already existed.
        state = state.copy(
            answerCharactersRemainingVisibility = AndroidView.GONE,
            answerCharactersRemaining = answerCharactersRemaining,
            commentCharactersRemainingVisibility = AndroidView.GONE,
            commentCharactersRemaining = commentCharactersRemaining,
            addPhotoButtonVisibility = if (prompt.url == null) AndroidView.VISIBLE else AndroidView.GONE,
            photoVisibility = if (prompt.url == null) AndroidView.GONE else AndroidView.VISIBLE,
            answer = prompt.text ?: "",
            comment = prompt.caption ?: "",
            answerHint = if (prompt.suggestionTextKey.isNullOrEmpty()) {
                res.getString(R.string.prompt_suggestion_fallback)
            } else {
                view.getStringId(prompt.suggestionTextKey).let { stringId ->
                    if (stringId != 0) res.getString(stringId) else res.getString(R.string.prompt_suggestion_fallback)
                }
            },
            commentHint = if (prompt.suggestionCommentKey.isNullOrEmpty()) {
                prompt.suggestionComment ?: ""
            } else {
                view.getStringId(prompt.suggestionCommentKey).let { stringId ->
                    if (stringId != 0) res.getString(stringId) else prompt.suggestionComment ?: ""
                }
            },
            questionKey = key,
            promptTitle = if (prompt.questionKey.isNullOrEmpty()) {
                prompt.question ?: ""
            } else {
                view.getStringId(prompt.questionKey).let { stringId ->
                    if (stringId != 0) res.getString(stringId) else prompt.question ?: ""
                }
            },
            order = prompt.order,
            id = if (originalId.isNullOrEmpty()) prompt.id else originalId,
            promptId = prompt.promptId ?: prompt.id,
            originalPromptId = prompt.promptId,
            photoUrl = prompt.url,
            photoId = prompt.photoId,
        )
        // The loader is hidden before the View is told the state is loaded.
        hideLoader()
        view.markStateLoaded()
    }

    /**
     * The count is not clamped. An answer five characters over the limit gives -5, which onSave
     * later rejects with a dialog.
     */
    fun onAnswerChanged(answer: String) {
        val answerCharactersRemaining = C.charCount.ABOUT_ME_MAX - answer.length
        state = state.copy(
            answerCharactersRemaining = answerCharactersRemaining,
            answer = answer
        )
        view.setAnswerToViewModel(answer)
    }

    fun onCommentChanged(comment: String) {
        val commentCharactersRemaining = C.charCount.ABOUT_ME_COMMENT_MAX - comment.length
        state = state.copy(
            commentCharactersRemaining = commentCharactersRemaining,
            comment = comment
        )
        view.setCommentToViewModel(comment)
    }

    /**
     * The comment counter stays visible after focus leaves as long as the comment has text.
     */
    fun onCommentFocusChanged(hasFocus: Boolean) {
        state = state.copy(commentCharactersRemainingVisibility = if (hasFocus || state.comment.isNotEmpty()) AndroidView.VISIBLE else AndroidView.GONE)
    }

    /**
     * Only the url and id are cleared; the visibility fields keep their values, and the next save
     * sends a null photoId.
     */
    fun deletePhoto() {
        state = state.copy(photoUrl = null, photoId = null)
    }

    // An existing prompt is deactivated before the answer is saved.
    fun getReadyToSave(shouldCloseAfterSave: Boolean, isReplacingEntry: Boolean) {
        // A prompt that already existed, or one being replaced, is deactivated first, and the save
        // runs only from the success handler. Otherwise the save runs at once.
        if (!state.originalPromptId.isNullOrEmpty() || isReplacingEntry) {
            markPromptNotActive { onSave(shouldCloseAfterSave, isReplacingEntry) }
        } else {
            onSave(shouldCloseAfterSave, isReplacingEntry)
        }
    }

    /**
     * Checks run in order: empty answer, then both character limits, and only then the network
     * call. The prompt id sent is state.promptId, or state.id when that is null.
     */
    fun onSave(shouldCloseAfterSave: Boolean, isReplacingEntry: Boolean) {
        if (state.answer.isNotEmpty()) {
            if (state.answerCharactersRemaining >= 0 && state.commentCharactersRemaining >= 0) {
                showLoader()
                Single.fromCallable {
                    promptRepo.updatePrompt(
                        userId = userId,
                        promptId = state.promptId ?: state.id,
                        text = state.answer,
                        photoId = state.photoId,
                        comment = null,
                        originalId = originalId,
                        order = state.order
                    )
                }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ response ->
                        if (response is Response.Success) {
                            if (isNewPrompt) {
                                Analytics.track("bio_added")
                            } else {
                                Analytics.track("bio_updated")
                            }
                            // The returned prompt is overwritten with the local id, the resolved
                            // title and question key, and the hints, so the View receives the
                            // strings shown on this screen.
                            view.updatePrompt(response.data!!.copy(promptId = state.promptId ?: state.id, question = state.promptTitle, questionKey = state.questionKey, suggestionComment = state.commentHint, suggestionText = state.answerHint), originalId)
                            if (shouldCloseAfterSave) {
                                view.finish()
                            }
                            // finish is called before the loader is hidden, so a closing screen
                            // never receives the hidden-loader state while started.
                            hideLoader()
                        } else {
                            hideLoader()
                            val error = response as Response.Error
                            onSaveFailed(error.code, error.message, shouldCloseAfterSave, isReplacingEntry)
                        }
                    }, { error ->
                        hideLoader()
                        // A thrown error has no response code, so the dialog shows the fixed code
                        // 300 with the exception message.
                        onSaveFailed(300, error.message ?: "", shouldCloseAfterSave, isReplacingEntry)
                        Timber.e(error)
                    })
            } else {
                onCharacterCountExceeded()
            }
        } else {
            onEmptyAnswer()
        }
    }

    /**
     * state.id.toInt() runs inside the callable, so a non-numeric id throws there and ends in the
     * error branch, which shows the retry dialog. The loader is only hidden here, never shown.
     */
    fun markPromptNotActive(successHandler: () -> Unit) {
        val body = PatchPromptBody(false, 0)
        Single.fromCallable {
            promptRepo.deactivatePrompt(
                body = body,
                userId = userId,
                promptId = state.id.toInt()
            )
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    hideLoader()
                    successHandler()
                } else {
                    hideLoader()
                    val error = response as Response.Error
                    onPatchPromptFailed(error.code, error.message, successHandler)
                }
            }, { error ->
                hideLoader()
                onPatchPromptFailed(300, error.message ?: "", successHandler)
                Timber.e(error)
            })
    }

    /**
     * On success the url and id from the response replace the photo fields; on failure the same
     * file is kept for the retry.
     */
    fun uploadPhoto(file: File) {
        val uploadModel = PromptPhotoUploadModel(file)
        Single.fromCallable {
            promptRepo.uploadPromptPhoto(uploadModel)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    val remoteUrl = response.data!!
                    state = state.copy(photoUrl = remoteUrl.url, photoId = remoteUrl.id)
                    hideLoader()
                } else {
                    hideLoader()
                    val error = response as Response.Error
                    onPhotoUploadFailed(error.code, error.message, file)
                }
            }, { error ->
                hideLoader()
                onPhotoUploadFailed(300, error.message ?: "", file)
                Timber.e(error)
            })
    }

    /**
     * A single OK button and dismissing both only clear the dialog; nothing is saved.
     */
    private fun onCharacterCountExceeded() {
        state = state.copy(
            dialog = AlertDialog(
                res.getString(R.string.exceeded_char_count_max_title),
                res.getString(R.string.exceeded_char_count_max_message),
                null,
                res.getString(R.string.ok),
                { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Retry uploads the same file again, while cancel or dismiss only clears the dialog.
     */
    private fun onPhotoUploadFailed(code: Int, message: String?, photo: File) {
        state = state.copy(
            dialog = AlertDialog(
                res.getString(R.string.photo_not_uploaded_title),
                res.getString(R.string.photo_not_uploaded_message) + "\n\nError: $message \nCode: $code",
                null,
                res.getString(R.string.actions_retry),
                { uploadPhoto(photo) },
                res.getString(R.string.actions_cancel),
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Has only a cancel button, and picking is not retried.
     */
    fun onPhotoPickFailed() {
        state = state.copy(
            dialog = AlertDialog(
                res.getString(R.string.photo_not_uploaded_title),
                res.getString(R.string.photo_not_uploaded_message_2),
                null,
                res.getString(R.string.actions_cancel),
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Retry calls markPromptNotActive with the same handler, so a later success still continues
     * into the save.
     */
    private fun onPatchPromptFailed(code: Int, message: String?, successHandler: () -> Unit) {
        state = state.copy(
            dialog = AlertDialog(
                res.getString(R.string.notes_purchase_error_oops),
                res.getString(R.string.failed_to_patch_prompt) + "\n\nError: $message \nCode: $code",
                null,
                res.getString(R.string.actions_retry),
                { markPromptNotActive(successHandler) },
                res.getString(R.string.actions_cancel),
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Retry calls onSave directly and does not repeat the deactivation step.
     */
    private fun onSaveFailed(code: Int, message: String?, shouldCloseAfterSave: Boolean, isReplacingEntry: Boolean) {
        state = state.copy(
            dialog = AlertDialog(
                res.getString(R.string.notes_purchase_error_oops),
                res.getString(R.string.failed_to_save_about_you) + "\n\nError: $message \nCode: $code",
                null,
                res.getString(R.string.actions_retry),
                { onSave(shouldCloseAfterSave, isReplacingEntry) },
                res.getString(R.string.actions_cancel),
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    private fun onEmptyAnswer() {
        state = state.copy(
            dialog = AlertDialog(
                res.getString(R.string.notes_purchase_error_oops),
                res.getString(R.string.about_you_must_not_be_empty),
                null,
                res.getString(R.string.ok),
                { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Kept so that onStop can dispose an unfinished download.
     */
    private var getPhotoSubscription: Disposable? = null

    /**
     * The result lands in photoUrlToUpload. Errors returned as Response.Error are only logged.
     */
    fun downloadPhoto() {
        getPhotoSubscription = getPhotoRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * The map step writes state on the main thread and yields Unit, so the Single only signals
     * completion.
     */
    private fun getPhotoRx(): Single<Unit> {
        return albumApi.getPhotoRx(photoId)
            .observeOn(AndroidSchedulers.mainThread())
            .map { result ->
                when (result) {
                    is Response.Success -> {
                        state = state.copy(photoUrlToUpload = result.data.url)
                    }
                    is Response.Error -> Timber.e("Code: ${result.code} Message: ${result.message}")
                    else -> {}
                }
            }
    }

    lateinit var photoId: String
    lateinit var albumApi: AlbumApi
    lateinit var sdm: SystemDirectoryManager

    /**
     * The loader is shown first and hidden by uploadPhoto's result handlers. The bitmap is
     * compressed on the Default dispatcher, then the upload starts back on Main.
     */
    fun onSaveCameraRollPhoto(photo: Bitmap) {
        showLoader()
        GlobalScope.launch(Dispatchers.Main) {
            val tmpCropFile = withContext(Dispatchers.Default) {
                savePhotoToDisk(photo)
            }
            uploadPhoto(tmpCropFile)
        }
    }

    /**
     * A random UUID in the name keeps repeated picks from overwriting each other in the cache
     * directory. The JPEG is written at quality 100.
     */
    private fun savePhotoToDisk(photo: Bitmap): File {
        val photoFile = File(sdm.cacheDir, "tmp_crop_photo_${UUID.randomUUID()}.jpeg")
        val photoStream = FileOutputStream(photoFile)
        photo.compress(Bitmap.CompressFormat.JPEG, 100, photoStream)
        photoStream.close()
        return photoFile
    }

    /**
     * An empty message is ignored. Otherwise an untitled dialog with a single OK button is shown.
     */
    fun onError(message: String) {
        if (message.isNotEmpty()) {
            state = state.copy(
                dialog = AlertDialog(
                    "",
                    message,
                    null,
                    res.getString(R.string.ok),
                    { state = state.copy(dialog = null) },
                    dismissCallback = { state = state.copy(dialog = null) }
                )
            )
        }
    }
}

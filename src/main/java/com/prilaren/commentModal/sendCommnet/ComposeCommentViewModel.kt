/*
 * Drives the compose-comment modal: it holds the chosen media, the typed text and the modal state,
 * sends a like, note, paid note or boost through UserRepository, and reports the outcome back to
 * the UI. Callers set the media with addCommentModalMedia, let getSendButtonEnabled or
 * setModalState pick the state (which also picks the delivery add-on), then call makeComment. The
 * request runs on the IO scheduler and its result is handled on the UI scheduler, where analytics
 * are sent, the stored note count is adjusted and either a success pair or an alert dialog is
 * published. Each observable output is a Compose MutableState wrapped in LiveData, so the UI sees
 * both the posted holder and later changes to the same state object.
 */
package com.prilaren.commentModal.sendCommnet

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.R
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.api.GsonForceNull
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.BioMedia
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.DeliveryAddOnTypes
import com.prilaren.dataobjects.MakeCommentBody
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PromptMedia
import com.prilaren.dataobjects.ThemeColors
import com.prilaren.dataobjects.UserPromptAnswer
import com.prilaren.di.Injection
import com.prilaren.getNoteOrBoostCountText
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class ComposeCommentViewModel : ViewModel() {

    /**
     * This block must stay above the userId declaration: Kotlin runs initializers in source order,
     * and userId reads pref, so moving injection below it would throw an uninitialized lateinit
     * error on construction.
     */
    init {
        Injection.inject(this)
    }

    @Inject
    lateinit var pref: SharedPreferences


    @Inject
    lateinit var userRepo: UserRepository


    @Inject
    lateinit var res: ResourceProvider

    /**
     * Stays 0 until getPremiumBalance reads the stored "note_count"; hasNotes depends on that call
     * having been made.
     */
    var noteCount = 0

    /**
     * Starts as "0" from the initial count and is only replaced with formatted text by
     * getPremiumBalance.
     */
    var noteCountString = noteCount.toString()

    /**
     * Read once at construction, so a later change to "user__id" in preferences is not seen by
     * this instance; an absent key gives an empty id.
     */
    var userId = pref.getString("user__id", "") ?: ""


    var isSWLM = false

    /**
     * Used as the target of makeComment and must be set before sending.
     */
    var potentialMatchId = ""


    var state = CommentModalState.LIKE
    /**
     * Always goes through setChosenDelivery, so the delivery add-on never falls out of step with
     * the state.
     */
    fun setModalState(newState: CommentModalState) {
        state = newState
        setChosenDelivery()
    }

    private var chosenDeliveryAddOn = DeliveryAddOnTypes.NONE
    /**
     * Only GOLD_NOTE maps to PRIORITY_MESSAGE and both boost states map to BOOST; plain likes and
     * notes carry NONE. The resulting add-on decides the analytics, the note-count decrement and
     * the success flag in makeComment.
     */
    private fun setChosenDelivery() {
        chosenDeliveryAddOn = when(state) {
            CommentModalState.LIKE -> DeliveryAddOnTypes.NONE
            CommentModalState.NOTE, CommentModalState.COMMENT -> DeliveryAddOnTypes.NONE
            CommentModalState.GOLD_NOTE -> DeliveryAddOnTypes.PRIORITY_MESSAGE
            CommentModalState.BOOST -> DeliveryAddOnTypes.BOOST
            CommentModalState.BOOST_FROM_REMINDER -> DeliveryAddOnTypes.BOOST
        }
    }

    var comment = ""











    /**
     * Currently performs no checks of its own and forwards directly to makeComment.
     */
    fun validateMakeComment() {

        makeComment()

    }

    fun showLoader() {
        addLoaderIsVisible(true)
    }

    fun hideLoader() {
        addLoaderIsVisible(false)
    }




    /**
     * Sends the current comment against the current media; when no media has been set, nothing
     * happens, and no loader or dialog is shown. The retry buttons in the failure dialogs call
     * this again, so a retry uses whatever state and text are current at that moment.
     */
    fun makeComment() {

        val media = commentMediaItemImpl.value

        if (media != null) {
            showLoader()

            // The body is built before the async call, so it captures userId, comment and delivery
            // add-on as they are now.
            val body = toMakeCommentBody(media)

            Single.fromCallable {

                return@fromCallable userRepo.makeComment(potentialMatchId, body)

            }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->

                    if (response is Response.Success) {

                        // Paid notes are identified by the add-on rather than the state; this
                        // branch fires for GOLD_NOTE only.
                        if (chosenDeliveryAddOn == DeliveryAddOnTypes.PRIORITY_MESSAGE) {
                            Analytics.track(
                                "note_sent",
                                listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP, AnalyticsTrackerSelector.APPSFLYER)
                            )
                            Analytics.track(
                                "modal_send_note",
                                listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP)
                            )
                        } else if (state == CommentModalState.NOTE) {

                            // A "first_comment" event is sent only once per stored flag: the flag
                            // is written before tracking, and while it stays true, later notes
                            // skip this block.
                            if (!body.comment.value.isNullOrEmpty()) {
                                // first comment of the session is tracked only once
                                if (!pref.getBoolean("has_made_first_comment_of_session", false)) {
                                    pref.edit {
                                        putBoolean(
                                            "has_made_first_comment_of_session",
                                            true
                                        )
                                    }
                                    Analytics.track(
                                        "first_comment",
                                        listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP)
                                    )
                                }
                            }

                        }

                        // Checked independently of the branch above, so a NOTE send yields
                        // "modal_send_comment" as well as a possible "first_comment"; GOLD_NOTE
                        // and boost states get neither of these.
                        if (state == CommentModalState.NOTE) {
                            Analytics.track(
                                "modal_send_comment",
                                listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP)
                            )
                        } else if (state == CommentModalState.LIKE) {
                            Analytics.track(
                                "modal_send_like",
                                listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP)
                            )
                        }

                        // decrement the locally stored note count
                        if (chosenDeliveryAddOn == DeliveryAddOnTypes.PRIORITY_MESSAGE) {
                            // Writes the count minus one to preferences but leaves the in-memory
                            // noteCount unchanged; getPremiumBalance must be called again to see
                            // the new value. For example, noteCount 3 stores 2 while noteCount
                            // still reads 3.
                            pref.edit {
                                putInt("note_count", noteCount - 1)
                            }
                        }

                        logMakeCommentAnalytic()

                        hideLoader()

                        // The Comment is rebuilt locally from the media rather than taken from the
                        // response; the flag is true for paid notes and boosts and false for likes
                        // and plain notes.
                        handleSendCommentSuccess(
                            toMakeComment(media),
                            chosenDeliveryAddOn == DeliveryAddOnTypes.PRIORITY_MESSAGE || chosenDeliveryAddOn == DeliveryAddOnTypes.BOOST
                        )

                    } else if (response is Response.Error.OtherError) {
                        hideLoader()

                        // Only OtherError responses carry a code here; every other non-success
                        // response falls to the generic failure dialog below.
                        when (response.code) {
                            429 -> {
                                onSwipeDailyLimitReached()
                            }
                            // note not allowed when source is new user
                            409 -> {
                                onNewUserCantSendNote()
                            }
                            else -> {
                                // Shows the code in the message and offers a retry.
                                onCommentFailedErrorCode(response.code)
                            }
                        }

                    } else {
                        hideLoader()
                        onCommentFailed()
                    }

                }) { e ->
                    hideLoader()
                    onCommentFailed()
                    Timber.e(e)
                }


        }


    }


    private fun handleSendCommentSuccess(comment: Comment, wasNoteOrBoost: Boolean) {
        addMakeCommentSuccess(Pair(comment, wasNoteOrBoost))
    }


    /**
     * Returns false until getPremiumBalance has loaded a positive stored count.
     */
    fun hasNotes(): Boolean {
        return noteCount > 0
    }

    fun getPremiumBalance() {

        noteCount = pref.getInt("note_count", 0)
        noteCountString = getNoteOrBoostCountText(noteCount)
    }

    /**
     * Besides answering, this sets the modal state as a side effect: a checked note becomes
     * GOLD_NOTE, any typed text becomes NOTE, and empty text becomes LIKE. A paid note needs 1 to
     * 150 characters, while other sends allow 0 to 150, so empty text with isNote false returns
     * true as a like, and 151 characters returns false in both cases.
     */
    fun getSendButtonEnabled(isNote: Boolean, textLength: Int): Boolean {

        if (isNote) {
            setModalState(CommentModalState.GOLD_NOTE)
        } else if (textLength > 0) {
            setModalState(CommentModalState.NOTE)
        } else {
            setModalState(CommentModalState.LIKE)
        }

        // comments are limited to 150 characters
        return if (isNote) {
            1 <= textLength && textLength < 151
        } else {
            textLength <= 150
        }
    }

    /**
     * Both paid texts insert the paid note name into a formatted string resource.
     */
    fun getHintText(isNote: Boolean): String {
        return if (isNote) {
            res.getString(
                R.string.comment_modal_note_placeholder_new,
                res.getString(R.string.paid_note_name)
            )
        } else {
            res.getString(R.string.comment_modal_default_placeholder)
        }
    }

    /**
     * Marked Composable because AppTheme.colors is read from the current composition.
     */
    @Composable
    fun getBorderColor(isChecked: Boolean): Color {
        return if (isChecked) AppTheme.colors.accent else AppTheme.colors.grey50
    }

    fun getButtonColor(checked: Boolean): ThemeColors {
        return if (checked) ThemeColors.ACCENT else ThemeColors.PRIMARY
    }

    fun getButtonTextColor(checked: Boolean): ThemeColors {
        return if (checked) ThemeColors.TEXT_PRIMARY else ThemeColors.WHITE
    }

    /**
     * The order matters: the checked paid-note label wins over typed text, and only unchecked
     * empty text gives the like label, matching the states chosen in getSendButtonEnabled.
     */
    fun getButtonText(checked: Boolean, text: String): String {
        return if (checked) {
            res.getString(
                R.string.comment_modal_send_note_new,
                res.getString(R.string.paid_note_name)
            )
        } else if (text.isNotEmpty()) {
            res.getString(
                R.string.note_reminder_send_as_note_new,
                res.getString(R.string.standard_note_name)
            )
        } else {
            res.getString(R.string.comment_modal_send_like)
        }
    }


    /**
     * A prompt counts as having a photo only when its photoUrl is non-null; bio media never does.
     */
    fun mediaHasPhoto(media: CommentModalMedia): Boolean {

        return (media is PhotoMedia ||
                (media is PromptMedia && media.photoUrl != null))
    }

    /**
     * The event name comes from the current delivery add-on, chosen by media type and by whether
     * text was typed; for example, PhotoMedia with text under BOOST tracks BOOST's
     * photoCommentAnalytic. Media of another type or null gives an empty name, and nothing is
     * tracked.
     */
    private fun logMakeCommentAnalytic() {

        val media = commentMediaItemImpl.value

        val eventName = if (media is BioMedia) {
            if (comment.isNotEmpty()) {
                chosenDeliveryAddOn.traitCommentAnalytic
            } else {
                chosenDeliveryAddOn.traitLikeAnalytic
            }
        } else if (media is PhotoMedia) {

            if (comment.isNotEmpty()) {
                chosenDeliveryAddOn.photoCommentAnalytic
            } else {
                chosenDeliveryAddOn.photoLikeAnalytic
            }

        } else if (media is PromptMedia) {
            if (comment.isNotEmpty()) {
                chosenDeliveryAddOn.promptCommentAnalytic
            } else {
                chosenDeliveryAddOn.promptLikeAnalytic
            }
        } else {
            ""
        }

        if (eventName.isNotEmpty()) {
            Analytics.track(eventName, AnalyticsTrackerSelector.FIREBASE)
        }
    }


    /**
     * Builds the Comment handed to the UI on success. Unlike the request body, it also carries the
     * photo url for photo media and wraps a non-empty prompt answer in UserPromptAnswer, so the
     * sent item can be shown without a server reply.
     */
    fun toMakeComment(media: CommentModalMedia): Comment {

        var mediaType: String? = null
        var fieldName: String? = null
        var headline: String? = null
        var photo: Photo? = null
        var question: String? = null

        if (media is BioMedia) {
            fieldName = media.fieldName
            headline = media.labelText
            mediaType = "user"
        } else if (media is PromptMedia) {
            fieldName = media.promptId
            question = media.answer
            mediaType = "user_prompt"
        } else if (media is PhotoMedia) {
            // Only the url field of Photo is filled, and only that url is passed on to the
            // Comment.
            photo = Photo(null, null, null, null, media.url, null)
            fieldName = media.photoId
            mediaType = "photo"
        }

        return Comment(
            "",
            "",
            mediaType,
            fieldName,
            "",
            chosenDeliveryAddOn.type,
            comment,
            photo?.url,
            if (question.isNullOrEmpty()) null else UserPromptAnswer(
                question,
                null,
                null,
                null
            ),
            headline,
            null,
            "",
        )
    }

    /**
     * Builds the request for the repository: media type "user", "user_prompt" or "photo" plus the
     * field id, with the headline set only for bio media. Fields left null are wrapped in
     * GsonForceNull, and media of any other type sends all three as null.
     */
    private fun toMakeCommentBody(media: CommentModalMedia): MakeCommentBody {

        var mediaType: String? = null
        var fieldName: String? = null
        var headline: String? = null

        if (media is BioMedia) {
            fieldName = media.fieldName
            headline = media.labelText
            mediaType = "user"
        } else if (media is PromptMedia) {
            fieldName = media.promptId
            mediaType = "user_prompt"
        } else if (media is PhotoMedia) {
            fieldName = media.photoId
            mediaType = "photo"
        }

        return MakeCommentBody(
            userId,
            GsonForceNull(comment),
            GsonForceNull(mediaType),
            GsonForceNull(fieldName),
            GsonForceNull(headline),
            chosenDeliveryAddOn.type
        )
    }

    /**
     * Shown for a 429 response; it has a single acknowledge button and no retry.
     */
    private fun onSwipeDailyLimitReached() {
        val alertData = AlertDialog(
            title = res.getString(R.string.notes_purchase_error_oops),
            message = res.getString(R.string.out_of_daily_swipes_error),
            positiveText = res.getString(R.string.ok),
            positiveCallback = { turnOffDialog() },
            dismissCallback = { turnOffDialog() }
        )
        addDialog(alertData)
    }

    /**
     * Uses the paid note name only when the add-on is PRIORITY_MESSAGE; every other state,
     * including boosts, gets the generic note wording.
     */
    private fun getErrorMessage(): String {

        return if (chosenDeliveryAddOn == DeliveryAddOnTypes.PRIORITY_MESSAGE) {
            res.getString(
                R.string.comment_failed_to_send_new,
                res.getString(R.string.paid_note_name)
            )
        } else {
            res.getString(R.string.comment_failed_to_send_new, res.getString(R.string.note))
        }

    }

    /**
     * Appends the HTTP code to the standard failure text, so a 500 shows the failure line, a blank
     * line, then the formatted error message with 500.
     */
    private fun onCommentFailedErrorCode(errorCode: Int) {

        val alertData = AlertDialog(
            title = res.getString(R.string.notes_purchase_error_oops),
            message = getErrorMessage() + "\n\n" +
                    res.getString(R.string.error_message, errorCode, "unknown"),
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = {
                turnOffDialog()
                makeComment()
            },
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = { turnOffDialog() },
            dismissCallback = { turnOffDialog() }
        )

        addDialog(alertData)
    }

    /**
     * Shown for a 409 response, without a retry, since resending would hit the same refusal.
     */
    private fun onNewUserCantSendNote() {
        val alertData = AlertDialog(
            title = res.getString(R.string.general_just_a_moment),
            message = res.getString(R.string.error_unable_to_send_note_desc),
            positiveText = res.getString(R.string.ok),
            positiveCallback = { turnOffDialog() },
            dismissCallback = { turnOffDialog() }
        )
        addDialog(alertData)
    }

    private fun onCommentFailed() {

        val alertData = AlertDialog(
            title = res.getString(R.string.notes_purchase_error_oops),
            message = getErrorMessage(),
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = {
                turnOffDialog()
                makeComment()
            },
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = { turnOffDialog() },
            dismissCallback = { turnOffDialog() }
        )
        addDialog(alertData)
    }

    /**
     * Publishing null through the dialog state is how every dialog is closed.
     */
    private fun turnOffDialog() {
        addDialog(null)
    }


    private val dialogItem: MutableLiveData<MutableState<AlertDialog?>> =
        MutableLiveData<MutableState<AlertDialog?>>()

    val dialog: LiveData<MutableState<AlertDialog?>>
        get() = dialogItem

    private val dialogItemImpl: MutableState<AlertDialog?> = mutableStateOf(null)

    /**
     * postValue lets this be called from any thread; the same MutableState object is posted each
     * time, so observers holding it also see later value changes directly.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }


    private val commentMediaItem: MutableLiveData<MutableState<CommentModalMedia?>> =
        MutableLiveData<MutableState<CommentModalMedia?>>()

    private val commentMediaItemImpl: MutableState<CommentModalMedia?> = mutableStateOf(null)

    /**
     * Must be called before makeComment, which reads the media from this state and does nothing
     * while it is null.
     */
    fun addCommentModalMedia(item: CommentModalMedia?) {
        commentMediaItemImpl.value = item
        commentMediaItem.postValue(commentMediaItemImpl)
    }


    val commentMedia: LiveData<MutableState<CommentModalMedia?>>
        get() = commentMediaItem


    private val makeCommentSuccessItem: MutableLiveData<MutableState<Pair<Comment, Boolean>?>> =
        MutableLiveData<MutableState<Pair<Comment, Boolean>?>>()

    val makeCommentSuccess: LiveData<MutableState<Pair<Comment, Boolean>?>>
        get() = makeCommentSuccessItem

    private val makeCommentSuccessItemImpl: MutableState<Pair<Comment, Boolean>?> =
        mutableStateOf(null)

    /**
     * The pair holds the locally built Comment and whether it was a paid note or boost.
     */
    fun addMakeCommentSuccess(item: Pair<Comment, Boolean>?) {
        makeCommentSuccessItemImpl.value = item
        makeCommentSuccessItem.postValue(makeCommentSuccessItemImpl)
    }


    private val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>> =
        MutableLiveData<MutableState<Boolean>>()

    val loaderIsVisible: LiveData<MutableState<Boolean>>
        get() = loaderIsVisibleItem

    private val loaderIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Private because only showLoader and hideLoader drive the spinner, once before the request
     * and once on every outcome.
     */
    private fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

}

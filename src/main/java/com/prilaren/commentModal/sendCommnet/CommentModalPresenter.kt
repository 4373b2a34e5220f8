/*
 * Drives a bottom-sheet modal for liking or commenting on another user's profile item. The mode
 * the view reports (like, note, gold note, boost) and the tapped media decide the layout. All
 * screen content lives in one immutable State. Every change is made by copying it and assigning it
 * back, so the property setter can push it to the view, but only between onStart and onStop.
 * Sending builds a request body from the state, calls the repository off the UI thread, then on
 * the UI thread records analytics, updates the stored note or boost balance, and either reports
 * success to the view or puts a retry dialog into the state.
 */
package com.prilaren.commentModal.sendCommnet

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import com.prilaren.R
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.actionSheet.CommentModalState.BOOST
import com.prilaren.actionSheet.CommentModalState.BOOST_FROM_REMINDER
import com.prilaren.actionSheet.CommentModalState.GOLD_NOTE
import com.prilaren.actionSheet.CommentModalState.LIKE
import com.prilaren.actionSheet.CommentModalState.NOTE
import com.prilaren.api.GsonForceNull
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.BioMedia
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.DeliveryAddOnTypes
import com.prilaren.dataobjects.DeliveryAddOnTypes.PRIORITY_MESSAGE
import com.prilaren.dataobjects.MakeCommentBody
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PromptMedia
import com.prilaren.getNoteOrBoostCountText
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector.APPSFLYER
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector.CLEVERTAP
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector.FIREBASE
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector.LEANPLUM
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.toMakeComment
import io.reactivex.rxjava3.core.Single
import java.util.Random
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The view, the repository, preferences and resources are all injected. The constructor runs init
 * at once, so the view must already be able to answer getCommentModalState, getFirstName and
 * getMedia when this presenter is built.
 */
class CommentModalPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") val userId: String,
    private val userRepo: UserRepository,
    private val pref: SharedPreferences,
    private val res : ResourceProvider
) {

    /**
     * Immutable snapshot of everything the modal shows. The defaults describe a plain, unsent
     * modal. commentCharactersRemaining starts at 150 to match the limit used in onCommentChanged.
     * The comment border and label colours here are the same values turnOffNoteWarning restores.
     */
    data class State(
        val loaderVisibility: Int = GONE,
        val commentBackgroundId: Int = R.drawable.white_card_grey_border_rounded_smaller_corners,
        val sendButtonBackground: Int = R.drawable.yellow_button,
        val sendButtonText: String = "",
        val sendButtonEnabled: Boolean = false,
        val noteCount: Int = 0,
        val boostCount: Int = 0,
        val boostCountString: String = "",
        val chevronIconId: Int = R.drawable.arrow_chevron_down,
        val commentLabelTextColor: Int = R.color.textPrimary,
        val commentLabelHintColor: Int = R.color.textDisabled,
        val media: CommentModalMedia? = null,
        val promptVisibility: Int = GONE,
        val photoVisibility: Int = GONE,
        val likedTraitVisibility: Int = GONE,
        val politicalAlignmentVisibility: Int = GONE,
        val chosenDeliveryAddOn: DeliveryAddOnTypes = DeliveryAddOnTypes.NONE,
        val commentCharactersRemainingVisibility: Int = GONE,
        val commentCharactersRemainingTextColor: Int = R.color.grey400,
        val commentCharactersRemaining: Int = 150,
        val commentHint: String = "",
        val commentEditTextVisibility: Int = VISIBLE,
        val tipText: String = "",
        val tipVisibility: Int = VISIBLE,
        val photoHeightPercent: Float = 0.65f,
        val boostLayoutVisibility : Int = GONE,
        val containerVisibility :Int = VISIBLE,
        val comment : String = "",
        val dialog : Dialog? = null
    )

    companion object {
        val random = Random()
    }

    /**
     * Callbacks the presenter needs from its host. Besides rendering the state, the view supplies
     * the modal mode, the target user's id and first name, and the tapped media.
     */
    interface View {
        fun updateState(state: State)
        fun isMale(): Boolean
        /**
         * Read again at several points, not cached, so the mode must stay fixed for the
         * presenter's lifetime for the layout, button text and analytics to agree.
         */
        fun getCommentModalState(): CommentModalState
        fun getPMUserId(): String
        fun getFirstName(): String
        fun getMedia(): CommentModalMedia?
        fun handleSendCommentSuccess(comment: Comment, wasNoteOrBoost: Boolean)
        fun getIsSWLM(): Boolean
    }

    /**
     * Assigning a new State always stores it. It reaches the view only while started is true, so
     * changes made in init or after onStop are held until the next onStart.
     */
    var state: State = State()
        set(value) {
            field = value
            if(started) {
                view.updateState(value)
            }
        }

    /**
     * Declared after state but initialised before init runs, so it is already false during
     * construction and no view update fires from init.
     */
    var started = false

    /**
     * The order matters here. setLayoutState must run before the media branch below, because that
     * branch reads boostLayoutVisibility to hide every media preview in boost mode.
     */
    init {
        getPremiumBalance()
        setLayoutState()
        state = state.copy(
                media = view.getMedia()
        )

        // Exactly one preview type becomes visible, chosen by media type. For example, a
        // PromptMedia with a photoUrl in NOTE mode shows the photo preview and hides the prompt
        // preview, while the same media in BOOST mode shows neither. A BioMedia whose fieldName is
        // "political_alignment" gets its own preview instead of the liked-trait one.
        state = if (state.media is BioMedia && (state.media as BioMedia).fieldName == "political_alignment") {
            //if the media is for the fieldName of "political_alignment"
            state.copy(
                    promptVisibility = GONE,
                    photoVisibility = GONE,
                    likedTraitVisibility = GONE,
                    politicalAlignmentVisibility = if (state.boostLayoutVisibility == VISIBLE) GONE else VISIBLE
            )
        } else if (state.media is BioMedia) {
            //if the media is for any other bio field
            state.copy(
                    promptVisibility = GONE,
                    photoVisibility = GONE,
                    likedTraitVisibility = if (state.boostLayoutVisibility == VISIBLE) GONE else VISIBLE,
                    politicalAlignmentVisibility = GONE
            )
        } else if (state.media is PhotoMedia) {
            //if the media is type photo
            state.copy(
                    promptVisibility = GONE,
                    photoVisibility = if (state.boostLayoutVisibility == VISIBLE) GONE else VISIBLE,
                    likedTraitVisibility = GONE,
                    politicalAlignmentVisibility = GONE
            )
        } else if (state.media is PromptMedia) {
            //if the media is type prompt
            state.copy(
                    promptVisibility = if (state.boostLayoutVisibility != VISIBLE && (state.media as PromptMedia).photoUrl == null) VISIBLE else GONE,
                    photoVisibility = if (state.boostLayoutVisibility != VISIBLE && (state.media as PromptMedia).photoUrl != null) VISIBLE else GONE,
                    likedTraitVisibility = GONE,
                    politicalAlignmentVisibility = GONE
            )
        } else {
            //if there is no media
            state.copy(
                    promptVisibility = GONE,
                    photoVisibility = GONE,
                    likedTraitVisibility = GONE,
                    politicalAlignmentVisibility = GONE
            )
        }
    }

    /**
     * Pushes the current state explicitly, since anything assigned while stopped was only stored.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    /**
     * Maps the modal mode to its button style, text, delivery add-on and visible sections.
     * chosenDeliveryAddOn set here later decides whether a comment is required, which analytics
     * events fire, and which stored balance is decremented.
     */
    private fun setLayoutState() {
        state = when(view.getCommentModalState()) {
            // A gold note starts with the send button disabled. onCommentChanged enables it once
            // any text is typed.
            GOLD_NOTE -> state.copy(
                    sendButtonBackground = R.drawable.yellow_button,
                    sendButtonText = res.getString(R.string.comment_modal_send_note_new, res.getString(R.string.paid_note_name)),
                    sendButtonEnabled = false,
                    chosenDeliveryAddOn = DeliveryAddOnTypes.PRIORITY_MESSAGE,
                    commentHint = res.getString(R.string.like_action_send_note_placeholder_new, res.getString(R.string.paid_note_name), view.getFirstName()),
                    commentEditTextVisibility = VISIBLE,
                    tipVisibility = VISIBLE,
                    tipText = res.getString(R.string.like_action_note_tip),
                    photoHeightPercent = 0.63f,
                    boostLayoutVisibility = GONE
            )
            NOTE, CommentModalState.COMMENT -> state.copy(
                    sendButtonBackground = R.drawable.pink_button,
                    sendButtonText = res.getString(R.string.comment_modal_send_like),
                    sendButtonEnabled = true,
                    chosenDeliveryAddOn = DeliveryAddOnTypes.NONE,
                    commentHint = res.getString(R.string.like_action_add_comment_optional_new, res.getString(R.string.standard_note_name)),
                    commentEditTextVisibility = VISIBLE,
                    tipVisibility = VISIBLE,
                    tipText = res.getString(R.string.like_action_like_comment_tip),
                    photoHeightPercent = 0.63f,
                    boostLayoutVisibility = GONE
            )
            // LIKE hides the comment field, so state.comment stays empty unless onCommentChanged
            // is called anyway.
            LIKE -> state.copy(
                    sendButtonBackground = R.drawable.pink_button,
                    sendButtonText = res.getString(R.string.comment_modal_send_like),
                    sendButtonEnabled = true,
                    chosenDeliveryAddOn = DeliveryAddOnTypes.NONE,
                    commentEditTextVisibility = GONE,
                    tipVisibility = VISIBLE,
                    tipText = res.getString(R.string.like_action_like_tip),
                    photoHeightPercent = 0.73f,
                    boostLayoutVisibility = GONE
            )
            // Both boost modes share one layout. The only difference between them is that
            // validateMakeComment hides the container for BOOST_FROM_REMINDER.
            BOOST, BOOST_FROM_REMINDER -> state.copy(
                    sendButtonBackground = R.drawable.blue_38abff_button,
                    sendButtonText = res.getString(R.string.like_action_skip_the_queue),
                    sendButtonEnabled = true,
                    chosenDeliveryAddOn = DeliveryAddOnTypes.BOOST,
                    commentEditTextVisibility = GONE,
                    tipVisibility = GONE,
                    boostLayoutVisibility = VISIBLE
            )
        }
    }

    private fun showLoader() {
        state = state.copy(
                loaderVisibility = VISIBLE
        )
    }

    private fun hideLoader(){
        state = state.copy(
                loaderVisibility = GONE
        )
    }

    /**
     * Balances come from SharedPreferences under "note_count" and "boost_count", defaulting to 0.
     * They are read once at construction and are not re-read after a send decrements them.
     */
    private fun getPremiumBalance() {
        val boostCount = pref.getInt("boost_count", 0)
        state = state.copy(
                        noteCount = pref.getInt("note_count", 0),
                        boostCount = boostCount,
                        boostCountString = getNoteOrBoostCountText(boostCount, false)
        )
    }

    /**
     * Entry point for the send button. A priority message (gold note) is only sent with non-empty
     * text; otherwise the comment field is switched to its error look and nothing is sent. Every
     * other add-on is sent as it stands, even with an empty comment.
     */
    fun validateMakeComment(){
        // The container is hidden before sending. Every failure path in makeComment sets it back
        // to VISIBLE.
        if (view.getCommentModalState() == CommentModalState.BOOST_FROM_REMINDER){
            state = state.copy(
                    containerVisibility = GONE
            )
        }

        if (state.chosenDeliveryAddOn == PRIORITY_MESSAGE) {
            if (state.comment.isNotEmpty()) {
                makeComment()
            } else {
                onEmptyComment()
            }
        } else {
            makeComment()
        }
    }

    /**
     * Sends the comment asynchronously and handles every outcome. It is also called directly by
     * the retry buttons of the failure dialogs, which skips the empty-comment check in
     * validateMakeComment.
     */
    fun makeComment() {

        showLoader()

        // The request body is built from the state as it is now. The success handler below reads
        // state again when the response arrives, so the analytics and balance updates use whatever
        // state holds at that later time.
        val makeCommentBody = state.toMakeCommentBody()

        // The blocking repository call runs on the IO scheduler, and the result is observed on the
        // UI scheduler so that state changes and view calls happen on the main thread.
        Single.fromCallable { userRepo.makeComment(view.getPMUserId(), makeCommentBody) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    hideLoader()
                    // Success first fires analytics by add-on type, then by modal mode, then
                    // writes the decremented balance, fires a media-specific event, and finally
                    // hands the sent comment to the view.
                    if (response is Response.Success) {
                        //tracking
                        if (state.chosenDeliveryAddOn == PRIORITY_MESSAGE) {
                            Analytics.track("note_sent", listOf(FIREBASE, LEANPLUM, CLEVERTAP, APPSFLYER))
                            Analytics.track("modal_send_note", listOf(FIREBASE, LEANPLUM, CLEVERTAP))
                        } else if (state.chosenDeliveryAddOn == DeliveryAddOnTypes.BOOST) {
                            Analytics.track("boost_sent", listOf(FIREBASE, LEANPLUM, CLEVERTAP))
                            Analytics.track("modal_send_boost", listOf(FIREBASE, LEANPLUM, CLEVERTAP))
                        } else if (view.getCommentModalState() == NOTE && state.comment.isNotEmpty()) {
                            if (!pref.getBoolean("has_made_first_comment_of_session", false)) {
                                pref.edit().putBoolean("has_made_first_comment_of_session", true).apply()
                                Analytics.track("first_comment", listOf(FIREBASE, LEANPLUM, CLEVERTAP))
                            }
                        }
                        // This check is independent of the add-on chain above, so a NOTE or LIKE
                        // send always also records its modal event.
                        if (view.getCommentModalState() == NOTE) {
                            Analytics.track("modal_send_comment", listOf(FIREBASE, LEANPLUM, CLEVERTAP))
                        } else if (view.getCommentModalState() == LIKE) {
                            Analytics.track("modal_send_like", listOf(FIREBASE, LEANPLUM, CLEVERTAP))
                        }

                        // The stored count is written as the balance read at construction minus
                        // one. For example, note_count 3 becomes 2. state.noteCount itself is left
                        // unchanged.
                        if (state.chosenDeliveryAddOn == DeliveryAddOnTypes.PRIORITY_MESSAGE) {
                            pref.edit().putInt("note_count", state.noteCount - 1).apply()
                        }
                        if (state.chosenDeliveryAddOn == DeliveryAddOnTypes.BOOST) {
                            pref.edit().putInt("boost_count", state.boostCount - 1).apply()
                        }
                        // Event names combine the media kind, whether text was written, and the
                        // add-on. For example, a PhotoMedia with text and a BOOST add-on tracks
                        // "boosted_photo_comment". When there is no media, no event is tracked
                        // here.
                        when (state.media) {
                            is BioMedia -> {
                                if (state.comment.isNotEmpty()) {
                                    when (state.chosenDeliveryAddOn) {
                                        DeliveryAddOnTypes.PRIORITY_MESSAGE -> Analytics.track("prioritized_trait_comment", FIREBASE)
                                        DeliveryAddOnTypes.BOOST -> Analytics.track("boosted_trait_comment", FIREBASE)
                                        DeliveryAddOnTypes.NONE -> Analytics.track("trait_comment", FIREBASE)
                                    }
                                } else {
                                    when (state.chosenDeliveryAddOn) {
                                        DeliveryAddOnTypes.PRIORITY_MESSAGE -> Analytics.track("prioritized_trait_like", FIREBASE)
                                        DeliveryAddOnTypes.BOOST -> Analytics.track("boosted_trait_like", FIREBASE)
                                        DeliveryAddOnTypes.NONE -> Analytics.track("trait_like", FIREBASE)
                                    }
                                }
                            }
                            is PhotoMedia -> {
                                if (state.comment.isNotEmpty()) {
                                    when (state.chosenDeliveryAddOn) {
                                        DeliveryAddOnTypes.PRIORITY_MESSAGE -> Analytics.track("prioritized_photo_comment", FIREBASE)
                                        DeliveryAddOnTypes.BOOST -> Analytics.track("boosted_photo_comment", FIREBASE)
                                        DeliveryAddOnTypes.NONE -> Analytics.track("photo_comment", FIREBASE)
                                    }
                                } else {
                                    when (state.chosenDeliveryAddOn) {
                                        DeliveryAddOnTypes.PRIORITY_MESSAGE -> Analytics.track("prioritized_photo_like", FIREBASE)
                                        DeliveryAddOnTypes.BOOST -> Analytics.track("boosted_photo_like", FIREBASE)
                                        DeliveryAddOnTypes.NONE -> Analytics.track("photo_like", FIREBASE)
                                    }
                                }
                            }
                            is PromptMedia -> {
                                if (state.comment.isNotEmpty()) {
                                    when (state.chosenDeliveryAddOn) {
                                        DeliveryAddOnTypes.PRIORITY_MESSAGE -> Analytics.track("prioritized_prompt_comment", FIREBASE)
                                        DeliveryAddOnTypes.BOOST -> Analytics.track("boosted_prompt_comment", FIREBASE)
                                        DeliveryAddOnTypes.NONE -> Analytics.track("prompt_comment", FIREBASE)
                                    }
                                } else {
                                    when (state.chosenDeliveryAddOn) {
                                        DeliveryAddOnTypes.PRIORITY_MESSAGE -> Analytics.track("prioritized_prompt_like", FIREBASE)
                                        DeliveryAddOnTypes.BOOST -> Analytics.track("boosted_prompt_like", FIREBASE)
                                        DeliveryAddOnTypes.NONE -> Analytics.track("prompt_like", FIREBASE)
                                    }
                                }
                            }
                        }
                        // The second argument is true only for the paid add-ons, PRIORITY_MESSAGE
                        // and BOOST.
                        view.handleSendCommentSuccess(
                                state.toMakeComment(),
                                state.chosenDeliveryAddOn == DeliveryAddOnTypes.PRIORITY_MESSAGE || state.chosenDeliveryAddOn == DeliveryAddOnTypes.BOOST)
                    } else if (response is Response.Error.OtherError) {
                        state = state.copy(
                                containerVisibility = VISIBLE
                        )
                        when (response.code) {
                            // 429 gets the daily-swipe-limit dialog and 409 gets the new-user note
                            // dialog. These two offer only OK, with no retry.
                            429 -> {
                                onSwipeDailyLimitReached()
                            }
                            409 -> {
                                onNewUserCantSendNote()
                            }
                            else -> {
                                onCommentFailedErrorCode(response.code)
                            }
                        }
                    } else {
                        // Any other non-success response gets the generic retry dialog.
                        state = state.copy(
                                containerVisibility = VISIBLE
                        )
                        onCommentFailed()
                    }
                }, {
                    hideLoader()
                    state = state.copy(
                            containerVisibility = VISIBLE
                    )
                    onCommentFailed()
                    Timber.e(it)
                })
    }

    /**
     * Declared as a member extension, so it can read both the State fields and the presenter's
     * userId, which needs the labelled this. The media decides which item the comment targets: bio
     * fields send the field name and label text, prompts send the prompt id, and photos send the
     * photo id. With no media, all three field values stay null.
     */
    fun State.toMakeCommentBody(): MakeCommentBody {

        var fieldOneAlias: String? = null
        var fieldOne: String? = null
        var fieldTwo: String? = null

        when (val media = media) {
            is BioMedia -> {
                fieldOneAlias = "user"
                fieldOne = media.fieldName
                fieldTwo = media.labelText
            }
            is PromptMedia -> {
                fieldOneAlias = "user_prompt"
                fieldOne = media.promptId
            }
            is PhotoMedia -> {
                fieldOneAlias = "photo"
                fieldOne = media.photoId
            }
        }

        // Every optional field is wrapped in GsonForceNull, including comment, which is sent even
        // when it is an empty string.
        return MakeCommentBody(
                commentorId = this@CommentModalPresenter.userId,
                comment = GsonForceNull(this.comment),
                mediaType = GsonForceNull(fieldOneAlias),
                commenteeMediaId = GsonForceNull(fieldOne),
                userProfileInfo = GsonForceNull(fieldTwo),
                type = when (this.chosenDeliveryAddOn) {
                    // Only the two paid add-ons have their own wire names. NONE and any other
                    // value are sent as "default".
                    DeliveryAddOnTypes.PRIORITY_MESSAGE -> "deliver"
                    DeliveryAddOnTypes.BOOST -> "boost"
                    else -> "default"
                }
        )
    }

    /**
     * Recomputes the counter and button on every edit, against a 150-character limit. For "hi",
     * remaining is 148, so the counter shows in grey400 and sending is enabled. At 146 characters
     * remaining is 4, so the counter turns primary_color. Past 150 characters the remaining count
     * goes negative and still takes the primary colour.
     */
    fun onCommentChanged(comment: String) {
        val commentCountRemaining = 150 - comment.length

        // Remaining below 150 means the text is non-empty. In NOTE mode that is also when the
        // button text changes from the plain like text to the like-with-comment text.
        state = if (commentCountRemaining < 150) {
            val commentCountRemainingTextColor =
                    when {
                        (commentCountRemaining > 5) -> R.color.grey400
                        else -> R.color.primary_color
                    }
            state.copy(
                    sendButtonText = when (view.getCommentModalState()) {
                        GOLD_NOTE -> res.getString(R.string.comment_modal_send_note_new, res.getString(R.string.paid_note_name))
                        NOTE, CommentModalState.COMMENT -> res.getString(R.string.like_action_send_like_comment)
                        LIKE -> res.getString(R.string.comment_modal_send_like)
                        BOOST, BOOST_FROM_REMINDER -> res.getString(R.string.like_action_skip_the_queue)
                    },
                    sendButtonEnabled = true,
                    commentCharactersRemainingVisibility = VISIBLE,
                    commentCharactersRemainingTextColor = commentCountRemainingTextColor
            )

        } else {
            // With empty text, every mode except the gold note can still send. The gold note's
            // button is disabled again.
            val likeActionInputValid = view.getCommentModalState() != GOLD_NOTE
            state.copy(
                    sendButtonText = when (view.getCommentModalState()) {
                        GOLD_NOTE -> res.getString(R.string.comment_modal_send_note_new, res.getString(R.string.paid_note_name))
                        NOTE, CommentModalState.COMMENT -> res.getString(R.string.comment_modal_send_like)
                        LIKE -> res.getString(R.string.comment_modal_send_like)
                        BOOST, BOOST_FROM_REMINDER -> res.getString(R.string.like_action_skip_the_queue)
                    },
                    sendButtonEnabled = likeActionInputValid,
                    commentCharactersRemainingVisibility = GONE
            )
        }
        // Applied after either branch, so the stored comment that makeComment and
        // validateMakeComment read is always the latest text.
        state = state.copy(
                commentCharactersRemaining = commentCountRemaining,
                comment = comment
        )
    }

    /**
     * Builds the generic failure dialog with the server status code included in its message. Retry
     * clears the dialog and sends again, using whatever comment the state then holds. Cancel and
     * dismiss only clear it.
     */
    private fun onCommentFailedErrorCode(errorCode: Int) {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.notes_purchase_error_oops),
                        message = "${res.getString(R.string.comment_failed_to_send)}\n\n" +
                                res.getString(R.string.error_message, errorCode, "unknown"),
                        positiveText = res.getString(R.string.actions_retry),
                        positiveCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                            makeComment()
                        },
                        negativeText = res.getString(R.string.actions_cancel),
                        negativeCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        },
                        dismissCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        }
                )
        )
    }

    /**
     * Same dialog without a status code. It is used for non-OtherError responses and for thrown
     * exceptions.
     */
    private fun onCommentFailed() {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.notes_purchase_error_oops),
                        message = res.getString(R.string.comment_failed_to_send),
                        positiveText = res.getString(R.string.actions_retry),
                        positiveCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                            makeComment()
                        },
                        negativeText = res.getString(R.string.actions_cancel),
                        negativeCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        },
                        dismissCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        }
                )
        )
    }

    /**
     * Shown for status 429. It offers only OK, which, like dismissing, just clears the dialog from
     * the state.
     */
    private fun onSwipeDailyLimitReached() {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.notes_purchase_error_oops),
                        message = res.getString(R.string.out_of_daily_swipes_error),
                        positiveText = res.getString(R.string.ok),
                        positiveCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        },
                        dismissCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        }
                )
        )
    }

    /**
     * Shown for status 409, with the same OK-only behaviour.
     */
    private fun onNewUserCantSendNote() {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.general_just_a_moment),
                        message = res.getString(R.string.error_unable_to_send_note_desc),
                        positiveText = res.getString(R.string.ok),
                        positiveCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        },
                        dismissCallback = {
                            state = state.copy(
                                    dialog = null
                            )
                        }
                )
        )
    }

    /**
     * Switches the comment field's border and label colours to their error values. It is called
     * when a priority message is sent with empty text.
     */
    private fun onEmptyComment() {
        state = state.copy(
                commentBackgroundId = R.drawable.white_card_red_border_rounded_smaller_corners,
                commentLabelTextColor = R.color.error,
                commentLabelHintColor = R.color.error)
    }

    /**
     * Puts the border and label colours back to the State defaults. Nothing in this class calls
     * it, so the view must call it to clear the warning that onEmptyComment sets.
     */
    fun turnOffNoteWarning() {
        state = state.copy(
                commentBackgroundId = R.drawable.white_card_grey_border_rounded_smaller_corners,
                commentLabelTextColor = R.color.textPrimary,
                commentLabelHintColor = R.color.textDisabled)
    }
}

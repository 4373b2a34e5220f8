/*
 * Drives a modal for sending a like, comment, note or boost against a shown media item. All screen
 * values live in one immutable State, which is replaced with copies and pushed to the View only
 * between onStart and onStop. Construction reads the stored note and boost balances, picks button,
 * hint and tip values from the View's mode, then chooses which media pane to show.
 * validateMakeComment then decides among an empty-note warning, a reminder of unused notes or
 * boosts, or makeComment. makeComment posts off the UI thread, records analytics, lowers the
 * stored balance, and reports back or raises a dialog.
 */
package com.prilaren.commentModal

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.edit
import com.prilaren.R
import com.prilaren.getNoteOrBoostCountText
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.api.GsonForceNull
import com.prilaren.dataobjects.BioMedia
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.DeliveryAddOnTypes
import com.prilaren.dataobjects.MakeCommentBody
import com.prilaren.dataobjects.PhotoMedia
import com.prilaren.dataobjects.PromptMedia
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXDaysAgoOrMore
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXMinutesAgoOrMore
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.toMakeComment
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import java.util.Random
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class CommentModalPresenter @Inject constructor(
    private val view: View,
    @Named("user__id")
    val userId: String,
    private val userRepo: UserRepository,
    private val pref: SharedPreferences,
    private val res: ResourceProvider
) {
    /**
     * The setter forwards each new State to the View only while started is true. Copies made
     * before onStart, including every copy made during init, are held and delivered together by
     * the single updateState call in onStart. Because State has only val properties, each change
     * is a copy assigned here, which is what routes it through this setter.
     */
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Set by onStart and cleared by onStop; while false, state still changes but the View is not
     * told. Both this and state are declared above the init block, so they are initialized before
     * init makes its copies.
     */
    var started = false

    /**
     * Contract the screen implements: the presenter reads firstName, media and commentModalState
     * when it builds mode-dependent values, and calls back through updateState,
     * handleSendCommentSuccess and openReminder.
     */
    interface View {
        val firstName: String
        /**
         * Read once in init and copied into State.media; the presenter does not read this property
         * again.
         */
        val media: CommentModalMedia?
        val commentModalState: CommentModalState
        /**
         * Receives the whole current State rather than only the changed fields.
         */
        fun updateState(state: State)
        /**
         * The Boolean is true when the sent item used the note or the boost add-on.
         */
        fun handleSendCommentSuccess(comment: Comment, wasNoteOrBoost: Boolean)
        /**
         * Called by showReminderIfAppropriate with balance text from getNoteOrBoostCountText; on
         * that path makeComment is not called, so nothing is sent.
         */
        fun openReminder(type: PaywallConfigurationEnum, count: String)
        fun isMale(): Boolean
        /**
         * Its result is the first argument of userRepo.makeComment, and it is read on the IO
         * scheduler when the request runs, not when makeComment is called.
         */
        fun getPMUserId(): String
        /**
         * When true, the no-add-on path of validateMakeComment and all of
         * showReminderIfAppropriate skip the reminder logic and send at once.
         */
        fun getIsSWLM(): Boolean
    }

    /**
     * Pushes the current state unconditionally, so a View attached after construction receives
     * everything init prepared.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    /**
     * Does not cancel an in-flight request; its result still changes state, and that state reaches
     * the View at the next onStart.
     */
    fun onStop() {
        started = false
    }

    /**
     * Each branch copies only the fields it names, so fields a branch omits keep their State
     * defaults, for example commentHint in like mode.
     */
    private fun setLayoutState() {
        return when (view.commentModalState) {
            // Note modes start with send disabled and the priority-message add-on, so send stays
            // off until onCommentChanged sees text. validateMakeComment still rejects an empty
            // note.
            CommentModalState.NOTE, CommentModalState.GOLD_NOTE -> {
                state = state.copy(
                    sendButtonBackground = R.drawable.yellow_button,
                    sendButtonText = res.getString(R.string.comment_modal_send_note),
                    sendButtonEnabled = false,
                    chosenDeliveryAddOn = DeliveryAddOnTypes.PRIORITY_MESSAGE,
                    commentHint = res.getString(R.string.like_action_send_note_placeholder, view.firstName),
                    commentEditTextVisibility = VISIBLE,
                    tipText = res.getString(R.string.like_action_note_tip),
                    tipVisibility = VISIBLE,
                    photoHeightPercent =.63f,
                    boostLayoutVisibility = GONE
                )
            }
            // Comment mode sends with no add-on and keeps send enabled, so text is optional here.
            CommentModalState.COMMENT -> {
                state = state.copy(
                    sendButtonBackground= R.drawable.pink_button,
                    sendButtonText = res.getString(R.string.comment_modal_send_like),
                    sendButtonEnabled = true,
                    chosenDeliveryAddOn = DeliveryAddOnTypes.NONE,
                    commentHint = res.getString(R.string.like_action_add_comment_optional),
                    commentEditTextVisibility = VISIBLE,
                    tipText = res.getString(R.string.like_action_like_comment_tip),
                    tipVisibility = VISIBLE,
                    photoHeightPercent = .63f,
                    boostLayoutVisibility = GONE
                )
            }
            // Like mode hides the text field and uses a larger photoHeightPercent, .73 instead of
            // .63.
            CommentModalState.LIKE -> {
                state = state.copy(
                    sendButtonBackground= R.drawable.pink_button,
                    sendButtonText = res.getString(R.string.comment_modal_send_like),
                    sendButtonEnabled = true,
                    chosenDeliveryAddOn = DeliveryAddOnTypes.NONE,
                    commentEditTextVisibility = GONE,
                    tipText = res.getString(R.string.like_action_like_tip),
                    tipVisibility = VISIBLE,
                    photoHeightPercent = .73f,
                    boostLayoutVisibility = GONE
                )
            }
            // Boost modes set neither tipText nor photoHeightPercent, so those keep the State
            // defaults, an empty string and .65. Setting boostLayoutVisibility to VISIBLE here
            // later makes init hide every media pane.
            CommentModalState.BOOST, CommentModalState.BOOST_FROM_REMINDER -> {
                state = state.copy(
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
    }

    /**
     * Shown at the start of makeComment and hidden again in both its success and error callbacks.
     */
    private fun showLoader() {
        state = state.copy(loaderVisibility = VISIBLE)
    }

    private fun hideLoader() {
        state = state.copy(loaderVisibility = GONE)
    }

    /**
     * Reads both balances from preferences, defaulting to zero when a key is absent, and formats
     * the boost count for display. These are read only here at construction; makeComment writes
     * decremented counts back to preferences but leaves state.noteCount and state.boostCount
     * unchanged.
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
     * Entry point for sending. For example, a plain like (no add-on, getIsSWLM false) with 2 notes
     * stored, a last_reminder_date 3 days ago and no reminder_frequency goes straight to
     * makeComment, because 7 days have not passed. The same like with no last_reminder_date stored
     * opens a reminder instead.
     */
    fun validateMakeComment() {
        // Hides the whole container for the reminder-originated boost; every failure path in
        // makeComment sets it back to VISIBLE.
        if (view.commentModalState == CommentModalState.BOOST_FROM_REMINDER) {
            state = state.copy(containerVisibility = GONE)
        }
        // A note needs text. Empty text turns the field to error colors via onEmptyComment instead
        // of sending, and turnOffNoteWarning restores the normal colors.
        if (state.chosenDeliveryAddOn == DeliveryAddOnTypes.PRIORITY_MESSAGE) {
            if (state.comment.isNotEmpty()) {
                makeComment()
            } else {
                onEmptyComment()
            }
        } else if (state.chosenDeliveryAddOn == DeliveryAddOnTypes.BOOST) {
            // Boosts send without a text check or a reminder check.
            makeComment()
        } else {
            if (view.getIsSWLM()) makeComment()
            else {
                // Reminders are considered only when the user holds at least one boost or note;
                // with neither, the item is sent directly.
                if (state.boostCount > 0 || state.noteCount > 0) {
                    // A missing last_reminder_date means no reminder date is stored, so a reminder
                    // is offered. A date that getDateFromString cannot parse sends the item
                    // instead.
                    pref.getString("last_reminder_date", null)?.let { dateString ->
                        getDateFromString(dateString)?.let { lastReminderDate ->
                            // Without a stored frequency the reminder is shown at most once every 7 days
                            val reminderFrequency = pref.getFloat("reminder_frequency", -1.0f)
                            // A stored reminder_frequency is treated as minutes. With 30 stored
                            // and a last reminder 45 minutes ago, the reminder is offered; with 10
                            // minutes ago, the item is sent. A stored value of exactly -1 behaves
                            // like no value.
                            if ((reminderFrequency == -1.0f && lastReminderDate.wasXDaysAgoOrMore(7))
                                || (reminderFrequency != -1.0f && lastReminderDate.wasXMinutesAgoOrMore(reminderFrequency))
                            ) {
                                showReminderIfAppropriate()
                            } else {
                                makeComment()
                            }
                        } ?: run { makeComment() }
                    } ?: run { showReminderIfAppropriate() }
                } else {
                    makeComment()
                }
            }
        }
    }

    /**
     * Chooses which reminder to show by the last_note_boost_reminder preference. After "boost", or
     * when nothing is stored, notes are offered first; after any other value, boosts come first.
     * In each order the other type is the fallback, and with no balance of either the item is
     * sent. This method reads that preference but writes no preference.
     */
    private fun showReminderIfAppropriate() {
        if (view.getIsSWLM()) makeComment()
        else {
            val lastNoteOrBoostReminder = pref.getString("last_note_boost_reminder", "boost")
            if (lastNoteOrBoostReminder == "boost") {
                if (state.noteCount > 0) {
                    view.openReminder(PaywallConfigurationEnum.NOTES, getNoteOrBoostCountText(state.noteCount))
                    // Returning stops the boost check below from also opening a second reminder.
                    return
                }
                if (state.boostCount > 0) {
                    view.openReminder(PaywallConfigurationEnum.BOOSTS, getNoteOrBoostCountText(state.boostCount))
                } else {
                    makeComment()
                }
            } else {
                if (state.boostCount > 0) {
                    view.openReminder(PaywallConfigurationEnum.BOOSTS, getNoteOrBoostCountText(state.boostCount))
                    // Returning stops the note check below from also opening a second reminder.
                    return
                }
                if (state.noteCount > 0) {
                    view.openReminder(PaywallConfigurationEnum.NOTES, getNoteOrBoostCountText(state.noteCount))
                } else {
                    makeComment()
                }
            }
        }
    }

    /**
     * Captures the request body from state before leaving the UI thread, so text typed while the
     * call runs is not in this request. The repository call runs on the IO scheduler, and all
     * result handling runs on the UI scheduler, where every state change here happens.
     */
    fun makeComment() {
        showLoader()
        val makeCommentBody = state.toMakeCommentBody()
        Single.fromCallable {
            userRepo.makeComment(
                view.getPMUserId(),
                makeCommentBody
            )
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    hideLoader()
                    // Response.Success runs analytics, balance updates and the success callback.
                    // OtherError maps status codes to dialogs, and any other response type, like a
                    // thrown error, shows the generic retry dialog.
                    when (it) {
                        is Response.Success -> {
                            // This block reads state when the response arrives, not the snapshot
                            // used for the request body.
                            if (state.chosenDeliveryAddOn == DeliveryAddOnTypes.PRIORITY_MESSAGE) {
                                Analytics.track("note_sent")
                                Analytics.track("note_sent", AnalyticsTrackerSelector.APPSFLYER)
                                Analytics.track("modal_send_note")
                            } else if (state.chosenDeliveryAddOn == DeliveryAddOnTypes.BOOST) {
                                Analytics.track("boost_sent")
                                Analytics.track("modal_send_boost")
                            } else {
                                // first_comment is tracked only for comment mode with text and no
                                // add-on, and only while has_made_first_comment_of_session is
                                // false or absent. Setting the flag keeps later comments from
                                // repeating the event.
                                if (view.commentModalState == CommentModalState.COMMENT && state.comment.isNotEmpty()) {
                                    if (!pref.getBoolean("has_made_first_comment_of_session", false)) {
                                        pref.edit {
                                            putBoolean("has_made_first_comment_of_session", true)
                                        }
                                        Analytics.track("first_comment")
                                    }
                                }
                            }
                            // These events follow the mode, not the add-on, so note and boost
                            // modes add nothing here.
                            if (view.commentModalState == CommentModalState.COMMENT) {
                                Analytics.track("modal_send_comment")
                            } else if (view.commentModalState == CommentModalState.LIKE) {
                                Analytics.track("modal_send_like")
                            }

                            // Each sent note or boost lowers the stored balance by one, taken from
                            // the count loaded at construction. For example, note_count 3 is
                            // written back as 2.
                            if (state.chosenDeliveryAddOn == DeliveryAddOnTypes.PRIORITY_MESSAGE) {
                                val noteCount = state.noteCount - 1
                                pref.edit {
                                    putInt("note_count", noteCount)
                                }
                            }
                            if (state.chosenDeliveryAddOn == DeliveryAddOnTypes.BOOST) {
                                val boostCount = state.boostCount - 1
                                pref.edit {
                                    putInt("boost_count", boostCount)
                                }
                            }

                            // Records one Firebase event per send, named from the media type,
                            // whether text was entered, and the add-on. For example, a boost on a
                            // photo with no text records boosted_photo_like. Null media records
                            // none, because this when has no else branch.
                            when (state.media) {
                                is BioMedia -> {
                                    if (state.comment.isNotEmpty()) {
                                        when (state.chosenDeliveryAddOn) {
                                            DeliveryAddOnTypes.BOOST -> {
                                                Analytics.track("boosted_trait_comment", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.PRIORITY_MESSAGE -> {
                                                Analytics.track("prioritized_trait_comment", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.NONE -> {
                                                Analytics.track("trait_comment", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                        }
                                    } else {
                                        when (state.chosenDeliveryAddOn) {
                                            DeliveryAddOnTypes.BOOST -> {
                                                Analytics.track("boosted_trait_like", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.PRIORITY_MESSAGE -> {
                                                Analytics.track("prioritized_trait_like", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.NONE -> {
                                                Analytics.track("trait_like", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                        }
                                    }
                                }
                                is PhotoMedia -> {
                                    if (state.comment.isNotEmpty()) {
                                        when (state.chosenDeliveryAddOn) {
                                            DeliveryAddOnTypes.BOOST -> {
                                                Analytics.track("boosted_photo_comment", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.PRIORITY_MESSAGE -> {
                                                Analytics.track("prioritized_photo_comment", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.NONE -> {
                                                Analytics.track("photo_comment", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                        }
                                    } else {
                                        when (state.chosenDeliveryAddOn) {
                                            DeliveryAddOnTypes.BOOST -> {
                                                Analytics.track("boosted_photo_like", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.PRIORITY_MESSAGE -> {
                                                Analytics.track("prioritized_photo_like", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.NONE -> {
                                                Analytics.track("photo_like", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                        }
                                    }
                                }
                                is PromptMedia -> {
                                    if (state.comment.isNotEmpty()) {
                                        when (state.chosenDeliveryAddOn) {
                                            DeliveryAddOnTypes.BOOST -> {
                                                Analytics.track("boosted_prompt_comment", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.PRIORITY_MESSAGE -> {
                                                Analytics.track("prioritized_prompt_comment", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.NONE -> {
                                                Analytics.track("prompt_comment", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                        }
                                    } else {
                                        when (state.chosenDeliveryAddOn) {
                                            DeliveryAddOnTypes.BOOST -> {
                                                Analytics.track("boosted_prompt_like", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.PRIORITY_MESSAGE -> {
                                                Analytics.track("prioritized_prompt_like", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                            DeliveryAddOnTypes.NONE -> {
                                                Analytics.track("prompt_like", AnalyticsTrackerSelector.FIREBASE)
                                            }
                                        }
                                    }
                                }
                            }
                            // Called last, after the preference writes and analytics above have
                            // run.
                            view.handleSendCommentSuccess(
                                state.toMakeComment(),
                                state.chosenDeliveryAddOn == DeliveryAddOnTypes.PRIORITY_MESSAGE
                                        || state.chosenDeliveryAddOn == DeliveryAddOnTypes.BOOST
                            )
                        }
                        is Response.Error.OtherError -> {
                            // Restores the container that validateMakeComment hides for
                            // BOOST_FROM_REMINDER before the dialog is set.
                            state = state.copy(containerVisibility = VISIBLE)
                            // 409 gets the note-specific message and 429 the daily-limit message,
                            // and neither offers a retry. Any other code gets the retry dialog,
                            // which includes the code.
                            when (it.code) {
                                409 -> onNewUserCantSendNote()
                                429 -> onSwipeDailyLimitReached()
                                else -> onCommentFailedErrorCode(it.code)
                            }
                        }
                        else -> {
                            state = state.copy(containerVisibility = VISIBLE)
                            onCommentFailed()
                        }
                    }
                },
                {
                    // Throwables from the call land here. The same cleanup as a failed response
                    // runs, and the error is logged.
                    hideLoader()
                    state = state.copy(containerVisibility = VISIBLE)
                    onCommentFailed()
                    Timber.e(it)
                }
            )
    }

    /**
     * A member extension, so it can read the presenter's userId alongside State fields. Bio media
     * supplies its fieldName and labelText, a prompt its promptId, and a photo its photoId; null
     * media leaves all three values null. For example, PhotoMedia with a note chosen gives
     * mediaType "photo", the photo id, and type "deliver".
     */
    fun State.toMakeCommentBody(): MakeCommentBody {
        var action: String? = null
        var field: String? = null
        var labelName: String? = null
        when (media) {
            is BioMedia -> {
                action = "user"
                field = media.fieldName
                labelName = media.labelText
            }
            is PromptMedia -> {
                action = "user_prompt"
                field = media.promptId
            }
            is PhotoMedia -> {
                action = "photo"
                field = media.photoId
            }
        }
        // commentorId is always the injected user__id value, whatever the mode.
        return MakeCommentBody(
            commentorId = userId,
            comment = GsonForceNull(comment),
            mediaType = GsonForceNull(action),
            commenteeMediaId = GsonForceNull(field),
            userProfileInfo = GsonForceNull(labelName),
            type = when (chosenDeliveryAddOn) {
                // "deliver" for priority messages, "boost" for boosts, and "default" for NONE and
                // any other add-on.
                DeliveryAddOnTypes.PRIORITY_MESSAGE -> "deliver"
                DeliveryAddOnTypes.BOOST -> "boost"
                else -> "default"
            }
        )
    }

    /**
     * Remaining is 150 minus the text length. "hello" gives 145, so the counter shows in grey400,
     * while 146 characters give 4, at or below 5, so it turns primary_color. Text over 150
     * characters gives a negative count, still shown in primary_color. Empty text gives exactly
     * 150 and takes the else branch.
     */
    fun onCommentChanged(comment: String) {
        val commentCharactersRemaining: Int = 150 - comment.length
        // Any non-empty text lands here and enables send in every mode; comment mode also switches
        // to the like-with-comment label.
        if (commentCharactersRemaining < 150) {
            val color = if (commentCharactersRemaining <= 5) R.color.primary_color else R.color.grey400
            state = state.copy(
                commentCharactersRemainingVisibility = VISIBLE,
                commentCharactersRemainingTextColor = color,
                sendButtonText = when (view.commentModalState) {
                    CommentModalState.NOTE, CommentModalState.GOLD_NOTE -> res.getString(R.string.comment_modal_send_note)
                    CommentModalState.COMMENT -> res.getString(R.string.like_action_send_like_comment)
                    CommentModalState.LIKE -> res.getString(R.string.comment_modal_send_like)
                    CommentModalState.BOOST, CommentModalState.BOOST_FROM_REMINDER -> res.getString(R.string.like_action_skip_the_queue)
                },
                sendButtonEnabled = true
            )
        } else {
            // Empty text hides the counter. Only the note modes disable send, matching the initial
            // layout where a note needs text.
            state = state.copy(
                commentCharactersRemainingVisibility = GONE,
                sendButtonEnabled = view.commentModalState != CommentModalState.NOTE && view.commentModalState != CommentModalState.GOLD_NOTE,
                sendButtonText = when (view.commentModalState) {
                    CommentModalState.NOTE, CommentModalState.GOLD_NOTE -> res.getString(R.string.comment_modal_send_note)
                    CommentModalState.COMMENT -> res.getString(R.string.comment_modal_send_like)
                    CommentModalState.LIKE -> res.getString(R.string.comment_modal_send_like)
                    CommentModalState.BOOST, CommentModalState.BOOST_FROM_REMINDER -> res.getString(R.string.like_action_skip_the_queue)
                },
            )
        }
        // Stored after either branch, so comment and count always match the latest text read by
        // validateMakeComment and toMakeCommentBody.
        state = state.copy(
            commentCharactersRemaining = commentCharactersRemaining,
            comment = comment
        )
    }

    /**
     * Like onCommentFailed, but appends the server status code to the message. Retry clears the
     * dialog and then calls makeComment directly with the current state, bypassing
     * validateMakeComment's checks.
     */
    private fun onCommentFailedErrorCode(errorCode: Int) {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.comment_failed_to_send) + "\n\n" + res.getString(R.string.error_message, errorCode, "unknown"),
                positiveText = res.getString(R.string.actions_retry),
                positiveCallback = { state = state.copy(dialog = null); makeComment() },
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * The generic failure dialog. Each callback clears dialog so the View stops showing it, and
     * retry sends again through makeComment.
     */
    private fun onCommentFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.comment_failed_to_send),
                positiveText = res.getString(R.string.actions_retry),
                positiveCallback = { state = state.copy(dialog = null); makeComment() },
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Shown for status 429. It has only an OK action, so there is no retry from here.
     */
    private fun onSwipeDailyLimitReached() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.out_of_daily_swipes_error),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Shown for status 409, with the note-specific message and only an OK action.
     */
    private fun onNewUserCantSendNote() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.general_just_a_moment),
                message = res.getString(R.string.error_unable_to_send_note_desc),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    /**
     * Sets the text field to error colors when a note is sent empty; they stay until
     * turnOffNoteWarning runs.
     */
    private fun onEmptyComment() {
        state = state.copy(
            commentBackgroundId = R.drawable.white_card_red_border_rounded_smaller_corners,
            commentLabelTextColor = R.color.error,
            commentLabelHintColor = R.color.error
        )
    }

    /**
     * Restores the same drawable and colors that State uses as defaults.
     */
    fun turnOffNoteWarning() {
        state = state.copy(
            commentBackgroundId = R.drawable.white_card_grey_border_rounded_smaller_corners,
            commentLabelTextColor = R.color.textPrimary,
            commentLabelHintColor = R.color.textDisabled
        )
    }

    /**
     * Snapshot of everything the View renders. Visibility fields hold View.VISIBLE or GONE, and
     * the annotated ints are resource ids. The default commentCharactersRemaining of 150 matches
     * the limit in onCommentChanged.
     */
    data class State(
        val loaderVisibility: Int = GONE,
        @DrawableRes val commentBackgroundId: Int = R.drawable.white_card_grey_border_rounded_smaller_corners,
        @DrawableRes val sendButtonBackground: Int = R.drawable.yellow_button,
        val sendButtonText: String = "",
        val sendButtonEnabled: Boolean = false,
        val noteCount: Int = 0,
        val boostCount: Int = 0,
        val boostCountString: String = "",
        @DrawableRes val chevronIconId: Int = R.drawable.arrow_chevron_down,
        @ColorRes val commentLabelTextColor: Int = R.color.textPrimary,
        @ColorRes val commentLabelHintColor: Int = R.color.textDisabled,
        val media: CommentModalMedia? = null,
        val promptVisibility: Int = GONE,
        val photoVisibility: Int = GONE,
        val likedTraitVisibility: Int = GONE,
        val politicalAlignmentVisibility: Int = GONE,
        val chosenDeliveryAddOn: DeliveryAddOnTypes = DeliveryAddOnTypes.NONE,
        val commentCharactersRemainingVisibility: Int = GONE,
        @ColorRes val commentCharactersRemainingTextColor: Int = R.color.grey400,
        val commentCharactersRemaining: Int = 150,
        val commentHint: String = "",
        val commentEditTextVisibility: Int = VISIBLE,
        val tipText: String = "",
        val tipVisibility: Int = VISIBLE,
        val photoHeightPercent: Float = .65f,
        val boostLayoutVisibility: Int = GONE,
        val containerVisibility: Int = VISIBLE,
        val comment: String = "",
        val dialog: Dialog? = null
    )

    /**
     * Order matters: balances and the mode layout come first, because the media branch below reads
     * the boostLayoutVisibility that setLayoutState sets. Every assignment here happens with
     * started false, so the View receives the result only at onStart.
     */
    init {
        getPremiumBalance()
        setLayoutState()

        state = state.copy(media = view.media)

        // Shows at most one media pane, and none in boost modes. Bio media with fieldName
        // "political_alignment" uses its own pane instead of the liked-trait pane. A prompt with a
        // photoUrl shows the photo pane, otherwise the prompt pane.
        state = when (state.media) {
            is BioMedia -> {
                // The explicit cast is needed because state is a var with a custom setter, so the
                // smart cast from the when does not carry over.
                if ((state.media as BioMedia).fieldName == "political_alignment") {
                    state.copy(
                        promptVisibility = GONE,
                        photoVisibility = GONE,
                        likedTraitVisibility = GONE,
                        politicalAlignmentVisibility = if (state.boostLayoutVisibility == VISIBLE) GONE else VISIBLE
                    )
                } else {
                    state.copy(
                        promptVisibility = GONE,
                        photoVisibility = GONE,
                        likedTraitVisibility = if (state.boostLayoutVisibility == VISIBLE) GONE else VISIBLE,
                        politicalAlignmentVisibility = GONE
                    )
                }
            }
            is PhotoMedia -> state.copy(
                promptVisibility = GONE,
                photoVisibility = if (state.boostLayoutVisibility == VISIBLE) GONE else VISIBLE,
                likedTraitVisibility = GONE,
                politicalAlignmentVisibility = GONE
            )
            is PromptMedia -> {
                state.copy(
                    promptVisibility = if (state.boostLayoutVisibility != VISIBLE && (state.media as PromptMedia).photoUrl == null) VISIBLE else GONE,
                    photoVisibility = if (state.boostLayoutVisibility != VISIBLE && (state.media as PromptMedia).photoUrl != null) VISIBLE else GONE,
                    likedTraitVisibility = GONE,
                    politicalAlignmentVisibility = GONE
                )
            }
            else -> {
                state.copy(
                    promptVisibility = GONE,
                    photoVisibility = GONE,
                    likedTraitVisibility = GONE,
                    politicalAlignmentVisibility = GONE
                )
            }
        }
    }

    companion object {
        val random = Random()
    }
}

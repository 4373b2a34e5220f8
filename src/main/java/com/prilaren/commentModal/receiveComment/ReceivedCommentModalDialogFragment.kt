/*
 * Shows a received comment as a full-screen, transparent-backed dialog built with Compose. The
 * caller creates the fragment, assigns the comment, the potential match and the flags directly on
 * the instance, and then calls show. When the view is created, dependencies are injected, the
 * window is set up and an analytics event may be tracked. The Preview composable then draws the
 * commented media chosen by the comment's media type, a close button, a heading, the comment text
 * and, if matching is allowed, a button that forwards to the interactor. The @Preview functions
 * reuse the same composable with sample comments.
 */
package com.prilaren.commentModal.receiveComment

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.R
import com.prilaren.commentModal.PhotoComposableMedia
import com.prilaren.commentModal.TraitComposableMedia
import com.prilaren.composables.AppPreview
import com.prilaren.composables.DialogModalWithBackground
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.ButtonItem
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.UserPromptAnswer
import com.prilaren.dialogFragments.SentCommentInteractor
import com.prilaren.di.Injection
import com.prilaren.helper.CommentHelper
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import javax.inject.Inject

class ReceivedCommentModalDialogFragment : DialogFragment() {

    /**
     * Not injected, so the caller must assign it; matchAndReply checks whether it is initialized
     * and does nothing until it is set.
     */
    lateinit var interactor: SentCommentInteractor
    /**
     * Filled by Injection.inject in onCreateView, so it must not be read before the view is
     * created.
     */
    @Inject lateinit var pref: SharedPreferences

    /**
     * Drives the whole layout; when null, no media, no comment text and no analytics event appear,
     * though the heading and button may still render.
     */
    var comment: Comment? = null

    //This is the potential match/user you got the comment from
    lateinit var potentialMatch: PotentialMatch
    /**
     * Passed into the string request that builds the heading text.
     */
    var isAdmirer = true
    /**
     * Passed with the string request to CommentHelper.getModalString to build the heading.
     */
    var firstName: String = ""
    /**
     * When true, the match-and-reply button is shown and the comment text gets no bottom padding,
     * because the button then adds the bottom spacing.
     */
    var canMatch = true

    companion object {
        /**
         * Returns an instance with no arguments; every field above is set afterwards on the
         * returned object.
         */
        fun newInstance() = ReceivedCommentModalDialogFragment()
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so it can be shown even after the host's
     * state is saved; an IllegalStateException from the transaction is recorded in Crashlytics
     * instead of crashing the app.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().also {
                it.add(this, tag)
                it.commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Runs after the dialog exists. The window is stretched to fill the screen and given a
     * transparent background, so only the Compose content is drawn.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    /**
     * Injection has to happen here, before composition reads any injected field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fields above are set by the caller and not saved, so a modal that is recreated after
        // a rotation or a process restore closes instead of showing empty.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        Injection.inject(this)

        // Window.requestFeature must run before the window's content is set, which is why it
        // happens before the view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The event is sent only for comments whose type is exactly "deliver", and it is sent
        // again each time the view is recreated.
        if (comment?.type == "deliver") {
            Analytics.track(
                "note_viewed",
                listOf(
                    AnalyticsTrackerSelector.FIREBASE,
                    AnalyticsTrackerSelector.LEANPLUM,
                    AnalyticsTrackerSelector.CLEVERTAP
                )
            )
        }
        // The view tree is a single ComposeView whose content is the same composable the preview
        // functions render.
        val view = ComposeView(requireContext())
        view.setContent {
            Preview()
        }
        return view
    }

    /**
     * Every branch reads the mutable comment field, so the layout reflects whatever comment is
     * assigned at the time of composition.
     */
    @Composable
    private fun Preview() {
        AppPreview {
            DialogModalWithBackground(onDismiss = { dismiss() }) {
                Box(contentAlignment = Alignment.TopStart) {
                    // Only "user_prompt", "user" and "photo" draw media; any other value, or a
                    // null type, leaves the top area empty apart from the close button.
                    when (comment?.mediaType) {
                        "user_prompt" -> {
                            comment?.userPromptAnswer?.let {
                                Column(
                                    modifier = Modifier.padding(
                                        start = AppTheme.spaces.xxL,
                                        top = AppTheme.spaces.xxL,
                                        end = AppTheme.spaces.xxL,
                                        bottom = 14.dp
                                    ),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                            text = it.text ?: "",
                                        modifier = Modifier
                                            .padding(end = 40.dp, bottom = 14.dp),
                                        style = AppTheme.typography.body5
                                    )
                                    // An empty 2dp-high row with a grey background, which draws a
                                    // divider line under the prompt answer.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(2.dp)
                                            .background(
                                                AppTheme.colors.grey100
                                            ),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {

                                    }
                                }
                            }
                        }
                        "user" -> comment?.let { comment ->
                            comment.commenteeMediaId?.let {
                                TraitComposableMedia(
                                    traitId =  it,
                                    userProfileInfo = comment.userProfileInfo
                                )
                            }

                        }
                        "photo" -> comment?.userProfilePhoto?.let {
                            // The column clips the photo to the card's rounded top corners, and
                            // heightIn limits the photo to at most 400dp tall.
                            Column(
                                modifier = Modifier.clip(AppTheme.shapes.topRoundedCornersCard),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                PhotoComposableMedia(
                                    modifier = Modifier.heightIn(max = 400.dp),
                                    imageUrl = it
                                )
                            }
                        }
                    }
                    // The outer Box stacks this row on top of the media. The weighted Spacer
                    // pushes the close button to the end edge.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(Modifier.weight(1f))
                        Box(contentAlignment = Alignment.Center) {
                            // White circle behind the close button so it stays visible on photos
                            if (comment?.mediaType == "photo") {
                                Row(
                                    modifier = Modifier
                                        .padding(top = AppTheme.spaces.large, end = AppTheme.spaces.large)
                                        .size(40.dp)
                                        .clip(AppTheme.shapes.circle)
                                        .background(Color.White),
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                }
                            }
                            ActionButtonLarge(
                                modifier = Modifier
                                    .padding(top = AppTheme.spaces.large, end = AppTheme.spaces.large)
                                    .size(20.dp),
                                onClick = { dismiss() },
                                iconId = R.drawable.ic_close
                            )
                        }
                    }
                }
                // The string request is built only when potentialMatch is initialized and a
                // context is attached; otherwise stringRequest is null and the heading becomes "".
                val stringRequest = if(::potentialMatch.isInitialized) context?.let { getStringRequest(comment = comment, context = it, potentialMatch = potentialMatch) } else null
                // In Android Studio's inspection mode a fixed label is used, because no real match
                // or context data is available there.
                val text = if(LocalInspectionMode.current) "Note from Anna" else stringRequest?.let { request ->
                    CommentHelper.getModalString(request, firstName)
                } ?: ""
                // The bottom padding is xxL only when there is no comment text, so the heading
                // closes off the layout. For example, an empty comment with canMatch true gives
                // the heading xxL at the bottom and the button 0dp on top.
                Text(text = text,
                    modifier = Modifier
                        .padding(
                            start = AppTheme.spaces.xxL,
                            end = AppTheme.spaces.xxL,
                            bottom = if(comment?.comment.isNullOrEmpty()) AppTheme.spaces.xxL else 0.dp),
                    style = AppTheme.typography.subtitle3)
                comment?.let {
                    // Empty and null comment text are both skipped, so no blank text block is
                    // drawn.
                    if(! it.comment.isNullOrEmpty()) {
                            Text(
                                modifier = Modifier.padding(
                                    start = AppTheme.spaces.xxL,
                                    end = AppTheme.spaces.xxL,
                                    top = AppTheme.spaces.small,
                                    bottom = if (canMatch) 0.dp else AppTheme.spaces.xxL
                                ),
                                text = it.comment ?: "",
                                style = AppTheme.typography.body4
                            )
                    }
                }
                if(canMatch) {
                    // The button's top padding is xxL only after the comment text; with no text it
                    // sits directly under the heading, which already has xxL at its bottom.
                    ButtonBasedOnType(
                        item = ButtonItem(
                            titleId = R.string.comment_match_to_reply,
                            onClick = { matchAndReply() }),
                        modifier = Modifier.padding(
                            top = if (comment?.comment.isNullOrEmpty()) 0.dp else AppTheme.spaces.xxL,
                            bottom = AppTheme.spaces.xxL
                        )
                    )
                }
            }
        }
    }

    @Preview
    @Composable
    fun PromptPreview() {
        AppPreview {
            comment = Comment(
                id = "0",
                mediaType = "user_prompt",
                commenteeMediaId = "0",
                commentorId = "0",
                commenteeId = "0",
                type = "deliver",
                comment = "Hey! I just wanted to say that I really liked this picture! I went to that same place a couple years ago and loved it, so I am glad to see it",

                userPromptAnswer = UserPromptAnswer(
                    text = "Definitely here, on the Oregon coast. the cliffs and ocean are amazing",
                    caption = null,
                    photoId = null,
                    promptId = "green blue"
                ),
                userProfilePhoto = null,
                userProfileInfo = null,
                userPromptPhotoUrl = null,
                createdAt = null
            )
            // Uses LocalInspectionMode inside Preview, so the heading shows the fixed label here.
            Preview()
        }
    }

    @Preview
    @Composable
    fun TraitPreview() {
        // Sample for the "user" media branch; userProfileInfo is set only to provide example data.
        AppPreview {
            comment = Comment(
                id = "0",
                mediaType = "user",
                commenteeMediaId = "position",
                commentorId = "0",
                commenteeId = "0",
                type = "deliver",
                comment = "Hey! I just wanted to say that I really liked this picture! I went to that same place a couple years ago and loved it, so I am glad to see it",

                userProfileInfo = "Wedding Photographer",
                userProfilePhoto = null,
                userPromptAnswer = null,
                userPromptPhotoUrl = null,
                createdAt = null
            )
            Preview()
        }
    }


    /**
     * Sample for the photo branch with an empty photo URL, so the photo and white-circle paths are
     * exercised.
     */
    @Preview
    @Composable
    fun PhotoPreview() {
        AppPreview {
            comment = Comment(
                id = "0",
                mediaType = "photo",
                commenteeMediaId = "position",
                commentorId = "0",
                commenteeId = "0",
                type = "deliver",
                comment = "Hey! I just wanted to say that I really liked this picture! I went to that same place a couple years ago and loved it, so I am glad to see it",
                userProfilePhoto = "",
                userProfileInfo = "",
                userPromptAnswer = null,
                userPromptPhotoUrl = null,
                createdAt = null
            )
            Preview()
        }
    }

    /**
     * Uses the "user" branch with position "political_alignment" and a numeric trait value.
     */
    @Preview
    @Composable
    fun PoliticalAlignmentPreview() {
        AppPreview {
            comment = Comment(
                id = "0",
                mediaType = "user",
                commenteeMediaId = "political_alignment",
                commentorId = "0",
                commenteeId = "0",
                type = "deliver",
                comment = "Hey! I just wanted to say that I really liked this picture! I went to that same place a couple years ago and loved it, so I am glad to see it",

                userProfileInfo = "82.0",
                userProfilePhoto = null,
                userPromptAnswer = null,
                userPromptPhotoUrl = null,
                createdAt = null
            )
            Preview()
        }
    }

    /**
     * The dialog is dismissed only after the interactor is called, so when the interactor was
     * never assigned the tap leaves the modal open.
     */
    private fun matchAndReply() {
        if (::interactor.isInitialized) {
            interactor.matchAndReply()
            dismiss()
        }
    }

    /**
     * isMale is true only when gender equals "male" exactly; any other value, including a
     * different case, counts as false. isModal is always false here.
     */
    private fun getStringRequest(comment: Comment?, context: Context, potentialMatch: PotentialMatch) = CommentHelper.StringRequest(
            isAdmirer = isAdmirer,
            comment = comment,
            context = context,
            isMale = potentialMatch.gender == "male",
            isMoreInfoPanel = false
    )
}

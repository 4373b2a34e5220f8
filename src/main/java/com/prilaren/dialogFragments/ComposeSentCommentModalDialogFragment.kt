/*
 * Shows a full-screen dialog with a transparent background and draws its content with Compose,
 * logging an analytics event when the comment's type is "deliver". Callers create it with
 * newInstance and must set comment, potentialMatch, interactor and the other public fields before
 * showing it, because none of them are saved in the bundle. The composable tree is given the
 * fragment itself, so it can call matchAndReply and getStringRequest back on it. The annotated
 * preview functions fill comment with sample data and then render the same tree as the real
 * dialog.
 */
package com.prilaren.dialogFragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.composables.AppPreview
import com.prilaren.composables.DialogModal
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.UserPromptAnswer
import com.prilaren.helper.CommentHelper
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

class ComposeSentCommentModalDialogFragment : DialogFragment() {

    /**
     * Null is allowed: onCreateView then skips the analytics event, because a null type never
     * equals "deliver".
     */
    var comment: Comment? = null
    /**
     * Passed as the first argument of every StringRequest built by getStringRequest.
     */
    var isAdmirer: Boolean = true

    /**
     * Read only behind an isInitialized check, so a dialog shown without an interactor ignores
     * matchAndReply instead of throwing.
     */
    lateinit var interactor: SentCommentInteractor
    lateinit var potentialMatch: PotentialMatch

    companion object {
        fun newInstance(): ComposeSentCommentModalDialogFragment {
            return ComposeSentCommentModalDialogFragment()
        }
    }

    /**
     * Commits with state loss allowed so that showing after the host has saved its state does not
     * crash. Any IllegalStateException from the transaction is sent to Crashlytics and swallowed,
     * which leaves the dialog unshown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The window exists by this point, so it is sized here. Filling both dimensions and clearing
     * the background lets the composable paint its own background over the whole screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The fields above are set by the caller and not saved, so a modal that is recreated after
        // a rotation or a process restore closes instead of showing empty.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // A window feature has to be requested before the dialog's content is set, which is still
        // true while onCreateView runs but not by onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // A null comment or any other type, for example "user_prompt", logs nothing.
        if (comment?.type == "deliver") {
            Analytics.track("note_viewed")
        }

        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }


    /**
     * Wraps the content in the app's preview theme and a DialogModal with the theme background. It
     * passes this fragment so the content can reach its fields and callbacks.
     */
    @Composable
    private fun Preview() {
        AppPreview {
            DialogModal(
                background = AppTheme.colors.background,
                content = {
                    PreviewModalContent(this@ComposeSentCommentModalDialogFragment)
                }
            )
        }
    }

    /**
     * Each preview assigns a sample comment to the field and then renders Preview, so the content
     * reads the same state as at runtime.
     */
    @Preview()
    @Composable
    fun PromptPreview() {
        AppPreview {
            comment =
                Comment(
                    "0",
                    "0",
                    "user_prompt",
                    "0",
                    "0",
                    "deliver",
                    "Hey! I just wanted to say that I really liked this picture! I went to that same place a couple years ago and loved it, so I am glad to see it",
                    null,
                    UserPromptAnswer(
                        text = "Definitely here, on the Oregon coast. the cliffs and ocean are amazing",
                        caption = "green blue",
                        photoId = "0",
                        promptId = "0"
                    ),
                    null,
                    null,
                    null
                )
            Preview()
        }
    }

    @Preview()
    @Composable
    fun TraitPreview() {
        AppPreview {
            comment =
                Comment(
                    "0",
                    "0",
                    "user",
                    "position",
                    "0",
                    "deliver",
                    "Hey! I just wanted to say that I really liked this picture! I went to that same place a couple years ago and loved it, so I am glad to see it",
                    null,
                    null,
                    "Wedding Photographer",
                    null,
                    null
                )
            Preview()
        }
    }

    @Preview()
    @Composable
    fun PhotoPreview() {
        AppPreview {
            comment =
                Comment(
                    "0",
                    "0",
                    "photo",
                    "position",
                    "0",
                    "deliver",
                    "Hey! I just wanted to say that I really liked this picture! I went to that same place a couple years ago and loved it, so I am glad to see it",
                    "",
                    null,
                    "Wedding Photographer",
                    "",
                    null
                )
            Preview()
        }
    }

    @Preview()
    @Composable
    fun PoliticalAlignmentPreview() {
        AppPreview {
            comment =
                Comment(
                    "0",
                    "0",
                    "user",
                    "political_alignment",
                    "0",
                    "deliver",
                    "Hey! I just wanted to say that I really liked this picture! I went to that same place a couple years ago and loved it, so I am glad to see it",
                    null,
                    null,
                    "82.0",
                    null,
                    null
                )
            Preview()
        }
    }

    var firstName: String = ""
    var canMatch = true

    /**
     * The dialog is dismissed only after the interactor has handled the action. Without an
     * interactor, nothing happens and the dialog stays open.
     */
    internal fun matchAndReply() {
        if (::interactor.isInitialized)  {
            interactor.matchAndReply()
            dismiss()
        }
    }

    /**
     * The comment parameter shadows the field of the same name. A gender of exactly "male" gives
     * true and any other value gives false, while the last flag is always false.
     */
    internal fun getStringRequest(comment: Comment?, context: Context, potentialMatch: PotentialMatch): CommentHelper.StringRequest {
        return CommentHelper.StringRequest(
            isAdmirer,
            comment,
            context,
            potentialMatch.gender == "male",
            false
        )
    }

}

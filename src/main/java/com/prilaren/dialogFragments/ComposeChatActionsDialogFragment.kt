/*
 * Shows a list of chat actions in a full-screen, transparent dialog built with Compose. Callers
 * assign interactor, channel and user on the instance, then call show. onCreateView puts the
 * Preview composable into a ComposeView, which wraps a DialogModal around content from
 * previewDialogContent. Tapping an action row sends the action, with the channel and user, to the
 * interactor and then dismisses the dialog.
 */
package com.prilaren.dialogFragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.composables.AppPreview
import com.prilaren.composables.DialogModal
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

@Suppress("unused")
class ComposeChatActionsDialogFragment : DialogFragment() {
    /**
     * Receives the tapped action. While it is null, a tap only dismisses the dialog.
     */
    var interactor: ChatActionsInteractor? = null
    var isFavorite = false
    var channel: Channel? = null
    var user: User? = null
    var isArchived = false

    /**
     * Commits allowing state loss, so showing after the host has saved its state does not throw.
     * An IllegalStateException from the transaction is sent to Crashlytics, and the dialog is then
     * not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction =
                manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The dialog's window exists by onStart. It is stretched to the full screen and given a
     * transparent background, so only the modal's own background shows.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestFeature has to run before the window gets its content, which is why it is called
        // here before the view is returned.
        dialog?.window?.requestFeature(STYLE_NO_TITLE)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    @Preview
    @Composable
    private fun Preview() {
        AppPreview {
            // Dismissing the modal, for example by tapping outside it, closes the whole fragment.
            DialogModal(
                background = AppTheme.colors.background,
                onDismiss = {
                    dismiss()
                }
            ) {
                // The content gets this fragment as its argument, so it can reach its state and
                // its ChatActionButton.
                previewDialogContent(this@ComposeChatActionsDialogFragment)
            }
        }
    }

    @Composable
    private fun ToolsPreview() {
        AppPreview {
            Preview()
        }
    }

    /**
     * Draws one tappable row with an icon and a title for the given action.
     */
    @Composable
    fun ChatActionButton(action: ChatActions) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    when (action) {
                        // PIN passes false and UNPIN passes true as the first argument to the same
                        // pin call.
                        ChatActions.PIN -> interactor?.pin(false, channel, user)
                        ChatActions.UNPIN -> interactor?.pin(true, channel, user)
                        ChatActions.REPORT -> interactor?.report(channel, user)
                        ChatActions.UNMATCH -> interactor?.confirmUnmatch(channel, user)
                        else -> {}
                    }
                    // Runs after the interactor call for every action.
                    dismiss()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Report is highlighted with the primary color
            val color = if (action == ChatActions.REPORT) {
                AppTheme.colors.primary
            } else {
                AppTheme.colors.grey900
            }
            // A 24dp icon with 12dp padding on start, top and bottom makes the row at least 48dp
            // tall.
            Image(
                painter = painterResource(action.iconId),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp, top = 12.dp, bottom = 12.dp)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(color),
            )
            Text(
                text = stringResource(action.titleId),
                modifier = Modifier.padding(start = AppTheme.spaces.large),
                color = color,
                style = AppTheme.typography.body5,
            )
        }
    }

    companion object {
        /**
         * Returns an instance with no arguments bundle. Its fields must be assigned on it before
         * show is called.
         */
        fun newInstance(): ComposeChatActionsDialogFragment {
            return ComposeChatActionsDialogFragment()
        }
    }
}

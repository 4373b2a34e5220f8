/*
 * Shows a full-screen, transparent dialog that lists the actions available for one chat: pin or
 * unpin, unmatch, delete and report. Compose draws the list inside a DialogFragment. The caller
 * creates the fragment with newInstance, sets interactor, isFavorite, channel, user and
 * isArchived, and then calls show. The composable reads these plain fields when it draws, so it
 * does not observe them, and changing them later does not by itself redraw the list. Tapping a row
 * hands the action to the interactor and then dismisses the dialog.
 */
package com.prilaren.dialogFragments.compose

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.chat.isUnmatched
import com.prilaren.composables.AppPreview
import com.prilaren.composables.DialogModalWithBackground
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

class ComposeChatActionsDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): ComposeChatActionsDialogFragment {
            return ComposeChatActionsDialogFragment()
        }
    }

    /**
     * When this is null, a tap on any row only dismisses the dialog.
     */
    var interactor: ChatActionsInteractor? = null
    var isFavorite: Boolean = false
    var channel: Channel? = null
    var user: User? = null
    var isArchived: Boolean = false

    /**
     * The transaction is committed allowing state loss, so showing the dialog after the host has
     * saved its state does not throw. If an IllegalStateException is still raised, it is recorded
     * to Crashlytics and the dialog is simply not shown.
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
     * The dialog window exists by this point, so the full-screen size and transparent background
     * are applied here. The composed content then supplies whatever backdrop the user sees.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Give the window a full screen size.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
            // Set background for making transparency.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * requestFeature must run before the window's content is set. That is why the title is removed
     * here, before the view is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Remove dialog title.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Setup full-screen.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            DialogModalWithBackground(
                onDismiss = {
                    dismiss()
                }
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Archived chats get no pin option. Otherwise, a chat that is already a
                    // favorite offers UNPIN and any other chat offers PIN.
                    if (!isArchived) {
                        if (isFavorite) {
                            ChatActionButton(ChatActions.UNPIN)
                        } else {
                            ChatActionButton(ChatActions.PIN)
                        }
                    }

                    Divider()

                    // Comparing with false hides Unmatch both when the chat is already unmatched
                    // and when channel is null.
                    if (channel?.isUnmatched() == false) {
                        ChatActionButton(ChatActions.UNMATCH)
                    }

                    Divider()

                    // Delete appears only for a chat that is both archived and unmatched. For such
                    // a chat the list reads: divider, divider, Delete, divider, Report.
                    if (isArchived && channel?.isUnmatched() == true) {
                        ChatActionButton(ChatActions.DELETE)
                        Divider()
                    }

                    ChatActionButton(ChatActions.REPORT)
                }
            }
        }
    }

    @Composable
    private fun ToolsPreview() {
        AppPreview {
            Preview()
        }
    }

    @Composable
    fun ChatActionButton(action: ChatActions) {
        Row(modifier = Modifier.fillMaxWidth()
            .clickable {
                when (action) {
                    ChatActions.PIN -> {
                        // The flag passed is the current favorite state, not the target state. PIN
                        // is shown only when isFavorite is false, so it passes false, and UNPIN
                        // passes true.
                        interactor?.pin(false, channel, user)
                    }
                    ChatActions.UNPIN -> {
                        interactor?.pin(true, channel, user)
                    }
                    ChatActions.REPORT -> {
                        interactor?.report(channel, user)
                    }
                    ChatActions.UNMATCH -> {
                        interactor?.confirmUnmatch(channel, user)
                    }
                    ChatActions.DELETE ->  {
                        // Keeps the part of the channel cid after its last colon, so
                        // "messaging:123" becomes "123". A cid with no colon is passed whole, and
                        // a null channel passes an empty string.
                        val uri = channel?.cid?.split(":")?.lastOrNull() ?: ""
                        interactor?.delete(uri)
                    }
                    else -> {
                        // do nothing
                    }
                }
                // Runs after every action, so the dialog always closes on a tap.
                dismiss()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Report and Delete tint both the icon and the title with the primary theme color. All
            // other actions use grey900.
            val colorText = if (action == ChatActions.REPORT || action == ChatActions.DELETE) {
                AppTheme.colors.primary
            } else {
                AppTheme.colors.grey900
            }
            Image(
                painter = painterResource(action.iconId),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorText),
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, bottom = 12.dp)
                    .size(24.dp)
            )
            Text(
                text = stringResource(action.titleId),
                color = colorText,
                modifier = Modifier.padding(start = AppTheme.spaces.large),
                style = AppTheme.typography.body5
            )
        }
    }
}

/*
 * Shows a full-screen, transparent-backed confirmation dialog about account linking, drawn with
 * Compose. Its content is chosen by `type`: the success layout has one button, and the warning
 * layout offers going back or confirming. The caller creates it with newInstance, then sets `type`
 * and `linkAccountInteractor` before showing it. Going back only dismisses the dialog, while
 * confirming runs closeLinkAccount, which notifies the interactor and then dismisses. Because
 * `type` is a plain property rather than Compose state, changing it after the content is composed
 * does not update the screen.
 */
package com.prilaren.dialogFragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.DialogModal
import com.prilaren.composables.LeftAlignedTitleAndSubtitle
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import kotlin.collections.listOf

class ComposeConfirmActionDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): ComposeConfirmActionDialogFragment {
            return ComposeConfirmActionDialogFragment()
        }
    }

    enum class ConfirmTypes {
        LINK_ACCOUNT_SUCCESS,
        LINK_ACCOUNT_WARNING
    }

    /**
     * Defaults to the warning layout and is read while Preview composes, so it must be set before
     * onCreateView runs.
     */
    var type = ConfirmTypes.LINK_ACCOUNT_WARNING

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw. Any IllegalStateException still raised is reported to Crashlytics, and
     * in that case the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Optional callback; when it is null, confirming only dismisses the dialog.
     */
    var linkAccountInteractor: LinkAccountInteractor? = null

    /**
     * The dialog's window exists by onStart, so the size set here replaces the default dialog
     * size.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A transparent window background removes the default dialog frame, leaving only the
            // composed content visible.
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requestFeature has to run before the window's content is set, which is why it is called
        // here and not in onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val view = ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
        return view
    }

    @Composable
    private fun Preview() {
        AppPreview {
            DialogModal(AppTheme.colors.background) {
                // Each ConfirmTypes value has its own branch, so adding a new type means adding a
                // layout here.
                when (type) {
                    ConfirmTypes.LINK_ACCOUNT_SUCCESS -> {
                        LeftAlignedTitleAndSubtitle(
                            R.string.link_success_success,
                            R.string.link_success_phone,
                            35.dp
                        )

                        // This single button takes no titleId and confirms through
                        // closeLinkAccount.
                        ButtonBasedOnType(
                            ButtonItem(
                                onClick = { closeLinkAccount() },
                                buttonType = ButtonTypes.PRIMARY
                            ),
                            modifier = Modifier.padding(bottom = AppTheme.spaces.xxL)
                        )
                    }

                    ConfirmTypes.LINK_ACCOUNT_WARNING -> {
                        LeftAlignedTitleAndSubtitle(
                            R.string.link_account_warning,
                            R.string.link_account_lose_access,
                            35.dp
                        )

                        // The first button only dismisses the dialog, while the second also
                        // notifies the interactor.
                        ButtonGroup(
                            buttonsList = listOf(
                                ButtonItem(
                                    titleId = R.string.link_account_go_back,
                                    onClick = { this@ComposeConfirmActionDialogFragment.dismiss() },
                                    buttonType = ButtonTypes.PRIMARY
                                ),
                                ButtonItem(
                                    titleId = R.string.link_account_understand,
                                    onClick = { closeLinkAccount() },
                                    buttonType = ButtonTypes.PRIMARY_BORDER
                                )
                            ),
                            modifier = Modifier.padding(bottom = AppTheme.spaces.xxL)
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the same content, wrapping Preview, which already uses AppPreview, inside a second
     * AppPreview.
     */
    @Composable
    fun ToolsPreview() {
        AppPreview {
            Preview()
        }
    }

    /**
     * The interactor is notified before dismiss, so its handler runs while the fragment is still
     * attached.
     */
    private fun closeLinkAccount() {
        linkAccountInteractor?.closeLinkAccount()
        this.dismiss()
    }
}

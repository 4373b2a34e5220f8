/*
 * Shows a full-screen Compose confirmation dialog for account linking, with content chosen by the
 * mutable type field. The caller gets an instance from newInstance, sets type and
 * linkAccountInteractor, then calls show. onCreateView returns a ComposeView that renders Preview,
 * which draws the warning or success layout. Every button either only dismisses or goes through
 * closeLinkAccount, which notifies the interactor and then dismisses.
 */
package com.prilaren.dialogFragments.compose

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.DialogModalWithBackground
import com.prilaren.composables.LeftAlignedTitleAndSubtitle
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.ButtonGroup
import com.prilaren.composables.buttons.ButtonItem
import com.prilaren.composables.buttons.primaryBorderButton
import com.prilaren.composables.buttons.primaryButton
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

class ComposeConfirmActionDialogFragment : DialogFragment() {
    /**
     * Read each time Preview composes, so set it before show; it defaults to the warning layout.
     */
    var type = ConfirmTypes.LINK_ACCOUNT_WARNING
    /**
     * Optional; when it is null, the confirming buttons only dismiss the dialog.
     */
    var linkAccountInteractor: LinkAccountInteractor? = null

    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets the dialog be added even after the manager's state was
        // saved; an IllegalStateException from the transaction is recorded to Crashlytics instead
        // of crashing.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (illegalStateException: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(illegalStateException)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The window fills the screen and is made transparent so the Compose modal draws its
            // own background and layout.
            it.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requestFeature only works before the window's content is set, so it runs here while the
        // view is being created rather than in onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        return ComposeView(requireContext()).apply {
            setContent { Preview() }
        }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            DialogModalWithBackground(
                onDismiss = { dismiss() },
            ) {
                // The warning layout has two buttons: go back only dismisses, while understand
                // notifies the interactor. The success layout has a single button that also
                // notifies the interactor.
                when (type) {
                    ConfirmTypes.LINK_ACCOUNT_WARNING -> {
                        LeftAlignedTitleAndSubtitle(
                            title = R.string.link_account_warning,
                            description = R.string.link_account_lose_access,
                            padding = 35.dp,
                        )

                        ButtonGroup(
                            buttonsList = listOf(
                                primaryButton.copy(
                                    titleId = R.string.link_account_go_back,
                                    onClick = {
                                        dismiss()
                                    },
                                ), primaryBorderButton.copy(
                                    titleId = R.string.link_account_understand,
                                    onClick = {
                                        closeLinkAccount()
                                    },
                                )
                            ),
                            modifier = Modifier.padding(bottom = AppTheme.spaces.xxL),
                        )
                    }
                    ConfirmTypes.LINK_ACCOUNT_SUCCESS -> {
                        LeftAlignedTitleAndSubtitle(
                            title = R.string.link_success_success,
                            description = R.string.link_success_phone,
                            padding = 35.dp,
                        )
                        ButtonBasedOnType(
                            primaryButton.copy(onClick = { closeLinkAccount() }),
                            modifier = Modifier.padding(bottom = AppTheme.spaces.xxL),
                        )
                    }
                }
            }
        }
    }


    /**
     * Wraps Preview, which already applies AppPreview itself, in a second AppPreview.
     */
    @Composable
    fun ToolsPreview() {
        AppPreview {
            Preview()
        }
    }

    /**
     * The interactor is notified before dismiss; if it is null, only the dismiss happens.
     */
    private fun closeLinkAccount() {
        linkAccountInteractor?.closeLinkAccount()
        dismiss()
    }

    enum class ConfirmTypes {
        LINK_ACCOUNT_SUCCESS,
        LINK_ACCOUNT_WARNING,
    }

    companion object {
        /**
         * Returns an instance with the default type and no interactor, so both must be set by the
         * caller.
         */
        fun newInstance(): ComposeConfirmActionDialogFragment {
            return ComposeConfirmActionDialogFragment()
        }
    }
}

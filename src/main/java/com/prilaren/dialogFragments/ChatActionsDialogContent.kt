/*
 * The rows of the chat actions dialog, in ChatActions order: pin, or unpin for a chat that is
 * already a favorite, then unmatch and report. Each row's tap goes to the fragment's interactor.
 */
package com.prilaren.dialogFragments

import androidx.compose.runtime.Composable

@Composable
internal fun previewDialogContent(fragment: ComposeChatActionsDialogFragment) {
    fragment.ChatActionButton(if (fragment.isFavorite) ChatActions.UNPIN else ChatActions.PIN)
    fragment.ChatActionButton(ChatActions.UNMATCH)
    fragment.ChatActionButton(ChatActions.REPORT)
}

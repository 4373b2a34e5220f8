/*
 * Composes the sent-comment modal's rows in a fixed order (title, comment text, button), leaving
 * out each row whose data is absent.
 */
package com.prilaren.dialogFragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.CommentHelper
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The sent-comment modal's content: the title that names who sent what (from the fragment's
 * comment and potential match), the comment's text, and the match-and-reply button while the
 * fragment can match.
 */
@Composable
internal fun PreviewModalContent(fragment: ComposeSentCommentModalDialogFragment) {
    val context = LocalContext.current
    // Any exception thrown while reading potentialMatch counts as no match, so the title row is
    // left out instead of the modal failing.
    val potentialMatch = runCatching { fragment.potentialMatch }.getOrNull()
    if (potentialMatch != null) {
        Text(
            text = CommentHelper.getModalString(
                fragment.getStringRequest(fragment.comment, context, potentialMatch),
                fragment.firstName
            ),
            style = AppTheme.typography.body5,
            modifier = Modifier.padding(16.dp)
        )
    }
    // Both the comment and its text may be null; either one being null leaves out the text row.
    fragment.comment?.comment?.let {
        Text(text = it, color = AppTheme.colors.grey900, modifier = Modifier.padding(16.dp))
    }
    // While canMatch is false no button is composed at all; when it is shown, its tap goes
    // straight to the fragment's matchAndReply.
    if (fragment.canMatch) {
        Button(
            onClick = { fragment.matchAndReply() },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Text(text = stringResource(R.string.comment_match_to_reply))
        }
    }
}

/*
 * Builds the card shown on the notes reveal screen: a full-width grey card with a centred title
 * above one primary button. Two wrappers pick the title and button strings for the case where a
 * free reveal is available and the case where it is not, and both pass the click handler straight
 * through. A preview renders a sample note.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.Card
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.primaryButton
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.Note
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Both wrappers share this layout and differ only in their string resources. With the default
 * onClick, the button does nothing when pressed.
 */
@Composable
private fun FreeRevealHelperCard(
    @StringRes titleId: Int,
    @StringRes buttonTitleId: Int,
    onClick: () -> Unit = {},
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = AppTheme.colors.grey100,
        contentColor = AppTheme.colors.background,
    ) {
        // The 60dp vertical padding sets the card's height around its content.
        Column(modifier = Modifier.padding(vertical = 60.dp), Arrangement.Top, Alignment.Start) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 11.dp),
                text = stringResource(id = titleId),
                style = AppTheme.typography.h6,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.textSecondary
            )

            // Copies primaryButton and replaces only its title and click handler, so it keeps the
            // shared primary styling.
            ButtonBasedOnType(
                buttonItem = primaryButton.copy(
                    titleResId = buttonTitleId,
                    onClick = onClick),
                modifier = Modifier.padding(
                    horizontal = 20.dp
                )
            )
        }
    }
}

/**
 * Shown when a free reveal is available; its button leads to the next profile.
 */
@Composable
private fun FreeRevealAvailable(onClick: () -> Unit = {}) {
    FreeRevealHelperCard(
        R.string.notes_reveal_available_title,
        R.string.notes_reveal_next_profile,
        onClick
    )
}

/**
 * Shown when no free reveal is left; its button offers an upgrade.
 */
@Composable
private fun FreeRevealUnAvailable(onClick: () -> Unit = {}) {
    FreeRevealHelperCard(
        R.string.notes_reveal_unavailable_title,
        R.string.notes_upgrade_button_title,
        onClick
    )
}

@Composable
@Preview(showBackground = true)
private fun NotePreview() {
    // Placeholder data only; the empty strings and nulls fill the constructor so that the preview
    // can render.
    var comment = Comment("", "", "", "", "", "", "Hi this the comment", "", null, "", null, null)
    var note = Note("", "Anna", null, true, "", "HI this is the note", comment)
    // The delete and reply callbacks do nothing, so the preview has no side effects.
    Note(
        isLoading = false,
        showReplyButton = true,
        note = note,
        revealed = true,
        onDelete = { id, position -> },
        onReply = { id, text, position -> })

}

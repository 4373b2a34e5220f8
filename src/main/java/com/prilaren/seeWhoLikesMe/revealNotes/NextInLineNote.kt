/*
 * The label the notes list shows above the standard notes that wait behind the free reveal.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
internal fun NextInLineNote() {
    Text(
        text = stringResource(R.string.notes_next_in_line),
        style = AppTheme.typography.h6,
        color = AppTheme.colors.textTertiary
    )
}

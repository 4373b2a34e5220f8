/*
 * Shows the fragment's note coach mark in a column only while the visibility flag is true, and
 * passes the setter on so the mark can change that flag.
 */
package com.prilaren.commentModal.sendCommnet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun ColumnScope.CoachMarkContent(
    fragment: ComposeCommentModalDialogFragment,
    coachMarkIsVisible: Boolean,
    setCoachMarkIsVisible: (b: Boolean)-> Unit,
) {
    if (coachMarkIsVisible) fragment.NoteCoachMark(
        Modifier.padding(start = AppTheme.spaces.xxL).offset(
            y = -AppTheme.spaces.xxL+2.dp,
        ), setCoachMarkIsVisible
    )
}

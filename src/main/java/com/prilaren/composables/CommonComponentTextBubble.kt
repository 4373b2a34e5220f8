/*
 * Renders an EditTextItem as one padded row whose layout depends on item.isClickable: an editable
 * single-line field, or read-only text with an optional action button. The field keeps its own
 * copy of the text, seeded from item.description. It sends each keystroke, the Done key and each
 * focus change out through the item's callbacks and onIsEditingChanged. The caller keeps the saved
 * value, and the row only mirrors it.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The row of an EditTextItem: its icon (on its background, if any) and title, then its text. A
 * clickable row edits the text in place (each change goes to editTextChange, the keyboard's done to
 * editTextAction, focus changes to onIsEditingChanged); any other row shows the text read-only with
 * its action button, which runs onClick.
 */
@Composable
fun CommonComponentTextBubble(
    item: EditTextItem,
    paddingTop: Dp = AppTheme.spaces.medium,
    paddingBottom: Dp = AppTheme.spaces.medium,
    onIsEditingChanged: ((Boolean) -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL, top = paddingTop, bottom = paddingBottom),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.iconId?.let {
            // The background painter is chained after size, so it draws in the same 30 dp box as
            // the icon. With no iconBackground, the plain Modifier adds nothing.
            val background = item.iconBackground?.let { bg -> Modifier.paint(painterResource(bg)) } ?: Modifier
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.padding(end = AppTheme.spaces.large).size(30.dp).then(background)
            )
        }
        // Weight 1 gives the text column all the width the icon and the action button leave.
        Column(modifier = Modifier.weight(1f)) {
            item.titleId?.let {
                Text(text = stringResource(it), style = AppTheme.typography.body1, color = AppTheme.colors.textPrimary)
            }
            if (item.isClickable) {
                // Keyed on item.description. While the description stays the same, the typed text
                // survives recomposition; a new description replaces whatever was typed. A null
                // description starts the field empty.
                var text by remember(item.description) { mutableStateOf(item.description.orEmpty()) }
                // The local text is set before editTextChange runs, so the field shows the
                // keystroke even when the item has no change callback. A hintId of 0 means no
                // placeholder is drawn.
                TextField(
                    value = text,
                    onValueChange = { text = it; item.editTextChange?.invoke(it) },
                    placeholder = { if (item.hintId != 0) Text(stringResource(item.hintId)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { item.editTextAction?.invoke() }),
                    modifier = Modifier.fillMaxWidth().onFocusChanged { onIsEditingChanged?.invoke(it.isFocused) }
                )
            } else {
                item.description?.let {
                    Text(text = it, style = AppTheme.typography.body4, color = AppTheme.colors.textSecondary)
                }
            }
        }
        // Editable rows never get the button, and an actionButtonTextId of 0 hides it too. So
        // onClick can only be reached from read-only rows that name a button.
        if (!item.isClickable && item.actionButtonTextId != 0) {
            TextButton(onClick = { item.onClick?.invoke() }) {
                Text(text = stringResource(item.actionButtonTextId), style = AppTheme.typography.body4, color = AppTheme.colors.primary)
            }
        }
    }
}

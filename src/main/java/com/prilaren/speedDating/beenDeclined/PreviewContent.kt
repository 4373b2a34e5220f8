/*
 * This composable draws the declined screen from three fields of SpeedDatingBeenDeclinedFragment:
 * the other dater, the decline state and the reject model. The state picks between two headings.
 * The reject message appears only when present. The single button runs CloseFragmentAction with
 * the fragment.
 */
package com.prilaren.speedDating.beenDeclined

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.SpeedDatingBackground
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Tells the user that the other speed dater declined (a pending request, or going on after the
 * chat), with the message they chose to send, if any; the button goes back.
 */
@Composable
internal fun PreviewContent(fragment: SpeedDatingBeenDeclinedFragment) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        SpeedDatingBackground()
        Column(
            modifier = Modifier.padding(top = 30.dp, start = 24.dp, end = 24.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A missing dater leaves an empty name, so the heading reads " declined your request".
            val name = fragment.speedDatingUser?.name ?: ""
            // Only DECLINED_FROM_CHAT gets the chat wording; every other DeclineState falls
            // through to the request wording.
            Text(
                text = if (fragment.state == DeclineState.DECLINED_FROM_CHAT) "$name doesn't want to keep chatting"
                else "$name declined your request",
                color = Color.White,
                style = AppTheme.typography.h4,
                textAlign = TextAlign.Center
            )
            // The message is wrapped in quotation marks. With no reject model or no message
            // nothing is drawn, and the spacer takes the room.
            fragment.rejectModel?.message?.let {
                Text(text = "\"$it\"", color = Color.White, style = AppTheme.typography.subtitle4, textAlign = TextAlign.Center)
            }
            Spacer(modifier = Modifier.weight(1f))
            ButtonGroup(listOf(ButtonItem(titleString = "Back to speed dating", onClick = CloseFragmentAction(fragment), buttonType = ButtonTypes.WHITE)))
        }
    }
}

/*
 * Builds a chat list row that slides open from end to start to show action buttons. The top-level
 * composable uses the archived, note and unmatched flags twice: once to pick the reveal width and
 * once to pick which buttons appear, so the two checks must stay in the same order. Each button
 * logs an analytics event where shown and runs its callback. Every button except pin then closes
 * the row by resetting the shared reveal state on the remembered coroutine scope through
 * closeSlideOver.
 */
package com.prilaren.chat.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

import de.charlex.compose.RevealDirection
import de.charlex.compose.RevealSwipe
import de.charlex.compose.RevealValue
import de.charlex.compose.rememberRevealState
import de.charlex.compose.reset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RevealSwipeChatItem(
    archived: Boolean,
    isFavorited: Boolean,
    isNote: Boolean,
    isUnamtched: Boolean,
    onPin: (isFavorite: Boolean) -> Unit,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    onUnmatch: () -> Unit,
    content: @Composable (shape: Shape) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Every change is accepted because the lambda always returns true. It only adds an analytics
    // event when the target value is FullyRevealedStart.
    val state = rememberRevealState(confirmStateChange = { state ->
        if (state == RevealValue.FullyRevealedStart) {
            Analytics.track(
                "chat_list_swipe_for_actions",
                AnalyticsTrackerSelector.FIREBASE
            )
        }

        true
    })

    // The width per button is 67dp. Two buttons use 134dp (2 × 67) and three use 200dp. This value
    // must match the button count chosen in hiddenContentEnd.
    val oneActionSize = 67.dp
    // This starting value is always overwritten by the branches below.
    var directionsSize = oneActionSize

    val twoActionsSize = 134.dp
    val threeActionsSize = 200.dp

    val backgroundCardModifier = Modifier
        .padding(vertical = 5.dp)
    // Despite its name, this is the set of allowed swipe directions. Only EndToStart is allowed,
    // so the hidden actions sit at the end side.
    val backgroundCardEndColor = setOf(RevealDirection.EndToStart)
    val backgroundColor = Color.White

    // Reveal width depends on how many action buttons are shown
    if (archived && isNote) {
        directionsSize = oneActionSize
    } else {
        // The note check runs first, so an archived unmatched note still gets the single-button
        // width. Example: archived=true, isNote=false, isUnamtched=true gives 134dp for Delete and
        // Report.
        if (archived && isUnamtched) {
            directionsSize = twoActionsSize
        } else if (isUnamtched) {
            directionsSize = oneActionSize
        } else {
            // This covers a row that is neither an archived note nor unmatched. Not archived gives
            // 200dp for Pin, Unmatch and Report. Archived gives 134dp for Unmatch and Report.
            directionsSize = if (!archived) {
                threeActionsSize
            } else {
                twoActionsSize
            }
        }
    }

    RevealSwipe(
        modifier = backgroundCardModifier,
        directions = backgroundCardEndColor,
        directionsSize = directionsSize,
        backgroundCardEndColor = backgroundColor,
        coroutineScope = scope,
        state = state,
        hiddenContentEnd = {
            if (archived && isNote) {
                ReportButton(scope, state, onReport)
            } else if (archived && isUnamtched) {
                DeleteButton(scope, state, onDelete)
                ReportButton(scope, state, onReport)
            } else if (isUnamtched) {
                ReportButton(scope, state, onReport)
            } else if (archived) {
                UnmatchButton(scope, state, onUnmatch)
                ReportButton(scope, state, onReport)
            } else {
                // PinButton gets no scope or state, so the row stays open after pinning.
                PinButton(isFavorited, onPin)
                UnmatchButton(scope, state, onUnmatch)
                ReportButton(scope, state, onReport)
            }
        },
        content = content,
    )
}

/**
 * Slide over action: List Item Action Unmatch
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun UnmatchButton(
    scope: CoroutineScope,
    state: SwipeableState<RevealValue>,
    onUnmatch: () -> Unit
) {
    // onUnmatch runs first. Closing only launches a coroutine, so the click handler returns
    // without waiting for the row to slide back.
    Button(
        onClick = {
            onUnmatch()
            scope.closeSlideOver(state)
        },
        modifier = Modifier
            .fillMaxHeight(),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.grey600),
    ) {
        Icon(testTag = "Unmatch", iconType = IconType.UNMATCH)
    }
}

/**
 * Slide over action: List Item Action Delete
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DeleteButton(
    scope: CoroutineScope,
    state: SwipeableState<RevealValue>,
    onDelete: () -> Unit
) {
    // The order here is analytics event, then the delete callback, then the close request.
    Button(
        onClick = {
            Analytics.track(
                "chat_selected_delete_from_swipe_action",
                AnalyticsTrackerSelector.FIREBASE
            )
            onDelete()
            scope.closeSlideOver(state)
        },
        modifier = Modifier
            .fillMaxHeight(),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.grey600),
    ) {
        Icon(testTag = "Delete", iconType = IconType.DELETE)
    }
}

/**
 * Slide over action: List Item Action Report
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ReportButton(
    scope: CoroutineScope,
    state: SwipeableState<RevealValue>,
    onReport: () -> Unit
) {
    // This follows the same order as delete: log, then report callback, then close.
    Button(
        onClick = {
            Analytics.track(
                "chat_selected_report_from_swipe_action",
                AnalyticsTrackerSelector.FIREBASE
            )
            onReport()
            scope.closeSlideOver(state)
        },
        modifier = Modifier
            .fillMaxHeight(),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.error),
    ) {
        Icon(testTag = "Report", iconType = IconType.REPORT)
    }
}

/**
 * Slide over action: List Item Action Pin Chat
 */
@Composable
private fun PinButton(
    isFavorited: Boolean,
    onPin: (isFavorited: Boolean) -> Unit
) {
    Button(
        onClick = {
            if (isFavorited) {
                Analytics.track(
                    "chat_selected_unpin_from_swipe_action",
                    AnalyticsTrackerSelector.FIREBASE
                )
            } else {
                Analytics.track(
                    "chat_selected_pin_from_swipe_action",
                    AnalyticsTrackerSelector.FIREBASE
                )
            }
            onPin(isFavorited)
        },
        modifier = Modifier
            .fillMaxHeight(),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.accent2),
    ) {
        // The icon reflects the current state. A favorited chat shows the unpin drawable,
        // otherwise the pin drawable appears.
        Image(
            painter = painterResource(id = if (isFavorited) R.drawable.ic_unpin else R.drawable.ic_pin),
            contentDescription = null
        )
    }
}

/**
 * Callers share the reveal state that was remembered in RevealSwipeChatItem. Resetting it returns
 * that one row to its unrevealed position.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun CoroutineScope.closeSlideOver(
    state: SwipeableState<RevealValue>
) {
    // reset is called inside launch on the receiver scope, so the click handler does not block
    // while the row moves back.
    launch {
        state.reset()
    }
}

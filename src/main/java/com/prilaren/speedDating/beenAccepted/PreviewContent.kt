/*
 * Draws the accepted-request screen as a callable composable: a full-size background with content
 * that animates in after a delay. The fragment's view model supplies accepted-request LiveData,
 * observed as Compose state. Each new value restarts a wait and then sets a local visibility flag.
 * AnimatedVisibility reads that flag and fades and slides AcceptedContent in from below.
 */
package com.prilaren.speedDating.beenAccepted

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.delay

import com.prilaren.composables.SpeedDatingBackground

internal class PreviewContent(private val fragment: SpeedDatingBeenAcceptedFragment) {
    @Composable
    operator fun invoke () {
        Box (modifier = Modifier.fillMaxSize(), contentAlignment = BiasAlignment(0f, -0.3f)){
            SpeedDatingBackground()

            // Starts hidden and is remembered across recompositions, so the delayed effect, not
            // each redraw, decides visibility.
            val visible = remember { mutableStateOf(false) }
            // Null before the LiveData emits or when the wrapped value is null; either case leaves
            // the content hidden.
            val matchingRequest = fragment.vm.getAcceptedRequest().observeAsState().value?.value

            // Keyed on matchingRequest, so this runs again whenever the request changes and waits
            // 1.5s before deciding.
            LaunchedEffect(key1 = matchingRequest, block = {
                delay(1500)
                // show matchingRequest
                visible.setVisible(matchingRequest != null)
            })

            // The slide starts one full content height below its place and runs 2s, outlasting the
            // 1.5s fade.
            AnimatedVisibility(
                visible = visible.value,
                enter =
                    fadeIn(animationSpec = tween(1500)) +
                            slideIn(
                                animationSpec = tween(2000),
                                initialOffset = { fullSize -> IntOffset(0, fullSize.height) }
                            )
            )
            {
                AcceptedContent(fragment)
            }
        }
    }

    private fun MutableState<Boolean>.setVisible(isVisible: Boolean) {
        this.value = isVisible
    }
}

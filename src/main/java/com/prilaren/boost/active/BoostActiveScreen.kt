/*
 * Shows the active-boost state of the shared boost screen. It passes through only the timer text,
 * the boost dates and onClose. Everything else is fixed: three benefit rows with empty stats, not
 * a first boost, an empty email, and no-op setup, trial and purchase callbacks.
 */
package com.prilaren.boost.active

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.prilaren.boost.BoostYourProfileGenericScreen
import com.prilaren.boost.getEmptyBoostStat
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.MainBottomSheetNavGraph
import com.prilaren.dataobjects.BoostBenefits
import com.prilaren.dataobjects.BoostScreen
import java.util.Date

@MainBottomSheetNavGraph
@Composable
fun BoostActiveScreen(
    screen: BoostScreen = BoostScreen.ACTIVE,
    activeBoostTimerText: String = "",
    startDate: Date? = null,
    endDate: Date? = null,
    onClose: () -> Unit
) {
    // Every stat comes from getEmptyBoostStat(), so none of the figures shown here depend on the
    // arguments.
    BoostYourProfileGenericScreen(
        screen = screen,
        listOfBenefits = listOf(
            Pair(BoostBenefits.SHOW_FIRST, getEmptyBoostStat()),
            Pair(BoostBenefits.DISCREET, getEmptyBoostStat()),
            Pair(BoostBenefits.LEARN_MORE, getEmptyBoostStat()),
        ),
        activeBoostTimerText = activeBoostTimerText,
        startDate = startDate,
        endDate = endDate,
        onClose = onClose
    )
}

@Preview
@Composable
private fun BoostActivePreview() {
    // The preview calls the generic screen directly and differs from BoostActiveScreen: it has two
    // benefits, isFirstBoost true and a fixed timer string. Its two Date() calls give nearly
    // identical start and end times.
    AppPreview() {
        BoostYourProfileGenericScreen(
            screen = BoostScreen.ACTIVE,
            listOfBenefits = listOf(
                Pair(BoostBenefits.SHOW_FIRST, getEmptyBoostStat()),
                Pair(BoostBenefits.DISCREET, getEmptyBoostStat()),
            ),
            activeBoostTimerText = "Remaining 18:24",
            startDate = Date(),
            endDate = Date(),
            onClose = {}
        )
    }
}

/*
 * Builds the boost completion bottom sheet by turning an optional completion state into three
 * benefit stats and passing them, with the purchase button settings and callbacks, to the shared
 * boost screen. Missing state shows zero counts with no increase.
 */
package com.prilaren.boost.completed

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.prilaren.boost.BoostYourProfileGenericScreen
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.MainBottomSheetNavGraph
import com.prilaren.dataobjects.BoostBenefits
import com.prilaren.dataobjects.BoostScreen
import com.prilaren.dataobjects.BoostStat

/**
 * The whole body runs inside AppPreview, in the live screen as well as in previews.
 */
@Composable
@MainBottomSheetNavGraph
fun BoostCompleteScreen(
    screen: BoostScreen = BoostScreen.COMPLETION,
    purchaseButtonEnabled: Boolean = false,
    boostCompletionState: BoostCompletedViewModel.BoostCompletionState? = null,
    purchaseButtonString: String = "",
    improveProfile: () -> Unit,
    onPurchase: () -> Unit,
    onClose: () -> Unit,
) = AppPreview {

    // List order sets row order; with a null state both counts fall back to 0 and increases to
    // null, while seenByNumberOfUsers 120 with a null visibilityIncrease shows 120 and no
    // increase. LEARN_MORE always gets 0 and null.
    BoostYourProfileGenericScreen(
        boostScreen = screen,
        stats = listOf(
            BoostBenefits.SHOW_FIRST to BoostStat(
                count = boostCompletionState?.seenByNumberOfUsers ?: 0,
                increase = boostCompletionState?.visibilityIncrease,
            ),
            BoostBenefits.LIKES_COUNT to BoostStat(
                count = boostCompletionState?.likes ?: 0,
                increase = boostCompletionState?.likeIncrease,
            ),
            BoostBenefits.LEARN_MORE to BoostStat(
                count = 0,
                increase = null,
            ),
        ),
        purchaseButtonEnabled = purchaseButtonEnabled,
        purchaseButtonText = purchaseButtonString,
        improveProfile = improveProfile,
        onPurchase = onPurchase,
        onClose = onClose,
    )
}

/**
 * Shown with the three variants below under the Activated group in the IDE preview pane.
 */
@Preview(group = "Activated")
@Composable
private fun BoostCompletePreview() {
    AppPreview {
    }
}

@Preview(group = "Activated")
@Composable
private fun BoostCompletePreview_Positive_Increase() {
    AppPreview {
    }
}

@Preview(group = "Activated")
@Composable
private fun BoostCompletePreview_Positive_DecreaseLikes() {
    AppPreview {
    }
}

@Preview(group = "Activated")
@Composable
private fun BoostCompletePreview_Positive_DecreaseViews() {
    AppPreview {
    }
}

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
        screen = screen,
        listOfBenefits = listOf(
            BoostBenefits.SHOW_FIRST to BoostStat(
                stat = boostCompletionState?.seenByNumberOfUsers ?: 0,
                increaseStat = boostCompletionState?.visibilityIncrease,
            ),
            BoostBenefits.LIKES_COUNT to BoostStat(
                stat = boostCompletionState?.likes ?: 0,
                increaseStat = boostCompletionState?.likeIncrease,
            ),
            BoostBenefits.LEARN_MORE to BoostStat(
                stat = 0,
                increaseStat = null,
            ),
        ),
        purchaseButtonEnabled = purchaseButtonEnabled,
        purchaseButtonString = purchaseButtonString,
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

/*
 * Renders BoostYourProfileGenericScreen with fixed sample data for the completion states, with
 * no-op click handlers. Each function maps the same three benefits, in the same order, to
 * BoostStat pairs through a when. The variants differ only in the screen type, title and the
 * signed second values given to SHOW_FIRST and LIKES_COUNT.
 */
@Composable
fun PreviewBoostCompletedScreen() {
    BoostYourProfileGenericScreen(
        screen = BoostScreen.COMPLETION,
        listOfBenefits = listOf(
            BoostBenefits.SHOW_FIRST,
            BoostBenefits.LIKES_COUNT,
            BoostBenefits.LEARN_MORE,
        ).map {
            // Only SHOW_FIRST gets a nonzero count, 32; LIKES_COUNT and LEARN_MORE fall to the
            // else branch with 0 and null.
            when (it) {
                BoostBenefits.SHOW_FIRST -> it to BoostStat(32, null)
                else -> it to BoostStat(0, null)
            }
        },
        purchaseButtonEnabled = true,
        purchaseButtonString = "test",
        onPurchase = {},
        onClose = {}
    )
}

@Composable
fun PreviewBoostCompletedCanBoostAgainScreen() {
    BoostYourProfileGenericScreen(
        screen = BoostScreen.COMPLETION_CAN_BOOST_AGAIN,
        listOfBenefits = listOf(
            BoostBenefits.SHOW_FIRST,
            BoostBenefits.LIKES_COUNT,
            BoostBenefits.LEARN_MORE,
        ).map {
            when (it) {
                // Dividing the Int 16 by the Float 100f is done in floating point and yields 0.16,
                // whereas 16 / 100 would be integer division and yield 0.
                BoostBenefits.SHOW_FIRST -> it to BoostStat(32, 16 / 100f)
                BoostBenefits.LIKES_COUNT -> it to BoostStat(22, 12 / 100f)
                else -> it to BoostStat(0, null)
            }
        },
        purchaseButtonEnabled = true,
        purchaseButtonString = "Buy Again",
        onPurchase = {},
        onClose = {}
    )
}

@Composable
fun PreviewBoostCompletedCanBoostAgainScreenWithPositiveRevenue() {
    BoostYourProfileGenericScreen(
        screen = BoostScreen.COMPLETION_CAN_BOOST_AGAIN,
        listOfBenefits = listOf(
            BoostBenefits.SHOW_FIRST,
            BoostBenefits.LIKES_COUNT,
            BoostBenefits.LEARN_MORE,
        ).map {
            when (it) {
                BoostBenefits.SHOW_FIRST -> it to BoostStat(32, 16 / 100f)
                // -12 / 100f gives -0.12, so here SHOW_FIRST is positive (0.16) while LIKES_COUNT
                // is negative.
                BoostBenefits.LIKES_COUNT -> it to BoostStat(22, -12 / 100f)
                else -> it to BoostStat(0, null)
            }
        },
        purchaseButtonEnabled = true,
        purchaseButtonString = "Buy Again",
        onPurchase = {},
        onClose = {}
    )
}

@Composable
fun PreviewBoostCompletedCanBoostAgainScreenWithNegativeRevenue() {
    BoostYourProfileGenericScreen(
        screen = BoostScreen.COMPLETION_CAN_BOOST_AGAIN,
        listOfBenefits = listOf(
            BoostBenefits.SHOW_FIRST,
            BoostBenefits.LIKES_COUNT,
            BoostBenefits.LEARN_MORE,
        ).map {
            when (it) {
                // The signs are swapped from the previous variant: SHOW_FIRST gets -0.16 while
                // LIKES_COUNT keeps +0.12.
                BoostBenefits.SHOW_FIRST -> it to BoostStat(32, -16 / 100f)
                BoostBenefits.LIKES_COUNT -> it to BoostStat(22, 12 / 100f)
                else -> it to BoostStat(0, null)
            }
        },
        purchaseButtonEnabled = true,
        purchaseButtonString = "Buy Again",
        onPurchase = {},
        onClose = {}
    )
}

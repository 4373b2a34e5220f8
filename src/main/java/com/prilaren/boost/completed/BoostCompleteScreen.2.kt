/*
 * Renders BoostYourProfileGenericScreen with fixed sample data for the completion states, with
 * no-op click handlers. Each function maps the same three benefits, in the same order, to
 * BoostStat pairs through a when. The variants differ only in the screen type, title and the
 * signed second values given to SHOW_FIRST and LIKES_COUNT.
 */
package com.prilaren.boost.completed

import androidx.compose.runtime.Composable
import com.prilaren.boost.BoostYourProfileGenericScreen
import com.prilaren.dataobjects.BoostBenefits
import com.prilaren.dataobjects.BoostScreen
import com.prilaren.dataobjects.BoostStat

@Composable
fun PreviewBoostCompletedScreen() {
    BoostYourProfileGenericScreen(
        type = BoostScreen.COMPLETION,
        benefits = listOf(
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
        active = true,
        title = "test",
        onMainClick = {}
    )
}

@Composable
fun PreviewBoostCompletedCanBoostAgainScreen() {
    BoostYourProfileGenericScreen(
        type = BoostScreen.COMPLETION_CAN_BOOST_AGAIN,
        benefits = listOf(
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
        active = true,
        title = "Buy Again",
        onMainClick = {}
    )
}

@Composable
fun PreviewBoostCompletedCanBoostAgainScreenWithPositiveRevenue() {
    BoostYourProfileGenericScreen(
        type = BoostScreen.COMPLETION_CAN_BOOST_AGAIN,
        benefits = listOf(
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
        active = true,
        title = "Buy Again",
        onMainClick = {}
    )
}

@Composable
fun PreviewBoostCompletedCanBoostAgainScreenWithNegativeRevenue() {
    BoostYourProfileGenericScreen(
        type = BoostScreen.COMPLETION_CAN_BOOST_AGAIN,
        benefits = listOf(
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
        active = true,
        title = "Buy Again",
        onMainClick = {}
    )
}

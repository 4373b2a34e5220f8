/*
 * Builds the boost paywall bottom sheet by passing a fixed list of four benefit rows, each paired
 * with an empty stat, into the shared boost screen composable. Every callback is forwarded
 * unchanged. The caller supplies the screen variant, button label and enabled flag. Two previews
 * render the same rows for the ready and not-ready variants.
 */
package com.prilaren.boost.paywall

import androidx.compose.runtime.Composable

import com.prilaren.boost.BoostYourProfileGenericScreen
import com.prilaren.boost.getEmptyBoostStat
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.MainBottomSheetNavGraph
import com.prilaren.dataobjects.BoostBenefits
import com.prilaren.dataobjects.BoostScreen

import kotlin.collections.listOf

/**
 * Marked as the start destination of the main bottom sheet nav graph. With no arguments it shows
 * PAYWALL with a blank, disabled purchase button.
 */
@MainBottomSheetNavGraph(start = true)
@Composable
fun BoostPaywallScreen(
    screen: BoostScreen = BoostScreen.PAYWALL,
    purchaseButtonString: String = "",
    purchaseButtonEnabled: Boolean = false,
    onResume: () -> Unit,
    onProfileBoostNotReady: () -> Unit,
    onPurchase: () -> Unit,
    onClose: () -> Unit
) {
    // Rows are passed in this order. Every stat comes from getEmptyBoostStat, so the list never
    // depends on user data. It is rebuilt on each recomposition.
    val listOfBenefits = listOf(
        Pair(BoostBenefits.SHOW_FIRST, getEmptyBoostStat()),
        Pair(BoostBenefits.DURATION, getEmptyBoostStat()),
        Pair(BoostBenefits.DISCREET, getEmptyBoostStat()),
        Pair(BoostBenefits.LEARN_MORE, getEmptyBoostStat())
    )

    BoostYourProfileGenericScreen(
        screen = screen,
        listOfBenefits = listOfBenefits,
        purchaseButtonEnabled = purchaseButtonEnabled,
        purchaseButtonString = purchaseButtonString,
        onResume = onResume,
        improveProfile = onProfileBoostNotReady,
        onPurchase = onPurchase,
        onClose = onClose
    )
}

/**
 * purchaseButtonEnabled is omitted here, so the generic screen's own default applies rather than
 * the false default of BoostPaywallScreen.
 */
@Composable
private fun BoostPaywallPreview() {
    AppPreview {
        BoostYourProfileGenericScreen(
            screen = BoostScreen.PAYWALL,
            listOfBenefits = listOf(
                Pair(BoostBenefits.SHOW_FIRST, getEmptyBoostStat()),
                Pair(BoostBenefits.DURATION, getEmptyBoostStat()),
                Pair(BoostBenefits.DISCREET, getEmptyBoostStat()),
                Pair(BoostBenefits.LEARN_MORE, getEmptyBoostStat())
            ),
            purchaseButtonString = "Purchase",
            onResume = {},
            improveProfile = {},
            onPurchase = {},
            onClose = {}
        )
    }
}

/**
 * Same rows and callbacks as the preview above; only the PAYWALL_NOT_READY variant changes what is
 * rendered.
 */
@Composable
private fun BoostPaywallPreview_NotReady() {
    AppPreview {
        BoostYourProfileGenericScreen(
            screen = BoostScreen.PAYWALL_NOT_READY,
            listOfBenefits = listOf(
                Pair(BoostBenefits.SHOW_FIRST, getEmptyBoostStat()),
                Pair(BoostBenefits.DURATION, getEmptyBoostStat()),
                Pair(BoostBenefits.DISCREET, getEmptyBoostStat()),
                Pair(BoostBenefits.LEARN_MORE, getEmptyBoostStat())
            ),
            purchaseButtonString = "Purchase",
            onResume = {},
            improveProfile = {},
            onPurchase = {},
            onClose = {}
        )
    }
}

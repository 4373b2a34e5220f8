/*
 * Builds the Compose screen that sells, tracks and summarises a profile boost, choosing its banner
 * title, benefit lines and bottom buttons from a single BoostScreen value.
 * BoostYourProfileGenericScreen stacks a nav bar, a banner, an optional timer pill, the benefit
 * list and the button area, and hands each private piece only the callbacks it needs. Text for
 * each benefit comes from helper functions picked by screen. Button styles are copied from shared
 * templates and then adjusted. All state stays with the caller: these functions read parameters
 * and theme values and report taps through the supplied lambdas.
 */
package com.prilaren.boost

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.AnnotatedClickableText
import com.prilaren.composables.BubbleImage
import com.prilaren.composables.Card
import com.prilaren.composables.DottedHorizontalDivider
import com.prilaren.composables.LegalLinks
import com.prilaren.composables.LifeCycleComposableHandler
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.ButtonGroup
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.composables.buttons.DateTimeBasedButton
import com.prilaren.composables.buttons.secondaryBorderButton
import com.prilaren.composables.buttons.secondaryButton
import com.prilaren.dataobjects.BoostBenefits
import com.prilaren.dataobjects.BoostScreen
import com.prilaren.dataobjects.BoostStat
import com.prilaren.dataobjects.ThemeColors
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.errorColor
import com.prilaren.helper.mutualcommonandnetworking.utils.AnnotatedStringObject
import java.util.Date

/**
 * Callers must supply both startDate and endDate for the ACTIVE screen, because BoostTimerPill
 * draws nothing if either is null. The timer text is shown exactly as passed and is not computed
 * here. Defaults make the resume, improve and purchase callbacks no-ops, so only onClose is
 * required.
 */
@Composable
fun BoostYourProfileGenericScreen(
    screen: BoostScreen,
    listOfBenefits: List<Pair<BoostBenefits, BoostStat>>,
    purchaseButtonEnabled: Boolean = true,
    purchaseButtonString: String = "",
    activeBoostTimerText: String = "",
    startDate: Date? = null,
    endDate: Date? = null,
    onResume: () -> Unit = {},
    improveProfile: () -> Unit = { },
    onPurchase: () -> Unit = { },
    onClose: () -> Unit,
) {

    // The resume callback is handed to the lifecycle helper before any layout, whatever the screen
    // state.
    LifeCycleComposableHandler(onResume = onResume)

    // Height is capped at 95% of the available space, and the weighted spacer further down takes
    // whatever height is left inside that cap.
    Column(
        Modifier.fillMaxHeight(0.95f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoostLocalNavBar(onClose)

        BoostBanner(screen)

        // The pill appears only on the ACTIVE screen, and its click handler is a no-op. isActive =
        // true selects the DateTimeBasedButton branch rather than the plain pill.
        if (screen == BoostScreen.ACTIVE) {
            BoostTimerPill(
                modifier = Modifier.padding(top = AppTheme.spaces.l),
                progressPadding = AppTheme.spaces.l,
                startDate = startDate,
                endDate = endDate,
                isActive = true,
                text = activeBoostTimerText,
                onClick = {}
            )
        }

        BoostBenefitsList(screen, listOfBenefits)

        // Weight 1f claims all height left after the fixed blocks, which pushes BoostBottomButtons
        // to the bottom. When content already fills the column, the spacer gets no height.
        Spacer(Modifier.weight(1f))

        BoostBottomButtons(
            screen = screen,
            purchaseButtonEnabled = purchaseButtonEnabled,
            purchaseButtonString = purchaseButtonString,
            improveProfile = improveProfile,
            onPurchase = onPurchase,
            onClose = onClose,
        )
    }
}

/**
 * Fixed 70dp header: a tinted boost icon, the title, and the close button pushed to the far end by
 * the weighted spacer.
 */
@Composable
private fun BoostLocalNavBar(
    onClose: () -> Unit
) {

    Row(
        Modifier
            .height(70.dp)
            .fillMaxWidth()
            .padding(start = AppTheme.spaces.l, end = AppTheme.spaces.m),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            modifier = Modifier
                .padding(end = AppTheme.spaces.s),
            painter = painterResource(R.drawable.ic_profile_boost_white),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.boostColor),
        )
        // The title resource takes one format argument, built as 24 followed by the hour
        // abbreviation. An abbreviation of h therefore gives 24h.
        Text(
            text = stringResource(
                R.string.boost_title,
                "24${stringResource(R.string.general_hour_abbreviation)}"
            ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.h4
        )
        Spacer(Modifier.weight(1f))
        ActionButtonLarge(iconId = R.drawable.close, onClick = onClose)
    }
}

@Composable
private fun BoostBanner(
    screen: BoostScreen,
) {

    // Clipping the Box rounds the banner image's corners. The overlaid Column uses
    // matchParentSize, so it takes the image's bounds instead of adding height.
    Box(
        Modifier
            .padding(horizontal = AppTheme.spaces.l)
            .clip(AppTheme.shapes.radiusMedium),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painterResource(R.drawable.boost_banner),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
        Column(
            Modifier
                .fillMaxWidth()
                .matchParentSize()
                .padding(AppTheme.spaces.l),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.ic_profile_boost_white),
                contentDescription = null,
                Modifier.size(46.dp)
            )
            // Only the two paywall states pass boostIncreaseString as a format argument to their
            // title. Every other state reads its titleId with no arguments, so that string must
            // not expect one.
            Text(
                text = if (screen == BoostScreen.PAYWALL || screen == BoostScreen.PAYWALL_NOT_READY) {
                    stringResource(
                        screen.titleId,
                        getBoostIncreaseString()
                    )
                } else
                    stringResource(screen.titleId),
                Modifier.padding(top = 16.dp),
                color = AppTheme.colors.cWhite,
                style = AppTheme.typography.heading1_2
            )
        }
    }
}

/**
 * Emits one BoostBenefit row per pair, in list order, with 12dp between rows. An empty list leaves
 * only the padded, empty column.
 */
@Composable
private fun BoostBenefitsList(
    screen: BoostScreen,
    listOfBenefits: List<Pair<BoostBenefits, BoostStat>>,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spaces.twoXL, vertical = AppTheme.spaces.l),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        for (benefitDetail in listOfBenefits) {
            val (benefit, stat) = benefitDetail

            // Each branch sets at most one of these two. Paywall and active screens use plain
            // description text, and completion screens use annotated segments. Any other screen
            // leaves both null, so the row shows only its icon.
            val listOfStrings: List<AnnotatedStringObject>?
            val description: String?

            when (screen) {
                BoostScreen.PAYWALL, BoostScreen.PAYWALL_NOT_READY -> {
                    listOfStrings = null
                    description = getBoostPaywallText(benefit)
                }

                BoostScreen.ACTIVE -> {
                    listOfStrings = null
                    description = getBoostActiveText(benefit)
                }

                BoostScreen.COMPLETION,
                BoostScreen.COMPLETION_CAN_BOOST_AGAIN -> {
                    // Completed text needs a recorded stat. When stat.stat is null, listOfStrings
                    // stays null and description is also null, so the row shows only its icon.
                    listOfStrings = stat.stat?.let {
                        getBoostCompletedText(
                            benefit = benefit,
                            count = it,
                            percentIncrease = stat.increaseStat
                        )
                    }
                    description = null
                }

                else -> {
                    listOfStrings = null
                    description = null
                }
            }


            BoostBenefit(
                benefits = benefit,
                listOfStrings = listOfStrings,
                description = description
            )

        }
    }
}

/**
 * Draws one benefit: a bubble icon followed by either annotated text or a plain description, never
 * both.
 */
@Composable
private fun BoostBenefit(
    benefits: BoostBenefits,
    listOfStrings: List<AnnotatedStringObject>? = null,
    description: String? = null,

    ) {
    val context = LocalContext.current

    // The row responds to taps only for LEARN_MORE, because the enabled flag is false for every
    // other benefit. The context read above at composition is what the benefit's onClick receives.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.clickable(benefits == BoostBenefits.LEARN_MORE) {
            benefits.onClick(context)
        }
    ) {
        BubbleImage(
            modifier = Modifier.padding(end = AppTheme.spaces.s),
            resId = benefits.iconId,
            bubbleSize = 34.dp,
            color = AppTheme.colors.grey100
        )

        // IntrinsicSize.Max sizes the column to its widest child, so the dotted line under
        // LEARN_MORE matches the text width instead of filling the row.
        Column(Modifier.width(IntrinsicSize.Max), Arrangement.Top, Alignment.Start) {
            // Annotated segments take precedence when both are given. If both are null, the column
            // holds only the divider for LEARN_MORE, or nothing at all.
            if (listOfStrings != null) {
                AnnotatedClickableText(
                    annotatedList = listOfStrings,
                    textStyle = AppTheme.typography.h5,
                    textColor = AppTheme.colors.boostColor,
                    textDecoration = TextDecoration.None
                )
            } else if (description != null) {
                Text(
                    text = description,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.h5
                )
            }

            if (benefits == BoostBenefits.LEARN_MORE) {
                DottedHorizontalDivider(
                    lineColor = AppTheme.colors.textPrimary
                )
            }
        }
    }
}


/**
 * Picks the bottom actions for the given screen. LegalLinks is always shown last, and on ACTIVE or
 * any unlisted screen it is the only content.
 */
@Composable
private fun BoostBottomButtons(
    screen: BoostScreen,
    purchaseButtonEnabled: Boolean,
    purchaseButtonString: String,
    improveProfile: () -> Unit,
    onPurchase: () -> Unit,
    onClose: () -> Unit,
) {
    //Purchase button
    val purchaseButton = (if (screen == BoostScreen.PAYWALL) {
        // The filled, boost-coloured style is used only on PAYWALL. Every other screen gets the
        // outlined boost style, which is what COMPLETION_CAN_BOOST_AGAIN shows. The outer copy
        // then puts the title, the enabled flag and onPurchase on whichever style was chosen.
        secondaryButton.copy(buttonColor = ThemeColors.BOOST)
    } else {
        secondaryBorderButton.copy(
            borderColor = ThemeColors.BOOST,
            textColor = ThemeColors.BOOST
        )
    }).copy(
        titleString = purchaseButtonString,
        enabled = purchaseButtonEnabled,
        onClick = onPurchase
    )

    Column(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 60.dp),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.l),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        when (screen) {
            BoostScreen.PAYWALL -> {

                ButtonBasedOnType(purchaseButton)
            }

            // When the profile is not ready, the improvement card comes first. Below it, the
            // purchase title sits on a disabled button with no click handler, so buying stays
            // blocked.
            BoostScreen.PAYWALL_NOT_READY -> {
                BoostProfileNotReady(improveProfile)

                ButtonBasedOnType(
                    secondaryButton.copy(
                        titleString = purchaseButtonString,
                        enabled = false
                    )
                )
            }

            BoostScreen.COMPLETION_CAN_BOOST_AGAIN -> {

                // The outlined purchase button comes first, then a secondary button whose only
                // override is the close action, so it keeps the template's own title.
                ButtonGroup(
                    listOf(
                        purchaseButton,
                        secondaryButton.copy(
                            onClick = onClose
                        )
                    )
                )
            }

            // After a boost with no rebuy offered, the tips card and a close button take the place
            // of any purchase action.
            BoostScreen.COMPLETION -> {
                BoostImproveProfile(improveProfile)

                ButtonBasedOnType(secondaryButton.copy(onClick = onClose))
            }

            else -> Unit
        }



        LegalLinks()
    }
}

/**
 * Warning variant of the card in error red, shown when the profile is not ready.
 */
@Composable
private fun BoostProfileNotReady(improveProfile: () -> Unit) {
    ImproveBoostCard(
        iconId = R.drawable.ic_warning,
        highlightColor = errorColor,
        title = R.string.boost_profile_not_ready_title,
        description = R.string.boost_profile_not_ready_desc,
        onClick = {
            improveProfile()
        }
    )
}

/**
 * Info variant of the card in the boost colour, offering profile tips after a completed boost.
 */
@Composable
private fun BoostImproveProfile(improveProfile: () -> Unit) {
    ImproveBoostCard(
        iconId = R.drawable.ic_info,
        highlightColor = AppTheme.colors.boostColor,
        title = R.string.boosts_profile_tips_title,
        description = R.string.boosts_profile_tips_desc,
        onClick = {
            improveProfile()
        }
    )
}


/**
 * Shared card for both prompts. iconId, title and description are resource ids resolved here, so
 * they must be valid ids. A tap anywhere on the padded card runs onClick. The icon and the title
 * are both tinted with highlightColor, so the two variants differ only in their arguments.
 */
@Composable
private fun ImproveBoostCard(
    iconId: Int,
    highlightColor: Color,
    title: Int,
    description: Int,
    onClick: () -> Unit
) {
    Card(
        Modifier
            .padding(horizontal = AppTheme.spaces.l)
            .clickable { onClick() },
        backgroundColor = AppTheme.colors.grey50,
        borderColor = AppTheme.colors.background
    ) {

        Row(
            Modifier.padding(AppTheme.spaces.m),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spaces.s),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painterResource(iconId),
                contentDescription = null,
                colorFilter = ColorFilter.tint(highlightColor)
            )

            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weighted spacer pushes the chevron to the card's end edge, whatever the
                // title length.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(title),
                        color = highlightColor,
                        style = AppTheme.typography.h5
                    )
                    Spacer(Modifier.weight(1f))
                    Image(
                        painterResource(R.drawable.ic_right_chevron_black),
                        contentDescription = null
                    )
                }

                Text(
                    text = stringResource(description),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyS
                )
            }
        }
    }
}


/**
 * Returns before drawing anything when either date is null, for both branches. When isActive is
 * true, a DateTimeBasedButton gets both dates, a 2dp boost-coloured ring and onClick. Otherwise a
 * 40dp rounded, boost-coloured pill shows the icon and text, and that pill is given no click
 * handler.
 */
@Composable
fun BoostTimerPill(
    modifier: Modifier = Modifier,
    progressPadding: Dp,
    startDate: Date?,
    endDate: Date?,
    isActive: Boolean,
    text: String,
    onClick: () -> Unit
) {
    if (startDate == null || endDate == null) return

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        if (isActive) {

            DateTimeBasedButton(
                progressPadding = progressPadding,
                contentPadding = progressPadding,
                progressColor = AppTheme.colors.boostColor,
                trackColor = AppTheme.colors.boostDarkColor,
                textColor = Color.White,
                iconId = R.drawable.ic_profile_boost_white,
                titleId = 0,
                titleString = text,
                enabled = true,
                onClick = onClick,
                startDate = startDate,
                endDate = endDate,

                )
        } else {
            // In this branch progressPadding is used as the pill's horizontal inner padding.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.radiusLarge)
                    .background(AppTheme.colors.boostColor)
                    .height(40.dp)
                    .padding(horizontal = progressPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_profile_boost_white),
                    contentDescription = null,
                    modifier = Modifier.padding(end = AppTheme.spaces.xS),
                )
                Text(
                    text = text,
                    color = AppTheme.colors.cWhite,
                    style = AppTheme.typography.button
                )
            }
        }
    }
}

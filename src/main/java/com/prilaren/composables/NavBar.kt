/*
 * Draws a screen's top navigation bar from one NavBarItem. NavBar uses the centered layout when
 * titleType is CENTERED and the left-aligned layout otherwise, and inside each layout a when on
 * item.type picks the action and title content. Type-specific data comes from item.extender,
 * safe-cast to OnboardingExtender, InterestsExtender, EditProfileExtender or SWLMExtender, so a
 * missing or mismatched extender mostly just drops the extra content. For the SWLM types the left
 * layout keeps a local liked-you tab flag, copies each click back into the SWLMExtender, and uses
 * the flag to choose what is drawn under the bar.
 */
package com.prilaren.composables

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.NavBarType.*
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.dataobjects.AnnotatedStringObject
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.seeWhoLikesMe.AdmirerFiltersButton
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

/**
 * Entry point: any titleType other than CENTERED, including whatever NavBarItem() defaults to,
 * goes to the left-aligned layout. So the same item.type can show different actions depending on
 * titleType. For example, ACCOUNT shows a preview link when centered and an upgrade button when
 * left-aligned.
 */
@Composable
fun NavBar(
    item: NavBarItem = NavBarItem(),
) {
    val isCenteredTitle = item.titleType == TitleType.CENTERED
    if (isCenteredTitle) {
        CenteredNavBar(
            item = item
        )
    } else {
        LeftNavBarWrapper(item = item)
    }

}

/**
 * Centered layout: a CenterTopAppBar with no elevation whose title, navigation and action slots
 * are filled from item. For EDIT_PROFILE_HOME it also adds a percentage line under the bar. The
 * action slot is a when over item.type, with a 45 by 45 dp empty box for any type without its own
 * case.
 */
@Composable
private fun CenteredNavBar(item: NavBarItem) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CenterTopAppBar(
            title = {
                Row {
                    // With no iconId only the title text is drawn. A tint is applied only when
                    // iconIsTinted, and a null colorFilter leaves the drawable's own colours.
                    item.iconId?.let { icon ->
                        val tint = if (item.iconIsTinted) {
                            ColorFilter.tint(color = AppTheme.colors.iconTint)
                        } else {
                            null
                        }
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = AppTheme.spaces.small)
                                .width(25.dp)
                                .height(25.dp),
                            colorFilter = tint
                        )
                    }
                    Text(
                        text = stringResource(id = item.titleId),
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h8
                    )
                }
            },
            navigationIcon = {
                if (item.onBackType == OnBackType.LEFT && item.onBack != null) {
                    // The back arrow needs both onBackType LEFT and a non-null onBack; otherwise
                    // the navigation slot stays empty.
                    ActionButtonLarge(
                        modifier = Modifier.padding(start = 12.dp),
                        onClick = item.onBack,
                        iconId = R.drawable.ic_back_arrow_30_by_30
                    )
                }
            },
            actions = {
                when (item.type) {
                    ONBOARDING -> {
                        // Copied into a local val so the null check below can smart-cast it to a
                        // non-null click handler.
                        val onCLick = item.onCLick
                        val extender = item.extender as? OnboardingExtender
                        extender?.let {
                            // An empty count string hides the counter, while a value such as "2/6"
                            // is drawn before the forward arrow.
                            if (extender.count.isNotEmpty()) {
                                Text(
                                    text = extender.count,
                                    style = AppTheme.typography.subtitle4,
                                    modifier = Modifier.padding(end = AppTheme.spaces.xxL),
                                    color = AppTheme.colors.textPrimary
                                )
                            }
                        }
                        // The forward arrow is always drawn. With a handler it is tinted primary;
                        // without one it gets a no-op click and the disabled text colour.
                        if (onCLick != null) {
                            ActionButtonLarge(
                                modifier = Modifier.padding(end = AppTheme.spaces.xxL),
                                onClick = onCLick,
                                iconId = R.drawable.ic_arrow_forward,
                                tintColor = AppTheme.colors.primary
                            )
                        } else {
                            ActionButtonLarge(
                                modifier = Modifier.padding(end = AppTheme.spaces.xxL),
                                onClick = {},
                                iconId = R.drawable.ic_arrow_forward,
                                tintColor = AppTheme.colors.textDisabled
                            )
                        }
                    }
                    // These types show a close icon on the right, but clicking it runs
                    // item.onBack, not onCLick. Any extender is ignored here, so an
                    // OnboardingExtender count is not shown for these types.
                    APPLY_FILTERS_DATA_COLLECTION,
                    PERSONAL_INFO_DATA_COLLECTION,
                    DELETE_HOME,
                    NavBarType.SORT_OPTIONS,
                    NavBarType.RIGHT_SIDE_X,
                    -> {
                        ActionButtonLarge(
                            modifier = Modifier.padding(end = AppTheme.spaces.xxL),
                            onClick = item.onBack,
                            iconId = R.drawable.ic_close
                        )
                    }
                    ABOUT_YOU -> {
                        PreviewIcon(item)
                    }
                    ACCOUNT,
                    PERSONAL_INFO,
                    -> {
                        PreviewText(item)
                    }
                    // Over the limit, the count is shown in red, e.g. 22 interests gives "22/20".
                    // At 20 or fewer an empty 45 dp box holds the slot instead. Without an
                    // InterestsExtender the slot stays empty.
                    INTERESTS -> {
                        (item.extender as? InterestsExtender)?.let { extender ->
                            if (extender.interestCount > 20) {
                                Text(
                                    text = "${extender.interestCount}/20",
                                    style = AppTheme.typography.subtitle4,
                                    modifier = Modifier.padding(end = AppTheme.spaces.xxL),
                                    color = Color.Red
                                )
                            } else {
                                Row(
                                    modifier = Modifier
                                        .padding(end = AppTheme.spaces.xxL)
                                        .width(45.dp)
                                        .height(45.dp),
                                ) {
                                }
                            }
                        }
                    }
                    // A null extender makes the flag false here, so the text link is used.
                    EDIT_PROFILE_HOME -> {
                        val extender = item.extender as? EditProfileExtender
                        val addProfilePercentage =
                            extender?.isInProfileIncompleteWarningAbTest == true
                        if (addProfilePercentage) {
                            PreviewIcon(item)
                        } else {
                            PreviewText(item)
                        }
                    }
                    else -> {
                        // Fallback for every other type, including DELETE, NOTIFICATION_SETTINGS,
                        // SETTINGS and UPLOAD_PHOTOS: an empty 45 by 45 dp box at the end with no
                        // action.
                        Row(
                            modifier = Modifier
                                .padding(end = AppTheme.spaces.xxL)
                                .width(45.dp)
                                .height(45.dp),
                        ) {
                        }
                    }
                }
            },
            background = AppTheme.colors.background,
            elevation = 0.dp
        )
        // Unlike the actions slot, this line depends only on profileCompletePercent being
        // non-empty, not on the AB-test flag.
        if(item.type == EDIT_PROFILE_HOME) {
            // Plain cast: for EDIT_PROFILE_HOME the extender must be an EditProfileExtender,
            // because null or another extender type throws here.
            val extender = item.extender as EditProfileExtender
            val addProfilePercentage = extender.profileCompletePercent.isNotEmpty()
            if (addProfilePercentage) {
                // The negative 8 dp offset moves the percentage up toward the bar's bottom edge,
                // centered across the full width.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-8).dp)
                ) {
                    Text(
                        text = extender.profileCompletePercent,
                        style = AppTheme.typography.subtitle3,
                        color = AppTheme.colors.primary
                    )
                }
            }
        }
    }
}

/**
 * Left-aligned shell. Its three slots are a title, trailing action items and a full-width area
 * drawn below the bar, in that order in a Column. Only the bar row gets the theme background; the
 * under-bar content gets none from here.
 */
@Composable
private fun LeftNavBar(
    title: @Composable RowScope.() -> Unit,
    actionItems: @Composable RowScope.() -> Unit,
    underNavBar: @Composable () -> Unit,
) {
    // Both shadow colours are transparent, so the 10 dp elevation casts no visible shadow colour.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = 10.dp,
                spotColor = Color.Transparent,
                ambientColor = Color.Transparent,
                shape = RectangleShape
            )
    ) {
        Column {
            Box {
                // There is no horizontal padding on the row, so any start or end inset must come
                // from the slot content. The spacedBy 10 dp gap is also placed on both sides of
                // the weighted spacer.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(AppTheme.colors.background)
                        .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 15.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    title()
                    // The weighted spacer takes all leftover width, which pushes actionItems
                    // against the end of the row.
                    Spacer(Modifier.weight(1f))
                    actionItems()
                }
            }
            underNavBar()
        }
    }
}

/**
 * Fills the left shell from item. For SWLM_PREMIUM and SWLM_LOCKED with an SWLMExtender, the title
 * is a pair of tabs and the under-bar area shows sort or filter text. Every other case uses
 * NavBarTitleAndIcon, and type-specific actions exist only for ACCOUNT, SWLM_PREMIUM and
 * SWLM_LOCKED.
 */
@Composable
private fun LeftNavBarWrapper(item: NavBarItem) {
    // Null unless the extender is an SWLMExtender. A null value turns off the tab title and all
    // under-bar content.
    val extender = item.extender as? SWLMExtender
    // remember has no key, so likedYouSelected is read only on first composition and later outside
    // changes to it do not reset the flag. With no extender the flag starts as true.
    val (likedYouIsChecked, setLikedYouIsChecked) = remember { mutableStateOf(extender?.likedYouSelected ?: true) }
    LeftNavBar(
        title = {
            when (item.type) {
                // These two types show tabs only when an SWLMExtender is present, and fall back to
                // the plain title otherwise.
                SWLM_PREMIUM, SWLM_LOCKED -> {
                    if (extender != null) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier.padding(start = AppTheme.spaces.xL)
                        ) {
                            // Crossfade animates between the checked and unchecked images whenever
                            // likedYouIsChecked changes. The label only names the animation for
                            // tooling.
                            Crossfade(
                                targetState = likedYouIsChecked,
                                label = "liked_you_is_checked",
                                modifier = Modifier
                                    .clip(AppTheme.shapes.circle)
                                    .clickable {
                                        // likedYouIsChecked is the value captured at this
                                        // composition, so the extender gets the negation of the
                                        // pre-click flag whatever the returned lambda does. For
                                        // example, if the flag was true, the extender receives
                                        // false.
                                        LeftNavBarLikedYouToggle(likedYouIsChecked, extender, setLikedYouIsChecked)()
                                        extender.likedYouSelected = !likedYouIsChecked
                                    }
                            ) {
                                if (it) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_navbar_liked_you_checked),
                                        contentDescription = null,
                                    )
                                } else
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_navbar_not_liked_you),
                                        contentDescription = null,
                                    )
                            }
                            Text(
                                text = stringResource(id = R.string.likes_tab_liked_you),
                                style = AppTheme.typography.subtitle5,
                                color = AppTheme.colors.textPrimary,
                                modifier = Modifier.padding(top = AppTheme.spaces.small)
                            )
                        }
                        // Second tab: same layout as the first, but it has its own toggle helper
                        // and label string.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier.padding(start = AppTheme.spaces.xL)
                        ) {
                            // Driven by the inverted flag, so exactly one of the two tabs shows
                            // its checked image at a time.
                            Crossfade(
                                targetState = !likedYouIsChecked,
                                label = "not_liked_you",
                                modifier = Modifier
                                    .clip(AppTheme.shapes.circle)
                                    .clickable {
                                        // As with the first tab, the extender receives the
                                        // negation of the captured flag, not a value tied to this
                                        // tab.
                                        LeftNavBarLikedYouToggleAlt(likedYouIsChecked, extender, setLikedYouIsChecked)()
                                        extender.likedYouSelected = !likedYouIsChecked
                                    }

                            ) {
                                if (it) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_navbar_not_liked_you_checked),
                                        contentDescription = null,
                                    )
                                } else
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_navbar_you_liked_checked),
                                        contentDescription = null,
                                    )
                            }
                            Text(
                                text = stringResource(id = R.string.likes_tab_you_liked),
                                style = AppTheme.typography.subtitle5,
                                color = AppTheme.colors.textPrimary,
                                modifier = Modifier.padding(top = AppTheme.spaces.small)
                            )
                        }
                    } else {
                        NavBarTitleAndIcon(item = item)
                    }
                }

                else -> NavBarTitleAndIcon(item = item)
            }
        },
        actionItems = {
            when (item.type) {
                // In the left layout ACCOUNT gets an upgrade button that runs item.onCLick, passed
                // through even when it is null.
                ACCOUNT -> {
                    UpgradeButton(
                        modifier = Modifier.padding(end = AppTheme.spaces.xxL),
                        onClick = item.onCLick
                    )
                }

                SWLM_PREMIUM -> {
                    SWLMButtons(item = item)
                }

                // Both .value hops must be non-null. Any null along the headerState chain, or any
                // state other than LIKES_YOU, falls through to SWLMButtons.
                SWLM_LOCKED -> {
                    (item.extender as? SWLMExtender)?.let { extender ->
                        val headerState = extender.viewModel?.headerState?.value?.value
                        when (headerState) {
                            SWLMState.LIKES_YOU -> {
                                Row {
                                    if (extender.shimmerEnabled) {
                                        // The end gap is small when the filters button follows and
                                        // xxL when the upgrade button is last in the row.
                                        val spaceEnd =
                                            if (extender.filtersEnabled) AppTheme.spaces.small else AppTheme.spaces.xxL
                                        // A null onCLick is replaced with an empty lambda for the
                                        // shimmer button, whereas UpgradeButton below receives it
                                        // unchanged.
                                        UpgradeShimmerButton(
                                            modifier = Modifier.padding(end = spaceEnd),
                                            onClick = item.onCLick ?: {}
                                        )
                                    } else {
                                        val spaceEnd =
                                            if (extender.filtersEnabled) AppTheme.spaces.small else AppTheme.spaces.xxL
                                        UpgradeButton(
                                            modifier = Modifier.padding(end = spaceEnd),
                                            onClick = item.onCLick
                                        )
                                    }
                                    if (extender.filtersEnabled) {
                                        // The locked bar passes isPremium = false, while
                                        // SWLMButtons passes true for the same button.
                                        AdmirerFiltersButton(
                                            Modifier.padding(end = AppTheme.spaces.xL),
                                            isPremium = false,
                                            count = extender.filtersCount,
                                            onClick = extender.filtersOnClick
                                        )
                                    }
                                }
                            }

                            else -> SWLMButtons(item = item)
                        }

                    }
                }

                else -> {

                }
            }
        },
        underNavBar = {
            extender?.let { swlmExtender ->
                if (!swlmExtender.filtersEnabled) {
                    // Filters off: the Liked-you tab shows the current sort option title, and both
                    // the text and the chevron call sortOnClick. The other tab shows a fixed label
                    // and chevron in the disabled colour with no click handler.
                    if (likedYouIsChecked) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = AppTheme.spaces.medium),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // The weighted spacer fills the free width, so the Center arrangement
                            // has no visible effect and the label sits at the end.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = stringResource(id = swlmExtender.sortOption.title),
                                style = AppTheme.typography.subtitle3,
                                color = AppTheme.colors.textPrimary,
                                modifier = Modifier.clickable {
                                    swlmExtender.sortOnClick()
                                }
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_sort_down_chevron),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 6.dp, top = 5.dp, end = AppTheme.spaces.xxL)
                                    .clickable { swlmExtender.sortOnClick() }
                            )
                        }
                    } else {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = AppTheme.spaces.medium),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = stringResource(id = R.string.you_liked_most_recently_liked),
                                style = AppTheme.typography.subtitle3,
                                color = AppTheme.colors.textDisabled,
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_sort_down_chevron),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 6.dp, top = 5.dp, end = AppTheme.spaces.xxL),
                                colorFilter = ColorFilter.tint(color = AppTheme.colors.textDisabled)
                            )
                        }
                    }
                } else {
                    //filter section
                    if (likedYouIsChecked) {
                        // Filters on: content appears only on the Liked-you tab and only when
                        // filteredAdmirerString is non-null. The string becomes two segments,
                        // plain text then an edit link whose click ignores both callback arguments
                        // and runs filtersOnClick.
                        swlmExtender.filteredAdmirerString?.let { filteredAdmirerString ->
                            val annotatedStringData = listOf(
                                AnnotatedStringObject(
                                    string = filteredAdmirerString,
                                    onClick = null,
                                    urlToOpen = "",
                                    analyticString = ""
                                ),
                                AnnotatedStringObject(
                                    string = stringResource(id = R.string.admirer_filters_edit_filters),
                                    onClick = { _, _ -> swlmExtender.filtersOnClick() },
                                    urlToOpen = "",
                                    analyticString = ""
                                )
                            )
                            Row(modifier = Modifier.padding(start = 14.dp)) {
                                AnnotatedClickableText(
                                    annotatedList = annotatedStringData,
                                    textColor = AppTheme.colors.textPrimary
                                )
                            }
                        }
                    }
                }
            }

        }
    )
}

/**
 * Two FadeVisibility layers stacked at the centre-end of a Box, with opposite visible flags so
 * only one shows at a time. One is the Undo and Done pills during mass down-swipe; the other is
 * the filters button and the main action button.
 */
@Composable
internal fun SWLMButtons(
    item: NavBarItem
) {
    val extender = item.extender as? SWLMExtender
    // In inspection mode (previews) the Undo and Done layer is forced visible and undo is forced
    // disabled, whatever the extender says.
    val massDownSwipeEnabled =
        LocalInspectionMode.current || extender?.massDownSwipeSelected == true
    val undoEnabled = !LocalInspectionMode.current && extender?.undoEnabled == true
    Box(
        modifier = Modifier
    ) {
        FadeVisibility(
            visible = massDownSwipeEnabled,
            modifier = Modifier.align(Alignment.CenterEnd),
            label = "done_and_undo"
        ) {
            // The first pill passes no textId, so its text comes from GreyPillButton's default.
            // Both pills pass their extender callbacks, which are null when there is no
            // SWLMExtender.
            Row(modifier = Modifier.height(45.dp), verticalAlignment = Alignment.CenterVertically) {
                GreyPillButton(
                    modifier = Modifier.padding(end = AppTheme.spaces.medium),
                    enabled = undoEnabled,
                    onClick = extender?.onUndo
                )
                GreyPillButton(
                    modifier = Modifier.padding(end = AppTheme.spaces.xL),
                    enabled = true,
                    onClick = extender?.onDone,
                    textId = R.string.done
                )
            }
        }
        FadeVisibility(
            visible = !massDownSwipeEnabled,
            modifier = Modifier.align(Alignment.CenterEnd),
            label = "action_button"
        ) {
            // This reads the same nested view-model state as the SWLM_LOCKED branch. Only
            // LIKES_YOU with filtersEnabled true adds the filters button before the action button.
            val headerState = extender?.viewModel?.headerState?.value?.value
            Row {
                if (headerState == SWLMState.LIKES_YOU) {
                    extender?.filtersEnabled?.let { filtersEnabled ->
                        if (filtersEnabled) {
                            AdmirerFiltersButton(
                                isPremium = true,
                                count = extender.filtersCount,
                                onClick = extender.filtersOnClick
                            )
                        }
                    }
                }
                // No iconId is passed, so the button uses ActionButtonLarge's default icon and
                // runs item.onCLick.
                ActionButtonLarge(
                    modifier = Modifier.padding(end = 12.dp),
                    onClick = item.onCLick
                )
            }
        }
    }
}

/**
 * Title content for a RowScope, used by the left layout. The icon carries the leading inset set by
 * padding; the text's start inset is textPadding. With iconId null and the default textPadding of
 * 0 dp, the text gets no start inset from this function.
 */
@Composable
fun NavBarTitleAndIcon(
    item: NavBarItem,
    padding: Dp = AppTheme.spaces.xxL,
    textPadding: Dp = 0.dp
) {
    // Tinted with iconTint only when iconIsTinted; otherwise the drawable keeps its own colours.
    item.iconId?.let { icon ->
        val tint = if (item.iconIsTinted) {
            ColorFilter.tint(color = AppTheme.colors.iconTint)
        } else {
            null
        }
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.padding(start = padding),
            colorFilter = tint
        )
    }
    Text(
        text = stringResource(id = item.titleId),
        modifier = Modifier.padding(start = textPadding, top = AppTheme.spaces.small),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.h3
    )

}

@Preview
@Composable
private fun NavBarSWLMPreview() {
    AppPreview {
        // Shows the premium likes bar with its undo and done buttons.
        NavBar(
            item = NavBarItem(
                type = SWLM_PREMIUM,
                titleId = R.string.nav_bar_see_who_likes_me,
                iconId = R.drawable.ic_nav_bar_super_like_no_tick,
                iconIsTinted = true,
                onCLick = {},
                extender = SWLMExtender(
                    undoEnabled = true,
                    massDownSwipeSelected = true,
                    onUndo = {},
                    onDone = {}
                )
            )
        )
    }
}

@Preview
@Composable
private fun NavBarSWLMLockedPreview() {
    // Locked SWLM bar with shimmerEnabled set and a seeded view model, to reach the
    // upgrade-shimmer branch.
    AppPreview {
        NavBar(
            item = NavBarItem(
                type = SWLM_LOCKED,
                titleId = R.string.nav_bar_see_who_likes_me,
                iconId = R.drawable.ic_nav_bar_super_like_no_tick,
                iconIsTinted = true,
                onCLick = {},
                extender = SWLMExtender(
                    undoEnabled = true,
                    massDownSwipeSelected = true,
                    onUndo = {},
                    onDone = {},
                    shimmerEnabled = true,
                    viewModel = SeeWhoLikesMeViewModel().apply {
                        // Gives the view model the LIKES_YOU header state that the SWLM_LOCKED
                        // action branch checks for.
                        addHeaderState(SWLMState.LIKES_YOU)
                    }
                )
            )
        )
    }
}

@Preview
@Composable
private fun NavBarPersonalInfoPreview() {
    AppPreview {
        // In the centered layout this type shows the right-side close button, which runs onBack.
        NavBar(
            item = NavBarItem(
                type = PERSONAL_INFO_DATA_COLLECTION,
                titleId = R.string.nav_bar_personal_info,
                iconId = R.drawable.ic_nav_bar_person,
                iconIsTinted = true,
                onBack = {}
            )
        )
    }
}

@Preview
@Composable
private fun NavBarVerifyIdentityPreview() {
    AppPreview {
        // There is no onCLick, so the centered layout draws the forward arrow disabled, after the
        // "2/6" counter.
        NavBar(
            item = NavBarItem(
                type = ONBOARDING,
                titleId = R.string.info2_verify_identity,
                iconId = R.drawable.ic_nav_bar_verify_identity,
                iconIsTinted = true,
                extender = OnboardingExtender(
                    count = "2/6",
                )
            )
        )
    }
}

@Preview
@Composable
private fun NavBarEditProfileHomePreview() {
    AppPreview {
        // Both EditProfileExtender fields are set, so the centered bar shows the preview icon and
        // the "60%" line below it.
        NavBar(
            item = NavBarItem(
                type = EDIT_PROFILE_HOME,
                titleId = R.string.edit_profile_profile,
                onCLick = {},
                extender = EditProfileExtender(profileCompletePercent = "60%", isInProfileIncompleteWarningAbTest = true)
            )
        )
    }
}

@Preview
@Composable
private fun NavBarNotificationSettingsPreview() {
    AppPreview {
        // NOTIFICATION_SETTINGS has no case of its own, so its actions slot is the empty 45 dp
        // box.
        NavBar(
            item = NavBarItem(
                type = NOTIFICATION_SETTINGS,
                titleId = R.string.settings_notifications,
                iconId = R.drawable.ic_nav_bar_chat,
                iconIsTinted = true,
                onBack = {}
            )
        )
    }
}

@Preview
@Composable
private fun NavBarDeleteAccountPreview() {
    AppPreview {
        // DELETE, unlike DELETE_HOME, has no close button and falls into the empty-box case.
        NavBar(
            item = NavBarItem(
                type = DELETE,
                titleId = R.string.delete_warning_delete_my_account,
                iconId = R.drawable.ic_exit,
                iconIsTinted = true,
                onBack = {}
            )
        )
    }
}

@Preview
@Composable
private fun NavBarDeleteAccountHomePreview() {
    AppPreview {
        NavBar(
            item = NavBarItem(
                type = DELETE_HOME,
                titleId = R.string.delete_warning_permanently_delete_acc,
                onBack = {}
            )
        )
    }
}

@Preview
@Composable
private fun NavBarSettingsPreview() {
    AppPreview {
        NavBar(
            item = NavBarItem(
                type = SETTINGS,
                titleId = R.string.settings_settings,
                iconId = R.drawable.ic_nav_bar_settings,
                iconIsTinted = true,
                onBack = {}
            )
        )
    }
}

@Preview
@Composable
private fun NavBarAboutYouPreview() {
    AppPreview {
        // No onCLick is set, so clicking the preview icon does nothing.
        NavBar(
            item = NavBarItem(
                type = ABOUT_YOU,
                titleId = R.string.about_you_about_you,
                iconId = R.drawable.ic_nav_bar_about_you,
                iconIsTinted = true,
            )
        )
    }
}

@Preview
@Composable
private fun NavBarSortOptionsPreview() {
    AppPreview {
        NavBar(
            item = NavBarItem(
                type = SORT_OPTIONS,
                titleId = R.string.admirers_sort,
                onBack = {}
            )
        )
    }
}

@Preview
@Composable
private fun NavBarInterestsPreview() {
    AppPreview {
        // 22 is above the 20 limit, so the counter is drawn in red as "22/20".
        NavBar(
            item = NavBarItem(
                type = INTERESTS,
                titleId = R.string.interests_interests,
                extender = InterestsExtender(
                    interestCount = 22,
                ),
                onBack = {}
            )
        )
    }
}

@Preview
@Composable
private fun NavBarUploadPhotosPreview() {
    AppPreview {
        NavBar(
            item = NavBarItem(
                type = UPLOAD_PHOTOS,
                titleId = R.string.nav_bar_upload_photos,
                iconId = R.drawable.ic_nav_bar_photos,
                iconIsTinted = true,
                onBack = {}
            )
        )
    }
}

@Preview
@Composable
private fun NavBarDebugMenuPreview() {
    AppPreview {
        // The only preview with TitleType.LEFT. It uses the left layout with no SWLMExtender, so
        // it shows just the title and icon, with no actions and nothing under the bar.
        NavBar(
            item = NavBarItem(
                type = DEBUG_MENU,
                titleId = R.string.debug_debug_menu,
                iconId = R.drawable.ic_nav_bar_debug_menu,
                titleType = TitleType.LEFT,
                iconIsTinted = true,
                onBack = {}
            )
        )
    }
}

@Preview
@Composable
private fun NavBarDataCollectionPreview() {
    AppPreview {
        // Even with an OnboardingExtender count set, this type only shows the close button.
        NavBar(
            item = NavBarItem(
                type = APPLY_FILTERS_DATA_COLLECTION,
                titleId = R.string.data_collection_filters,
                iconId = R.drawable.ic_close_wrapped,
                iconIsTinted = true,
                extender = OnboardingExtender(
                    count = "2/6",
                ),
                onBack = {}
            )
        )
    }
}

/**
 * 30 dp preview icon tinted with iconTint. The click runs item.onCLick when it is set and is a
 * no-op when it is null.
 */
@Composable
private fun PreviewIcon(
    item: NavBarItem
) {
    Image(
        painter = painterResource(id = R.drawable.ic_preview_profile),
        contentDescription = null,
        modifier = Modifier
            .padding(end = AppTheme.spaces.xxL)
            .width(30.dp)
            .height(30.dp)
            .clickable { item.onCLick?.invoke() },
        colorFilter = ColorFilter.tint(color = AppTheme.colors.iconTint)
    )
}

/**
 * Text version of the preview action. It uses the same null-tolerant click on item.onCLick and the
 * accent2 colour.
 */
@Composable
private fun PreviewText(
    item: NavBarItem
) {
    Text(
        text = stringResource(id = R.string.actions_preview),
        modifier = Modifier
            .padding(end = AppTheme.spaces.xxL)
            .clickable { item.onCLick?.invoke() },
        color = AppTheme.colors.accent2,
        style = AppTheme.typography.subtitle3
    )
}

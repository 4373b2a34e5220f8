/*
 * The rows of the app's settings-style lists: one composable per ComposeCommonComponentListItem
 * type (action, header, switch, divider, empty space, additional info, button, warning), and
 * CommonComponentRow, which picks the right one for an item (an EditTextItem's is
 * CommonComponentTextBubble).
 */
package com.prilaren.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.AdditionInfoItem
import com.prilaren.dataobjects.CommonButtonItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.DividerItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.EmptyItem
import com.prilaren.dataobjects.HeaderItem
import com.prilaren.dataobjects.HeaderOptions
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.dataobjects.WarningItem
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Shows [item] with the composable for its type; types with no row of their own show nothing.
 */
@Composable
fun CommonComponentRow(item: ComposeCommonComponentListItem) {
    // Types are checked in this order and the first match wins. Any other
    // ComposeCommonComponentListItem falls to else and takes no space in the list, so a new item
    // type needs its own branch here to appear.
    when (item) {
        is ActionItem -> CommonComponentActionItem(item)
        is HeaderItem -> CommonComponentHeader(item)
        is SwitchItem -> CommonComponentSwitchItem(item)
        is DividerItem -> CommonComponentDivider(item)
        is EmptyItem -> CommonComponentEmptyRow(item)
        is AdditionInfoItem -> CommonComponentAdditionalInfo(item)
        is CommonButtonItem -> CommonComponentButtonItem(item)
        is WarningItem -> CommonComponentWarning(item)
        is EditTextItem -> CommonComponentTextBubble(item)
        else -> {}
    }
}

/**
 * The subtitle of a row: the string resource when one is set, else the plain string.
 */
@Composable
private fun subtitleText(item: ComposeCommonComponentListItem): String? =
    item.subtitleId?.let { stringResource(it) } ?: item.subtitle

/**
 * An icon, a title with its subtitle under it, an optional count, and up to two action icons at
 * the end (help and chevron by default). Tapping the row runs the chevron's action.
 */
@Composable
fun CommonComponentActionItem(item: ActionItem) {
    // Worked out once so the same value both picks the vertical padding and decides whether a
    // subtitle line is drawn.
    val subtitle = subtitleText(item)
    // The row is clickable only when action2Onclick is set, so rows without it give no ripple.
    // Vertical padding is marginWhenSubtitleNotPresent when there is no subtitle and margin
    // otherwise; for example, a row with only a title gets marginWhenSubtitleNotPresent above and
    // below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = item.action2Onclick != null) { item.action2Onclick?.invoke() }
            .padding(
                horizontal = AppTheme.spaces.xxL,
                vertical = if (subtitle == null) item.marginWhenSubtitleNotPresent else item.margin
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When errorStateIcon is present, it is passed to Color and tints the icon. Otherwise
        // Color.Unspecified leaves the drawable in its own colours.
        item.iconId?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = item.errorStateIcon?.let { Color(it) } ?: Color.Unspecified,
                modifier = Modifier
                    .padding(end = AppTheme.spaces.large)
                    .size(30.dp)
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            item.titleId?.let {
                Text(text = stringResource(it), style = AppTheme.typography.body1, color = AppTheme.colors.textPrimary)
            }
            subtitle?.let {
                Text(text = it, style = AppTheme.typography.body4, color = AppTheme.colors.textSecondary)
            }
        }
        // The count sits between the text column and the action icons, with small padding on both
        // sides.
        item.countString?.let {
            Text(
                modifier = Modifier.padding(horizontal = AppTheme.spaces.small),
                text = it,
                style = AppTheme.typography.body4,
                color = AppTheme.colors.textSecondary
            )
        }
        // Icon 1 is drawn only when it has both a drawable and action1Onclick; a drawable with no
        // handler shows nothing. Its own clickable runs action1Onclick, separate from the row's
        // click.
        item.actionIcon1Id?.let { icon ->
            if (item.action1Onclick != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = AppTheme.colors.iconTint,
                    modifier = Modifier
                        .padding(start = AppTheme.spaces.small)
                        .size(24.dp)
                        .clickable { item.action1Onclick.invoke() }
                )
            }
        }
        // Icon 2 has no click handler of its own. A tap on it falls to the row, which runs
        // action2Onclick when that is set.
        item.actionIcon2Id?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = AppTheme.colors.iconTint,
                modifier = Modifier
                    .padding(start = AppTheme.spaces.small)
                    .size(24.dp)
            )
        }
    }
}

/**
 * A section title. CLEAR adds a "Clear" link and UPGRADE an upgrade pill at the end, both running
 * the item's onClick; NORMAL shows the title alone.
 */
@Composable
fun CommonComponentHeader(item: HeaderItem) {
    // With xxL above and only small below, the title sits nearer the rows that follow it than the
    // ones before it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.spaces.xxL,
                end = AppTheme.spaces.xxL,
                top = AppTheme.spaces.xxL,
                bottom = AppTheme.spaces.small
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no titleId, the title falls back to item.subtitle and then to an empty string.
        // isLarge picks h5 over h8, and a disabled header greys the title.
        Text(
            modifier = Modifier.weight(1f),
            text = item.titleId?.let { stringResource(it) } ?: item.subtitle.orEmpty(),
            style = if (item.isLarge) AppTheme.typography.h5 else AppTheme.typography.h8,
            color = if (item.isEnabled) AppTheme.colors.textPrimary else AppTheme.colors.textDisabled
        )
        when (item.type) {
            // The Clear link takes taps only when the header is enabled and has an onClick. When
            // disabled, it is greyed and ignores taps.
            HeaderOptions.CLEAR -> Text(
                modifier = Modifier.clickable(enabled = item.isEnabled && item.onClick != null) { item.onClick?.invoke() },
                text = stringResource(R.string.actions_clear),
                style = AppTheme.typography.body4,
                color = if (item.isEnabled) AppTheme.colors.primary else AppTheme.colors.textDisabled
            )
            // Unlike Clear, the pill ignores isEnabled: it stays tappable whenever onClick is set
            // and always uses the primary colour. Clip and background come before clickable so the
            // ripple stays inside the pill. The padding comes last, so the inner spacing is part
            // of the tap area.
            HeaderOptions.UPGRADE -> Text(
                modifier = Modifier
                    .clip(AppTheme.shapes.pillButton)
                    .background(AppTheme.colors.primary)
                    .clickable(enabled = item.onClick != null) { item.onClick?.invoke() }
                    .padding(horizontal = AppTheme.spaces.large, vertical = AppTheme.spaces.small),
                text = stringResource(R.string.actions_upgrade),
                style = AppTheme.typography.body4,
                color = Color.White
            )
            // NORMAL adds nothing after the title, which already fills the row through its weight.
            HeaderOptions.NORMAL -> {}
        }
    }
}

/**
 * A labelled switch. Free users tapping a premium switch get onFreeClick instead of a toggle; the
 * help icon shows when the item has a help action.
 */
@Composable
fun CommonComponentSwitchItem(item: SwitchItem) {
    // Uses the default small paddings and a no-op onChange, so only item.checkChangedCompletion
    // hears the user's toggles.
    CommonComponentChangeableSwitchItem(item = item)
}

/**
 * [CommonComponentSwitchItem] with its own paddings; [onChange] also hears each new state. The
 * switch holds the state the user set until an item with another state comes.
 */
@Composable
fun CommonComponentChangeableSwitchItem(
    item: SwitchItem,
    paddingTop: Dp = AppTheme.spaces.small,
    paddingBottom: Dp = AppTheme.spaces.small,
    onChange: (Boolean) -> Unit = {}
) {
    val subtitle = subtitleText(item)
    // Keyed on item.isChecked, and saved across configuration changes. Example: the item arrives
    // checked and the user switches it off. A recomposition with an item still checked leaves the
    // switch off. An item that arrives unchecked resets the state to off, and a later checked one
    // resets it to on.
    var checked by rememberSaveable(item.isChecked) { mutableStateOf(item.isChecked) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL, top = paddingTop, bottom = paddingBottom),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.iconId?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .padding(end = AppTheme.spaces.large)
                    .size(30.dp)
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            item.titleId?.let {
                Text(text = stringResource(it), style = AppTheme.typography.body1, color = AppTheme.colors.textPrimary)
            }
            subtitle?.let {
                Text(text = it, style = AppTheme.typography.body4, color = AppTheme.colors.textSecondary)
            }
        }
        // The help icon appears only when helpOnClick is set. It sits before the switch and has
        // its own click.
        item.helpOnClick?.let { help ->
            Icon(
                painter = painterResource(R.drawable.ic_question_circle),
                contentDescription = null,
                tint = AppTheme.colors.iconTint,
                modifier = Modifier
                    .padding(end = AppTheme.spaces.small)
                    .size(24.dp)
                    .clickable { help() }
            )
        }
        // With isEnabled false, the switch takes no taps, so neither the premium branch nor a
        // toggle can run.
        Switch(
            checked = checked,
            enabled = item.isEnabled,
            onCheckedChange = { newChecked ->
                if (item.isPremium && item.onFreeClick != null) {
                    // The item is premium and has onFreeClick, so the tap goes to onFreeClick and
                    // checked is left as it was. The switch does not move, and neither
                    // checkChangedCompletion nor onChange runs. A premium item without onFreeClick
                    // toggles like any other.
                    item.onFreeClick.invoke()
                } else {
                    // The local state is set first so the switch moves at once. The item's
                    // completion then runs, before the caller's onChange.
                    checked = newChecked
                    item.checkChangedCompletion(newChecked)
                    onChange(newChecked)
                }
            },
            colors = SwitchDefaults.colors(checkedThumbColor = AppTheme.colors.primary)
        )
    }
}

/**
 * A thin full-width line between list sections.
 */
@Composable
fun CommonComponentDivider(item: DividerItem) {
    Divider(
        modifier = Modifier.padding(vertical = AppTheme.spaces.small),
        color = AppTheme.colors.grey100,
        thickness = 1.dp
    )
}

/**
 * Empty space of the item's height.
 */
@Composable
fun CommonComponentEmptyRow(item: EmptyItem) {
    Spacer(modifier = Modifier.height(item.height))
}

/**
 * A grey note under a section: its title and subtitle, tappable when the item has an action.
 */
@Composable
fun CommonComponentAdditionalInfo(item: AdditionInfoItem) {
    // Clickable only when onClick is set. The padding follows clickable, so the whole padded area
    // takes the tap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = item.onClick != null) { item.onClick?.invoke() }
            .padding(horizontal = AppTheme.spaces.xxL, vertical = AppTheme.spaces.small)
    ) {
        item.titleId?.let {
            Text(text = stringResource(it), style = AppTheme.typography.body4, color = AppTheme.colors.textSecondary)
        }
        // subtitleId takes precedence over the plain subtitle, as in every row that uses
        // subtitleText.
        subtitleText(item)?.let {
            Text(text = it, style = AppTheme.typography.body4, color = AppTheme.colors.textTertiary)
        }
    }
}

/**
 * A full-width primary button with the item's title.
 */
@Composable
fun CommonComponentButtonItem(item: CommonButtonItem) {
    // With no titleId, the button reads the actions_continue string.
    ButtonBasedOnType(
        item = ButtonItem(titleId = item.titleId ?: R.string.actions_continue, onClick = item.onClick),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spaces.xxL, vertical = AppTheme.spaces.large)
    )
}

/**
 * A warning row: icon, title and text on a light background, tappable when the item has an
 * action.
 */
@Composable
fun CommonComponentWarning(item: WarningItem) {
    // Strings are resolved here, so WarningRow takes plain text and the item-based and fixed
    // warnings can share it.
    WarningRow(
        iconId = item.iconId,
        title = item.titleId?.let { stringResource(it) },
        text = subtitleText(item),
        onClick = item.onClick
    )
}

/**
 * The warning shown at the top of profile editing while the profile is incomplete.
 */
@Composable
fun CommonComponentProfileIncompleteWarning() {
    // No icon and no click handler: the box shows only the fixed title and description and ignores
    // taps.
    WarningRow(
        iconId = null,
        title = stringResource(R.string.profile_incomplete_warning_modal_title),
        text = stringResource(R.string.profile_incomplete_warning_modal_desc),
        onClick = null
    )
}

/**
 * Shared body of both warnings. A null icon, title or text leaves that part out, and a null
 * onClick leaves the box without a click handler.
 */
@Composable
private fun WarningRow(iconId: Int?, title: String?, text: String?, onClick: (() -> Unit)?) {
    // Modifier order sets the layout. The outer padding spaces the box from the screen edges, clip
    // and background shape it, and clickable follows so the ripple is clipped to the rounded box.
    // The inner padding then keeps the content off the box's edge, inside the tap area.
    Row(
        modifier = Modifier
            .padding(horizontal = AppTheme.spaces.xxL, vertical = AppTheme.spaces.small)
            .fillMaxWidth()
            .clip(AppTheme.shapes.radiusSmall)
            .background(AppTheme.colors.primaryLight)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(AppTheme.spaces.large),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The spacer is drawn only with the icon, so without an icon the text starts right at the
        // box's inner padding.
        iconId?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = AppTheme.colors.primary,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(AppTheme.spaces.large))
        }
        Column {
            title?.let { Text(text = it, style = AppTheme.typography.body1, color = AppTheme.colors.textPrimary) }
            text?.let { Text(text = it, style = AppTheme.typography.body4, color = AppTheme.colors.textSecondary) }
        }
    }
}

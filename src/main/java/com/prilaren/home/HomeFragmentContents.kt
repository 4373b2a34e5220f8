/*
 * What the home screen's three ComposeViews draw: the missed-like banner, the incomplete-profile
 * warning and the refreshed out-of-profiles panel. Each reads the fragment's view models and hands
 * its taps, drags and switches to the home package's actions and listeners.
 */
package com.prilaren.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.dataobjects.OutOfProfilesChangeTypes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlin.math.roundToInt

/**
 * The liker's photo and a line of text; a tap opens who likes the user, an upward drag hides it.
 */
@Composable
internal fun MissedLikeContent(fragment: HomeFragment, data: State<MutableState<String>?>) {
    // These drag offsets survive recomposition. The drag gesture below writes them, and only
    // offsetY moves the banner.
    val offsetX = remember { mutableStateOf(0f) }
    // The offset lambda reads offsetY during placement, so a drag re-places the row without
    // recomposing it. coerceAtMost(0f) lets the row follow the finger only upward: offsetY -37.6
    // draws it 38 px higher, and +20 leaves it at 0.
    val offsetY = remember { mutableStateOf(0f) }
    // The reader is keyed on the data State object, so it is rebuilt only when a different State
    // is passed in, not when that State's content changes.
    val photoUrl = remember(data) { PhotoUrlReader(data) }
    // offset comes first so the whole banner moves, and background and clickable come before
    // padding so the colour and the tap area cover the padded edge. pointerInput is keyed on Unit,
    // so its gesture keeps the fragment and states it first captured for as long as the row stays
    // composed.
    Row(
        modifier = Modifier
            .offset { IntOffset(0, offsetY.value.coerceAtMost(0f).roundToInt()) }
            .pointerInput(Unit) { MissedLikeDragGesture(fragment, offsetX, offsetY).detect(this) }
            .fillMaxWidth()
            .background(AppTheme.colors.background, AppTheme.shapes.card)
            .clickable(onClick = MissedLikeBannerClick(fragment))
            .padding(AppTheme.spaces.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The photo fills a 40 dp circle and is cropped, so photos of any shape leave no empty
        // bands.
        GlideImage(
            imageModel = photoUrl,
            modifier = Modifier.size(40.dp).clip(CircleShape),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
        )
        Spacer(modifier = Modifier.width(AppTheme.spaces.large))
        Text(
            text = stringResource(R.string.missed_like_banner),
            style = AppTheme.typography.body1,
            color = AppTheme.colors.textPrimary,
        )
    }
}

/**
 * The incomplete-profile warning: a tap opens profile editing, a close hides it, an upward drag
 * hides it too.
 */
@Composable
internal fun ProfileIncompleteWarningContent(fragment: HomeFragment) {
    // This row uses the same upward-only offset as the missed-like banner, but here
    // trackOffsetDrag writes the offsets.
    val offsetX = remember { mutableStateOf(0f) }
    val offsetY = remember { mutableStateOf(0f) }
    // Unlike the banner, this row sets no background, so whatever lies behind it shows through.
    Row(
        modifier = Modifier
            .offset { IntOffset(0, offsetY.value.coerceAtMost(0f).roundToInt()) }
            .pointerInput(Unit) { trackOffsetDrag(fragment, offsetX, offsetY) }
            .fillMaxWidth()
            .clickable(onClick = OpenEditProfileAction(fragment))
            .padding(AppTheme.spaces.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) measures the texts after the button and gives them only the width that is
        // left, so long text wraps instead of pushing the button out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.profile_incomplete_warning_modal_title),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary,
            )
            Text(
                text = stringResource(R.string.profile_incomplete_warning_modal_desc),
                style = AppTheme.typography.body4,
                color = AppTheme.colors.textSecondary,
            )
        }
        // A tap on the button is handled by the button alone, so it runs HideProfileWarningAction
        // and not the row's OpenEditProfileAction.
        TextButton(onClick = HideProfileWarningAction(fragment)) {
            Text(text = stringResource(R.string.actions_no_thanks))
        }
    }
}

/**
 * The out-of-profiles panel after a refresh: switches that widen the distance and age ranges or
 * bring back passed profiles, a button that saves them, and travel to another place.
 */
@Composable
internal fun OutOfProfilesRefreshedContent(fragment: HomeFragment) {
    val viewModel = fragment.outOfProfilesViewModel
    // The switches start unchecked each time the panel enters composition, because these states
    // are not read back from the view model.
    val checkedStateDistance = remember { mutableStateOf(false) }
    val checkedStateAge = remember { mutableStateOf(false) }
    val checkedStateResurrect = remember { mutableStateOf(false) }
    // rememberUpdatedState keeps one State holder whose value is the listener built on the latest
    // recomposition. That way the once-started effect below still reaches the current listener.
    val onChangeDistance = rememberUpdatedState(DistanceCheckedListener(checkedStateDistance))
    val onChangeAge = rememberUpdatedState(AgeCheckedListener(checkedStateAge))
    val onChangeResurrect = rememberUpdatedState(ResurrectCheckedListener(checkedStateResurrect))
    // This is null until the LiveData first emits, which is why the rows below read value?.value.
    val searchRange = viewModel.searchRange.observeAsState()
    val age = viewModel.age.observeAsState()
    // isPremium starts as a false MutableState instead of null. WardhopEntryAction receives the
    // State holder, not a snapshot of its value.
    val isPremium = fragment.seeWhoLikesMeViewModel.premiumEnabled.observeAsState(mutableStateOf(false))

    // The effect runs once when the panel enters composition and is cancelled when the panel
    // leaves. Only the distance listener is passed in.
    LaunchedEffect(Unit) { loadOutOfProfilesFilters(fragment, onChangeDistance) }

    // spacedBy puts the large space between every pair of children, so no Spacers are needed here.
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spaces.xxL),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.large),
    ) {
        Text(text = stringResource(R.string.oop_more_people), style = AppTheme.typography.body1, color = AppTheme.colors.textPrimary)
        Text(text = stringResource(R.string.oop_to_find), style = AppTheme.typography.body4, color = AppTheme.colors.textSecondary)
        // The distance and age rows show the view model's text as their subtitle once it has
        // loaded. The resurrect row never has a subtitle.
        OutOfProfilesSwitchRow(OutOfProfilesChangeTypes.SEARCH_RANGE, searchRange.value?.value, checkedStateDistance, fragment)
        OutOfProfilesSwitchRow(OutOfProfilesChangeTypes.AGE_RANGE, age.value?.value, checkedStateAge, fragment)
        OutOfProfilesSwitchRow(OutOfProfilesChangeTypes.RESURRECT, null, checkedStateResurrect, fragment)
        TextButton(onClick = ResetOutOfProfilesFilters(fragment, onChangeDistance, onChangeAge, onChangeResurrect)) {
            Text(text = stringResource(R.string.out_of_profiles_options_change_filters))
        }
        TextButton(onClick = WardhopEntryAction(isPremium, fragment)) {
            Text(text = stringResource(R.string.out_of_profiles_travel_there))
        }
    }
}

/**
 * One switch of the panel: its change goes to the view model's flag for the type.
 */
@Composable
private fun OutOfProfilesSwitchRow(
    type: OutOfProfilesChangeTypes,
    subtitle: String?,
    checked: MutableState<Boolean>,
    fragment: HomeFragment,
) {
    // There is one listener per row, rebuilt only when the row's type changes. The fragment it
    // holds is the one passed when it was built.
    val onChange = remember(type) { OutOfProfilesChangeListener(type, fragment) }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The icon is decorative because the title next to it carries the meaning, so screen
        // readers skip it.
        Icon(painter = painterResource(type.iconId), contentDescription = null, tint = AppTheme.colors.primary, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(AppTheme.spaces.large))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(type.titleId), style = AppTheme.typography.body1, color = AppTheme.colors.textPrimary)
            subtitle?.let { Text(text = it, style = AppTheme.typography.body4, color = AppTheme.colors.textSecondary) }
        }
        // The switch is controlled: it draws checked.value. A toggle sets that state first, which
        // redraws the switch, and then passes the new value to the row's listener.
        Switch(
            checked = checked.value,
            onCheckedChange = {
                checked.value = it
                onChange(it)
            },
        )
    }
}

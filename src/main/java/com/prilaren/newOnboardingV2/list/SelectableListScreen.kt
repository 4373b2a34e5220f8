/*
 * Draws a list of options for a profile screen, in single-select or multi-select mode, with an
 * optional "more info" row and an optional "show on public profile" switch below it.
 * SelectableListScreen and its bottom-sheet variant wrap the content in a themed Surface.
 * LocalList lays out the rows and observes the view model's LiveData. Each option click reports
 * removals and additions to SelectableListViewModel and sets the switch's on-state and
 * enabled-state. A local checked flag, written through the onChange callback, lets the switch
 * follow a click right away.
 */
package com.prilaren.newOnboardingV2.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.composables.navGraphs.PersonalInfoNavGraph
import com.prilaren.dataobjects.MultiSelectListItem
import com.prilaren.dataobjects.advancedFiltering.OnboardingListTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newOnboardingV2.OnboardingFlow

/**
 * Wraps the content in AppPreview and a Surface with the theme background and passes every
 * argument through unchanged; by default vm comes from viewModel(), so it is shared by callers
 * under the same ViewModelStoreOwner.
 */
@OnboardingNavGraph
@Composable
fun SelectableListScreen(
    modifier: Modifier,
    screen: ProfileScreen,
    onboardingViewModel: OnboardingFlow? = null,
    dataCollector: PersonalInfoDataCollectingViewModel? = null,
    vm: SelectableListViewModel = viewModel(),
    helper: DataCollectionHelper,
) {
    AppPreview {
        Surface(
            modifier = modifier,
            color = AppTheme.colors.background,
        ) {
            SelectableListScreenContent(
                vm = vm,
                screen = screen,
                onboardingViewModel = onboardingViewModel,
                dataCollector = dataCollector,
                helper = helper,
            )
        }
    }
}

/**
 * Has the same arguments as SelectableListScreen, but with a fixed 600dp height and a 15dp upward
 * shift for display inside a bottom sheet.
 */
@PersonalInfoNavGraph
@Composable
fun SelectableListScreenBottomSheet(
    screen: ProfileScreen,
    onboardingViewModel: OnboardingFlow? = null,
    dataCollector: PersonalInfoDataCollectingViewModel? = null,
    vm: SelectableListViewModel = viewModel(),
    helper: DataCollectionHelper,
) {
    SelectableListScreen(
        modifier = Modifier
            .height(600.dp)
            .offset(y = (-15).dp),
        vm = vm,
        screen = screen,
        onboardingViewModel = onboardingViewModel,
        dataCollector = dataCollector,
        helper = helper,
    )
}

/**
 * Rows are emitted in a fixed order: header, options, then the more-info row and its spacer if
 * present, then the switch if present.
 */
@Composable
internal fun LocalList(
    screen: ProfileScreen,
    helper: DataCollectionHelper,
    data: SelectableListData,
    onboardingViewModel: OnboardingFlow?,
    vm: SelectableListViewModel,
) {
    val moreInfo = vm.moreInfoValue.observeAsState()
    val publicProfileSwitch = vm.publicProfileSwitchOn.observeAsState()
    // Both the LiveData value and the state it holds may be null; either null gives false, so the
    // switch reads as off before the view model has published anything.
    val showOnPublicProfileState = (publicProfileSwitch.value)?.value ?: false
    val switchEnabled = vm.switchEnabled.observeAsState()

    // Seeded from the LiveData value again whenever it changes (a load or a reset), and in between
    // through onChange.
    var checkedState by remember(showOnPublicProfileState) { mutableStateOf(showOnPublicProfileState ) }
    // The same lambda goes to the option lists and to the switch row, so a click in either place
    // updates checkedState at once, without waiting for the LiveData.
    val onChange by rememberUpdatedState(newValue = { value: Boolean -> checkedState = value })
    // Edit mode of the more-info row lives only in this composition and starts out not editing.
    val (isEditing, setIsEditing) = remember { mutableStateOf(false) }

    LazyColumn {
        item { LocalListHeader(screen) }
        item { SelectableList(data, vm, helper, onboardingViewModel, onChange) }
        // Both string ids are needed; if either is null, the more-info row and its spacer are both
        // left out.
        if (screen.addMoreInfoTitleId != null && screen.addMoreInfoDescriptionId != null) {
            item { LocalListMoreInfo(screen, moreInfo, isEditing, setIsEditing, vm) }
            item { Spacer(modifier = Modifier.height(12.dp)) }
        }

        // The switch row gets both the LiveData-derived value and the locally tracked
        // checkedState.
        if (screen.hasShowOnPublicProfileSwitch){
            item { LocalListPublicProfileSwitch(switchEnabled, showOnPublicProfileState, onChange, checkedState, vm) }
        }
    }
}

/**
 * Any list type other than SINGLE_SELECT_LIST falls through to multi-select.
 */
@Composable
internal fun SelectableList(
    data: SelectableListData,
    vm: SelectableListViewModel,
    helper: DataCollectionHelper,
    onboardingViewModel: OnboardingFlow?,
    onChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (data.listType == OnboardingListTypes.SINGLE_SELECT_LIST) {
            SingleSelectList(data, vm, helper, onboardingViewModel, onChange)
        } else {
            MultiSelectList(data, vm, helper, onboardingViewModel, onChange)
        }
    }
}

@Composable
private fun SingleSelectList(
    data: SelectableListData,
    vm: SelectableListViewModel,
    helper: DataCollectionHelper,
    onboardingViewModel: OnboardingFlow?,
    onChange: (Boolean) -> Unit,
) {
    // -1 means no selection. Only the first preselected position is used, and any others are
    // ignored. Seeded again whenever the preselected positions change (a load or a reset).
    var selectedPosition = remember(data.listOfPositionsThatShouldBeSelected) {
        // For example, preselected positions [2, 4] start with 2 selected, and [] starts with -1.
        mutableStateOf( if (data.listOfPositionsThatShouldBeSelected.isEmpty()) -1 else data.listOfPositionsThatShouldBeSelected[0])
    }

    data.listOfTitleStringIds.forEachIndexed { index, stringId ->
        val isItemSelected = index == selectedPosition.value
        // Every click first reports the current position as removed. Tapping a different option
        // turns the switch on and enables it, or, for "prefer not to say", turns it off and
        // disables it; the new index is then added and stored. For example, with 1 selected,
        // tapping 3 removes 1 and adds 3. Tapping the selected option again turns the switch off,
        // leaves it enabled and clears the selection to -1.
        val selectedItemListener = {
            vm.onValueRemoved(selectedPosition.value, onboardingViewModel, helper)
            if (selectedPosition.value != index) {
                if (stringId == R.string.traits_prefer_not_to_say) {
                    vm.onPublicProfileSwitchChanged(false)
                    onChange(false)
                    vm.addSwitchEnabled(false)
                } else {
                    vm.onPublicProfileSwitchChanged(true)
                    onChange(true)
                    vm.addSwitchEnabled(true)
                }
                // The second argument is false for every single-select addition; only the
                // multi-select path passes true, and only for "prefer not to say".
                vm.onValueAdded(index, false)
                selectedPosition.value = index
            } else {
                vm.onPublicProfileSwitchChanged(false)
                onChange( false)
                vm.addSwitchEnabled(true)
                selectedPosition.value = -1
            }
        }
        // The selected row uses the primary color for both its border and its text; other rows use
        // the disabled text color.
        OutlinedButton(
            onClick = selectedItemListener,
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.spaces.buttonHeight),
            shape = AppTheme.shapes.button,
            border = BorderStroke(
                width = 1.dp,
                color = if (isItemSelected) AppTheme.colors.primary else AppTheme.colors.textDisabled,
            ),
        ) {
            Text(
                text = stringResource(id = stringId),
                modifier = Modifier.fillMaxWidth(),
                color = if (isItemSelected) AppTheme.colors.primary else AppTheme.colors.textDisabled,
                textAlign = TextAlign.Left,
                style = AppTheme.typography.subtitle3,
            )
        }
    }

}

@Composable
private fun MultiSelectList(
    data: SelectableListData,
    vm: SelectableListViewModel,
    helper: DataCollectionHelper,
    onboardingViewModel: OnboardingFlow?,
    onChange: (Boolean) -> Unit
) {
    // Rebuilt on every composition from data, pairing each title with whether its index is
    // preselected. For example, titles [a, b, c] with positions [1] give [a:false, b:true,
    // c:false].
    val items = mutableListOf<MultiSelectListItem>()
    data.listOfTitleStringIds.forEachIndexed { index, stringId ->
        items.add(MultiSelectListItem(
            stringId,
            data.listOfPositionsThatShouldBeSelected.contains(index)
        ))
    }
    // The view model's list is emptied and refilled, so after each composition it mirrors data and
    // its indices line up with the title indices.
    vm.multiSelectItems.removeAll(vm.multiSelectItems)
    vm.multiSelectItems.addAll(items)

    // Iterating the view model's list keeps each click's index the same as the index the view
    // model methods receive.
    vm.multiSelectItems.forEachIndexed { index, item ->
        val isItemSelected = item.isSelected

        // item.isSelected is read when the click happens. On deselection, the selection count is
        // checked after onValueRemoved runs, and a count of exactly one turns the switch off.
        val selectedItemListener = {
            if (item.isSelected) {
                vm.onValueRemoved(index, onboardingViewModel, helper)
                if (vm.getSelectedItems().size == 1) {
                    vm.onPublicProfileSwitchChanged(false)
                    onChange(false)
                }
            }
            else {
                // Choosing "prefer not to say" turns the switch off, adds the value with true and
                // disables the switch.
                if (item.titleId == R.string.traits_prefer_not_to_say) {
                    vm.onPublicProfileSwitchChanged(false)
                    onChange(false)
                    vm.onValueAdded(index, true)
                    vm.addSwitchEnabled(false)
                } else {
                    // Choosing any other option enables the switch and turns it on. Its value is
                    // added before "prefer not to say" entries are turned off and removed.
                    vm.addSwitchEnabled(true)
                    vm.onPublicProfileSwitchChanged(true)
                    onChange(true)
                    vm.onValueAdded(index, false)
                    // Picking any other option deselects "prefer not to say"
                    vm.multiSelectItems.forEachIndexed { itemIndex, multiSelectListItem ->
                        if (multiSelectListItem.titleId == R.string.traits_prefer_not_to_say){
                            vm.turnOffSelection(itemIndex)
                            vm.onValueRemoved(itemIndex, onboardingViewModel, helper)
                        }
                    }
                }
                // Reached only on the adding path; the deselection branch does not call
                // toggleSelection.
                vm.toggleSelection(index)
            }
        }

        // Same row styling as the single-select list, driven by the isSelected value captured at
        // composition.
        OutlinedButton(
            onClick = selectedItemListener,
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.spaces.buttonHeight),
            shape = AppTheme.shapes.button,
            border = BorderStroke(
                width = 1.dp,
                color = if (isItemSelected) AppTheme.colors.primary else AppTheme.colors.textDisabled,
            ),
        ) {
            Text(
                text = stringResource(id = item.titleId),
                modifier = Modifier.fillMaxWidth(),
                color = if (isItemSelected) AppTheme.colors.primary else AppTheme.colors.textDisabled,
                textAlign = TextAlign.Left,
                style = AppTheme.typography.subtitle3,
            )
        }
    }
}

// The list's rows, drawn by the item classes beside this file.
@Composable
private fun LazyItemScope.LocalListHeader(screen: ProfileScreen) = TitleAndRequiredStatusItem(screen)(this)

/**
 * Builds a MoreInfoItem from the screen, the observed text state, the edit flag and the view
 * model, and invokes it with this item scope.
 */
@Composable
private fun LazyItemScope.LocalListMoreInfo(
    screen: ProfileScreen,
    moreInfo: State<MutableState<String>?>,
    isEditing: Boolean,
    setIsEditing: (Boolean) -> Unit,
    vm: SelectableListViewModel,
) = MoreInfoItem(screen, moreInfo, isEditing, setIsEditing, vm)(this)

/**
 * The callback is wrapped with rememberUpdatedState. checked is copied into a new MutableState
 * each time it changes, so writes to that copy do not reach LocalList's checkedState; only
 * onChange updates it.
 */
@Composable
private fun LazyItemScope.LocalListPublicProfileSwitch(
    switchEnabled: State<MutableState<Boolean>?>,
    isOn: Boolean,
    onChange: (Boolean) -> Unit,
    checked: Boolean,
    vm: SelectableListViewModel,
) = PublicProfileSwitchItem(
    switchEnabled, isOn, rememberUpdatedState(onChange), remember(checked) { mutableStateOf(checked) }, vm
)(this)

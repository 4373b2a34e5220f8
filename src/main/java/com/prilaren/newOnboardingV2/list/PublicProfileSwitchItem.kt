/*
 * Draws the "show on public profile" switch as lazy list item content, with a warning row beneath
 * it when the feature is off. The checked and enabled values are read from Compose state during
 * composition, so changes to that state redraw the item. Toggles reach the view model through
 * PublicProfileSwitchChangedHandler, and the caller's onChange lambda is passed to the switch
 * alongside it.
 */
package com.prilaren.newOnboardingV2.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.CommonComponentChangeableSwitchItem
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

class PublicProfileSwitchItem (
    private val switchEnabled: State<MutableState<Boolean>?>,
    private val isOn: Boolean,
    private val onChangeState: State<(Boolean) -> Unit>,
    private val checkedState: MutableState<Boolean>,
    private val vm: SelectableListViewModel
): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // With no inner state the switch defaults to enabled: switchEnabled holding null gives
        // enabled = true.
        val enabled: Boolean = switchEnabled.value?.value ?: true
        // Reading .value here subscribes this composable, so a change to checkedState redraws the
        // switch.
        val checked = checkedState.value
        Column(
            modifier = Modifier.padding(top = AppTheme.spaces.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both callbacks go to the switch: a fresh handler bound to vm, and whichever lambda
            // onChangeState holds at this composition.
            CommonComponentChangeableSwitchItem(
                item = SwitchItem(
                    titleId = R.string.traits_show_on_public_profile,
                    isChecked = checked,
                    isEnabled = enabled,
                    checkChangedCompletion = PublicProfileSwitchChangedHandler(vm)
                ),
                paddingTop = 0.dp,
                paddingBottom = 0.dp,
                onChange = onChangeState.value
            )

            // The warning row appears only when isOn is false; when isOn is true, only the switch
            // is shown.
            if (!isOn) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_urgent),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.public_profile_switch_description_filtered_searches),
                        modifier = Modifier.padding(start = AppTheme.spaces.small),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body5
                    )
                }
            }
        }
    }
}

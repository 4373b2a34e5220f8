/*
 * Renders the list item with the show-on-public-profile switch and, when isOn is false, a warning
 * row below it with an icon and explanatory text. The switch takes its checked value from
 * checkedState and its enabled flag from the nested switchEnabled state. Toggles reach the view
 * model through PublicProfileSwitchHandler and also reach the callback that onChangeDelegate
 * currently holds. Both states are read during composition, so changes to them recompose this
 * item, while isOn is fixed for the life of the instance.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.CommonComponentChangeableSwitchItem
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

internal class PublicProfileSwitchItem(
    private val switchEnabled: State<MutableState<Boolean>?>,
    private val isOn: Boolean,
    private val onChangeDelegate: State<Function1<Boolean, Unit>>,
    private val checkedState: MutableState<Boolean>,
    private val vm: SelectableListViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -545892852,
                    changed,
                    -1,
                    "com.prilaren.onboarding.list.LocalList.<anonymous>.<anonymous> (SelectableListScreen.kt:211)",
                )
            }
            // The column stacks the switch above the optional warning row and keeps a medium gap
            // from the item before it.
            Column(
                modifier = Modifier.padding(top = AppTheme.spaces.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // If switchEnabled holds null, the switch falls back to enabled; otherwise it
                // follows the inner Boolean. A new PublicProfileSwitchHandler, holding only the
                // view model, is built on each composition.
                CommonComponentChangeableSwitchItem(
                    data = SwitchItem(
                        stringResource = R.string.traits_show_on_public_profile,
                        checked = checkedState.value,
                        isEnabled = switchEnabled.value?.value ?: true,
                        onChanged = PublicProfileSwitchHandler(vm),
                    ),
                    horizontalPadding = 0.dp,
                    verticalPadding = 0.dp,
                    onCheckedChange = onChangeDelegate.value,
                )
                // Warning shown while the profile is not public
                if (!isOn) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The null contentDescription makes accessibility services skip the icon,
                        // so only the text beside it is announced.
                        Image(
                            painter = painterResource(R.drawable.ic_urgent),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 2.dp),
                        )
                        // The start padding separates the text from the icon, and the row keeps
                        // both aligned to its top edge.
                        Text(
                            text = stringResource(R.string.public_profile_switch_description_filtered_searches),
                            modifier = Modifier.padding(start = AppTheme.spaces.small),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body5,
                        )
                    }
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

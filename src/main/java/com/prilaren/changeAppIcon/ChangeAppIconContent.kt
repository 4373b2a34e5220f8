/*
 * The app icon screen's content: the icon list drawn from the view model's selection (or, before
 * any pick in this run, the stored current_app_icon), and the rows that confirm a change.
 */
package com.prilaren.changeAppIcon

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.dataobjects.AppIconType
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

@Composable
internal fun previewContent(fragment: ChangeAppIconFragment) {
    val selected = fragment.vm.getCurrentSelectedAppIcon().observeAsState()
    val current = selected.value?.value
        ?: AppIconType.valueOf(fragment.pref.getString("current_app_icon", null) ?: AppIconType.DEFAULT.name)
    fragment.Screen(AppIconType.values().toList(), current)
}

@Composable
internal fun toolsPreviewContent(fragment: ChangeAppIconFragment) {
    fragment.Screen(AppIconType.values().toList(), AppIconType.DEFAULT)
}

// The dialog's own close (a button or a tap outside) clears it from the view model.
internal fun dialogDismissAction(vm: ChangeAppIconViewModel): (AlertDialog?) -> Unit = { vm.addDialog(it) }

// One row an icon; tapping another icon than the current one asks first, and yes applies it.
internal fun LazyListScope.localListItems(
    listOfOptions: List<AppIconType>,
    fragment: ChangeAppIconFragment,
    iconType: AppIconType
) {
    items(listOfOptions) { option ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = option != iconType) {
                    fragment.vm.confirmChangeIcon(option, fragment.getString(option.aliasId)) { type, alias ->
                        fragment.changeIcon(type, alias)
                    }
                }
                .padding(horizontal = AppTheme.spaces.xxL, vertical = AppTheme.spaces.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(option.previewIconId), contentDescription = null, modifier = Modifier.size(48.dp))
            Text(
                text = stringResource(option.titleId),
                modifier = Modifier.weight(1f).padding(start = AppTheme.spaces.large),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary
            )
            RadioButton(selected = option == iconType, onClick = null)
        }
    }
}

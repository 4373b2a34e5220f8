/*
 * Lists the selectable app icon variants, each with an alias string resource, a settings title and
 * a preview drawable.
 */
package com.prilaren.dataobjects

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.prilaren.R

enum class AppIconType(
    @StringRes val aliasId: Int,
    @StringRes val titleId: Int,
    @DrawableRes val previewIconId: Int) {
    DEFAULT(R.string.alias_default, R.string.settings_appicon_default, R.drawable.ic_app_icon_preview_default),
    DARK(R.string.alias_dark, R.string.settings_appicon_dark, R.drawable.ic_app_icon_preview_dark),
    LIGHT(R.string.alias_light, R.string.settings_appicon_light, R.drawable.ic_app_icon_preview_light);
}

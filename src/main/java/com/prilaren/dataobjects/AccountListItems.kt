package com.prilaren.dataobjects

import androidx.annotation.StringRes
import com.prilaren.R
import com.prilaren.util.ResourceProvider

/**
 * A row of the account screen's menu, with the title and subtitle it shows by default.
 */
enum class AccountListItems(@StringRes private val titleId: Int, @StringRes private val subtitleId: Int) {
    ONE_DAY_BOOST(R.string.boosts, R.string.boosts_profile_tips_desc);

    fun fetchTitle(res: ResourceProvider): String = res.getString(titleId)

    fun fetchSubtitle(res: ResourceProvider): String = res.getString(subtitleId)
}

/*
 * Holds one settings list row: its row type, optional string resource ids, and optional premium
 * and free icon ids.
 */
package com.prilaren.mutualUpSettings

import androidx.annotation.StringRes

data class MutualUpSettingsListItem(val type: MutualUpAdapter.MututalUpSettingsRows, @StringRes val titleId: Int?, @StringRes val descId: Int?,
                                    val premiumIconId: Int?, val freeIconId: Int?)

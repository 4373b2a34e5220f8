/*
 * Opens the speed dating learn-more page, reading its URL from the remote config key
 * new_speed_dating_url and passing the speed_dating_learn_more_visited string to openUrl.
 */
package com.prilaren.speedDating

import android.content.Context

import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl

class SpeedDatingLearnMoreAction(private val context: Context): () -> Unit {
    override fun invoke() {
        openUrl(context, DynamicConfig.getString("new_speed_dating_url"), "speed_dating_learn_more_visited")
    }

}

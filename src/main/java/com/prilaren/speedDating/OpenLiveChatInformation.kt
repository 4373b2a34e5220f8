/*
 * Click action for the live chat information entry that opens the URL stored under the remote
 * config key speed_dating_url.
 */
package com.prilaren.speedDating

import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl

internal class OpenLiveChatInformation(
    private val fragment: SpeedDatingFragment,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the fragment is detached and has no context.
        fragment.context?.let { context ->
            val analyticsTag =
                "did_tap_live_chat_information"
            val didOpen =
                openUrl(
                    context,
                    DynamicConfig.getString("speed_dating_url"),
                    analyticsTag
                )
            // When openUrl reports that the link could not be opened, the fragment shows its
            // error.
            if (!didOpen) {
                fragment.showCantOpenLinkError()
            }
        }
    }
}

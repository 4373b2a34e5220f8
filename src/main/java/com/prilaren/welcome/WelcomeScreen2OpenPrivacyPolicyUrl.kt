package com.prilaren.welcome

import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import kotlin.jvm.functions.Function2

/**
 * @property fragment The welcome fragment whose context opens the URL, if it has one.
 */
internal class WelcomeScreen2OpenPrivacyPolicyUrl(val fragment: Welcome2Fragment) :
    Function2<String, String, Unit> {
    override fun invoke(url: String, analytic: String) {
        // A detached fragment has no context, so the tap silently does nothing and no analytic is
        // passed on.
        fragment.context?.let {
            openUrl(
                it,
                url,
                analytic,
                AnalyticsTrackerSelector.FIREBASE
            )
        }
    }
}

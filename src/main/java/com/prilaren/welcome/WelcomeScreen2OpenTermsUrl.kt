package com.prilaren.welcome

import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import kotlin.jvm.functions.Function2

/**
 * @property fragment The welcome fragment whose context opens the URL, if it has one.
 */
internal class WelcomeScreen2OpenTermsUrl(val fragment: Welcome2Fragment) :
    Function2<String, String, Unit> {
    override fun invoke(url: String, analytic: String) {
        // Context is null while detached; openUrl is then skipped, analytic included, without any
        // error.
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

package com.prilaren.helper.mutualcommonandnetworking.analytics.providers

import android.app.Application
import com.leanplum.Leanplum
import com.prilaren.helper.mutualcommonandnetworking.R

/**
 * Gives the analytics SDKs the app's keys, the production ones in production and the development
 * ones otherwise.
 */
class AnalyticsKeyProvider(private val isProduction: Boolean, private val application: Application) {

    fun setLeanPlumKey() {
        val appId = application.getString(R.string.leanplum_app_id)
        if (isProduction) {
            Leanplum.setAppIdForProductionMode(appId, application.getString(R.string.leanplum_production_key))
        } else {
            Leanplum.setAppIdForDevelopmentMode(appId, application.getString(R.string.leanplum_development_key))
        }
    }
}

/*
 * Keeps settings in one in-memory CacheBox field that updateSettings and clear replace whole;
 * SettingsRepository reads it through getSettings.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings

import com.prilaren.helper.mutualcommonandnetworking.dataModels.GetSettingsResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import javax.inject.Inject

class SettingsMemoryCache @Inject constructor(): SettingsCache {

    /**
     * The initial state matches clear(): a box built without data and a lambda returning true,
     * while updateSettings passes the data and false.
     */
    private var settingsCache: CacheBox<GetSettingsResponse> = CacheBox { true }

    override fun getSettings(): CacheBox<GetSettingsResponse> {
        return settingsCache
    }

    override fun updateSettings(settings: GetSettingsResponse) {
        settingsCache = CacheBox(settings) { false }
    }

    override fun clear() {
        settingsCache = CacheBox { true }
    }

}

/*
 * Declares the settings store that SettingsRepository reads and writes; extending Cache lets it
 * join the Set<Cache> bound in SettingsNetworkModule.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings

import com.prilaren.helper.mutualcommonandnetworking.dataModels.GetSettingsResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox

interface SettingsCache : Cache {

    fun getSettings(): CacheBox<GetSettingsResponse>

    fun updateSettings(settings: GetSettingsResponse)

}

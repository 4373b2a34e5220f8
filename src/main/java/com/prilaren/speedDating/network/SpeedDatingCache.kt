/*
 * Narrows the shared Cache contract to speed-dating settings; because it is a Cache,
 * SpeedDatingModule can add the same instance to the injected set of caches.
 */
package com.prilaren.speedDating.network

import com.prilaren.dataobjects.SpeedDatingSettingsValues
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox

interface SpeedDatingCache : Cache {

    fun saveSettings(settings: SpeedDatingSettingsValues)
    fun getSettings(): CacheBox<SpeedDatingSettingsValues>
}

/*
 * Holds the speed-dating settings in memory as one replaceable CacheBox. A save swaps in a box
 * that holds the settings and whose lambda returns false, and clear() puts back the empty box
 * whose lambda returns true.
 */
package com.prilaren.speedDating.network

import com.prilaren.dataobjects.SpeedDatingSettingsValues
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import javax.inject.Inject

class SpeedDatingMemoryCache @Inject constructor(): SpeedDatingCache {

    // Starts empty and stale until settings are saved
    private var speedDatingSettingsCache: CacheBox<SpeedDatingSettingsValues> = CacheBox { true }

    override fun saveSettings(settings: SpeedDatingSettingsValues) {
        // Each save replaces the whole box, so the newest settings win and stay fresh until
        // clear().
        speedDatingSettingsCache = CacheBox(settings) { false }
    }

    override fun getSettings(): CacheBox<SpeedDatingSettingsValues> {
        return speedDatingSettingsCache
    }

    override fun clear() {
        speedDatingSettingsCache = CacheBox { true }
    }
}

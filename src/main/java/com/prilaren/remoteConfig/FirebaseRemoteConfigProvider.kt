/*
 * Reads config values from the shared FirebaseRemoteConfig singleton, fetching the instance on
 * every call instead of holding it.
 */
package com.prilaren.remoteConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigProvider : ConfigProvider {
    override fun getLong(key: String): Long {
        return FirebaseRemoteConfig.getInstance().getLong(key)
    }

    override fun getBoolean(key: String): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }
}

/*
 * Implements ConfigProvider by passing each lookup to the default FirebaseRemoteConfig instance,
 * which is fetched again on every call.
 */
package com.prilaren.helper.mutualcommonandnetworking.remoteConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigProvider : ConfigProvider {
    override fun getLong(key: String): Long {
        // Get the Firebase config here
        return FirebaseRemoteConfig.getInstance().getLong(key)
    }

    override fun getBoolean(key: String): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    /**
     * Narrows the interface's nullable String return to non-null.
     */
    override fun getString(key: String): String {
        return FirebaseRemoteConfig.getInstance().getString(key)
    }
}

/*
 * Abstracts typed lookup of configuration values by string key.
 */
package com.prilaren.helper.mutualcommonandnetworking.remoteConfig

interface ConfigProvider {
    fun getLong(key: String): Long
    fun getBoolean(key: String): Boolean
    fun getString(key: String): String?
}

/*
 * Defines a key-based lookup of long and boolean configuration values.
 */
package com.prilaren.remoteConfig

interface ConfigProvider {

    fun getLong(key: String): Long
    fun getBoolean(key: String): Boolean
}

/*
 * Supplies fixed ConfigFile values: the production API type, the application id and the deep-link
 * host.
 */
package com.prilaren.helper

import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile

class ConfigHandler : ConfigFile {

    override val API_TYPE: String
        get() = "production"

    override val APPLICATION_ID: String
        get() = "com.prilaren"

    override val HOST_FOR_DEEP_LINKS: String
        get() = "deeplinks.example"
}

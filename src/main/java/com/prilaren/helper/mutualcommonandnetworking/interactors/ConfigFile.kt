/*
 * Exposes the application id, API type and deep-link host as read-only strings.
 */
package com.prilaren.helper.mutualcommonandnetworking.interactors

interface ConfigFile {
    val APPLICATION_ID: String
    val API_TYPE: String
    val HOST_FOR_DEEP_LINKS: String
}

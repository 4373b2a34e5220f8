/*
 * Bundles a person's id, name, photo, location and age with two match ids and an optional match
 * time, and implements Java Serializable.
 */
package com.prilaren.dataobjects

import java.io.Serializable
import java.util.Date

data class SDDeeplink (
        val userId: String,
        val name: String,
        val photo: String,
        val location: String,
        val age: Int,
        val speedDatingMatchId: String,
        val realMatchId: String,
        val matchedAt: Date?
) : Serializable

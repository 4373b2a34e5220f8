/*
 * Holds one user suspension as an INotification, filled by Gson from the JSON keys in its
 * annotations. The id, type and status properties have no annotation, so Gson uses their Kotlin
 * names as the JSON keys.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

/**
 * viewedAt is the only var, so it is the one field that can change after the object is built.
 */
data class Suspension(
    override val id: Int,
    @SerializedName("userId")
    override val userId: Int,
    @SerializedName("suspensionMessage")
    override val message: String,
    @SerializedName("createdAt")
    override val createdAt: String,
    @SerializedName("viewedAt")
    override var viewedAt: String?,
    @SerializedName("acknowledgedAt")
    val acknowledgedAt: String?,
    @SerializedName("suspensionExpiration")
    val suspensionExpiration: String?,
    val type: SuspensionType,
    val status: SuspensionStatus,
    @SerializedName("disableChat")
    val disableChat: Boolean,
    @SerializedName("suspensionLength")
    val suspensionLength: Int?

): INotification

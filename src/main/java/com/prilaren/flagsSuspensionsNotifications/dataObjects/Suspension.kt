/*
 * Suspension notice built from JSON by Gson. The @SerializedName annotations map JSON keys onto
 * fields, notably suspensionMessage onto the message that INotification requires. Fields without
 * annotations, such as id, type and status, use their property names as keys. Gson matches the
 * type and status enums by constant name. Nullable fields can be absent from the JSON.
 */
package com.prilaren.flagsSuspensionsNotifications.dataObjects

import com.google.gson.annotations.SerializedName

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

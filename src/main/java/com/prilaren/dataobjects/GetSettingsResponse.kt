/*
 * Settings record for one user: admirer preview, three notification switches and nullable
 * timestamps.
 */
package com.prilaren.dataobjects

import java.util.Date

data class GetSettingsResponse(
    val id: String,
    val userId: String,
    val admirerPreview: String?,
    val notifDatesNew: Boolean,
    val notifDatesReminders: Boolean,
    val notifDatesEmail: Boolean,
    val createdAt: Date?,
    val modifiedAt: Date?,
    val deletedAt: Date?
)

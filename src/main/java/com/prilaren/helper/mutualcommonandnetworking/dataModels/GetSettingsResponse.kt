/*
 * Models a user's settings record with fixed identifiers and dates, nullable mutable notification
 * and visibility flags, and a hand-written toString.
 */
package com.prilaren.helper.mutualcommonandnetworking.dataModels

import java.util.Date

/**
 * The identifiers are non-null vals, while every flag is a nullable var, so it can be changed on
 * the instance after construction.
 */
data class GetSettingsResponse(
    val id: String,
    val userId: String,
    val admirerPreview: String?,
    var notifEmail: Boolean?,
    var notifMatch: Boolean?,
    var notifMessage: Boolean?,
    var notifNotes: Boolean?,
    var notifAnnouncements: Boolean?,
    var notifPromotions: Boolean?,
    var notifDatesNew: Boolean?,
    var notifDatesReminders: Boolean?,
    var notifDatesEmail: Boolean?,
    val createdAt : Date?,
    val modifiedAt : Date?,
    val deletedAt : Date?,
    var showOnlineStatus : Boolean?
){
    /**
     * Replaces the data-class toString: it prints id, userId, admirerPreview and the nine notif
     * flags but not the three dates or showOnlineStatus, and concatenation prints a null as null.
     */
    override fun toString(): String {
        return "GetSettingsResponse{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", admirerPreview='" + admirerPreview + '\'' +
                ", notifEmail='" + notifEmail + '\'' +
                ", notifMatch='" + notifMatch + '\'' +
                ", notifMessage='" + notifMessage + '\'' +
                ", notifNotes='" + notifNotes + '\'' +
                ", notifAnnouncements=" + notifAnnouncements +
                ", notifPromotions=" + notifPromotions +
                ", notifDatesNew='" + notifDatesNew + '\'' +
                ", notifDatesReminders='" + notifDatesReminders + '\'' +
                ", notifDatesEmail='" + notifDatesEmail + '\'' +
                '}'
    }
}

/*
 * Holds a report's two user ids, type and optional text, all reassignable; TYPE_OTHER gives one
 * type value.
 */
package com.prilaren.dataobjects

data class ReportUserModel (
        var userId: String,
        var flaggedUserId: String,
        var type: String,
        var text: String?
) {
    companion object {
        const val TYPE_OTHER = "other"
    }
}

package com.prilaren.dataobjects

/**
 * Pairs each chat session state with its own status string.
 */
enum class ChatSessionStatus(val status: String) {
    SUCCEEDED("Succeded"),
    ACCEPTED("Accepted"),
    /**
     * This string differs from the constant's name, so compare by status.
     */
    DECLINED("Rejected")
}

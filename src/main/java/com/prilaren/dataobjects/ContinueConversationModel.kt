package com.prilaren.dataobjects

/**
 * Body of a speed-dating "continue the conversation" answer: the match and whether this user
 * wants to go on.
 */
data class ContinueConversationModel(
    val matchId: String,
    val willingToContinue: Boolean
)

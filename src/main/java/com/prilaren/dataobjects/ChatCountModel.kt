/*
 * Carries a list of user id strings.
 */
package com.prilaren.dataobjects

data class ChatCountModel(val userIds: List<String> )

/*
 * Holds a message's text, user id and match id; equality is by reference.
 */
package com.prilaren.dataobjects

class MessageModel(val text: String, val user_id: String, val match_id: String)

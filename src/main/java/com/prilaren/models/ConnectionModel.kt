/*
 * Links two user ids with a liked flag; all three fields are mutable vars.
 */
package com.prilaren.models

data class ConnectionModel(var userId: String, var matchUserId: String, var liked: Boolean)

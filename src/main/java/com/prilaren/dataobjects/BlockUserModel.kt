/*
 * A mutable pair of user_id and blocked_user_id, both non-null strings.
 */
package com.prilaren.dataobjects

data class BlockUserModel(
    var user_id:String,
    var blocked_user_id:String
)

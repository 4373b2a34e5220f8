/*
 * Serializable holder for a user's feedback text, with its type and sub-type strings.
 */
package com.prilaren.dataobjects

import java.io.Serializable

data class FeedbackModel(

    var user_id: String,
    var type: String,
    var sub_type: String,
    var text: String,

    ) : Serializable

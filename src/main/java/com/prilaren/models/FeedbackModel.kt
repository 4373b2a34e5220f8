/*
 * Holds four mutable text fields and implements Serializable, so instances can go through Java
 * serialization.
 */
package com.prilaren.models

import java.io.Serializable

data class FeedbackModel(var user_id: String, var type: String, var sub_type: String, var text: String) : Serializable

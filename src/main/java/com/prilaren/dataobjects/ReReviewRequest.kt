/*
 * Pairs a suspension id with a user id for a re-review request.
 */
package com.prilaren.dataobjects

data class ReReviewRequest(
        val suspensionId: Int,
        val userId: Int
){
}

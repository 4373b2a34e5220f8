/*
 * Holds one identity photo record; verified is the only mutable field, and it and the later
 * timestamps default to null.
 */
package com.prilaren.dataobjects

data class VerifyIdentityResponse(
        val id: Long,
        val userId: Long,
        val poseId: Long,
        val url: String,
        var verified : Boolean? = null,
        val createdAt: String,
        val deletedAt : String? = null,
        val verifiedAt : String? = null
)

package com.prilaren.flagsSuspensionsNotifications.network

import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagUserRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.ReReviewRequest
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import okhttp3.ResponseBody

/**
 * Each call returns an ApiResponse; the repository passes Success data through and keeps only the
 * message and code of an Error.
 */
interface FlagSuspensionNotificationsApi {

    /**
     * Flag a user.
     */
    fun flagUser(
        userId: String,
        requestBody: FlagUserRequest
    ): ApiResponse<ResponseBody>

    /**
     * Get the current user's suspension.
     */
    fun getSuspension(): ApiResponse<List<Suspension>>

    /**
     * Mark a suspension as viewed.
     */
    fun markViewed(notificationId: Int): ApiResponse<Suspension>

    /**
     * Request a re-review of a suspension.
     */
    fun reReview(
        suspensionId: Int,
        requestBody: ReReviewRequest
    ): ApiResponse<Suspension>
}

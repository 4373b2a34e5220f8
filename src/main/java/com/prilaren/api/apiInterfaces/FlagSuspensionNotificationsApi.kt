/*
 * Declares moderation calls: flagging a user, listing suspensions, marking one viewed and asking
 * for a re-review, the last two returning a single Suspension.
 */
package com.prilaren.api.apiInterfaces

import com.prilaren.dataobjects.FlagUserRequest
import com.prilaren.dataobjects.ReReviewRequest
import com.prilaren.dataobjects.Suspension
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import okhttp3.ResponseBody

interface FlagSuspensionNotificationsApi {
    fun flagUser(
        userId: String,
        requestBody: FlagUserRequest,
    ): ApiResponse<ResponseBody>

    fun getSuspension(): ApiResponse<List<Suspension>>

    /**
     * Takes an Int id, while flagUser names its target by a String userId.
     */
    fun markViewed(notificationId: Int): ApiResponse<Suspension>

    fun reReview(
        suspensionId: Int,
        requestBody: ReReviewRequest,
    ): ApiResponse<Suspension>
}

/*
 * Declares promo calls; three share PremiumPromoResponse as their result, and two of those are
 * keyed by an event name.
 */
package com.prilaren.api.apiInterfaces

import com.prilaren.dataobjects.EventInfo
import com.prilaren.dataobjects.PremiumPromoResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

interface PromoApi {
    fun getEventInfo(userId: String): ApiResponse<EventInfo>

    /**
     * Takes no user id and returns a bare Int inside ApiResponse.
     */
    fun grantTemporaryPremiumForPromo(): ApiResponse<Int>

    fun qualifiesForPremiumPromo(): ApiResponse<PremiumPromoResponse>

    fun applyMarketingPremiumPromo(eventName: String): ApiResponse<PremiumPromoResponse>

    fun getMarketingPremiumPromoDuration(eventName: String): ApiResponse<PremiumPromoResponse>

}

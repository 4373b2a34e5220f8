/*
 * Defines the SDK-facing experiences service, with signatures parallel to the Retrofit endpoints
 * in DatesApi.IExperiencesApi. Three listings return RxJava Single streams of Response, and every
 * other method returns an ApiResponse, so callers never handle Retrofit Call objects.
 * ExperiencesNetworkModule binds ExperiencesRetrofitApi as the singleton implementation. Listing
 * methods take a page string where the Retrofit side takes a next cursor, and they return
 * PagedData rather than the raw response classes.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CategoryWithExperiencesModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CreatePaymentIntentResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DateOptions
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DatesArea
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceFilterMinsAndMaxesResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.FeaturedExperienceResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ListPurchasedExperiencesResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.MutualCreditModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PromoCode
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseQuantityModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ValidatePromoCodesBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ValidatePromoCodesResponse
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.core.Single

import java.io.IOException
import java.util.ArrayList

interface ExperiencesApi {
    /**
     * latLng and areaId stay nullable throughout, matching the optional query parameters on the
     * Retrofit side.
     */
    fun getDateOptions(latLng: String?): ApiResponse<DateOptions>

    fun getAreas(): ApiResponse<List<DatesArea>>

    fun getExperienceFilterMinsAndMaxes(
        latLng: String?,
        areaId: String?,
    ): ApiResponse<ExperienceFilterMinsAndMaxesResponse>

    fun listBoostedExperiences(
        latLng: String?,
        areaId: String?,
    ): ApiResponse<FeaturedExperienceResponse>

    /**
     * These four tracking calls return ApiResponse<Any>, which carries no typed body.
     */
    fun boostDateViews(body: List<BoostDateViewBody>): ApiResponse<Any>
    fun trackDateViews(body: List<TrackDateViewBody>): ApiResponse<Any>
    fun boostDateClick(boostOrderId: String, source: String, position: Int): ApiResponse<Any>
    fun trackDateClick(experienceId: String, position: Int): ApiResponse<Any>
    fun getExperiencesByCategory(
        latLng: String?,
        areaId: String?,
    ): ApiResponse<List<CategoryWithExperiencesModel>>

    /**
     * nextDatedId is non-null here, unlike the nullable next on the Retrofit side, so the caller
     * must already hold a cursor. listBoostedExperiences takes none.
     */
    fun listPaginatedBoostedExperiences(
        latLng: String?,
        nextDatedId: String,
        areaId: String?,
    ): ApiResponse<FeaturedExperienceResponse>

    /**
     * page is nullable here, unlike nextDatedId above. The result is PagedData of ExperienceModel
     * rather than the Retrofit type GetExperiencesWithinCategoryResponse.
     */
    fun listAllExperiences(
        latLng: String?,
        page: String?,
        areaId: String?,
    ): ApiResponse<PagedData<ExperienceModel>>

    /**
     * Takes the same inputs and yields the same payload as listAllExperiences, wrapped in an
     * RxJava Single of Response.
     */
    fun listAllExperiencesRX(
        latLng: String?,
        page: String?,
        areaId: String?,
    ): Single<Response<PagedData<ExperienceModel>>>

    fun listExperiencesWithinCategoryRX(
        categoryId: String,
        latLng: String?,
        page: String?,
        areaId: String?,
    ): Single<Response<PagedData<ExperienceModel>>>

    /**
     * minPrice, maxPrice and maxDistance are required strings. categories, daysAvailable, areaId
     * and page may be null, matching the nullable query parameters of the filter endpoint.
     */
    fun listFilteredExperiencesRX(
        latLng: String?,
        page: String?,
        minPrice: String,
        maxPrice: String,
        maxDistance: String,
        categories: String?,
        daysAvailable: String?,
        areaId: String?,
    ): Single<Response<PagedData<ExperienceModel>>>

    fun getExperience(experienceId: String): ApiResponse<ExperienceModel>
    fun listCategories(): ApiResponse<ArrayList<ExperienceCategoryModel>>
    /**
     * This is the only method in this interface declared to throw IOException, so Java callers
     * must catch or rethrow it, while Kotlin callers are not forced to.
     */
    @Throws(IOException::class)
    fun createPaymentIntent(model: PurchaseDateBody): ApiResponse<CreatePaymentIntentResponse>
    /**
     * Takes the payment intent id and returns no typed body.
     */
    fun cancelPaymentIntent(paymentIntentId: String): ApiResponse<Any>
    fun listPurchasedExperiences(): ApiResponse<ListPurchasedExperiencesResponse>
    /**
     * Named like a read, but it parallels the POST endpoint with action=redeem. redeemPurchase
     * parallels the action=use one.
     */
    fun getPurchaseInfoForEmployee(purchaseId: String): ApiResponse<PurchasedExperience>
    fun redeemPurchase(purchaseId: String): ApiResponse<Any>
    fun getLimitedQuantityPurchases(): ApiResponse<List<PurchaseQuantityModel>>
    fun listPaymentMethods(): ApiResponse<List<PaymentMethodModel>>
    /**
     * Takes the body object whole, so the codes to check travel in the request body.
     */
    fun validatePromoCode(bodyObj: ValidatePromoCodesBody): ApiResponse<ValidatePromoCodesResponse>
    fun getMyPromoCode(): ApiResponse<PromoCode>
    fun getMutualCredit(): ApiResponse<MutualCreditModel>
    /**
     * Returns no typed body. ExperiencesCache.removeFromPaymentMethodList takes the same kind of
     * id.
     */
    fun removePaymentMethod(paymentMethodId: String): ApiResponse<Any>
}

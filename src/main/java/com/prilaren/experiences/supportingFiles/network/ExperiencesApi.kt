package com.prilaren.experiences.supportingFiles.network

import com.prilaren.edit.photo.PagedData
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.dataObjects.CategoryWithExperiencesModel
import com.prilaren.experiences.supportingFiles.dataObjects.CreatePaymentIntentResponse
import com.prilaren.experiences.supportingFiles.dataObjects.DateOptions
import com.prilaren.experiences.supportingFiles.dataObjects.DatesArea
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceFilterMinsAndMaxesResponse
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.experiences.supportingFiles.dataObjects.FeaturedExperienceResponse
import com.prilaren.experiences.supportingFiles.dataObjects.GetExperiencesWithinCategoryResponse
import com.prilaren.experiences.supportingFiles.dataObjects.ListPurchasedExperiencesResponse
import com.prilaren.experiences.supportingFiles.dataObjects.MutualCreditModel
import com.prilaren.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.repo.ApiResponse
import com.prilaren.repo.Response

import io.reactivex.Single

import java.io.IOException
import java.util.ArrayList

/**
 * ApiResponse calls hand back their result from the call itself. The RX variants return a Single
 * of a paged Response instead, with the page passed as a String.
 */
interface ExperiencesApi {

    fun listPaymentMethods(): ApiResponse<List<PaymentMethodModel>>

    fun removePaymentMethod(paymentMethodId: String): ApiResponse<Any>

    /**
     * Only this method declares IOException, so only here are Java callers made to handle it;
     * Kotlin never checks it.
     */
    @Throws(IOException::class)
    fun createPaymentIntent(model: PurchaseDateBody): ApiResponse<CreatePaymentIntentResponse>

    fun cancelPaymentIntent(paymentIntentId: String): ApiResponse<Any>

    /**
     * latLng is one String here and in every other call that takes it; the interface fixes no
     * format.
     */
    fun getDateOptions(latLng: String?): ApiResponse<DateOptions>

    fun getAreas(): ApiResponse<List<DatesArea>>

    /**
     * A nullable payload here, and in getExperience, listExperiencesWithingCategory and
     * getPurchaseInfoForEmployee, means callers must check for null.
     */
    fun getMutualCredit(): ApiResponse<MutualCreditModel>

    fun listAllExperiences(latLng: String?, areaId: String?): ApiResponse<GetExperiencesWithinCategoryResponse>

    fun listBoostedExperiences(latLng: String?, areaId: String?): ApiResponse<FeaturedExperienceResponse>

    fun listPaginatedBoostedExperiences(latLng: String?, nextDatedId: String, areaId: String?): ApiResponse<FeaturedExperienceResponse>

    /**
     * Views go as a list, so several can be sent in one call.
     */
    fun boostDateViews(body: List<BoostDateViewBody>): ApiResponse<Any>

    fun trackDateViews(body: List<TrackDateViewBody>): ApiResponse<Any>

    fun boostDateClick(boostOrderId: String, source: String, position: Int): ApiResponse<Any>

    fun trackDateClick(experienceId: String, position: Int): ApiResponse<Any>

    fun listCategories(): ApiResponse<ArrayList<ExperienceCategoryModel>>

    fun listExperiencesWithingCategory(categoryId: String, latLng: String?, areaId: String?): ApiResponse<GetExperiencesWithinCategoryResponse>

    fun getExperiencesByCategory(latLng: String?, areaId: String?): ApiResponse<List<CategoryWithExperiencesModel>>

    /**
     * Every filter value travels as a String, including prices, distance, categories and days, so
     * encoding them is up to the caller.
     */
    fun listFilteredExperiencesRX(latLng: String?, page: String?, minPrice: String, maxPrice: String, maxDistance: String, categories: String?, daysAvailable: String?, areaId: String?): Single<Response<PagedData<ExperienceModel>>>

    fun listAllExperiencesRX(latLng: String?, page: String?, areaId: String?): Single<Response<PagedData<ExperienceModel>>>

    fun listExperiencesWithinCategoryRX(categoryId: String, latLng: String?, page: String?, areaId: String?): Single<Response<PagedData<ExperienceModel>>>

    fun getExperience(experienceId: String): ApiResponse<ExperienceModel>

    fun getExperienceFilterMinsAndMaxes(latLng: String?, areaId: String?): ApiResponse<ExperienceFilterMinsAndMaxesResponse>

    fun listPurchasedExperiences(): ApiResponse<ListPurchasedExperiencesResponse>

    fun redeemPurchase(purchaseId: String): ApiResponse<Any>

    fun getPurchaseInfoForEmployee(purchaseId: String): ApiResponse<PurchasedExperience>
}

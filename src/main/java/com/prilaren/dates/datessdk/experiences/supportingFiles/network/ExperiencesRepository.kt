/*
 * Fronts the experiences API and its cache, turning each ApiResponse into a Response.Success, or a
 * Response.Error.OtherError that carries the server message and code. Lookups for date options,
 * areas, categories, filter bounds, payment methods and limited-quantity purchases read the cache
 * first. They call the API only when the cached entry has no data or is stale, and save the fresh
 * result on success; the remaining calls go straight to the API. The Rx variants hand back the
 * API's Single with any error turned into an OtherError. Boosted experiences are fetched page by
 * page into an in-memory buffer that later calls drain from the front, so that buffer and its
 * pagination id are state shared by every consumer of this singleton.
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
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList

import io.reactivex.rxjava3.core.Single

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Scoped as a singleton by the injector, so the featured-experience buffer and pagination fields
 * below persist between calls and are seen by every class that receives this instance.
 */
@Singleton
class ExperiencesRepository @Inject constructor(
    private val api:ExperiencesApi,
    private val cache: ExperiencesCache) {

     /**
      * Cache-first: a non-stale cached value is returned without a network call. latLng plays no
      * part in that check, so a value fetched for an earlier location is returned until it goes
      * stale or invalidateDateOptions is called.
      */
     fun getDateOptions(
        latLng: String?): Response<DateOptions> {
        val cachedData = cache.getDateOptions()
        cachedData.data?.let { data ->
            if (!cachedData.isStale){
                return Response.Success(data)
            }
        }
        // Reached when the cache has no data or only stale data; if this call fails, the stale
        // value is not used as a fallback.
        val response = api.getDateOptions(latLng)
        return when(response){
            is ApiResponse.Success -> {
                // Only successful responses are saved, so an error leaves the existing cache entry
                // as it was.
                cache.saveDateOptions(response.data)
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(response.message,response.code)
            }
        }
    }

    /**
     * Delegates to the cache; getDateOptions goes to the API whenever the cache then reports no
     * data or stale data.
     */
    fun invalidateDateOptions() {
        cache.invalidateDateOptions()
    }

    /**
     * Same cache-first path as getDateOptions, but with no arguments, so one cached area list
     * serves every caller.
     */
    fun getDateAreas():Response<List<DatesArea>>{
        val cachedData = cache.getDateAreas()
        cachedData.data?.let { data ->
            if (!cachedData.isStale){
                return Response.Success(data)
            }
        }
        return when(val response =  api.getAreas()){
            is ApiResponse.Success -> {
                cache.saveDateAreas(response.data)
                Response.Success(response.data)
            }
            is ApiResponse.Error -> Response.Error.OtherError(response.message,response.code)
        }
    }

    /**
     * Cache-first like getDateOptions; the cached list is handed to callers as the same ArrayList
     * type the cache stores.
     */
    fun listCategories(): Response<ArrayList<ExperienceCategoryModel>> {
        val cachedData = cache.getCategoriesList()

        cachedData.data?.let {data ->
            if (!cachedData.isStale){
                return Response.Success(data)
            }
        }
        return when(val response =  api.listCategories()){
            is ApiResponse.Success ->{
                cache.saveCategoriesList(response.data)
                Response.Success(response.data)
            }

            is ApiResponse.Error -> Response.Error.OtherError(message = response.message, code = response.code)
        }
    }

    /**
     * Not cached: every call hits the API, passing latLng and areaId through even when they are
     * null.
     */
    fun getExperiencesByCategory(latLng:String?, areaId:String?): Response<List<CategoryWithExperiencesModel>> {
        return when(val response =  api.getExperiencesByCategory(latLng, areaId)){
            is ApiResponse.Success ->{
                Response.Success(response.data)
            }

            is ApiResponse.Error -> Response.Error.OtherError(message = response.message, code = response.code)
        }
    }

    /**
     * Not cached; each call asks the server.
     */
    fun getMyPromoCode(): Response<PromoCode> {
        return when(val response =  api.getMyPromoCode()){
            is ApiResponse.Success ->{
                Response.Success(response.data)
            }

            is ApiResponse.Error -> Response.Error.OtherError(message = response.message, code = response.code)
        }
    }

    /**
     * The validation result is not cached, so validating the same body twice makes two requests.
     */
    fun validatePromoCode(body: ValidatePromoCodesBody): Response<ValidatePromoCodesResponse> {
        return when(val response =  api.validatePromoCode(body)){
            is ApiResponse.Success ->{
                Response.Success(response.data)
            }

            is ApiResponse.Error -> Response.Error.OtherError(message = response.message, code = response.code)
        }
    }

    /**
     * Returns the Single without subscribing. onErrorReturn replaces any error the API Single
     * signals with an OtherError given only an empty message, so subscribers never receive onError
     * and cannot read the cause or code.
     */
    fun listAllExperiencesWithinCategoryRx(categoryId:String,latLng: String?,page:String?,areaId:String?): Single<Response<PagedData<ExperienceModel>>> {
        return api.listExperiencesWithinCategoryRX(categoryId,latLng,page,areaId).onErrorReturn {
            Response.Error.OtherError(message = "")
        }
        
    }

    /**
     * Same error mapping as listAllExperiencesWithinCategoryRx, without the category filter.
     */
    fun listAllExperiencesRx( latLng: String?,page:String?,areaId: String?): Single<Response<PagedData<ExperienceModel>>> {
        return api.listAllExperiencesRX(latLng,page,areaId).onErrorReturn {
            Response.Error.OtherError(message = "")
        }

    }


    /**
     * Blocking counterpart of listAllExperiencesRx; unlike the Rx version, it keeps the server
     * message and code on failure.
     */
    fun listAllExperiences( latLng: String?,page:String?,areaId: String?): Response<PagedData<ExperienceModel>> {
        return when(val response =  api.listAllExperiences(latLng,page,areaId)) {
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }

            is ApiResponse.Error -> Response.Error.OtherError(message = response.message, code = response.code)
        }

    }

    /**
     * Price and distance bounds must be non-null strings, while the category, day and area filters
     * may be null; any error becomes an OtherError with an empty message.
     */
    fun listFilteredExperiencesRx(latLng: String?, page: String?, minPrice: String, maxPrice: String, maxDistance: String, categories: String?, daysAvailable: String?, areaId: String?): Single<Response<PagedData<ExperienceModel>>> {
        return api.listFilteredExperiencesRX(latLng,page,minPrice,maxPrice,maxDistance,categories,daysAvailable,areaId).onErrorReturn {
            Response.Error.OtherError(message = "")
        }

    }

    //get featured Experiences
    var featuredExperiencesPaginationId : String? = null
    /**
     * Nullable to allow a third state. This class never sets it to true or false; it only resets
     * it to null in invalidateFeaturedExperiences.
     */
    var initialFeaturedExperiencesLoadSucceeded: Boolean? = null
    /**
     * Filled by listBoostedExperiences and drained from the front by
     * getFourOrLessFeaturedExperiences and getSingleFeaturedExperience; items handed out are
     * removed from it.
     */
    private val featuredExperiences = ArrayList<ExperienceModel>()

    /**
     * Always fetched from the API; the featured buffer is not consulted even if it holds this
     * experience.
     */
    fun getExperience(experienceId:String): Response<ExperienceModel> {
        return when(val response =  api.getExperience(experienceId)){
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }

            is ApiResponse.Error -> Response.Error.OtherError(message = response.message, code = response.code)
        }
    }



    /**
     * Cache-first; the cached bounds are returned whatever latLng and areaId are passed, as long
     * as they are not stale.
     */
    fun getExperienceFilterMinsAndMaxes(
        latLng: String?,areaId:String?): Response<ExperienceFilterMinsAndMaxesResponse> {
        val cachedData = cache.getFiltersMinMax()
        cachedData.data?.let { data ->
            if (!cachedData.isStale){
                return Response.Success(data)
            }
        }
        return when(val response =  api.getExperienceFilterMinsAndMaxes(latLng,areaId)){
            is ApiResponse.Success -> {
                cache.saveFiltersMinMax(response.data)
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(message = response.message, code = response.code)
            }
        }
    }


    fun invalidateFiltersMinMaxCache() {
        cache.invalidateFiltersMinMaxCache()
    }

     /**
      * The annotation exposes IOException as a checked exception to Java callers; the body itself
      * only delegates to the API and maps the result.
      */
     @Throws(IOException::class)
     fun createPaymentIntent(body: PurchaseDateBody): Response<CreatePaymentIntentResponse> {
        // Unlike the other calls, the error case also forwards errorBody, so callers can inspect
        // the raw server error for payment failures.
        return when(val response =  api.createPaymentIntent(body)){
            is ApiResponse.Success -> {
                // After this invalidation, listPaymentMethods goes back to the API instead of
                // returning the cached list; a response without a clientSecret leaves the cache
                // alone.
                if (response.data.clientSecret != null){
                    //invalidate the cached payment method list once a client secret was issued
                    cache.invalidatePaymentMethodList()
                }
                Response.Success(response.data)
            }

            is ApiResponse.Error -> Response.Error.OtherError(message = response.message , code = response.code, errorBody = response.errorBody)
        }
    }

    /**
     * Passthrough; cancelling does not touch the cached payment method list.
     */
    fun cancelPaymentIntent(paymentIntentId:String): Response<Any> {
         return when(val response =  api.cancelPaymentIntent(paymentIntentId)){
             is ApiResponse.Success -> {
                 Response.Success(response.data)
             }
             is ApiResponse.Error -> {
                 Response.Error.OtherError(message = response.message, code = response.code)
             }
         }
    }

    /**
     * On success the result comes from the cache, not the API response: the removed id is dropped
     * from the cached list and what remains is returned. For example, a cached list of a, b and c
     * with b removed returns a and c.
     */
    fun removePaymentMethod(paymentMethod: PaymentMethodModel): Response<List<PaymentMethodModel>> {
        return when(val response =  api.removePaymentMethod(paymentMethod.id)){
            is ApiResponse.Success -> {
                //update the cached payment method list
                cache.removeFromPaymentMethodList(paymentMethod.id)
                // Reads data even when it is stale, and falls back to an empty list if the cache
                // holds none.
                Response.Success(cache.getPaymentMethodList().data ?: listOf())
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(message = response.message, code = response.code)
            }
        }
    }

    /**
     * Cache-first; this is the list that createPaymentIntent invalidates and removePaymentMethod
     * edits in place.
     */
    fun listPaymentMethods(): Response<List<PaymentMethodModel>> {
        val cachedMethods =cache.getPaymentMethodList()
        cachedMethods.data?.let { data ->
            if (!cachedMethods.isStale){
                return Response.Success(data)
            }
        }
        return when(val response =  api.listPaymentMethods()) {
            is ApiResponse.Success -> {
                cache.savePaymentMethodList(response.data)
                Response.Success(response.data)
            }

            is ApiResponse.Error -> Response.Error.OtherError(message = response.message, code = response.code)
        }
    }

     /**
      * Not cached, so a redeem or purchase elsewhere shows up on the next call.
      */
     fun listPurchasedExperiences(): Response<ListPurchasedExperiencesResponse> {
        return when(val response =  api.listPurchasedExperiences()) {
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }

            is ApiResponse.Error -> Response.Error.OtherError(message = response.message, code = response.code)
        }
    }


    fun getLimitedQuantityPurchases(): Response<List<PurchaseQuantityModel>> {
        val cachedData = cache.getListOfLimitedQuantityPurchases()
        // apply makes this the cached list inside the block, so the early return hands back the
        // cached data itself.
        cachedData.data?.apply {
            if (!cachedData.isStale){
                return Response.Success(this)
            }
        }
        return when(val response = api.getLimitedQuantityPurchases()){
            is ApiResponse.Success -> {
                cache.saveListOfLimitedQuantityPurchases(response.data)

                // Logs each item's experience id and count after saving; this has no effect on the
                // returned value.
                for (item in response.data){
                    Timber.i("Limited Quantity Purchase: Experience id: ${item.experienceId} Count: ${item.count}")
                }
                Response.Success(response.data)
            }
            is ApiResponse.Error ->{
                Response.Error.OtherError(message = response.message, code = response.code)
            }
        }
    }

    /**
     * Delegates to the cache; getLimitedQuantityPurchases then fetches again whenever the cache
     * reports no data or stale data.
     */
    fun invalidateListOfLimitedQuantityPurchases() {
        cache.invalidateListOfLimitedQuantityPurchases()
    }

    /**
     * Always fetched from the API and not cached.
     */
    fun getPurchaseInfoForEmployee(purchaseId:String):Response<PurchasedExperience>{
        return when(val response = api.getPurchaseInfoForEmployee(purchaseId)){
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Redeeming does not update or invalidate any cached list in this class.
     */
    fun redeemPurchase(purchaseId: String): Response<Any> {
        return when(val response = api.redeemPurchase(purchaseId)){
            is ApiResponse.Success ->{
                Response.Success(response.data)
            }
            is ApiResponse.Error ->{
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Not cached; each call asks the server for the current credit.
     */
    fun getMutualCredit(): Response<MutualCreditModel> {
        return when(val response = api.getMutualCredit()){
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }
            is ApiResponse.Error ->{
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Resets all three pieces of featured state together, so the next listBoostedExperiences call
     * uses the first-page endpoint and no items from the previous run remain to be handed out.
     */
    fun invalidateFeaturedExperiences() {
        initialFeaturedExperiencesLoadSucceeded = null
        featuredExperiencesPaginationId = null
        featuredExperiences.clear()
    }

    /**
     * Used by both drain methods to decide whether anything is left in the buffer.
     */
    private fun hasFeaturedExperiences():Boolean{
        return featuredExperiences.isNotEmpty()
    }

    /**
     * A null pagination id means the first page is requested; otherwise the stored id selects the
     * next page. For example, a first call whose response has next set to p2 makes the second call
     * use listPaginatedBoostedExperiences with p2. If next comes back null, the following call
     * starts again from the first-page endpoint.
     */
    fun listBoostedExperiences(latLng:String?,areaId: String?): Response<FeaturedExperienceResponse> {
        // if featuredExperiences pagination ID is null,
        // this means that this is the initial loading.
        val response =  if (featuredExperiencesPaginationId == null){
            api.listBoostedExperiences(latLng,areaId)
        }else {
            // The guard above is what keeps this read of the property non-null.
            api.listPaginatedBoostedExperiences(latLng,featuredExperiencesPaginationId!!, areaId)
        }
        return when(response){
            is ApiResponse.Success ->{
                //add the data to featuredExperiences
                response.data.boostedExperiences?.let {
                    // A null boostedExperiences adds nothing, but the pagination id below is still
                    // updated from next.
                    featuredExperiences.addAll(it)
                }
                //update featuredExperiencesPaginationId
                featuredExperiencesPaginationId = response.data.next
                Response.Success(response.data)
            }
            is ApiResponse.Error ->{
                // On error, neither the buffer nor the pagination id changes, so calling again
                // requests the same page.
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Hands out buffered items in chunks of up to four. For example, with 6 buffered items the
     * first call returns 4 and leaves 2, the second returns those 2 and empties the buffer, and
     * the third returns null.
     */
    fun getFourOrLessFeaturedExperiences(): ArrayList<ExperienceModel>? {
        return when {
            // With four or more buffered, the first four are copied into a new list and then
            // removed from the buffer.
            hasFeaturedExperiences() && featuredExperiences.size >= 4 -> {
                val subList = featuredExperiences.subList(0, 4).toArrayList()
                featuredExperiences.removeAll(subList)
                subList
            }
            // With one to three buffered, all are copied and the buffer is emptied. An empty
            // buffer yields null, never an empty list.
            featuredExperiences.isNotEmpty() -> {
                val allList = ArrayList<ExperienceModel>()
                allList.addAll(featuredExperiences)
                //clear the list
                featuredExperiences.removeAll(featuredExperiences)
                allList
            }
            else -> null
        }
    }

    /**
     * Takes from the same front as getFourOrLessFeaturedExperiences, so mixing the two keeps the
     * server's order; returns null when the buffer is empty.
     */
    fun getSingleFeaturedExperience(): ExperienceModel? {
        return  if (hasFeaturedExperiences()){
            featuredExperiences.removeAt(0)
        }else null
    }

    /**
     * Reports a single click with its source and position; the result is passed through uncached.
     */
    fun boostDateClick(boostOrderId:String,source:String,position:Int): Response<Any> {
        return when(val response = api.boostDateClick(boostOrderId, source, position)){
            is ApiResponse.Success ->{
                Response.Success(response.data)
            }
            is ApiResponse.Error ->{
                Response.Error.OtherError(response.message,response.code)
            }
        }
    }

    /**
     * Sends a batch of boosted views in one request.
     */
    fun boostDateViews(body: List<BoostDateViewBody>): Response<Any> {
        return when(val response = api.boostDateViews(body)){
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(response.message,response.code)
            }
        }
    }

    //cache boosted dates views
    fun saveBoostedDateView(body:BoostDateViewBody){
        // Only stores the view in the cache; this method makes no API call.
        cache.saveBoostedDateView(body)
    }

    /**
     * Reports a click on a regular experience at the given position.
     */
    fun trackDateClick(experienceId:String,position: Int):Response<Any>{
        return when(val response = api.trackDateClick(experienceId, position)){
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(response.message,response.code)
            }
        }
    }

    //dates views
    fun trackDateViews(body: List<TrackDateViewBody>): Response<Any> {
        // Sends a batch of regular views in one request; saveNormalDateView only caches single
        // views.
        return when(val response = api.trackDateViews(body)){
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(response.message,response.code)
            }
        }
    }

    //cache dates views
    fun saveNormalDateView(body: TrackDateViewBody){
        // Only stores the view in the cache; sending happens through trackDateViews, which takes a
        // list.
        cache.saveNormalDateView(body)
    }





}

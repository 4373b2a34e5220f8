/*
 * Wraps the endpoints of the injected MutualApi.IMutualApi so that each network outcome comes back
 * as a result value rather than as a thrown exception. Most methods run Retrofit's Call.execute()
 * on the caller's thread and log the outcome and request URL through Timber. They return
 * ApiResponse.Success for a 2xx reply, and for typed results only when the body also decoded to
 * non-null; otherwise they return ApiResponse.Error with the HTTP code and message. Exceptions are
 * folded into ApiResponse.Error with the fixed code 300 and a prefix naming the exception kind.
 * The three RX methods instead put the blocking call inside an RxJava Single, pick a first-page or
 * next-page endpoint from the page cursor, and reshape the body into PagedData.
 */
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
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.service.MutualApi

import io.reactivex.Single

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements ExperiencesApi, with the Retrofit service supplied by constructor injection. That
 * service is the only field, so no value carries over from one call to the next, and each method
 * can be called on its own in any order.
 */
class ExperiencesRetrofitApi @Inject constructor(private  val mutualApi: MutualApi.IMutualApi): ExperiencesApi {

    /**
     * latLng is forwarded unchanged, null included, so whether a missing location is accepted is
     * decided by the service and the server. Success needs both a 2xx status and a non-null body.
     * Retrofit gives a null body for 204 and 205 replies, so a 204 here becomes Error(204,
     * message).
     */
    override fun getDateOptions(latLng: String?): ApiResponse<DateOptions> {
        return try {
            // execute() blocks the calling thread until the reply or a failure arrives. On Android
            // a call from the main thread throws NetworkOnMainThreadException, which the catch
            // below turns into Error(300, "Error: ...").
            val response = mutualApi.getDateOptions(latLng).execute()
            val dateOptions = response.body()
            // The inner return exits the method directly, and it yields the same value the try
            // expression would have produced.
            return if (response.isSuccessful && dateOptions != null) {
                Timber.i("Get Date Options Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(dateOptions)
            } else {
                Timber.e("Get Date Options Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            // Every thrown failure gets code 300, so callers can only tell the kinds apart by the
            // message prefix. A DNS failure becomes "UnknownHost: ...", a read timeout "Timeout:
            // ...", and anything else, including a body the converter fails to parse, "Error:
            // ...". When e.message is null the template prints "null", for example "Timeout:
            // null".
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Takes no parameters. An empty list is still a non-null body, so an empty area list comes
     * back as Success(emptyList) and not as Error.
     */
    override fun getAreas(): ApiResponse<List<DatesArea>> {
        return try {
            val response = mutualApi.getDateAreas().execute()
            val areas = response.body()
            return if (response.isSuccessful && areas != null) {
                // Success lines go to Timber.i and failure lines to Timber.e, so the outcome can
                // be filtered by log priority. Every method in this class follows that pattern.
                Timber.i("Get Dates Areas Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(areas)
            } else {
                Timber.e("Get Dates Areas Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Returns the ArrayList exactly as the converter produced it, with no copy or filtering. An
     * empty JSON array gives Success with an empty list.
     */
    override fun listCategories(): ApiResponse<ArrayList<ExperienceCategoryModel>> {
        return try {
            val response = mutualApi.listCategories().execute()
            val categories = response.body()
            return if (response.isSuccessful && categories != null) {
                Timber.i("Get Categories List Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(categories)
            } else {
                Timber.e("Get Categories List Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Both filters are optional and are forwarded in the order latLng, areaId. The server response
     * is returned without any reshaping, one entry per category.
     */
    override fun getExperiencesByCategory(
        latLng: String?,
        areaId: String?
    ): ApiResponse<List<CategoryWithExperiencesModel>> {
        return try {
            // A 2xx status with an undecodable or absent body lands in the else branch, which
            // reports the 2xx code as an Error.
            val response = mutualApi.getExperiencesByCategory(latLng, areaId).execute()
            val experiences = response.body()
            return if (response.isSuccessful && experiences != null) {
                Timber.i("Get Experiences By Category Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(experiences)
            } else {
                Timber.e("Get Experiences By Category Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * The method name is spelled as the interface declares it. It calls the same service method
     * that listExperiencesWithinCategoryRX uses for its first page, but returns the whole response
     * object instead of a PagedData.
     */
    override fun listExperiencesWithingCategory(
        categoryId: String,
        latLng: String?,
        areaId: String?
    ): ApiResponse<GetExperiencesWithinCategoryResponse> {
        return try {
            // categoryId is non-null here, while latLng and areaId may be null and are passed
            // through unchanged.
            val response = mutualApi.listExperiencesWithinCategory(categoryId, latLng, areaId).execute()
            val experiences = response.body()
            return if (response.isSuccessful && experiences != null) {
                Timber.i("Get Experiences within Category Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(experiences)
            } else {
                Timber.e("Get Experiences within Category Failed, Code: ${response.code()}, Message: ${response
                    .message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Fetches the first page of boosted experiences. Later pages come from
     * listPaginatedBoostedExperiences, which takes a cursor.
     */
    override fun listBoostedExperiences(
        latLng: String?,
        areaId: String?
    ): ApiResponse<FeaturedExperienceResponse> {
        return try {
            // The wrapped service method is named listBoostedExperiences, but the logs below call
            // the result "Featured Experiences".
            val response = mutualApi.listBoostedExperiences(latLng, areaId).execute()
            val featured = response.body()
            return if (response.isSuccessful && featured != null) {
                Timber.i("Get Featured Experiences Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(featured)
            } else {
                Timber.e("Get Featured Experiences Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * nextDatedId is the non-null cursor for the page to fetch. Callers obtain it from an earlier
     * FeaturedExperienceResponse and must not pass it for the first page.
     */
    override fun listPaginatedBoostedExperiences(
        latLng: String?,
        nextDatedId: String,
        areaId: String?
    ): ApiResponse<FeaturedExperienceResponse> {
        return try {
            val response = mutualApi.getPaginatedBoostedExperiences(latLng, nextDatedId, areaId).execute()
            val experiences = response.body()
            // There is no inner return here, so the if/else itself is the value of the try
            // expression; the result is the same as in the methods above.
            if (response.isSuccessful && experiences != null) {
                // These log texts match those of listBoostedExperiences, so the log line alone
                // does not show which page request ran.
                Timber.i("Get Featured Experiences Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(experiences)
            } else {
                Timber.e("Get Featured Experiences Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * This non-RX form returns the first page only, and the raw response still carries its own
     * next cursor. listAllExperiencesRX wraps the same endpoint for paged use.
     */
    override fun listAllExperiences(
        latLng: String?,
        areaId: String?
    ): ApiResponse<GetExperiencesWithinCategoryResponse> {
        return try {
            val response = mutualApi.listAllExperiences(latLng, areaId).execute()
            val experiences = response.body()
            // As in listPaginatedBoostedExperiences, the if/else is the try expression's value.
            if (response.isSuccessful && experiences != null) {
                Timber.i("Get All Experiences Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(experiences)
            } else {
                Timber.e("Get All Experiences Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Single.create defers the request until subscription and then runs it on the subscribing
     * thread, so the thread depends on subscribeOn. Each new subscription sends a new request.
     */
    override fun listAllExperiencesRX(latLng: String?, page: String?, areaId: String?): Single<Response<PagedData<ExperienceModel>>> {
        return Single.create { emitter ->

            //API Call
            val response = if (page.isNullOrEmpty()) mutualApi.listAllExperiences(latLng, areaId).execute()
            else mutualApi.getPaginatedExperiences(latLng, page, areaId).execute()

            // There is no try here. Single.create sends anything thrown in this block to onError,
            // so transport and parse failures arrive as onError, while HTTP failures arrive
            // through onSuccess.
            if (response.isSuccessful) {
                Timber.i("Get All Experiences RX Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                // The !! throws NullPointerException when a 2xx reply has no body, such as a 204,
                // and that exception also reaches the subscriber through onError.
                val getEventsResponse = response.body()!!
                // The experiences and the next cursor are copied into PagedData, and the second
                // argument is always null. When the caller feeds next back in as page, the request
                // switches to the paginated endpoint.
                val data = PagedData(getEventsResponse.experiences, null, getEventsResponse.next)
                emitter.onSuccess(Response.Success(data))
            } else {
                Timber.e("Get All Experiences Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                // An HTTP failure still completes the Single successfully, with
                // Response.Error.OtherError carrying only the message. The status code is logged
                // but not passed on.
                emitter.onSuccess(Response.Error.OtherError(response.message()))
            }
        }
    }

    /**
     * minPrice, maxPrice and maxDistance are required strings, while categories and daysAvailable
     * may be null. All of them go to the server unchanged, with no parsing or range check here.
     */
    override fun listFilteredExperiencesRX(
        latLng: String?,
        page: String?,
        minPrice: String,
        maxPrice: String,
        maxDistance: String,
        categories: String?,
        daysAvailable: String?,
        areaId: String?
    ): Single<Response<PagedData<ExperienceModel>>> {
        return Single.create { emitter ->

            //API Call
            val response = if (page.isNullOrEmpty()) mutualApi.listFilteredExperiences(minPrice, maxPrice, maxDistance,
                categories, daysAvailable, latLng, areaId).execute()
            else mutualApi.getPaginatedFilteredExperiences(minPrice, maxPrice, maxDistance,
                categories, daysAvailable, latLng, page, areaId).execute()

            // Success and failure map as in listAllExperiencesRX: a 2xx reply becomes
            // Response.Success, a non-2xx reply becomes OtherError through onSuccess, and a thrown
            // exception goes to onError.
            if (response.isSuccessful) {
                Timber.i("Get Filtered Experiences RX Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                // This method has the same null-body behaviour as listAllExperiencesRX: a missing
                // body throws here and ends the Single through onError.
                val getEventsResponse = response.body()!!
                val data = PagedData(getEventsResponse.experiences, null, getEventsResponse.next)
                emitter.onSuccess(Response.Success(data))
            } else {
                Timber.e("Get Filtered Experiences Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                emitter.onSuccess(Response.Error.OtherError(response.message()))            }
        }
    }

    /**
     * This is the paged RX form of listExperiencesWithingCategory, and categoryId must be given
     * for the first page and for every later page.
     */
    override fun listExperiencesWithinCategoryRX(
        categoryId: String,
        latLng: String?,
        page: String?,
        areaId: String?
    ): Single<Response<PagedData<ExperienceModel>>> {
        return Single.create { emitter ->

            //API Call
            val response = if (page.isNullOrEmpty()) mutualApi.listExperiencesWithinCategory(categoryId, latLng, areaId).execute()
            else mutualApi.listPaginatedExperiencesWithinCategory(categoryId, latLng, page, areaId).execute()

            if (response.isSuccessful) {
                Timber.i("Get Experiences Within Category RX Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                // The body type must expose experiences and next, the same fields the other two RX
                // methods read.
                val getEventsResponse = response.body()!!
                val data = PagedData(getEventsResponse.experiences, null, getEventsResponse.next)
                emitter.onSuccess(Response.Success(data))
            } else {
                Timber.e("Get Experiences Within Category RX Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                emitter.onSuccess(Response.Error.OtherError(response.message()))            }
        }
    }

    /**
     * experienceId is forwarded as given, with no check for blank values. A non-2xx reply, for
     * example 404, returns Error(404, message).
     */
    override fun getExperience(experienceId: String): ApiResponse<ExperienceModel> {
        return try {
            val response = mutualApi.getExperience(experienceId).execute()
            val experience = response.body()
            return if (response.isSuccessful && experience != null) {
                Timber.i("Get Experience Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(experience)
            } else {
                Timber.e("Get Experience Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Returns the decoded bounds object unchanged. A 2xx reply whose body is missing or decodes to
     * null is reported as an Error with that 2xx code.
     */
    override fun getExperienceFilterMinsAndMaxes(
        latLng: String?,
        areaId: String?
    ): ApiResponse<ExperienceFilterMinsAndMaxesResponse> {
        return try {
            val response = mutualApi.getExperienceFilterMinsAndMaxes(latLng, areaId).execute()
            val minsAndMaxes = response.body()
            return if (response.isSuccessful && minsAndMaxes != null) {
                Timber.i("Get Experience Filters mins and maxes Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(minsAndMaxes)
            } else {
                Timber.e("Get Experience Filters mins and maxes Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Unlike the other methods, the try wraps only execute(), and the catch returns from the
     * method itself through return when. The exception mapping stays the same, code 300 with a
     * prefix.
     */
    @Throws(IOException::class)
    override fun createPaymentIntent(model: PurchaseDateBody): ApiResponse<CreatePaymentIntentResponse> {
        val response = try {
            mutualApi.createPurchaseIntent(model).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
        val purchaseIntentResponse = response.body()
        // Reading the error body happens outside the try, so an IOException here reaches the caller
        return if (response.isSuccessful && purchaseIntentResponse != null) {
            Timber.i("Create Payment Intent Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                ?.request?.url}")
            ApiResponse.Success(purchaseIntentResponse)
        } else {
            Timber.e("Create Payment Intent Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
            // On failure the server's error body text goes into Error as a third argument, so the
            // caller gets more detail than the status message alone. string() consumes the body
            // stream, so it can be read only once, and a missing error body gives null.
            ApiResponse.Error(response.code(), response.message(), response.errorBody()?.string())
        }
    }

    /**
     * The outcome depends only on the status code and the body is never read, so any 2xx reply
     * gives Success with a fresh Any() placeholder.
     */
    override fun cancelPaymentIntent(paymentIntentId: String): ApiResponse<Any> {
        return try {
            val response = mutualApi.cancelPurchaseIntent(paymentIntentId).execute()
            // Because no body check is made, a 204 reply counts as Success here, unlike the typed
            // methods above.
            return if (response.isSuccessful) {
                Timber.i("Cancel Payment Intent Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Cancel Payment Intent Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * This method has the same status-only rule as cancelPaymentIntent. The id is forwarded
     * unchanged, and any non-2xx reply gives Error with that code and message.
     */
    override fun removePaymentMethod(paymentMethodId: String): ApiResponse<Any> {
        return try {
            val response = mutualApi.removePaymentMethod(paymentMethodId).execute()
            return if (response.isSuccessful) {
                Timber.i("Remove Payment Method Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Remove Payment Method Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * An empty list body is non-null and therefore counts as Success with no payment methods.
     */
    override fun listPaymentMethods(): ApiResponse<List<PaymentMethodModel>> {
        return try {
            val response = mutualApi.listPaymentMethods().execute()
            val paymentMethods = response.body()
            return if (response.isSuccessful && paymentMethods != null) {
                Timber.i("List Payment Method Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(paymentMethods)
            } else {
                Timber.e("List Payment Method Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Returns the response wrapper as decoded, with no unwrapping of its contents.
     */
    override fun listPurchasedExperiences(): ApiResponse<ListPurchasedExperiencesResponse> {
        return try {
            val response = mutualApi.listPurchasedExperiences().execute()
            val purchases = response.body()
            return if (response.isSuccessful && purchases != null) {
                Timber.i("List Purchased Experiences Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(purchases)
            } else {
                Timber.e("List Purchased Experiences Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * purchaseId is sent as given, and the decoded PurchasedExperience is returned unchanged on a
     * 2xx reply with a body.
     */
    override fun getPurchaseInfoForEmployee(purchaseId: String): ApiResponse<PurchasedExperience> {
        return try {
            val response = mutualApi.getPurchaseInfoForEmployee(purchaseId).execute()
            val purchase = response.body()
            return if (response.isSuccessful && purchase != null) {
                Timber.i("Get Purchase Info for Employee Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(purchase)
            } else {
                Timber.e("Get Purchase Info for Employee Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Success depends only on the status code and the response body is ignored. Calling this twice
     * sends two requests, and what a repeat redemption does is decided by the server.
     */
    override fun redeemPurchase(purchaseId: String): ApiResponse<Any> {
        return try {
            val response = mutualApi.redeemPurchase(purchaseId).execute()
            return if (response.isSuccessful) {
                Timber.i("Redeem Purchase Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Redeem Purchase Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * Wraps getMutualCreditAmount. As with every typed method here, a 2xx reply without a body
     * returns Error with the 2xx code.
     */
    override fun getMutualCredit(): ApiResponse<MutualCreditModel> {
        return try {
            val response = mutualApi.getMutualCreditAmount().execute()
            val credit = response.body()
            return if (response.isSuccessful && credit != null) {
                Timber.i("Get Mutual Credit Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(credit)
            } else {
                Timber.e("Get Mutual Credit Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * boostOrderId, source and position are forwarded in that order, and position is sent as given
     * with no range check. The result only tells whether the status was 2xx.
     */
    override fun boostDateClick(boostOrderId: String, source: String, position: Int): ApiResponse<Any> {
        return try {
            val response = mutualApi.boostDateClick(boostOrderId, source, position).execute()
            return if (response.isSuccessful) {
                Timber.i("Boost Date Click Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Boost Date Click Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * The whole list is sent in a single request, so an empty list still produces one call. A
     * failure is reported once for the entire batch.
     */
    override fun boostDateViews(body: List<BoostDateViewBody>): ApiResponse<Any> {
        return try {
            val response = mutualApi.boostDateViews(body).execute()
            return if (response.isSuccessful) {
                Timber.i("Boost Date Views Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Boost Date Views Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * This mirrors boostDateClick but takes an experienceId and position only. Success depends on
     * the status code alone.
     */
    override fun trackDateClick(experienceId: String, position: Int): ApiResponse<Any> {
        return try {
            val response = mutualApi.trackDateClick(experienceId, position).execute()
            return if (response.isSuccessful) {
                Timber.i("Track Date Click Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Track Date Click Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    /**
     * As in boostDateViews, the list goes out as one request body and the outcome comes back as a
     * single success or failure.
     */
    override fun trackDateViews(body: List<TrackDateViewBody>): ApiResponse<Any> {
        return try {
            val response = mutualApi.trackDateViews(body).execute()
            return if (response.isSuccessful) {
                Timber.i("Track Date Views Succeeded, Code: ${response.code()}, Url: ${response?.raw()
                    ?.request?.url}")
                ApiResponse.Success(Any())
            } else {
                Timber.e("Track Date Views Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response?.raw()?.request?.url}")
                ApiResponse.Error(response.code(), response.message())
            }

        } catch (e: Exception) {
            // This is the same exception mapping as every other non-RX method here, so a timeout
            // while sending the batch returns Error(300, "Timeout: ...").
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }
}

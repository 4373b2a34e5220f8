/*
 * Declares an in-memory store for experiences data: payment methods, date options,
 * limited-quantity purchases, categories, areas and filter bounds. Each getter returns its value
 * wrapped in a CacheBox. Every getter is paired with a save method, and four of them also have an
 * invalidate method. Because the interface extends Cache, ExperiencesNetworkModule also adds the
 * bound instance into the multibound set of Cache objects.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DateOptions
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DatesArea
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceFilterMinsAndMaxesResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseQuantityModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox

import java.util.ArrayList

interface ExperiencesCache : Cache {
    fun getPaymentMethodList(): CacheBox<List<PaymentMethodModel>>
    fun getDateOptions(): CacheBox<DateOptions>
    fun getListOfLimitedQuantityPurchases(): CacheBox<List<PurchaseQuantityModel>>
    /**
     * Categories use ArrayList in both the getter and the saver, matching the return type of
     * listCategories.
     */
    fun getCategoriesList(): CacheBox<ArrayList<ExperienceCategoryModel>>
    fun getDateAreas(): CacheBox<List<DatesArea>>
    fun getFiltersMinMax(): CacheBox<ExperienceFilterMinsAndMaxesResponse>

    fun invalidateFiltersMinMaxCache()
    fun saveFiltersMinMax(model: ExperienceFilterMinsAndMaxesResponse)
    fun saveListOfLimitedQuantityPurchases(list: List<PurchaseQuantityModel>)
    fun invalidateListOfLimitedQuantityPurchases()
    fun saveDateOptions(options: DateOptions)
    /**
     * Boosted and normal views are saved one record at a time here, while the Retrofit endpoints
     * post them as lists. This interface has no getter for them.
     */
    fun saveBoostedDateView(date: BoostDateViewBody)
    fun saveNormalDateView(date: TrackDateViewBody)
    fun invalidateDateOptions()
    fun savePaymentMethodList(list: List<PaymentMethodModel>)
    fun invalidatePaymentMethodList()
    /**
     * Takes a single payment method id, while savePaymentMethodList takes the whole list.
     */
    fun removeFromPaymentMethodList(id: String)
    fun saveCategoriesList(list: ArrayList<ExperienceCategoryModel>)
    fun saveDateAreas(areas: List<DatesArea>)
}

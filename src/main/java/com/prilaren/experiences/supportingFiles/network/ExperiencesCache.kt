/*
 * Extends Cache with storage for experiences data that ExperiencesApi returns: payment methods,
 * filter minimums and maximums, date options, date areas and categories, each read back wrapped in
 * a CacheBox. Some entries also have an invalidate call, and boosted date views can only be saved.
 */
package com.prilaren.experiences.supportingFiles.network

import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.dataObjects.DateOptions
import com.prilaren.experiences.supportingFiles.dataObjects.DatesArea
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceFilterMinsAndMaxesResponse
import com.prilaren.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.repo.CacheBox

import java.util.ArrayList

interface ExperiencesCache : Cache {
    fun savePaymentMethodList(list: List<PaymentMethodModel>)
    /**
     * Lets one payment method be dropped from the saved list by id instead of invalidating the
     * whole list.
     */
    fun removeFromPaymentMethodList(id: String)
    fun getPaymentMethodList(): CacheBox<List<PaymentMethodModel>>
    fun invalidatePaymentMethodList()
    fun getFiltersMinMax(): CacheBox<ExperienceFilterMinsAndMaxesResponse>
    fun invalidateFiltersMinMaxCache()
    fun saveFiltersMinMax(model: ExperienceFilterMinsAndMaxesResponse)
    fun saveDateOptions(options: DateOptions)
    fun invalidateDateOptions()
    fun getDateOptions(): CacheBox<DateOptions>
    fun getDateAreas(): CacheBox<List<DatesArea>>
    fun saveDateAreas(areas: List<DatesArea>)
    fun saveCategoriesList(list: ArrayList<ExperienceCategoryModel>)
    /**
     * Boosted views are saved one at a time, though ExperiencesApi.boostDateViews sends a list;
     * this interface has no getter for them.
     */
    fun saveBoostedDateView(date: BoostDateViewBody)
    fun getCategoriesList(): CacheBox<ArrayList<ExperienceCategoryModel>>
}

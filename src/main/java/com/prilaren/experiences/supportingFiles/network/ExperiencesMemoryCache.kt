/*
 * Holds in-memory CacheBox holders for categories, filter bounds, payment methods, date options,
 * date areas and boosted date views. Each save, invalidate or clear replaces the box rather than
 * changing it in place, and each getter returns the current box. Boosted date views are also
 * written as JSON to SharedPreferences under one key. When the in-memory list is empty, the stored
 * list becomes the base for the next boosted save. clear resets only the memory boxes, so the
 * SharedPreferences entry survives it.
 */
package com.prilaren.experiences.supportingFiles.network

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.dataObjects.DateOptions
import com.prilaren.experiences.supportingFiles.dataObjects.DatesArea
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceFilterMinsAndMaxesResponse
import com.prilaren.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.repo.CacheBox
import javax.inject.Inject

class ExperiencesMemoryCache @Inject constructor(private val pref: SharedPreferences): ExperiencesCache {

    /**
     * Every cache starts as a box with null data and a lambda returning true. A save swaps in a
     * box with the data and a lambda returning false.
     */
    private var categoriesListCache = CacheBox<ArrayList<ExperienceCategoryModel>>(null) { true }

    override fun saveCategoriesList(list: ArrayList<ExperienceCategoryModel>) {
        categoriesListCache = CacheBox(list) { false }
    }

    /**
     * Hands back the box itself, so callers read both its data and its lambda.
     */
    override fun getCategoriesList() = categoriesListCache

    private var filterMinMaxCache = CacheBox<ExperienceFilterMinsAndMaxesResponse>(null) { true }

    override fun saveFiltersMinMax(model: ExperienceFilterMinsAndMaxesResponse) {
        filterMinMaxCache = CacheBox(model) { false }
    }

    override fun invalidateFiltersMinMaxCache() {
        filterMinMaxCache = CacheBox(null) { true }
    }

    override fun getFiltersMinMax() = filterMinMaxCache

    private var paymentMethodListCache = CacheBox<List<PaymentMethodModel>>(null) { true }

    override fun savePaymentMethodList(list: List<PaymentMethodModel>) {
        paymentMethodListCache = CacheBox(list) { false }
    }

    override fun invalidatePaymentMethodList() {
        paymentMethodListCache = CacheBox(null) { true }
    }

    override fun getPaymentMethodList() = paymentMethodListCache

    /**
     * Copies the list, removes the first entry whose id matches, and stores the result through
     * savePaymentMethodList. With no cached list or no match, nothing changes.
     */
    override fun removeFromPaymentMethodList(id: String) {
        if (paymentMethodListCache.data != null) {
            val list = paymentMethodListCache.data!!.toMutableList()
            val model = list.firstOrNull { it.id == id }
            if (model != null) {
                list.remove(model)
                savePaymentMethodList(list.toList())
            }
        }
    }

    private var dateOptionsCache = CacheBox<DateOptions>(null) { true }

    override fun saveDateOptions(options: DateOptions) {
        dateOptionsCache = CacheBox(options) { false }
    }

    override fun getDateOptions() = dateOptionsCache

    override fun invalidateDateOptions() {
        dateOptionsCache = CacheBox(null) { true }
    }

    private var dateAreaListCache = CacheBox<List<DatesArea>>(null) { true }

    override fun saveDateAreas(areas: List<DatesArea>) {
        dateAreaListCache = CacheBox(areas) { false }
    }

    override fun getDateAreas() = dateAreaListCache

    private var boostedDateViewCache = CacheBox<List<BoostDateViewBody>>(null) { true }
    private val gson: Gson =  GsonBuilder().create()

    override fun saveBoostedDateView(date: BoostDateViewBody) {
        // check if it has been saved; with nothing in memory yet, the list stored before is the base
        val list = boostedDateViewCache.data ?: pref.getString("boosted_date_view_cache", null)?.let { gson.fromJson(it, Array<BoostDateViewBody>::class.java).toList() }
        if (list != null) {
            // A date whose boostOrderId is already present is dropped, and neither memory nor
            // SharedPreferences is rewritten.
            val existingDate = list.find { it.boostOrderId == date.boostOrderId }
            if (existingDate == null) {
                // add to cache
                val newList = arrayListOf(date)
                newList.addAll(list)

                boostedDateViewCache = CacheBox(newList.toList()) { false }
                // save to shared prefs
                saveBoostedDateCacheToSharedPrefs(newList.toList())
            }
        } else {
            // create new cache box
            val newList = arrayListOf(date)
            boostedDateViewCache = CacheBox(newList.toList()) { false }
            // save to shared prefs
            saveBoostedDateCacheToSharedPrefs(newList.toList())
        }
    }

    /**
     * apply() commits the edit asynchronously. The whole list is written each time, replacing the
     * previous value under the key.
     */
    private fun saveBoostedDateCacheToSharedPrefs(list: List<BoostDateViewBody>) {
        val data = gson.toJson(list)
        val editor = pref.edit()
        editor.putString("boosted_date_view_cache", data)
        editor.apply()
    }

    override fun clear() {
        categoriesListCache = CacheBox(null) { true }
        filterMinMaxCache = CacheBox(null) { true }
        paymentMethodListCache = CacheBox(null) { true }
        dateOptionsCache = CacheBox(null) { true }
        dateAreaListCache = CacheBox(null) { true }
        boostedDateViewCache = CacheBox(null) { true }
    }
}

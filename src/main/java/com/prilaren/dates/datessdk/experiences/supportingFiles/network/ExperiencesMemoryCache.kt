/*
 * Keeps the experience module's fetched lists and settings in memory, each in its own CacheBox
 * that is swapped for a new box rather than changed in place. Saving wraps the data in a box whose
 * staleCheck returns false. Invalidating or clearing installs an empty box whose staleCheck
 * returns true, which is also the state every field starts in. Callers read the boxes through the
 * getters and use them to decide whether to fetch again. The boosted and normal date-view lists
 * also go to SharedPreferences as JSON, and while memory is empty they are reloaded from there
 * before a new entry is merged in.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DateOptions
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DatesArea
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceFilterMinsAndMaxesResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseQuantityModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.CacheBox
import javax.inject.Inject

class ExperiencesMemoryCache @Inject constructor(
    private val pref: SharedPreferences
) : ExperiencesCache {

    /**
     * Every box starts empty and stale, like the boxes invalidate and clear install, so a read
     * before any save finds no data and a stale flag.
     */
    private var categoriesListCache = CacheBox<ArrayList<ExperienceCategoryModel>>(
        staleCheck = { true }
    )

    private var filterMinMaxCache = CacheBox<ExperienceFilterMinsAndMaxesResponse>(
        staleCheck = { true }
    )

    private var paymentMethodListCache = CacheBox<List<PaymentMethodModel>>(
        staleCheck = { true }
    )

    private var dateOptionsCache = CacheBox<DateOptions>(
        staleCheck = { true }
    )

    private var dateAreaListCache = CacheBox<List<DatesArea>>(
        staleCheck = { true }
    )

    private var boostedDateViewCache = CacheBox<List<BoostDateViewBody>>(
        staleCheck = {true}
    )

    private var normalDateViewCache = CacheBox<List<TrackDateViewBody>>(
        staleCheck = {true}
    )

    private var listOfLimitedQuantityPurchasesCache = CacheBox<List<PurchaseQuantityModel>>(
        staleCheck = { true }
    )

    /**
     * One Gson instance writes and parses the two date-view lists stored under the
     * "boosted_date_view_cache" and "normal_date_view_cache" keys.
     */
    private val gson = GsonBuilder().create()

    override fun saveCategoriesList(list: ArrayList<ExperienceCategoryModel>) {
        // The whole box is replaced, so a caller still holding the old box keeps seeing the old
        // list.
        categoriesListCache = CacheBox(
            data = list,
            staleCheck = {false}
        )
    }

    override fun getCategoriesList(): CacheBox<ArrayList<ExperienceCategoryModel>> =
        categoriesListCache

    override fun saveFiltersMinMax(model: ExperienceFilterMinsAndMaxesResponse) {
        filterMinMaxCache = CacheBox(
            data = model,
            staleCheck = {false}
        )
    }

    override fun invalidateFiltersMinMaxCache() {
        // Drops the data as well as marking the box stale, so getFiltersMinMax returns a box with
        // no data until the next save.
        filterMinMaxCache = CacheBox(
            staleCheck = {true}
        )
    }

    override fun getFiltersMinMax(): CacheBox<ExperienceFilterMinsAndMaxesResponse> =
        filterMinMaxCache

    override fun savePaymentMethodList(list: List<PaymentMethodModel>) {
        paymentMethodListCache = CacheBox(
            data = list,
            staleCheck = {false}
        )
    }

    override fun invalidatePaymentMethodList() {
        paymentMethodListCache = CacheBox(
            staleCheck = {true}
        )
    }

    override fun getPaymentMethodList(): CacheBox<List<PaymentMethodModel>> =
        paymentMethodListCache

    override fun removeFromPaymentMethodList(id: String) {
        // Works on a copy of the cached list. When nothing is cached, or no entry has the given
        // id, the box is left as it was. Only the first entry with that id is removed, and the
        // shorter list goes back through savePaymentMethodList, which marks the box fresh again.
        paymentMethodListCache.data?.let{listFromCache->
            val modifiedCacheList = listFromCache.toMutableList()
            val modelFromThisList = modifiedCacheList.find {
                it.id == id
            }
            modelFromThisList?.let{modelToRemove->
                modifiedCacheList.remove(modelToRemove)
                savePaymentMethodList(list = modifiedCacheList.toList())
            }
        }
    }

    override fun saveDateOptions(options: DateOptions) {
        dateOptionsCache = CacheBox(
            data = options,
            staleCheck = {false}
        )
    }

    override fun getDateOptions(): CacheBox<DateOptions> =
        dateOptionsCache

    override fun invalidateDateOptions() {
        dateOptionsCache = CacheBox(
            staleCheck = {true}
        )
    }

    override fun saveDateAreas(areas: List<DatesArea>) {
        dateAreaListCache = CacheBox(
            data = areas,
            staleCheck = {false}
        )
    }

    override fun getDateAreas(): CacheBox<List<DatesArea>> =
        dateAreaListCache

    /**
     * The base list is the in-memory data, or else the JSON array last persisted. Example with
     * base [A(boostOrderId 1), B(2)]: saving C(3) gives [C, A, B]. Saving another entry with
     * boostOrderId 1 changes nothing, and it does not even copy the persisted list into memory.
     */
    override fun saveBoostedDateView(date: BoostDateViewBody){
        // with nothing in memory yet, the list stored before is the base
        (boostedDateViewCache.data ?: pref.getString("boosted_date_view_cache", null)?.let { gson.fromJson(it, Array<BoostDateViewBody>::class.java).toList() })?.let{ maybeContainedDate ->
            //make sure it doesnt alreay exist
            val boostedDateContainsProvidedDate = maybeContainedDate.find {
                it.boostOrderId == date.boostOrderId
            }


            if (boostedDateContainsProvidedDate == null){
                // The new entry goes first and the existing ones follow, so the list stays
                // newest-first.
                val modifiedBoostedDateViewList = arrayListOf(date)
                modifiedBoostedDateViewList.addAll(maybeContainedDate)

                boostedDateViewCache = CacheBox(
                    data = modifiedBoostedDateViewList.toList(),
                    staleCheck = {false}
                )
                saveBoostedDateCacheToSharedPrefs(modifiedBoostedDateViewList.toList())
            }
        }?:run{
            val newBoostedDateViewList = arrayListOf(date)
            boostedDateViewCache = CacheBox(
                data = newBoostedDateViewList.toList(),
                staleCheck = {false}
            )
            saveBoostedDateCacheToSharedPrefs(newBoostedDateViewList.toList())
        }
    }

    private fun saveBoostedDateCacheToSharedPrefs(boostedDateViewCacheList : List<BoostDateViewBody>){
        val cacheListAsString = gson.toJson(boostedDateViewCacheList)
        // apply() writes asynchronously, so the in-memory box is already updated before the stored
        // string reaches disk.
        pref.edit().run {
            putString("boosted_date_view_cache",cacheListAsString)
            apply()
        }
    }

    /**
     * Same merge as saveBoostedDateView, but duplicates are judged by experienceId and the list is
     * persisted under its own key.
     */
    override fun saveNormalDateView(date: TrackDateViewBody) {
        (normalDateViewCache.data ?: pref.getString("normal_date_view_cache", null)?.let { gson.fromJson(it, Array<TrackDateViewBody>::class.java).toList() })?.let{ maybeContainedDate ->
            //make sure it doesnt alreay exist
            val normalDateContainsProvidedDate = maybeContainedDate.find {
                it.experienceId == date.experienceId
            }

            if (normalDateContainsProvidedDate == null){
                val modifiedNormalDateViewList = arrayListOf(date)
                modifiedNormalDateViewList.addAll(maybeContainedDate)

                normalDateViewCache = CacheBox(
                    data = modifiedNormalDateViewList.toList(),
                    staleCheck = {false}
                )
                saveNormalDateCacheToSharedPrefs(modifiedNormalDateViewList.toList())
            }
        }?:run{
            val newNormalDateViewList = arrayListOf(date)
            normalDateViewCache = CacheBox(
                data = newNormalDateViewList.toList(),
                staleCheck = {false}
            )
            saveNormalDateCacheToSharedPrefs(newNormalDateViewList.toList())
        }
    }

    /**
     * Serializes the whole list and overwrites the previous JSON, so the stored value always
     * mirrors the latest in-memory list.
     */
    private fun saveNormalDateCacheToSharedPrefs(normalDateViewCacheList : List<TrackDateViewBody>){
        val cacheListAsString = gson.toJson(normalDateViewCacheList)
        pref.edit().run {
            putString("normal_date_view_cache",cacheListAsString)
            apply()
        }
    }

    override fun saveListOfLimitedQuantityPurchases(list: List<PurchaseQuantityModel>) {
        listOfLimitedQuantityPurchasesCache = CacheBox(
            data = list,
            staleCheck = {false}
        )
    }

    override fun getListOfLimitedQuantityPurchases(): CacheBox<List<PurchaseQuantityModel>> =
        listOfLimitedQuantityPurchasesCache


    /**
     * Leaves the box with no data, so a reader must fetch the purchases again before using them.
     */
    override fun invalidateListOfLimitedQuantityPurchases() {
        listOfLimitedQuantityPurchasesCache = CacheBox(
            staleCheck = {true}
        )
    }

    /**
     * Resets all eight in-memory boxes to empty and stale. The two date-view lists persisted in
     * SharedPreferences are untouched, so the next saveBoostedDateView or saveNormalDateView
     * reloads and merges into them again.
     */
    override fun clear() {
        categoriesListCache = CacheBox(
            staleCheck = { true }
        )

        filterMinMaxCache = CacheBox(
            staleCheck = { true }
        )

        paymentMethodListCache = CacheBox(
            staleCheck = { true }
        )

        dateOptionsCache = CacheBox(
            staleCheck = { true }
        )

        dateAreaListCache = CacheBox(
            staleCheck = { true }
        )

        boostedDateViewCache = CacheBox(
            staleCheck = {true}
        )

        normalDateViewCache = CacheBox(
            staleCheck = {true}
        )

        listOfLimitedQuantityPurchasesCache = CacheBox(
            staleCheck = { true }
        )
    }
}

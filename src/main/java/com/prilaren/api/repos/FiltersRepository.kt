/*
 * Connects the filters API to its cache for a user's search filters, admirer filters and filtered
 * admirer count, and wraps every result as Response.Success or Response.Error.OtherError. A read
 * returns cached data when the cache reports it is not stale and holds a value. Otherwise it
 * fetches from the server and writes the result back to the cache. A write goes to the server
 * first and touches the cache only on success, so a failed call leaves the cache unchanged. Before
 * search filters are cached, on a read and after an update alike, generic list options are
 * rewritten to field-specific enum values.
 */
package com.prilaren.api.repos

import com.google.gson.JsonObject
import com.prilaren.api.apiInterfaces.FiltersApi
import com.prilaren.api.cache.FiltersCache
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.LikedMeModel
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.distanceOffAdmirerFilters
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Holds no state of its own. Everything persisted lives in the injected cache, so every caller of
 * this shared instance sees the same cached filters.
 */
@Singleton
class FiltersRepository @Inject constructor(
    private val api: FiltersApi,
    private val cache: FiltersCache
) {


    /**
     * Sends the changed filters to the server. On success it merges the server's answer into the
     * cached Filters, remaps generic options and saves the merged object. On an API error the
     * cache is not touched.
     */
    fun updateFilters(userId: String, jsonObject: JsonObject, source: String): Response<Filters> {

        // source is used only in this debug log and has no effect on the request or the cache.
        Timber.d("distanceBug updateFilters source $source")

        val apiResponse = api.updateFilters(userId,jsonObject)

        return when(apiResponse) {
            is ApiResponse.Success -> {

                // The cache is read only after the server succeeds. If it holds no Filters yet,
                // the whole merge block is skipped and nothing is cached by this call.
                val cachedData = cache.getFilters().data
                val serverData = apiResponse.data

                // Merge rule: only fields the server returned as non-null overwrite the cached
                // ones. A field missing from the response keeps its cached value, so a partial
                // response does not wipe other preferences.
                if (cachedData != null) {
                    serverData.distanceOff?.let {
                        cachedData.distanceOff = it
                    }
                    serverData.prefAgeHigh?.let {
                        cachedData.prefAgeHigh = it
                    }
                    serverData.prefAgeLow?.let {
                        cachedData.prefAgeLow = it
                    }
                    serverData.prefChurchActivity?.let {
                        cachedData.prefChurchActivity = it
                    }
                    serverData.prefEducation?.let {
                        cachedData.prefEducation = it
                    }
                    serverData.prefFitnessLevel?.let {
                        cachedData.prefFitnessLevel = it
                    }
                    serverData.prefHasChildren?.let {
                        cachedData.prefHasChildren = it
                    }
                    serverData.prefHeightMax?.let {
                        cachedData.prefHeightMax = it
                    }
                    serverData.prefHeightMin?.let {
                        cachedData.prefHeightMin = it
                    }
                    serverData.prefLanguagesSpoken?.let {
                        cachedData.prefLanguagesSpoken = it
                    }
                    serverData.prefMaritalHistory?.let {
                        cachedData.prefMaritalHistory = it
                    }
                    serverData.prefPets?.let {
                        cachedData.prefPets = it
                    }
                    serverData.prefPoliticalAlignmentHigh?.let {
                        cachedData.prefPoliticalAlignmentHigh = it
                    }
                    serverData.prefPoliticalAlignmentLow?.let {
                        cachedData.prefPoliticalAlignmentLow = it
                    }
                    serverData.prefRelationshipPlans?.let {
                        cachedData.prefRelationshipPlans = it
                    }
                    serverData.prefSearchRadius?.let {
                        cachedData.prefSearchRadius = it
                    }
                    serverData.prefServedMission?.let {
                        cachedData.prefServedMission = it
                    }
                    serverData.prefTempleRecommend?.let {
                        cachedData.prefTempleRecommend = it
                    }
                    serverData.prefWantsChildren?.let {
                        cachedData.prefWantsChildren = it
                    }
                    serverData.prefDatingDistance?.let {
                        cachedData.prefDatingDistance = it
                    }
                    serverData.searchByCountry?.let {
                        cachedData.searchByCountry = it
                    }
                    serverData.searchByState?.let {
                        cachedData.searchByState = it
                    }
                    serverData.prefSmoking?.let {
                        cachedData.prefSmoking = it
                    }
                    serverData.prefAlcohol?.let {
                        cachedData.prefAlcohol = it
                    }
                    serverData.prefDenomination?.let {
                        cachedData.prefDenomination = it
                    }

                    // Maps generic option values from the server to their field-specific enum values
                    serverData.prefDatingDistance?.value?.let {
                        // Example: a value of [open_to_all] ends as [relocation_open_to_all].
                        // Entries other than open_to_all are left unchanged.
                        val datingDistanceList = it.toArrayList()
                        // indexOf returns the first match, and that match has just been replaced
                        // when a later duplicate is reached. So [open_to_all, open_to_all] has
                        // both entries rewritten, one per iteration.
                        datingDistanceList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.open_to_all) {
                                datingDistanceList[datingDistanceList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.relocation_open_to_all
                            }
                        }


                        // cachedData.prefDatingDistance was already set from the server above, so
                        // the copy is built from the server's object. If that field is null on the
                        // cache object, ?.copy leaves it null.
                        cachedData.prefDatingDistance = cachedData.prefDatingDistance?.copy(value = datingDistanceList.toList())
                    }

                    serverData.prefWantsChildren?.value?.let {
                        val wantsChildrenList = it.toArrayList()
                        wantsChildrenList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.open_to_all) {
                                wantsChildrenList[wantsChildrenList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.wants_children_open_to_all
                            }
                        }

                        // Same rewrite as dating distance, but the same generic open_to_all maps
                        // to a different constant here. Each field keeps its own target enum
                        // value.
                        cachedData.prefWantsChildren = cachedData.prefWantsChildren?.copy(value = wantsChildrenList.toList())
                    }

                    // For pets the generic value is none rather than open_to_all: [none] becomes
                    // [pets_none].
                    serverData.prefPets?.value?.let {
                        val petsList = it.toArrayList()
                        petsList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.none) {
                                petsList[petsList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.pets_none
                            }
                        }

                        cachedData.prefPets = cachedData.prefPets?.copy(value = petsList.toList())
                    }

                    // none is rewritten to alcohol_none here, so pets and alcohol never share the
                    // generic none value in the cache.
                    serverData.prefAlcohol?.value?.let {
                        val alcoholList = it.toArrayList()
                        alcoholList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.none) {
                                alcoholList[alcoholList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.alcohol_none
                            }
                        }

                        cachedData.prefAlcohol = cachedData.prefAlcohol?.copy(value = alcoholList.toList())
                    }

                    // Denomination and languages below rewrite the generic other. Denomination
                    // maps it to denomination_other, languages to language_other.
                    serverData.prefDenomination?.value?.let {
                        val denominationList = it.toArrayList()
                        denominationList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.other) {
                                denominationList[denominationList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.denomination_other
                            }
                        }

                        cachedData.prefDenomination = cachedData.prefDenomination?.copy(value = denominationList.toList())
                    }

                    serverData.prefLanguagesSpoken?.value?.let {
                        val languagesList = it.toArrayList()
                        languagesList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.other) {
                                languagesList[languagesList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.language_other
                            }
                        }

                        cachedData.prefLanguagesSpoken = cachedData.prefLanguagesSpoken?.copy(value = languagesList.toList())
                    }

                    // Saves the merged and remapped object. The next getFilters call that finds
                    // the cache fresh returns this version.
                    cache.updateFilters(cachedData)


                }
                // Returns the server's data as received, not the merged cache object. Fields the
                // server left null stay null in what the caller gets, even though the cache keeps
                // its older values.
                Response.Success(apiResponse.data)
            }
            is ApiResponse.Error -> {
                // Only the message is passed on. Unlike updateAdmirerFilters, no error code is
                // forwarded.
                Response.Error.OtherError(apiResponse.message)
            }
        }
    }

    /**
     * Returns cached filters when they are fresh and present. Otherwise it fetches them, remaps
     * generic options and replaces the cache with the server copy. Unlike updateFilters, there is
     * no merge here: the server object overwrites whatever was cached.
     */
    fun getFilters(userId: String): Response<Filters> {
        val cacheResponse = cache.getFilters()
        val isStale = cacheResponse.isStale
        val cachedData = cacheResponse.data

        return if (!isStale && cachedData != null) {
            Response.Success(cachedData)
        } else {
            // Reached when the cache is stale, or when it is empty even if not marked stale.
            val apiResponse = api.getFilters(userId)
            when(apiResponse) {
                is ApiResponse.Success -> {

                    // The remapping below reassigns properties on this same object, so the cache
                    // and the caller both receive the mapped values.
                    val serverData = apiResponse.data

                    // Maps generic option values from the server to their field-specific enum values
                    serverData.prefDatingDistance?.value?.let { datingDistanceValue ->
                        val datingDistanceList = datingDistanceValue.toArrayList()
                        datingDistanceList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.open_to_all) {
                                datingDistanceList[datingDistanceList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.relocation_open_to_all
                            }
                        }


                        // Example: a server value of [open_to_all] is stored and returned as
                        // [relocation_open_to_all].
                        serverData.prefDatingDistance = serverData.prefDatingDistance?.copy(value = datingDistanceList.toList())
                    }

                    serverData.prefWantsChildren?.value?.let { wantsChildrenValue ->
                        val wantsChildrenList = wantsChildrenValue.toArrayList()
                        wantsChildrenList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.open_to_all) {
                                wantsChildrenList[wantsChildrenList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.wants_children_open_to_all
                            }
                        }

                        // open_to_all maps to wants_children_open_to_all for this field, the same
                        // target used in updateFilters.
                        serverData.prefWantsChildren = serverData.prefWantsChildren?.copy(value = wantsChildrenList.toList())
                    }

                    serverData.prefPets?.value?.let { petsValue ->
                        val petsList = petsValue.toArrayList()
                        petsList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.none) {
                                petsList[petsList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.pets_none
                            }
                        }

                        // none becomes pets_none, and the alcohol block below maps none to
                        // alcohol_none.
                        serverData.prefPets = serverData.prefPets?.copy(value = petsList.toList())
                    }

                    serverData.prefAlcohol?.value?.let { alcoholValue ->
                        val alcoholList = alcoholValue.toArrayList()
                        alcoholList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.none) {
                                alcoholList[alcoholList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.alcohol_none
                            }
                        }

                        serverData.prefAlcohol = serverData.prefAlcohol?.copy(value = alcoholList.toList())
                    }

                    serverData.prefDenomination?.value?.let { denominationValue ->
                        val denominationList = denominationValue.toArrayList()
                        denominationList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.other) {
                                denominationList[denominationList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.denomination_other
                            }
                        }

                        // The denomination and languages blocks map the generic other to
                        // denomination_other and language_other.
                        serverData.prefDenomination = serverData.prefDenomination?.copy(value = denominationList.toList())
                    }

                    serverData.prefLanguagesSpoken?.value?.let { languagesValue ->
                        val languagesList = languagesValue.toArrayList()
                        languagesList.forEach { pref ->
                            if(pref==AdvancedFiltersListOptionsEnum.other) {
                                languagesList[languagesList.indexOf(pref)] = AdvancedFiltersListOptionsEnum.language_other
                            }
                        }

                        serverData.prefLanguagesSpoken = serverData.prefLanguagesSpoken?.copy(value = languagesList.toList())
                    }

                    // The cache is written only after every remap has run, so it never holds
                    // generic option values from this path.
                    cache.updateFilters(serverData)
                    Response.Success(serverData)
                }

                is ApiResponse.Error -> {
                    // A failed fetch returns an error and does not fall back to stale cached data,
                    // even if the cache holds some.
                    Response.Error.OtherError(apiResponse.message)
                }
            }
        }
    }

    // Sends the admirer filters to the server and caches the filters it returns
    fun updateAdmirerFilters(userId: String, admirerFilters: AdmirerFilters): Response<AdmirerFilters> {
        // The cache is written with the filters the server returns, not with the admirerFilters
        // argument.
        val apiResponse = api.updateAdmirerFilters(userId,admirerFilters)

        return when(apiResponse) {
            is ApiResponse.Success -> {
                cache.updateAdmirerFilters(apiResponse.data)
                Response.Success(apiResponse.data)
            }
            is ApiResponse.Error -> {
               // Unlike the other error branches in this class, this one forwards the HTTP-style
               // code as well as the message.
               Response.Error.OtherError(apiResponse.message, apiResponse.code)
            }
        }
    }

    /**
     * With shouldClear false, this follows the usual cache-then-server read. With shouldClear
     * true, it skips the cache read entirely and resets the filters on the server instead.
     */
    fun getAdmirerFilters(userId: String, shouldClear: Boolean = false): Response<AdmirerFilters> {
        return if (!shouldClear) {
            val cacheResponse = cache.getAdmirerFilters()
            val isStale = cacheResponse.isStale
            val cachedData = cacheResponse.data

            if (!isStale && cachedData != null) {
                Timber.d("getAdmirerFiltersBug cachedData $cachedData")
                Response.Success(cachedData)
            } else {
                // Fetched because the cached admirer filters are stale or absent. The result
                // replaces the cache on success.
                val apiResponse = api.getAdmirerFilters(userId)
                when (apiResponse) {
                    is ApiResponse.Success -> {
                        Timber.d("getAdmirerFiltersBug serverData ${apiResponse.data}")
                        cache.updateAdmirerFilters(apiResponse.data)
                        Response.Success(apiResponse.data)
                    }
                    is ApiResponse.Error -> {
                        Response.Error.OtherError(apiResponse.message)
                    }
                }
            }
        } else {
            // The reset goes through updateAdmirerFilters, so the cache ends up holding whatever
            // the server returns for the reset.
            clearAdmirerFilters(userId)
        }
    }

    private fun clearAdmirerFilters(userId: String): Response<AdmirerFilters> {
        // Sends the shared distanceOffAdmirerFilters value as the new admirer filters for this
        // user.
        return updateAdmirerFilters(userId, distanceOffAdmirerFilters)
    }

    /**
     * Changes only the locally cached count and never calls the server. If nothing is cached yet,
     * the call does nothing, so the count is not stored until getFilteredAdmirerCount has filled
     * the cache.
     */
    fun updateFilteredAdmirerCount(count: Int) {
        val dataObject = cache.getFilteredAdmirerCount().data
        dataObject?.let {
            // copy keeps the other fields of the cached LikedMeModel and replaces only count.
            val newDataObject = dataObject.copy(count = count)
            cache.updateFilteredAdmirerCount(newDataObject)
        }
    }

    /**
     * The cache is used only when fromCache is true and the cached count is both fresh and
     * present. Passing false always hits the server.
     */
    fun getFilteredAdmirerCount(userId: String, fromCache: Boolean): Response<LikedMeModel> {

        val cacheResponse = cache.getFilteredAdmirerCount()
        val isStale = cacheResponse.isStale
        val cachedData = cacheResponse.data

        // Example: fromCache false with a fresh cached count still goes to the network and
        // overwrites that count on success.
        return if (fromCache && !isStale && cachedData != null) {
            Response.Success(cachedData)
        } else {
            val apiResponse = api.getFilteredAdmirerCount(userId)

            when(apiResponse) {
                is ApiResponse.Success -> {
                    // The whole server model replaces the cached one, including any count set
                    // earlier by updateFilteredAdmirerCount.
                    cache.updateFilteredAdmirerCount(apiResponse.data)
                    Response.Success(apiResponse.data)
                }
                is ApiResponse.Error -> {
                    // On error the cached count, if any, is left unchanged and not returned.
                    Response.Error.OtherError(apiResponse.message)
                }
            }

        }
    }


}

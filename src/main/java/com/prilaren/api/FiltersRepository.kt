/*
 * Mediates between a network API and a local cache for three kinds of search settings: the user's
 * filters, admirer filters and a filtered admirer count. Reads check the cache first and go to the
 * API only when the cached entry is stale or empty (or, for the count, when the caller asks), then
 * store the fetched value. Writes send to the API and on success refresh the cache. Filter option
 * lists from the server have their generic values (open_to_all, none, other) replaced by
 * field-specific enum values before caching, so each field's list uses its own option set.
 */
package com.prilaren.api

import com.google.gson.JsonObject
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.getEmptyAdmirerFilters
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Error
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Error.OtherError
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.models.LikedMeModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FiltersRepository @Inject constructor(
  private val api: FiltersApi,
  private val cache: FiltersCache
) {

  /**
   * Sends the changed fields to the API. On success it merges each non-null field of the response
   * into the cached Filters object, remaps generic options and stores that object back. If the
   * cache holds no data, nothing is merged or stored. The value returned is the response data as
   * received; only the cached copy gets the remapped options. An API error becomes OtherError
   * carrying only its message.
   */
  fun updateFilters(userId: String, jsonObject: JsonObject): Response<Filters> {
    return api.updateFilters(userId, jsonObject).run {
      when (this) {
        is ApiResponse.Success -> {
          cache.getFilters().data?.apply {
            this@run.data.distanceOff?.let {
              distanceOff = it
            }
            this@run.data.prefAgeHigh?.let {
              prefAgeHigh = it
            }
            this@run.data.prefAgeLow?.let {
              prefAgeLow = it
            }
            this@run.data.prefChurchActivity?.let {
              prefChurchActivity = it
            }
            this@run.data.prefEducation?.let {
              prefEducation = it
            }
            this@run.data.prefFitnessLevel?.let {
              prefFitnessLevel = it
            }
            this@run.data.prefHasChildren?.let {
              prefHasChildren = it
            }
            this@run.data.prefHeightMax?.let {
              prefHeightMax = it
            }
            this@run.data.prefHeightMin?.let {
              prefHeightMin = it
            }
            this@run.data.prefLanguagesSpoken?.let {
              prefLanguagesSpoken = it
            }
            this@run.data.prefMaritalHistory?.let {
              prefMaritalHistory = it
            }
            this@run.data.prefPets?.let {
              prefPets = it
            }
            this@run.data.prefPoliticalAlignmentHigh?.let {
              prefPoliticalAlignmentHigh = it
            }
            this@run.data.prefPoliticalAlignmentLow?.let {
              prefPoliticalAlignmentLow = it
            }
            this@run.data.prefRelationshipPlans?.let {
              prefRelationshipPlans = it
            }
            this@run.data.prefSearchRadius?.let {
              prefSearchRadius = it
            }
            this@run.data.prefServedMission?.let {
              prefServedMission = it
            }
            this@run.data.prefTempleRecommend?.let {
              prefTempleRecommend = it
            }
            this@run.data.prefWantsChildren?.let {
              prefWantsChildren = it
            }
            this@run.data.prefDatingDistance?.let {
              prefDatingDistance = it
            }
            this@run.data.searchByCountry?.let {
              searchByCountry = it
            }
            this@run.data.prefSmoking?.let {
              prefSmoking = it
            }
            this@run.data.prefAlcohol?.let {
              prefAlcohol = it
            }
            this@run.data.prefDenomination?.let {
              prefDenomination = it
            }
            // This runs after the plain copies above, so the field being remapped already holds
            // the server's list. Example: a dating-distance value of [open_to_all] becomes
            // [relocation_open_to_all], while the same generic value under prefWantsChildren
            // becomes wants_children_open_to_all.
            this@run.data.prefDatingDistance?.value?.toArrayList()?.let {
              // indexOf finds the first remaining match, which is the current entry because
              // earlier matches were already replaced, so each occurrence in the list ends up
              // swapped.
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.open_to_all) {
                  it[it.indexOf(i)] =
                    AdvancedFiltersListOptionsEnum.relocation_open_to_all
                }
              }
              prefDatingDistance = prefDatingDistance?.copy(value = it.toList())
            }
            this@run.data.prefWantsChildren?.value?.toArrayList()?.let {
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.open_to_all) {
                  it[it.indexOf(i)] =
                    AdvancedFiltersListOptionsEnum.wants_children_open_to_all
                }
              }
              prefWantsChildren = prefWantsChildren?.copy(value = it.toList())
            }
            this@run.data.prefPets?.value?.toArrayList()?.let {
              for (i in it) {
                // Pets and alcohol map none to their own values, while denomination and languages
                // map other to theirs.
                if (i == AdvancedFiltersListOptionsEnum.none) {
                  it[it.indexOf(i)] = AdvancedFiltersListOptionsEnum.pets_none
                }
              }
              prefPets = prefPets?.copy(value = it.toList())
            }
            this@run.data.prefAlcohol?.value?.toArrayList()?.let {
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.none) {
                  it[it.indexOf(i)] =
                    AdvancedFiltersListOptionsEnum.alcohol_none
                }
              }
              prefAlcohol = prefAlcohol?.copy(value = it.toList())
            }
            this@run.data.prefDenomination?.value?.toArrayList()?.let {
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.other) {
                  it[it.indexOf(i)] =
                    AdvancedFiltersListOptionsEnum.denomination_other
                }
              }
              prefDenomination = prefDenomination?.copy(value = it.toList())
            }
            this@run.data.prefLanguagesSpoken?.value?.toArrayList()?.let {
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.other) {
                  it[it.indexOf(i)] =
                    AdvancedFiltersListOptionsEnum.language_other
                }
              }
              prefLanguagesSpoken = prefLanguagesSpoken?.copy(value = it.toList())
            }
          }?.let {
            cache.updateFilters(it)
          }
          Success(data = this.data)
        }
        is ApiResponse.Error -> {
          // Unlike updateAdmirerFilters, the error code is not carried over here.
          Error.OtherError(message = this.message)
        }
      }
    }
  }

  /**
   * Returns cached filters unless they are stale or missing. Otherwise it fetches, remaps generic
   * options in the response object itself, caches that object and returns it. A failed fetch
   * returns OtherError even when stale cached data exists.
   */
  fun getFilters(userId: String): Response<Filters> {
    val cachedFilters = cache.getFilters()
    val cachedData = cachedFilters.data

    return when {
      // A stale entry forces a fetch even though its data is still readable.
      cachedFilters.isStale || cachedData == null -> api.getFilters(
        userId
      ).run {
        when (this) {
          is ApiResponse.Success -> {
            // This is the same remapping as in updateFilters, but here it is applied to the
            // response, so the returned value carries the field-specific options too.
            this.data.prefDatingDistance?.value?.toArrayList()?.let {
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.open_to_all) {
                  it[it.indexOf(i)] =
                    AdvancedFiltersListOptionsEnum.relocation_open_to_all
                }
              }
              this.data.prefDatingDistance = this.data.prefDatingDistance?.copy(value = it.toList())
            }
            this.data.prefWantsChildren?.value?.toArrayList()?.let {
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.open_to_all) {
                  it[it.indexOf(i)] =
                    AdvancedFiltersListOptionsEnum.wants_children_open_to_all
                }
              }
              this.data.prefWantsChildren = this.data.prefWantsChildren?.copy(value = it.toList())
            }
            this.data.prefPets?.value?.toArrayList()?.let {
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.none) {
                  it[it.indexOf(i)] = AdvancedFiltersListOptionsEnum.pets_none
                }
              }
              this.data.prefPets = this.data.prefPets?.copy(value = it.toList())
            }
            this.data.prefAlcohol?.value?.toArrayList()?.let {
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.none) {
                  it[it.indexOf(i)] =
                    AdvancedFiltersListOptionsEnum.alcohol_none
                }
              }
              this.data.prefAlcohol = this.data.prefAlcohol?.copy(value = it.toList())
            }
            this.data.prefDenomination?.value?.toArrayList()?.let {
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.other) {
                  it[it.indexOf(i)] =
                    AdvancedFiltersListOptionsEnum.denomination_other
                }
              }
              this.data.prefDenomination = this.data.prefDenomination?.copy(value = it.toList())
            }
            this.data.prefLanguagesSpoken?.value?.toArrayList()?.let {
              for (i in it) {
                if (i == AdvancedFiltersListOptionsEnum.other) {
                  it[it.indexOf(i)] =
                    AdvancedFiltersListOptionsEnum.language_other
                }
              }
              this.data.prefLanguagesSpoken =
                this.data.prefLanguagesSpoken?.copy(value = it.toList())
            }
            // Caching happens after remapping, so later cache hits return the same remapped lists.
            cache.updateFilters(this.data)
            Success(data = this.data)
          }
          is ApiResponse.Error -> {
            Error.OtherError(message = this.message)
          }
        }
      }
      else -> Success(data = cachedData)
    }
  }

  /**
   * Sends admirer filters and, on success, caches whatever the server returns rather than the
   * argument. Errors keep both the message and the code.
   */
  fun updateAdmirerFilters(userId: String, admirerFilters: AdmirerFilters): Response<AdmirerFilters> {
    return api.updateAdmirerFilters(userId, admirerFilters).run {
      when (this) {
        is ApiResponse.Success -> {
          cache.updateAdmirerFilters(data)
          Success(data = data)
        }
        is ApiResponse.Error -> {
          OtherError(message = message, code = code)
        }
      }
    }
  }

  /**
   * When admirerFiltersEnabled is false, the cache is skipped and empty admirer filters are
   * written to the server. The result is then the server's reply to that reset, or its error.
   */
  fun getAdmirerFilters(userId: String, admirerFiltersEnabled: Boolean): Response<AdmirerFilters> {
    return when (admirerFiltersEnabled) {
      true -> {
        val cachedAdmirerFilters = cache.getAdmirerFilters()
        val cachedData = cachedAdmirerFilters.data
        when {
          cachedAdmirerFilters.isStale || cachedData == null -> api.getAdmirerFilters(
            userId
          ).run {
            when (this) {
              is ApiResponse.Success -> {
                cache.updateAdmirerFilters(data)
                Success(data = data)
              }
              is ApiResponse.Error -> {
                Error.OtherError(message = message)
              }
            }
          }
          else -> Success(data = cachedData)
        }
      }
      false -> {
        clearAdmirerFilters(userId)
      }
    }
  }

  /**
   * Resets the filters by sending getEmptyAdmirerFilters through the normal update path, which
   * also caches the result.
   */
  private fun clearAdmirerFilters(userId: String): Response<AdmirerFilters> {
    return updateAdmirerFilters(
      userId, getEmptyAdmirerFilters()
    )
  }

  /**
   * Only edits the cached count locally. With no cached value nothing happens, and no API call is
   * made.
   */
  fun updateFilteredAdmirerCount(count: Int) {
    cache.getFilteredAdmirerCount().data?.copy(count = count)?.let {
      cache.updateFilteredAdmirerCount(it)
    }
  }

  /**
   * Passing fromCache as false always hits the API; true uses the cache unless it is stale or
   * empty. Successful fetches replace the cached value.
   */
  fun getFilteredAdmirerCount(
    userId: String,
    fromCache: Boolean
  ): Response<LikedMeModel> {
    val cachedFilteredAdmirerCount = cache.getFilteredAdmirerCount()
    val cachedData = cachedFilteredAdmirerCount.data
    return when {
      fromCache.not() || cachedFilteredAdmirerCount.isStale || cachedData == null -> api.getFilteredAdmirerCount(
        userId
      ).run {
        when (this) {
          is ApiResponse.Success -> {
            cache.updateFilteredAdmirerCount(data)
            Success(data = data)
          }
          is ApiResponse.Error -> {
            Error.OtherError(message = this.message)
          }
        }
      }
      else -> Success(data = cachedData)
    }
  }
}

/*
 * Tests FiltersRepository wired as in the app: ApiModule's Retrofit over a plain OkHttpClient,
 * wrapped in FiltersRetrofitApi, with a new FiltersMemoryCache for each repository. Each test
 * seeds or reads the backend's filters and admirerFilters maps for a newly signed-in user, so no
 * test sees another's data.
 */
package com.prilaren.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.api.retrofit.FiltersRetrofitApi
import com.prilaren.dataobjects.getCount
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum.language_other
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum.pets_none
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.di.dagger.app.ApiModule
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The filters (who I see) and admirer filters as the preferences and see-who-likes-me screens keep
 * them: through the app's own Retrofit (ApiModule: its Gson) to the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
class FiltersRepositoryTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /**
     * Each call makes a new repository with an empty cache, so a read after a write has to come
     * from the backend.
     */
    private fun repository() = FiltersRepository(
        FiltersRetrofitApi(
            ApiModule().provideRetrofit(OkHttpClient(), ApplicationProvider.getApplicationContext<Context>())
                .create(FiltersEndpointApi.IFiltersApi::class.java)
        ),
        FiltersMemoryCache()
    )

    @Test
    fun anOptionSharedByTwoFiltersReadsBackAsTheFiltersOwnOption() {
        val id = SignedIn.user(backend)
        val patch = JsonObject().apply {
            add("pref_pets", FilterListEnum(false, listOf(pets_none)).toJsonObject())
            add("pref_languages_spoken", FilterListEnum(true, listOf(language_other)).toJsonObject())
        }
        // Sends only the two fields in the patch; pets has its first flag false and languages
        // true.
        assertTrue(repository().updateFilters(id, patch) is Response.Success)
        // The backend knows only the shared names.
        assertEquals(JsonArray().apply { add("none") }, backend.state.filters[id]!!["pref_pets"].asJsonObject["value"])

        // A second repository, so the read cannot be answered from the cache the write may have
        // filled.
        val read = repository().getFilters(id) as Response.Success
        // The backend holds only "none"; it must map back to pets_none and not to another filter's
        // option of that name.
        assertEquals(listOf(pets_none), read.data.prefPets!!.value)
        assertEquals(listOf(language_other), read.data.prefLanguagesSpoken!!.value)
    }

    @Test
    fun admirerFiltersTurnedOffAreClearedOnTheBackend() {
        val id = SignedIn.user(backend)
        backend.state.admirerFilters[id] = JsonObject().apply {
            addProperty("pref_age_low", 25)
            addProperty("pref_age_high", 40)
        }
        // The result is ignored; only the write it causes on the backend is checked.
        repository().getAdmirerFilters(id, admirerFiltersEnabled = false)
        // Sent as explicit nulls (GsonForceNull), so the stored bounds go, not kept as absent keys.
        assertTrue(backend.state.admirerFilters[id]!!["pref_age_low"].isJsonNull)
        assertTrue(backend.state.admirerFilters[id]!!["pref_age_high"].isJsonNull)
    }

    @Test
    fun admirerFiltersCountAnAgeRangeAndADistanceOnceEach() {
        // Each call signs in a new user, so the two counts do not share stored filters.
        fun count(vararg fields: Pair<String, Any>): Int {
            val id = SignedIn.user(backend)
            backend.state.admirerFilters[id] = JsonObject().apply { fields.forEach { (k, v) -> add(k, com.google.gson.Gson().toJsonTree(v)) } }
            // Starts at -1, so the assertion fails if getCount never calls back.
            var count = -1
            (repository().getAdmirerFilters(id, admirerFiltersEnabled = true) as Response.Success).data.getCount { count = it }
            return count
        }
        // The low and high bounds count as one age range, the radius as one distance, and
        // search_by_country adds nothing, giving 2.
        assertEquals(2, count("pref_age_low" to 25, "pref_age_high" to 40, "pref_search_radius" to 50, "search_by_country" to true))
        // A lower bound alone is not counted as a range, and distance_off leaves no distance to
        // count, so the result is 0.
        assertEquals(0, count("pref_age_low" to 25, "distance_off" to true))
    }

    @Test
    fun filtersThatCannotBeFetchedAreAnErrorAndNotCached() {
        val cache = FiltersMemoryCache()
        val offline = FiltersRepository(
            FiltersRetrofitApi(
                retrofit2.Retrofit.Builder().baseUrl(backend.url.replaceAfterLast(':', "1/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
                    .create(FiltersEndpointApi.IFiltersApi::class.java)
            ),
            cache
        )
        val read = offline.getFilters("1")
        // The failed connection comes back as OtherError, not as an exception.
        assertTrue(read is Response.Error.OtherError)
        // A failed fetch leaves nothing in the cache.
        assertNull(cache.getFilters().data)
    }
}

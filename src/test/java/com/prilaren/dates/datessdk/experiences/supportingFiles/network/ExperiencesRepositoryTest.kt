/*
 * Checks ExperiencesRepository against a BackendStandIn started fresh for each test: a Retrofit
 * client pointed at Config.BACKEND_URL feeds ExperiencesRetrofitApi, and an ExperiencesMemoryCache
 * backed by the default shared preferences holds cached data. Two tests fetch a date through
 * getExperience, one that the backend has and one it lacks. The third writes boosted date views
 * through three separate caches over the same preferences and reads the stored JSON back.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilaren.Config
import com.prilaren.backend.BackendStandIn
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A date's full detail: the date the backend (the stand-in, where Config points the app) offers
 * opens with its add-ons, each under the id the checkout sends back; an unknown date is an error.
 */
@RunWith(AndroidJUnit4::class)
class ExperiencesRepositoryTest {
    private lateinit var backend: BackendStandIn
    private lateinit var repository: ExperiencesRepository

    @Before
    fun start() {
        // Started before each test and stopped in stop, so every test begins with empty backend
        // state.
        backend = BackendStandIn.start()
        // LOWER_CASE_WITH_UNDERSCORES maps Kotlin fields such as addOnId to keys like add_on_id,
        // the keys the test writes into backend state.
        val retrofit = Retrofit.Builder()
            .baseUrl(Config.BACKEND_URL)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        repository = ExperiencesRepository(
            ExperiencesRetrofitApi(DatesApiModule().provideDatesApi(retrofit)), ExperiencesMemoryCache(prefs))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun anOfferedDateOpensWithItsAddOns() {
        // The date goes straight into backend state before any request, so the repository's first
        // fetch finds it.
        backend.state.experiences.add(JsonObject().apply {
            addProperty("experience_id", "wine-1")
            addProperty("title", "Wine tasting")
            addProperty("price", 25.0)
            add("add_ons", JsonArray().apply {
                add(JsonObject().apply { addProperty("add_on_id", "cheese"); addProperty("title", "Cheese board"); addProperty("price", 900) })
            })
        })

        // The cast throws if the repository returns an Error, which fails the test.
        val date = (repository.getExperience("wine-1") as Response.Success).data
        assertEquals("Wine tasting", date.title)
        // A delta of 0.0 demands an exact match, which 25.0 meets because it is exactly
        // representable.
        assertEquals(25.0, date.price, 0.0)
        assertEquals("cheese", date.addOns!!.single().addOnId)
    }

    @Test
    fun anUnknownDateIsAnError() {
        // "gone" is never added, and the backend starts empty for each test, so the lookup finds
        // nothing.
        assertTrue(repository.getExperience("gone") is Response.Error)
    }

    /** Boosted dates seen before a restart and not yet sent stay stored with those seen after it. */
    @Test
    fun aBoostedDateSeenAfterARestartIsStoredWithThoseSeenBefore() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        // The first view is saved through the repository's own cache.
        repository.saveBoostedDateView(BoostDateViewBody("b1", "featured", 0, "2024-05-01"))
        // The next start's caches, empty in memory: this version's, then the other version's.
        ExperiencesMemoryCache(prefs).saveBoostedDateView(BoostDateViewBody("b2", "featured", 1, "2024-05-02"))
        // The other package's cache and body types write to the same preferences as this
        // package's.
        com.prilaren.experiences.supportingFiles.network.ExperiencesMemoryCache(prefs)
            .saveBoostedDateView(com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody("b3", "featured", 2, "2024-05-03"))
        // Plain Gson, without the naming policy, parses the raw JSON under
        // boosted_date_view_cache. The expected order b3, b2, b1 means each save puts its new view
        // ahead of those already stored.
        val stored = GsonBuilder().create().fromJson(prefs.getString("boosted_date_view_cache", null), Array<BoostDateViewBody>::class.java)
        assertEquals(listOf("b3", "b2", "b1"), stored.map { it.boostOrderId })
    }
}

package com.prilaren.user

import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.api.retrofit.UserRetrofitApi
import com.prilaren.cache.UserMemoryCache
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum.english
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum.language_other
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum.pets_none
import com.prilaren.di.dagger.app.ApiModule
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.service.MutualApi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/** The signed-in profile as the profile screens read it: through the app's own Retrofit (ApiModule) to the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class UserRepositoryTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aProfileComesWithItsHeightInCentimetresAndEachFieldsOwnOption() {
        val id = SignedIn.user(backend) {
            // Height arrives in inches: 70 times 2.54 is 177.8, which the repository must round to
            // the 178 cm expected below.
            add("height_in", JsonObject().apply { addProperty("value", 70); addProperty("is_visible", true) })
            // Option values arrive as lowercase strings that must map to enum members: none
            // becomes pets_none, and english and other become english and language_other, in
            // order.
            add("pet_opinion", JsonObject().apply { addProperty("value", "none") })
            add("languages_spoken", JsonObject().apply { add("value", JsonArray().apply { add("english"); add("other") }) })
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val api = ApiModule().provideRetrofit(OkHttpClient(), context).create(MutualApi.IMutualApi::class.java)
        // The cast to Success makes the test fail with a ClassCastException if the request returns
        // any other Response.
        val user = (UserRepository(UserMemoryCache(pref), UserRetrofitApi(api, pref), pref).getUserV2(id, fromCache = false) as Response.Success).data
        assertEquals(178, user.heightCm)
        assertEquals(pets_none, user.pets!!.value)
        assertEquals(listOf(english, language_other), user.languages!!.value)
    }

    /** Liked on this device, one liked again without a note: each stays at the top of the you-liked list. */
    @Test
    fun aMatchLikedAgainWithoutANoteKeepsTheOtherLikesOfThisDevice() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val api = ApiModule().provideRetrofit(OkHttpClient(), context).create(MutualApi.IMutualApi::class.java)
        val repo = UserRepository(UserMemoryCache(pref), UserRetrofitApi(api, pref), pref)
        // Adds a, then b, then a again with no note.
        for (id in listOf("a", "b", "a")) repo.addToLocalYouLikedList(PotentialMatch(null, null).apply { this.id = id })
        // The list read back must be b then a: the repeated like of a yields one entry, and b is
        // kept.
        assertEquals(listOf("b", "a"), (repo.getYouLikedList(me, fromCache = false) as Response.Success).data.map { it.id })
    }
}

/*
 * Runs SettingsRepository against a backend started before and stopped after each test. Requests
 * go through a Retrofit client on Config.BACKEND_URL whose Gson maps snake_case JSON names to
 * camelCase fields. The test signs a user up, changes one switch through one repository and reads
 * settings through a second with a fresh memory cache, so the value read back can only come from
 * the backend.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.prilaren.Config
import com.prilaren.backend.BackendStandIn
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthBody
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApi
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Notification settings: a switch the user turns off reaches the backend (the stand-in, where
 * Config points the app) and is read back by a repository with an empty cache, as after a restart.
 */
@RunWith(AndroidJUnit4::class)
class SettingsRepositoryTest {
    private lateinit var backend: BackendStandIn
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        backend = BackendStandIn.start()
        // LOWER_CASE_WITH_UNDERSCORES pairs notif_match in the JSON with notifMatch in the
        // settings data.
        retrofit = Retrofit.Builder()
            .baseUrl(Config.BACKEND_URL)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
    }

    @After
    fun stop() = backend.stop()

    private fun repository() =
        SettingsRepository(SettingsRetrofitApi(SettingsApiModule().provideSettingsEndpointApi(retrofit)), SettingsMemoryCache())

    @Test
    fun aSwitchedOffNotificationStaysOffAfterARestart() {
        val auth = retrofit.create(AuthenticationApi.IAuthenticationApi::class.java)
        // Signing up gives the new user's id; !! fails the test at once if the reply has no body.
        val userId = auth.signup(AuthBody(LoginMethod.PHONE, "phone-token")).execute().body()!!["id"].asString

        // Only notif_match is sent, so the other switches keep the backend's values.
        val changed = repository().updateSettings(userId, JsonObject().apply { addProperty("notif_match", false) })
        assertEquals(false, (changed as Response.Success).data.notifMatch)

        val read = repository().getSettings(userId) as Response.Success
        assertEquals(false, read.data.notifMatch)
        // notifMessage was not sent and still reads true, so the update touched only the one
        // switch.
        assertEquals(true, read.data.notifMessage)
        assertEquals(userId, read.data.userId)
    }
}

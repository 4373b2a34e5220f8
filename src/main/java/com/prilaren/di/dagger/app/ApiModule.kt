/*
 * Builds the app's networking stack for Dagger: a cookie jar, a mock-capable interceptor, one
 * shared OkHttpClient and a Retrofit whose Gson knows the app's enum adapters. Dagger passes the
 * mock interceptor into the client, the client into Retrofit, and Retrofit into the MutualApi
 * interface. The client and the interface are singletons. Retrofit itself is unscoped, so it is
 * rebuilt on every injection and reads the debug endpoint again each time. endpointBeingUsed is
 * the one piece of state read from outside, and it is written whenever a Retrofit is built.
 */
package com.prilaren.di.dagger.app

import android.app.Application
import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.prilaren.Config
import com.prilaren.MutualApplication
import com.prilaren.api.GsonForceNull
import com.prilaren.api.SuggestionTypeAdapter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CreditType
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceType
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PromoTypes
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.CreditTypeAdapter
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.DaysOfWeekAdapter
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperienceTypeAdapter
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.PromoTypeAdapter
import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagType
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionStatus
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionType
import com.prilaren.flagsSuspensionsNotifications.network.FlagTypeAdapter
import com.prilaren.flagsSuspensionsNotifications.network.SuspensionStatusAdapter
import com.prilaren.flagsSuspensionsNotifications.network.SuspensionTypeAdapter
import com.prilaren.dataobjects.SuggestionType
import com.prilaren.helper.mutualcommonandnetworking.utils.CrashlyticsTree
import com.prilaren.login.network.MutualInterceptor
import com.prilaren.service.MutualApi
import dagger.Module
import dagger.Provides
import ir.obriren.mockfit.BodyFactory
import ir.obriren.mockfit.Logger
import ir.obriren.mockfit.MockFitInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * The main API's client: one OkHttp client (auth and user-agent headers, logging, the app's
 * cookies, the mock interceptor) and a Retrofit on the backend's root URL, whose Gson maps
 * camelCase fields to snake_case keys and reads the dates' and the suspensions' numbered enums.
 * The other API modules create their interfaces from it.
 */
@Module
class ApiModule {

    /**
     * It lives on the companion, so one value serves the whole process: the base URL of the most
     * recently built Retrofit, or null until provideRetrofit first runs.
     */
    companion object {
        /** The base URL that provideRetrofit chose (the home screen shows the staging logo by it). */
        var endpointBeingUsed: String? = null
    }

    /**
     * Reuses the application-wide jar when MutualApplication holds one; otherwise a new jar keeps
     * cookies in memory through SetCookieCache and persists them in the app's shared preferences.
     */
    @Provides
    @Singleton
    fun provideCookieJar(app: Application): CookieJar =
        MutualApplication.cookieJar ?: PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(app))

    /**
     * Answers the API's test endpoints from asset files when mocking is on; it is off, so every
     * request reaches the backend.
     */
    @Provides
    @Singleton
    fun provideMockFitInterceptor(context: Context): MockFitInterceptor =
        MockFitInterceptor(
            bodyFactory = object : BodyFactory {
                // Opens the named file from the APK's assets; a name with no matching asset throws
                // IOException.
                override fun create(input: String) = context.assets.open(input)
            },
            logger = object : Logger {
                // MockFit's messages go to Timber at debug level under the tag MockFit supplies.
                override fun log(tag: String, message: String) {
                    Timber.tag(tag).d(message)
                }
            },
            baseUrl = Config.BACKEND_URL,
            mockFitEnable = false,
        )

    @Provides
    @Singleton
    fun provideOkClient(mockFitInterceptor: MockFitInterceptor): OkHttpClient {
        // Interceptors run in the order they are added. MutualInterceptor runs first, so logging
        // sees the request after its changes, and the mock interceptor runs last, so a mocked
        // answer still passes through both. Connect, read and write may each take up to 120
        // seconds.
        val builder = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(MutualInterceptor())
            .addInterceptor(HttpLoggingInterceptor(CrashlyticsTree()).apply {
                // BASIC logs only the request and response lines (method, URL, status, timing,
                // body size), not headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .addInterceptor(mockFitInterceptor)
        // Without an app-wide jar the client keeps OkHttp's default jar, which stores no cookies.
        MutualApplication.cookieJar?.let { builder.cookieJar(it) }
        return builder.build()
    }

    /**
     * The debug menu's endpoint switch (preferences "debug") picks staging or production; without
     * it the backend is the one Config names.
     */
    @Provides
    fun provideRetrofit(okClient: OkHttpClient, context: Context): Retrofit {
        // Read on every call because this provider has no scope; a switch in the debug menu
        // affects only Retrofit instances built afterwards.
        val sharedPrefs = context.getSharedPreferences("debug", Context.MODE_PRIVATE)
        // Example: endpoint_changed true with no current_endpoint stored falls back to "staging";
        // any stored value other than "staging" picks production; endpoint_changed false ignores
        // current_endpoint entirely.
        val baseUrl = if (sharedPrefs.getBoolean("endpoint_changed", false)) {
            val endpoint = sharedPrefs.getString("current_endpoint", "staging")
            if (endpoint == "staging") "https://stage.app-backend.example/" else "https://app-backend.example/"
        } else Config.BACKEND_URL
        // Overwritten on each build, so it names the latest choice, which may differ from the one
        // the singleton MutualApi was created with.
        endpointBeingUsed = baseUrl

        // LOWER_CASE_WITH_UNDERSCORES maps a field firstName to the JSON key first_name in both
        // directions. Each registerTypeAdapter applies to exactly its class, while the force-null
        // factory is offered every type.
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapterFactory(GsonForceNull.ForceNullTypeAdapterFactory())
            .registerTypeAdapter(ExperienceType::class.java, ExperienceTypeAdapter())
            .registerTypeAdapter(DaysOfWeekEnum::class.java, DaysOfWeekAdapter())
            .registerTypeAdapter(CreditType::class.java, CreditTypeAdapter())
            .registerTypeAdapter(PromoTypes::class.java, PromoTypeAdapter())
            .registerTypeAdapter(SuspensionType::class.java, SuspensionTypeAdapter())
            .registerTypeAdapter(SuspensionStatus::class.java, SuspensionStatusAdapter())
            .registerTypeAdapter(FlagType::class.java, FlagTypeAdapter())
            .registerTypeAdapter(SuggestionType::class.java, SuggestionTypeAdapter())
            .create()

        // Retrofit rejects a base URL that does not end in '/', and both literal endpoints end in
        // one.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Built once from the first Retrofit the component makes, so its base URL stays fixed for the
     * component's lifetime.
     */
    @Provides
    @Singleton
    fun provideMutualApi(retrofit: Retrofit): MutualApi.IMutualApi =
        retrofit.create(MutualApi.IMutualApi::class.java)
}

/*
 * Wires the speed-dating network layer for Dagger. The abstract bindings map each interface to its
 * implementation as a singleton. The companion builds two Retrofit interfaces, one for the
 * speed-dating endpoint and one for the api/speed-dating path under the backend. Each builds its
 * own OkHttpClient with the same setup and differs only in base URL and interface, and the debug
 * preferences are read once, when each singleton is first built.
 */
package com.prilaren.speedDating.network

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.prilaren.Config
import com.prilaren.MutualApplication
import com.prilaren.api.SpeedDaterStatusTypeAdapter
import com.prilaren.api.retrofit.SpeedDatingRetrofitApi
import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.helper.mutualcommonandnetworking.utils.CrashlyticsTree
import com.prilaren.login.network.MutualInterceptor
import com.prilaren.speedDating.network.sdApi.ISDApi
import com.prilaren.speedDating.network.sdApi.SDApi
import com.prilaren.speedDating.network.sdApi.SDRetrofitApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
abstract class SpeedDatingModule {

    @Binds
    @Singleton
    abstract fun provideSpeedDatingApi(api: SpeedDatingRetrofitApi): SpeedDatingApi

    @Binds
    @Singleton
    abstract fun provideSpeedDatingCache(memCache: SpeedDatingMemoryCache): SpeedDatingCache

    @Binds
    @Singleton
    abstract fun provideSDApi(api: SDRetrofitApi): SDApi

    /**
     * Adds the SpeedDatingCache singleton, which is the SpeedDatingMemoryCache bound above, to the
     * multibound Set<Cache>, so holders of that set reach the same instance the repository uses.
     */
    @IntoSet
    @Binds
    @Singleton
    abstract fun provideSDCache(speedDatingCache: SpeedDatingCache): Cache

    @Module
    companion object {

        @Singleton
        @Provides
        @JvmStatic
        internal fun provideRetrofitSpeedDatingApi(context: Context):  ISpeedDatingApi {


            val sharedPrefs = context.getSharedPreferences("debug", Context.MODE_PRIVATE)

            // OkHttp runs application interceptors in the order they are added, so the logger
            // added below sees each request after MutualInterceptor has handled it.
            val httpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(MutualInterceptor())

            // The logger writes through the tree object passed in, and BASIC logs only the request
            // line and the response status, size and time, with no headers or bodies.
            val logger = HttpLoggingInterceptor(CrashlyticsTree())
            logger.level = HttpLoggingInterceptor.Level.BASIC
            httpClientBuilder.addInterceptor(logger)

            // Without a jar, OkHttp keeps its default of storing and sending no cookies.
            val cookieJar = MutualApplication.cookieJar
            if (cookieJar != null) {
                httpClientBuilder.cookieJar(cookieJar)
            }

                // Debug settings can switch between the staging and production endpoints
                val baseUrl = if (sharedPrefs.getBoolean("endpoint_changed", false)) {
                    // Only the exact value "staging" selects the staging host, and any other
                    // stored value selects production; a missing key falls back to "staging".
                    val endpoint = sharedPrefs.getString("current_endpoint", "staging")
                    if (endpoint == "staging") "https://stage.app-backend.example/speed-dating/" else "https://app-backend.example/speed-dating/"
                } else Config.SPEED_DATING_ENDPOINT


            val httpClient = httpClientBuilder.build()

            // Class fields map to snake_case JSON names, so a property matchId travels as
            // match_id. SpeedDaterStatus values go through their own adapter.
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(SpeedDaterStatus::class.java, SpeedDaterStatusTypeAdapter())
                .create()

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            return retrofit.create(ISpeedDatingApi::class.java)

        }

        @Singleton
        @Provides
        @JvmStatic
        internal fun provideRetrofitSDApi(context: Context):  ISDApi {


            val sharedPrefs = context.getSharedPreferences("debug", Context.MODE_PRIVATE)

            // Same setup as provideRetrofitSpeedDatingApi, but a fresh builder, so the two
            // interfaces share no connection pool or dispatcher.
            val httpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(MutualInterceptor())

            val logger = HttpLoggingInterceptor(CrashlyticsTree())
            logger.level = HttpLoggingInterceptor.Level.BASIC
            httpClientBuilder.addInterceptor(logger)

            val cookieJar = MutualApplication.cookieJar
            if (cookieJar != null) {
                httpClientBuilder.cookieJar(cookieJar)
            }

            // The override follows the same rule as above. Without it, the URL is under the
            // backend that Config names.
            val baseUrl = if (sharedPrefs.getBoolean("endpoint_changed", false)) {
                val endpoint = sharedPrefs.getString("current_endpoint", "staging")
                if (endpoint == "staging") "https://stage.app-backend.example/api/speed-dating/" else "https://app-backend.example/api/speed-dating/"
            } else Config.BACKEND_URL + "api/speed-dating/"

            // The fallback joins BACKEND_URL and "api/speed-dating/" with no separator, so
            // BACKEND_URL needs its own trailing slash or the path merges into its last segment.
            val httpClient = httpClientBuilder.build()

            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(SpeedDaterStatus::class.java, SpeedDaterStatusTypeAdapter())
                .create()
            

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            return retrofit.create(ISDApi::class.java)

        }
    }
}

/*
 * Retrofit calls returning InstagramMediaResponse: the user's recent media, and any further page
 * by full URL.
 */
package com.prilaren.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface InstagramApi {

    @get:GET("me/media/?fields=id,media_type,media_url")
    val recentMedia: Call<InstagramMediaResponse>

    @GET
    fun getPaginatedMedia(@Url url: String): Call<InstagramMediaResponse>

}
